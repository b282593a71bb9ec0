/*
 * Screen listing the orders returned by GET_FAIL_NOTIFY_ORDERS, with a call button and a detail
 * button on each row. initView builds the list once. getOrders runs on every onResume and on swipe
 * refresh; it refills the shared orders list in place and toggles the empty-state views. The inner
 * adapter reads that same list object, so it is only cleared and refilled, never replaced.
 * Requests are tagged with the class so the base onDestroy cancels them.
 */
package com.evsatro.center.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityWarningBinding;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 警示：the orders whose delivery notice to the customer failed (the count the main screen's
 * hint shows). Each one can be called or opened to handle it.
 */
public class WarningActivity extends BaseViewBindActivity<ActivityWarningBinding> {

    /**
     * Shared with the adapter. Change it only together with a notify call, or the RecyclerView
     * works from stale positions.
     */
    private final List<Order> orders = new ArrayList<>();
    private WarningAdapter adapter;

    @Override
    protected ActivityWarningBinding getViewBinding(LayoutInflater inflater) {
        return ActivityWarningBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().hand.tvTitle.setText("警示");
        getBinding().hand.btnBack.setOnClickListener(v -> finish());
        getBinding().tvNotOrder.setText("暂无异常订单");
        getBinding().rvWarning.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WarningAdapter();
        getBinding().rvWarning.setAdapter(adapter);
        // Pull to refresh calls the same loader as onResume. Both callbacks stop the spinner on
        // every outcome.
        getBinding().swipeRefreshLayout.setOnRefreshListener(this::getOrders);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handled orders drop off the list when the courier comes back from the order.
        getOrders();
    }

    private void getOrders() {
        // The tag equals the getClass() used by the base onDestroy only while this class is not
        // subclassed.
        OkHttpUtils.get()
                .url(UrlConstants.GET_FAIL_NOTIFY_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WarningActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops the spinner first so it never stays on after a failure; the rows
                        // already shown are kept.
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        // A null body is treated like a network error, and the previous rows stay
                        // on screen.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 shows the response's message and keeps the
                        // previous rows.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // A null result is checked below; the list then ends up empty and the
                        // empty state shows.
                        List<Order> list = JSON.parseArray(response.getString("data"), Order.class);
                        // Clearing before adding keeps rows from doubling when the screen resumes
                        // repeatedly.
                        orders.clear();
                        if (list != null) orders.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The image and the text of the empty state follow the same flag.
                        boolean empty = orders.isEmpty();
                        getBinding().ivNotOrder.setVisibility(empty ? View.VISIBLE : View.GONE);
                        getBinding().tvNotOrder.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /** The channels whose notice failed ("-1"), e.g. "短信通知失败、语音通知失败". */
    private static String failedChannels(Order.Over_notify_status status) {
        // A missing status object gives the generic text instead of an empty label.
        if (status == null) return "通知失败";
        StringBuilder text = new StringBuilder();
        // names[i] labels states[i]; the two arrays must keep the same order and length.
        String[] names = {"短信", "语音", "消息"};
        String[] states = {status.getMsg_status(), status.getVoice_status(), status.getIm_status()};
        for (int i = 0; i < names.length; i++) {
            // Only exactly "-1" counts; null and any other value are skipped. Example: msg "-1",
            // voice "1", im "-1" gives "短信通知失败、消息通知失败".
            if ("-1".equals(states[i])) {
                // The separator goes only between entries, never in front of the first.
                if (text.length() > 0) text.append("、");
                text.append(names[i]).append("通知失败");
            }
        }
        // When no channel is "-1", the generic text is returned, so the row is never blank.
        return text.length() == 0 ? "通知失败" : text.toString();
    }

    /**
     * A non-static inner class, so it reads the activity's orders list and can start activities
     * from it.
     */
    class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warning, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click lambdas below capture this order, so each button acts on the order the row
            // was last bound with.
            Order order = orders.get(position);
            holder.tvMark.setText("#" + order.getOrder_mark());
            holder.tvOrderNo.setText(order.getOrder_no());
            // Null name or phone print as "null" because they are joined by concatenation.
            holder.tvCustomer.setText(order.getCustomer_name() + "  " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());
            holder.tvNotify.setText(failedChannels(order.getOver_notify_status()));
            holder.btnCall.setOnClickListener(v -> CommonUtils.call(WarningActivity.this, order.getCustomer_tel()));
            holder.btnDetail.setOnClickListener(v -> {
                Intent intent = new Intent(WarningActivity.this, OrderDetailNewActivity.class);
                // order_id and status are the two extras the detail screen is opened with from
                // here.
                intent.putExtra("order_id", order.getOrder_id());
                intent.putExtra("status", order.getStatus());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Views are looked up once per holder, not on each bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMark;
            TextView tvOrderNo;
            TextView tvCustomer;
            TextView tvAddress;
            TextView tvNotify;
            Button btnCall;
            Button btnDetail;

            ViewHolder(View itemView) {
                super(itemView);
                tvMark = itemView.findViewById(R.id.tv_mark);
                tvOrderNo = itemView.findViewById(R.id.tv_order_no);
                tvCustomer = itemView.findViewById(R.id.tv_customer);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvNotify = itemView.findViewById(R.id.tv_notify);
                btnCall = itemView.findViewById(R.id.btn_call);
                btnDetail = itemView.findViewById(R.id.btn_detail);
            }
        }
    }
}
