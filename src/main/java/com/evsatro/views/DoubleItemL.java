/*
 * Inflates a layout containing two text views into this LinearLayout and fills both at once
 * through setDatas. It builds itself only from a Context.
 */
package com.evsatro.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;


public class DoubleItemL extends LinearLayout {

    private TextView tv0;
    private TextView tv1;


    public DoubleItemL(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.ll_horizontal_2,this);

        tv0= (TextView) view.findViewById(R.id.tv_0);
        tv1= (TextView) view.findViewById(R.id.tv_1);
    }

    /**
     * Sets both labels in order, str0 on tv_0 and str1 on tv_1.
     */
    public void setDatas(String str0, String str1){
        tv0.setText(str0);
        tv1.setText(str1);
    }
}
