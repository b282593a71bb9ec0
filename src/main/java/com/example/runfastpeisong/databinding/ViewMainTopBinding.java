/*
 * Binds the views of the view_main_top layout to typed fields, so callers need no repeated view
 * lookups. A caller either calls inflate, which builds the layout from R.layout.view_main_top and
 * passes its root to bind, or calls bind directly on a root it already has. bind looks up each
 * required view by id, throws on the first one absent, and otherwise passes all of them to the
 * private constructor. The root stays private behind getRoot, which is what a host adds to a
 * container, and every field is final and set once.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of a returned
 * instance is non-null.
 */
public final class ViewMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llWorkStatus;

  /**
   * redPoint is typed as a plain View, so it offers only View methods unless cast.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final TextView tvInsuranceStatus;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final View vInsuranceStatus;

  private ViewMainTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMine,
      @NonNull ImageView ivNotify, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llWorkStatus,
      @NonNull View redPoint, @NonNull RelativeLayout rlNotify,
      @NonNull TextView tvInsuranceStatus, @NonNull TextView tvWorkStatus,
      @NonNull View vInsuranceStatus) {
    this.rootView = rootView;
    this.ivMine = ivMine;
    this.ivNotify = ivNotify;
    this.ivSearch = ivSearch;
    this.llInsurance = llInsurance;
    this.llWorkStatus = llWorkStatus;
    this.redPoint = redPoint;
    this.rlNotify = rlNotify;
    this.tvInsuranceStatus = tvInsuranceStatus;
    this.tvWorkStatus = tvWorkStatus;
    this.vInsuranceStatus = vInsuranceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so its layout_ attributes
   * take effect only once a container gives it params.
   */
  @NonNull
  public static ViewMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true: passing parent still
    // lets it build layout params, and attaching here would make inflate return the parent instead
    // of the layout root that bind needs. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order, so only the first missing view is reported; if iv_notify
      // and iv_search were both absent, the message would name iv_notify.
      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.ll_work_status;
      LinearLayout llWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWorkStatus == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_notify;
      RelativeLayout rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.tv_insurance_status;
      TextView tvInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.v_insurance_status;
      View vInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (vInsuranceStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException after every lookup has passed.
      return new ViewMainTopBinding((ConstraintLayout) rootView, ivMine, ivNotify, ivSearch,
          llInsurance, llWorkStatus, redPoint, rlNotify, tvInsuranceStatus, tvWorkStatus,
          vInsuranceStatus);
    }
    // getResourceName gives the full resource name, in package:type/entry form, so the message
    // shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
