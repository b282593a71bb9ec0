/*
 * Binds the activity_center_main layout under a RelativeLayout root. The layout contains center
 * and scan image buttons, a send-message button, a search field with a delete icon, a header, a
 * ViewPager and two SlidingTabLayouts. The inflate overloads build the view tree and pass it to
 * bind. bind looks up nine children in order and constructs the binding only when all are present.
 * Otherwise it reports the first missing id through a NullPointerException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCenterMainBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, so getRoot returns that type and
   * bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCenter;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Looked up and stored as a RelativeLayout, so the view with this id in the layout must be of
   * that type or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout1;

  @NonNull
  public final SlidingTabLayout tabLayout2;

  private ActivityCenterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCenter, @NonNull ImageButton btnScan,
      @NonNull Button btnSendMessage, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout llHeader, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout1, @NonNull SlidingTabLayout tabLayout2) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnScan = btnScan;
    this.btnSendMessage = btnSendMessage;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llHeader = llHeader;
    this.pager = pager;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below performs any attachment; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_center_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the nine lookups sets id first, so a break leaves id pointing at the first absent
    // view. For example, if every view through pager exists but tab_layout_1 does not, the message
    // names tab_layout_1 and tab_layout_2 is not searched.
    missingId: {
      id = R.id.btn_center;
      ImageButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The two tab layouts have separate ids and fields, and both are required; a layout missing
      // either one makes bind throw.
      id = R.id.tab_layout_1;
      SlidingTabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_layout_2;
      SlidingTabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views; the cast requires the inflated root to
      // be a RelativeLayout.
      return new ActivityCenterMainBinding((RelativeLayout) rootView, btnCenter, btnScan,
          btnSendMessage, etSearch, ivDelete, llHeader, pager, tabLayout1, tabLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
