/*
 * Lists TransMerchant entries as item_merchant rows showing the merchant name, its order count and
 * a collection icon, and forwards row taps to an IRecyclerViewItemClick listener by position. The
 * list and listener come from setDatas and setIRecyclerViewItemClick and must be set before the
 * list is shown or a row is tapped.
 */
package com.evsatro.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransMerchant;

import java.util.List;

public class BillingMerchantAdapter extends RecyclerView.Adapter<BillingMerchantAdapter.ViewHolder> {

    private Context mContext;
    private List<TransMerchant> mDatas;
    private IRecyclerViewItemClick listener;

    public BillingMerchantAdapter(Context context){
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(BillingMerchantAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(mDatas.get(position).getMerchant_name());
        // Only a mark of exactly 1 shows the icon; any other value, such as 0 or 2, sets it GONE
        // so it takes no space. Both branches are needed because recycled holders keep the
        // visibility left by their previous row.
        if (mDatas.get(position).getMark() == 1){
            viewHolder.ivCollection.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivCollection.setVisibility(View.GONE);
        }
        viewHolder.tvOrderTotal.setText(mDatas.get(position).getOrder_count());
        // The position captured here is the one from this bind, and the listener receives it
        // unchanged.
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivCollection;
        TextView tvName;
        TextView tvOrderTotal;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCollection = (ImageView) itemView.findViewById(R.id.iv_collection);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvOrderTotal = (TextView) itemView.findViewById(R.id.tv_order_total);
        }
    }


    public void setDatas(List<TransMerchant> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }
}
