/*
 * Loads one reward or punishment log entry, identified by the "log_id" extra, and fills the detail
 * views from it. From there the user can dial either phone number or open the appeal screen.
 * getLog stores the parsed entry in rewardPunishLog, which loadLog, appeal and the phone taps all
 * read afterwards. The screen registers with EventBus in initView and unregisters in onDestroy. It
 * closes itself when an "AppealSubmit" event arrives.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.RewardPunishLog;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardPunishDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llContent,llTradeNo,llGet,llCustomer,llComment;
    private ConstraintLayout clOrderInfo;
    private TextView tvTitle,tvTradeNo,tvGetName,tvGetTel,tvGetAddress,tvCustomerName,tvCustomerTel,tvCustomerAddress,tvCreateTime,tvMoney,tvDesc,tvComment;
    private View viewGetDot,viewCustomerDot;
    private Button btnAppeal;
    private ImageButton btnBack;

    /**
     * Comes from the launching Intent and is sent as the log_id query parameter.
     */
    private String log_id="";
    /**
     * Set only by a successful getLog response, and null until then.
     */
    private RewardPunishLog rewardPunishLog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_detail);
        // Registering here lets appealSubmit receive events. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
        btnBack=findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle=findViewById(R.id.tv_title);

        llContent=findViewById(R.id.ll_content);
        tvTradeNo=findViewById(R.id.tv_trade_no);
        llTradeNo=findViewById(R.id.ll_trade_no);
        clOrderInfo=findViewById(R.id.cl_order_info);
        viewGetDot=findViewById(R.id.view_get_dot);
        tvGetName=findViewById(R.id.tv_get_name);
        tvGetTel=findViewById(R.id.tv_get_tel);
        llGet=findViewById(R.id.ll_get);
        tvGetAddress=findViewById(R.id.tv_get_address);
        viewCustomerDot=findViewById(R.id.view_customer_dot);
        tvCustomerName=findViewById(R.id.tv_customer_name);
        tvCustomerTel=findViewById(R.id.tv_customer_tel);
        llCustomer=findViewById(R.id.ll_customer);
        tvCustomerAddress=findViewById(R.id.tv_customer_address);
        tvCreateTime=findViewById(R.id.tv_create_time);
        tvMoney=findViewById(R.id.tv_money);
        tvDesc=findViewById(R.id.tv_desc);
        llComment=findViewById(R.id.ll_comment);
        tvComment=findViewById(R.id.tv_comment);
        btnAppeal=findViewById(R.id.btn_appeal);

        // Both phone labels dial the numbers held in rewardPunishLog, not the text shown on
        // screen.
        tvCustomerTel.setOnClickListener(this);
        tvGetTel.setOnClickListener(this);

        tvTitle.setText("惩罚详情");
    }

    @Override
    protected void initVariables() {
        log_id=getIntent().getStringExtra("log_id");
    }

    @Override
    protected void fetchData() {
        getLog();
    }

    public void getLog() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_LOG)
                .headers(CommonUtils.getHeader())
                .addParams("log_id",log_id)
                .tag(RewardPunishDetailActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int i) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code")!=200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The content area is made visible only on a 200 response.
                            llContent.setVisibility(View.VISIBLE);
                            // The data field is read as a string and parsed into a
                            // RewardPunishLog.
                            rewardPunishLog = JSON.parseObject(response.getString("data"), RewardPunishLog.class);
                            loadLog();
                        }
                    }
                });
    }

    private void loadLog() {
        // When show_order is "1", the trade number and order block are shown and the comment is
        // hidden. Any other value does the opposite and shows the comment text.
        if(rewardPunishLog.getShow_order().equals("1")){
            llTradeNo.setVisibility(View.VISIBLE);
            tvTradeNo.setText(rewardPunishLog.getTrade_no());
            clOrderInfo.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        }else{
            llTradeNo.setVisibility(View.GONE);
            clOrderInfo.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            tvComment.setText(rewardPunishLog.getComment());
        }

        // Empty names and addresses show "-", while empty phone numbers show as blank.
        tvGetName.setText(TextUtils.isEmpty(rewardPunishLog.getGet_name()) ? "-" : rewardPunishLog.getGet_name());
        tvGetTel.setText(TextUtils.isEmpty(rewardPunishLog.getGet_tel()) ? "" : rewardPunishLog.getGet_tel());
        tvGetAddress.setText(TextUtils.isEmpty(rewardPunishLog.getGet_address()) ? "-" : rewardPunishLog.getGet_address());
        tvCustomerName.setText(TextUtils.isEmpty(rewardPunishLog.getCustomer_name()) ? "-" : rewardPunishLog.getCustomer_name());
        tvCustomerTel.setText(TextUtils.isEmpty(rewardPunishLog.getCustomer_tel()) ? "" : rewardPunishLog.getCustomer_tel());
        tvCustomerAddress.setText(TextUtils.isEmpty(rewardPunishLog.getCustomer_address()) ? "-" : rewardPunishLog.getCustomer_address());
        tvCreateTime.setText(rewardPunishLog.getCreate_time());
        tvMoney.setText(rewardPunishLog.getMoney());
        tvDesc.setText(rewardPunishLog.getDesc());
        // The listener is attached on every load, and the button's visibility is decided just
        // below.
        btnAppeal.setOnClickListener(v -> appeal());
        // "1" shows the button and "0" hides it. Any other value leaves the visibility as it was.
        if(rewardPunishLog.getCan_appeal().equals("1")){
            btnAppeal.setVisibility(View.VISIBLE);
        }else if(rewardPunishLog.getCan_appeal().equals("0")){
            btnAppeal.setVisibility(View.GONE);
        }
    }

    public void appeal() {
        Intent intent = new Intent(RewardPunishDetailActivity.this, AppealPunishActivity.class);
        // The whole loaded entry is passed to the appeal screen as the "log" extra.
        intent.putExtra("log",rewardPunishLog);
        startActivity(intent);
    }

    /**
     * Runs on the main thread. Only the "AppealSubmit" action closes this screen, so it is gone
     * once an appeal has been submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appealSubmit(MessageEvent event){
        if("AppealSubmit".equals(event.action)){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_get_tel:
                // Dials using the number from the loaded entry through CommonUtils.call.
                CommonUtils.call(this,rewardPunishLog.getGet_tel());
                break;
            case R.id.tv_customer_tel:
                CommonUtils.call(this,rewardPunishLog.getCustomer_tel());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
