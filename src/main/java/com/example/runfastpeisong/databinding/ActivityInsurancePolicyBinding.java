/*
 * Binds the activity_insurance_policy layout, whose root is a LinearLayout, to its two text views
 * tv_tel and tv_web_url. inflate creates the tree and bind resolves both ids in that order before
 * constructing an instance. A missing one throws a NullPointerException that names it.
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

public final class ActivityInsurancePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWebUrl;

  /**
   * Called only from bind once both views have been found, so neither field is null.
   */
  private ActivityInsurancePolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTel,
      @NonNull TextView tvWebUrl) {
    this.rootView = rootView;
    this.tvTel = tvTel;
    this.tvWebUrl = tvWebUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsurancePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only shapes the root's LayoutParams, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancePolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_tel is checked first, so when both views are missing the message names tv_tel.
      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_web_url;
      TextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityInsurancePolicyBinding((LinearLayout) rootView, tvTel, tvWebUrl);
    }
    // Converts the failed id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
