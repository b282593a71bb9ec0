/*
 * Shows a list of Basket items in a RecyclerView, one item_basket row per entry with its name and
 * order total, and reports row taps by position. The caller must supply the list with setDatas and
 * a listener with setIRecyclerViewItemClick before rows are shown or tapped, because getItemCount
 * and the click handler read both fields directly.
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
import com.evsatro.transit.model.Basket;

import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Held by reference, not copied, and setDatas does not notify the adapter, so a new or changed
     * list appears only after one of the RecyclerView notify methods is called.
     */
    private List<Basket> mDatas;
    private IRecyclerViewItemClick listener;

    public BasketAdapter(Context context){
        mContext = context;
    }


    @Override
    public BasketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_basket, parent, false));
    }

    @Override
    public void onBindViewHolder(BasketAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(mDatas.get(position).getKep_name());
        viewHolder.tvOrderTotal.setText(mDatas.get(position).getOrder_total());
        // The lambda captures the position given at bind time, and that index is what the listener
        // receives.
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
        TextView tvOrderTotal;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvOrderTotal = (TextView) itemView.findViewById(R.id.tv_order_total);
        }
    }


    public void setDatas(List<Basket> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }
}
