/*
 * Renders Station entries as item_station rows. The first row uses a merchant icon, and every
 * later row uses a transit-station icon plus the station name. Taps report the row position to an
 * IRecyclerViewItemClick. The Context given to the constructor is used both to inflate rows and to
 * load drawables, and setDatas and the listener setter must run before display.
 */
package com.evsatro.transit.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.Station;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ReceivingHolder> {
    private List<Station> mDatas;
    private Context mContext;
    private IRecyclerViewItemClick listener;
    public StationAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ReceivingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the constructor's Context rather than from the parent's.
        return new ReceivingHolder(LayoutInflater.from(mContext).inflate(R.layout.item_station, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceivingHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Position 0 gets only the merchant icon, and its name text is left untouched. Rows from 1
        // on show the station icon and their own name; e.g. position 2 shows the name of
        // mDatas.get(2).
        if (position == 0) {
            viewHolder.ivPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.billing_merchant));
        } else {
            viewHolder.ivPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.transit_station));
            viewHolder.tvName.setText(mDatas.get(position).getStation_name());
        }
        // The lambda captures the bound position, so the listener receives that index, including 0
        // for the merchant row.
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including index 0, which is drawn as the merchant row instead of a
        // station.
        return mDatas.size();
    }

    public void setDatas(List<Station> datas) {
        this.mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ReceivingHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        ReceivingHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
