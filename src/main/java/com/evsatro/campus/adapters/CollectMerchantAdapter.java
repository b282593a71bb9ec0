/*
 * Binds a list of campus merchants to rows showing the merchant name and a marked icon, and
 * reports row taps to one item-click listener by position.
 */
package com.evsatro.campus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.listener.IRecyclerViewItemClick;

import java.util.List;

public class CollectMerchantAdapter extends RecyclerView.Adapter<CollectMerchantAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; every element must be a CampusMerchant or binding throws
     * ClassCastException.
     */
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;

    public CollectMerchantAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_collect_merchant, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CampusMerchant merchant = (CampusMerchant) mDatas.get(i);
        viewHolder.tvName.setText(merchant.getMerchant_name());
        // Mark 0 hides the icon with INVISIBLE, which keeps its space so the name does not shift;
        // mark 1 shows it.
        if(merchant.getMark() == 0){
            viewHolder.ivMarked.setVisibility(View.INVISIBLE);
        } else if(merchant.getMark() == 1){
            viewHolder.ivMarked.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time. The listener must be set through
        // setIRecyclerViewItemClick before any tap, or the click throws NullPointerException.
        final int position = i;
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position));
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
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMarked = (ImageView) itemView.findViewById(R.id.iv_marked);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
