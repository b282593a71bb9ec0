/*
 * Keeps typed references to the views of the dialog_receipt_code layout, including a Pinview from
 * the com.goodiebag.pinview library. The inflate overloads create the tree and delegate to bind.
 * bind resolves seven required children in a fixed order and builds the binding through the
 * private constructor. Callers then reach the views through the public final fields and the
 * LinearLayout root through getRoot.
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
import com.goodiebag.pinview.Pinview;

public final class DialogReceiptCodeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Like every field, it is assigned once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Pinview pinView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReacquire;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiptCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull Pinview pinView, @NonNull TextView tvError,
      @NonNull TextView tvReacquire, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.pinView = pinView;
    this.tvError = tvError;
    this.tvReacquire = tvReacquire;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against, so the
    // caller's container decides the dialog root's sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params matching the
    // parent's type. The optional addView happens only after that, and before bind runs.
    View root = inflater.inflate(R.layout.dialog_receipt_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null jumps past the return to the throw below, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // findChildViewById is generic, so the Pinview type is applied at this assignment. A view
      // with this id but of another class fails here with ClassCastException instead of being
      // reported as missing.
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_reacquire;
      TextView tvReacquire = ViewBindings.findChildViewById(rootView, id);
      if (tvReacquire == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReceiptCodeBinding((LinearLayout) rootView, btnConfirm, ivClose, pinView,
          tvError, tvReacquire, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
