/*
 * Shows TransOrder entries as item_receive_order rows with order mark, pickup name, customer name
 * and phone, an optional zone label, address, a selection indicator and an exception icon. Two
 * callbacks are kept apart: a tap on the row goes to the IRecyclerViewItemClick listener, while a
 * tap on the select area goes to OnClickViews.onSelect and is refused with a toast when the order
 * is flagged abnormal. The list and both listeners must be set before rows are shown or tapped,
 * since all three fields are read directly.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransOrder;
import com.evsatro.util.CommonUtils;

import java.util.List;

public class ReceiveOrderAdapter extends RecyclerView.Adapter<ReceiveOrderAdapter.ViewHolder>{

    private List<TransOrder> mDatas;
    IRecyclerViewItemClick listener;

    public ReceiveOrderAdapter(){

    }


    @Override
    public ReceiveOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReceiveOrderAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_receive_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ReceiveOrderAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.tvId.setText(""+mDatas.get(i).getOrder_mark());
        viewHolder.tvMerchantName.setText(""+mDatas.get(i).getGet_name());
        // Name and phone are joined by four spaces, so "A" and "123" show as "A    123".
        viewHolder.tvNameAndTel.setText(mDatas.get(i).getCustomer_name()+"    "+mDatas.get(i).getCustomer_tel());
        // The zone label appears only when the order has a kep object whose name is not empty; a
        // missing kep or an empty name hides it.
        if (mDatas.get(i).getKep()!= null){
            if (mDatas.get(i).getKep().getKep_name().isEmpty()){
                viewHolder.tvZone.setVisibility(View.GONE);
            }else{
                viewHolder.tvZone.setVisibility(View.VISIBLE);
                viewHolder.tvZone.setText(mDatas.get(i).getKep().getKep_name());
            }
        }else{
            viewHolder.tvZone.setVisibility(View.GONE);
        }
        viewHolder.tvAddress.setText(""+mDatas.get(i).getCustomer_address());
        // An isSelected of 1 shows the green background and any other value shows grey, so
        // selection state lives in the TransOrder items and is redrawn on the next bind.
        if (mDatas.get(i).getIsSelected() == 1){
            viewHolder.ivSelect.setBackgroundDrawable(
                    RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_green));
        }else{
            viewHolder.ivSelect.setBackgroundDrawable(
                    RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }
        if (mDatas.get(i).getAbnormal_status().equals("1")){
            viewHolder.ivException.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivException.setVisibility(View.GONE);
        }
        // The status is read again at tap time, so an order flagged "1" shows a toast instead of
        // reaching onSelect. Because the select area has its own click listener, taps there do not
        // trigger the row listener.
        viewHolder.rlSelect.setOnClickListener(view -> {
            if (mDatas.get(i).getAbnormal_status().equals("1")){
                CommonUtils.toast("请先解除异常订单");
            }else{
                onClickViews.onSelect(i);
            }
        });
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(i);
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvId;
        TextView tvMerchantName;
        ImageView ivException;
        LinearLayout ll1;
        TextView tvNameAndTel;
        TextView tvAddress;
        ImageView ivSelect;
        RelativeLayout rlSelect;
        TextView tvZone;

        public ViewHolder(View itemView) {
            super(itemView);
            tvId = (TextView) itemView.findViewById(R.id.tv_id);
            tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
            ivException = (ImageView) itemView.findViewById(R.id.iv_exception);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
            tvNameAndTel = (TextView) itemView.findViewById(R.id.tv_name_and_tel);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            rlSelect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            tvZone = (TextView) itemView.findViewById(R.id.tv_zone);
        }
    }

    public void setDatas(List<TransOrder> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    /**
     * Receives select-area taps through onSelect; it must be set with setClickViewsListener before
     * the select area of an order not flagged "1" is tapped.
     */
    ReceiveOrderAdapter.OnClickViews onClickViews;

    public void setClickViewsListener(ReceiveOrderAdapter.OnClickViews onClickViews){
        this.onClickViews = onClickViews;
    }

    public interface OnClickViews{
        void onSelect(int position);
    }
}
