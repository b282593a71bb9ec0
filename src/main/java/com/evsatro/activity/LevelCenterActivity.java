/*
 * Shows the user's level page: the avatar, level icon and level name come from the global user
 * object, and a server request then supplies three sets of figures. The "now" set holds the user's
 * current order count, on-time percentage and score. The "grading" and "level_up" sets hold target
 * values for those three figures. doAnim animates three progress rows that compare the current set
 * with whichever target set the two tabs select. isUp records which tab is active and also picks
 * the pass/fail icons. fetchData and doAnim use the views bound in initView, and doAnim reads
 * checkDataNow, so it only runs after a successful response.
 */
package com.evsatro.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.ShadowDrawable;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

//jingjiezhongxin
public class LevelCenterActivity extends BaseActivity implements View.OnClickListener {

    //fanhui
    private ImageButton btnBack;
    //biaoti
    private TextView tvTitle;
    //touxiang
    private CircleImageView ivAvatar;
    //dengji
    private ImageView ivLevel;
    //dengjimingcheng
    private TextView tvLevelName;
    //kaoheshijianzengkuan
    private TextView tvExtraTime;
    //dangqianjingjie
    private LinearLayout llCurrentLevel;
    //jindu
    private ProgressBar progressOrderCount, progressOnTime, progressScore;
    //shuliang
    private TextView tvOrderCount;
    //shuliangmubiao
    private TextView tvOrderCountTarget;
    //jindutuzhongwei
    private LinearLayout llPinOrderCount;
    //jindutu
    private View viewProgressOrderCountPoint;
    //gouxuan
    private ImageView ivPassOrderCount;
    //zhunshi
    private TextView tvOnTime;
    //zhunshimubiao
    private TextView tvOnTimeTarget;
    //jindutuzhongwei
    private LinearLayout llPinOnTime;
    //jindutu
    private View viewProgressOnTimePoint;
    //gouxuan
    private ImageView ivPassOnTime;
    //pingfen
    private TextView tvScore;
    //pingfenmubiao
    private TextView tvScoreTarget;
    //jindutuzhongwei
    private LinearLayout llPinScore;
    //jindutu
    private View viewProgressScorePoint;
    //gouxuan
    private ImageView ivPassScore;
    //paihangbang
    private LinearLayout llLeaderboard;
    //jingjiejilu
    private LinearLayout llRecord;
    //jingjiebaojishuoming
    private ImageButton btnTips;
    //daohanglanzhanwei
    private View viewBottom;
    //jingjiebaojibiao
    private TextView tvLevelGrading;
    //shengji
    private TextView tvLevelUp;
    //jindu
    private LinearLayout llProgress;
    //dangqianweizuigaojingjie
    private TextView tvHighestLevel;

    //本地等级icon
    private int levelIcons[] = new int[]{R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5};
    //dangqian
    private CheckData checkDataNow;
    //baoji
    private CheckData checkDataGrading;
    //shengji
    private CheckData checkDataUp;

    /**
     * The three count-up animators are kept as fields so that the next doAnim call can cancel a
     * run that is still going before it writes to the same views.
     */
    private ValueAnimator animatorCount;
    private ValueAnimator animatorOnTime;
    private ValueAnimator animatorScore;

    //shifouxuanzhongshengji
    private boolean isUp = false;

    /**
     * Nothing is prepared here; all state is set in initView and in the network response.
     */
    @Override
    protected void initVariables() {

    }

