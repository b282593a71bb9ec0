/*
 * Binds the image and name of the sorting grid card, rooted at a CardView. inflate loads
 * R.layout.item_sorting and passes the view to bind. bind resolves iv_photo, then tv_name, throws
 * on the first missing id, and casts the root only when both exist.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Inflated binding for item_sorting.xml.
 */
public final class ItemSortingBinding implements ViewBinding {
    /**
     * Must be a CardView at the layout's root, or the cast in bind fails.
     */
    private final CardView rootView;

    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances arrive only through bind, with both views checked for null.
     */
    private ItemSortingBinding(@NonNull CardView rootView, @NonNull ImageView ivPhoto,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the card is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the card itself. A true flag would make LayoutInflater return the
        // parent instead, so attaching happens by hand below.
        View root = inflater.inflate(R.layout.item_sorting, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_photo;
        ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
        // Thrown before tv_name is looked up, with a message naming
        // com.example.runfastpeisong:id/iv_photo through getResourceName.
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when both views exist. A non-CardView root throws ClassCastException.
        return new ItemSortingBinding((CardView) rootView, ivPhoto, tvName);
    }
}
