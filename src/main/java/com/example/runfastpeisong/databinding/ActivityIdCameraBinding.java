/*
 * Wraps the id-camera layout, whose binding exposes only its ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind does no child lookups; it only checks for null and casts.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class ActivityIdCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityIdCameraBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_id_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdCameraBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check that rejects null; casting null would
        // succeed and produce a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityIdCameraBinding((ConstraintLayout) rootView);
    }
}
