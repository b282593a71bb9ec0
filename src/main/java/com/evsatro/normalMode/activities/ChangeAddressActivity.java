/*
 * Lets the user mark an order as abnormal in one of two ways. They can open CorrectAddressActivity
 * to correct either the customer address ("customer") or the pickup address ("get"), forwarding
 * the order and the is_path flag. Or they can type a reason in EditExceptionDialog, which calls
 * back onConfirm to post that reason to the abnormal-reason endpoint. A successful post closes the
 * dialog, asks other screens to refresh and finishes this screen.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.event.RefreshActivityEvent;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.normalMode.views.EditExceptionDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.EventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 标记异常页
 */
public class ChangeAddressActivity extends BaseActivity implements View.OnClickListener
        , EditExceptionDialog.IEditException{

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnChangeCustomerAddress;
    private Button btnChangeGetAddress;
    private Button btnEditException;

    /**
     * Created once in initVariables and reused for every tap on the edit button.
     */
    private EditExceptionDialog editExceptionDialog;

    private Order order;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_address);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnChangeCustomerAddress = findViewById(R.id.btn_change_customer_address);
        btnChangeCustomerAddress.setOnClickListener(this);
        btnChangeGetAddress = findViewById(R.id.btn_change_get_address);
        btnChangeGetAddress.setOnClickListener(this);
        btnEditException = findViewById(R.id.btn_edit_exception);
        btnEditException.setOnClickListener(this);

        tvTitle.setText("标记异常");
    }

    @Override
    protected void initVariables() {
        // The order comes from the "order" extra. It is forwarded to the address screens and
        // supplies order_id for the reason request.
        order = (Order) getIntent().getSerializableExtra("order");

        editExceptionDialog = new EditExceptionDialog();
        // Registers this activity so the dialog's confirmation reaches onConfirm.
        editExceptionDialog.setOnExceptionListener(this);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_change_customer_address:
                Intent changeCustomerAddressIntent = new Intent(this, CorrectAddressActivity.class);
                // is_path is passed through unchanged and defaults to false when the incoming
                // intent lacks it.
                changeCustomerAddressIntent.putExtra("is_path", getIntent().getBooleanExtra("is_path", false));
                changeCustomerAddressIntent.putExtra("order", order);
                // The "flag" extra tells CorrectAddressActivity which address to correct; the
                // pickup branch below sends "get".
                changeCustomerAddressIntent.putExtra("flag", "customer");
                startActivity(changeCustomerAddressIntent);
                break;
            case R.id.btn_change_get_address:
                Intent changeGetAddressIntent = new Intent(this, CorrectAddressActivity.class);
                changeGetAddressIntent.putExtra("is_path", getIntent().getBooleanExtra("is_path", false));
                changeGetAddressIntent.putExtra("order", order);
                changeGetAddressIntent.putExtra("flag", "get");
                startActivity(changeGetAddressIntent);
                break;
            case R.id.btn_edit_exception:
                editExceptionDialog.show(getSupportFragmentManager(), "EditExceptionDialog");
                break;
            default:
                break;
        }
    }


    /**
     * Posts the typed reason as "desc" together with the order id. This method dismisses the
     * dialog only when the response code is 200.
     */
    @Override
    public void onConfirm(String reason) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.UPDATE_ABNORMAL_REASON)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", reason)
                .tag(ChangeAddressActivity.class)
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

                        // On success, refresh requests go to both the app's own bus (for
                        // OrderDetailNewActivity) and the greenrobot bus (the string key for the
                        // order-detail fragment) before the screen closes.
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("提交成功");
                            editExceptionDialog.dismiss();
                            EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                            org.greenrobot.eventbus.EventBus.getDefault().post(
                                    new MessageEvent("OrderInfoNorFragment.refreshOrderDetail")
                            );
                            finish();
                        } else {
                            // Any other code shows the server's message, and the dialog stays
                            // open.
                            CommonUtils.toast(response.getString( "message"));
                        }
                    }
                });
    }
}
