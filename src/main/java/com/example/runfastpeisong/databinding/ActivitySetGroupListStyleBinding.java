/*
 * Binds the activity_set_group_list_style layout to typed view fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up seven required children by ID and
 * only then calls the private constructor, so an instance exists only when every view was found. A
 * missing child stops binding with a NullPointerException that names its resource, and a root that
 * is not a LinearLayout fails the cast in bind.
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

public final class ActivitySetGroupListStyleBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; every other field is a descendant of it,
   * found in bind.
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
  public final RadioButton rbAccordingToGroup;

  @NonNull
  public final RadioButton rbAccordingToOrder;

  @NonNull
  public final RadioGroup rgSetting;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetGroupListStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
      @NonNull RadioButton rbAccordingToGroup, @NonNull RadioButton rbAccordingToOrder,
      @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.imageView = imageView;
    this.rbAccordingToGroup = rbAccordingToGroup;
    this.rbAccordingToOrder = rbAccordingToOrder;
    this.rgSetting = rgSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetGroupListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML have no container to be resolved
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGroupListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's own root rather than parent;
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_group_list_style, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGroupListStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; if
    // btn_back is found but btn_save is not, id ends as R.id.btn_save.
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

      id = R.id.rb_according_to_group;
      RadioButton rbAccordingToGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbAccordingToGroup == null) {
        break missingId;
      }

      id = R.id.rb_according_to_order;
      RadioButton rbAccordingToOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbAccordingToOrder == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySetGroupListStyleBinding((LinearLayout) rootView, btnBack, btnSave,
          imageView, rbAccordingToGroup, rbAccordingToOrder, rgSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
