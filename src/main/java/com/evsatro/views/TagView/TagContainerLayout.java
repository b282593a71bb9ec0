/*
 * Turns each string into an outlined TextView and adds it as a child of this FlowLayout. setTags
 * always clears the old children first, so each call shows exactly the strings given, in order.
 * All sizes go through dp, which scales by the screen density.
 */
package com.evsatro.views.TagView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.evsatro.views.FlowLayout.FlowLayout;

import java.util.List;

/**
 * Shows a list of strings as small outlined labels that wrap onto new rows as needed.
 */
public class TagContainerLayout extends FlowLayout {

    /**
     * Text and outline share this colour, and the fill is transparent.
     */
    private static final int TAG_COLOR = Color.parseColor("#0A8FFF");

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown labels with these, in order; an empty list shows none.
     */
    public void setTags(List<String> tags) {
        // Children are cleared before the null check, so null also leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addView(createTagView(tag));
        }
    }

    private TextView createTagView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(TAG_COLOR);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(dp(5), dp(1), dp(5), dp(1));

        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(2));
        // Half a dp rounds to 0 on low densities (0.5 × 0.75 = 0.375 → 0), so the stroke is kept
        // at 1 px or more.
        bg.setStroke(Math.max(1, dp(0.5f)), TAG_COLOR);
        bg.setColor(Color.TRANSPARENT);
        tv.setBackground(bg);

        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only right and bottom margins, so each gap follows a tag or a row rather than preceding
        // it.
        lp.rightMargin = dp(5);
        lp.bottomMargin = dp(4);
        tv.setLayoutParams(lp);
        return tv;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. 5 dp at density 2.75 is 13.75 → 14 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
