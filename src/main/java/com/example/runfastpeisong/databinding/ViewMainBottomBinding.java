/*
 * Holds references to the view_main_bottom layout's ConstraintLayout root and its seven required
 * children, one of them a MsgView. Inflation goes through inflate, which always passes the new
 * view to bind. bind looks the children up by id in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.widget.MsgView;

public final class ViewMainBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  /**
   * Declared as ConstraintLayout, so the view with id ll_chat must be that type, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChat;

  @NonNull
  public final LinearLayout llRefreshSmall;

  @NonNull
  public final LinearLayout llResting;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llWorking;

  @NonNull
  public final MsgView msgChat;

  private ViewMainBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull ConstraintLayout llChat, @NonNull LinearLayout llRefreshSmall,
      @NonNull LinearLayout llResting, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llWorking, @NonNull MsgView msgChat) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.llChat = llChat;
    this.llRefreshSmall = llRefreshSmall;
    this.llResting = llResting;
    this.llScan = llScan;
    this.llWorking = llWorking;
    this.msgChat = msgChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent overload leaves the root without LayoutParams from any container until it is
   * added somewhere.
   */
  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build LayoutParams. The view is added by hand when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. If both ll_scan and msg_chat are absent, id is
    // R.id.ll_scan at the break, since ll_scan is checked fifth and msg_chat seventh.
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      ConstraintLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_refresh_small;
      LinearLayout llRefreshSmall = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshSmall == null) {
        break missingId;
      }

      id = R.id.ll_resting;
      LinearLayout llResting = ViewBindings.findChildViewById(rootView, id);
      if (llResting == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_working;
      LinearLayout llWorking = ViewBindings.findChildViewById(rootView, id);
      if (llWorking == null) {
        break missingId;
      }

      id = R.id.msg_chat;
      MsgView msgChat = ViewBindings.findChildViewById(rootView, id);
      if (msgChat == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all seven children are found.
      return new ViewMainBottomBinding((ConstraintLayout) rootView, ivChat, llChat, llRefreshSmall,
          llResting, llScan, llWorking, msgChat);
    }
    // getResourceName gives the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
