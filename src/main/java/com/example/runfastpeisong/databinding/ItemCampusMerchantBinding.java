/*
 * Binds the item_campus_merchant layout: a RelativeLayout root with an ImageView, a LinearLayout
 * and two TextViews beneath it. Both inflate overloads inflate the layout and call bind. bind
 * looks up the four ids in order and returns a binding only if all are found; otherwise it throws,
 * naming the first absent id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances come only from bind, since the constructor is private, so each field holds a view that
 * was checked to exist.
 */
public final class ItemCampusMerchantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarked;

  @NonNull
  public final LinearLayout llOrderNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters arrive in the same order as bind's lookups; tvName and tvNum share a type, so
   * swapping them would compile but bind the wrong views.
   */
  private ItemCampusMerchantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMarked,
      @NonNull LinearLayout llOrderNum, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivMarked = ivMarked;
    this.llOrderNum = llOrderNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be built for it, but attaching is left to the
    // next step. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_campus_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusMerchantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. For example, if tv_name is
      // absent, iv_marked and ll_order_num succeed, id stays as tv_name, and tv_num is never
      // checked.
      id = R.id.iv_marked;
      ImageView ivMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivMarked == null) {
        break missingId;
      }

      id = R.id.ll_order_num;
      LinearLayout llOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCampusMerchantBinding((RelativeLayout) rootView, ivMarked, llOrderNum, tvName,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the missing view can be found in the layout
    // by its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
