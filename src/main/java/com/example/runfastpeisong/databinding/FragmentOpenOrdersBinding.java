/*
 * Binds the fragment_open_orders layout, a LinearLayout root holding a LinearLayoutCompat, a
 * ViewPager and a SlidingTabLayout, to final typed fields. Both inflate overloads inflate the
 * layout and delegate to bind. bind resolves ll_no_location, pager and tab_layout in that order
 * and returns a binding only when all three exist. Otherwise it throws with the resource name of
 * the first id it could not find.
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

public final class FragmentOpenOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNoLocation;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private FragmentOpenOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llNoLocation, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.llNoLocation = llNoLocation;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself; the parent still supplies layout
    // params, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.fragment_open_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenOrdersBinding bind(@NonNull View rootView) {
    // On each break, id holds the view that could not be found.
    int id;
    missingId: {
      // Order decides which failure is reported: if ll_no_location and tab_layout are both absent,
      // the exception names ll_no_location, because the block is left at the first null.
      id = R.id.ll_no_location;
      LinearLayoutCompat llNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNoLocation == null) {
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

      // Casting requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException after every child lookup has succeeded.
      return new FragmentOpenOrdersBinding((LinearLayout) rootView, llNoLocation, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
