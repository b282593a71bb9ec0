/*
 * Binds a LinearLayout-rooted layout to five typed OrderDetailCommonView handles. inflate creates
 * the tree from R.layout.view_detail_distribution and hands it to bind. bind resolves the child
 * ids one after another and builds the object only when all five are present. Otherwise it throws
 * a NullPointerException naming the first id not found.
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

public final class ViewDetailDistributionBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged, and all five
   * handles were found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView vDistributionIncome;

  @NonNull
  public final OrderDetailCommonView vDistributionOrderNo;

  @NonNull
  public final OrderDetailCommonView vDistributionStatus;

  @NonNull
  public final OrderDetailCommonView vExpectSend;

  @NonNull
  public final OrderDetailCommonView vImg;

  private ViewDetailDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView vDistributionIncome,
      @NonNull OrderDetailCommonView vDistributionOrderNo,
      @NonNull OrderDetailCommonView vDistributionStatus,
      @NonNull OrderDetailCommonView vExpectSend, @NonNull OrderDetailCommonView vImg) {
    this.rootView = rootView;
    this.vDistributionIncome = vDistributionIncome;
    this.vDistributionOrderNo = vDistributionOrderNo;
    this.vDistributionStatus = vDistributionStatus;
    this.vExpectSend = vExpectSend;
    this.vImg = vImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_distribution, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root works if its subtree holds all five ids and the root itself is a LinearLayout; a root
   * of another class throws ClassCastException at the cast below.
   */
  @NonNull
  public static ViewDetailDistributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if v_expect_send is missing, the first three lookups succeed and id is left at
    // R.id.v_expect_send. The break then skips the v_img lookup and the return, and the throw
    // below names v_expect_send.
    missingId: {
      id = R.id.v_distribution_income;
      OrderDetailCommonView vDistributionIncome = ViewBindings.findChildViewById(rootView, id);
      if (vDistributionIncome == null) {
        break missingId;
      }

      id = R.id.v_distribution_orderNo;
      OrderDetailCommonView vDistributionOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (vDistributionOrderNo == null) {
        break missingId;
      }

      id = R.id.v_distribution_status;
      OrderDetailCommonView vDistributionStatus = ViewBindings.findChildViewById(rootView, id);
      if (vDistributionStatus == null) {
        break missingId;
      }

      id = R.id.v_expect_send;
      OrderDetailCommonView vExpectSend = ViewBindings.findChildViewById(rootView, id);
      if (vExpectSend == null) {
        break missingId;
      }

      id = R.id.v_img;
      OrderDetailCommonView vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      return new ViewDetailDistributionBinding((LinearLayout) rootView, vDistributionIncome,
          vDistributionOrderNo, vDistributionStatus, vExpectSend, vImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
