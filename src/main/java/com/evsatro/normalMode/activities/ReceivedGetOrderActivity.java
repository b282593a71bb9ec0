/*
 * Lists the orders the courier has collected and lets the user tick some or all of them and mark
 * them delivered in one batch request. getOrders fills orders, and the adapter binds rows straight
 * from that list. Each Order carries its own selection flag, 1 for selected and 0 for not. Every
 * change to the flags is followed by changeSelect, which recomputes the selected-count label, the
 * select-all checkbox and isSelectAll. confirm sends the selected ids as one comma-separated
 * parameter; on success it calls onRefresh, which reloads the list.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.normalMode.fragments.ReceivedOrdersFragment;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import kale.ui.view.dialog.EasyDialog;

import okhttp3.Call;

/**
 * 已收餐-拿餐
 */
public class ReceivedGetOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;
    /**
     * The checkbox only shows the select-all state; changeSelect sets it, and taps go to
     * llSelectAll rather than to the box.
     */
    private CheckBox cbAllSelect;//选中状态
    private TextView tvNum;
    private Button btnConfirm;
    private LinearLayout llSelectAll;
    /**
     * Kept in step with cbAllSelect by changeSelect. The select-all handler reads it to decide
     * whether to select or clear every order.
     */
    private boolean isSelectAll = false; //是否全选

    private Adapter adapter;
    private List<Order> orders = new ArrayList<>();
    /**
     * Set to 1 or 0 inside changeSelect on every call, so its value between calls has no effect.
     */
    private int allSelect = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_received_get_order);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        llNoOrder = findViewById(R.id.ll_no_order);
        // Tapping the empty-state view reloads the list.
        llNoOrder.setOnClickListener(view -> onRefresh());
        cbAllSelect = findViewById(R.id.cb_all_select);
        tvNum = findViewById(R.id.tv_num);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(view -> confirm());
        llSelectAll = findViewById(R.id.ll_select_all);
        // If not every order is selected, the tap selects them all; otherwise it clears them all.
        // For example, 2 of 3 selected plus a tap gives 3 of 3.
        llSelectAll.setOnClickListener(view -> {
            if (isSelectAll == false) {
                for (Order o : orders) {
                    o.setIsSelected(1);
                }
            } else {
                for (Order o : orders) {
                    o.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
        tvTitle.setText("已收订单");
    }

    @Override
    protected void initVariables() {
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        onRefresh();
    }

    private void getOrders() {
        OkHttpUtils.get()
                .url(UrlConstants.LIST_COLLECT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedOrdersFragment.class)
                .build().execute(new JSONCallBack() {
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
                } else {
                    // A non-200 code shows the server's message and leaves the current list and
                    // selections unchanged.
                    if (response.getInteger("code") != 200) {
                        CommonUtils.toast(response.getString("message"));
                    } else {
                        // The list is emptied and then refilled from the parsed data array, so the
                        // rows match the latest response.
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        orders.addAll(JSON.parseArray(response.getString("data"), Order.class));
                        adapter.notifyDataSetChanged();
                        // An empty result shows the empty-state view, which doubles as a retry
                        // button.
                        if (orders.size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                        // Recomputes the count label and the select-all state for the reloaded
                        // list.
                        changeSelect();
                    }
                }
            }
        });
    }

    //提交确认
    private void confirm() {

        // Scans all orders for at least one selected, so the dialog is never offered with nothing
        // to send.
        boolean ckecked = false; //判断是否有订单被选中

        for (Order o : orders) {
            if (o.getIsSelected() == 1) {
                ckecked = true;
            }
        }

        if (!ckecked){
            CommonUtils.toast("请选择订单");
            return;
        }

        new EasyDialog.Builder(this)
                .setTitle("送达订单")
                .setMessage("确认送达所选订单么？")
                .setPositiveButton("确认送达", (dialog, id) -> {

                    dialog.dismiss();
                    showProgressDialog();
                    // The ids of all selected orders are joined with commas, and the trailing
                    // comma is removed. For example, ids 11 and 12 build "11,12," and then become
                    // "11,12".
                    StringBuilder builder = new StringBuilder();
                    for (Order o : orders) {
                        if (o.getIsSelected() == 1) {
                            builder.append(o.getOrder_id()).append(",");
                        }
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    String order_ids = builder.toString();
                    OkHttpUtils.post()
                            .url(UrlConstants.BATCH_OVER_ORDERS)
                            .headers(CommonUtils.getHeader())
                            .tag(ReceivedOrdersFragment.class)
                            .addParams("order_ids", order_ids)
                            .build().execute(new JSONCallBack() {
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
                            } else {
                                if (response.getIntValue("code") != 200) {
                                    CommonUtils.toast(response.getString("message"));
                                } else {
                                    CommonUtils.toast("送达成功");
                                    // After a successful batch the list is reloaded, so the rows
                                    // and selection reflect what the server now returns.
                                    onRefresh();
                                }
                            }
                        }
                    });
                })
                .setNegativeButton("放弃", (dialog, id) -> {
                    dialog.dismiss();
                }).show();

    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }

    /**
     * Opens the order detail screen for the tapped row, passing only its order_id.
     */
    public void onItemClick(int pos) {
        //点击查看
        Intent intent = new Intent(this, OrderDetailNewActivity.class);
        intent.putExtra("order_id", orders.get(pos).getOrder_id());
        startActivity(intent);
    }

    public void onSelect(int pos) {
        //选中或取消选中
        orders.get(pos).setIsSelected(orders.get(pos).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    //处理全选语句
    private void changeSelect() {
        // Starts by assuming everything is selected and clears that as soon as an unselected order
        // appears. For example, 3 orders with 2 selected give allSelect 0, an unchecked box and a
        // label count of 2.
        allSelect = 1;
        int selectedNum = 0;
        for (Order o : orders) {
            if (o.getIsSelected() == 1) {
                selectedNum++;
            } else {
                allSelect = 0;
            }
        }
        // An empty list would leave allSelect at 1 because the loop never runs, so it is forced to
        // 0 and the checkbox stays unchecked.
        if (orders.size() == 0) {
            allSelect = 0;
        }
        if (allSelect == 0 || selectedNum == 0) {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        } else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        tvNum.setText("（已勾选：" + String.valueOf(selectedNum) + "单）");
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_received, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Order order = orders.get(position);
            // The mark row is hidden when the order has no mark. The "-" is only the text set in
            // that case.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(order.getOrder_mark()) ? "-" : order.getOrder_mark()); // 备注为空时默认-
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(order.getOrder_from());
            holder.tvMerchantName.setText(order.getGet_name());
            // Shows only the phone when the customer name is empty; otherwise it shows the name
            // and phone separated by three spaces.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(order.getCustomer_name()) ? order.getCustomer_tel() : order.getCustomer_name() + "   " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());
            //点击查看详情
            holder.itemView.setOnClickListener(view -> {
                // Both listeners capture the bind-time position and pass it to the activity's
                // handlers, which index into orders.
                onItemClick(position);
            });
            holder.rlSelect.setOnClickListener(view ->{
                onSelect(position);
            });
            // A selected order gets the main-colour round background, and an unselected one gets
            // the grey one.
            if (order.getIsSelected()==1){
                holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(
                            R.drawable.bg_corner_25dp_main)
                    );
            }else {
                holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(
                        R.drawable.bg_corner_25dp_grey)
                );
            }

        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvOrderMark, tvOrderFrom,tvMerchantName;//标记，来源
            LinearLayout ll1;
            ImageView ivException;
            TextView tvNameAndTel;
            TextView tvStationName;
            TextView tvKepName;
            TextView tvAddress;//客户地址
            TextView tvAbnormalDesc;//异常说明
            ImageView ivSelect;
            RelativeLayout rlSelect;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                ll1 = itemView.findViewById(R.id.ll_1);
                tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
                tvStationName = itemView.findViewById(R.id.tv_station_name);
                tvKepName = itemView.findViewById(R.id.tv_kep_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = itemView.findViewById(R.id.tv_abnormal_desc);
                ivSelect = itemView.findViewById(R.id.iv_select);
                rlSelect = itemView.findViewById(R.id.rl_select);
                ivException = itemView.findViewById(R.id.iv_exception);
            }
        }
    }

}
