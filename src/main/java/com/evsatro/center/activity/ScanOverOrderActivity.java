/*
 * Shows a scanned order passed in the intent and lets the user confirm that the customer collected
 * it. The views are filled from the CenterOrder object without any request, and only the confirm
 * button calls the server. One click listener handles the back button, the confirm button and the
 * phone number. On success the screen closes, and on failure it stays open so the user can try
 * again.
 */
package com.evsatro.center.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * The activity implements View.OnClickListener itself, and onClick picks the action from the
 * clicked view's id.
 */
public class ScanOverOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvMerchantName;
    private TextView tvOrderFrom;
    private LinearLayout llOrderFrom;
    private TextView tvOrderMark;
    private LinearLayout llOrderMark;
    private TextView tvOrderNo;
    private LinearLayout llOrderNo;
    private TextView tvTel;
    private LinearLayout llTel;
    private TextView tvCustomerAddress;
    private LinearLayout llCustomerAddress;
    private TextView tvStatus;
    private TextView tvUpdateTime;
    private Button button;

    /**
     * Read from the serializable "order" extra; fetchData, the confirm request and the dial action
     * all read it, so it has to be present when the activity starts.
     */
    private CenterOrder order;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_scan_result_with_info);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvMerchantName = findViewById(R.id.tv_merchant_name);
        tvOrderFrom = findViewById(R.id.tv_order_from);
        llOrderFrom = findViewById(R.id.ll_order_from);
        tvOrderMark = findViewById(R.id.tv_order_mark);
        llOrderMark = findViewById(R.id.ll_order_mark);
        tvOrderNo = findViewById(R.id.tv_order_no);
        llOrderNo = findViewById(R.id.ll_order_no);
        tvTel = findViewById(R.id.tv_tel);
        tvTel.setOnClickListener(this);
        llTel = findViewById(R.id.ll_tel);
        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        llCustomerAddress = findViewById(R.id.ll_customer_address);
        tvStatus = findViewById(R.id.tv_status);
        tvUpdateTime = findViewById(R.id.tv_update_time);
        button = findViewById(R.id.button);
        button.setOnClickListener(this);

        tvTitle.setText("校园配送收单");
    }

    @Override
    protected void initVariables() {
        order = (CenterOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void fetchData() {
        // Every value comes from the order passed in the intent; no row is hidden here, so empty
        // fields show as blank rows.
        tvMerchantName.setText(order.getMerchant_name());
        // The order mark gets a leading '#', as on the detail screen.
        tvOrderMark.setText("#"+order.getOrder_mark());
        tvOrderFrom.setText(order.getOrder_from());
        tvOrderNo.setText(order.getOrder_no());
        tvTel.setText(order.getCustomer_tel());
        tvCustomerAddress.setText(order.getCustomer_address());
        tvUpdateTime.setText(order.getUpdate_time());

        // The status label is always the received-time caption here, whatever the order's status
        // is.
        tvStatus.setText("收单时间");
        button.setText("确认顾客自提");
    }

    /**
     * Posts the order's id to the scan-over endpoint with the common headers; the button can be
     * pressed again while a request is still running.
     */
    private void scanOverOrder () {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.SCAN_OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("id", order.getId())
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
                        // A code other than 200 shows the server's message and keeps the screen
                        // open so the user can retry.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("顾客自提成功");
                            // The activity closes only after the server confirms the pickup.
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // These three ids are the only views given this listener in initView; clicks from any
        // other id do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.button:
                scanOverOrder();
                break;
            case R.id.tv_tel:
                // Dials the phone number stored in the order rather than the text shown on screen.
                CommonUtils.call(this, order.getCustomer_tel());
                break;
        }
    }
}
