/*
 * Binds Order.OrderContentArr items into item_order_content rows for a list view, showing name,
 * price and quantity, and reuses recycled rows through a tagged ViewHolder. setDatas must be
 * called before the list is displayed, because getCount reads the list directly.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.model.Order;

import java.util.List;

public class OrderContentAdapter extends BaseAdapter {

    private List<Order.OrderContentArr> mDatas;

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setDatas(List<Order.OrderContentArr> datas) {
        mDatas = datas;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Only a null convertView inflates a new row and caches its three TextViews in the tag;
        // otherwise the cached holder is reused as is.
        if (convertView == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_order_content,null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvNum = (TextView)view.findViewById(R.id.tv_num);
            viewHolder.tvPrice = (TextView)view.findViewById(R.id.tv_price);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        Order.OrderContentArr orderContentArr = mDatas.get(i);
        viewHolder.tvName.setText(orderContentArr.getName());
        // The price gets the U+FFE5 sign in front and the quantity a leading X, so a quantity of 3
        // shows as "X3".
        viewHolder.tvPrice.setText(String.format("\uffe5%s", orderContentArr.getPrice()));
        viewHolder.tvNum.setText(String.format("X%s", orderContentArr.getQuantity()));
        return view;
    }

    private class ViewHolder {
        View view;
        TextView tvName;
        TextView tvNum;
        TextView tvPrice;
    }
}
