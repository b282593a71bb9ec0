/*
 * Binds the merchant card used in sorting, rooted at a CardView with an image, a name and an order
 * count. inflate loads R.layout.item_sorting_merchant and delegates to bind. bind resolves the
 * three ids in order and throws on the first missing one. Two of its ids, iv_photo and tv_name,
 * match those in ItemSortingBinding, so both bindings expose ivPhoto and tvName with the same
 * types. Only this one has tvOrderCount, and the classes share no type beyond ViewBinding.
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
 * Inflated binding for item_sorting_merchant.xml.
 */
public final class ItemSortingMerchantBinding implements ViewBinding {
    /**
     * Typed as CardView, so bind's final cast requires the layout root to be a CardView.
     */
    private final CardView rootView;

    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvName;
    /**
     * The one view this card adds over the plain sorting card. Any caller filling it needs this
     * binding specifically.
     */
    @NonNull
    public final TextView tvOrderCount;

    /**
     * Private, so every instance comes from bind with all three views already verified.
     */
    private ItemSortingMerchantBinding(@NonNull CardView rootView, @NonNull ImageView ivPhoto,
            @NonNull TextView tvName, @NonNull TextView tvOrderCount) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvOrderCount = tvOrderCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortingMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving the caller to insert the card into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortingMerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the card rather than the parent. The parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.item_sorting_merchant, parent, false);
        // A true flag calls addView on parent, so parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortingMerchantBinding bind(@NonNull View rootView) {
        // Reused for each lookup so the exception text names the id that failed.
        int id;
        id = R.id.iv_photo;
        ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_order_count;
        TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
        // Only reached after iv_photo and tv_name are found. A layout lacking tv_order_count
        // reports com.example.runfastpeisong:id/tv_order_count.
        if (tvOrderCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Runs only after all three lookups pass. A root of another class throws
        // ClassCastException here.
        return new ItemSortingMerchantBinding((CardView) rootView, ivPhoto, tvName, tvOrderCount);
    }
}
