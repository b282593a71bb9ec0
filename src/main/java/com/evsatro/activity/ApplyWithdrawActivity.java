/*
 * Lets the user request a cash withdrawal. An empty "courier_withdraw_type" extra means the team
 * has not enabled it, and input is then locked. Otherwise the screen loads the account, available
 * balance and minimum amount through doHttp with flag GET_CONFIG. Results return in onHttpRequest
 * and are dispatched by flag. The text watcher enables the confirm button only for an amount
 * between the minimum and the balance, and confirming posts "money" with flag WITHDRAW_CASH.
 * Requests are tagged with this class and cancelled in onDestroy.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class ApplyWithdrawActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvStartMoney, tvOverstep;
    private MaterialEditText etWithdraw;
    private TextView tvAll;
    private TextView tvBalance;
    private TextView tvAccount;
    private Button btnConfirm;
    private TextView tvTips;

    private String withdraw_type;
    /**
     * Request flags passed to doHttp and handed back to onHttpRequest to tell the two responses
     * apart.
     */
    private final int GET_CONFIG = 1;
    private final int WITHDRAW_CASH = 2;
    /**
     * Available balance from the config response, used as the upper bound on the amount.
     */
    private double withdraw = 0.00;
    private String courier_withdraw_type = "";
    /**
     * Minimum withdrawal from the config response, used as the lower bound on the amount.
     */
    private double withdraw_money = 0.00;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_withdraw);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvAccount = findViewById(R.id.tv_account);
        etWithdraw = findViewById(R.id.et_withdraw);
        tvBalance = findViewById(R.id.tv_balance);
        tvAll = findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        tvStartMoney = findViewById(R.id.tv_start_money);
        tvOverstep = findViewById(R.id.tv_overstep);
        btnConfirm = findViewById(R.id.btn_confirm);
        tvTips = findViewById(R.id.tv_tips);
        btnConfirm.setOnClickListener(this);

        tvTitle.setText("申请提现");

        etWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    tvOverstep.setVisibility(View.GONE);
                    btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                    btnConfirm.setClickable(false);
                } else {
                    double inputWithdraw = 0.00;
                    // Text that fails to parse leaves inputWithdraw at 0.00, which disables the
                    // button below.
                    try {
                        inputWithdraw = Double.parseDouble(editable.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // For example, with a balance of 100 and a minimum of 10: 0 disables the
                    // button, 150 shows the over-limit notice, 5 disables the button silently, and
                    // 50 enables it. Before the config loads, both bounds are 0, so any positive
                    // amount is over the limit.
                    if (inputWithdraw == 0.00) {
                        tvOverstep.setVisibility(View.GONE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                        btnConfirm.setClickable(false);
                    } else if (inputWithdraw > withdraw) {
                        tvOverstep.setVisibility(View.VISIBLE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                        btnConfirm.setClickable(false);
                    } else if (inputWithdraw < withdraw_money) {
                        tvOverstep.setVisibility(View.GONE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                        btnConfirm.setClickable(false);
                    } else {
                        tvOverstep.setVisibility(View.GONE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_main));
                        btnConfirm.setClickable(true);
                    }
                }
            }
        });

        // Disabled until the watcher sees a valid amount.
        btnConfirm.setClickable(false);
        // The team name fills both %s placeholders.
        tvTips.setText(String.format("1. 仅支持提现至本人名下正常使用且绑定成功的收款账户\n2. 申请提现之后，由配送团队【%s】" +
                "审核通过后将配送员提现金额打款至提现账户\n3. 提现申请后，如长时间未审核或存在资金到账问题，请联系团队【%s】"
                , GlobalVariables.INSTANCE.getUser().getTeam().getTeam_name(), GlobalVariables.INSTANCE.getUser().getTeam().getTeam_name()));
    }

    @Override
    protected void initVariables() {
        withdraw_type = getIntent().getStringExtra("withdraw_type");
        courier_withdraw_type = getIntent().getStringExtra("courier_withdraw_type");
    }

    @Override
    protected void fetchData() {
        // An empty type stops the config request and blocks typing and the "all" shortcut.
        if (courier_withdraw_type.equals("")) {
            CommonUtils.toast("团队未开启配送员自主提现");
            etWithdraw.setFocusable(false);
            tvAll.setClickable(false);
        } else {
            showProgressDialog();
            doHttp(GET_CONFIG, HttpMethod.GET, UrlConstants.GET_CONFIG, null, ApplyWithdrawActivity.class);
        }
    }

    @Override
    protected void onHttpRequest(int flag, JSONObject res) {
        dismissProgressDialog();
        // Undoes the setClickable(false) in withdraw(), whatever the response turns out to be.
        if (flag == WITHDRAW_CASH) {
            btnConfirm.setClickable(true);
        }
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (res.getIntValue("code") != 200) {
            // Code 204 for the config request leads to a dialog. "Go to settings" opens
            // WithdrawSettingActivity with the same type, and every way out of the dialog finishes
            // this screen.
            if (res.getIntValue("code") == 204 && flag == GET_CONFIG) {
                new AlertDialog.Builder(ApplyWithdrawActivity.this)
                        .setMessage(res.getString("message"))
                        .setPositiveButton("前往设置", (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(ApplyWithdrawActivity.this, WithdrawSettingActivity.class);
                            intent.putExtra("courier_withdraw_type", courier_withdraw_type);
                            startActivity(intent);
                            finish();
                        })
                        .setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .setOnCancelListener(dialogInterface -> {
                            finish();
                        })
                        .show();
            } else {
                CommonUtils.toast(res.getString("message"));
            }
            return;
        }

        switch (flag) {
            case GET_CONFIG:
                // "data" is read as a string and then parsed into its own object.
                JSONObject data = JSON.parseObject(res.getString("data"));
                tvAccount.setText(data.getString("account"));
                withdraw = data.getDoubleValue("withdraw");
                tvBalance.setText("可提现金额￥" + CommonUtils.subZeroAndDot(String.valueOf(withdraw)));
                withdraw_money = data.getDoubleValue("withdraw_money");
                tvStartMoney.setText("起提金额￥" + CommonUtils.subZeroAndDot(String.valueOf(withdraw_money)));
                break;
            case WITHDRAW_CASH:
                CommonUtils.toast("提现成功");
                finish();
                break;
        }
    }

    private void withdraw() {
        String withdrawStr = etWithdraw.getText().toString().trim();
        HashMap<String, String> param = new HashMap<>();
        param.put("money", withdrawStr);
        // Blocks repeat taps until onHttpRequest handles the response.
        btnConfirm.setClickable(false);
        showProgressDialog();
        doHttp(WITHDRAW_CASH, HttpMethod.POST, UrlConstants.WITHDRAW_CASH, param, ApplyWithdrawActivity.class);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_all) {
            // Fills the field with the full balance, which runs the watcher and can enable the
            // confirm button.
            etWithdraw.setText(CommonUtils.subZeroAndDot(String.valueOf(withdraw)));
        } else if (id == R.id.btn_confirm) {
            withdraw();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class, the tag passed to doHttp, so their callbacks do
        // not reach a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(ApplyWithdrawActivity.class);
    }
}
