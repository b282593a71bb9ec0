/*
 * Binds a LinearLayout-rooted layout to three OrderDetailCommonView handles. inflate builds the
 * tree from R.layout.view_detail_order and passes it to bind. bind returns a binding only when all
 * three ids are found, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView vOrderCreated;

  @NonNull
  public final OrderDetailCommonView vOrderSource;

  @NonNull
  public final OrderDetailCommonView vOrderThirdNo;

  /**
   * Private, so bind's null checks always run before construction.
   */
  private ViewDetailOrderBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView vOrderCreated, @NonNull OrderDetailCommonView vOrderSource,
      @NonNull OrderDetailCommonView vOrderThirdNo) {
    this.rootView = rootView;
    this.vOrderCreated = vOrderCreated;
    this.vOrderSource = vOrderSource;
    this.vOrderThirdNo = vOrderThirdNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent is allowed only together with attachToParent false.
   */
  @NonNull
  public static ViewDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds all three ids, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static ViewDetailOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if v_order_third_no is missing, the first two lookups succeed and the message names
    // v_order_third_no.
    missingId: {
      id = R.id.v_order_created;
      OrderDetailCommonView vOrderCreated = ViewBindings.findChildViewById(rootView, id);
      if (vOrderCreated == null) {
        break missingId;
      }

      id = R.id.v_order_source;
      OrderDetailCommonView vOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (vOrderSource == null) {
        break missingId;
      }

      id = R.id.v_order_third_no;
      OrderDetailCommonView vOrderThirdNo = ViewBindings.findChildViewById(rootView, id);
      if (vOrderThirdNo == null) {
        break missingId;
      }

      return new ViewDetailOrderBinding((LinearLayout) rootView, vOrderCreated, vOrderSource,
          vOrderThirdNo);
    }
    // Resolved only on failure, to turn the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
