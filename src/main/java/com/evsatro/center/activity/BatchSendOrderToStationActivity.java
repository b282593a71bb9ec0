/*
 * Lets the user send a batch of orders to one chosen station. initVariables reads the order ids
 * from the Intent. fetchData loads every site, refills the stations list and builds a
 * single-select tag adapter over it. Selecting a tag stores selectedStation and shows the cancel
 * and confirm controls. Cancelling clears the selection and hides those controls. confirm posts
 * the comma-joined ids with the chosen site_id, then reports the success and failure counts, posts
 * a refresh event and finishes.
 */
package com.evsatro.center.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterStation;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BatchSendOrderToStationActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvCancel;
    private TagFlowLayout flowLayout;
    private Button btnConfirm;
    /**
     * Built only after the station list arrives, so it is null until getAllStation succeeds.
     */
    private TagAdapter tagAdapter;
    private List<CenterStation> stations = new ArrayList<>();
    /**
     * Null means no station is chosen, and checkSelectState ties the visibility of cancel and
     * confirm to this value.
     */
    private CenterStation selectedStation;
    private ArrayList<String> orderIds = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_send_order_to_station);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        flowLayout = findViewById(R.id.flow_layout);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        tvTitle.setText("选择站点");
    }

    @Override
    protected void initVariables() {
        // Takes the ids under the "orderIds" key. confirm joins them, so the caller must supply
        // the list.
        orderIds = getIntent().getStringArrayListExtra("orderIds");
    }

    @Override
    protected void fetchData() {
        getAllStation();
    }

    private void getAllStation() {
        showProgressDialog();
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_ALL_SITE)
                .headers(CommonUtils.getHeader())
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
                        // Any code other than 200 shows the server's message, and the previous
                        // station list and adapter stay as they were.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // Clearing first makes a repeated load replace the list rather than
                            // append to it.
                            stations.clear();
                            stations.addAll(JSON.parseArray(response.getString("data"), CenterStation.class));
                            // A new adapter is created on every successful load rather than
                            // notifying an existing one.
                            setStations();
                        }
                    }
                });
    }

    private void setStations() {
        tagAdapter = new TagAdapter<CenterStation>(stations) {
            @Override
            public View getView(FlowLayout parent, int position, CenterStation station) {
                // Each tag is a tv_tag TextView showing the site name, inflated against flowLayout
                // without attaching it, so it gets the parent's layout params.
                TextView tvTag = (TextView) LayoutInflater.from(BatchSendOrderToStationActivity.this).inflate(R.layout.tv_tag, flowLayout, false);
                tvTag.setText(station.getSite_name());
                return tvTag;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The tag position indexes straight into stations, because the adapter was built
                // over that list.
                selectedStation = stations.get(position);
                checkSelectState();
            }
        };
        // A maximum of one selection keeps selectedStation as the only choice that confirm sends.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * Cancel and confirm are shown only while a station is chosen. This guards confirm, which
     * dereferences selectedStation.
     */
    private void checkSelectState() {
        if (selectedStation == null) {
            tvCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends order_ids as a comma-joined string, for example "a1,b2", together with the chosen
     * station's site_id.
     */
    private void confirm() {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_ORDERS_TO_SITE)
                .headers(CommonUtils.getHeader())
                .addParams("order_ids", Joiner.on(",").join(orderIds))
                .addParams("site_id", selectedStation.getSite_id())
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
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The data object carries success_num and fail_num. With 3 and 1 the
                            // toast reads the success text with 3, a line break, then the failure
                            // text with 1.
                            JSONObject jsonObject = response.getJSONObject("data");
                            CommonUtils.toast("转出成功" + jsonObject.getString("success_num") + "单\n转出失败" + jsonObject.getString("fail_num") + "单");
                            // Only the refresh event is posted here. The screen finishes on any
                            // 200 code, even if some orders failed.
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Passes no positions to the adapter, then clears selectedStation so the buttons
                // hide again.
                tagAdapter.setSelectedList();
                selectedStation = null;
                checkSelectState();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }
}
