/*
 * Wraps the tv_tablayout layout, a single TextView root with no children, so binding is only a
 * null check and a cast.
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
public final class TvTablayoutBinding implements ViewBinding {
    @NonNull private final TextView rootView;

    private TvTablayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TvTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvTablayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand keeps root on the inflated TextView; the inflater, asked to attach,
        // would return the parent, which the cast in bind would reject. A true attach flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.tv_tablayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvTablayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new TvTablayoutBinding((TextView) rootView);
    }
}
