/*
 * Fills a list view with Abnormal_log entries, one item_exception_trans row each, showing whether
 * the entry marked or cleared an exception, who did it, their phone, the creation time and a
 * description. getView reuses convertView and its tagged ViewHolder when one is supplied, so every
 * call sets each text and visibility again. setDatas must be called before the list asks for its
 * count.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.transit.model.Abnormal_log;
import com.evsatro.views.DashView;

import java.util.List;

public class
ExceptionTransAdapter extends BaseAdapter {

    private List<Abnormal_log> mDatas;

    public ExceptionTransAdapter(){
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setDatas(List<Abnormal_log> datas){
        mDatas = datas;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View itemView;
        // A fresh row is inflated and its views cached in a ViewHolder stored as the view's tag; a
        // recycled row yields that same holder back through getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exception_trans, null);
            viewHolder.dashView = (DashView) itemView.findViewById(R.id.dash_view);
            viewHolder.tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            viewHolder.tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            viewHolder.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            viewHolder.tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
            viewHolder.tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            itemView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        // The dashed separator is hidden only on the first row, so it sits between consecutive
        // entries and never above the top one.
        if (position == 0){
            viewHolder.dashView.setVisibility(View.GONE);
        }else{
            viewHolder.dashView.setVisibility(View.VISIBLE);
        }
        // A status equal to "1" selects the first label and the red colour; any other string
        // selects the second label and green.
        viewHolder.tvStatus.setText(mDatas.get(position).getAbnormal_status().equals("1")?"标记异常订单":"解除异常订单");
        viewHolder.tvStatus.setTextColor(mDatas.get(position).getAbnormal_status().equals("1")?
                viewGroup.getContext().getResources().getColor(R.color.text_red):viewGroup.getContext().getResources().getColor(R.color.text_green));
        // Concatenating with an empty string turns any value into text, so a null name or phone
        // shows as "null".
        viewHolder.tvName.setText(""+mDatas.get(position).getRole_info().getName());
        viewHolder.tvTel.setText(""+mDatas.get(position).getRole_info().getTel());
        viewHolder.tvTime.setText(""+mDatas.get(position).getCreate_time());
        viewHolder.tvDescription.setText(mDatas.get(position).getDesc());
        return itemView;
    }


    static class ViewHolder {
        DashView dashView;
        TextView tvStatus;
        TextView tvTime;
        TextView tvName;
        TextView tvTel;
        TextView tvDescription;
    }
}
