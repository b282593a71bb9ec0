/*
 * Inflates or wraps the fragment_orders layout and exposes typed references to five child views
 * plus its ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and either returns an instance holding all of them or throws naming the
 * first missing id. The private constructor sets every field once, so an instance exists only when
 * all lookups succeeded.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TagMoreSelectView;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPathPlan;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TagMoreSelectView viewTagMoreSelect;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPathPlan, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TagMoreSelectView viewTagMoreSelect) {
    this.rootView = rootView;
    this.llPathPlan = llPathPlan;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewTagMoreSelect = viewTagMoreSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root comes back instead of the parent,
    // while the parent still provides layout parameters; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_path_plan;
      LinearLayout llPathPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPathPlan == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.view_tag_more_select;
      TagMoreSelectView viewTagMoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewTagMoreSelect == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, llPathPlan, llTitle,
          recyclerView, refreshLayout, viewTagMoreSelect);
    }
    // For example, if ll_path_plan is found but ll_title is not, id still holds R.id.ll_title and
    // the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
