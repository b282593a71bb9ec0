/*
 * Inflates the activity_my_appeal layout and binds its LinearLayout root to a ViewPager and a
 * SlidingTabLayout found by ID. Both inflate overloads pass the inflated root to bind, which
 * resolves the two children in order and only then builds the binding. A missing child raises a
 * NullPointerException naming its ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyAppealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager pager; // 与XML中ViewPager的id一致：pager
    @NonNull
    public final SlidingTabLayout tabLayout; // 与XML中SlidingTabLayout的id一致：tab_layout

    private ActivityMyAppealBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewPager pager,
            @NonNull SlidingTabLayout tabLayout) {
        // Plain assignment, because bind guarantees both children are non-null.
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAppealBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root, and the parent only shapes
        // its LayoutParams.
        View root = inflater.inflate(R.layout.activity_my_appeal, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAppealBinding bind(@NonNull View rootView) {
        // 绑定pager（对应XML中ViewPager的id：pager）
        int id = R.id.pager;
        // 任一控件缺失时跳出，报告其ID
        missingId: {
            // id was set to pager before the block, so a missing pager is reported under that
            // name.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // 绑定tab_layout（对应XML中SlidingTabLayout的id：tab_layout）
            id = R.id.tab_layout;
            // If the view under tab_layout is not a SlidingTabLayout, the generic lookup fails
            // with ClassCastException instead of reaching the null check.
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityMyAppealBinding((LinearLayout) rootView, pager, tabLayout);
        }
        // Builds the package:type/entry name for whichever of the two lookups failed last.
        String missingViewId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
    }
}
