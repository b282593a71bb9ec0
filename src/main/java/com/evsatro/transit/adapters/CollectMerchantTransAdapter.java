/*
 * Shows TransMerchant entries as item_collect_merchant_trans rows, where each merchant's mark
 * drives two visuals at once: the collection icon and the select indicator's background. Data and
 * click listener are injected through setDatas and setIRecyclerViewItemClick and must be present
 * before binding or tapping, because the adapter reads them without checks. The drawables come
 * from the application instance's resources rather than the constructor's context.
 */
package com.evsatro.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransMerchant;

import java.util.List;

public class CollectMerchantTransAdapter extends RecyclerView.Adapter<CollectMerchantTransAdapter.ViewHolder> {

    private Context mContext;
    private List<TransMerchant> mDatas;
    private IRecyclerViewItemClick listener;

    public CollectMerchantTransAdapter(Context context){
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_collect_merchant_trans, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectMerchantTransAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(mDatas.get(position).getMerchant_name());
        // A mark of 1 gives a visible icon and the green rounded background; every other value
        // hides the icon and uses the grey one. Setting both states on each bind keeps a recycled
        // holder from showing the previous row's look.
        if (mDatas.get(position).getMark() == 1){
            viewHolder.ivCollection.setVisibility(View.VISIBLE);
            viewHolder.ivSelect.setBackgroundDrawable(
                    RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_green));
        }else{
            viewHolder.ivCollection.setVisibility(View.GONE);
            viewHolder.ivSelect.setBackgroundDrawable(
                    RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }
        // Row taps report the position captured at bind time to the listener.
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the four view lookups once per inflated row so binding does not search the view
     * hierarchy again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivSelect;
        RelativeLayout rlSelect;
        ImageView ivCollection;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            rlSelect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            ivCollection = (ImageView) itemView.findViewById(R.id.iv_collection);
        }
    }


    public void setDatas(List<TransMerchant> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }
}
