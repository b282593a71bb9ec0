/*
 * Holds typed references to the views of the activity_center_scan_result_with_info layout, whose
 * root is a LinearLayout. Both inflate overloads funnel into bind, which looks up 14 required
 * children by id in declaration order. bind throws NullPointerException naming the first id it
 * cannot find, so a built instance has every field set. Instances keep only these final references
 * and the root returned by getRoot.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Created only through bind, because the constructor is private. Every public field is therefore
 * non-null once an instance exists.
 */
public final class ActivityCenterScanResultWithInfoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llOrderFrom;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llTel;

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
  public final TextView tvTel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Plain assignment, because bind has already checked each argument.
   */
  private ActivityCenterScanResultWithInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull LinearLayout llCustomerAddress,
      @NonNull LinearLayout llOrderFrom, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llTel,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo,
      @NonNull TextView tvStatus, @NonNull TextView tvTel, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.button = button;
    this.llCustomerAddress = llCustomerAddress;
    this.llOrderFrom = llOrderFrom;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llTel = llTel;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCenterScanResultWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes the addView call throw NullPointerException.
   */
  @NonNull
  public static ActivityCenterScanResultWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent.
    // Attaching is done by hand just below, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_center_scan_result_with_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. Children are searched for beneath it.
   */
  @NonNull
  public static ActivityCenterScanResultWithInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed, and skips every
    // later lookup.
    missingId: {
      id = R.id.button;
      // The generic lookup casts to Button on assignment. A view with this id but another class
      // throws ClassCastException rather than reaching the missing-id report.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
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

      // Reached only after all 14 children are found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCenterScanResultWithInfoBinding((LinearLayout) rootView, button,
          llCustomerAddress, llOrderFrom, llOrderMark, llOrderNo, llTel, tvCustomerAddress,
          tvMerchantName, tvOrderFrom, tvOrderMark, tvOrderNo, tvStatus, tvTel, tvUpdateTime);
    }
    // Only the first absent id is reported. For example, with ll_tel and tv_tel both missing, the
    // message ends in id/ll_tel, since ll_tel is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
