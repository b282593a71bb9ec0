/*
 * Binds the header_order_details_dialog layout to nineteen child views under its LinearLayout
 * root: one plain View, seven LinearLayout rows and eleven TextViews. inflate loads the layout and
 * passes its root to bind. bind looks the views up one by one in a fixed order and either builds
 * an immutable holder holding all of them or throws naming the first absent ID. Each bind call
 * returns a new holder that points at the views of the tree it was given.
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

public final class HeaderOrderDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than a subclass, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrderContent;

  @NonNull
  public final LinearLayout llOrderFromDetail;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final LinearLayout llOrderNote;

  @NonNull
  public final LinearLayout llOrderPhoto;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvOrderContent;

  @NonNull
  public final TextView tvOrderFromDetail;

  @NonNull
  public final TextView tvOrderNote;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayOffline;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private HeaderOrderDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOrderContent,
      @NonNull LinearLayout llOrderFromDetail, @NonNull LinearLayout llOrderId,
      @NonNull LinearLayout llOrderNote, @NonNull LinearLayout llOrderPhoto,
      @NonNull LinearLayout llOrderTime, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvGetAddress, @NonNull TextView tvGetName,
      @NonNull TextView tvOrderContent, @NonNull TextView tvOrderFromDetail,
      @NonNull TextView tvOrderNote, @NonNull TextView tvOrderTime, @NonNull TextView tvPayOffline,
      @NonNull TextView tvPhoto, @NonNull TextView tvTradeNo) {
    this.rootView = rootView;
    this.line = line;
    this.llContent = llContent;
    this.llOrderContent = llOrderContent;
    this.llOrderFromDetail = llOrderFromDetail;
    this.llOrderId = llOrderId;
    this.llOrderNote = llOrderNote;
    this.llOrderPhoto = llOrderPhoto;
    this.llOrderTime = llOrderTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderFromDetail = tvOrderFromDetail;
    this.tvOrderNote = tvOrderNote;
    this.tvOrderTime = tvOrderTime;
    this.tvPayOffline = tvPayOffline;
    this.tvPhoto = tvPhoto;
    this.tvTradeNo = tvTradeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, supplies layout params, and it is
    // added to only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.header_order_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderDetailsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks to just after this block with id set to the failing ID; every view is
    // required, so one missing view aborts the whole binding.
    missingId: {
      id = R.id.line;
      // findChildViewById is generic, so each result takes the type of its variable. For line that
      // type is View itself, so any view with this ID is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_order_content;
      LinearLayout llOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContent == null) {
        break missingId;
      }

      id = R.id.ll_order_from_detail;
      LinearLayout llOrderFromDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFromDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_id;
      LinearLayout llOrderId = ViewBindings.findChildViewById(rootView, id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.ll_order_note;
      LinearLayout llOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNote == null) {
        break missingId;
      }

      id = R.id.ll_order_photo;
      LinearLayout llOrderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPhoto == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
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

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_from_detail;
      TextView tvOrderFromDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFromDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_note;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_offline;
      TextView tvPayOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOffline == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many share a type, so swapping two
      // TextViews or two LinearLayouts would compile but point fields at the wrong views. The cast
      // requires the root to be a LinearLayout.
      return new HeaderOrderDetailsDialogBinding((LinearLayout) rootView, line, llContent,
          llOrderContent, llOrderFromDetail, llOrderId, llOrderNote, llOrderPhoto, llOrderTime,
          tvCustomerAddress, tvCustomerName, tvGetAddress, tvGetName, tvOrderContent,
          tvOrderFromDetail, tvOrderNote, tvOrderTime, tvPayOffline, tvPhoto, tvTradeNo);
    }
    // Because lookups stop at the first failure, if both ll_order_note and tv_photo were absent,
    // the message would name only ll_order_note, since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, instead of returning a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
