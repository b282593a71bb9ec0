/*
 * Keeps typed references to the views of the dialog_receipt_money_qr layout, which has a
 * LinearLayout root and thirteen required children. inflate creates the tree and hands the root to
 * bind. bind finds each child by id in the order of the constructor's parameters and stops at the
 * first one that is absent. Because the binding is only built after every lookup succeeds, code
 * using it can read any public field without null checks.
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

public final class DialogReceiptMoneyQrBinding implements ViewBinding {
  /**
   * The root LinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRepay;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final View lineAlipay;

  @NonNull
  public final View lineWxpay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvWxpay;

  private DialogReceiptMoneyQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRepay, @NonNull ImageView ivQr, @NonNull View lineAlipay,
      @NonNull View lineWxpay, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llWxpay, @NonNull TextView tvAlipay, @NonNull TextView tvPayTips,
      @NonNull TextView tvPrice, @NonNull TextView tvQrTip, @NonNull TextView tvWxpay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRepay = btnRepay;
    this.ivQr = ivQr;
    this.lineAlipay = lineAlipay;
    this.lineWxpay = lineWxpay;
    this.llAlipay = llAlipay;
    this.llSwitch = llSwitch;
    this.llWxpay = llWxpay;
    this.tvAlipay = tvAlipay;
    this.tvPayTips = tvPayTips;
    this.tvPrice = tvPrice;
    this.tvQrTip = tvQrTip;
    this.tvWxpay = tvWxpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The returned root is detached until the caller adds it
    // somewhere, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is a separate step, so bind
    // always receives the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.dialog_receipt_money_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from btn_back down to tv_wxpay. If several views are absent, only the first one
    // in this order is named in the exception.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_repay;
      Button btnRepay = ViewBindings.findChildViewById(rootView, id);
      if (btnRepay == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // Held as a plain View, so any widget class with this id satisfies the lookup. The same
      // holds for line_wxpay.
      id = R.id.line_alipay;
      View lineAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      View lineWxpay = ViewBindings.findChildViewById(rootView, id);
      if (lineWxpay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      // ll_alipay, ll_switch and ll_wxpay are all LinearLayouts under the root. Each is found by
      // its own id, so their nesting inside the layout does not affect the lookup.
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip;
      TextView tvQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip == null) {
        break missingId;
      }

      id = R.id.tv_wxpay;
      TextView tvWxpay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxpay == null) {
        break missingId;
      }

      // Several arguments share a type: two Buttons, two Views, three LinearLayouts and five
      // TextViews. Swapping two of the same type would still compile but would wire a field to the
      // wrong view, so the order must match the constructor's parameter list exactly.
      return new DialogReceiptMoneyQrBinding((LinearLayout) rootView, btnBack, btnRepay, ivQr,
          lineAlipay, lineWxpay, llAlipay, llSwitch, llWxpay, tvAlipay, tvPayTips, tvPrice,
          tvQrTip, tvWxpay);
    }
    // At this point id is the last id assigned before the break, which is the first missing view.
    // Its resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
