/*
 * Gives typed access to the item_center_wait_order layout: its LinearLayout root, two nested
 * LinearLayouts and three TextViews. An instance exists only after bind has found all five
 * children, so callers can use every field without null checks.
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

public final class ItemCenterWaitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGetTel;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTel;

  /**
   * The two LinearLayout parameters come first and share a type, so their positions must follow
   * bind's call exactly or llGetTel and llTel would be swapped without a compile error.
   */
  private ItemCenterWaitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGetTel, @NonNull LinearLayout llTel, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.llGetTel = llGetTel;
    this.llTel = llTel;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderNum = tvOrderNum;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterWaitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the new root itself, which bind needs as the
    // view to search.
    View root = inflater.inflate(R.layout.item_center_wait_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterWaitOrderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The search order ll_get_tel, ll_tel, tv_merchant_name, tv_order_num, tv_tel decides which
      // id the error reports when several are absent.
      id = R.id.ll_get_tel;
      LinearLayout llGetTel = ViewBindings.findChildViewById(rootView, id);
      if (llGetTel == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type passes all lookups yet fails here
      // with ClassCastException.
      return new ItemCenterWaitOrderBinding((LinearLayout) rootView, llGetTel, llTel,
          tvMerchantName, tvOrderNum, tvTel);
    }
    // The resource name is resolved through rootView's resources, so it uses the context the view
    // was created in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
