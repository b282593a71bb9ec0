/*
 * Backs a ListView of strings that can switch between two lists supplied at construction. It
 * starts on the partial list, and setData flips between the full and partial list and then
 * redraws. Each row is a text view, with the dingwei_20 drawable on its left when the adapter is
 * built with isAddress true.
 */
package com.evsatro.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.runfastpeisong.R;

import java.util.ArrayList;

public class BaseListViewAdapter extends BaseAdapter {
    /**
     * The list currently displayed; it is always one of allList or partList, never a copy.
     */
    private ArrayList<String> mList;
    private ArrayList<String> allList;
    private ArrayList<String> partList;
    private Context mContext;
    private Boolean isAddress ;

    public BaseListViewAdapter(Context mContext,ArrayList<String> allList, ArrayList<String> partList,Boolean isAddress) {
        this.mList = partList;
        this.partList=partList;
        this.allList=allList;
        this.mContext = mContext;
        this.isAddress = isAddress;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * true shows allList and false shows partList. If the chosen list is null, the current list
     * and view stay as they are.
     */
    public void setData(boolean isRefreshAll) {
        if (isRefreshAll) {
            if(allList!=null){
                mList = allList;
                notifyDataSetChanged();
            }
        } else {
            if(partList!=null){
                mList = partList;
                notifyDataSetChanged();
            }

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.baselistview, null);
        TextView textView = view.findViewById(R.id.baselistview_textview);
        // Concatenating with an empty string turns a null entry into the text null instead of
        // throwing.
        textView.setText(mList.get(position) + "");
        if(isAddress){
            Drawable dDrawable = mContext.getResources().getDrawable(R.drawable.dingwei_20);
            // setCompoundDrawables only draws drawables whose bounds are set, so the bounds are
            // sized to the drawable's minimum dimensions.
            dDrawable.setBounds(0,0,dDrawable.getMinimumWidth(),dDrawable.getMinimumHeight());
            textView.setCompoundDrawables(dDrawable,null,null,null);
        }else{
            textView.setCompoundDrawables(null,null,null,null);
        }
        return view;
    }
}
