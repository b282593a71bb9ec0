/*
 * Shows five choices for the order in which a courier's delivery orders are listed, and saves the
 * chosen one on the server. When data is fetched, the current choice is read from the user held in
 * GlobalVariables, and it decides which single checkmark is visible. Tapping a row posts that
 * row's digit as courier_order. Only a response with code 200 updates the stored user value and
 * moves the checkmark, so a failed save leaves both unchanged. The digit strings "0" to "4" link
 * the rows, the click handling and both switch statements.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName CourierOrderSettingActivity
 * @Description 配送单显示顺序设置列表
 */
public class CourierOrderSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private ConstraintLayout cl2;
    private TextView tv2Title;
    private TextView tv2Sub;
    private ImageView iv2Check;
    private ConstraintLayout cl1;
    private TextView tv1Title;
    private TextView tv1Sub;
    private ImageView iv1Check;
    private ConstraintLayout cl3;
    private TextView tv3Title;
    private TextView tv3Sub;
    private ImageView iv3Check;
    private ConstraintLayout cl0;
    private TextView tv0Title;
    private TextView tv0Sub;
    private ImageView iv0Check;
    /**
     * Row 4 keeps only its container and check icon; unlike rows 0 to 3, it has no title or
     * subtitle fields.
     */
    private ConstraintLayout cl4;
    private ImageView iv4Check;


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_courier_order_setting);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        cl2 = (ConstraintLayout) findViewById(R.id.cl_2);
        tv2Title = (TextView) findViewById(R.id.tv_2_title);
        tv2Sub = (TextView) findViewById(R.id.tv_2_sub);
        iv2Check = (ImageView) findViewById(R.id.iv_2_check);
        cl1 = (ConstraintLayout) findViewById(R.id.cl_1);
        tv1Title = (TextView) findViewById(R.id.tv_1_title);
        tv1Sub = (TextView) findViewById(R.id.tv_1_sub);
        iv1Check = (ImageView) findViewById(R.id.iv_1_check);
        cl3 = (ConstraintLayout) findViewById(R.id.cl_3);
        tv3Title = (TextView) findViewById(R.id.tv_3_title);
        tv3Sub = (TextView) findViewById(R.id.tv_3_sub);
        iv3Check = (ImageView) findViewById(R.id.iv_3_check);
        cl0 = (ConstraintLayout) findViewById(R.id.cl_0);
        tv0Title = (TextView) findViewById(R.id.tv_0_title);
        tv0Sub = (TextView) findViewById(R.id.tv_0_sub);
        iv0Check = (ImageView) findViewById(R.id.iv_0_check);
        cl4 = (ConstraintLayout) findViewById(R.id.cl_4);
        iv4Check = (ImageView) findViewById(R.id.iv_4_check);


        // Every row shares this activity as its listener, and onClick tells them apart by view id.
        cl0.setOnClickListener(this);
        cl1.setOnClickListener(this);
        cl2.setOnClickListener(this);
        cl3.setOnClickListener(this);
        cl4.setOnClickListener(this);

        tvTitle.setText("我的订单显示顺序");

        btnBack.setOnClickListener(this);

    }

    @Override
    protected void fetchData() {
        loadCourierOrder();
    }

    /**
     * All five checkmarks are reset to gone before one is shown, so exactly one is visible
     * afterwards. Any value outside "0" to "4" falls to the default branch and marks row 0.
     * Example: a stored value of "3" shows only iv3Check.
     */
    private void loadCourierOrder() {
        iv0Check.setVisibility(View.GONE);
        iv1Check.setVisibility(View.GONE);
        iv2Check.setVisibility(View.GONE);
        iv3Check.setVisibility(View.GONE);
        iv4Check.setVisibility(View.GONE);

        switch (GlobalVariables.INSTANCE.getUser().getCourier_order()) {
            case "0":
                iv0Check.setVisibility(View.VISIBLE);
                break;
            case "1":
                iv1Check.setVisibility(View.VISIBLE);
                break;
            case "2":
                iv2Check.setVisibility(View.VISIBLE);
                break;
            case "3":
                iv3Check.setVisibility(View.VISIBLE);
                break;
            case "4":
                iv4Check.setVisibility(View.VISIBLE);
                break;
            default:
                iv0Check.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Posts the chosen digit as the form field courier_order, with the common request headers. The
     * progress dialog is shown in onBefore and closed in onAfter, which the okhttputils library
     * calls whatever the outcome.
     */
    private void setCourierOrder(String courier_order) {

        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(UrlConstants.SET_COURIER_CONFIG)
                .headers(CommonUtils.getHeader())
                .addParams("courier_order", courier_order);
        builder.tag(GroupOrderSettingActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null parsed body is reported the same way as a transport error.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // fastjson's getIntValue gives 0 when code is absent, so a body without a
                        // code is handled as a failure and its message is shown.
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("修改成功");
                            // The in-memory user is updated before the event is posted, so
                            // anything reading GlobalVariables after the event sees the new value.
                            GlobalVariables.INSTANCE.getUser().setCourier_order(courier_order);
                            // Broadcasts a MessageEvent carrying "getUserInfo" on the default
                            // EventBus, for whichever subscribers listen for it.
                            EventBus.getDefault().post(new MessageEvent("getUserInfo"));

                            // Uses the same reset-then-show pattern as loadCourierOrder, but
                            // driven by the value just saved rather than the stored one. The two
                            // must keep the same digit-to-row mapping.
                            iv0Check.setVisibility(View.GONE);
                            iv1Check.setVisibility(View.GONE);
                            iv2Check.setVisibility(View.GONE);
                            iv3Check.setVisibility(View.GONE);
                            iv4Check.setVisibility(View.GONE);
                            switch (courier_order) {
                                case "0":
                                    iv0Check.setVisibility(View.VISIBLE);
                                    break;
                                case "1":
                                    iv1Check.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    iv2Check.setVisibility(View.VISIBLE);
                                    break;
                                case "3":
                                    iv3Check.setVisibility(View.VISIBLE);
                                    break;
                                case "4":
                                    iv4Check.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    iv0Check.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each row sends its own digit: tapping cl_3 calls setCourierOrder("3"), and on success
        // only iv3Check stays visible. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_2:
                setCourierOrder("2");
                break;
            case R.id.cl_1:
                setCourierOrder("1");
                break;
            case R.id.cl_0:
                setCourierOrder("0");
                break;
            case R.id.cl_3:
                setCourierOrder("3");
                break;
            case R.id.cl_4:
                setCourierOrder("4");
                break;
        }
    }
}
