/*
 * Shows a pull-to-refresh list of merchants loaded from the center's waiting-merchants endpoint,
 * with an empty-state panel that retries when tapped. The first fetch, a swipe and a tap on that
 * panel all go through onRefresh, which turns on the spinner and sends one GET request. A
 * successful, non-empty response replaces the shared merchants list, which the inner adapter reads
 * for its item count, its row binding and its click targets. The adapter is wrapped in a
 * LoadMoreWrapper, and that wrapper is what the RecyclerView displays. Tapping a row's phone
 * number dials it, and tapping the row opens MerchantOrderActivity with that merchant attached.
 */
package com.evsatro.center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.activity.MerchantOrderActivity;
import com.evsatro.center.model.CenterMerchant;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MerchantFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;

    private Adapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Holds the rows the adapter shows. A non-empty response replaces its contents. Errors and
     * empty results leave it unchanged.
     */
    private List<CenterMerchant> merchants = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_center_wait_order, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        llNoOrder = view.findViewById(R.id.ll_no_order);
        llNoOrder.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initVariables() {
        // Relies on mRecyclerView having already been found by initViews.
        adapter = new Adapter();
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void fetchData() {
        onRefresh();
    }

    /**
     * The response leads to one of four outcomes. A transport error or a null body shows a network
     * toast. A code other than 200 shows the server's message. An empty data array shows the empty
     * panel. Any other result replaces the list.
     */
    private void getMerchants() {
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_CENTER_WAIT_MERCHANTS)
                .headers(CommonUtils.getHeader())
                .tag(MerchantOrderActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks clear the spinner before doing anything else, so every
                        // outcome stops it.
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
                        // getIntValue gives 0 when the code field is absent, so a response without
                        // a code is treated as a failure.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }

                        List<CenterMerchant> data = JSON.parseArray(response.getString("data"), CenterMerchant.class);
                        // The merchants list is not cleared here, so the previous rows stay in
                        // memory while the list is hidden.
                        if (data == null || data.isEmpty()) {
                            llNoOrder.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            return;
                        }

                        llNoOrder.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // The list is cleared and refilled in place, so the adapter keeps
                        // referring to the same list object.
                        merchants.clear();
                        merchants.addAll(data);
                        loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Turning the spinner on here makes a tap on the empty panel show progress the same way a
        // swipe does.
        mRefreshLayout.setRefreshing(true);
        getMerchants();
    }

    @Override
    public void onClick(View v) {
        // Only the empty-state panel has this fragment as its click listener.
        switch (v.getId()) {
            case R.id.ll_no_order:
                onRefresh();
                break;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_center_wait_order, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            // The position is read when the click happens, not when the holder is created. A
            // recycled holder therefore acts on the row it currently shows.
            viewHolder.tvTel.setOnClickListener(v -> {
                CommonUtils.call(mActivity, merchants.get(viewHolder.getLayoutPosition()).getTel());
            });
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, MerchantOrderActivity.class);
                // The cast requires CenterMerchant to be a Parcelable so the merchant can travel
                // in the Intent under the "merchant" key.
                intent.putExtra("merchant", (Parcelable) merchants.get(viewHolder.getLayoutPosition()));
                startActivity(intent);
            });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            CenterMerchant item = merchants.get(position);
            holder.tvMerchantName.setText(item.getMerchant_name());
            // %s accepts whatever type getCount returns. For example, a count of 5 renders as
            // "订单数：5笔".
            holder.tvOrderNum.setText(String.format("订单数：%s笔", item.getCount()));
            holder.tvTel.setText(item.getTel());
        }

        @Override
        public int getItemCount() {
            return merchants.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMerchantName, tvOrderNum, tvTel;
            LinearLayout llGetTel, llTel;

            public ViewHolder(View itemView) {
                super(itemView);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                tvOrderNum = itemView.findViewById(R.id.tv_order_num);
                tvTel = itemView.findViewById(R.id.tv_tel);
                llGetTel = itemView.findViewById(R.id.ll_get_tel);
                llTel = itemView.findViewById(R.id.ll_tel);
            }
        }
    }

}
