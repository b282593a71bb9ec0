/*
 * Supplies typed references to the hand-refresh setting layout: back and save buttons, an image, a
 * radio group with two radio buttons, and a title. Inflation goes through the three-argument
 * inflate, which always ends in bind. bind resolves the seven children by id and fails with a
 * message naming the first missing one. The fields are final, so a holder cannot be pointed at a
 * different tree after it is built.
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

public final class ActivityHandRefreshSettingBinding implements ViewBinding {
    /**
     * Private and final; callers see it only through getRoot, typed as LinearLayout.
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
    public final RadioButton rbHandRefresh0;

    @NonNull
    public final RadioButton rbHandRefresh1;

    @NonNull
    public final RadioGroup rgSetting;

    @NonNull
    public final TextView tvTitle;

    private ActivityHandRefreshSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
            @NonNull RadioButton rbHandRefresh0, @NonNull RadioButton rbHandRefresh1,
            @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.imageView = imageView;
        this.rbHandRefresh0 = rbHandRefresh0;
        this.rbHandRefresh1 = rbHandRefresh1;
        this.rgSetting = rgSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHandRefreshSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandRefreshSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root and not parent. Any
        // attaching happens in the next step, and only that step needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_hand_refresh_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandRefreshSettingBinding bind(@NonNull View rootView) {
        // Must live outside the labeled block: after a break it is read to build the error
        // message.
        int id;
        // The block exits at the first null lookup, so the constructor below only ever receives
        // non-null views, matching the NonNull annotations on the fields.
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

            // Both radio buttons are required: a layout with only one of them fails binding
            // instead of leaving a field null.
            id = R.id.rb_hand_refresh_0;
            RadioButton rbHandRefresh0 = ViewBindings.findChildViewById(rootView, id);
            if (rbHandRefresh0 == null) {
                break missingId;
            }

            id = R.id.rb_hand_refresh_1;
            RadioButton rbHandRefresh1 = ViewBindings.findChildViewById(rootView, id);
            if (rbHandRefresh1 == null) {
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

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // even when all ids are present.
            return new ActivityHandRefreshSettingBinding((LinearLayout) rootView, btnBack, btnSave,
                    imageView, rbHandRefresh0, rbHandRefresh1, rgSetting, tvTitle);
        }
        // Example: if rb_hand_refresh_1 is the first id not found, id holds
        // R.id.rb_hand_refresh_1, and that resource's name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
