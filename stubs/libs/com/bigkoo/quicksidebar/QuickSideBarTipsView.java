/* Stand-in for QuickSideBar (com.bigkoo.quicksidebar), which no registry serves: only the members this app calls. */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The bubble beside the side bar showing the letter being touched, moved to its height. */
public class QuickSideBarTipsView extends FrameLayout {
    private final TextView tipsView;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipsView = new TextView(context);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextColor(Color.WHITE);
        tipsView.setTextSize(24);
        tipsView.setBackgroundColor(0xCC333333);
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        addView(tipsView, new LayoutParams(size, size, Gravity.END | Gravity.TOP));
    }

    public void setText(String text, int position, float y) {
        tipsView.setText(text);
        tipsView.setTranslationY(Math.max(0, y - tipsView.getHeight() / 2f));
    }
}
