/*
 * Wraps the item_collect_merchant layout, exposing its LinearLayout root plus one ImageView and
 * one TextView. Inflate builds the tree, and bind checks that both children exist before
 * constructing the immutable binding.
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

public final class ItemCollectMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarked;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemCollectMerchantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMarked,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMarked = ivMarked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent and still returned inside the binding;
    // adding it again throws IllegalStateException because it already has a parent.
    View root = inflater.inflate(R.layout.item_collect_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMerchantBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If iv_marked is absent the checks stop here, so a missing tv_name is reported only once
      // iv_marked is present.
      id = R.id.iv_marked;
      ImageView ivMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivMarked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCollectMerchantBinding((LinearLayout) rootView, ivMarked, tvName);
    }
    // For example, a layout lacking tv_name makes bind throw with a message ending in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
