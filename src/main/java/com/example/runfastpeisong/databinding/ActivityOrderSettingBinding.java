/*
 * Binds the order settings layout, activity_order_setting. inflate loads it, and bind looks up
 * fourteen required descendants, seven LinearLayout rows and seven TextViews, storing them with
 * the root in public final fields. The first id bind cannot find ends the lookups and throws a
 * NullPointerException naming that id, so a built instance holds no null field. The root must be a
 * LinearLayoutCompat, because bind casts it to that type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityOrderSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot as LinearLayoutCompat, the same type bind casts the inflated root to.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout llCourierOrder;

    @NonNull
    public final LinearLayout llGroupOrder;

    @NonNull
    public final LinearLayout llHandRefresh;

    @NonNull
    public final LinearLayout llOpenChat;

    @NonNull
    public final LinearLayout llSetGrabButtonStyle;

    @NonNull
    public final LinearLayout llSetGroupListStyle;

    @NonNull
    public final LinearLayout llShowOrderNote;

    @NonNull
    public final TextView tvCourierOrder;

    @NonNull
    public final TextView tvGrabButtonStyle;

    @NonNull
    public final TextView tvGroupListStyle;

    @NonNull
    public final TextView tvGroupOrder;

    @NonNull
    public final TextView tvHandRefreshStatus;

    @NonNull
    public final TextView tvOpenChat;

    @NonNull
    public final TextView tvShowOrderNote;

    /**
     * Private, so instances exist only after bind has checked every argument for null.
     */
    private ActivityOrderSettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout llCourierOrder, @NonNull LinearLayout llGroupOrder,
            @NonNull LinearLayout llHandRefresh, @NonNull LinearLayout llOpenChat,
            @NonNull LinearLayout llSetGrabButtonStyle, @NonNull LinearLayout llSetGroupListStyle,
            @NonNull LinearLayout llShowOrderNote, @NonNull TextView tvCourierOrder,
            @NonNull TextView tvGrabButtonStyle, @NonNull TextView tvGroupListStyle,
            @NonNull TextView tvGroupOrder, @NonNull TextView tvHandRefreshStatus,
            @NonNull TextView tvOpenChat, @NonNull TextView tvShowOrderNote) {
        this.rootView = rootView;
        this.llCourierOrder = llCourierOrder;
        this.llGroupOrder = llGroupOrder;
        this.llHandRefresh = llHandRefresh;
        this.llOpenChat = llOpenChat;
        this.llSetGrabButtonStyle = llSetGrabButtonStyle;
        this.llSetGroupListStyle = llSetGroupListStyle;
        this.llShowOrderNote = llShowOrderNote;
        this.tvCourierOrder = tvCourierOrder;
        this.tvGrabButtonStyle = tvGrabButtonStyle;
        this.tvGroupListStyle = tvGroupListStyle;
        this.tvGroupOrder = tvGroupOrder;
        this.tvHandRefreshStatus = tvHandRefreshStatus;
        this.tvOpenChat = tvOpenChat;
        this.tvShowOrderNote = tvShowOrderNote;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root's layout_* attributes are not applied against a
        // container, and the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the returned view is the layout root and not the parent;
        // the parent, if given, still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_order_setting, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException; the
        // view is added before bind, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSettingBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // The block runs the lookups in order and returns only if all succeed; any break skips the
        // return and leaves id set to the first missing view.
        missingId: {
            id = R.id.ll_courier_order;
            // findChildViewById looks only below the root, and its generic result is cast to
            // LinearLayout, so a different view class under this id throws ClassCastException
            // instead of breaking.
            LinearLayout llCourierOrder = ViewBindings.findChildViewById(rootView, id);
            if (llCourierOrder == null) {
                break missingId;
            }

            id = R.id.ll_group_order;
            LinearLayout llGroupOrder = ViewBindings.findChildViewById(rootView, id);
            if (llGroupOrder == null) {
                break missingId;
            }

            id = R.id.ll_hand_refresh;
            LinearLayout llHandRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llHandRefresh == null) {
                break missingId;
            }

            id = R.id.ll_open_chat;
            LinearLayout llOpenChat = ViewBindings.findChildViewById(rootView, id);
            if (llOpenChat == null) {
                break missingId;
            }

            id = R.id.ll_set_grab_button_style;
            LinearLayout llSetGrabButtonStyle = ViewBindings.findChildViewById(rootView, id);
            if (llSetGrabButtonStyle == null) {
                break missingId;
            }

            id = R.id.ll_set_group_list_style;
            LinearLayout llSetGroupListStyle = ViewBindings.findChildViewById(rootView, id);
            if (llSetGroupListStyle == null) {
                break missingId;
            }

            id = R.id.ll_show_order_note;
            LinearLayout llShowOrderNote = ViewBindings.findChildViewById(rootView, id);
            if (llShowOrderNote == null) {
                break missingId;
            }

            // All seven row layouts are checked before any TextView, so a missing TextView is
            // reported only after every row was found. For example, if tv_courier_order and
            // ll_open_chat were both absent, the message would name ll_open_chat.
            id = R.id.tv_courier_order;
            TextView tvCourierOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCourierOrder == null) {
                break missingId;
            }

            id = R.id.tv_grab_button_style;
            TextView tvGrabButtonStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvGrabButtonStyle == null) {
                break missingId;
            }

            id = R.id.tv_group_list_style;
            TextView tvGroupListStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupListStyle == null) {
                break missingId;
            }

            id = R.id.tv_group_order;
            TextView tvGroupOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupOrder == null) {
                break missingId;
            }

            id = R.id.tv_hand_refresh_status;
            TextView tvHandRefreshStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvHandRefreshStatus == null) {
                break missingId;
            }

            id = R.id.tv_open_chat;
            TextView tvOpenChat = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenChat == null) {
                break missingId;
            }

            id = R.id.tv_show_order_note;
            TextView tvShowOrderNote = ViewBindings.findChildViewById(rootView, id);
            if (tvShowOrderNote == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root of another class throws ClassCastException
            // after every child lookup has succeeded.
            return new ActivityOrderSettingBinding((LinearLayoutCompat) rootView, llCourierOrder,
                    llGroupOrder, llHandRefresh, llOpenChat, llSetGrabButtonStyle,
                    llSetGroupListStyle, llShowOrderNote, tvCourierOrder, tvGrabButtonStyle,
                    tvGroupListStyle, tvGroupOrder, tvHandRefreshStatus, tvOpenChat,
                    tvShowOrderNote);
        }
        // Runs only after a break; getResourceName turns the numeric id into the readable resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing id; later ids were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