    /**
     * Binds every view the page uses. The back button finishes through a lambda, and five
     * clickable views send their clicks to onClick.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_level_center);
        // The status bar is made transparent and uses the top_view placeholder, while the
        // navigation bar gets a white background with dark icons.
        ImmersionBar.with(this).statusBarView(R.id.top_view).transparentBar().navigationBarDarkIcon(true).navigationBarColor(R.color.white).init();

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());

        tvTitle = findViewById(R.id.tv_title);

        ivAvatar = findViewById(R.id.iv_avatar);
        ivLevel = findViewById(R.id.iv_level);
        tvLevelName = findViewById(R.id.tv_level_name);
        tvExtraTime = findViewById(R.id.tv_extra_time);
        llCurrentLevel = findViewById(R.id.ll_current_level);
        llCurrentLevel.setOnClickListener(this);

        progressOrderCount = findViewById(R.id.progress_order_num);
        tvOrderCount = findViewById(R.id.tv_order_count);
        tvOrderCountTarget = findViewById(R.id.tv_order_count_target);
        llPinOrderCount = findViewById(R.id.ll_pin_order_count);
        viewProgressOrderCountPoint = findViewById(R.id.view_progress_order_count_point);
        ivPassOrderCount = findViewById(R.id.iv_pass_order_count);

        progressOnTime = findViewById(R.id.progress_on_time);
        tvOnTime = findViewById(R.id.tv_on_time);
        tvOnTimeTarget = findViewById(R.id.tv_on_time_target);
        llPinOnTime = findViewById(R.id.ll_pin_on_time);
        viewProgressOnTimePoint = findViewById(R.id.view_progress_on_time_point);
        ivPassOnTime = findViewById(R.id.iv_pass_on_time);

        progressScore = findViewById(R.id.progress_score);
        tvScore = findViewById(R.id.tv_score);
        tvScoreTarget = findViewById(R.id.tv_score_target);
        llPinScore = findViewById(R.id.ll_pin_score);
        viewProgressScorePoint = findViewById(R.id.view_progress_score_point);
        ivPassScore = findViewById(R.id.iv_pass_score);

        llLeaderboard = findViewById(R.id.ll_leaderboard);
        llLeaderboard.setOnClickListener(this);
        llRecord = findViewById(R.id.ll_record);
        llRecord.setOnClickListener(this);
        btnTips = findViewById(R.id.btn_tips);
        btnTips.setOnClickListener(this);
        tvLevelGrading = findViewById(R.id.tv_level_grading);
        tvLevelGrading.setOnClickListener(this);
        tvLevelUp = findViewById(R.id.tv_level_up);
        tvLevelUp.setOnClickListener(this);

        llProgress = findViewById(R.id.ll_progress);
        tvHighestLevel = findViewById(R.id.tv_highest_level);
        viewBottom = findViewById(R.id.view_bottom);

        // Gives each of the three moving progress points a white shape with a shadow. The three
        // calls differ only in shadow colour, one colour per row, and the 3dp value is converted
        // to pixels by dp2px.
        ShadowDrawable.setShadowDrawable(viewProgressOrderCountPoint, 2, Color.parseColor("#FFFFFF"), 0, Color.parseColor("#F20F8FFF"), CommonUtils.dp2px(3), 0, 0);
        ShadowDrawable.setShadowDrawable(viewProgressOnTimePoint, 2, Color.parseColor("#FFFFFF"), 0, Color.parseColor("#F217CE28"), CommonUtils.dp2px(3), 0, 0);
        ShadowDrawable.setShadowDrawable(viewProgressScorePoint, 2, Color.parseColor("#FFFFFF"), 0, Color.parseColor("#F2FF510D"), CommonUtils.dp2px(3), 0, 0);
        // viewBottom is a spacer that is shown only on devices that report a navigation bar and is
        // removed from layout otherwise.
        if (ImmersionBar.hasNavigationBar(this)) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception from loading the avatar is swallowed, so the level icon, the level name and
     * the data request still run.
     */
    @Override
    protected void fetchData() {
        try {
            ImageLoader.loadImageFromHttp(this, GlobalVariables.INSTANCE.getUser().getPhoto(), R.drawable.avatar_default, ivAvatar);
        } catch (Exception ignored) {
        }
        // Level is 1-based and levelIcons holds five drawables, so level 1 maps to index 0 and
        // level 5 maps to index 4.
        ivLevel.setImageResource(levelIcons[GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel() - 1]);
        tvLevelName.setText(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel_name());
        getCheckData();
    }

