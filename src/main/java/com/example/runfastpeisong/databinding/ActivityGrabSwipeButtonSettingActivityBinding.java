/*
 * Holds typed references to the grab swipe-button setting screen: back and save buttons, an image,
 * a radio group and two radio buttons, and a title. The one-argument inflate delegates to the
 * three-argument one, which inflates activity_grab_swipe_button_setting_activity and hands the
 * root to bind. bind checks each required id in turn and either builds the holder or throws for
 * the first one it cannot find. The fields are final, so the references stay tied to the tree they
 * were found in.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityGrabSwipeButtonSettingActivityBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioButton rbGrabSwipeButton0;

    @NonNull
    public final RadioButton rbGrabSwipeButton1;

    @NonNull
    public final RadioGroup rgSetting;

    @NonNull
    public final TextView tvTitle;

    private ActivityGrabSwipeButtonSettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
            @NonNull RadioButton rbGrabSwipeButton0, @NonNull RadioButton rbGrabSwipeButton1,
            @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.imageView = imageView;
        this.rbGrabSwipeButton0 = rbGrabSwipeButton0;
        this.rbGrabSwipeButton1 = rbGrabSwipeButton1;
        this.rgSetting = rgSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrabSwipeButtonSettingActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrabSwipeButtonSettingActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout root and not the
        // parent. The attach step is done below by hand, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_grab_swipe_button_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrabSwipeButtonSettingActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that the code after the labeled block can
        // name the view that failed.
        int id;
        // Lookups run in the same order as the constructor's parameters. A tree that lacks several
        // ids reports only the first in this order; for example, btn_back is reported before
        // rb_grab_swipe_button_0.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.rb_grab_swipe_button_0;
            RadioButton rbGrabSwipeButton0 = ViewBindings.findChildViewById(rootView, id);
            if (rbGrabSwipeButton0 == null) {
                break missingId;
            }

            id = R.id.rb_grab_swipe_button_1;
            RadioButton rbGrabSwipeButton1 = ViewBindings.findChildViewById(rootView, id);
            if (rbGrabSwipeButton1 == null) {
                break missingId;
            }

            id = R.id.rg_setting;
            RadioGroup rgSetting = ViewBindings.findChildViewById(rootView, id);
            if (rgSetting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityGrabSwipeButtonSettingActivityBinding((LinearLayout) rootView, btnBack,
                    btnSave, imageView, rbGrabSwipeButton0, rbGrabSwipeButton1, rgSetting, tvTitle);
        }
        // getResourceName turns the failing id into a readable name for the exception message. The
        // exception is a NullPointerException, so callers that catch only that type see this
        // failure too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
