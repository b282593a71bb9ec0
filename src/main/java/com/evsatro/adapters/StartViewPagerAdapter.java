/*
 * Feeds a ViewPager a fixed list of prebuilt page views, adding each to the pager when shown and
 * removing it when dropped.
 */
package com.evsatro.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页适配器: one page per given view.
 */
public class StartViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public StartViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, so an identity comparison matches them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = views.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the stored view for that position, the same object instantiateItem returned.
        container.removeView(views.get(position));
    }
}
