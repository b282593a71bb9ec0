/*
 * Binds the twelve child views of the received-order list item, whose root is a RelativeLayout.
 * inflate loads R.layout.item_received and delegates to bind, which resolves each id in
 * declaration order and stops at the first one missing. Seven of the ids match those in
 * ItemReceiveOrderBinding: iv_exception, iv_select, ll_1, rl_select, tv_address, tv_merchant_name
 * and tv_name_and_tel. The two classes share no type beyond ViewBinding, though, so code that
 * fills both layouts needs a separate path for each. Fields are final and set once by the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Inflated binding for item_received.xml.
 */
public final class ItemReceivedBinding implements ViewBinding {
    /**
     * The layout's root element. Its type is RelativeLayout, and bind casts to it only after every
     * child lookup has passed.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivException;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout ll1;
    /**
     * A second RelativeLayout, distinct from rootView. It is found by its own id among the root's
     * descendants, not by matching the root.
     */
    @NonNull
    public final RelativeLayout rlSelect;
    /**
     * The five text fields starting here have no counterpart in the receive-order item. Only this
     * binding can fill them.
     */
    @NonNull
    public final TextView tvAbnormalDesc;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvKepName;
    @NonNull
    public final TextView tvMerchantName;
    @NonNull
    public final TextView tvNameAndTel;
    @NonNull
    public final TextView tvOrderFrom;
    @NonNull
    public final TextView tvOrderMark;
    @NonNull
    public final TextView tvStationName;

    /**
     * Private, so every instance passes through bind's null checks first. The argument order must
     * match the call at the end of bind, because nine of the parameters share the TextView type
     * and a swap would still compile.
     */
    private ItemReceivedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivException,
            @NonNull ImageView ivSelect, @NonNull LinearLayout ll1, @NonNull RelativeLayout rlSelect,
            @NonNull TextView tvAbnormalDesc, @NonNull TextView tvAddress, @NonNull TextView tvKepName,
            @NonNull TextView tvMerchantName, @NonNull TextView tvNameAndTel, @NonNull TextView tvOrderFrom,
            @NonNull TextView tvOrderMark, @NonNull TextView tvStationName) {
        this.rootView = rootView;
        this.ivException = ivException;
        this.ivSelect = ivSelect;
        this.ll1 = ll1;
        this.rlSelect = rlSelect;
        this.tvAbnormalDesc = tvAbnormalDesc;
        this.tvAddress = tvAddress;
        this.tvKepName = tvKepName;
        this.tvMerchantName = tvMerchantName;
        this.tvNameAndTel = tvNameAndTel;
        this.tvOrderFrom = tvOrderFrom;
        this.tvOrderMark = tvOrderMark;
        this.tvStationName = tvStationName;
    }

    /**
     * Returns the RelativeLayout root, which is what a list adapter would hand to its view holder.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the inflated root has no layout params from a container
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that layout params are built for it, but attaching is left to
        // the code below. This keeps root as the item view instead of the parent that
        // LayoutInflater returns on attach.
        View root = inflater.inflate(R.layout.item_received, parent, false);
        // Attaching by hand calls addView on parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceivedBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that the message in any throw reflects the id that
        // failed.
        int id;
        id = R.id.iv_exception;
        ImageView ivException = ViewBindings.findChildViewById(rootView, id);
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

        // Checks continue in declaration order. If both tv_abnormal_desc and tv_station_name were
        // missing, only tv_abnormal_desc would be reported, because the first throw ends bind.
        id = R.id.tv_abnormal_desc;
        TextView tvAbnormalDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvAbnormalDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_address;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_kep_name;
        TextView tvKepName = ViewBindings.findChildViewById(rootView, id);
        if (tvKepName == null) {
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

        id = R.id.tv_order_from;
        TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderFrom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_order_mark;
        TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderMark == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_station_name;
        TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
        if (tvStationName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when all twelve views were found. A non-RelativeLayout root throws
        // ClassCastException here.
        return new ItemReceivedBinding((RelativeLayout) rootView, ivException, ivSelect, ll1, rlSelect, tvAbnormalDesc,
                tvAddress, tvKepName, tvMerchantName, tvNameAndTel, tvOrderFrom, tvOrderMark, tvStationName);
    }
}
