/*
 * Shows TransCourier entries as item_sorting_staff rows with the courier name and order total, and
 * reports row taps by position to an IRecyclerViewItemClick. The list and the listener come only
 * through setters and must both be set before the list is displayed or tapped.
 */
package com.evsatro.transit.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransCourier;

import java.util.List;

public class SortingStaffAdapter extends RecyclerView.Adapter<SortingStaffAdapter.ViewHolder> {
    private List<TransCourier> mDatas;
    private IRecyclerViewItemClick listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sorting_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.tvName.setText(mDatas.get(position).getCourier_name());
        // The value is passed straight to setText, so it is shown exactly as the getter returns
        // it, without formatting.
        viewHolder.tvOrderTotal.setText(mDatas.get(position).getOrder_total());
        // The lambda captures the bound position and passes it unchanged to the listener.
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // Reads mDatas directly, so setDatas must be called before the adapter is attached.
        return mDatas.size();
    }

    public void setDatas(List<TransCourier> datas) {
        this.mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    /**
     * ivPhoto is looked up, but binding leaves it as the layout defines it.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPhoto;
        TextView tvName;
        TextView tvOrderTotal;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOrderTotal = itemView.findViewById(R.id.tv_order_total);
        }
    }
}
