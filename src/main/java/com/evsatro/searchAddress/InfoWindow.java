/*
 * Supplies the AMap marker info window as one lazily inflated view, reused for every marker, whose
 * text and color come from the most recent setText call rather than from the marker passed in.
 */
package com.evsatro.searchAddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.example.runfastpeisong.R;

public class InfoWindow implements AMap.InfoWindowAdapter {
    private Context mContext;
    private String text;
    /**
     * Holds a color resource id, not a color value, because getInfoWindow resolves it through
     * getResources; it starts as color_333333.
     */
    private int color;
    //创建mInfoWindow
    View infoWindow = null;

    public InfoWindow(Context context) {
        mContext = context;
        color = R.color.color_333333;
    }

    // 复用已创建的InfoWindow，更新文字后返回
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated on first use only, so later calls just update the text and color of the same
        // view.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(mContext).inflate(R.layout.info_window, null);
        }
        //textview设置
        TextView tv = (TextView) infoWindow.findViewById(R.id.tv);
        tv.setText(text);
        tv.setTextColor(mContext.getResources().getColor(color));
        return infoWindow;
    }

    public void setText(String title) {
        this.text = title;
    }

    /**
     * The color argument must be a resource id, since it is resolved later, not used directly.
     */
    public void setText(String title, int color) {
        this.text = title;
        this.color = color;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
