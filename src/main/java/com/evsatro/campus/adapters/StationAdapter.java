/*
 * Binds campus stations to rows showing the station name and two counts from its stat, and passes
 * row taps by position to one item-click listener.
 */
package com.evsatro.campus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.campus.model.Station;
import com.evsatro.listener.IRecyclerViewItemClick;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {
    /**
     * Kept by reference; changes to the caller's list show only after the adapter is notified.
     */
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;

    public StationAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_campus_station, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Elements must be Station objects, and each must have a non-null stat, since both counts
        // are read through getStat().
        Station station = (Station)mDatas.get(i);
        viewHolder.tvName.setText(station.getStation_name());
        viewHolder.tvWait.setText(station.getStat().getWait_get_count());
        viewHolder.tvGet.setText(station.getStat().getGet_count());

        final int position = i;
        // The position is fixed when the row is bound. setIRecyclerViewItemClick must run before
        // the first tap, otherwise the click throws NullPointerException.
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
        ImageView ivPhoto;
        TextView tvName, tvWait, tvGet;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvWait = (TextView) itemView.findViewById(R.id.tv_wait);
            tvGet = (TextView) itemView.findViewById(R.id.tv_get);
        }
    }
}
