/*
 * Renders an order's status entries as a vertical timeline in a RecyclerView, one row per entry
 * showing time, name, phone and title. The list arrives through setDatas and is kept by reference,
 * not copied, so whoever owns it must call a notify method after replacing or changing it.
 * onBindViewHolder picks the icon colour, text colour and connector line from where the row sits
 * in the list. Tapping the phone number dials it through CommonUtils.call, using the context given
 * to the constructor.
 */
package com.evsatro.normalMode.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.model.OrderTimeinfo;
import com.evsatro.util.CommonUtils;

import java.util.List;

/**
 * 配送路线的adapter
 */
public class DeliveryRouteAdapter extends RecyclerView.Adapter<DeliveryRouteAdapter.ViewHolder> {
    /**
     * Passed to CommonUtils.call when a phone number is tapped; it is not used for inflating,
     * which uses the parent's context.
     */
    private Context mContext;
    /**
     * Stays null until setDatas runs, and getItemCount and onBindViewHolder read it directly, so
     * setDatas must be called before the adapter is attached.
     */
    private List<OrderTimeinfo> mDatas;

    public DeliveryRouteAdapter(Context context) {
        super();
        mContext = context;

    }

    @Override
    public DeliveryRouteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, which RecyclerView requires because it adds the row to
        // the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delivery_route, parent, false);
        DeliveryRouteAdapter.ViewHolder holder = new DeliveryRouteAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeliveryRouteAdapter.ViewHolder holder, final int position) {
        // Picks one of four styles: a lone entry gets the blue icon and no connector line, the
        // first of several gets blue with a line, the last of several gets grey with no line, and
        // any other gets grey with a line. With 3 entries, positions 0, 1 and 2 become blue plus
        // line, grey plus line, and grey with no line.
        if (mDatas.size() == 1) {
            holder.ivBlue.setVisibility(View.VISIBLE);
            holder.ivGrey.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
        } else if (position == 0) {
            holder.ivBlue.setVisibility(View.VISIBLE);
            holder.ivGrey.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
        } else if (position == mDatas.size() - 1) {
            holder.ivBlue.setVisibility(View.GONE);
            holder.ivGrey.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
        } else {
            holder.ivBlue.setVisibility(View.GONE);
            holder.ivGrey.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
        }
        // Text is set on every bind, after the styling, because recycled holders still carry the
        // previous row's content.
        holder.tvTime.setText(mDatas.get(position).getTime());
        holder.tvName.setText(mDatas.get(position).getName());
        holder.tvTel.setText(mDatas.get(position).getTel());
        // Overrides the colour chosen above, so the phone number is blue in every row.
        holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
        // The listener reads the list when the tap happens, using the bound position. If the list
        // is replaced but not rebound, the tap dials the entry now at that index.
        holder.tvTel.setOnClickListener(view -> {
            String tel = mDatas.get(position).getTel();
            CommonUtils.call(mContext, tel);
        });
        holder.tvRoute.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGrey;

        View line;

        ImageView ivBlue;

        TextView tvRoute;

        TextView tvName;

        TextView tvTel;

        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGrey = itemView.findViewById(R.id.iv_grey);
            line = itemView.findViewById(R.id.line);
            ivBlue = itemView.findViewById(R.id.iv_blue);
            tvRoute = itemView.findViewById(R.id.tv_route);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Stores the caller's list as is. It does not refresh the view, so callers follow it with
     * notifyDataSetChanged, as the fragment does.
     */
    public void setDatas(List<OrderTimeinfo> data) {
        mDatas = data;
    }
}
