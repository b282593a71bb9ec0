/*
 * Shows one scanned order handed over in the launching intent and lets the courier act on it
 * according to its status. initVariables reads the serialized CenterOrder under "order", and
 * fetchData relies on that field to fill the text views and to bind the single button. Status "1"
 * posts a receive request and status "2" posts a delivery-confirmation request. Both requests show
 * a progress dialog and report failures in an alert; on a code of 200 they post EventBus messages
 * so other screens can refresh, then close this screen.
 */
package com.evsatro.center.activity;

import android.app.AlertDialog;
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
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ScanResultWithInfoActivity extends BaseActivity implements View.OnClickListener {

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
     * Set once from the intent; getSerializableExtra returns null when "order" is absent, and
     * fetchData and the phone click would then throw a NullPointerException.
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

        tvTitle.setText("校园配送收单");
    }

    @Override
    protected void initVariables() {
        // The extra must hold a CenterOrder, otherwise the cast throws ClassCastException.
        order = (CenterOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void fetchData() {
        tvMerchantName.setText(order.getMerchant_name());
        // The mark is prefixed with "#", so a mark of 12 shows as "#12".
        tvOrderMark.setText("#" + order.getOrder_mark());
        tvOrderFrom.setText(order.getOrder_from());
        tvOrderNo.setText(order.getOrder_no());
        tvTel.setText(order.getCustomer_tel());
        tvCustomerAddress.setText(order.getCustomer_address());
        tvUpdateTime.setText(order.getUpdate_time());

        // A String switch throws NullPointerException on a null status; any value other than "1"
        // or "2" leaves tvStatus and the button with their layout text and no click action.
        switch (order.getOrder_status()) {
            case "1":
                // The label names what tvUpdateTime shows: the order time for a new order, the
                // receive time for a received one.
                tvStatus.setText("下单时间");
                button.setText("立即收单");
                button.setOnClickListener(view -> {
                    createOrder(order);
                });
                break;
            case "2":
                tvStatus.setText("收单时间");
                button.setText("确认送达顾客");
                button.setOnClickListener(view -> {
                    sendOrder(order);
                });
                break;
        }
    }

    /**
     * The receive call sends master_order_id, while sendOrder sends the order's own id; the tag
     * groups requests from this screen under the class object.
     */
    private void createOrder(CenterOrder order) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.CREATE_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultWithInfoActivity.class)
                .addParams("master_order_id", order.getMaster_order_id())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(ScanResultWithInfoActivity.this)
                                .setMessage("网络异常")
                                .setPositiveButton("确认", (di, i) -> di.dismiss())
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        // A null body is reported the same way as a transport error in onError.
                        if (response == null) {
                            new AlertDialog.Builder(ScanResultWithInfoActivity.this)
                                    .setMessage("网络异常")
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                            return;
                        }
                        // fastjson's getIntValue returns 0 for a missing code, so a reply without
                        // "code" takes the else branch and shows the server message.
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.centerToast("收单成功");
                            // Both events go out before finish(), so listeners refresh while this
                            // screen closes; on failure the screen stays open and the button can
                            // be pressed again.
                            EventBus.getDefault().post(new MessageEvent("inputCodeGetOrder"));
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                            finish();
                        } else {
                            new AlertDialog.Builder(ScanResultWithInfoActivity.this)
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                        }
                    }
                });
    }

    /**
     * Delivery confirmation follows the same request, alert and event pattern as createOrder.
     */
    private void sendOrder(CenterOrder order) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.FINISH_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultWithInfoActivity.class)
                .addParams("order_id", order.getId())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(ScanResultWithInfoActivity.this)
                                .setMessage("网络异常")
                                .setPositiveButton("确认", (di, i) -> di.dismiss())
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            new AlertDialog.Builder(ScanResultWithInfoActivity.this)
                                    .setMessage("网络异常")
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                            return;
                        }
                        if (response.getIntValue("code") == 200) {
                            // Only delivery posts "insure", and it is posted ahead of the toast
                            // and the two refresh events.
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            CommonUtils.centerToast("送达成功");
                            EventBus.getDefault().post(new MessageEvent("inputCodeGetOrder"));
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                            finish();
                        } else {
                            new AlertDialog.Builder(ScanResultWithInfoActivity.this)
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the phone number route here; the action button uses the lambdas
        // bound in fetchData.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_tel:
                // Dials the customer number stored on the order, not the text currently shown in
                // tvTel.
                CommonUtils.call(this, order.getCustomer_tel());
                break;
        }
    }
}
