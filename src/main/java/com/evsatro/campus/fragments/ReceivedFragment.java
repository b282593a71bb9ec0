/*
 * Shows the orders returned by the collect-orders endpoint, lets the user filter them by station
 * tag and check them, and posts the checked order ids to one of two delivery endpoints. Each time
 * the fragment becomes visible, onRefresh fetches stations and orders in one request, refilling
 * campusOrdersAll and campusOrdersShow; the adapter renders campusOrdersShow. Selection lives in
 * each order's isSelected flag, and every path that changes it (row toggle, select-all row,
 * station tag, fetch) ends with changeSelect, which recomputes the checkbox and the counter.
 * confirm asks for a destination and passes the chosen URL to sendOrder, which refreshes on
 * success.
 */
package com.evsatro.campus.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.adapters.MerchantReceivedAdapter;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Station;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ReceivedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IRecyclerViewItemClick, MerchantReceivedAdapter.OnClickViews {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TagFlowLayout flowLayout;

    /**
     * Full order list from the last fetch; station filtering reads from it and never modifies its
     * contents.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    /**
     * Filtered subset shown on screen; the adapter is given this list in initVariables, so the
     * code only changes it in place with clear and addAll.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    private MerchantReceivedAdapter adapter;
    private TextView tvNum;
    private Button btnConfirm;

    private LinearLayout llNoOrder;

    /**
     * Station tags for the flow layout; after a fetch that returns stations, index 0 holds the
     * synthetic "-1" tag.
     */
    private List<Station> stations = new ArrayList<>();
    private CheckBox cbAllSelect;
    private LinearLayout llSelectAll;
    private TagAdapter tagAdapter;

    /**
     * Mirrors the select-all checkbox; only changeSelect writes it, and the select-all row reads
     * it to choose between checking and clearing.
     */
    private boolean isSelectAll = false;
    /**
     * Recomputed by changeSelect on each call: stays 1 only while no eligible shown order is
     * unchecked, otherwise 0.
     */
    private int allSelect = 1;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_campus_received, container, false);

        flowLayout = (TagFlowLayout) view.findViewById(R.id.flow_layout);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        cbAllSelect = (CheckBox) view.findViewById(R.id.cb_all_select);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(view -> confirm());

        llNoOrder = (LinearLayout) view.findViewById(R.id.ll_no_order);
        // Tapping the empty-list placeholder retries the fetch.
        llNoOrder.setOnClickListener(view -> onRefresh());

        llSelectAll = (LinearLayout) view.findViewById(R.id.ll_select_all);
        // When not everything is selected, checks each shown order that is eligible (has a kep
        // with a non-empty kep_name and abnormal_status other than "1") and leaves ineligible ones
        // as they are; otherwise clears the flag on every shown order, eligible or not.
        llSelectAll.setOnClickListener(view -> {
            if (!isSelectAll) {
                for (CampusOrder campusOrder : campusOrdersShow) {
                    if (campusOrder.getKep() != null
                            && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())
                            && !campusOrder.getAbnormal_status().equals("1"))
                        campusOrder.setIsSelected(1);
                }
            } else {
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // The fragment is both the row-click listener and the listener for the in-row select and
        // mark-station views.
        adapter = new MerchantReceivedAdapter(campusOrdersShow);
        adapter.setIRecyclerViewItemClick(this);
        adapter.setClickViewsListener(this);
        mRecyclerView.setAdapter(adapter);

        tagAdapter = new TagAdapter<Station>(stations) {
            @Override
            public View getView(FlowLayout parent, int position, Station station) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flowLayout, false);
                tv.setText(station.getStation_name());
                return tv;
            }

            // Rebuilds campusOrdersShow from campusOrdersAll for the tapped station ("-1" restores
            // everything), then clears the flag on every shown order so checks made under another
            // station do not carry over; hidden orders keep their flags, but confirm and sendOrder
            // read only the shown list.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                String station_id = stations.get(position).getStation_id();
                campusOrdersShow.clear();
                // "-1" is the synthetic "all stations" tag
                if (station_id.equals("-1")) {
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    for (CampusOrder campusOrder : campusOrdersAll) {
                        if (campusOrder.getStation_id().equals(station_id)) {
                            campusOrdersShow.add(campusOrder);
                        }
                    }
                }
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }


        };
        // Only one station tag can be selected at a time, which is what makes the filter a
        // single-station choice.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * Intentionally empty; loading is driven by onVisibleToUserChanged instead.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);

        // Re-fetches on every return to visibility, so the list reflects deliveries made
        // elsewhere.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        // Position indexes campusOrdersShow, the same list the adapter renders, so it stays
        // correct under a station filter.
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onMarkStation(int position) {

    }

    @Override
    public void onSelect(int position) {
        // Flips the flag between 0 and 1; any value other than 0 becomes 0.
        int isSelected = campusOrdersShow.get(position).getIsSelected();
        campusOrdersShow.get(position).setIsSelected(isSelected == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }


    @Override
    public void onRefresh() {
        // The spinner is cleared again in both the error and response callbacks of the request.
        mRefreshLayout.setRefreshing(true);
        getCollectOrders();
    }


    /**
     * Expects a data object with a "stations" array and an "orders" array; any code other than 200
     * shows the server's message and keeps the current lists.
     */
    public void getCollectOrders() {

        OkHttpUtils
                .get()
                .url(UrlConstants.GET_COLLECT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        if (response.getIntValue("code") == 200) {
                            JSONObject object = response.getJSONObject("data");

                            // With stations returned, an "all" tag with id "-1" is prepended and
                            // preselected, e.g. 3 stations become 4 tags with tag 0 selected; the
                            // show list is reset to all orders below, matching that tag.
                            stations.clear();
                            stations.addAll(JSON.parseArray(object.getString("stations"), Station.class));
                            if (stations.size() > 0) {
                                stations.add(0, new Station("-1", "全部"));
                                tagAdapter.notifyDataChanged();
                                tagAdapter.setSelectedList(0);
                            } else {
                                // With no stations, no "all" tag is added and the tag row is left
                                // empty.
                                tagAdapter.notifyDataChanged();
                            }

                            // Both lists are rebuilt and the show list starts as the full list, so
                            // any previous station filter is dropped.
                            campusOrdersAll.clear();
                            campusOrdersShow.clear();
                            campusOrdersAll.addAll(JSON.parseArray(object.getString("orders"), CampusOrder.class));
                            campusOrdersShow.addAll(campusOrdersAll);
                            adapter.notifyDataSetChanged();

                            // The placeholder follows the full list, not the filtered one.
                            if (campusOrdersAll.size() == 0)
                                llNoOrder.setVisibility(View.VISIBLE);
                            else
                                llNoOrder.setVisibility(View.GONE);
                            changeSelect();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    private void confirm() {
        // Refuses to open the dialog unless at least one shown order is checked, which sendOrder
        // relies on when it trims the id string.
        boolean hasSelect = false;
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                hasSelect = true;
            }
        }

        if (!hasSelect) {
            CommonUtils.toast("请选择订单");
            return;
        }

        // One-element array so the dialog lambda can write the chosen index; it starts at 0 to
        // match the item the dialog preselects.
        final int[] index = {0};

        // urls and presets are parallel arrays: choosing presets[i] sends to urls[i], so the two
        // must stay in the same order.
        final String[] urls = new String[]{
                UrlConstants.SEND_MERCHANT_STATION,
                UrlConstants.SEND_MERCHANT_CUSTOMER
        };

        final String[] presets = new String[]{
                "送达中转站",
                "送达顾客地址"
        };

        new AlertDialog.Builder(mActivity)
                .setTitle("请选择送达目标")
                .setSingleChoiceItems(presets, 0, (dialogInterface, i) -> index[0] = i)
                .setPositiveButton("确认送达", (dialogInterface, i) -> {
                    sendOrder(urls[index[0]]);
                    dialogInterface.dismiss();
                })
                .show();
    }

    private void sendOrder(String url) {
        // The progress dialog is dismissed in both the error and response callbacks.
        showProgressDialog();

        // Joins the ids of checked shown orders with commas, e.g. checked ids 12 and 15 give
        // "12,15," and then "12,15" once the trailing comma is dropped.
        StringBuilder sb = new StringBuilder();
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                sb.append(campusOrder.getOrder_id());
                sb.append(",");
            }
        }

        // Safe only because confirm ran first and found a checked order, so the builder holds at
        // least one id and a comma.
        sb.deleteCharAt(sb.length() - 1);
        String order_ids = sb.toString();

        OkHttpUtils
                .post()
                .url(url)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedFragment.class)
                .addParams("order_ids", order_ids)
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
                        if (response.getIntValue("code") == 200) {
                            // On success, posts an "insure" message on the default EventBus for
                            // subscribers outside this fragment, then refreshes so delivered
                            // orders reload.
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            CommonUtils.toast("送达成功");
                            onRefresh();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    /**
     * Counts checked orders among the eligible ones (abnormal_status not "1", kep present with a
     * non-empty kep_name); ineligible orders neither count nor block select-all. E.g. three shown
     * orders, two eligible and both checked, one abnormal: num is 2, allSelect stays 1, and the
     * box is checked. With no eligible orders num is 0, so the box stays unchecked.
     */
    private void changeSelect() {
        allSelect = 1;
        int num = 0;
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (!campusOrder.getAbnormal_status().equals("1")
                    && campusOrder.getKep() != null
                    && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                if (campusOrder.getIsSelected() == 1) {
                    num += 1;
                } else {
                    allSelect = 0;
                }
            }
        }
        if (campusOrdersShow.size() == 0) {
            allSelect = 0;
        }
        if (allSelect != 0 && num != 0) {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        } else {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        }

        tvNum.setText("（已勾选：" + String.valueOf(num) + "单）");
    }
}
