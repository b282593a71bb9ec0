/*
 * Binds the item_center_suc_and_fail_order layout, rooted in a CardView, to seven child fields:
 * two LinearLayouts, three TextViews and two plain Views. Both inflate overloads end in bind,
 * which looks up each child once. Bind either returns the populated binding or throws, so no field
 * of a returned instance is null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Beyond getRoot the class has no behaviour; changing the visibility or text of the children is
 * done by whoever holds the instance.
 */
public final class ItemCenterSucAndFailOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llSuc;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Plain View type, so no cast constrains which widget carries view_fail; the same holds for
   * viewSuc.
   */
  @NonNull
  public final View viewFail;

  @NonNull
  public final View viewSuc;

  private ItemCenterSucAndFailOrderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llFail, @NonNull LinearLayout llSuc, @NonNull TextView tvMark,
      @NonNull TextView tvReason, @NonNull TextView tvTradeNo, @NonNull View viewFail,
      @NonNull View viewSuc) {
    this.rootView = rootView;
    this.llFail = llFail;
    this.llSuc = llSuc;
    this.tvMark = tvMark;
    this.tvReason = tvReason;
    this.tvTradeNo = tvTradeNo;
    this.viewFail = viewFail;
    this.viewSuc = viewSuc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which is the view to add to a hierarchy when the binding was
    // inflated detached.
    return rootView;
  }

  @NonNull
  public static ItemCenterSucAndFailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterSucAndFailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed, so bind must receive only roots inflated from this layout or from
    // one with the same ids and a CardView root.
    View root = inflater.inflate(R.layout.item_center_suc_and_fail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterSucAndFailOrderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_suc;
      LinearLayout llSuc = ViewBindings.findChildViewById(rootView, id);
      if (llSuc == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.view_fail;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.view_suc;
      View viewSuc = ViewBindings.findChildViewById(rootView, id);
      if (viewSuc == null) {
        break missingId;
      }

      // A ClassCastException here means the view had all seven ids but a root that is not a
      // CardView.
      return new ItemCenterSucAndFailOrderBinding((CardView) rootView, llFail, llSuc, tvMark,
          tvReason, tvTradeNo, viewFail, viewSuc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException thrown from bind, not as an inflation
    // error, so callers catching failures must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
