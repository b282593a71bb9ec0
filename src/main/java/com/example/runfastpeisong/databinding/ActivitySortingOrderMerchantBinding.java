/*
 * Binds the activity_sorting_order_merchant layout, whose root is a RelativeLayout, to ten typed
 * fields, including a RecyclerView and a SwipeRefreshLayout from androidx. inflate produces the
 * root, and bind resolves every child in a fixed order. bind throws a NullPointerException with
 * the resource name at the first child it cannot find. Only a fully resolved set of views reaches
 * the private constructor, so getRoot and all public fields are non-null on any returned instance.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivitySortingOrderMerchantBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout, matching the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAllSelect;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySortingOrderMerchantBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView ivAllSelect,
      @NonNull LinearLayout llBottomBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlAllSelect,
      @NonNull TextView tvAllSelect, @NonNull TextView tvConfirm, @NonNull TextView tvSelectNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAllSelect = ivAllSelect;
    this.llBottomBar = llBottomBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAllSelect = rlAllSelect;
    this.tvAllSelect = tvAllSelect;
    this.tvConfirm = tvConfirm;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortingOrderMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with its XML layout_ attributes
    // dropped for lack of a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortingOrderMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root itself, so the returned View is the
    // RelativeLayout root, not parent; parent only informs its layout params.
    View root = inflater.inflate(R.layout.activity_sorting_order_merchant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, as the call is unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortingOrderMerchantBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress; if btn_back, iv_all_select and ll_bottom_bar are found but
    // recycler_view is not, the break leaves id = R.id.recycler_view for the message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_all_select;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result type is inferred from the generic return, so a view with this ID but of another
      // class would throw ClassCastException on assignment rather than take the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_all_select;
      RelativeLayout rlAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups passed by this point; the RelativeLayout cast throws ClassCastException if
      // the root has another type.
      return new ActivitySortingOrderMerchantBinding((RelativeLayout) rootView, btnBack,
          ivAllSelect, llBottomBar, recyclerView, refreshLayout, rlAllSelect, tvAllSelect,
          tvConfirm, tvSelectNum, tvTitle);
    }
    // getResourceName converts the int ID to its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
