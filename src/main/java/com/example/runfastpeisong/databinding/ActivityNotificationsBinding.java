/*
 * Gives typed access to a layout with an ImageButton, two TextViews, a RecyclerView and a
 * LinearLayout under a LinearLayout root. inflate creates the view tree and passes its root to
 * bind, which looks up each of the five views by id in a fixed order and only then wraps them with
 * the root. Nothing here sets listeners, adapters or visibility; the binding only holds the
 * references, all final and non-null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityNotificationsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout llNoNotification;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDeleteRead;

    @NonNull
    public final TextView tvTitle;

    private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull LinearLayout llNoNotification,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDeleteRead,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llNoNotification = llNoNotification;
        this.recyclerView = recyclerView;
        this.tvDeleteRead = tvDeleteRead;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true the root is
        // added to parent below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is written before its lookup, so a break leaves the missing one in id; with
        // btn_back absent, the later views are never looked up.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.ll_no_notification;
            LinearLayout llNoNotification = ViewBindings.findChildViewById(rootView, id);
            if (llNoNotification == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_delete_read;
            TextView tvDeleteRead = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteRead == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all five lookups succeed, so a wrong root
            // type shows up as ClassCastException rather than as the missing-view error.
            return new ActivityNotificationsBinding((LinearLayout) rootView, btnBack,
                    llNoNotification, recyclerView, tvDeleteRead, tvTitle);
        }
        // getResourceName gives a name such as package:id/recycler_view, so the message shows the
        // layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
