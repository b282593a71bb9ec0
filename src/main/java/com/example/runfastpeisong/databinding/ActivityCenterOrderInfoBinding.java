/*
 * Binds the activity_center_order_info layout to typed fields: a root LinearLayout and twenty
 * required children, including a RecyclerView, the order detail rows and their text views. Each
 * inflate overload builds the tree and passes its root to bind, which is also callable on a root
 * inflated elsewhere. bind resolves the children one by one in a fixed order. A binding is
 * returned only when every child exists; otherwise a NullPointerException names the first ID that
 * could not be found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityCenterOrderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * class throws ClassCastException after every child lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCollectionTips;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llOrderFrom;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llQrMark;

  @NonNull
  public final LinearLayout llTel;

  /**
   * Only the reference is bound; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuquence;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private and reached only from bind after all twenty lookups succeed, so no instance ever holds
   * a null view; it simply stores its arguments.
   */
  private ActivityCenterOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCollectionTips, @NonNull ImageView ivCollection,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCustomerAddress,
      @NonNull LinearLayout llOrderFrom, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llQrMark, @NonNull LinearLayout llTel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCollection,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo,
      @NonNull TextView tvStatus, @NonNull TextView tvSuquence, @NonNull TextView tvTel,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnCollectionTips = btnCollectionTips;
    this.ivCollection = ivCollection;
    this.llContent = llContent;
    this.llCustomerAddress = llCustomerAddress;
    this.llOrderFrom = llOrderFrom;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llQrMark = llQrMark;
    this.llTel = llTel;
    this.recyclerView = recyclerView;
    this.tvCollection = tvCollection;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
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
  public static ActivityCenterOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so the call returns the layout root, not the parent; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_center_order_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block, bypassing the constructor call; because id is
    // updated before each lookup, it still names the failing view when control reaches the
    // exception.
    missingId: {
      id = R.id.btn_collection_tips;
      // The search covers the root's children and their descendants, never the root itself, so an
      // ID placed on the root element is reported as missing.
      ImageButton btnCollectionTips = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionTips == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_order_from;
      LinearLayout llOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFrom == null) {
        break missingId;
      }

      id = R.id.ll_order_mark;
      LinearLayout llOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMark == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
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

      // Example: with every ID up to ll_tel found but recycler_view absent, id holds
      // R.id.recycler_view when the break runs, tv_collection and all later IDs are never looked
      // up, and the message ends with id/recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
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

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suquence;
      // tvSuquence is bound from the tv_suquence ID; the field name follows that ID, so renaming
      // one without the other breaks this lookup.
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

      // Every one of the twenty children is non-null at this point; the cast of rootView is the
      // last check that can still fail.
      return new ActivityCenterOrderInfoBinding((LinearLayout) rootView, btnCollectionTips,
          ivCollection, llContent, llCustomerAddress, llOrderFrom, llOrderMark, llOrderNo,
          llQrMark, llTel, recyclerView, tvCollection, tvCustomerAddress, tvMerchantName,
          tvOrderFrom, tvOrderMark, tvOrderNo, tvStatus, tvSuquence, tvTel, tvUpdateTime);
    }
    // getResourceName converts the integer ID into its package:type/entry form for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
