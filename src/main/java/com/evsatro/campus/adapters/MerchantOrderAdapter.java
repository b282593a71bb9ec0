/*
 * Binds campus orders to rows showing the pickup name, customer contact and address, order mark
 * and source, station and kep names, an abnormal note, and either a mark-station button or a
 * selection circle. Row taps go to an IRecyclerViewItemClick listener; the mark button and the
 * selection circle go to an OnClickViews callback. Selection is not stored here: the callback gets
 * the position, and the order's isSelected flag sets the circle colour at the next bind. Each
 * view's visibility is set on every bind because RecyclerView reuses holders.
 */
package com.evsatro.campus.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;

import java.util.List;

public class MerchantOrderAdapter extends RecyclerView.Adapter<MerchantOrderAdapter.ViewHolder> {
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;
    OnClickViews onClickViews;

    public MerchantOrderAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_merchant_order, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CampusOrder order = (CampusOrder) mDatas.get(i);

        viewHolder.tvMerchantName.setText(order.getGet_name());

        // Mark and source share one test: both are hidden when order_mark is empty, so a source
        // never shows without a mark. The "-" text only fills a hidden view.
        viewHolder.tvOrderMark.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
        viewHolder.tvOrderMark.setText(TextUtils.isEmpty(order.getOrder_mark()) ? "-" : order.getOrder_mark());
        viewHolder.tvOrderFrom.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
        viewHolder.tvOrderFrom.setText(order.getOrder_from());
        viewHolder.tvOrderFrom.setText(order.getOrder_from());
        // With no customer name, only the phone is shown; otherwise it is name, three spaces and
        // phone, e.g. "Ann" and "555" give "Ann   555".
        viewHolder.tvNameAndTel.setText(TextUtils.isEmpty(order.getCustomer_name()) ? order.getCustomer_tel() : (order.getCustomer_name() + "   " + order.getCustomer_tel()));
        viewHolder.tvAddress.setText(order.getCustomer_address());
        // Only the string "1" counts as abnormal. The status must be non-null, because equals is
        // called on it.
        if (order.getAbnormal_status().equals("1")) {
            viewHolder.tvAbnormalDesc.setVisibility(View.VISIBLE);
            viewHolder.tvAbnormalDesc.setText(order.getAbnormal_desc());
        } else {
            viewHolder.tvAbnormalDesc.setVisibility(View.GONE);
        }

        final int position = i;
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });

        // Selection is refused with a toast when no kep name is set or the order is abnormal,
        // checked in that order; only an order passing both reaches onSelect.
        viewHolder.rlSelect.setOnClickListener(view -> {
            if (order.getKep() == null || TextUtils.isEmpty(order.getKep().getKep_name())) {
                CommonUtils.toast("清先标记站点");
                return;
            }
            if (order.getAbnormal_status().equals("1")) {
                CommonUtils.toast("请先解除异常");
                return;
            }
            onClickViews.onSelect(position);
        });

        // Station and kep labels appear only when the object exists and its name is non-empty;
        // otherwise the label is hidden.
        if (order.getStation() != null) {
            if (!TextUtils.isEmpty(order.getStation().getStation_name())) {
                viewHolder.tvStationName.setVisibility(View.VISIBLE);
                viewHolder.tvStationName.setText(order.getStation().getStation_name());
            } else {
                viewHolder.tvStationName.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvStationName.setVisibility(View.GONE);
        }

        if (order.getKep() != null) {
            if (!TextUtils.isEmpty(order.getKep().getKep_name())) {
                viewHolder.tvKepName.setVisibility(View.VISIBLE);
                viewHolder.tvKepName.setText(order.getKep().getKep_name());
            } else {
                viewHolder.tvKepName.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvKepName.setVisibility(View.GONE);
        }

        // The mark button and the selection circle are exclusive. A missing kep or an empty kep
        // name shows the button, so an order must be marked before it can be selected.
        if(order.getKep() == null){
            viewHolder.btnMarkStation.setVisibility(View.VISIBLE);
            viewHolder.rlSelect.setVisibility(View.GONE);
        } else {
            if(TextUtils.isEmpty(order.getKep().getKep_name())){
                viewHolder.btnMarkStation.setVisibility(View.VISIBLE);
                viewHolder.rlSelect.setVisibility(View.GONE);
            } else {
                viewHolder.btnMarkStation.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.VISIBLE);
            }
        }

        // Only isSelected == 1 draws the blue circle; any other value draws grey.
        if (order.getIsSelected() == 1) {
            viewHolder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
        } else {
            viewHolder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }

        // Attached on every bind, even while the button is hidden.
        viewHolder.btnMarkStation.setOnClickListener(view -> onClickViews.onMarkStation(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Must be called before any select or mark tap, as both lambdas call onClickViews directly.
     */
    public void setClickViewsListener(OnClickViews onClickViews) {
        this.onClickViews = onClickViews;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderMark, tvOrderFrom, tvMerchantName, tvNameAndTel, tvStationName, tvKepName, tvAddress, tvAbnormalDesc;
        Button btnMarkStation;
        LinearLayout ll1;
        ImageView ivException, ivSelect;
        RelativeLayout rlSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderMark = (TextView) itemView.findViewById(R.id.tv_order_mark);
            tvOrderFrom = (TextView) itemView.findViewById(R.id.tv_order_from);
            tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
            btnMarkStation = (Button) itemView.findViewById(R.id.btn_mark_station);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
            tvNameAndTel = (TextView) itemView.findViewById(R.id.tv_name_and_tel);
            tvStationName = (TextView) itemView.findViewById(R.id.tv_station_name);
            tvKepName = (TextView) itemView.findViewById(R.id.tv_kep_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvAbnormalDesc = (TextView) itemView.findViewById(R.id.tv_abnormal_desc);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            rlSelect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            ivException = (ImageView) itemView.findViewById(R.id.iv_exception);
        }
    }

    /**
     * Callback for the two row controls; both methods receive the position captured at bind time.
     */
    public interface OnClickViews {
        void onSelect(int position);

        void onMarkStation(int position);
    }
}
