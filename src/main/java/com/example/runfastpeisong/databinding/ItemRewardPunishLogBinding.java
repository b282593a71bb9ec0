/*
 * Binds the five views of the reward-and-punishment log row, whose root is a LinearLayout. inflate
 * loads R.layout.item_reward_punish_log and passes the view to bind, which resolves four text
 * views and a divider-like plain View, throwing on the first id it cannot find. The root is cast
 * only after every lookup succeeds.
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

/**
 * Inflated binding for item_reward_punish_log.xml.
 */
public final class ItemRewardPunishLogBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind requires the layout's root element to be one.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvTypeDesc;
    /**
     * Held as a plain View, not a subclass, so callers can change only generic properties such as
     * visibility without casting.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances always come from bind with every view already checked for null.
     */
    private ItemRewardPunishLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreateTime,
            @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvTypeDesc,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvCreateTime = tvCreateTime;
        this.tvDesc = tvDesc;
        this.tvMoney = tvMoney;
        this.tvTypeDesc = tvTypeDesc;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardPunishLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller must place the returned root into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardPunishLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed regardless of attachToParent, so the returned view is always the row
        // root and not the parent. The parent, when present, still supplies layout params.
        View root = inflater.inflate(R.layout.item_reward_punish_log, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardPunishLogBinding bind(@NonNull View rootView) {
        // Reused across lookups so each thrown message names the id under test.
        int id;
        id = R.id.tv_create_time;
        TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
        // For a layout lacking tv_create_time, this throws with the text Missing required view
        // with ID: com.example.runfastpeisong:id/tv_create_time, before any other id is checked.
        if (tvCreateTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_money;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_type_desc;
        TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvTypeDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when all five lookups succeed. A root of another type throws
        // ClassCastException instead.
        return new ItemRewardPunishLogBinding((LinearLayout) rootView, tvCreateTime, tvDesc, tvMoney, tvTypeDesc,
                viewLine);
    }
}
