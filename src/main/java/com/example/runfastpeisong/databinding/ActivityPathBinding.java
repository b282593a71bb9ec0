/*
 * Binds the activity_path layout. inflate loads it, and bind looks up eleven required descendants
 * by id, among them a com.amap MapView, a RecyclerView and two Guidelines. bind also reuses the
 * ConstraintLayout root as rootLayout. Lookups run in field order, and the first missing id aborts
 * with a NullPointerException naming it, so every field of a built instance is non-null. rootView
 * and rootLayout refer to the same object.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ActivityPathBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Guidelines are required like any other view, so removing one from the layout makes bind
     * throw even though it draws nothing.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final ImageView imPath;

    @NonNull
    public final ImageView imageView3;

    /**
     * bind only stores this reference; it calls no method on the map view.
     */
    @NonNull
    public final MapView mapView;

    /**
     * Holds the same object as rootView, set in bind by casting the root, so it gives public
     * access to the root under a second name.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfoHint;

    @NonNull
    public final TextView tvTitle;

    private ActivityPathBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull RelativeLayout head,
            @NonNull ImageView imPath, @NonNull ImageView imageView3, @NonNull MapView mapView,
            @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rv, @NonNull TextView tvInfo,
            @NonNull TextView tvInfoHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.head = head;
        this.imPath = imPath;
        this.imageView3 = imageView3;
        this.mapView = mapView;
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.tvInfo = tvInfo;
        this.tvInfoHint = tvInfoHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPathBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are not applied and the
        // root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPathBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false, so the result is the layout root itself; the parent, if any,
        // only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.activity_path, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPathBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // The first null lookup breaks out with id holding that view's id. For example, if
        // btn_back and guideline2 are found but guideline3 is missing, R.id.guideline3 is reported
        // and head is never searched for.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches below the root and casts its result to the local's type,
            // so a view of the wrong class throws ClassCastException here.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.imPath;
            ImageView imPath = ViewBindings.findChildViewById(rootView, id);
            if (imPath == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Taken straight from the root rather than searched for, because findChildViewById
            // never returns the root itself; a root that is not a ConstraintLayout throws
            // ClassCastException at this step.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvInfoHint;
            TextView tvInfoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, giving the same object as
            // rootLayout.
            return new ActivityPathBinding((ConstraintLayout) rootView, btnBack, guideline2,
                    guideline3, head, imPath, imageView3, mapView, rootLayout, rv, tvInfo,
                    tvInfoHint, tvTitle);
        }
        // Runs only after a break; getResourceName gives the readable name for the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller receives no partial binding, and only the first missing id appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
