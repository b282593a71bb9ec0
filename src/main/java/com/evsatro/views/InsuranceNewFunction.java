/*
 * Supplies the overlay that the guide library shows beside a highlighted target: a layout with a
 * learn-more button that calls OnClick.learnMore. setOnClick must be called before the button is
 * tapped, and the constant methods below give the library fixed placement values.
 */
package com.evsatro.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.binioter.guideview.Component;
import com.example.runfastpeisong.R;

public class InsuranceNewFunction implements Component {

    private OnClick onClick;

    @Override
    public View getView(LayoutInflater inflater) {
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.layout_learn_more_insurance, null);
        ImageButton ibLearnMore=frameLayout.findViewById(R.id.btn_learn_more);
        ibLearnMore.setOnClickListener(v-> onClick.learnMore());
        return frameLayout;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void learnMore();
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -4;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
