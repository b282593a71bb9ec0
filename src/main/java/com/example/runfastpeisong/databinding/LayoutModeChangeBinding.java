/*
 * Binds the views of the layout_mode_change layout to typed fields, so callers reach its center,
 * normal and trans image-and-text rows and the cancel and confirm texts without repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind resolves every
 * field by id and calls the private constructor only once all eleven views are found. Instances
 * only hold references and are immutable after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class LayoutModeChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot as the outermost view. bind casts the given root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlTrans;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTrans;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private LayoutModeChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivNormal, @NonNull ImageView ivTrans, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlNormal, @NonNull RelativeLayout rlTrans,
      @NonNull TextView tvCancel, @NonNull TextView tvCenter, @NonNull TextView tvConfirm,
      @NonNull TextView tvNormal, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivNormal = ivNormal;
    this.ivTrans = ivTrans;
    this.rlCenter = rlCenter;
    this.rlNormal = rlNormal;
    this.rlTrans = rlTrans;
    this.tvCancel = tvCancel;
    this.tvCenter = tvCenter;
    this.tvConfirm = tvConfirm;
    this.tvNormal = tvNormal;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build the root's layout params.
   */
  @NonNull
  public static LayoutModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even when not attaching, so the layout's root attributes can
   * become params. Attaching is done here with addView rather than by the inflater, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutModeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mode_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModeChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the view that failed. Lookups run in field order and stop at the first missing view,
    // so only one id is reported even if several are absent.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_trans;
      ImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivTrans == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rl_trans;
      RelativeLayout rlTrans = ViewBindings.findChildViewById(rootView, id);
      if (rlTrans == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new LayoutModeChangeBinding((LinearLayout) rootView, ivCenter, ivNormal, ivTrans,
          rlCenter, rlNormal, rlTrans, tvCancel, tvCenter, tvConfirm, tvNormal, tvTrans);
    }
    // If iv_normal is absent, id holds R.id.iv_normal and the message ends with its full name in
    // package:type/entry form, com.example.runfastpeisong:id/iv_normal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
