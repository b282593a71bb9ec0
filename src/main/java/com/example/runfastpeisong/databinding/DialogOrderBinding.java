/*
 * Gives typed access to the order dialog's ten views: close button, icons, order list, swipe
 * button and text fields. inflate builds the tree and passes it to bind, or bind is called on a
 * tree that already exists. bind looks up every id below the root in a fixed order and fails at
 * the first one that is absent. The result holds only references; no listeners, adapters or text
 * are set here.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.views.swipebtn.SwipeButton;
import com.example.runfastpeisong.R;

/**
 * Binding for dialog_order, the new-order dialog: send time, order list with header, fee and the grab /
 * accept buttons (plain tvAction or the swipe button).
 */
public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Found by id iv_down; like each field here it is required, and bind fails if it is absent.
   */
  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSendTimeType;

  /**
   * Found by id list_view; it gets no adapter here, so it is empty until the caller sets one.
   */
  @NonNull
  public final ListView listView;

  /**
   * Both swipeBtn and tvAction are required lookups, so the layout must contain both views for
   * bind to succeed.
   */
  @NonNull
  public final SwipeButton swipeBtn;

  @NonNull
  public final TextView tvAction;

  /**
   * Found by id tv_pay_fee; its text is left as the layout defines it until the caller changes it.
   */
  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTip;

  private DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView ivDown, @NonNull ImageView ivQuestion, @NonNull ImageView ivSendTimeType,
      @NonNull ListView listView, @NonNull SwipeButton swipeBtn, @NonNull TextView tvAction,
      @NonNull TextView tvPayFee, @NonNull TextView tvSendTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivDown = ivDown;
    this.ivQuestion = ivQuestion;
    this.ivSendTimeType = ivSendTimeType;
    this.listView = listView;
    this.swipeBtn = swipeBtn;
    this.tvAction = tvAction;
    this.tvPayFee = tvPayFee;
    this.tvSendTime = tvSendTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true,
    // addView is called on parent, so it must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_close, iv_down, iv_question, iv_send_time_type, list_view,
    // swipe_btn, tv_action, tv_pay_fee, tv_send_time, tv_tip. If swipe_btn is missing, the five
    // views before it are found and then dropped, and id is R.id.swipe_btn when the block is left.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_send_time_type;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      // The lookup's generic return takes the variable's type, so a view of a different class
      // under swipe_btn throws ClassCastException on this assignment instead of reaching the null
      // check.
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee;
      TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // tv_tip is the last check; reaching the constructor below means all ten ids were found.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root class
      // throws ClassCastException here, not earlier.
      return new DialogOrderBinding((LinearLayout) rootView, btnClose, ivDown, ivQuestion,
          ivSendTimeType, listView, swipeBtn, tvAction, tvPayFee, tvSendTime, tvTip);
    }
    // The exception names the missing view, for example com.example.runfastpeisong:id/tv_tip,
    // because id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
