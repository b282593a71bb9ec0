/*
 * Binds five views of the activity_scan_get_order layout to typed fields: a back ImageButton, a
 * Button, a ViewPager, a SlidingTabLayout and a title TextView. inflate builds the tree and passes
 * it to bind, which resolves the five ids in order. bind either constructs the binding with all of
 * them or throws a NullPointerException naming the first one absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityScanGetOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnReceivedOrder;

  @NonNull
  public final ViewPager pager;

  /**
   * Typed as the library's SlidingTabLayout, so the layout element with id tab_layout must be that
   * class or a subclass. A different view type there fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityScanGetOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnReceivedOrder, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReceivedOrder = btnReceivedOrder;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent. addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scan_get_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanGetOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // Example: with pager missing, btn_back and btn_received_order are found and the third
      // lookup breaks out with id equal to R.id.pager. tab_layout and tv_title are then not
      // checked.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_received_order;
      Button btnReceivedOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivedOrder == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityScanGetOrderBinding((LinearLayout) rootView, btnBack, btnReceivedOrder,
          pager, tabLayout, tvTitle);
    }
    // Resolves the id to a package-qualified name, such as one ending in id/pager, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
