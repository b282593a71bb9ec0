/*
 * Binds the meal_box_list_activity layout, a LinearLayout root, to six required child views, among
 * them two RecyclerViews and a LinearLayoutCompat container. Callers inflate through either
 * inflate overload or wrap an existing tree with bind. bind checks each id in the listed order and
 * builds the binding only when all six are present. A missing view, or a root that is not a
 * LinearLayout, makes bind throw rather than return.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class MealBoxListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayoutCompat llFar;

  @NonNull
  public final RecyclerView rvFar;

  @NonNull
  public final RecyclerView rvNear;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Only bind calls it, after every argument has been found.
   */
  private MealBoxListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayoutCompat llFar, @NonNull RecyclerView rvFar, @NonNull RecyclerView rvNear,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llFar = llFar;
    this.rvFar = rvFar;
    this.rvNear = rvNear;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealBoxListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so a null parent in
   * that case fails with NullPointerException. The inflater itself never attaches, so bind
   * receives this layout's root and not the parent.
   */
  @NonNull
  public static MealBoxListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_box_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealBoxListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run in a fixed order. With both rv_far and tv_tip absent, the error names
    // rv_far, the first of the two to be checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_far;
      LinearLayoutCompat llFar = ViewBindings.findChildViewById(rootView, id);
      if (llFar == null) {
        break missingId;
      }

      id = R.id.rv_far;
      RecyclerView rvFar = ViewBindings.findChildViewById(rootView, id);
      if (rvFar == null) {
        break missingId;
      }

      id = R.id.rv_near;
      RecyclerView rvNear = ViewBindings.findChildViewById(rootView, id);
      if (rvNear == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six views are found. A wrongly typed root
      // with every view present throws ClassCastException instead of the missing-view error.
      return new MealBoxListActivityBinding((LinearLayout) rootView, btnBack, llFar, rvFar, rvNear,
          tvTip, tvTitle);
    }
    // The error is a NullPointerException carrying the resource name, which is resolved through
    // the root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
