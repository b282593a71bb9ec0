/*
 * Shows reward and punishment amounts for several periods, plus markers for handled and refused
 * appeals, all taken from one server request. Taps open other screens: the rules screen, the
 * reward or punishment log, and the appeal list. getInfo runs on every onResume, so the figures
 * are refetched each time the screen comes back to the front. fetchData only shows the progress
 * dialog, and the request callback dismisses it on error or on response.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 奖惩中心
 */
public class RewardPunishCenterActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle,tvRule;
    private LinearLayout llReward,llPunish,llStatistics,llAppealNoHandle,llAppealDone,llAppealRefused;
    private TextView tvMyAppeal,tvReward,tvPunish,tvRewardToday,tvPunishToday,tvRewardWeek,tvPunishWeek,tvRewardMonth,tvPunishMonth;
    /**
     * Markers whose visibility is driven by the done_notice and refuse_notice counts in the
     * response.
     */
    private View viewDoneNotice,viewRefuseNotice;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_center);
        btnBack=findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle=findViewById(R.id.tv_title);
        tvRule=findViewById(R.id.tv_rule);
        llReward=findViewById(R.id.ll_reward);
        llPunish=findViewById(R.id.ll_punish);
        tvReward=findViewById(R.id.tv_reward);
        tvPunish=findViewById(R.id.tv_punish);
        tvRewardToday=findViewById(R.id.tv_reward_today);
        tvPunishToday=findViewById(R.id.tv_punish_today);
        tvRewardWeek=findViewById(R.id.tv_reward_week);
        tvPunishWeek=findViewById(R.id.tv_punish_week);
        tvRewardMonth=findViewById(R.id.tv_reward_month);
        tvPunishMonth=findViewById(R.id.tv_punish_month);
        llStatistics=findViewById(R.id.ll_statistics);
        tvMyAppeal=findViewById(R.id.tv_my_appeal);
        llAppealNoHandle=findViewById(R.id.ll_appeal_no_handle);
        llAppealNoHandle.setOnClickListener(this);
        viewDoneNotice=findViewById(R.id.view_done_notice);
        llAppealDone=findViewById(R.id.ll_appeal_done);
        llAppealDone.setOnClickListener(this);
        viewRefuseNotice=findViewById(R.id.view_refuse_notice);
        llAppealRefused=findViewById(R.id.ll_appeal_refused);
        llAppealRefused.setOnClickListener(this);

        tvTitle.setText("奖惩中心");
        tvRule.setOnClickListener(this);
        llReward.setOnClickListener(this);
        llPunish.setOnClickListener(this);
    }

    @Override
    protected void initVariables()
    {

    }

    @Override
    protected void fetchData()
    {
        // Only the dialog is shown here. The request itself is sent from onResume, and its
        // callback dismisses the dialog.
        showProgressDialog();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refetching on every resume updates the figures and markers after returning from the log
        // or appeal screens.
        getInfo();
    }

    private void getInfo()
    {
        // The request carries the headers from CommonUtils.getHeader and is tagged with this
        // class.
        OkHttpUtils.get()
                .url(UrlConstants.REWARD_PUNISH_CENTER)
                .headers(CommonUtils.getHeader())
                .tag(RewardPunishCenterActivity.class)
                .build()
                .execute(new JSONCallBack()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        // A network failure shows a toast and still dismisses the dialog, so the
                        // dialog is not left open.
                        CommonUtils.toast("网络异常");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(JSONObject response, int i)
                    {
                        dismissProgressDialog();
                        if (response==null)
                        {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only a 200 code reaches loadData. Any other code shows the server's
                        // message and leaves the views unchanged.
                        if (response.getIntValue("code")!=200)
                        {
                            CommonUtils.toast(response.getString("message"));
                        }
                        else {
                            JSONObject jsonObject=response.getJSONObject("data");
                            loadData(jsonObject);
                        }
                    }
                });
    }

    /**
     * Expects data to hold "today", "week" and "month" objects, each with "reward" and "punish".
     * Rewards get a "+" prefix and punishments a "-" prefix, so a week reward of "12" shows as
     * "+12". tvReward and tvPunish show today's pair.
     */
    private void loadData(JSONObject data)
    {
        tvReward.setText("+"+data.getJSONObject("today").getString("reward"));
        tvPunish.setText("-"+data.getJSONObject("today").getString("punish"));
        tvRewardWeek.setText("+"+data.getJSONObject("week").getString("reward"));
        tvPunishWeek.setText("-"+data.getJSONObject("week").getString("punish"));
        tvRewardMonth.setText("+"+data.getJSONObject("month").getString("reward"));
        tvPunishMonth.setText("-"+data.getJSONObject("month").getString("punish"));
        // A count of 0 hides the marker, and any other value shows it.
        viewDoneNotice.setVisibility(data.getIntValue("done_notice")==0?View.GONE:View.VISIBLE);
        viewRefuseNotice.setVisibility(data.getIntValue("refuse_notice")==0?View.GONE:View.VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this,RewardPunishRuleActivity.class));
                break;
            // The log screen gets type 1 for rewards and type 2 for punishments.
            case R.id.ll_reward:
                Intent intent1=new Intent(this,RewardPunishLogActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
            case R.id.ll_punish:
                Intent intent2=new Intent(this,RewardPunishLogActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            // The appeal list gets select 0, 1 or 2 to match the tapped row: not handled, done, or
            // refused.
            case R.id.ll_appeal_no_handle:
                Intent intent3=new Intent(this,MyAppealActivity.class);
                intent3.putExtra("select",0);
                startActivity(intent3);
                break;
            case R.id.ll_appeal_done:
                Intent intent4=new Intent(this,MyAppealActivity.class);
                intent4.putExtra("select",1);
                startActivity(intent4);
                break;
            case R.id.ll_appeal_refused:
                Intent intent5=new Intent(this,MyAppealActivity.class);
                intent5.putExtra("select",2);
                startActivity(intent5);
                break;
        }
    }
}
