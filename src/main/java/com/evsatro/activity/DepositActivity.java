/*
 * Shows the courier's deposit status and lets them start paying it. Each time the screen resumes,
 * it fetches the paid amount, whether a deposit is required, and the configured amount, then picks
 * one of three displays. The configured amount is kept in a field for pay(). Paying first checks
 * the team's payment_type, then opens a confirmation popup whose callback launches
 * PayOnlineActivity with that amount. Two rows open the protocol and record screens, and pending
 * requests under this class tag are cancelled on destroy.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.pop.PaymentBailPop;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public class DepositActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvDeposit;
    private Button btnPay;
    private LinearLayout llProtocol;
    private LinearLayout llRecord;
    private TextView tvTips;
    /**
     * Configured deposit amount from the last successful fetch; it stays empty until the first
     * successful response.
     */
    private String deposit = "";

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_deposit);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .transparentBar()
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDeposit = (TextView) findViewById(R.id.tv_deposit);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        btnPay = (Button) findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
        llProtocol = (LinearLayout) findViewById(R.id.ll_protocol);
        llProtocol.setOnClickListener(this);
        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        llRecord.setOnClickListener(this);

        // The title comes from the user's deposit_name, which also prefixes each tips text set in
        // getDeposit.
        tvTitle.setText(GlobalVariables.INSTANCE.getUser().getDeposit_name());
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Fetching here rather than in fetchData refreshes the figures every time the screen comes
     * back to the front, for example after returning from PayOnlineActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDeposit();
    }

    private void getDeposit() {
        // The dialog opened here is dismissed as the first step of both onError and onResponse.
        showProgressDialog();
        GetBuilder builder = OkHttpUtils
                .get()
                .url(UrlConstants.GET_DEPOSIT)
                .headers(CommonUtils.getHeader());
        builder.tag(DepositActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            JSONObject jsonObject = response.getJSONObject("data");
                            int paid_deposit = jsonObject.getIntValue("paid_deposit");     // 已缴保证金
                            int open_deposit = jsonObject.getIntValue("open_deposit");     // 接订单时是否需要缴纳
                            deposit = jsonObject.getString("deposit");           // 配置的需要缴纳金额

                            // A paid amount takes priority over the requirement: with paid_deposit
                            // 50, the screen shows 50 and hides the pay button even if
                            // open_deposit is 1. Only when nothing is paid does open_deposit 1
                            // show the configured amount and the button; otherwise the screen
                            // shows "0" and no button.
                            if (paid_deposit > 0) {
                                tvDeposit.setText(String.valueOf(paid_deposit));
                                tvTips.setText("我的" + GlobalVariables.INSTANCE.getUser().getDeposit_name() + "（元）");
                                btnPay.setVisibility(View.GONE);
                            } else if (open_deposit == 1) {
                                tvDeposit.setText(deposit);
                                tvTips.setText("请先缴纳" + GlobalVariables.INSTANCE.getUser().getDeposit_name() + "，才可开启接单");
                                btnPay.setVisibility(View.VISIBLE);
                            } else {
                                tvDeposit.setText("0");
                                tvTips.setText("无需缴纳" + GlobalVariables.INSTANCE.getUser().getDeposit_name());
                                btnPay.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    public void pay() {
        String payment_type = GlobalVariables.INSTANCE.getUser().getTeam().getPayment_type();
        // A payment_type of "0" stops here with a toast and no popup.
        if (payment_type.equals("0")) {
            CommonUtils.toast("团队未开启在线支付");
            return;
        }

        // The popup gets the configured amount. Its callback opens PayOnlineActivity with the same
        // amount under the extra "money", then returns null, which a Kotlin Function0 of Unit
        // accepts from Java.
        PaymentBailPop paymentBailPop = new PaymentBailPop(this, deposit, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(DepositActivity.this, PayOnlineActivity.class);
                intent.putExtra("money", deposit);
                startActivity(intent);
                return null;
            }
        });
        paymentBailPop.show();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_protocol:
                startActivity(new Intent(this, DepositProtocolActivity.class));
                break;
            case R.id.ll_record:
                startActivity(new Intent(this, DepositRecordActivity.class));
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }


    /**
     * Cancels any request still in flight under this class tag once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(DepositActivity.class);
    }
}
