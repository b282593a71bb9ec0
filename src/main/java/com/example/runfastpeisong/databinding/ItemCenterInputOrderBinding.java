/*
 * Binds the item_center_input_order layout: an RCRelativeLayout root with four TextView children.
 * Both inflate overloads inflate the layout and call bind. bind looks up the ids button,
 * tv_customer_info, tv_merchant_name and tv_order_no in that order and returns the binding only if
 * all four are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.RCLayout.RCRelativeLayout;

/**
 * The root is an RCRelativeLayout from com.evsatro.views, so this layout's root has to stay that
 * type.
 */
public final class ItemCenterInputOrderBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  /**
   * Although named button, this field is typed TextView, so the view with this id must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * All four view parameters share the TextView type, so their order must match bind's call
   * exactly; a swap compiles but binds the wrong views.
   */
  private ItemCenterInputOrderBinding(@NonNull RCRelativeLayout rootView,
      @NonNull TextView button, @NonNull TextView tvCustomerInfo, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.button = button;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterInputOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterInputOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching; attaching is done in the next step
    // only when asked for.
    View root = inflater.inflate(R.layout.item_center_input_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterInputOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, with tv_merchant_name absent, button and
      // tv_customer_info succeed, id is left as tv_merchant_name, and tv_order_no is never tried.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an RCRelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemCenterInputOrderBinding((RCRelativeLayout) rootView, button, tvCustomerInfo,
          tvMerchantName, tvOrderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the int id back to its full package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