    /**
     * Shows a progress dialog, then sends a GET request with the common headers, tagged with this
     * class. Both callbacks dismiss the dialog before they do anything else.
     */
    private void getCheckData() {
        showProgressDialog();
        OkHttpUtils.get().url(UrlConstants.GET_CYCLE_CHECK_DATA).headers(CommonUtils.getHeader()).tag(LevelCenterActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                // A null parsed body is reported with the same toast as a network failure.
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // Any code other than 200 shows the server's message, and no data is parsed.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    // The "data" object carries three nested objects, each parsed into CheckData,
                    // plus an extra_time string that is shown as it is.
                    JSONObject jsonObject = response.getJSONObject("data");
                    checkDataNow = JSON.parseObject(jsonObject.getString("now"), CheckData.class);
                    checkDataGrading = JSON.parseObject(jsonObject.getString("grading"), CheckData.class);
                    checkDataUp = JSON.parseObject(jsonObject.getString("level_up"), CheckData.class);

                    tvExtraTime.setText(jsonObject.getString("extra_time"));

                    // The first animation after loading uses the grading targets with the non-up
                    // icons. This path does not restyle the tabs; it leaves them as the layout
                    // sets them.
                    isUp = false;
                    doAnim(checkDataGrading);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_current_level:
                startActivity(new Intent(this, LevelDescriptionActivity.class));
                break;
            case R.id.ll_leaderboard:
                startActivity(new Intent(this, LevelLeaderboardActivity.class));
                break;
            case R.id.ll_record:
                startActivity(new Intent(this, LevelRecordActivity.class));
                break;
            case R.id.btn_tips:
                // Shows a static explanation dialog whose single button closes it.
                new AlertDialog.Builder(this).setTitle("保级升级标准说明").setMessage("1.完成单量、送达准时率、用户评分都需达到目标，结算时才能保级或升级。\n2.开始计算的时间为考核周期开始的第一天。\n3.若订单接单时间和送达时间跨越考核周期，不计入结算。").setPositiveButton("知道了", (dialog, which) -> dialog.dismiss()).show();
                break;
            // This tab only acts when the level-up tab is active, so tapping the grading tab while
            // it is already selected does not restart the animation.
            case R.id.tv_level_grading:
                //baoji
                if (isUp) {
                    tvLevelGrading.setBackgroundResource(R.drawable.bg_corner_left_30dp_blue);
                    tvLevelGrading.setTextColor(getResources().getColor(R.color.white));
                    tvLevelUp.setBackgroundResource(R.drawable.bg_corner_right_30dp_stroke_blue);
                    tvLevelUp.setTextColor(getResources().getColor(R.color.text_grey));
                    llProgress.setVisibility(View.VISIBLE);
                    tvHighestLevel.setVisibility(View.GONE);

                    isUp = false;
                    doAnim(checkDataGrading);
                }
                break;
            case R.id.tv_level_up:
                //shengji
                if (!isUp && checkDataUp != null) {
                    tvLevelGrading.setBackgroundResource(R.drawable.bg_corner_left_30dp_stroke_blue);
                    tvLevelGrading.setTextColor(getResources().getColor(R.color.text_grey));
                    tvLevelUp.setBackgroundResource(R.drawable.bg_corner_right_30dp_blue);
                    tvLevelUp.setTextColor(getResources().getColor(R.color.white));

                    isUp = true;

                    // All three targets at 0 marks the case with no higher level. The progress
                    // block is made INVISIBLE, so it keeps its space, and the highest-level text
                    // is shown. No animation starts, so the rows keep their earlier state.
                    if (checkDataUp.getComment_score() == 0 && checkDataUp.getOntime_scale() == 0 && checkDataUp.getOrder_count() == 0) {
                        llProgress.setVisibility(View.INVISIBLE);
                        tvHighestLevel.setVisibility(View.VISIBLE);
                    } else {
                        llProgress.setVisibility(View.VISIBLE);
                        tvHighestLevel.setVisibility(View.GONE);
                        doAnim(checkDataUp);
                    }
                }
                break;
        }
    }

