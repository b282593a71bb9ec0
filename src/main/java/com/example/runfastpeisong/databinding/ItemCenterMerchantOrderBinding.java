/*
 * Binds the item_center_merchant_order layout: a LinearLayout root with one ImageView and seven
 * TextViews under it. Both inflate overloads inflate the layout and hand the result to bind. bind
 * finds the eight children by id in a fixed order and returns a binding only if all are present;
 * otherwise it throws, naming the first id that was missing. A caller therefore either gets a
 * binding with every field set, or no binding at all.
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

/**
 * The constructor is private and only bind calls it, so every field refers to a view that bind has
 * already found.
 */
public final class ItemCenterMerchantOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvOrderContent;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Seven parameters are TextViews, so the argument order must match the order bind passes them;
   * any swap among them would compile but attach text to the wrong view.
   */
  private ItemCenterMerchantOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerTel,
      @NonNull TextView tvOrderContent, @NonNull TextView tvOrderFrom,
      @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerTel = tvCustomerTel;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterMerchantOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the view detached, and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterMerchantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_center_merchant_order, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterMerchantOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and end at the first failure. For example, if tv_order_from is
      // absent, the five lookups before it succeed, id becomes tv_order_from, and tv_order_mark
      // and tv_order_no are never checked.
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      // This is the last of the eight lookups. Only after it succeeds does control reach the
      // return below.
      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCenterMerchantOrderBinding((LinearLayout) rootView, ivExpand, tvCreateTime,
          tvCustomerAddress, tvCustomerTel, tvOrderContent, tvOrderFrom, tvOrderMark, tvOrderNo);
    }
    // The name comes from the id left by the failing lookup, so exactly one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
