/*
 * Shows a fixed list of scan results passed in through the fragment arguments, with one row per
 * order marked as a success or a failure. initViews inflates the layout and gives the RecyclerView
 * a linear layout manager. initVariables then copies the parcelled "orders" list into the
 * fragment's own list and attaches the inner adapter, so initViews has to run first. Nothing is
 * fetched from the network, and the list does not change after setup.
 */
package com.evsatro.center.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.model.ScanResultOrder;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

public class ScanOrderFragment extends BaseFragment {
    private RecyclerView recyclerView;

    private Adapter adapter;
    /**
     * Backing list for the adapter; filled once from the arguments, then read by position in
     * onBindViewHolder and by size in getItemCount.
     */
    private ArrayList<ScanResultOrder> orders = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_center_scan_order, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        // Reads the ScanResultOrder list stored under the "orders" key and adds its elements to
        // this fragment's own list before the adapter is created.
        orders.addAll(getArguments().getParcelableArrayList("orders"));

        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {

    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            View viewFail, viewSuc;
            TextView tvMark, tvTradeNo, tvReason;

            LinearLayout llFail, llSuc;

            public ViewHolder(View itemView) {
                super(itemView);
                viewFail = itemView.findViewById(R.id.view_fail);
                viewSuc = itemView.findViewById(R.id.view_suc);
                tvMark = (TextView) itemView.findViewById(R.id.tv_mark);
                tvTradeNo = (TextView) itemView.findViewById(R.id.tv_trade_no);
                tvReason = (TextView) itemView.findViewById(R.id.tv_reason);

                llFail = (LinearLayout) itemView.findViewById(R.id.ll_fail);
                llSuc = (LinearLayout) itemView.findViewById(R.id.ll_suc);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_suc_and_fail_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each branch sets all four views to either visible or gone because holders are
            // recycled; a row bound as a failure could otherwise keep its failure views when it is
            // reused for a success.
            ScanResultOrder order = orders.get(position);
            if (order.isSuc()) {
                holder.viewFail.setVisibility(View.GONE);
                holder.viewSuc.setVisibility(View.VISIBLE);

                holder.llFail.setVisibility(View.GONE);
                holder.llSuc.setVisibility(View.VISIBLE);
            } else {
                holder.viewFail.setVisibility(View.VISIBLE);
                holder.viewSuc.setVisibility(View.GONE);

                holder.llFail.setVisibility(View.VISIBLE);
                holder.llSuc.setVisibility(View.GONE);
            }

            // The three text fields are set for every row whatever the outcome; the branch above
            // only decides which block is visible.
            holder.tvMark.setText("#" + order.getOrderNum());
            holder.tvTradeNo.setText(order.getTradeNo());
            holder.tvReason.setText(order.getReasonDesc());
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }


}
