/*
 * Shows the courier's personal center: profile, level badge, today's delivery statistics,
 * location-report status and entry points to many other screens, plus a bottom sheet for switching
 * the delivery mode. initView binds the views and click handlers, initVariables sets the mode
 * label and the partner entry from the launching intent and a preference, and fetchData draws the
 * cached global user, animates the statistics and fetches fresh user info. The fresh info is saved
 * globally and in preferences before the profile is drawn again. Each resume re-checks the GPS
 * upload state, whose tag values are later passed to the location screen on click. All requests
 * share the class as tag so onDestroy can cancel them, and an EventBus event asking for user info
 * starts another refresh.
 */
package com.evsatro.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.example.runfastpeisong.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.activity.insurance.InsuranceIntroductionActivity;
import com.evsatro.activity.insurance.InsuranceNew2Activity;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.activities.CampusMainActivity;
import com.evsatro.center.activity.CenterMainActivity;
import com.evsatro.center.activity.WarningActivity;
import com.evsatro.enums.InsureEnum;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DialogUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastUtils;
import com.evsatro.util.ViewKt;
import com.evsatro.views.InsuranceNewFunction;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的中心页面
 */
public class MineCenterActivity extends BaseActivity implements View.OnClickListener {

    private View topView; // 顶部view
    private ImageButton btnBack;
    private ImageButton btnSetting; // 设置
    private CircleImageView ivAvatar; // 头像
    private TextView tvName; // 用户姓名
    private TextView tvTel; // 用户电话
    private TextView tvLevel; // 等级
    private TextView tvRewardPunish; // 奖惩中心
    private TextView tvMyAppeal; // 我的申诉
    private TextView tvSendStatistics; // 配送统计
    private TextView tvAccountBalance; // 账户余额
    private TextView tvReceiptPayment; // 收支明细
    private TextView tvDeposit; // 我的保证金
    private TextView tvPayrollRecord; // 薪资记录
    private TextView tvInsurance;
    private LinearLayout llSelfEntry; // 自展单
    private TextView tvSelfEntry; // 自展单
    private LinearLayout llGetOrder; // 抢单
    private TextView tvGetOrder;
    private View vGetOrder;
    private LinearLayout llCooperationTeam; // 我的团队
    private TextView tvCooperationTeam; // 我的合作团队
    private LinearLayout llMoney;
    private TextView tvMoney;
    private LinearLayout llCount;
    private TextView tvCount;
    private LinearLayout llBalance;
    private TextView tvBalance;
    private LinearLayout llHistoryOrders; // 历史订单
    private TextView tvRanking; // 排行榜
    private TextView tvPartner; // 小合伙人
    /**
     * Check marks in the mode sheet; after modeSelect exactly one is visible, and changeMode reads
     * which one to pick the target mode.
     */
    private ImageView ivTrans;
    private ImageView ivNormal;
    private ImageView ivCenter;
    /**
     * Built on the first showChangeModeDialog call and reused; ivTrans, ivNormal and ivCenter are
     * assigned at the same time, so they stay null until the sheet has been opened once.
     */
    private BottomSheetDialog changeModeDialog;
    private TextView tvVerified; // 保险三方工号认证
    private RelativeLayout llLevel; // 等级
    private ImageView ivLevel; // 等级图标
    /**
     * Indexed by user level minus one in loadUserInfo, so levels 1 to 5 map to entries 0 to 4;
     * e.g. level 3 shows R.drawable.level3.
     */
    private int[] levelIcons = {R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5};
    private TextView tvLevelName; // 等级名称
    private LinearLayout llPersonalInfo; // 个人信息
    private LinearLayout llInfo; // 信息
    private ImageView ivInsuranceStatus;
    private TextView tvInsuranceStatus;
    private LinearLayout llLocationStatus;
    private TextView tvLocationStatus;
    private TextView tvRealNameStatus;
    private LinearLayout llItem;
    private View viewBottom;
    private TextView tvMode;
    private int mode = 0; // 当前配送模式（0：抢派模式，1：中转模式，5: 校园配送模式）
    /**
     * Reassigned on every successful statistics response in getData.
     */
    private ValueAnimator animator;
    private LinearLayout llMyScheduling;// 我的排班
    private TextView tvRole;// 角色
    private TextView tvMyScheduling;// 我的排班
    /**
     * Filled from the GPS state response in getCourierLocationStatus and passed as extras to
     * LocationPassBackActivity; before the first response they hold 0 and null.
     */
    private int tagState;
    private String tagRemind;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; fetchUser only receives events while this
        // registration lasts.
        setContentView(R.layout.activity_mine_center);
        EventBus.getDefault().register(this);

