/*
 * Gives typed access to the views of the funds-details layout: back and search buttons, a
 * sticky-header list, a swipe-refresh container, an empty-state row with its text, and the title.
 * Both inflate overloads end in bind, which finds each required view by id and passes them to the
 * private constructor. bind can also be called on a view tree that was inflated elsewhere. Every
 * field is final and set once, so the holder matches the tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityFundsDetailsBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final StickyListHeadersListView listView;

    @NonNull
    public final LinearLayout llNoBalance;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNoBalance;

    @NonNull
    public final TextView tvTitle;

    private ActivityFundsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnSearch, @NonNull StickyListHeadersListView listView,
            @NonNull LinearLayout llNoBalance, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView tvNoBalance, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.listView = listView;
        this.llNoBalance = llNoBalance;
        this.refreshLayout = refreshLayout;
        this.tvNoBalance = tvNoBalance;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFundsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than parent; a non-null parent only supplies layout params. When attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_funds_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundsDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup leaves this block on the first view it cannot find; reaching the return
        // means all seven were found.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_search;
            ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.list_view;
            StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_no_balance;
            LinearLayout llNoBalance = ViewBindings.findChildViewById(rootView, id);
            if (llNoBalance == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_balance;
            TextView tvNoBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvNoBalance == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails with
            // ClassCastException even if every id is present.
            return new ActivityFundsDetailsBinding((LinearLayout) rootView, btnBack, btnSearch,
                    listView, llNoBalance, refreshLayout, tvNoBalance, tvTitle);
        }
        // Example: if btn_back is found but btn_search is not, id equals R.id.btn_search, and the
        // message names that entry in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
