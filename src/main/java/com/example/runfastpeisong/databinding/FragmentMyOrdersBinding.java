/*
 * Binds the fragment_my_orders layout, a LinearLayout root with two LinearLayoutCompat children, a
 * ViewPager and a SlidingTabLayout, to final typed fields. The inflate overloads build the tree
 * and hand it to bind. bind looks up ll_no_location, ll_over_time_order, pager and tab_layout in
 * that order. An instance exists only if all four were found; otherwise bind throws and names the
 * first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNoLocation;

  @NonNull
  public final LinearLayoutCompat llOverTimeOrder;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llNoLocation, @NonNull LinearLayoutCompat llOverTimeOrder,
      @NonNull ViewPager pager, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.llNoLocation = llNoLocation;
    this.llOverTimeOrder = llOverTimeOrder;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, so its
    // layout_* attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the false keeps the inflater from attaching,
    // so attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // On each break, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.ll_no_location;
      LinearLayoutCompat llNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNoLocation == null) {
        break missingId;
      }

      id = R.id.ll_over_time_order;
      LinearLayoutCompat llOverTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOverTimeOrder == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentMyOrdersBinding((LinearLayout) rootView, llNoLocation, llOverTimeOrder,
          pager, tabLayout);
    }
    // getResourceName turns the numeric id into a "package:type/name" string, so a missing pager
    // yields "Missing required view with ID: com.example.runfastpeisong:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
