/*
 * Exposes the ImageView and four TextViews of the item_level_standard layout through one object,
 * with the LinearLayout root available from getRoot. Both inflate overloads converge on the
 * three-argument form, which inflates detached, adds the root to the parent when asked, and calls
 * bind. bind resolves the five ids in sequence and throws a NullPointerException with the resource
 * name of the first one not found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemLevelStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvTargetOntimeScale;

  @NonNull
  public final TextView tvTargetOrderCount;

  @NonNull
  public final TextView tvTargetUserGrade;

  private ItemLevelStandardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvLevelName, @NonNull TextView tvTargetOntimeScale,
      @NonNull TextView tvTargetOrderCount, @NonNull TextView tvTargetUserGrade) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevelName = tvLevelName;
    this.tvTargetOntimeScale = tvTargetOntimeScale;
    this.tvTargetOrderCount = tvTargetOrderCount;
    this.tvTargetUserGrade = tvTargetUserGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root's layout params get no parent to
    // be built from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root. Adding to it
    // happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_level_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelStandardBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      // Children are searched below rootView, not including rootView itself, so an id placed on
      // the root element would count as missing.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_target_ontime_scale;
      TextView tvTargetOntimeScale = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetOntimeScale == null) {
        break missingId;
      }

      id = R.id.tv_target_order_count;
      TextView tvTargetOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_target_user_grade;
      TextView tvTargetUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUserGrade == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout still
      // fails here with a ClassCastException.
      return new ItemLevelStandardBinding((LinearLayout) rootView, ivLevel, tvLevelName,
          tvTargetOntimeScale, tvTargetOrderCount, tvTargetUserGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
