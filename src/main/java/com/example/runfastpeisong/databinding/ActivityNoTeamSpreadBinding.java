/*
 * Inflates the activity_no_team_spread layout and binds its LinearLayout root to three TextViews
 * found by ID. Both inflate overloads hand the root to bind, which checks tv_spread_name,
 * tv_spread_tel and tv_tel in that order before constructing. The first missing one stops binding
 * with a NullPointerException naming its ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityNoTeamSpreadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvSpreadName;
    @NonNull
    public final TextView tvSpreadTel;
    @NonNull
    public final TextView tvTel;

    /**
     * All three TextView parameters share a type, so their order must match the call in bind.
     */
    private ActivityNoTeamSpreadBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvSpreadName,
            @NonNull TextView tvSpreadTel,
            @NonNull TextView tvTel
    ) {
        this.rootView = rootView;
        this.tvSpreadName = tvSpreadName;
        this.tvSpreadTel = tvSpreadTel;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoTeamSpreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoTeamSpreadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the root, and the parent only builds its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_no_team_spread, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoTeamSpreadBinding bind(@NonNull View rootView) {
        // Left outside the block so the failing ID remains available after a break.
        int id;
        // 任一控件缺失时跳出，报告其ID
        missingId: {
            // Order matters for reporting. If tv_spread_name and tv_tel were both missing, only
            // tv_spread_name would be named.
            id = R.id.tv_spread_name;
            TextView tvSpreadName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpreadName == null) break missingId;

            id = R.id.tv_spread_tel;
            TextView tvSpreadTel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpreadTel == null) break missingId;

            id = R.id.tv_tel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) break missingId;

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityNoTeamSpreadBinding((LinearLayout) rootView, tvSpreadName, tvSpreadTel, tvTel);
        }
        // Converts the failing integer ID into its package:type/entry name for the exception text.
        String missingViewId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
    }
}
