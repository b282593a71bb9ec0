/*
 * Wraps the tv_tag layout, whose only view is a TextView root; bind checks it for null and casts
 * it, with no id lookups.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

@SuppressWarnings("all")
public final class TvTagBinding implements ViewBinding {
    @NonNull private final TextView rootView;

    private TvTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TvTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, since it would then hand back the parent; addView does it
        // instead, and throws if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.tv_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvTagBinding bind(@NonNull View rootView) {
        // The cast below accepts null, so this check is what keeps getRoot from ever returning
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TvTagBinding((TextView) rootView);
    }
}
