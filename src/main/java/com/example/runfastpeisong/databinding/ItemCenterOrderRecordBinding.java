/*
 * Binds the item_center_order_record layout, whose root is a RelativeLayout holding two
 * ImageViews, a plain View and three TextViews. Inflate builds the tree, and bind fetches each
 * child by id. Bind passes the children to the private constructor only once all six are present.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances are immutable: the root and all six child fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
public final class ItemCenterOrderRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivGrey;

  /**
   * Typed as View, so whatever widget carries the line id is accepted without a narrowing cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemCenterOrderRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlue,
      @NonNull ImageView ivGrey, @NonNull View line, @NonNull TextView tvCreateTime,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlue = ivBlue;
    this.ivGrey = ivGrey;
    this.line = line;
    this.tvCreateTime = tvCreateTime;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant return: callers get the RelativeLayout directly and can use its API without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemCenterOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because LayoutInflater returns the parent instead of the new
    // root when it attaches, and bind must receive the inflated root itself.
    View root = inflater.inflate(R.layout.item_center_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterOrderRecordBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_grey;
      ImageView ivGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivGrey == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the view passed to bind to have that type.
      return new ItemCenterOrderRecordBinding((RelativeLayout) rootView, ivBlue, ivGrey, line,
          tvCreateTime, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
