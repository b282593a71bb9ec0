/*
 * Gives typed access to the views of the activity_pay_online layout under a LinearLayoutCompat
 * root: a pay button, two option rows with their icons, an amount TextView and a WebView. inflate
 * creates the tree and delegates to bind. bind resolves the seven children by ID in a fixed order.
 * It either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityPayOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWxpay;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llWxpay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final WebView wvPay;

  private ActivityPayOnlineBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnPay,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivWxpay,
      @NonNull LinearLayoutCompat llAlipay, @NonNull LinearLayoutCompat llWxpay,
      @NonNull TextView tvMoney, @NonNull WebView wvPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAlipay = ivAlipay;
    this.ivWxpay = ivWxpay;
    this.llAlipay = llAlipay;
    this.llWxpay = llWxpay;
    this.tvMoney = tvMoney;
    this.wvPay = wvPay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout's top view rather than parent.
    // parent is used only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and the break
    // leaves this block, id still names the missing view. For example, if ll_wxpay is absent, the
    // first four lookups succeed, id holds R.id.ll_wxpay, and the message names that resource.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wxpay;
      ImageView ivWxpay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxpay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayoutCompat llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayoutCompat llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.wv_pay;
      WebView wvPay = ViewBindings.findChildViewById(rootView, id);
      if (wvPay == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a tree whose root is another type fails here
      // with a ClassCastException.
      return new ActivityPayOnlineBinding((LinearLayoutCompat) rootView, btnPay, ivAlipay, ivWxpay,
          llAlipay, llWxpay, tvMoney, wvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
