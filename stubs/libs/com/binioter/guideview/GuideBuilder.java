/* Stand-in for GuideView (com.binioter.guideview), which no registry serves: only the members this app calls.
   Builds a Guide: a dimmed mask over the activity with a hole around the target view and the components
   placed beside it (see Guide). */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    View targetView;
    int alpha = 255;
    boolean autoDismiss = true;
    boolean outsideTouchable;
    /** 0: the hole is the target's rectangle; 1: a circle around it. */
    int highTargetGraphStyle;
    /** Padding of the hole around the target, in dp (negative shrinks it). */
    int highTargetPadding;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Opacity of the mask, 0..255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** true: a touch on the mask dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** true: touches on the mask reach the views under it. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        highTargetGraphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        highTargetPadding = padding;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /**
     * Here the setters still change the builder after createGuide. The library throws on them once
     * the guide has been built.
     */
    public Guide createGuide() {
        return new Guide(this);
    }
}
