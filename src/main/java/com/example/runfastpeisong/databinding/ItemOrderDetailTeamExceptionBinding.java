/*
 * Wraps the item_order_detail_team_exception layout, whose root is a ConstraintLayout holding one
 * OrderDetailCommonView. inflate creates the tree, and bind checks for that single child before
 * building the holder that exposes it as vException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

@SuppressWarnings("ALL")
public final class ItemOrderDetailTeamExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderDetailCommonView vException;

  private ItemOrderDetailTeamExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailCommonView vException) {
    this.rootView = rootView;
    this.vException = vException;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailTeamExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not resolve the root's layout_ attributes and
    // leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailTeamExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_team_exception, parent, false);
    if (attachToParent) {
      // Reached only when the caller asks to attach, and a null parent here would throw, so parent
      // is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailTeamExceptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.v_exception;
      OrderDetailCommonView vException = ViewBindings.findChildViewById(rootView, id);
      if (vException == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, and a root of another type fails with
      // ClassCastException.
      return new ItemOrderDetailTeamExceptionBinding((ConstraintLayout) rootView, vException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
