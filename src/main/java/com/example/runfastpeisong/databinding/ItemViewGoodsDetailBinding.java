/*
 * Wraps the item_view_goods_detail layout, a LinearLayout root with one required
 * OrderDetailCommonView child, in a typed holder with final fields. Both inflate overloads create
 * the view tree and pass its root to bind, which finds the child and fails fast if it is absent.
 * The single child needs no labelled block, so its id is written out directly in the error path.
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

public final class ItemViewGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView vContent;

  private ItemViewGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView vContent) {
    this.rootView = rootView;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens once, in the addView
    // below; parent still supplies layout params when non-null. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGoodsDetailBinding bind(@NonNull View rootView) {
    OrderDetailCommonView vContent = ViewBindings.findChildViewById(rootView, R.id.v_content);
    if (vContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.v_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the child was found; the cast throws ClassCastException if rootView is
    // not a LinearLayout.
    return new ItemViewGoodsDetailBinding((LinearLayout) rootView, vContent);
  }
}
