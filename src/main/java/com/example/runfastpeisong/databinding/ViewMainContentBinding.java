/*
 * Holds references to the view_main_content layout, a ConstraintLayout root with three
 * LinearLayouts, a SlidingTabLayout, a TextView and a ViewPager. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the six children by id in a fixed order and
 * returns a binding only when all are present, otherwise throwing with the first missing id's
 * name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.evsatro.views.slidingTabLayout.SlidingTabLayout;

public final class ViewMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clTabLayout;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llMainWaitOrder;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMainWaitOrderTitle;

  @NonNull
  public final ViewPager viewpager;

  private ViewMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clTabLayout, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llMainWaitOrder, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvMainWaitOrderTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clTabLayout = clTabLayout;
    this.llHistory = llHistory;
    this.llMainWaitOrder = llMainWaitOrder;
    this.tabLayout = tabLayout;
    this.tvMainWaitOrderTitle = tvMainWaitOrderTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the view gets parent's LayoutParams but is left unattached for
   * the caller to add later. True requires a non-null parent.
   */
  @NonNull
  public static ViewMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tab_layout is absent, the first three lookups succeed and id holds R.id.tab_layout at the
    // break. tv_main_wait_order_title and viewpager are then never searched.
    missingId: {
      id = R.id.cl_tab_layout;
      // findChildViewById looks only below rootView, so an id on the root itself is not matched. A
      // wrong view type under an id throws ClassCastException at this assignment rather than
      // breaking out.
      LinearLayout clTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_main_wait_order;
      LinearLayout llMainWaitOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMainWaitOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_main_wait_order_title;
      TextView tvMainWaitOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWaitOrderTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ViewMainContentBinding((ConstraintLayout) rootView, clTabLayout, llHistory,
          llMainWaitOrder, tabLayout, tvMainWaitOrderTitle, viewpager);
    }
    // The resource name makes the message readable, ending in id/tab_layout for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
