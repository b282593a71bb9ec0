/*
 * Binds the views of the activity_reward_punish_detail layout to typed fields so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up all twenty child ids in a fixed order and calls the private constructor only after every
 * lookup succeeds. A missing id aborts with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityRewardPunishDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind creates an instance only
   * after all twenty lookups succeed, so none of these fields is null on a returned binding.
   */
  @NonNull
  public final Button btnAppeal;

  @NonNull
  public final ConstraintLayout clOrderInfo;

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
  public final TextView tvComment;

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
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final View viewCustomerDot;

  @NonNull
  public final View viewGetDot;

  /**
   * Private, so the only route to an instance is bind. Many parameters share the types
   * LinearLayout and TextView, so a swapped argument in bind's call would still compile but point
   * a field at the wrong view.
   */
  private ActivityRewardPunishDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppeal,
      @NonNull ConstraintLayout clOrderInfo, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llGet, @NonNull LinearLayout llTradeNo, @NonNull TextView tvComment,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerTel,
      @NonNull TextView tvDesc, @NonNull TextView tvGetAddress, @NonNull TextView tvGetName,
      @NonNull TextView tvGetTel, @NonNull TextView tvMoney, @NonNull TextView tvTradeNo,
      @NonNull View viewCustomerDot, @NonNull View viewGetDot) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.clOrderInfo = clOrderInfo;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llCustomer = llCustomer;
    this.llGet = llGet;
    this.llTradeNo = llTradeNo;
    this.tvComment = tvComment;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvDesc = tvDesc;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvMoney = tvMoney;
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
  public static ActivityRewardPunishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets no parent layout parameters, and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPunishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent and bind would search the wrong tree. A given parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_reward_punish_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches within rootView for each required child, in the same order as the fields. rootView
   * itself must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityRewardPunishDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // A failed lookup can leave this labeled block only through break, which skips the return.
    // Reaching the code after the block therefore means id holds the lookup that failed.
    missingId: {
      // Example: if ll_get and tv_money are both absent, the first five lookups succeed and ll_get
      // fails at the sixth. The exception reports ll_get, and tv_money is never checked.
      id = R.id.btn_appeal;
      Button btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      return new ActivityRewardPunishDetailBinding((LinearLayout) rootView, btnAppeal, clOrderInfo,
          llComment, llContent, llCustomer, llGet, llTradeNo, tvComment, tvCreateTime,
          tvCustomerAddress, tvCustomerName, tvCustomerTel, tvDesc, tvGetAddress, tvGetName,
          tvGetTel, tvMoney, tvTradeNo, viewCustomerDot, viewGetDot);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // id/tv_desc. The message then points at a layout element rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