        // Uses top_view as the status bar spacer with a transparent bar, and dark icons on a white
        // navigation bar.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .transparentBar()
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        topView = findViewById(R.id.top_view);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnSetting = (ImageButton) findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(this);
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTel = (TextView) findViewById(R.id.tv_tel);
        tvRole = (TextView) findViewById(R.id.tv_role);
        tvLevelName = (TextView) findViewById(R.id.tv_level_name);
        ivLevel = (ImageView) findViewById(R.id.iv_level);
        llLevel = (RelativeLayout) findViewById(R.id.ll_level);
        llPersonalInfo = (LinearLayout) findViewById(R.id.ll_personal_info);
        llPersonalInfo.setOnClickListener(this);
        llInfo = (LinearLayout) findViewById(R.id.ll_info);
        tvMode = (TextView) findViewById(R.id.tv_mode);
        tvMode.setOnClickListener(this);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvLevel.setOnClickListener(this);
        tvRewardPunish = (TextView) findViewById(R.id.tv_reward_punish);
        tvRewardPunish.setOnClickListener(this);
        tvMyAppeal = (TextView) findViewById(R.id.tv_my_appeal);
        tvMyAppeal.setOnClickListener(this);
        tvSendStatistics = (TextView) findViewById(R.id.tv_send_statistics);
        tvSendStatistics.setOnClickListener(this);
        tvAccountBalance = (TextView) findViewById(R.id.tv_account_balance);
        tvAccountBalance.setOnClickListener(this);
        tvReceiptPayment = (TextView) findViewById(R.id.tv_receipt_payment);
        tvReceiptPayment.setOnClickListener(this);
        tvDeposit = (TextView) findViewById(R.id.tv_deposit);
        tvDeposit.setOnClickListener(this);
        tvPayrollRecord = (TextView) findViewById(R.id.tv_payroll_record);
        tvPayrollRecord.setOnClickListener(this);
        llItem = (LinearLayout) findViewById(R.id.ll_item);
        tvGetOrder = (TextView) findViewById(R.id.tv_get_order);
        llGetOrder = (LinearLayout) findViewById(R.id.ll_get_order);
        vGetOrder = (View) findViewById(R.id.v_get_order);
        llGetOrder.setOnClickListener(this);
        tvSelfEntry = (TextView) findViewById(R.id.tv_self_entry);
        llSelfEntry = (LinearLayout) findViewById(R.id.ll_self_entry);
        llSelfEntry.setOnClickListener(this);
        tvCooperationTeam = (TextView) findViewById(R.id.tv_cooperation_team);
        llCooperationTeam = (LinearLayout) findViewById(R.id.ll_cooperation_team);
        if (!Objects.equals(getString(R.string.oem), "0")){
            // oem 不为 0 时隐藏合作团队
            llCooperationTeam.setVisibility(View.GONE);
        }
        // Set even when the row is hidden; a GONE view gets no clicks, so this listener only
        // matters when oem is "0".
        llCooperationTeam.setOnClickListener(this);
        llHistoryOrders = (LinearLayout) findViewById(R.id.ll_history_orders);
        llHistoryOrders.setOnClickListener(this);
        tvRanking = (TextView) findViewById(R.id.tv_ranking);
        tvRanking.setOnClickListener(this);
        tvPartner = (TextView) findViewById(R.id.tv_partner);
        tvPartner.setOnClickListener(this);
        tvInsurance = (TextView) findViewById(R.id.tv_insurance);
        tvInsurance.setOnClickListener(this);
        tvVerified = (TextView) findViewById(R.id.tv_verified);
        tvVerified.setOnClickListener(this);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        llCount = (LinearLayout) findViewById(R.id.ll_count);
        llCount.setOnClickListener(this);
        llMoney = (LinearLayout) findViewById(R.id.ll_money);
        llMoney.setOnClickListener(this);
        llBalance = (LinearLayout) findViewById(R.id.ll_balance);
        llBalance.setOnClickListener(this);
        ivInsuranceStatus = (ImageView) findViewById(R.id.iv_insurance_status);
        tvInsuranceStatus = (TextView) findViewById(R.id.tv_insurance_status);
        tvRealNameStatus = (TextView) findViewById(R.id.tv_real_name_status);

