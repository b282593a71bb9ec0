/*
 * Binds Notification items into RecyclerView rows with a type label, time and content, and reports
 * row taps to an IRecyclerViewItemClick listener by position. The label text comes from
 * notice_type and its color from status. The divider under the last row is hidden.
 */
package com.evsatro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.model.Notification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * Wildcard list whose elements are cast to Notification at bind time, so any other element
     * type fails with ClassCastException.
     */
    private List<?> mDatas;
    private IRecyclerViewItemClick listener;

    public NotificationAdapter(List<?> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_notification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Notification notification = (Notification) mDatas.get(i);
        // Only types 2 and 3 set a label. For any other type, the label keeps whatever text the
        // holder's view already had.
        if (notification.getNotice_type() == 2) {
            viewHolder.tvType.setText("【团队通知】");
        } else if (notification.getNotice_type() == 3) {
            viewHolder.tvType.setText("【系统通知】");
        }
        viewHolder.tvTime.setText(notification.getCreate_time());
        viewHolder.tvContent.setText(notification.getContent());
        // The listener must be set through setIRecyclerViewItemClick before a row is tapped, since
        // it is used without a null check; the lambda passes the bind-time position.
        viewHolder.itemView.setOnClickListener(v -> listener.onItemClick(i));
        // Status is compared as a string: 0 uses black text, 1 uses grey, and any other value
        // leaves the color as it was.
        if (notification.getStatus().equals("0")) {
            viewHolder.tvType.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_black));
        } else if (notification.getStatus().equals("1")) {
            viewHolder.tvType.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
        }

        // Both branches are needed because a holder reused from the last position would otherwise
        // keep its divider hidden.
        if (i == getItemCount() - 1) {
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private TextView tvTime;
        private TextView tvContent;
        private View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }
}
