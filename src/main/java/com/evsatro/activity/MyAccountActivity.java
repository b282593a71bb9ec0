/*
 * Menu screen with a back button and seven rows, each opening a separate activity. initView
 * registers the activity itself as the click listener on all eight views, and onClick dispatches
 * on the view id. No data is loaded here.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    /**
     * The rows are clickable containers, and their targets are chosen only in onClick.
     */
    private LinearLayout llSendStatistics;
    private LinearLayout llAccountBalance;
    private LinearLayout llPayrollRecord;
    private LinearLayout llReceiptPayment;
    private LinearLayout llMargin;
    private LinearLayout llRewardPunish;
    private LinearLayout llMyAppeal;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_account);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        llSendStatistics = findViewById(R.id.ll_send_statistics);
        llSendStatistics.setOnClickListener(this);
        llAccountBalance = findViewById(R.id.ll_account_balance);
        llAccountBalance.setOnClickListener(this);
        llPayrollRecord = findViewById(R.id.ll_payroll_record);
        llPayrollRecord.setOnClickListener(this);
        llReceiptPayment = findViewById(R.id.ll_receipt_payment);
        llReceiptPayment.setOnClickListener(this);
        llMargin = findViewById(R.id.ll_margin);
        llMargin.setOnClickListener(this);
        llRewardPunish = findViewById(R.id.ll_reward_punish);
        llRewardPunish.setOnClickListener(this);
        llMyAppeal = findViewById(R.id.ll_my_appeal);
        llMyAppeal.setOnClickListener(this);

        tvTitle.setText("我的账户");
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        // Each row case starts a new activity with no extras on top of this one, so returning from
        // it comes back here. The back case finishes this screen instead. An id without a case is
        // ignored. The cases are in a different order from the rows bound in initView, so check by
        // id when adding a row: a new row needs both a setOnClickListener call and a case here.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_account_balance:
                startActivity(new Intent(this, AccountBalanceActivity.class));
                break;
            case R.id.ll_margin:
                startActivity(new Intent(this, DepositActivity.class));
                break;
            case R.id.ll_my_appeal:
                startActivity(new Intent(this, MyAppealActivity.class));
                break;
            case R.id.ll_payroll_record:
                startActivity(new Intent(this, XinZhiJieSuanActivity.class));
                break;
            case R.id.ll_receipt_payment:
                startActivity(new Intent(this, ReceiptPaymentActivity.class));
                break;
            case R.id.ll_reward_punish:
                startActivity(new Intent(this, RewardPunishCenterActivity.class));
                break;
            case R.id.ll_send_statistics:
                startActivity(new Intent(this, SendStatisticsActivity.class));
                break;
        }
    }
}
