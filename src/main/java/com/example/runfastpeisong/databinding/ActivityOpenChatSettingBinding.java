/*
 * Binds the activity_open_chat_setting layout to a back button, a save button, an image, a
 * RadioGroup with two RadioButtons and a title TextView, under a LinearLayout root. inflate builds
 * the tree and passes the root to bind, which finds all seven views by id and stores them in final
 * fields. Each view is looked up by its own id, so the binding does not check where in the tree a
 * radio button sits. A missing id aborts with an exception naming it.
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

public final class ActivityOpenChatSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioButton rbOpenChat0;

    @NonNull
    public final RadioButton rbOpenChat1;

    @NonNull
    public final RadioGroup rgSetting;

    @NonNull
    public final TextView tvTitle;

    private ActivityOpenChatSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
            @NonNull RadioButton rbOpenChat0, @NonNull RadioButton rbOpenChat1,
            @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.imageView = imageView;
        this.rbOpenChat0 = rbOpenChat0;
        this.rbOpenChat1 = rbOpenChat1;
        this.rgSetting = rgSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, supplies layout params for the root; attaching is done by
        // addView below, so true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_open_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenChatSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path; id keeps the
        // last id assigned, which is the one that was not found.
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

            // rb_open_chat_0 and rb_open_chat_1 are looked up before rg_setting, so if a button
            // and the group are both missing, the button's id is reported.
            id = R.id.rb_open_chat_0;
            RadioButton rbOpenChat0 = ViewBindings.findChildViewById(rootView, id);
            if (rbOpenChat0 == null) {
                break missingId;
            }

            id = R.id.rb_open_chat_1;
            RadioButton rbOpenChat1 = ViewBindings.findChildViewById(rootView, id);
            if (rbOpenChat1 == null) {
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

            // The cast to LinearLayout is the last check and throws ClassCastException if the root
            // has another type.
            return new ActivityOpenChatSettingBinding((LinearLayout) rootView, btnBack, btnSave,
                    imageView, rbOpenChat0, rbOpenChat1, rgSetting, tvTitle);
        }
        // Turns the int id into a name such as package:id/rg_setting for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
