/*
 * Lists received orders in a pull-to-refresh list where each row can be ticked, and marks the
 * ticked ones as delivered with one batch request. The shared orders list is both the adapter's
 * data and the selection state: row taps and the select-all row change each order's isSelected
 * flag, and changeSelect then recomputes the ticked count and the select-all checkbox. Loading
 * always goes through onRefresh, which runs on swipe, whenever the fragment becomes visible, when
 * the empty placeholder is tapped and after a successful delivery.
 */
package com.evsatro.normalMode.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import kale.ui.view.dialog.EasyDialog;

import okhttp3.Call;

public class ReceivedOrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The list is refilled in place by getOrders, so the adapter always reads the current orders
     * field.
     */
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    private Adapter adapter;
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private Button btnConfirm;
    private LinearLayout llNoOrder;
    private LinearLayout llSelectAll;
    /**
     * Mirrors the select-all checkbox and is only written by changeSelect; the select-all click
     * reads it to decide whether to tick or untick every order.
     */
    private boolean isSelectAll = false;
    /**
     * Backing list for the adapter; it is cleared and refilled in place, never replaced, because
     * the adapter reads this same instance.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Scratch flag for changeSelect: 1 while every order seen so far is ticked, 0 once one is not
     * or the list is empty.
     */
    private int allSelect = 1;

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_received_orders, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);

        cbAllSelect = (CheckBox) view.findViewById(R.id.cb_all_select);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> confirm());

        llNoOrder = (LinearLayout) view.findViewById(R.id.ll_no_order);
        // The empty placeholder doubles as a retry button that reloads the list.
        llNoOrder.setOnClickListener(v -> onRefresh());

        llSelectAll = (LinearLayout) view.findViewById(R.id.ll_select_all);
        // Toggles all orders at once: when not everything is ticked every order becomes 1,
        // otherwise every order becomes 0; on an empty list nothing changes and changeSelect
        // leaves the box unchecked.
        llSelectAll.setOnClickListener(v -> {
            if (!isSelectAll) {
                for (Order order : orders) {
                    order.setIsSelected(1);
                }
            } else {
                for (Order order : orders) {
                    order.setIsSelected(0);
                }
            }
            // All rows are rebound so their tick icons match the new flags before the count is
            // recomputed.
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Each time the fragment becomes visible the list is reloaded, so switching back to this
        // tab shows fresh data and drops any local ticks.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    private void getOrders() {
        // Loads the orders to show; the class tag groups this request with the batch request so
        // OkHttpUtils can cancel them together by tag.
        OkHttpUtils.get()
                .url(UrlConstants.LIST_COLLECT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedOrdersFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is stopped on every outcome, before any check, so it never
                        // stays running after a reply or an error.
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
                        if (response.getInteger("code") == 200) {
                            orders.clear();
                            // Notifying right after the clear lets the RecyclerView drop the old
                            // rows before the new ones are added.
                            adapter.notifyDataSetChanged();

                            // Ticks come from whatever isSelected value each parsed Order holds,
                            // so earlier local ticks are not carried over.
                            orders.addAll(JSON.parseArray(response.getString("data"), Order.class));
                            adapter.notifyDataSetChanged();

                            if (orders.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                            }

                            // Recomputes the count and the select-all box for the new list, e.g. a
                            // fresh list with nothing ticked shows zero and an unchecked box.
                            changeSelect();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    /**
     * First checks that at least one order is ticked, then asks for confirmation before building
     * and sending the batch request.
     */
    private void confirm() {
        boolean b = false;
        for (Order order : orders) {
            if (order.getIsSelected() == 1) {
                b = true;
            }
        }
        if (!b) {
            CommonUtils.toast("请选择订单");
            return;
        }

        new EasyDialog.Builder(mActivity)
                .setTitle("送达订单")
                .setMessage("确认送达所选订单么？")
                .setPositiveButton("确认送达", (dialog, which) -> {
                    dialog.dismiss();

                    // The progress dialog is closed on each exit path below: empty selection,
                    // network error, or server reply.
                    showProgressDialog();

                    // comma-separated ids of the selected orders
                    StringBuilder builder = new StringBuilder();
                    for (Order order : orders) {
                        if (order.getIsSelected() == 1) {
                            builder.append(order.getOrder_id());
                            builder.append(",");
                        }
                    }
                    // A refresh while the dialog was open can clear the selection, so an empty
                    // builder ends here without a request.
                    if (builder.length() == 0) {
                        dismissProgressDialog();
                        CommonUtils.toast("请选择订单");
                        return;
                    }
                    // The trailing comma appended after every id is removed here, e.g. ids 12 and
                    // 15 become "12,15".
                    builder.deleteCharAt(builder.length() - 1);
                    String order_ids = builder.toString();

                    OkHttpUtils.post()
                            .url(UrlConstants.BATCH_OVER_ORDERS)
                            .headers(CommonUtils.getHeader())
                            .tag(ReceivedOrdersFragment.class)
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
                                    // On success the list is reloaded, so delivered orders
                                    // disappear and the ticks are rebuilt from the server data.
                                    if (response.getIntValue("code") == 200) {
                                        CommonUtils.toast("送达成功");
                                        onRefresh();
                                    } else {
                                        CommonUtils.toast(response.getString("message"));
                                    }
                                }
                            });
                })
                .setNegativeButton("放弃", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_received, parent, false)

            );
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position is captured by the click lambdas below; it stays correct because every
            // change calls notifyDataSetChanged, which rebinds all rows.
            final Order order = orders.get(position);
            // When the order mark is empty, both the mark line and the order-source line are
            // hidden.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(order.getOrder_mark()) ? "-" : order.getOrder_mark());
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(order.getOrder_from());
            holder.tvMerchantName.setText(order.getGet_name());
            // With no customer name only the phone is shown; otherwise name and phone are joined
            // by three spaces, e.g. "Li   138...".
            holder.tvNameAndTel.setText(TextUtils.isEmpty(order.getCustomer_name()) ? order.getCustomer_tel() : order.getCustomer_name() + "   " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());

            holder.itemView.setOnClickListener(v -> onItemClick(position));

            holder.rlSelect.setOnClickListener(v -> onSelect(position));
            // A blue background marks a ticked order and a grey one any other value.
            if (order.getIsSelected() == 1) {
                holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
            } else {
                holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
            }

        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvOrderMark;
            TextView tvOrderFrom;
            TextView tvMerchantName;
            LinearLayout ll1;
            TextView tvNameAndTel;
            TextView tvStationName;
            TextView tvKepName;
            TextView tvAddress;
            TextView tvAbnormalDesc;
            ImageView ivSelect;
            RelativeLayout rlSelect;
            ImageView ivException;

            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderMark = (TextView) itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = (TextView) itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
                ll1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
                tvNameAndTel = (TextView) itemView.findViewById(R.id.tv_name_and_tel);
                tvStationName = (TextView) itemView.findViewById(R.id.tv_station_name);
                tvKepName = (TextView) itemView.findViewById(R.id.tv_kep_name);
                tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = (TextView) itemView.findViewById(R.id.tv_abnormal_desc);
                ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
                rlSelect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
                ivException = (ImageView) itemView.findViewById(R.id.iv_exception);
            }
        }
    }

    /**
     * Opens the detail screen for the tapped order, passing its id under the "order_id" extra.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
        intent.putExtra("order_id", orders.get(position).getOrder_id());
        startActivity(intent);
    }

    public void onSelect(int position) {
        // Flips the tick: 0 becomes 1 and any other value becomes 0, then all rows are rebound and
        // the summary recomputed.
        orders.get(position).setIsSelected(orders.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    /**
     * Counts ticked orders and decides whether the select-all box is checked, e.g. flags [1,0,1]
     * give a count of 2 and an unchecked box, while [1,1] give 2 and a checked one.
     */
    private void changeSelect() {
        allSelect = 1;
        int num = 0;
        for (Order order : orders) {
            if (order.getIsSelected() == 1) {
                num++;
            } else {
                allSelect = 0;
            }
        }

        // An empty list cannot count as fully selected, so the box stays unchecked when there are
        // no orders.
        if (orders.size() == 0) {
            allSelect = 0;
        }

        if (allSelect==0 || num == 0) {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        } else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }

        // The count is shown even when it is zero, so the summary always reflects the current
        // flags.
        tvNum.setText("（已勾选：" + String.valueOf(num) + "单）");
    }
}
