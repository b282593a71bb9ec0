/*
 * Shows the orders waiting for customer pickup at one station and filters them by notification
 * status with a single-choice tag bar. Each refresh fetches the orders from the server and
 * replaces both the full order list and the tag list. Choosing a tag rebuilds the shown list from
 * the full one. The adapter reads only the shown list, so item clicks and the contact dialog index
 * into that same list. The contact dialog lets the courier call or text the customer, and for
 * orders not yet notified, mark them notified on the server, after which the list reloads.
 */
package com.evsatro.campus.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Notify;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Loads its data when it becomes visible, on a pull, or on a tap of the empty view. All three
 * paths go through onRefresh.
 */
public class CustomerTakeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private TagFlowLayout flowLayout;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;
    private TagAdapter tagAdapter;
    private CustomerTakeAdapter adapter;

    /**
     * Read from the fragment arguments in initVariables and sent as the station_id query parameter
     * on every list request.
     */
    private String station_id = ""; //当前站点id
    /**
     * Holds every order from the last successful response. campusOrdersShow is the subset bound to
     * the adapter. Both lists are refilled with clear and addAll rather than reassigned, because
     * the adapter keeps a reference to campusOrdersShow and would not see a new list.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();

    /**
     * Tag entries for the filter bar, as sent by the server, with a synthetic "-2" entry put in
     * front on each refresh that returns any.
     */
    private List<Notify> notifies = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_customer_take, container, false);
        flowLayout = view.findViewById(R.id.flow_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);

        llNoOrder = view.findViewById(R.id.ll_no_order);
        // A tap on the empty-state view retries the load, so the courier can recover after an
        // empty or failed fetch without swiping.
        llNoOrder.setOnClickListener(v -> onRefresh());
    }

    @Override
    protected void initVariables() {
        // The creator must supply arguments carrying "station_id". With no arguments at all, this
        // call fails.
        station_id = getArguments().getString("station_id");
        // The adapter wraps campusOrdersShow by reference, so later changes to that list show up
        // after notifyDataSetChanged.
        adapter = new CustomerTakeAdapter(campusOrdersShow);
        mRecyclerView.setAdapter(adapter);
        //标签
        tagAdapter = new TagAdapter<Notify>(notifies) {
            @Override
            public View getView(FlowLayout parent, int position, Notify notify) {
                TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flowLayout, false);
                textView.setText(notify.getDesc());
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                final String status  = notifies.get(position).getStatus();
                campusOrdersShow.clear();
                if (status.equals("-2")) { //全部
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    for (CampusOrder order : campusOrdersAll) {
                        if (order.getNotify_status().equals(status)) {
                            campusOrdersShow.add(order);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        // Only one filter can be active at a time, which is what onSelected assumes when it reads
        // a single status.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * Loading is driven by visibility and refresh instead of this hook.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Reloads every time the page comes back into view, so returning to it shows current data.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because onRefresh is also called from code (on visibility,
        // from the empty view, and after marking), where no swipe gesture has started it.
        mRefreshLayout.setRefreshing(true);
        getCustomerOrders();
    }

    private void getCustomerOrders() {
        // Both callbacks stop the spinner, whatever the outcome.
        OkHttpUtils.get().url(UrlConstants.GET_CUSTOMER_ORDERS).headers(CommonUtils.getHeader())
                .tag(CustomerTakeFragment.class).addParams("station_id", station_id).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.setRefreshing(false);
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                mRefreshLayout.setRefreshing(false);
                // A missing body is reported the same way as a transport failure.
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // getIntValue gives 0 when "code" is absent, so such a response counts as a
                // failure and its message is shown.
                int code = response.getIntValue("code");
                if (code != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }

                JSONObject jsonObject = response.getJSONObject("data");
                // The old data is cleared before the new data is parsed, so the lists never mix
                // two responses.
                campusOrdersShow.clear();
                campusOrdersAll.clear();
                notifies.clear();
                //通知状态
                notifies.addAll(JSON.parseArray(jsonObject.getString("notify"), Notify.class));
                // The "All" tag is added only when the server sent at least one status. With none,
                // the tag bar is empty and the list still shows every order below.
                if (notifies.size() > 0) {
                    notifies.add(0, new Notify("-2", "全部")); //添加一个“全部”选项
                    tagAdapter.notifyDataChanged();//先通知一下
                    // Selecting index 0 puts the bar back on "All", matching the list, which is
                    // reset to every order just below.
                    tagAdapter.setSelectedList(new int[]{0});//再设置选中值
                } else {
                    tagAdapter.notifyDataChanged();
                }
                //列表
                campusOrdersAll.clear();
                campusOrdersShow.clear();
                // Every refresh starts unfiltered, whatever tag was chosen before.
                campusOrdersAll.addAll(JSON.parseArray(jsonObject.getString("orders"), CampusOrder.class));
                //先显示全部
                campusOrdersShow.addAll(campusOrdersAll);
                adapter.notifyDataSetChanged();

                // The empty view depends on the full list, not the filtered one. A filter that
                // matches nothing shows an empty list without the empty view.
                if (campusOrdersAll.size() == 0) {
                    llNoOrder.setVisibility(View.VISIBLE);
                } else {
                    llNoOrder.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The list is typed as Object and cast in onBindViewHolder, so it must hold only CampusOrder
     * items.
     */
    public class CustomerTakeAdapter extends RecyclerView.Adapter<CustomerTakeAdapter.ViewHolder> {

        private List<? extends Object> mDatas;

        public CustomerTakeAdapter(List<? extends Object> mDatas) {
            this.mDatas = mDatas;
        }

        @NonNull
        @Override
        public CustomerTakeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_take, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CustomerTakeAdapter.ViewHolder holder, int position) {
            final CampusOrder order = (CampusOrder) mDatas.get(position);

            // The mark label and the source label are both shown only when the order has a
            // non-empty mark.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(order.getOrder_mark()) ? "-" : order.getOrder_mark());
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(order.getOrder_from());
            holder.tvMerchantName.setText(order.getGet_name());
            // Joins the name and phone with three spaces. With no name, only the phone is shown.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(order.getCustomer_name()) ? order.getCustomer_tel() : order.getCustomer_name() + "   " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());

            // Only abnormal_status "1" shows the description. Any other value hides it, which also
            // clears what a recycled row showed.
            if (order.getAbnormal_status().equals("1")) {
                holder.tvAbnormalDesc.setVisibility(View.VISIBLE);
                holder.tvAbnormalDesc.setText(order.getAbnormal_desc());
            } else {
                holder.tvAbnormalDesc.setVisibility(View.GONE);
            }

            // The position is captured at bind time and resolved against campusOrdersShow in
            // onItemClick.
            holder.itemView.setOnClickListener(v -> onItemClick(position));

            // Each label is shown only when its object exists and has a non-empty name. Otherwise
            // it is hidden, so a recycled row never keeps a stale name.
            if (order.getStation() != null) {
                if (!TextUtils.isEmpty(order.getStation().getStation_name())) {
                    holder.tvStationName.setVisibility(View.VISIBLE);
                    holder.tvStationName.setText(order.getStation().getStation_name());
                } else {
                    holder.tvStationName.setVisibility(View.GONE);
                }
            } else {
                holder.tvStationName.setVisibility(View.GONE);
            }

            if (order.getKep() != null) {
                if (!TextUtils.isEmpty(order.getKep().getKep_name())) {
                    holder.tvKepName.setVisibility(View.VISIBLE);
                    holder.tvKepName.setText(order.getKep().getKep_name());
                } else {
                    holder.tvKepName.setVisibility(View.GONE);
                }
            } else {
                holder.tvKepName.setVisibility(View.GONE);
            }

            // Status "1" gets a green success badge, "-1" gets a red failure badge, and "0" hides
            // the badge.
            switch (order.getNotify_status()) {
                case "1":
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_1dp_stroke_green);
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                    holder.tvStatus.setText("通知成功");
                    break;
                case "0":
                    holder.tvStatus.setVisibility(View.GONE);
                    break;
                case "-1":
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_1dp_stroke_red);
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                    holder.tvStatus.setText("通知失败");
                    break;
            }

            // One or two backup entries fill the two labels in order. A null or empty list hides
            // both labels.
            if (order.getBackups() != null && order.getBackups().size() > 0) {
                if (order.getBackups().size() == 1) {
                    holder.tvBackUps1.setVisibility(View.VISIBLE);
                    holder.tvBackUps2.setVisibility(View.GONE);
                    holder.tvBackUps1.setText(order.getBackups().get(0));
                } else if (order.getBackups().size() == 2) {
                    holder.tvBackUps1.setVisibility(View.VISIBLE);
                    holder.tvBackUps2.setVisibility(View.VISIBLE);
                    holder.tvBackUps1.setText(order.getBackups().get(0));
                    holder.tvBackUps2.setText(order.getBackups().get(1));
                }
            } else {
                holder.tvBackUps1.setVisibility(View.GONE);
                holder.tvBackUps2.setVisibility(View.GONE);
            }

            // Opens the contact dialog for this row's position in campusOrdersShow.
            holder.btnContact.setOnClickListener(v -> onContact(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up the row's views once when the row is inflated, so binding does not search the
         * layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvOrderMark;
            TextView tvOrderFrom;
            TextView tvMerchantName;
            TextView tvStationName;
            TextView tvKepName;
            LinearLayout ll1;
            TextView tvNameAndTel;
            TextView tvAddress;
            TextView tvAbnormalDesc;
            TextView tvStatus;
            Button btnContact;
            Button btnContact1;
            TextView tvBackUps1;
            TextView tvBackUps2;
            ImageView ivException;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                tvStationName = itemView.findViewById(R.id.tv_station_name);
                tvKepName = itemView.findViewById(R.id.tv_kep_name);
                ll1 = itemView.findViewById(R.id.ll_1);
                tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = itemView.findViewById(R.id.tv_abnormal_desc);
                tvStatus = itemView.findViewById(R.id.tv_status);
                btnContact = itemView.findViewById(R.id.btn_contact);
                btnContact1 = itemView.findViewById(R.id.btn_contact1);
                tvBackUps1 = itemView.findViewById(R.id.tv_back_ups1);
                tvBackUps2 = itemView.findViewById(R.id.tv_back_ups2);
                ivException = itemView.findViewById(R.id.iv_exception);
            }
        }
    }

    /**
     * Passes only the order id to the detail screen, taken from the currently shown list.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * The dialog depends on notify status. An order already notified ("1") offers call and SMS.
     * Any other order also offers marking at index 0, which moves call and SMS to 1 and 2, so the
     * two switch blocks number their choices differently.
     */
    public void onContact(int position) {
        final CampusOrder order = campusOrdersShow.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (order.getNotify_status().equals("1")) { //为【通知成功】状态
            String[] items = {
                    "拨打电话",
                    "发送短信"
            };
            builder.setTitle("客户电话：" + order.getCustomer_tel()).setItems(items, (dialog, which) -> {
                // In this branch the stored phone string is used as is.
                final String phone = order.getCustomer_tel();
                switch (which) {
                    case 0:
                        CommonUtils.call(mActivity, phone);
                        dialog.dismiss();
                        break;
                    case 1:
                        // The SMS screen opens only after the runtime SEND_SMS permission is
                        // granted, and a denial does nothing. The intent opens a messaging app
                        // with the body filled in rather than sending the message itself.
                        AndPermission.with(mActivity).runtime().permission(Manifest.permission.SEND_SMS).onGranted(permissions -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
                            intent.putExtra("sms_body", "你的外卖已到达指定地点，请尽快领取");
                            mActivity.startActivity(intent);
                        }).onDenied(permissions -> {

                        }).start();
                        dialog.dismiss();
                        break;
                }
            }).show();
        } else {
            String[] items = {
                    "标记为【通知成功】状态",
                    "拨打电话",
                    "发送短信"
            };
            builder.setTitle("客户电话：" + order.getCustomer_tel()).setItems(items, (dialog, which) -> {
                String phone;
                // Keeps only the first number when several are stored together. The underscore is
                // checked before the comma, so "111_222,333" gives "111" and "111,222" gives
                // "111".
                if (order.getCustomer_tel().contains("_")) {
                    phone = order.getCustomer_tel().split("_")[0];
                } else if (order.getCustomer_tel().contains(",")) {
                    phone = order.getCustomer_tel().split(",")[0];
                } else {
                    phone = order.getCustomer_tel();
                }
                switch (which) {
                    case 0:
                        // Marking goes to the server; the list reloads only after the server
                        // accepts it.
                        markOrder(order.getOrder_id());
                        dialog.dismiss();
                        break;
                    case 1:
                        CommonUtils.call(mActivity, phone);
                        dialog.dismiss();
                        break;
                    case 2:
                        final String phoneFinal = phone; //lambda中只能使用final变量
                        AndPermission.with(mActivity).runtime().permission(Manifest.permission.SEND_SMS).onGranted(permissions -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phoneFinal));
                            intent.putExtra("sms_body", "你的外卖已到达指定地点，请尽快领取");
                            mActivity.startActivity(intent);
                        }).onDenied(permissions -> {

                        }).start();
                        dialog.dismiss();
                        break;
                }
            }).show();
        }
    }

    //标记订单
    private void markOrder(String order_id) {
        // The progress dialog blocks repeat taps during the request and is dismissed in every
        // callback path.
        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.CONTACT_CUSTOMER).headers(CommonUtils.getHeader())
                .tag(CustomerTakeFragment.class).addParams("order_id", order_id).build().execute(new JSONCallBack() {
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
                int code = response.getIntValue("code");
                if (code != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                // Reloads so the marked order appears under its new status.
                CommonUtils.toast("标记成功");
                onRefresh();
            }
        });
    }
}