    /**
     * Resets and then animates the three rows against the targets in data. Each row follows the
     * same steps: reset the views, choose an update rule by comparing the current value with the
     * target, set the end icon in a listener, then slide the pin and the point to a computed x
     * position over 1000 ms.
     */
    private void doAnim(CheckData data) {
        // Android runs onAnimationEnd when an animator is cancelled, so the old end listeners may
        // set icons here. The resets below come after these cancels so that they overwrite
        // whatever those listeners wrote.
        if (animatorCount != null) {
            animatorCount.cancel();
        }
        if (animatorOnTime != null) {
            animatorOnTime.cancel();
        }
        if (animatorScore != null) {
            animatorScore.cancel();
        }

        //dongtaidingdanliang
        tvOrderCountTarget.setText("/0");
        // Puts the row back at zero and at its start position before the new targets are applied.
        progressOrderCount.setProgress(0);
        tvOrderCount.setText("0");
        ivPassOrderCount.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
        llPinOrderCount.setTranslationX(0);
        viewProgressOrderCountPoint.setTranslationX(0);

        //dangqian
        float orderCountNow = checkDataNow.getOrder_count();
        //mubiao
        float orderCountTarget = data.getOrder_count();
        tvOrderCountTarget.setText("/" + (int) orderCountTarget);
        // getWidth() is 0 if the bar has not been laid out yet, and in that case every positionX
        // below comes out 0.
        int progressOrderCountWidth = progressOrderCount.getWidth();
        // When the target is met, the bar follows the animated fraction and so ends at exactly
        // 100, while the text counts up to the real value. For example, now 120 and target 100
        // gives a full bar and the text "120".
        if (orderCountNow >= orderCountTarget) {
            animatorCount = ValueAnimator.ofFloat(0, orderCountNow);
            animatorCount.setDuration(1000);
            animatorCount.addUpdateListener((animation) -> {
                //dangqiandezhi
                float value = (float) animation.getAnimatedValue();
                //jindu
                float fraction = animation.getAnimatedFraction();
                progressOrderCount.setProgress((int) (100 * fraction));
                tvOrderCount.setText(String.valueOf((int) value));
            });
        } else {
            // When the target is not met, the progress is value divided by target. For example,
            // now 30 and target 100 makes the bar end at 30 with the text "30".
            animatorCount = ValueAnimator.ofFloat(0, orderCountNow);
            animatorCount.setDuration(1000);
            animatorCount.addUpdateListener((animation) -> {
                //dangqiandezhi
                float value = (float) animation.getAnimatedValue();
                progressOrderCount.setProgress((int) (100 * (value / orderCountTarget)));
                tvOrderCount.setText(String.valueOf((int) value));
            });
        }
        // The pass or fail icon is decided only when the count-up ends. isUp is read at that
        // moment, which selects the level-up or the grading icon set.
        animatorCount.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (orderCountNow >= orderCountTarget) {
                    ivPassOrderCount.setImageResource(isUp ? R.drawable.up_order_count : R.drawable.pass_order_count);
                } else {
                    ivPassOrderCount.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Converts the current/target ratio into pixels. For example, a width of 600 with now 30
        // and target 100 gives 180, and the step below makes it 175. A met target uses the full
        // width.
        int positionX;
        if (orderCountNow >= orderCountTarget) {
            positionX = progressOrderCountWidth;
        } else {
            //jindu
            float value = orderCountNow / orderCountTarget;
            positionX = (int) (value * progressOrderCountWidth);
        }
        // Only values above 5 are reduced by 5; values of 5 or less are left as they are.
        if (positionX > 5) {
            positionX = positionX - 5;
        }
        // The pin and the point share the counter's 1000 ms duration, so all three move in step.
        ObjectAnimator objectAnimatorPin = ObjectAnimator.ofFloat(llPinOrderCount, "TranslationX", 0, positionX);
        objectAnimatorPin.setDuration(1000);
        ObjectAnimator objectAnimatorPoint = ObjectAnimator.ofFloat(viewProgressOrderCountPoint, "TranslationX", 0, positionX);
        objectAnimatorPoint.setDuration(1000);
        objectAnimatorPoint.start();
        objectAnimatorPin.start();
        // The three rows start their animations in the same call, one row right after another.
        animatorCount.start();

        //准时率
        tvOnTimeTarget.setText("/0%");
        progressOnTime.setProgress(0);
        tvOnTime.setText("0%");
        ivPassOnTime.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
        llPinOnTime.setTranslationX(0);
        viewProgressOnTimePoint.setTranslationX(0);

        //dangqian
        float onTimeNow = checkDataNow.getOntime_scale();
        //mubiao
        float onTimeTarget = data.getOntime_scale();
        // onTimeTarget is a float, so the text shows a decimal, for example "/95.0%".
        tvOnTimeTarget.setText("/" + onTimeTarget + "%");
        if (onTimeNow >= onTimeTarget) {
            animatorOnTime = ValueAnimator.ofFloat(0, onTimeNow);
            animatorOnTime.setDuration(1000);
            animatorOnTime.addUpdateListener((animation) -> {
                //dangqiandezhi
                float value = (float) animation.getAnimatedValue();
                //jindu
                float fraction = animation.getAnimatedFraction();
                progressOnTime.setProgress((int) (100 * fraction));
                // Truncates to two decimals during the animation. For example, 87.456 becomes 8745
                // and then 87.45.
                tvOnTime.setText(((int) (100 * value) / 100f) + "%");
            });
        } else {
            animatorOnTime = ValueAnimator.ofFloat(0, onTimeNow);
            animatorOnTime.setDuration(1000);
            animatorOnTime.addUpdateListener((animation) -> {
                //dangqiandezhi
                float value = (float) animation.getAnimatedValue();
                progressOnTime.setProgress((int) (100 * (value / onTimeTarget)));
                tvOnTime.setText(((int) (100 * value) / 100f) + "%");
            });
        }
        animatorOnTime.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end, the text is replaced with the exact onTimeNow value, which the truncated
                // last frame may not match.
                tvOnTime.setText(onTimeNow + "%");
                if (onTimeNow >= onTimeTarget) {
                    ivPassOnTime.setImageResource(isUp ? R.drawable.up_on_time : R.drawable.pass_on_time);
                } else {
                    ivPassOnTime.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The on-time pin position is computed against progressOrderCountWidth, the width read
        // from the order-count bar.
        if (onTimeNow >= onTimeTarget) {
            positionX = progressOrderCountWidth;
        } else {
            //jindu
            float value = onTimeNow / onTimeTarget;
            positionX = (int) (value * progressOrderCountWidth);
        }
        if (positionX > 5) {
            positionX = positionX - 5;
        }
        objectAnimatorPin = ObjectAnimator.ofFloat(llPinOnTime, "TranslationX", 0, positionX);
        objectAnimatorPin.setDuration(1000);
        objectAnimatorPoint = ObjectAnimator.ofFloat(viewProgressOnTimePoint, "TranslationX", 0, positionX);
        objectAnimatorPoint.setDuration(1000);
        objectAnimatorPoint.start();
        objectAnimatorPin.start();
        animatorOnTime.start();

        //pingfen
        tvScoreTarget.setText("/0.0");
        progressScore.setProgress(0);
        tvScore.setText("0.0");
        ivPassScore.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
        llPinScore.setTranslationX(0);
        viewProgressScorePoint.setTranslationX(0);

        //dangqian
        float scoreNow = checkDataNow.getComment_score();
        //mubiao
        float scoreTarget = data.getComment_score();
        // scoreTarget is a float, so the target shows a decimal, for example "/4.5".
        tvScoreTarget.setText("/" + scoreTarget);
        if (scoreNow >= scoreTarget) {
            animatorScore = ValueAnimator.ofFloat(0, scoreNow);
            animatorScore.setDuration(1000);
            animatorScore.addUpdateListener((animation) -> {
                //dangqiandezhi
                float value = (float) animation.getAnimatedValue();
                //jindu
                float fraction = animation.getAnimatedFraction();
                progressScore.setProgress((int) (100 * fraction));
                // Rounds to one decimal. For example, 4.46 becomes 44.6, rounds to 45, and is
                // shown as 4.5.
                tvScore.setText(String.valueOf(Math.round(value * 10) / 10f));
            });
        } else {
            animatorScore = ValueAnimator.ofFloat(0, scoreNow);
            animatorScore.setDuration(1000);
            animatorScore.addUpdateListener((animation) -> {
                //dangqiandezhi
                float value = (float) animation.getAnimatedValue();
                progressScore.setProgress((int) (100 * (value / scoreTarget)));
                tvScore.setText(String.valueOf(Math.round(value * 10) / 10f));
            });
        }
        animatorScore.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (scoreNow >= scoreTarget) {
                    ivPassScore.setImageResource(isUp ? R.drawable.up_score : R.drawable.pass_score);
                } else {
                    ivPassScore.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The score pin uses the same width value and the same 5-pixel rule as the two rows above.
        if (scoreNow >= scoreTarget) {
            positionX = progressOrderCountWidth;
        } else {
            //jindu
            float value = scoreNow / scoreTarget;
            positionX = (int) (value * progressOrderCountWidth);
        }
        if (positionX > 5) {
            positionX = positionX - 5;
        }
        objectAnimatorPin = ObjectAnimator.ofFloat(llPinScore, "TranslationX", 0, positionX);
        objectAnimatorPin.setDuration(1000);
        objectAnimatorPoint = ObjectAnimator.ofFloat(viewProgressScorePoint, "TranslationX", 0, positionX);
        objectAnimatorPoint.setDuration(1000);
        objectAnimatorPoint.start();
        objectAnimatorPin.start();
        animatorScore.start();

    }

    /**
     * A bean that fastjson fills through its setters from the keys order_count, ontime_scale and
     * comment_score. The same type holds both the current figures and the two target sets, and any
     * key absent from the JSON stays at 0.0f.
     */
    public static class CheckData {
        //dingdanshu
        private float order_count;
        //zhunshilv
        private float ontime_scale;
        //fenshu
        private float comment_score;

        public float getOrder_count() {
            return order_count;
        }

        public void setOrder_count(float order_count) {
            this.order_count = order_count;
        }

        public float getOntime_scale() {
            return ontime_scale;
        }

        public void setOntime_scale(float ontime_scale) {
            this.ontime_scale = ontime_scale;
        }

        public float getComment_score() {
            return comment_score;
        }

        public void setComment_score(float comment_score) {
            this.comment_score = comment_score;
        }
    }
}
