/*
 * Binds each TransOrder in the list given to setDatas to an item_sorting_order row, showing its
 * mark, pickup name, customer name and phone, address, basket zone, selection state and an
 * exception icon. A tap on the whole row goes to the IRecyclerViewItemClick listener. The select
 * area and the mark-basket button go through OnClickViews, but only after checks on the order's
 * abnormal status and basket. The list and both listeners must be set before the list is shown or
 * tapped, since none of these fields has a default value.
 */
package com.evsatro.transit.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransOrder;
import com.evsatro.util.CommonUtils;

import java.util.List;

public class SortingOrderAdapter extends RecyclerView.Adapter<SortingOrderAdapter.ViewHolder> {
    /**
     * Backing list, held by reference and never modified by the adapter, so callers must notify
     * the adapter themselves after changing it.
     */
    private List<TransOrder> mDatas;
    IRecyclerViewItemClick listener;
    /**
     * Receives the select and mark-basket actions, called only after the guards in
     * onBindViewHolder pass.
     */
    OnClickViews onClickViews;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sorting_order, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Prefixing "" makes setText always receive a String, whatever the getter returns; a null
        // value shows as the text "null".
        viewHolder.tvId.setText("" + mDatas.get(position).getOrder_mark());
        viewHolder.tvMerchantName.setText("" + mDatas.get(position).getGet_name());
        // Joins name and phone with four spaces, e.g. name A and tel 123 give "A    123".
        viewHolder.tvNameAndTel.setText(String.format("%s    %s", mDatas.get(position).getCustomer_name(), mDatas.get(position).getCustomer_tel()));
        // The zone label and the mark-basket button are shown one at a time. A basket with a
        // non-empty name shows the name and hides the button, while no basket or an empty name
        // shows the button instead. Every branch sets both views because a recycled holder keeps
        // the previous row's visibility.
        if(mDatas.get(position).getKep()!=null){
            if(mDatas.get(position).getKep().getKep_name().isEmpty()){
                viewHolder.tvZone.setVisibility(View.GONE);
                viewHolder.btnMarkBasket.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tvZone.setVisibility(View.VISIBLE);
                viewHolder.tvZone.setText(mDatas.get(position).getKep().getKep_name());
                viewHolder.btnMarkBasket.setVisibility(View.GONE);
            }
        }else{
            viewHolder.tvZone.setVisibility(View.GONE);
            viewHolder.btnMarkBasket.setVisibility(View.VISIBLE);
        }

        viewHolder.tvAddress.setText("" + mDatas.get(position).getCustomer_address());
        // isSelected is an int flag; only 1 gives the green background, and any other value gives
        // grey.
        if(mDatas.get(position).getIsSelected()==1){
            viewHolder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_green));
        }else{
            viewHolder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }

        // abnormal_status is compared as the string "1"; any other value hides the exception icon.
        if(mDatas.get(position).getAbnormal_status().equals("1")){
            viewHolder.ivException.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivException.setVisibility(View.GONE);
        }

        // The lambda captures the bound position and reads mDatas at click time with that index.
        // Selecting requires a non-abnormal order that already has a named basket; otherwise a
        // toast asks the user to resolve that first.
        viewHolder.rlSelect.setOnClickListener(view -> {
            if(mDatas.get(position).getAbnormal_status().equals("1")){
                CommonUtils.toast("请先解除异常订单");
            }else{
                if(mDatas.get(position).getKep()!=null && !mDatas.get(position).getKep().getKep_name().isEmpty()){
                    onClickViews.onSelect(position);
                }else{
                    CommonUtils.toast("请先标记中转筐");
                }
            }
        });

        // Marking is blocked only for abnormal orders; it does not check whether a basket is
        // already set.
        viewHolder.btnMarkBasket.setOnClickListener(view -> {
            if(mDatas.get(position).getAbnormal_status().equals("1")){
                CommonUtils.toast("请先解除异常订单");
            }else{
                onClickViews.onMarkBasket(position);
            }
        });

        // A whole-row tap reports the position without any checks.
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // mDatas starts null, so setDatas must run before the adapter is attached.
        return mDatas.size();
    }

    public void setDatas(List<TransOrder> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    public void setClickViewsListener(OnClickViews onClickViews) {
        this.onClickViews = onClickViews;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvId, tvMerchantName,tvNameAndTel, tvAddress;
        LinearLayout ll1;
        ImageView ivException, ivSelect;
        Button btnMarkBasket;
        RelativeLayout rlSelect;
        TextView tvZone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.tv_id);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            ivException = itemView.findViewById(R.id.iv_exception);
            ll1 = itemView.findViewById(R.id.ll_1);
            tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivSelect = itemView.findViewById(R.id.iv_select);
            rlSelect = itemView.findViewById(R.id.rl_select);
            btnMarkBasket = itemView.findViewById(R.id.btn_mark_basket);
            tvZone = itemView.findViewById(R.id.tv_zone);
        }
    }

    /**
     * Callback for the row's two guarded actions; each receives the position captured at bind
     * time.
     */
    public interface OnClickViews{
        void onMarkBasket(int position);
        void onSelect(int position);
    }
}