        findViewById(R.id.llWarning).setOnClickListener(this);

        llLocationStatus = (LinearLayout) findViewById(R.id.ll_location_status);
        tvLocationStatus = (TextView) findViewById(R.id.tv_location_status);
        llMyScheduling = (LinearLayout) findViewById(R.id.ll_my_scheduling);
        tvMyScheduling = (TextView) findViewById(R.id.tv_my_scheduling);
        // Opens the location pass-back screen with the latest tagState and tagRemind from
        // getCourierLocationStatus; if no response has arrived yet they are 0 and null.
        // ViewKt.throttleClicks is given a 500 ms value.
        ViewKt.throttleClicks(llLocationStatus, 500L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intent intent = new Intent(MineCenterActivity.this, LocationPassBackActivity.class);
                intent.putExtra("tagState", tagState);
                intent.putExtra("tagRemind", tagRemind);
                startActivity(intent);
                return null;
            }
        });
        ViewKt.throttleClicks(llMyScheduling, 500L, view -> {
            startActivity(new Intent(this, WorkingScheduleActivity.class));
            return null;
        });
        viewBottom = findViewById(R.id.view_bottom);
        // The bottom spacer is shown only when ImmersionBar reports a navigation bar on this
        // device.
        if(ImmersionBar.hasNavigationBar(this)) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }

        // Set only here; loadUserInfo does not touch it, so a refresh through getInfo leaves the
        // scheduling name as it was.
        tvMyScheduling.setText(GlobalVariables.INSTANCE.getUser().getScheduling_name());
    }

    @Override
    protected void initVariables() {
        // Reads mode from the launching intent, defaulting to 0; this needs tvMode, which initView
        // assigns. Values other than 0, 1 and 5 leave the label's layout text unchanged.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode != 0) {
            switch (mode) {
                case 1:
                    tvMode.setText("中转模式");
                    break;
                case 5:
                    tvMode.setText("校园配送模式");
                    break;
            }
        } else {
            tvMode.setText("抢派模式");
        }

        // The partner entry is shown only when the stored partner_master int is 1; a missing key
        // reads as 0 and hides it.
        if (SharedPreferenceUtil.getInt("partner_master", 0) == 1) {
            tvPartner.setVisibility(View.VISIBLE);
        } else {
            tvPartner.setVisibility(View.GONE);
            tvPartner.setClickable(false);
        }
    }

    @Override
    protected void fetchData() {
        // loadUserInfo draws the cached global user at once; getInfo later replaces it from the
        // server and draws again, so the profile can update twice.
        loadUserInfo();
        getData();
        getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at first load, so the location status is refreshed after
        // returning from screens opened here.
        getCourierLocationStatus();
    }


    /**
     * 获取配送统计中的数据
     */
    private void getData() {
        GetBuilder request = OkHttpUtils.get();
        request.url(UrlConstants.GET_TODAY_MONEY_STAT);
        request.headers(CommonUtils.getHeader());
        // Every request in this class uses the class as tag, which lets onDestroy cancel them all
        // with one call.
        request.tag(MineCenterActivity.class);
        request.build().execute(new JSONCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Errors and null responses are ignored, leaving the statistics labels as they
                // were.
                if (response == null) {
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    // Reads data as soon as code is 200; count is taken as int, money and balance
                    // as float for the animation.
                    final JSONObject data = response.getJSONObject("data");
                    final int intCount = data.getIntValue("count");
                    final float fMoney = data.getFloatValue("money");
                    final float fBalance = data.getFloatValue("balance");
                    // Animates a fraction from 0 to 1 over 1000 ms with ease-in-out; each frame
                    // shows the three values scaled by that fraction.
                    animator = ValueAnimator.ofFloat(0f, 1f);
                    animator.setDuration(1000);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float val = (float) animation.getAnimatedValue();
                            // Values are truncated to int while animating: with count 40 and money
                            // 123.45 at fraction 0.5 the labels read "20" and "61".
                            tvCount.setText(String.valueOf((int) (intCount * val)));
                            tvMoney.setText(String.valueOf((int) (fMoney * val)));
                            tvBalance.setText(String.valueOf((int) (fBalance * val)));
                        }
                    });
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // At the end the labels are replaced with the server's own strings, so
                            // decimals dropped by the truncation appear, e.g. "123.45" rather than
                            // the last frame's "123".
                            tvCount.setText(data.getString("count"));
                            tvMoney.setText(data.getString("money"));
                            tvBalance.setText(data.getString("balance"));
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
            }
        });
    }


    /**
     * 更改配送模式
     */
    private void changeMode() {
        // Starts from the current mode and takes the code of whichever check mark is visible:
        // ivTrans gives 1, ivNormal 0, ivCenter 5; a later check would win if more than one were
        // visible.
        int mode = this.mode;
        if (ivTrans.getVisibility() == View.VISIBLE) {
            mode = 1;
        }
        if (ivNormal.getVisibility() == View.VISIBLE) {
            mode = 0;
        }
        if (ivCenter.getVisibility() == View.VISIBLE) {
            mode = 5;
        }
        // Confirming the mode that is already active sends no request and shows no progress
        // dialog.
        if (this.mode == mode) {
            return;
        }
        showProgressDialog();
        final String targetModeStr = String.valueOf(mode);
        PostFormBuilder request = OkHttpUtils.post();
        request.url(UrlConstants.OPEN_OTHER_MODE);
        request.headers(CommonUtils.getHeader());
        // The target mode goes to the server as a string form parameter, e.g. "5" when ivCenter is
        // checked.
        request.addParams("mode", targetModeStr);
        request.tag(MineCenterActivity.class);
        request.build().execute(new JSONCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // The progress dialog is dismissed on every outcome before the response is
                // inspected.
                dismissProgressDialog();
                if (response == null) {
                    dismissProgressDialog();
                    CommonUtils.toast("网络异常");
                    return;
                }
                // On a non-200 code the server message is toasted and the user stays here with
                // mode unchanged.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    Intent intent = new Intent();
                    // Maps the mode string to the screen to open: "0" to NormalModeActivity, "1"
                    // to CampusMainActivity, "5" to CenterMainActivity.
                    switch (targetModeStr) {
                        case "0":
                            intent.setClass(MineCenterActivity.this, NormalModeActivity.class);
                            break;
                        case "1":
                            intent.setClass(MineCenterActivity.this, CampusMainActivity.class);
                            break;
                        case "5":
                            intent.setClass(MineCenterActivity.this, CenterMainActivity.class);
                            break;
                    }
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen
                    // and those beneath it are removed and the new screen starts a fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Replaces the default transition with a fade between the screens.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

    // 加载用户信息
    private void loadUserInfo() {
        // Returns without touching any view when no global user is set; getInfo calls this again
        // once it has stored one.
        if (GlobalVariables.INSTANCE.getUser() == null) {
            return;
        }
        // Image loading failures are caught and logged so the remaining fields are still filled.
        try {
            ImageLoader.loadImageFromHttp(this, GlobalVariables.INSTANCE.getUser().getPhoto(),
                    R.drawable.avatar_default, ivAvatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvName.setText(GlobalVariables.INSTANCE.getUser().getUser_name());
        // Masks the middle of the phone number by keeping the first three characters and
        // everything from index 7; an 11-digit "13812345678" shows as "138****5678". The number
        // must have at least 7 characters or substring throws.
        tvTel.setText(String.format("%s****%s", GlobalVariables.INSTANCE.getUser().getTel().substring(0, 3),
                GlobalVariables.INSTANCE.getUser().getTel().substring(7)));
        // Level views are touched only when the level config exists; status "1" shows the badge,
        // any other status hides it, and a null config leaves the row as laid out.
        if (GlobalVariables.INSTANCE.getUser().getOpen_level_func() != null) {
            if ("1".equals(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getStatus())) {
                llLevel.setVisibility(View.VISIBLE);
                // The level must be 1 to 5 to index levelIcons; level 5 picks levelIcons[4].
                ivLevel.setImageResource(levelIcons[GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel() - 1]);
                tvLevelName.setText(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel_name());
            } else {
                llLevel.setVisibility(View.GONE);
            }
        }
        // allow_quick_collect 1 shows the grab-order row and its divider and hides the plain
        // label; any other value does the reverse. onClick checks the same flag again before
        // opening GetOrderActivity.
        if (GlobalVariables.INSTANCE.getUser().getAllow_quick_collect() == 1) {
            tvGetOrder.setVisibility(View.GONE);
            llGetOrder.setVisibility(View.VISIBLE);
            vGetOrder.setVisibility(View.VISIBLE);
        } else {
            tvGetOrder.setVisibility(View.VISIBLE);
            llGetOrder.setVisibility(View.GONE);
            vGetOrder.setVisibility(View.GONE);
        }
        // show_send_page 1 hides tvSelfEntry; the llSelfEntry row itself stays, and onClick uses
        // the same flag to allow SelfEntryActivity.
        if (GlobalVariables.INSTANCE.getUser().getShow_send_page() == 1) {
            tvSelfEntry.setVisibility(View.GONE);
        } else {
            tvSelfEntry.setVisibility(View.VISIBLE);
        }
        // A team id of "0" shows the no-team placeholder instead of a team name.
        if (GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id().equals("0")) {
            tvCooperationTeam.setText("暂无团队");
        } else {
            tvCooperationTeam.setText(GlobalVariables.INSTANCE.getUser().getTeam().getTeam_name());
        }
        // An empty or null role hides the label; "1" and "2" set their texts, and any other
        // non-empty role shows the label with whatever text it already had.
        if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getUser().getRole())) {
            tvRole.setVisibility(View.GONE);
        } else {
            tvRole.setVisibility(View.VISIBLE);
            if (GlobalVariables.INSTANCE.getUser().getRole().equals("1")) {
                tvRole.setText("专送");
            } else if (GlobalVariables.INSTANCE.getUser().getRole().equals("2")) {
                tvRole.setText("众包");
            }
        }
        tvInsuranceStatus.setVisibility(View.VISIBLE);
        tvInsuranceStatus.setText(GlobalVariables.INSTANCE.getUser().getInsure_title());
        InsureEnum.Companion.getEnum4Key(GlobalVariables.INSTANCE.getUser().getInsure_status());
        // Auth status 1 hides the real-name label; 0, 2, 3 and 4 set a status text, and other
        // values leave it unchanged. No case sets the label visible, so once hidden it stays
        // hidden on later refreshes.
        switch (GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status()) {
            case 0:
                tvRealNameStatus.setText("认证中");
                break;
            case 1:
                tvRealNameStatus.setVisibility(View.GONE);
                break;
            case 2:
                tvRealNameStatus.setText("未通过");
                break;
            case 3:
                tvRealNameStatus.setText("已失效");
                break;
            case 4:
                tvRealNameStatus.setText("未实名");
                break;
        }
        tvDeposit.setText(GlobalVariables.INSTANCE.getUser().getDeposit_name());
    }

    /**
     * 获取骑士信息
     */
    private void getInfo() {
        GetBuilder request = OkHttpUtils.get();
        request.url(UrlConstants.GET_INFO);
        request.headers(CommonUtils.getHeader());
        request.tag(MineCenterActivity.class);
        request.build().execute(new JSONCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Null or failed responses keep the current global user untouched.
                if (response == null) {
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    // Replaces the global user with the parsed data, copies its tel to the global
                    // tel, and saves the raw JSON and the state under "user" and "state" before
                    // redrawing.
                    GlobalVariables.INSTANCE.setUser(JSON.parseObject(response.getString("data"), User.class));
                    GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                    SharedPreferenceUtil.putString("user", response.getString("data"));
                    SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());
                    loadUserInfo();
                }
            }
        });
    }

    /**
     * 显示保险新功能介绍
     */
    private void showInsuranceNewFunction() {
        // Builds an overlay that highlights tvInsurance over a mask with alpha 192; it neither
        // auto-dismisses nor closes on outside touches, so only the component's click removes it.
        final GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvInsurance)
                .setAlpha(192)
                .setAutoDismiss(false)
                .setOutsideTouchable(false)
                .setHighTargetGraphStyle(1)
                .setHighTargetPadding(-8);
        InsuranceNewFunction component = new InsuranceNewFunction();
        builder.addComponent(component);
        final Guide guide = builder.createGuide();
        guide.show(this);
        // The click opens the insurance introduction, closes the guide and writes true under
        // showInsuranceNewFunction in the preferences file of the same name.
        component.setOnClick(() -> {
            startActivity(new Intent(MineCenterActivity.this, InsuranceIntroductionActivity.class));
            guide.dismiss();
            SharedPreferences preferences = getSharedPreferences("showInsuranceNewFunction", MODE_PRIVATE);
            preferences.edit().putBoolean("showInsuranceNewFunction", true).apply();
        });
    }

    /**
     * 显示更改模式对话框
     */
    private void showChangeModeDialog() {
        // The sheet and its check marks are built once and reused on every later opening.
        if (changeModeDialog == null) {
            changeModeDialog = new BottomSheetDialog(this);
            changeModeDialog.setCanceledOnTouchOutside(true);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_mode_change, null);
            RelativeLayout rlTrans = (RelativeLayout) view.findViewById(R.id.rl_trans);
            ivTrans = (ImageView) view.findViewById(R.id.iv_trans);
            RelativeLayout rlNormal = (RelativeLayout) view.findViewById(R.id.rl_normal);
            ivNormal = (ImageView) view.findViewById(R.id.iv_normal);
            RelativeLayout rlCenter = (RelativeLayout) view.findViewById(R.id.rl_center);
            ivCenter = (ImageView) view.findViewById(R.id.iv_center);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            changeModeDialog.setContentView(view);
            // Row positions do not follow mode codes: the trans row is position 0 (mode 1), normal
            // is position 1 (mode 0), center is position 2 (mode 5).
            rlTrans.setOnClickListener(v -> modeSelect(0));
            rlNormal.setOnClickListener(v -> modeSelect(1));
            rlCenter.setOnClickListener(v -> modeSelect(2));
            // Confirm lets changeMode read the visible check mark, then closes the sheet while the
            // request runs.
            tvConfirm.setOnClickListener(v -> {
                changeMode();
                changeModeDialog.dismiss();
            });
            tvCancel.setOnClickListener(v -> changeModeDialog.dismiss());
        }
        // Each opening resets the check mark to the current mode, dropping any choice left from a
        // cancel; e.g. mode 5 selects position 2, ivCenter.
        switch (mode) {
            case 0:
                modeSelect(1);
                break;
            case 1:
                modeSelect(0);
                break;
            case 5:
                modeSelect(2);
                break;
        }
        changeModeDialog.show();
    }

    /**
     * 配送模式选中
     *
     * @param pos 选中的位置
     */
    private void modeSelect(int pos) {
        // Hides all three check marks and then shows the one at pos, so exactly one is visible
        // afterwards; pos must be 0, 1 or 2, and the sheet must already be built.
        ImageView[] views = {ivTrans, ivNormal, ivCenter};
        for (int i = 0; i < 3; i++) {
            views[i].setVisibility(View.GONE);
        }
        views[pos].setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_setting: // 设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.llWarning: // 警示
                startActivity(new Intent(this, WarningActivity.class));
                break;
            case R.id.tv_level: // 骑士等级
                // Opens the level center only when the level config exists with status "1";
                // otherwise a toast says the feature is not open.
                if (GlobalVariables.INSTANCE.getUser().getOpen_level_func() != null) {
                    if ("1".equals(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getStatus())) {
                        startActivity(new Intent(this,LevelCenterActivity.class));
                    } else {
                        CommonUtils.toast("暂未开启等级功能");
                    }
                } else {
                    CommonUtils.toast("暂未开启等级功能");
                }
                break;
            case R.id.tv_reward_punish: // 奖惩中心
                startActivity(new Intent(this, RewardPunishCenterActivity.class));
                break;
            case R.id.tv_verified: // 保险三方工号认证
                // Passes the real-name auth status and a null third argument to the insurance
                // audit dialog.
                DialogUtils.INSTANCE.showInsuranceAuditDialog(MineCenterActivity.this, GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status(), null);
                break;
            case R.id.tv_my_appeal: // 我的申诉
                startActivity(new Intent(this, MyAppealActivity.class));
                break;
            // The count and money blocks and the statistics entry all open SendStatisticsActivity.
            case R.id.ll_count: // 配送统计
            case R.id.ll_money:
            case R.id.tv_send_statistics:
                startActivity(new Intent(this, SendStatisticsActivity.class));
                break;
            case R.id.tv_account_balance: // 账户余额
            case R.id.ll_balance:
                startActivity(new Intent(this, AccountBalanceActivity.class));
                break;
            case R.id.tv_receipt_payment: // 收支明细
                startActivity(new Intent(this, ReceiptPaymentActivity.class));
                break;
            case R.id.tv_deposit: // 我的保证金
                startActivity(new Intent(this, DepositActivity.class));
                break;
            case R.id.tv_payroll_record: // 薪资记录
                startActivity(new Intent(this, XinZhiJieSuanActivity.class));
                break;
            case R.id.ll_self_entry: // 自展单
                if (GlobalVariables.INSTANCE.getUser().getShow_send_page() == 1) {
                    startActivity(new Intent(this, SelfEntryActivity.class));
                } else {
                    CommonUtils.toast("没有操作权限");
                }
                break;
            case R.id.ll_get_order: // 抢单
                if (GlobalVariables.INSTANCE.getUser().getAllow_quick_collect() == 1) {
                    startActivity(new Intent(this, GetOrderActivity.class));
                } else {
                    CommonUtils.toast("没有操作权限");
                }
                break;
            case R.id.ll_cooperation_team: // 我的团队
                // With no team ("0") but a spread id other than "0", the no-team spread screen
                // opens; any other combination opens the cooperation team screen.
                if (GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id().equals("0") && !GlobalVariables.INSTANCE.getUser().getSpread().getSpread_id().equals("0")) {
                    startActivity(new Intent(this, NoTeamSpreadActivity.class));
                } else {
                    startActivity(new Intent(this, CooperationTeamActivity.class));
                }
                break;
            case R.id.ll_history_orders: // 历史订单
                startActivity(new Intent(this, HistoryOrderActivity.class));
                break;
            case R.id.tv_ranking: // 排行榜
                // Rankings open only when open_rank_func is 1; otherwise a toast is shown.
                if (GlobalVariables.INSTANCE.getUser().getOpen_rank_func() == 1) {
                    startActivity(new Intent(this, RankingActivity.class));
                } else {
                    CommonUtils.toast("团队未开启排行榜");
                }
                break;
            case R.id.tv_partner: // 小合伙人
                startActivity(new Intent(this, PartnerWebActivity.class));
                break;
            case R.id.ll_personal_info: // 个人信息
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.tv_insurance: // 保险
                startActivity(new Intent(this, InsuranceNew2Activity.class));
                break;
            case R.id.tv_mode: // 更改配送模式
                showChangeModeDialog();
                break;
        }
    }

    /**
     * 刷新骑士信息
     *
     * @param event post事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetchUser(MessageEvent event) {
        // Only events whose action is "getUserInfo" start a refresh; other MessageEvents are
        // ignored. MAIN thread mode delivers them on the UI thread.
        if ("getUserInfo".equals(event.action)) {
            getInfo();
        }
    }

    public void getCourierLocationStatus() {
        GetBuilder request = OkHttpUtils.get();
        request.url(UrlConstants.CHECK_COURIER_GPS_STATE);
        request.headers(CommonUtils.getHeader());
        request.tag(MineCenterActivity.class);
        request.build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("data");
                        // tagState and tagRemind are stored even when the row is then hidden, so a
                        // later click passes the newest values.
                        tagState = jsonObject.getIntValue("tag_state");
                        tagRemind = jsonObject.getString("tag_remind");
                        String isUploadOn = jsonObject.getString("is_upload_on");

                        // The row is hidden when the user state or is_upload_on is "-1"; otherwise
                        // tag_state 0 shows the normal text in color_333333 and any other value
                        // the abnormal text in color_ff5f5f.
                        if (Objects.equals(GlobalVariables.INSTANCE.getUser().getState(), "-1") || Objects.equals(isUploadOn, "-1")) {
                            llLocationStatus.setVisibility(View.GONE);
                        } else {
                            llLocationStatus.setVisibility(View.VISIBLE);
                            if (tagState == 0) {
                                tvLocationStatus.setText("正常");
                                tvLocationStatus.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                tvLocationStatus.setText("异常");
                                tvLocationStatus.setTextColor(getResources().getColor(R.color.color_ff5f5f));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code toasts the server message and leaves the row as it was.
                    ToastUtils.INSTANCE.toast(response.getString("message"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels every request tagged with this class before the
        // base teardown, so pending requests are dropped when the screen goes away.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(MineCenterActivity.class);
        super.onDestroy();
    }
}
