/*
 * Shows the pending orders of one merchant, passed in as the "campusMerchant" extra, and lets the
 * courier filter them by station, tick orders and post the ticked ids to collect them. Every
 * onResume and every pull-to-refresh calls getMerchantOrders(), which rebuilds three lists:
 * stations for the tag row, campusOrdersAll with every fetched order, and campusOrdersShow, the
 * filtered subset that the adapter draws. Selection lives in each order's isSelected flag. After
 * any change to a flag or to the filter, changeSelect() recounts the ticks and syncs the
 * select-all checkbox and the counter. confirm() reads only campusOrdersShow, so orders hidden by
 * the station filter are never sent.
 */
package com.evsatro.campus.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.adapters.MerchantOrderAdapter;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Station;
import com.evsatro.campus.views.MarkStationDialog;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MerchantActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IRecyclerViewItemClick, MerchantOrderAdapter.OnClickViews, MarkStationDialog.IMark {

    private CampusMerchant campusMerchant;
    private ImageButton btnBack;
    private TextView tvTitle;
    private TagFlowLayout flowLayout;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private Button btnConfirm;
    private LinearLayout llNoOrder;
    private LinearLayout llSelectAll;

    private TagAdapter tagAdapter;
    private MerchantOrderAdapter adapter;


    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    /**
     * Holds the same order objects as campusOrdersAll, so a flag set through this list is also
     * seen through campusOrdersAll.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    /**
     * Stations for the tag row; after a fetch that returns at least one station, index 0 is the
     * added "all" entry with id "-1".
     */
    private List<Station> stations = new ArrayList<>();

    /**
     * Mirrors the checkbox state as last set by changeSelect(); the select-all row uses it to
     * choose between ticking and clearing.
     */
    private boolean isSelectAll = false;
    /**
     * 1 while every eligible shown order is ticked, 0 otherwise; it only has meaning after
     * changeSelect(), which resets it to 1 at the start of each recount.
     */
    private int allSelect = 1;

    /**
     * Kept so onMarkSuccessfully() can dismiss the dialog that onMarkStation() opened.
     */
    private MarkStationDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        flowLayout = findViewById(R.id.flow_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        cbAllSelect = findViewById(R.id.cb_all_select);
        tvNum = findViewById(R.id.tv_num);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        llNoOrder = findViewById(R.id.ll_no_order);
        llNoOrder.setOnClickListener(view -> onRefresh());
        llSelectAll = findViewById(R.id.ll_select_all);
        llSelectAll.setOnClickListener(view -> {
            // Only orders with a non-empty kep name and an abnormal status other than "1" get
            // ticked. changeSelect() uses the same test, so after this branch the checkbox turns
            // on. Clearing, by contrast, resets every shown order.
            if (!isSelectAll){
                for (CampusOrder campusOrder : campusOrdersShow){
                    if (campusOrder.getKep() != null && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                        if (!campusOrder.getAbnormal_status().equals("1")){
                            campusOrder.setIsSelected(1);
                        }
                    }
                }
            }else {
                for (CampusOrder campusOrder : campusOrdersShow){
                    campusOrder.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // Required: getMerchantOrders() reads its id for the request and the title below reads its
        // name.
        campusMerchant = getIntent().getParcelableExtra("campusMerchant");
        adapter = new MerchantOrderAdapter(campusOrdersShow);
        adapter.setIRecyclerViewItemClick(this);
        adapter.setClickViewsListener(this);
        mRecyclerView.setAdapter(adapter);
        tagAdapter = new TagAdapter<Station>(stations) {
            @Override
            public View getView(FlowLayout parent, int position, Station station) {
                TextView tv = (TextView) LayoutInflater.from(MerchantActivity.this)
                        .inflate(R.layout.tv_selector, flowLayout, false);
                tv.setText(station.getStation_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                String station_id = stations.get(position).getStation_id();
                // Rebuilds the shown list from campusOrdersAll for the tapped station, then clears
                // the ticks on the new subset so that a station switch starts with nothing
                // selected.
                campusOrdersShow.clear();
                // "-1" is the "all stations" entry prepended to the list
                if (station_id.equals("-1")){
                    campusOrdersShow.addAll(campusOrdersAll);
                }else {
                    for (CampusOrder campusOrder : campusOrdersAll){
                        if (campusOrder.getStation_id().equals(station_id)){
                            campusOrdersShow.add(campusOrder);
                        }
                    }
                }
                for (CampusOrder campusOrder : campusOrdersShow){
                    campusOrder.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // Single-choice tags: only one station filter can be active at a time.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
        tvTitle.setText(campusMerchant.getMerchant_name());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the screen comes back to the front, for
        // example after the detail screen, and fetchData() is left empty because loading happens
        // here.
        onRefresh();
    }

    @Override
    protected void fetchData() {

    }

    private void getMerchantOrders() {
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_MERCHANT_ORDERS)
                .headers(CommonUtils.getHeader())
                .addParams("merchant_id", campusMerchant.getMerchant_id())
                .tag(MerchantActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks stop the refresh spinner that onRefresh() started.
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        mRefreshLayout.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The "data" object carries two arrays, "stations" and "orders"; both
                            // are parsed into fresh objects that replace the old list contents.
                            JSONObject jsonObject = response.getJSONObject("data");
                            stations.clear();
                            stations.addAll(JSON.parseArray(jsonObject.getString("stations"), Station.class));
                            // The "all" entry is added only when the server sent stations, and it
                            // is then selected so the tag row matches campusOrdersShow, which is
                            // reset to every order below. With no stations, the tag row stays
                            // empty.
                            if (stations.size() > 0){
                                stations.add(0,new Station("-1","全部"));
                                tagAdapter.notifyDataChanged();
                                tagAdapter.setSelectedList(0);
                            }else {
                                tagAdapter.notifyDataChanged();
                            }
                            campusOrdersAll.clear();
                            campusOrdersShow.clear();
                            campusOrdersAll.addAll(JSON.parseArray(jsonObject.getString("orders"), CampusOrder.class));
                            campusOrdersShow.addAll(campusOrdersAll);
                            adapter.notifyDataSetChanged();
                            if (campusOrdersAll.size() == 0){
                                // The empty-state view is shown here, and tapping it retries
                                // through onRefresh().
                                llNoOrder.setVisibility(View.VISIBLE);
                            }else {
                                llNoOrder.setVisibility(View.GONE);
                            }
                            changeSelect();
                        }
                    }
                });
    }
    /**
     * Counts the ticked orders among the eligible ones in campusOrdersShow, meaning those whose
     * abnormal status is not "1" and whose kep name is non-empty. Ineligible orders neither count
     * nor block select-all. The box is checked only when no eligible order is unticked and at
     * least one is ticked. Example: three shown orders, two eligible and ticked, one abnormal:
     * count is 2, allSelect stays 1, the box is checked and the counter reads 2. With orders shown
     * but none eligible, count is 0 and the box stays off.
     */
    private void changeSelect(){
        int count = 0;
        allSelect = 1;
        for (CampusOrder campusOrder : campusOrdersShow){
            if (!campusOrder.getAbnormal_status().equals("1")){
                if (campusOrder.getKep() != null && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())){
                    if (campusOrder.getIsSelected() == 1){
                        count++;
                    }else {
                        allSelect=0;
                    }
                }
            }
        }
        // An empty shown list never enters the loop, so this forces allSelect off explicitly.
        if (campusOrdersShow.size() == 0){
            allSelect = 0;
        }
        if (allSelect == 0 || count == 0){
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        }else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        tvNum.setText("（已勾选：" + String.valueOf(count) + "单）");
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen for the shown order at this position; coming back triggers
        // onResume() and a reload.
        Intent intent = new Intent(this,OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }
    @Override
    public void onMarkStation(int position) {
        Bundle bundle = new Bundle();
        // The dialog receives only the order id and reports back through onMarkSuccessfully().
        bundle.putString("order_id", campusOrdersShow.get(position).getOrder_id());
        dialog = MarkStationDialog.newInstance(bundle);
        dialog.setIMark(this);
        dialog.show(getSupportFragmentManager(), "MarkStationDialog");
    }
    @Override
    public void onMarkSuccessfully() {
        dialog.dismiss();
        // Reloads so the order's new station appears in both the list and the tag row.
        onRefresh();
    }
    @Override
    public void onSelect(int position) {
        // Flips one order's tick: 0 becomes 1 and any other value becomes 0.
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected() == 0?1:0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getMerchantOrders();
    }

    private void confirm(){
        // Requires at least one ticked order in campusOrdersShow before sending anything.
        boolean isSelected = false;
        for (CampusOrder campusOrder : campusOrdersShow){
            if (campusOrder.getIsSelected() == 1){
                isSelected = true;
            }
        }
        if (!isSelected){
            CommonUtils.toast("请选择订单");
            return;
        }
        showProgressDialog();
        // Appends each id followed by a comma and then removes the trailing comma: ids "7" and "9"
        // give "7,9," and then "7,9". The earlier check guarantees the builder is not empty when
        // its last character is deleted.
        StringBuilder builder = new StringBuilder();
        for (CampusOrder campusOrder : campusOrdersShow){
            if (campusOrder.getIsSelected() == 1){
                builder.append(campusOrder.getOrder_id());
                builder.append(",");
            }
        }
        builder.deleteCharAt(builder.length()-1);
        String order_ids = builder.toString();

        OkHttpUtils
                .post()
                .url(UrlConstants.COLLECT_MERCHANT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(MerchantActivity.class)
                .addParams("order_ids",order_ids)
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
                            // The dialog cannot be cancelled, so the user must choose between
                            // closing this screen to collect more orders and opening the main
                            // screen with the "top" and "tab" extras.
                            new AlertDialog.Builder(MerchantActivity.this)
                                    .setTitle("提示")
                                    .setMessage("收单成功")
                                    .setCancelable(false)
                                    .setNegativeButton("继续收单", (di, i) -> {
                                        di.dismiss();
                                        finish();
                                    })
                                    .setPositiveButton("查看已收订单", (di, i) -> {
                                        di.dismiss();
                                        Intent intent = new Intent(MerchantActivity.this, CampusMainActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
                                        // existing CampusMainActivity in the task, including this
                                        // one.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("top", 0);
                                        intent.putExtra("tab", 1);
                                        startActivity(intent);
                                    })
                                    .show();
                            // The list reloads at once, while the dialog is still showing, so it
                            // reflects the collection if the user stays.
                            onRefresh();

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            default:
                break;
        }
    }
}
