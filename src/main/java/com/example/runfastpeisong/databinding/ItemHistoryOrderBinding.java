/*
 * Wraps the item_history_order layout, a LinearLayout root with 24 required child views, and
 * exposes them as public final fields for whoever fills a history-order row. The children are a
 * button, four image views, three nested linear layouts and sixteen text views. inflate creates
 * the tree and passes its root to bind, which looks each id up in alphabetical order and stops at
 * the first one that is absent. Either every field is set and non-null, or no holder is built and
 * a NullPointerException names the missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemHistoryOrderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View, so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivSpecially;

  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDispatchType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Takes the root and the 24 children in the same alphabetical order bind resolves them. Many
   * arguments share a type, so swapping two of the same type still compiles but wires the wrong
   * field; the argument order in bind's final call must match this list exactly.
   */
  private ItemHistoryOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceipt,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull ImageView ivSpecially, @NonNull LinearLayout llCupboardInfo,
      @NonNull LinearLayout llNeedPay, @NonNull LinearLayout llPhotos, @NonNull TextView tvBoxName,
      @NonNull TextView tvBoxStatus, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDispatchType,
      @NonNull TextView tvDistance, @NonNull TextView tvGetAddress, @NonNull TextView tvGetCode,
      @NonNull TextView tvGetName, @NonNull TextView tvNeedPay, @NonNull TextView tvNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvRefundStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvTimer, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnReceipt = btnReceipt;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivSpecially = ivSpecially;
    this.llCupboardInfo = llCupboardInfo;
    this.llNeedPay = llNeedPay;
    this.llPhotos = llPhotos;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDispatchType = tvDispatchType;
    this.tvDistance = tvDistance;
    this.tvGetAddress = tvGetAddress;
    this.tvGetCode = tvGetCode;
    this.tvGetName = tvGetName;
    this.tvNeedPay = tvNeedPay;
    this.tvNum = tvNum;
    this.tvOrderTime = tvOrderTime;
    this.tvRefundStatus = tvRefundStatus;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true LayoutInflater would
    // return parent, and the LinearLayout cast in bind would then apply to the container. The
    // parent still supplies layout parameters, and attachment happens on the next lines, which
    // throw if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a break exits this labeled block id holds
    // exactly the id that failed. The String declared after the block shares the label's name,
    // which Java allows because labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.btn_receipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      // The generic lookup casts to the declared type at assignment, so an id that the layout
      // gives to a non-ImageView raises ClassCastException here instead of the missing-view error.
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      // Lookups run alphabetically by id, so only the first missing view is reported. With both
      // iv_specially and tv_timer absent, the message names iv_specially, and tv_timer is only
      // reported after iv_specially is restored.
      id = R.id.iv_specially;
      ImageView ivSpecially = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecially == null) {
        break missingId;
      }

      id = R.id.ll_cupboard_info;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_type;
      TextView tvDispatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchType == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; binding a view that has all these ids but a root of
      // another type fails here with ClassCastException.
      return new ItemHistoryOrderBinding((LinearLayout) rootView, btnReceipt, ivPhoto1, ivPhoto2,
          ivPhoto3, ivSpecially, llCupboardInfo, llNeedPay, llPhotos, tvBoxName, tvBoxStatus,
          tvCustomerAddress, tvCustomerName, tvDispatchType, tvDistance, tvGetAddress, tvGetCode,
          tvGetName, tvNeedPay, tvNum, tvOrderTime, tvRefundStatus, tvStatus, tvTimer,
          tvUpdateTime);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_update_time yields a
    // message ending in id/tv_update_time, which is easier to match against the layout than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
