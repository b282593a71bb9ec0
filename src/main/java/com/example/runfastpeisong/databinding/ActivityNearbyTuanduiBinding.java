/*
 * Inflates the activity_nearby_tuandui layout and binds its LinearLayout root to a single
 * RecyclerView found by ID. With only one child, bind checks it directly instead of using a
 * labeled block.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances come only from bind, which requires the RecyclerView to be present.
 */
public final class ActivityNearbyTuanduiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView; // 与XML的id.recycler_view绑定

    private ActivityNearbyTuanduiBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNearbyTuanduiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNearbyTuanduiBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the root for bind, and the parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_nearby_tuandui, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNearbyTuanduiBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException if the view under recycler_view is not a RecyclerView.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            // Resolves the same constant again because there is no shared id variable here.
            String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityNearbyTuanduiBinding((LinearLayout) rootView, recyclerView);
    }
}
