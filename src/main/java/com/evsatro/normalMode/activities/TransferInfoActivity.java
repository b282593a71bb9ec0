/*
 * Parses the transfer settings from an intent extra once, in initVariables, and fills two text
 * views. The notice view gets a fallback text when the notice is absent, and the fee view gets a
 * line built by feeText. initView must run first because it looks up the two views that
 * initVariables writes to. Nothing is fetched from the network.
 */
package com.evsatro.normalMode.activities;

import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

import java.math.BigDecimal;

/**
 * 转单须知: the team's transfer notice and whether a transfer costs a fee, from the "transferData"
 * extra (the transfer settings the order detail fetched: transfer_notice, open_transfer_fee,
 * min_transfer_fee, max_transfer_fee).
 */
public class TransferInfoActivity extends BaseActivity {

    private TextView tvNotice;
    private TextView tvFee;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_transfer_info);
        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("转单须知");
        tvNotice = findViewById(R.id.tv_notice);
        tvFee = findViewById(R.id.tv_fee);
    }

    @Override
    protected void initVariables() {
        String transferData = getIntent().getStringExtra("transferData");
        // A missing or empty extra becomes an empty object, so every lookup below returns null or
        // 0 and the screen shows 暂无转单须知 and 转单无需支付转单费.
        JSONObject data = transferData == null || transferData.isEmpty() ? new JSONObject() : JSON.parseObject(transferData);
        String notice = data.getString("transfer_notice");
        tvNotice.setText(notice == null || notice.isEmpty() ? "暂无转单须知" : notice);
        tvFee.setText(feeText(data));
    }

    /**
     * "转单需支付转单费，金额1～5元" when the team charges a fee; the bounds that are not set are left out.
     */
    private String feeText(JSONObject data) {
        // getIntValue gives 0 for a missing key, so only an explicit 1 switches the fee on; 0, 2
        // or an absent key all mean no fee.
        if (data.getIntValue("open_transfer_fee") != 1) {
            return "转单无需支付转单费";
        }
        BigDecimal min = data.getBigDecimal("min_transfer_fee");
        BigDecimal max = data.getBigDecimal("max_transfer_fee");
        String text = "转单需支付转单费";
        // Example: min 2 with no max gives 转单需支付转单费，最低2元; with neither bound the text stays
        // 转单需支付转单费.
        if (min != null && max != null) {
            // toPlainString keeps a value such as 1E+1 from printing in exponent form; it prints
            // 10.
            text += "，金额" + min.toPlainString() + "～" + max.toPlainString() + "元";
        } else if (min != null) {
            text += "，最低" + min.toPlainString() + "元";
        } else if (max != null) {
            text += "，最高" + max.toPlainString() + "元";
        }
        return text;
    }

    @Override
    protected void fetchData() {
    }
}
