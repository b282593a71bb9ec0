/*
 * Gives typed access to the transfer screen: back button, search box, tab strip and pager. inflate
 * builds the tree and passes it to bind, or bind is used on an existing tree. bind only finds
 * views; nothing here connects tabLayout to pager or listens to the search box, so that is left to
 * the caller. Every field is final and non-null once bind returns.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.example.runfastpeisong.R;

/**
 * Binding for activity_transfer: search box above the courier / group / team tabs and their pager.
 */
public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id btn_back; no click handling is set here.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etSearch;

  /**
   * Found by id pager; it starts with no adapter, since this class sets none.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EditText etSearch, @NonNull ViewPager pager, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; addView below runs on parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_back, et_search, pager, tab_layout, and the first absent id
    // stops the rest.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The generic lookup returns whatever type the variable asks for, so a view of a different
      // class under tab_layout throws ClassCastException on this assignment rather than reaching
      // the null check.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root class fails here after all four lookups.
      return new ActivityTransferBinding((LinearLayout) rootView, btnBack, etSearch, pager,
          tabLayout);
    }
    // The message names the absent view, for example com.example.runfastpeisong:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
