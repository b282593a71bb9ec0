/*
 * Inflates a row of three text views into this LinearLayout, and setDatas fills the three texts in
 * order.
 */
package com.evsatro.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;

/**
 * description: 三个平分的线性布局
 */
public class TripleItemL extends LinearLayout {
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;

    public TripleItemL(Context context) {
        super(context);
        // Passing this as the root attaches the layout's content as children, so the ids are
        // looked up among this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.ll_horizontal_3, this);
        tv0 = view.findViewById(R.id.tv_0);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
    }

    public void setDatas(String text0, String text1, String text2) {
        tv0.setText(text0);
        tv1.setText(text1);
        tv2.setText(text2);
    }
}
