/*
 * Binds a LinearLayout-rooted layout to two RecyclerViews and six OrderDetailCommonView handles.
 * inflate builds the tree from R.layout.view_detail_goods and passes its root to bind. bind looks
 * up the eight ids in order and builds the binding only if each one resolves. A missing child
 * stops the search and is reported by name in a NullPointerException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds the two RecyclerViews and sets no adapter or layout manager on them; the
   * caller must do that before they show items.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final OrderDetailCommonView vActuallyPaidPrice;

  @NonNull
  public final OrderDetailCommonView vCheckMachineCode;

  @NonNull
  public final OrderDetailCommonView vDetailImage;

  @NonNull
  public final OrderDetailCommonView vOffLinePrice;

  @NonNull
  public final OrderDetailCommonView vRemark;

  @NonNull
  public final OrderDetailCommonView vWeight;

  private ViewDetailGoodsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvCustom, @NonNull OrderDetailCommonView vActuallyPaidPrice,
      @NonNull OrderDetailCommonView vCheckMachineCode,
      @NonNull OrderDetailCommonView vDetailImage,
      @NonNull OrderDetailCommonView vOffLinePrice, @NonNull OrderDetailCommonView vRemark,
      @NonNull OrderDetailCommonView vWeight) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvCustom = rvCustom;
    this.vActuallyPaidPrice = vActuallyPaidPrice;
    this.vCheckMachineCode = vCheckMachineCode;
    this.vDetailImage = vDetailImage;
    this.vOffLinePrice = vOffLinePrice;
    this.vRemark = vRemark;
    this.vWeight = vWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; the parent is otherwise used only
   * for the root's layout params.
   */
  @NonNull
  public static ViewDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rv_content id also appears in the status layout binding; lookups search only under
   * rootView, so each binding gets the copy inside its own tree.
   */
  @NonNull
  public static ViewDetailGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: with v_remark absent, id ends at R.id.v_remark, the v_weight lookup is skipped, and
    // control falls to the throw after this block.
    missingId: {
      id = R.id.rv_content;
      // Generic inference casts the result to RecyclerView, so a view with this id of another
      // class throws ClassCastException rather than returning null.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.v_actually_paid_price;
      OrderDetailCommonView vActuallyPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (vActuallyPaidPrice == null) {
        break missingId;
      }

      id = R.id.v_check_machine_code;
      OrderDetailCommonView vCheckMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (vCheckMachineCode == null) {
        break missingId;
      }

      id = R.id.v_detail_image;
      OrderDetailCommonView vDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (vDetailImage == null) {
        break missingId;
      }

      id = R.id.v_off_line_price;
      OrderDetailCommonView vOffLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (vOffLinePrice == null) {
        break missingId;
      }

      id = R.id.v_remark;
      OrderDetailCommonView vRemark = ViewBindings.findChildViewById(rootView, id);
      if (vRemark == null) {
        break missingId;
      }

      id = R.id.v_weight;
      OrderDetailCommonView vWeight = ViewBindings.findChildViewById(rootView, id);
      if (vWeight == null) {
        break missingId;
      }

      return new ViewDetailGoodsBinding((LinearLayout) rootView, rvContent, rvCustom,
          vActuallyPaidPrice, vCheckMachineCode, vDetailImage, vOffLinePrice, vRemark, vWeight);
    }
    // The failed id becomes its package:type/name string, e.g. one ending in id/v_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
