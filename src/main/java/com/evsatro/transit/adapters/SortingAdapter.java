/*
 * Lists Station entries as item_sorting rows, each with a shared station image and the station's
 * name, and reports row taps by position to an IRecyclerViewItemClick listener. setDatas and
 * setIRecyclerViewItemClick must run before the list is displayed or tapped, because getItemCount
 * and the click handler dereference those fields.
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
import com.evsatro.transit.model.Station;

import java.util.List;

public class SortingAdapter extends RecyclerView.Adapter<SortingAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Stored as given; replacing it with setDatas does not refresh the view until a notify method
     * is called.
     */
    private List<Station> mDatas;
    private IRecyclerViewItemClick listener;

    public SortingAdapter(Context context){
       mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_sorting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Every row gets the same transit_station drawable; only the name varies with the data.
        viewHolder.ivPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.transit_station));
        viewHolder.tvName.setText(mDatas.get(position).getStation_name());
        // The listener receives the position captured when this row was bound.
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

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


    public void setDatas(List<Station> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }
}
