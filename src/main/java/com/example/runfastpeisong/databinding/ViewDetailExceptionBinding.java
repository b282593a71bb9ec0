/*
 * Binds a LinearLayout-rooted layout to eight required children: one TextView and seven
 * OrderDetailCommonView handles. The inflate overloads create the tree from
 * R.layout.view_detail_exception and delegate to bind, which finds each child by id under the
 * root. A binding is built only when all eight are found. The first absent id ends the search and
 * is named in a NullPointerException, so callers never receive a partly filled object.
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
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only TextView among the children; the other seven fields share the OrderDetailCommonView
   * type.
   */
  @NonNull
  public final TextView tvRight;

  @NonNull
  public final OrderDetailCommonView vCostChange;

  @NonNull
  public final OrderDetailCommonView vDeliveryChange;

  @NonNull
  public final OrderDetailCommonView vDistanceChange;

  @NonNull
  public final OrderDetailCommonView vExceptionRemark;

  @NonNull
  public final OrderDetailCommonView vExceptionReport;

  @NonNull
  public final OrderDetailCommonView vExceptionTime;

  @NonNull
  public final OrderDetailCommonView vTakeOrderChange;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private ViewDetailExceptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRight,
      @NonNull OrderDetailCommonView vCostChange,
      @NonNull OrderDetailCommonView vDeliveryChange,
      @NonNull OrderDetailCommonView vDistanceChange,
      @NonNull OrderDetailCommonView vExceptionRemark,
      @NonNull OrderDetailCommonView vExceptionReport,
      @NonNull OrderDetailCommonView vExceptionTime,
      @NonNull OrderDetailCommonView vTakeOrderChange) {
    this.rootView = rootView;
    this.tvRight = tvRight;
    this.vCostChange = vCostChange;
    this.vDeliveryChange = vDeliveryChange;
    this.vDistanceChange = vDistanceChange;
    this.vExceptionRemark = vExceptionRemark;
    this.vExceptionReport = vExceptionReport;
    this.vExceptionTime = vExceptionTime;
    this.vTakeOrderChange = vTakeOrderChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ViewDetailExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only gives the root layout params matching that container, because
    // attach is forced off and done separately below.
    View root = inflater.inflate(R.layout.view_detail_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds all eight ids; a different root class
   * fails at the cast in the return even when every lookup succeeded.
   */
  @NonNull
  public static ViewDetailExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if v_exception_time is absent, the six lookups before it succeed and id stays at
    // R.id.v_exception_time. The break then skips v_take_order_change and the return, so the
    // message names only v_exception_time.
    missingId: {
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_cost_change;
      OrderDetailCommonView vCostChange = ViewBindings.findChildViewById(rootView, id);
      if (vCostChange == null) {
        break missingId;
      }

      id = R.id.v_delivery_change;
      OrderDetailCommonView vDeliveryChange = ViewBindings.findChildViewById(rootView, id);
      if (vDeliveryChange == null) {
        break missingId;
      }

      id = R.id.v_distance_change;
      OrderDetailCommonView vDistanceChange = ViewBindings.findChildViewById(rootView, id);
      if (vDistanceChange == null) {
        break missingId;
      }

      id = R.id.v_exception_remark;
      OrderDetailCommonView vExceptionRemark = ViewBindings.findChildViewById(rootView, id);
      if (vExceptionRemark == null) {
        break missingId;
      }

      id = R.id.v_exception_report;
      OrderDetailCommonView vExceptionReport = ViewBindings.findChildViewById(rootView, id);
      if (vExceptionReport == null) {
        break missingId;
      }

      id = R.id.v_exception_time;
      OrderDetailCommonView vExceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (vExceptionTime == null) {
        break missingId;
      }

      id = R.id.v_take_order_change;
      OrderDetailCommonView vTakeOrderChange = ViewBindings.findChildViewById(rootView, id);
      if (vTakeOrderChange == null) {
        break missingId;
      }

      return new ViewDetailExceptionBinding((LinearLayout) rootView, tvRight, vCostChange,
          vDeliveryChange, vDistanceChange, vExceptionRemark, vExceptionReport, vExceptionTime,
          vTakeOrderChange);
    }
    // The resource name is resolved only on this failure path, turning the numeric id into
    // readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
