/*
 * Wraps the activity_appeal_detail layout in an object whose public final fields hold 27 child
 * views, plus the root LinearLayout behind getRoot. Every path ends in bind. The one-argument
 * inflate calls the three-argument one, which inflates the layout, may add it to a parent, and
 * hands the root to bind. bind looks up each view by id in a fixed order and calls the private
 * constructor only after all 27 are found, so no field of a returned binding is null. The first
 * missing view stops the search with a NullPointerException naming its resource id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityAppealDetailBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts it to that type. It is reached only through
   * getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  /**
   * The gv_pic element must be a MyGridView or a subclass. Otherwise the typed assignment in bind
   * fails.
   */
  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final LinearLayout llAuditTime;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llTradeNo;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvGetTel;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Typed as plain View, so any view class at view_customer_dot or view_get_dot passes bind.
   */
  @NonNull
  public final View viewCustomerDot;

  @NonNull
  public final View viewGetDot;

  private ActivityAppealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderInfo, @NonNull MyGridView gvPic,
      @NonNull LinearLayout llAuditTime, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llGet, @NonNull LinearLayout llTradeNo, @NonNull TextView tvAppealTime,
      @NonNull TextView tvAuditTime, @NonNull TextView tvBackup, @NonNull TextView tvComment,
      @NonNull TextView tvCourierName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerTel, @NonNull TextView tvDesc, @NonNull TextView tvGetAddress,
      @NonNull TextView tvGetName, @NonNull TextView tvGetTel, @NonNull TextView tvInformation,
      @NonNull TextView tvMoney, @NonNull TextView tvStatus, @NonNull TextView tvTradeNo,
      @NonNull View viewCustomerDot, @NonNull View viewGetDot) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.gvPic = gvPic;
    this.llAuditTime = llAuditTime;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llCustomer = llCustomer;
    this.llGet = llGet;
    this.llTradeNo = llTradeNo;
    this.tvAppealTime = tvAppealTime;
    this.tvAuditTime = tvAuditTime;
    this.tvBackup = tvBackup;
    this.tvComment = tvComment;
    this.tvCourierName = tvCourierName;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvDesc = tvDesc;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvInformation = tvInformation;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTradeNo = tvTradeNo;
    this.viewCustomerDot = viewCustomerDot;
    this.viewGetDot = viewGetDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With false, the inflater returns
    // the layout root itself, which bind needs, rather than the parent, and parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_appeal_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it
    // wanted, and the code after the block reports it. Reaching the return inside means every view
    // was found. The label and the later String named missingId do not clash, because Java keeps
    // labels in a namespace of their own.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this sequence is reported.
      id = R.id.cl_order_info;
      // findChildViewById searches the views under rootView and returns the declared type. A view
      // of the wrong class therefore fails here with ClassCastException, not with the missing-view
      // message.
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.ll_audit_time;
      LinearLayout llAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (llAuditTime == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_trade_no;
      LinearLayout llTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (llTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_get_tel;
      TextView tvGetTel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTel == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.view_customer_dot;
      View viewCustomerDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerDot == null) {
        break missingId;
      }

      id = R.id.view_get_dot;
      View viewGetDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGetDot == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout. Any other root class throws
      // ClassCastException, and only after all 27 lookups have succeeded.
      return new ActivityAppealDetailBinding((LinearLayout) rootView, clOrderInfo, gvPic,
          llAuditTime, llComment, llContent, llCustomer, llGet, llTradeNo, tvAppealTime,
          tvAuditTime, tvBackup, tvComment, tvCourierName, tvCreateTime, tvCustomerAddress,
          tvCustomerName, tvCustomerTel, tvDesc, tvGetAddress, tvGetName, tvGetTel, tvInformation,
          tvMoney, tvStatus, tvTradeNo, viewCustomerDot, viewGetDot);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // package:type/entry form: a missing tv_status, for example, yields
    // com.example.runfastpeisong:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
