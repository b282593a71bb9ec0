/*
 * Binds the view_order_detail_bottom_button layout to typed fields for three TextViews and their
 * container. inflate builds the layout and calls bind. bind looks up the three TextViews by id,
 * throws on the first one missing, and otherwise builds the instance. llBtnException is not looked
 * up but taken from the root, so getRoot and llBtnException return the same object.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ViewOrderDetailBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyDelay;

  @NonNull
  public final TextView btnException;

  @NonNull
  public final TextView btnTransfer;

  /**
   * Holds the same LinearLayout as rootView, so a change made through either reference affects the
   * one root.
   */
  @NonNull
  public final LinearLayout llBtnException;

  private ViewOrderDetailBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyDelay, @NonNull TextView btnException,
      @NonNull TextView btnTransfer, @NonNull LinearLayout llBtnException) {
    this.rootView = rootView;
    this.btnApplyDelay = btnApplyDelay;
    this.btnException = btnException;
    this.btnTransfer = btnTransfer;
    this.llBtnException = llBtnException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_order_detail_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailBottomButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply_delay;
      TextView btnApplyDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDelay == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      TextView btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      TextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // The root layout itself is the exception button container.
      LinearLayout llBtnException = (LinearLayout) rootView;

      // The root and llBtnException come from the same cast, so a root of any type other than
      // LinearLayout fails with ClassCastException.
      return new ViewOrderDetailBottomButtonBinding((LinearLayout) rootView, btnApplyDelay,
          btnException, btnTransfer, llBtnException);
    }
    // This line is reached only through a break, so id holds one of the three TextView ids and
    // never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
