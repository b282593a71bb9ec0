/*
 * Wraps a layout whose root is a LinearLayout and exposes nine required child views as typed,
 * non-null final fields. Both inflate overloads build the tree from R.layout.view_detail_bottom
 * and pass its root to bind, and callers that already hold a tree can call bind directly. bind
 * resolves each child by id in a fixed order. It calls the private constructor only when every
 * lookup succeeded, and otherwise throws a NullPointerException naming the first missing id.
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

public final class ViewDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelPutMeal;

  @NonNull
  public final TextView btnMain;

  @NonNull
  public final TextView btnPutMeal;

  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private, so an instance can only come from bind, which has already checked that no argument is
   * null.
   */
  private ViewDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelPutMeal,
      @NonNull TextView btnMain, @NonNull TextView btnPutMeal, @NonNull LinearLayout llCupboardInfo,
      @NonNull LinearLayout llIssue, @NonNull LinearLayout llRelation, @NonNull TextView tvBoxName,
      @NonNull TextView tvBoxStatus, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.btnCancelPutMeal = btnCancelPutMeal;
    this.btnMain = btnMain;
    this.btnPutMeal = btnPutMeal;
    this.llCupboardInfo = llCupboardInfo;
    this.llIssue = llIssue;
    this.llRelation = llRelation;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that LayoutInflater uses parent only to create the root's
    // layout params; the view is added to parent below, and only when requested.
    View root = inflater.inflate(R.layout.view_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must hold all nine ids in its subtree; a root of another
   * class passes every lookup and then fails with ClassCastException at the cast in the return.
   */
  @NonNull
  public static ViewDetailBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still holding the failed lookup, which skips the
    // later lookups and the return, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_cancel_put_meal;
      // Generic inference casts the result to Button, so a view with this id but an unrelated
      // class throws ClassCastException instead of yielding null.
      Button btnCancelPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPutMeal == null) {
        break missingId;
      }

      id = R.id.btn_main;
      TextView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_put_meal;
      TextView btnPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnPutMeal == null) {
        break missingId;
      }

      id = R.id.ll_cupboard_info;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.ll_issue;
      LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.ll_relation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      return new ViewDetailBottomBinding((LinearLayout) rootView, btnCancelPutMeal, btnMain,
          btnPutMeal, llCupboardInfo, llIssue, llRelation, tvBoxName, tvBoxStatus, tvRefuse);
    }
    // getResourceName gives the package:type/name form, so a missing tv_refuse produces a message
    // ending in id/tv_refuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
