/*
 * Binds the activity_phone_setting layout: a LinearLayout root holding a nested LinearLayout and a
 * TextView for permission status. inflate builds the tree and calls bind. bind looks up both
 * children and throws naming the first missing ID, so both fields are set on every returned
 * object.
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

public final class ActivityPhoneSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPermissionStatus;

  @NonNull
  public final TextView tvPermissionStatus;

  private ActivityPhoneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPermissionStatus, @NonNull TextView tvPermissionStatus) {
    this.rootView = rootView;
    this.llPermissionStatus = llPermissionStatus;
    this.tvPermissionStatus = tvPermissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's own top view. parent, if given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_permission_status is checked first, so if both views are absent, only its ID appears in
      // the exception message.
      id = R.id.ll_permission_status;
      LinearLayout llPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_permission_status;
      TextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      // Root is cast to LinearLayout, matching the type getRoot returns.
      return new ActivityPhoneSettingBinding((LinearLayout) rootView, llPermissionStatus,
          tvPermissionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
