/*
 * Shows one merchant's orders that are waiting to be received, under a merchant header that opens
 * navigation and above a fixed footer. The merchant comes from the "merchant" intent extra. The
 * first load, each pull-to-refresh and each tap on the empty view all pass through onRefresh,
 * which shows the spinner and calls getOrders. getOrders replaces the shared orders list on
 * success. The adapter lays that list out as a header, one row per order, then a footer. Each
 * row's expanded or collapsed state is stored on its CenterOrder, so it survives rebinding.
 */
package com.evsatro.center.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterMerchant;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.normalMode.activities.DaoHangActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings("ConstantConditions")
public class MerchantOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;

    /**
     * Read from the intent in initVariables. getOrders reads its id, and the header reads its
     * name, address and tag.
     */
    private CenterMerchant merchant;
    /**
     * Shared with the adapter. Adapter position p maps to index p - 1 here because of the header
     * row.
     */
    private List<CenterOrder> orders = new ArrayList<>();
    private Adapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant_order);

        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        tvTitle.setText("待收订单");

        btnBack.setOnClickListener(view -> {
            finish();
        });
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mRefreshLayout.setOnRefreshListener(this);
        llNoOrder = findViewById(R.id.ll_no_order);
        // A tap on the empty-state view retries the load, the same way a swipe does.
        llNoOrder.setOnClickListener(view -> onRefresh());

    }

    @Override
    protected void initVariables() {
        // CenterMerchant is Parcelable, since it is read with getParcelableExtra.
        merchant = getIntent().getParcelableExtra("merchant");
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // The first load goes through the same path as a swipe refresh.
        onRefresh();
    }

    /**
     * 获取商户等待接单的订单
     */
    private void getOrders() {
        // Fetches the waiting orders for this merchant's id.
        OkHttpUtils.get().url(UrlConstants.GET_CENTER_MERCHANTS_WAIT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(MerchantOrderActivity.class)
                .addParams("merchant_id", merchant.getMerchant_id())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is stopped on every outcome, error or response, before
                        // anything else happens.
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

                        // A non-200 code only shows the server message. The list on screen is left
                        // as it was.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            List<CenterOrder> list = JSON.parseArray(response.getString("data"), CenterOrder.class);
                            // For a null or empty result, the empty view replaces the list. orders
                            // is not cleared, so the hidden adapter keeps its last contents.
                            if (list == null || list.isEmpty()) {
                                llNoOrder.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                orders.clear();
                                orders.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on explicitly, so it also shows when the load starts from fetchData or
        // the empty view rather than from a swipe.
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }

    /**
     * Three row types: position 0 is the merchant header, positions 1 to n are orders, and
     * position n + 1 is the footer.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_HEADER = 0;
        private final int TYPE_CONTENT = 1;
        private final int TYPE_FOOTER = 2;

        @Override
        public int getItemViewType(int position) {
            // Example with three orders: getItemCount is 5, so position 0 is the header, position
            // 4 is the footer and positions 1 to 3 are content.
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_CONTENT;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                View view = inflater.inflate(R.layout.item_center_merchant_order_header, parent, false);
                holder = new HeaderHolder(view);
                ((HeaderHolder) holder).tvNavigation.setOnClickListener(view1 -> {
                    // The tag is split on a comma and its two parts parsed as doubles. For
                    // example, "12.5,30.1" gives lo = 12.5 and ln = 30.1. A null or empty tag
                    // sends no coordinates, but the address and isgetorder extras are still
                    // passed.
                    String tag = merchant.getTag();
                    Intent intent = new Intent(MerchantOrderActivity.this, DaoHangActivity.class);
                    if (tag != null && !tag.isEmpty()) {
                        intent.putExtra("lo", Double.parseDouble(tag.split(",")[0]));
                        intent.putExtra("ln", Double.parseDouble(tag.split(",")[1]));
                    }
                    intent.putExtra("isgetorder", 1);
                    intent.putExtra("address", merchant.getAddress());
                    startActivity(intent);
                });
            } else if (viewType == TYPE_FOOTER) {
                View view = inflater.inflate(R.layout.layout_refresh_footer, parent, false);
                holder = new FooterHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_center_merchant_order, parent, false);
                holder = new ContentHolder(view);
                // holder is assigned twice in this method, so it is not effectively final. The
                // lambdas below capture this copy instead.
                RecyclerView.ViewHolder finalHolder = holder;
                ((ContentHolder) holder).tvOrderContent.setOnClickListener(view1 -> {
                    // Toggles expansion on the order at adapter position - 1. For example, adapter
                    // position 2 flips orders[1]. getAdapterPosition is read at tap time, so it
                    // follows the row's current place.
                    orders.get(finalHolder.getAdapterPosition() - 1).setExpand(!orders.get(finalHolder.getAdapterPosition() - 1).isExpand());
                    // Rebinds every row, so bindData applies the new expand state.
                    notifyDataSetChanged();
                });
                ((ContentHolder) holder).ivExpand.setOnClickListener(view1 -> {
                    // The arrow icon toggles exactly like a tap on the order content.
                    orders.get(finalHolder.getAdapterPosition() - 1).setExpand(!orders.get(finalHolder.getAdapterPosition() - 1).isExpand());
                    notifyDataSetChanged();
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Chooses binding by holder class, which matches the view type created in
            // onCreateViewHolder.
            if (holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).bindData(merchant);
            } else if (holder instanceof ContentHolder) {
                final CenterOrder order = orders.get(position - 1);
                ((ContentHolder) holder).bindData(order);
            } else if (holder instanceof FooterHolder) {
                ((FooterHolder) holder).bindData();
            }
        }

        @Override
        public int getItemCount() {
            // With no orders the adapter shows nothing, not even the header or footer. Otherwise
            // it adds two rows, one for the header and one for the footer.
            return orders.isEmpty() ? 0 : orders.size() + 2;
        }

        class FooterHolder extends RecyclerView.ViewHolder {
            ProgressBar pbLoading;
            TextView tvLoading;
            LinearLayout llEnd;

            FooterHolder(@NonNull View itemView) {
                super(itemView);
                pbLoading = itemView.findViewById(R.id.pb_loading);
                tvLoading = itemView.findViewById(R.id.tv_loading);
                llEnd = itemView.findViewById(R.id.ll_end);
            }

            /**
             * The footer always shows its end state, and its loading indicator is hidden, since
             * this adapter never loads more pages.
             */
            void bindData() {
                pbLoading.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                llEnd.setVisibility(View.VISIBLE);
            }
        }

        class HeaderHolder extends RecyclerView.ViewHolder {
            TextView tvNavigation;
            TextView tvMerchantName;
            TextView tvMerchantAddress;

            HeaderHolder(@NonNull View itemView) {
                super(itemView);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                tvMerchantAddress = itemView.findViewById(R.id.tv_merchant_address);
                tvNavigation = itemView.findViewById(R.id.tv_navigation);
            }

            void bindData(CenterMerchant merchant) {
                tvMerchantName.setText(merchant.getMerchant_name());
                tvMerchantAddress.setText(merchant.getAddress());
            }
        }

        class ContentHolder extends RecyclerView.ViewHolder {
            TextView tvOrderMark;
            TextView tvOrderFrom;
            TextView tvCreateTime;
            TextView tvCustomerTel;
            TextView tvCustomerAddress;
            TextView tvOrderNo;
            TextView tvOrderContent;
            ImageView ivExpand;

            ContentHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = itemView.findViewById(R.id.tv_order_from);
                tvCreateTime = itemView.findViewById(R.id.tv_create_time);
                tvCustomerTel = itemView.findViewById(R.id.tv_customer_tel);
                tvCustomerAddress = itemView.findViewById(R.id.tv_customer_address);
                tvOrderNo = itemView.findViewById(R.id.tv_order_no);
                tvOrderContent = itemView.findViewById(R.id.tv_order_content);
                ivExpand = itemView.findViewById(R.id.iv_expand);
            }

            void bindData(CenterOrder order) {
                tvOrderMark.setText(String.format("#%s", order.getOrder_mark()));
                tvOrderFrom.setText(order.getOrder_from());
                tvCreateTime.setText(order.getUpdate_time());
                tvCustomerTel.setText(order.getCustomer_tel());
                tvCustomerAddress.setText(order.getCustomer_address());
                tvOrderNo.setText(order.getOrder_no());
                // Expanded rows show the full content with an up arrow. Collapsed rows are cut to
                // one line ending in an ellipsis, with a down arrow. The ellipsize setting stays
                // on the view after expanding, but with unlimited lines it has no effect.
                if (order.isExpand()) {
                    tvOrderContent.setMaxLines(Integer.MAX_VALUE);
                    ivExpand.setImageResource(R.drawable.arrow_up_grey);
                } else {
                    tvOrderContent.setMaxLines(1);
                    tvOrderContent.setEllipsize(TextUtils.TruncateAt.END);
                    ivExpand.setImageResource(R.drawable.arrow_down_grey);
                }
                // Text is set after the line limit, so both expand states apply to the same
                // content.
                tvOrderContent.setText(order.getOrder_content());
            }
        }
    }
}
