/*
 * Binds a list of OrderTimeinfo entries to list rows, one row per entry, showing its title, a
 * contact line and its time. A row view is inflated only when no recycled view is offered. Its
 * three TextViews are cached in a ViewHolder kept as the view's tag, so reused rows skip
 * findViewById.
 */
package com.evsatro.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.model.OrderTimeinfo;

import java.util.ArrayList;

public class TimelineAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;// 动态布局映射
	private ArrayList<OrderTimeinfo> mlist;

	public TimelineAdapter(Context mContext,ArrayList<OrderTimeinfo> list) {
		super();
		this.mContext =mContext;
		this.mlist = list;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position instead of the entry, so callers that need the OrderTimeinfo must
		// read the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.allorderdetaillistview_item,null);
			holder = new ViewHolder();
			holder.canting = (TextView)convertView.findViewById(R.id.allorderdetailitem_canting);
			holder.phone = (TextView)convertView.findViewById(R.id.allorderdetailitem_phone);
			holder.time = (TextView)convertView.findViewById(R.id.allorderdetailitem_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderTimeinfo timeinfo = mlist.get(position);

		holder.canting.setText(timeinfo.getTitle());
		// The contact line shows only when both name and phone are present. Otherwise the empty
		// string clears any text left over from a recycled row.
		if(timeinfo.getName()!=null&&timeinfo.getTel()!=null)
			holder.phone.setText(timeinfo.getName()+" "+timeinfo.getTel());
		else
			holder.phone.setText("");

		holder.time.setText(timeinfo.getTime());

		return convertView;
	}

	static class ViewHolder {
		public TextView canting;
		public TextView phone;
		public TextView time;
	}
}
