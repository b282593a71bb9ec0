/*
 * Binds a list of ExpandInfo records to list rows, each showing a title followed by a full-width
 * colon and a body chosen by the record's type string. Plain types show the value as text. Type
 * "2" parses the value as JSON and turns the body into a tappable address that opens
 * DaoHangActivity. Type "3" treats the value as comma-separated image URLs shown in an image
 * browser. Rows reuse recycled views through a ViewHolder kept in the view tag, so each bind first
 * resets the body's drawable and click state.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.normalMode.activities.DaoHangActivity;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpandAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference, so getCount and getView always read its current
     * contents.
     */
    private ArrayList<ExpandInfo> mList;

    public ExpandAdapter(Context context, ArrayList<ExpandInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an id follows the slot rather than the record when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; its child views are
        // cached in the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_listviewitem, null);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvPhoto = (TextView) convertView.findViewById(R.id.tv_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpandInfo info = mList.get(position);
        String type = info.getType();//数据类型
        String title = info.getName();//标题
        String value = info.getValue();//内容
        // A null or empty type skips every update below, so the row keeps whatever a recycled view
        // last showed.
        if (null != type && !type.isEmpty()) {
            // Clears the location icon and tap handler that a type "2" row may have left on this
            // recycled view.
            holder.tvContent.setCompoundDrawables(null, null, null, null);
            holder.tvContent.setOnClickListener(null);
            holder.tvContent.setClickable(false);
            switch (type) {
                case "1":
                    holder.llItem.setVisibility(View.VISIBLE);
                    holder.tvPhoto.setVisibility(View.GONE);
                    holder.tvTitle.setText(title + "：");
                    holder.tvContent.setText(value);
                    break;
                case "2":
                    holder.llItem.setVisibility(View.VISIBLE);
                    holder.tvPhoto.setVisibility(View.GONE);
                    JSONObject jsonObject = null;
                    try {
                        // The value must be a JSON object with "address" and "tag" keys; optString
                        // yields "" for a missing key, so a missing tag falls through to the
                        // address branch on tap.
                        jsonObject = new JSONObject(value);
                        String address = jsonObject.optString("address");
                        String tag = jsonObject.optString("tag");
                        holder.tvTitle.setText(title + "：");
                        holder.tvContent.setText(value);
                        // The icon gets bounds from its minimum size because setCompoundDrawables
                        // draws with the bounds as already set.
                        final Drawable lock = mContext.getResources().getDrawable(R.drawable.dingwei_20);
                        lock.setBounds(0, 0, lock.getMinimumWidth(), lock.getMinimumHeight());
                        holder.tvTitle.setText(title + "：");
                        holder.tvContent.setText(address);
                        holder.tvContent.setCompoundDrawables(null, null, lock, null);
                        holder.tvContent.setOnClickListener(view -> {//跳转地图
                            if (null != tag && !tag.isEmpty()) {
                                Intent intent = new Intent(mContext, DaoHangActivity.class);
                                // The tag is split on its comma, first part to extra "lo" and
                                // second to "ln", so "30.5,114.3" sends 30.5 and 114.3; a tag
                                // without a comma or with non-numeric parts throws when tapped.
                                intent.putExtra("lo", Double.parseDouble(tag.split(",")[0]));
                                intent.putExtra("ln", Double.parseDouble(tag.split(",")[1]));
                                intent.putExtra("isgetorder", 2);
                                mContext.startActivity(intent);
                            } else {
                                // Without coordinates, the activity receives the address text
                                // instead.
                                Intent intent = new Intent(mContext, DaoHangActivity.class);
                                intent.putExtra("isgetorder", 2);
                                intent.putExtra("address", address);
                                mContext.startActivity(intent);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "3":
                    // An empty value hides the whole row; otherwise the body text is cleared and
                    // the photo label opens the browser.
                    if (TextUtils.isEmpty(value)) {
                        holder.llItem.setVisibility(View.GONE);
                    } else {
                        holder.llItem.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText(title + "：");
                        holder.tvPhoto.setVisibility(View.VISIBLE);
                        holder.tvPhoto.setOnClickListener(view -> {//照片图片展示
                            if (null != value && value.length() > 0) {
                                // Each comma-separated piece becomes one image URL, so
                                // "a.jpg,b.jpg" gives two pages, starting at the first.
                                ArrayList<String> list = new ArrayList<String>(Arrays.asList(value.split(",")));
                                MNImageBrowser.with(mContext)
                                        .setCurrentPosition(0)//当前位置
                                        .setImageEngine(new GlideImageEngine())//设置图片加载引擎
                                        .setImageList(list).setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)//设置屏幕方向
                                        .setOnClickListener((activity, view1, position1, url) -> {
                                            // Tapping any image closes the browser.
                                            MNImageBrowser.finishImageBrowser();
                                        }).show(holder.tvPhoto);
                            }
                        });
                        holder.tvContent.setText("");
                    }
                    break;
                // Any other non-empty type is shown as plain text, the same way as type "1".
                default:
                    holder.llItem.setVisibility(View.VISIBLE);
                    holder.tvPhoto.setVisibility(View.GONE);
                    holder.tvTitle.setText(title + "：");
                    holder.tvContent.setText(value);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Holds the child views of one inflated row, cached in that row's tag.
     */
    private class ViewHolder {
        LinearLayout llItem;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPhoto;
    }

    /**
     * Joins the strings of a JSON array with a comma after each, so ["a","b"] gives "a,b,";
     * substring(0, length) keeps the whole buffer. If parsing or reading an element fails, it logs
     * what was collected minus its last character and returns an empty string.
     */
    private String setAllSelect(String data) {
        StringBuffer datastring = new StringBuffer();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                datastring.append(array.getString(i) + ",");

            }
            return datastring.toString().substring(0, datastring.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (datastring.length() > 0) {
            Log.e("datastring", datastring.toString().substring(0, datastring.length() - 1));
        }
        return "";
    }
}
