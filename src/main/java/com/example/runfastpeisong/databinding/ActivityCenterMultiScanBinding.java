/*
 * Binds the activity_center_multi_scan layout to typed fields: a root RelativeLayout plus eighteen
 * required child views, including a ScanQrView, the mode rows and the scan count texts. Both
 * inflate overloads build the view tree and then hand its root to bind, and callers holding an
 * already inflated root may call bind directly. bind finds every child by ID and creates the
 * object only when all are present. If any child is absent it throws before an instance exists,
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.ScanQrView;

public final class ActivityCenterMultiScanBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts its argument to RelativeLayout,
   * so a root of any other class throws ClassCastException once all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLighter;

  @NonNull
  public final ImageView ivMultiScan;

  @NonNull
  public final ImageView ivSingleScan;

  @NonNull
  public final LinearLayout llModeCustomer;

  @NonNull
  public final LinearLayout llModeMulti;

  @NonNull
  public final LinearLayout llModeSingle;

  @NonNull
  public final LinearLayout llModes;

  @NonNull
  public final LinearLayout llMultiScanResult;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Declared as ScanQrView, so the view carrying the scanView ID must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScanQrView scanView;

  @NonNull
  public final TextView tvCheckMultiScanResult;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvScanMultiCount;

  @NonNull
  public final TextView tvScanMultiFailCount;

  @NonNull
  public final TextView tvScanMultiSucCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup succeeded; the
   * constructor just stores what bind found and does no checking of its own.
   */
  private ActivityCenterMultiScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView ivCustomer, @NonNull ImageView ivLighter,
      @NonNull ImageView ivMultiScan, @NonNull ImageView ivSingleScan,
      @NonNull LinearLayout llModeCustomer, @NonNull LinearLayout llModeMulti,
      @NonNull LinearLayout llModeSingle, @NonNull LinearLayout llModes,
      @NonNull LinearLayout llMultiScanResult, @NonNull RelativeLayout rlHeader,
      @NonNull ScanQrView scanView, @NonNull TextView tvCheckMultiScanResult,
      @NonNull TextView tvInput, @NonNull TextView tvScanMultiCount,
      @NonNull TextView tvScanMultiFailCount, @NonNull TextView tvScanMultiSucCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCustomer = ivCustomer;
    this.ivLighter = ivLighter;
    this.ivMultiScan = ivMultiScan;
    this.ivSingleScan = ivSingleScan;
    this.llModeCustomer = llModeCustomer;
    this.llModeMulti = llModeMulti;
    this.llModeSingle = llModeSingle;
    this.llModes = llModes;
    this.llMultiScanResult = llMultiScanResult;
    this.rlHeader = rlHeader;
    this.scanView = scanView;
    this.tvCheckMultiScanResult = tvCheckMultiScanResult;
    this.tvInput = tvInput;
    this.tvScanMultiCount = tvScanMultiCount;
    this.tvScanMultiFailCount = tvScanMultiFailCount;
    this.tvScanMultiSucCount = tvScanMultiSucCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root element's layout_ attributes, so the caller
   * supplies layout parameters when adding the root to a hierarchy.
   */
  @NonNull
  public static ActivityCenterMultiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterMultiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left to
    // the step below because inflating with attachment would return the parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_center_multi_scan, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterMultiScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // exception below; id is assigned before each lookup so that, after a break, it holds the ID
    // that was not found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an ID set only on the root element counts as missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      // Example: if btn_back and iv_customer are found but iv_lighter is not, id stays
      // R.id.iv_lighter, the break skips the fifteen later lookups, and the exception text ends
      // with id/iv_lighter.
      id = R.id.iv_lighter;
      ImageView ivLighter = ViewBindings.findChildViewById(rootView, id);
      if (ivLighter == null) {
        break missingId;
      }

      id = R.id.iv_multi_scan;
      ImageView ivMultiScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiScan == null) {
        break missingId;
      }

      id = R.id.iv_single_scan;
      ImageView ivSingleScan = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleScan == null) {
        break missingId;
      }

      id = R.id.ll_mode_customer;
      LinearLayout llModeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llModeCustomer == null) {
        break missingId;
      }

      id = R.id.ll_mode_multi;
      LinearLayout llModeMulti = ViewBindings.findChildViewById(rootView, id);
      if (llModeMulti == null) {
        break missingId;
      }

      id = R.id.ll_mode_single;
      LinearLayout llModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (llModeSingle == null) {
        break missingId;
      }

      id = R.id.ll_modes;
      LinearLayout llModes = ViewBindings.findChildViewById(rootView, id);
      if (llModes == null) {
        break missingId;
      }

      id = R.id.ll_multi_scan_result;
      LinearLayout llMultiScanResult = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScanResult == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scanView;
      ScanQrView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_check_multi_scan_result;
      TextView tvCheckMultiScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMultiScanResult == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_scan_multi_count;
      TextView tvScanMultiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMultiCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_multi_fail_count;
      TextView tvScanMultiFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMultiFailCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_multi_suc_count;
      TextView tvScanMultiSucCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMultiSucCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, so each constructor
      // argument here is non-null.
      return new ActivityCenterMultiScanBinding((RelativeLayout) rootView, btnBack, ivCustomer,
          ivLighter, ivMultiScan, ivSingleScan, llModeCustomer, llModeMulti, llModeSingle, llModes,
          llMultiScanResult, rlHeader, scanView, tvCheckMultiScanResult, tvInput, tvScanMultiCount,
          tvScanMultiFailCount, tvScanMultiSucCount, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
