/*
 * Holds typed references to the nine child views of the receive-order list item, whose root is a
 * CardView, so callers avoid repeated findViewById calls. Both inflate overloads load
 * R.layout.item_receive_order and pass the result to bind. A caller may also call bind on a view
 * it inflated itself. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only after every lookup succeeds does
 * it cast the root and call the private constructor, so each instance is tied to one inflated view
 * tree.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Inflated binding for item_receive_order.xml.
 */
public final class ItemReceiveOrderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its static type is CardView, so bind's final cast
     * requires the layout's root element to be a CardView.
     */
    private final CardView rootView;

    /**
     * Every public field below is non-null once an instance exists, because bind throws before the
     * constructor is reached if any lookup returns null.
     */
    @NonNull
    public final ImageView ivException;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvMerchantName;
    @NonNull
    public final TextView tvNameAndTel;
    @NonNull
    public final TextView tvZone;

    /**
     * Private, so instances come only from bind, either directly or through inflate. That
     * guarantees all ten arguments were found in the same tree.
     */
    private ItemReceiveOrderBinding(@NonNull CardView rootView, @NonNull ImageView ivException,
            @NonNull ImageView ivSelect, @NonNull LinearLayout ll1, @NonNull RelativeLayout rlSelect,
            @NonNull TextView tvAddress, @NonNull TextView tvId, @NonNull TextView tvMerchantName,
            @NonNull TextView tvNameAndTel, @NonNull TextView tvZone) {
        this.rootView = rootView;
        this.ivException = ivException;
        this.ivSelect = ivSelect;
        this.ll1 = ll1;
        this.rlSelect = rlSelect;
        this.tvAddress = tvAddress;
        this.tvId = tvId;
        this.tvMerchantName = tvMerchantName;
        this.tvNameAndTel = tvNameAndTel;
        this.tvZone = tvZone;
    }

    /**
     * Narrows ViewBinding.getRoot to CardView, so callers can use card methods on the root without
     * casting.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no parent layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attachToParent is true. The parent only supplies layout
        // params here. LayoutInflater returns the parent rather than the new view when it
        // attaches, so attaching by hand keeps root pointing at the item itself.
        View root = inflater.inflate(R.layout.item_receive_order, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiveOrderBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so the exception message always names the id
        // being checked at the moment of failure.
        int id;
        id = R.id.iv_exception;
        ImageView ivException = ViewBindings.findChildViewById(rootView, id);
        // getResourceName returns package:type/entry. For example, if iv_exception were absent,
        // the message would read Missing required view with ID:
        // com.example.runfastpeisong:id/iv_exception, and no later id would be checked.
        if (ivException == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_select;
        ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
        if (ivSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_1;
        LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
        if (ll1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_select;
        RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
        if (rlSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_address;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_id;
        TextView tvId = ViewBindings.findChildViewById(rootView, id);
        if (tvId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_merchant_name;
        TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
        if (tvMerchantName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name_and_tel;
        TextView tvNameAndTel = ViewBindings.findChildViewById(rootView, id);
        if (tvNameAndTel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_zone;
        TextView tvZone = ViewBindings.findChildViewById(rootView, id);
        if (tvZone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Runs only after all nine lookups succeed. A root of another class fails here with
        // ClassCastException rather than a missing-view message.
        return new ItemReceiveOrderBinding((CardView) rootView, ivException, ivSelect, ll1, rlSelect, tvAddress,
                tvId, tvMerchantName, tvNameAndTel, tvZone);
    }
}
