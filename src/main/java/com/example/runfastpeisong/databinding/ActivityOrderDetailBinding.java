/*
 * Binds the activity_order_detail layout to its back button, ViewPager, SmartTabLayout and title,
 * with a LinearLayout root. inflate builds the tree and hands it to bind, which looks the four
 * views up by id and either returns a binding holding all of them or throws naming the first one
 * missing. The pager and tab layout are only stored side by side; connecting them is left to the
 * code that uses the binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull ViewPager pager,
            @NonNull SmartTabLayout tabLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only shapes layout params; when attachToParent is true
        // the next lines add the root, and a null parent then throws.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups go btn_back, pager, tab_layout, tv_title; id always holds the one being
        // searched, so a break leaves the missing id in it.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // The generic return of findChildViewById lets the result be assigned to
            // SmartTabLayout without an explicit cast; a view of another type under this id would
            // fail at this assignment with ClassCastException.
            SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityOrderDetailBinding((LinearLayout) rootView, btnBack, pager,
                    tabLayout, tvTitle);
        }
        // Gives the exception a readable name such as package:id/tab_layout instead of the raw
        // int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
