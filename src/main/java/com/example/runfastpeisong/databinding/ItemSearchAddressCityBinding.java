/*
 * Binds the three child views of the city row in the address search, rooted at a ConstraintLayout.
 * inflate loads R.layout.item_search_address_city and passes the view to bind. bind resolves
 * tv_text, v_line and v_next in that order, throws on the first one missing, and casts the root
 * only after all three are found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Inflated binding for item_search_address_city.xml.
 */
public final class ItemSearchAddressCityBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so the layout's root element must be one for bind's cast to
     * succeed.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvText;
    /**
     * vLine and vNext are kept as plain View, so callers can toggle generic properties such as
     * visibility without knowing their concrete classes.
     */
    @NonNull
    public final View vLine;
    @NonNull
    public final View vNext;

    /**
     * Private, so callers get instances only through bind, after each view has passed its null
     * check.
     */
    private ItemSearchAddressCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
            @NonNull View vLine, @NonNull View vNext) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.vLine = vLine;
        this.vNext = vNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAddressCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the row has no parent layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAddressCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false. The parent, if any, shapes layout params only, and the returned view stays
        // the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_search_address_city, parent, false);
        // addView runs on parent, so a true flag requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAddressCityBinding bind(@NonNull View rootView) {
        // Reused across the three lookups so each error message names the current id.
        int id;
        id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        // The first missing id ends bind. For example, a layout without tv_text would report
        // com.example.runfastpeisong:id/tv_text and never check v_line or v_next.
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.v_line;
        View vLine = ViewBindings.findChildViewById(rootView, id);
        if (vLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.v_next;
        View vNext = ViewBindings.findChildViewById(rootView, id);
        if (vNext == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only after all three lookups succeed. A root of a different class throws
        // ClassCastException here.
        return new ItemSearchAddressCityBinding((ConstraintLayout) rootView, tvText, vLine, vNext);
    }
}
