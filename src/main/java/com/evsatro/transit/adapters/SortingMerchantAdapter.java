/*
 * Lists TransMerchant entries as item_sorting_merchant rows showing each merchant's name and order
 * count, and passes the tapped row's position to an IRecyclerViewItemClick listener. The data list
 * and listener are supplied through setDatas and setIRecyclerViewItemClick and must be set before
 * rows are shown or tapped, as both are read without checks.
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

public class SortingMerchantAdapter extends RecyclerView.Adapter<SortingMerchantAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; setDatas does not notify the adapter, so a new list shows only after a
     * notify call.
     */
    private List<TransMerchant> mDatas;
    private IRecyclerViewItemClick listener;

    public SortingMerchantAdapter(Context context){
       mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_sorting_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(mDatas.get(position).getMerchant_name());
        // The order count goes into the view with id tv_order_count, held in the field tvOrderNum.
        viewHolder.tvOrderNum.setText(mDatas.get(position).getOrder_count());
        // Taps report the position captured at this bind.
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPhoto;
        TextView tvName;
        TextView tvOrderNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_count);
        }
    }


    public void setDatas(List<TransMerchant> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }
}
