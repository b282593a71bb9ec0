/*
 * Inflates or wraps the fragment_received layout and exposes typed references to nine child views
 * plus the LinearLayout root. Among them are a MaterialSpinner, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads lead to bind, which resolves each id in a fixed order
 * and either constructs the instance or throws for the first missing one. Fields are public and
 * final, so callers read views directly and cannot replace them.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class FragmentReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Each argument has passed bind's null check; three TextView parameters sit side by side, so
   * their order must match the call in bind exactly.
   */
  private FragmentReceivedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllSelect,
      @NonNull LinearLayout llBottomBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlAllSelect,
      @NonNull MaterialSpinner spinner, @NonNull TextView tvAllSelect, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.llBottomBar = llBottomBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAllSelect = rlAllSelect;
    this.spinner = spinner;
    this.tvAllSelect = tvAllSelect;
    this.tvConfirm = tvConfirm;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, leaving the returned
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_received, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent; a true flag with a null parent throws at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow the order of the fields, so when several views are absent, only the earliest
    // one in this sequence is reported.
    missingId: {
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

      id = R.id.spinner;
      MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new FragmentReceivedBinding((LinearLayout) rootView, ivAllSelect, llBottomBar,
          recyclerView, refreshLayout, rlAllSelect, spinner, tvAllSelect, tvConfirm, tvSelectNum);
    }
    // For example, with every view present except spinner, id holds R.id.spinner and the message
    // names that resource in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
