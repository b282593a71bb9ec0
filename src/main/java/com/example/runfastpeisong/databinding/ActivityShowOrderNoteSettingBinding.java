/*
 * Binds the views of the activity_show_order_note_setting layout: an ImageButton, a Button, an
 * ImageView, two RadioButtons, a RadioGroup and a TextView under a LinearLayout root. bind
 * resolves all seven before constructing the binding, so a returned instance never has an unset
 * field. When a view is absent, bind reports the first unresolved ID through a
 * NullPointerException.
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

public final class ActivityShowOrderNoteSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound by their own IDs, independently of rgSetting; bind does not check which group they
   * belong to.
   */
  @NonNull
  public final RadioButton rbShowNote0;

  @NonNull
  public final RadioButton rbShowNote1;

  @NonNull
  public final RadioGroup rgSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ActivityShowOrderNoteSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
      @NonNull RadioButton rbShowNote0, @NonNull RadioButton rbShowNote1,
      @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.imageView = imageView;
    this.rbShowNote0 = rbShowNote0;
    this.rbShowNote1 = rbShowNote1;
    this.rgSetting = rgSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowOrderNoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowOrderNoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; true would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_show_order_note_setting, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowOrderNoteSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the constructor and falls to the throw below, with id naming
    // the view that failed; e.g. a missing rb_show_note_1 leaves id = R.id.rb_show_note_1 after
    // the earlier four lookups have succeeded.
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

      id = R.id.rb_show_note_0;
      RadioButton rbShowNote0 = ViewBindings.findChildViewById(rootView, id);
      if (rbShowNote0 == null) {
        break missingId;
      }

      id = R.id.rb_show_note_1;
      RadioButton rbShowNote1 = ViewBindings.findChildViewById(rootView, id);
      if (rbShowNote1 == null) {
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

      // The LinearLayout cast happens only here, so a wrong root type surfaces as
      // ClassCastException after the views were found.
      return new ActivityShowOrderNoteSettingBinding((LinearLayout) rootView, btnBack, btnSave,
          imageView, rbShowNote0, rbShowNote1, rgSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
