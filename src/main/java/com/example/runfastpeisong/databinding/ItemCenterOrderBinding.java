/*
 * Gives typed access to the item_center_order layout, whose LinearLayout root holds seventeen
 * named children: an ImageButton, ImageViews, nested LinearLayouts, TextViews, a plain View and a
 * TagContainerLayout. Inflate produces the tree and delegates to bind, which walks the ids in a
 * fixed order and stops at the first absent one. When every child is present, bind stores each one
 * in a final field through the private constructor. Because every field is assigned once and is
 * non-null, a caller holding an instance can use any child without null checks.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TagView.TagContainerLayout;

/**
 * Each field holds the child whose id matches its name in snake case, for example tvUpdateTime for
 * tv_update_time; getRoot returns the LinearLayout itself rather than a plain View.
 */
public final class ItemCenterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEditTag;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llCustomerTel;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llQrMark;

  @NonNull
  public final LinearLayout llTel;

  /**
   * Declared as plain View, so the lookup accepts any widget type that carries
   * no_customer_address_view in the layout.
   */
  @NonNull
  public final View noCustomerAddressView;

  /**
   * findChildViewById is generic, so assigning its result to TagContainerLayout casts it; a
   * different widget with the tag_layout id throws ClassCastException in bind rather than breaking
   * out.
   */
  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuquence;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Argument order must match the order bind passes them; many parameters share a type, so
   * swapping two TextViews would still compile and bind the wrong views.
   */
  private ItemCenterOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnEditTag,
      @NonNull ImageView ivCollection, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCustomerAddress, @NonNull LinearLayout llCustomerTel,
      @NonNull LinearLayout llOrderMark, @NonNull LinearLayout llQrMark,
      @NonNull LinearLayout llTel, @NonNull View noCustomerAddressView,
      @NonNull TagContainerLayout tagLayout, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOrderMark, @NonNull TextView tvStatus,
      @NonNull TextView tvSuquence, @NonNull TextView tvTel, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnEditTag = btnEditTag;
    this.ivCollection = ivCollection;
    this.ivSelect = ivSelect;
    this.llCustomerAddress = llCustomerAddress;
    this.llCustomerTel = llCustomerTel;
    this.llOrderMark = llOrderMark;
    this.llQrMark = llQrMark;
    this.llTel = llTel;
    this.noCustomerAddressView = noCustomerAddressView;
    this.tagLayout = tagLayout;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderMark = tvOrderMark;
    this.tvStatus = tvStatus;
    this.tvSuquence = tvSuquence;
    this.tvTel = tvTel;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params from the XML without
    // attaching; addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_center_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterOrderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Ids are checked in alphabetical order, so when several children are missing only the
    // earliest, for example btn_edit_tag before tv_status, is named.
    missingId: {
      id = R.id.btn_edit_tag;
      ImageButton btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_customer_tel;
      LinearLayout llCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTel == null) {
        break missingId;
      }

      id = R.id.ll_order_mark;
      LinearLayout llOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMark == null) {
        break missingId;
      }

      id = R.id.ll_qr_mark;
      LinearLayout llQrMark = ViewBindings.findChildViewById(rootView, id);
      if (llQrMark == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.no_customer_address_view;
      View noCustomerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerAddressView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagContainerLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suquence;
      TextView tvSuquence = ViewBindings.findChildViewById(rootView, id);
      if (tvSuquence == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast needs the root to be a
      // LinearLayout and throws ClassCastException for any other root.
      return new ItemCenterOrderBinding((LinearLayout) rootView, btnEditTag, ivCollection, ivSelect,
          llCustomerAddress, llCustomerTel, llOrderMark, llQrMark, llTel, noCustomerAddressView,
          tagLayout, tvCustomerAddress, tvMerchantName, tvOrderMark, tvStatus, tvSuquence, tvTel,
          tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
