/*
 * Binds campus merchants to rows showing a name, an order count and a marked icon, and forwards
 * row taps by position to a single item-click listener. Items are cast to CampusMerchant as they
 * are bound, so the list may hold only that type.
 */
package com.evsatro.campus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.listener.IRecyclerViewItemClick;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.ViewHolder> {
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;

    public MerchantAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_campus_merchant, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CampusMerchant merchant = (CampusMerchant) mDatas.get(i);
        // Any mark other than 1 uses GONE, which removes the icon's space from the row. The
        // visibility is set on every bind because recycled holders keep the previous row's state.
        viewHolder.ivMarked.setVisibility(merchant.getMark() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.tvNum.setText(merchant.getOrder_count());
        viewHolder.tvName.setText(merchant.getMerchant_name());

        // The listener receives this captured index. setIRecyclerViewItemClick must be called
        // first, since a tap with no listener throws.
        final int position = i;
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMarked;
        TextView tvNum;
        LinearLayout llOrderNum;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMarked = (ImageView) itemView.findViewById(R.id.iv_marked);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            llOrderNum = (LinearLayout) itemView.findViewById(R.id.ll_order_num);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
