/*
 * Collects references to twenty-four TextViews from one LinearLayout-rooted layout so callers can
 * set their text through named fields. Both inflate overloads build the tree from
 * activity_send_statistics and then call bind. bind searches for every label by id, one after
 * another, and returns an instance only when all twenty-four exist. Because every constructor
 * parameter after the root has the same TextView type, its order must match the argument order in
 * bind's final call. A missing view stops the search at that point and produces a
 * NullPointerException naming its resource.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivitySendStatisticsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; every public field below refers
   * to a view inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null once bind has returned, so callers can set text
   * without null checks.
   */
  @NonNull
  public final TextView tvAgencyCustomerFee;

  @NonNull
  public final TextView tvAgencyMoney;

  @NonNull
  public final TextView tvAverageTimes;

  @NonNull
  public final TextView tvCenterAcceptCount;

  @NonNull
  public final TextView tvCenterFinishCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMerchantToCustomer;

  @NonNull
  public final TextView tvMerchantToStation;

  /**
   * Not to be confused with tvOntimeOrderCount below: the two differ only in the spelling of on
   * time and bind to separate ids, tv_on_time_scale and tv_ontime_order_count.
   */
  @NonNull
  public final TextView tvOnTimeScale;

  @NonNull
  public final TextView tvOntimeOrderCount;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOverOrderTotal;

  @NonNull
  public final TextView tvOvertimeOrderCount;

  @NonNull
  public final TextView tvPayFees;

  @NonNull
  public final TextView tvRepealOrderTotal;

  @NonNull
  public final TextView tvScanOrderTotal;

  @NonNull
  public final TextView tvSevenDays;

  @NonNull
  public final TextView tvStationToCustomer;

  @NonNull
  public final TextView tvStationToStation;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvTransferOrderTotal;

  /**
   * Every parameter after rootView is a TextView, so a swapped argument still compiles. The
   * assignments below and the call at the end of bind rely on this exact parameter order.
   */
  private ActivitySendStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgencyCustomerFee, @NonNull TextView tvAgencyMoney,
      @NonNull TextView tvAverageTimes, @NonNull TextView tvCenterAcceptCount,
      @NonNull TextView tvCenterFinishCount, @NonNull TextView tvFilter,
      @NonNull TextView tvMerchantToCustomer, @NonNull TextView tvMerchantToStation,
      @NonNull TextView tvOnTimeScale, @NonNull TextView tvOntimeOrderCount,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOverOrderTotal,
      @NonNull TextView tvOvertimeOrderCount, @NonNull TextView tvPayFees,
      @NonNull TextView tvRepealOrderTotal, @NonNull TextView tvScanOrderTotal,
      @NonNull TextView tvSevenDays, @NonNull TextView tvStationToCustomer,
      @NonNull TextView tvStationToStation, @NonNull TextView tvThirtyDays,
      @NonNull TextView tvTime, @NonNull TextView tvToday, @NonNull TextView tvTotalTimes,
      @NonNull TextView tvTransferOrderTotal) {
    // Only references are assigned, so each field is the same object that sits in the root tree;
    // text set through a field shows in that view.
    this.rootView = rootView;
    this.tvAgencyCustomerFee = tvAgencyCustomerFee;
    this.tvAgencyMoney = tvAgencyMoney;
    this.tvAverageTimes = tvAverageTimes;
    this.tvCenterAcceptCount = tvCenterAcceptCount;
    this.tvCenterFinishCount = tvCenterFinishCount;
    this.tvFilter = tvFilter;
    this.tvMerchantToCustomer = tvMerchantToCustomer;
    this.tvMerchantToStation = tvMerchantToStation;
    this.tvOnTimeScale = tvOnTimeScale;
    this.tvOntimeOrderCount = tvOntimeOrderCount;
    this.tvOrderCount = tvOrderCount;
    this.tvOverOrderTotal = tvOverOrderTotal;
    this.tvOvertimeOrderCount = tvOvertimeOrderCount;
    this.tvPayFees = tvPayFees;
    this.tvRepealOrderTotal = tvRepealOrderTotal;
    this.tvScanOrderTotal = tvScanOrderTotal;
    this.tvSevenDays = tvSevenDays;
    this.tvStationToCustomer = tvStationToCustomer;
    this.tvStationToStation = tvStationToStation;
    this.tvThirtyDays = tvThirtyDays;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvTotalTimes = tvTotalTimes;
    this.tvTransferOrderTotal = tvTransferOrderTotal;
  }

  /**
   * Returns the view given to bind, which was cast to LinearLayout there; this lets the override
   * declare the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for use without a parent: it forwards null and false, so the returned root has no parent
   * and takes no layout parameters from one.
   */
  @NonNull
  public static ActivitySendStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent is applied afterwards through addView, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_send_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing resource and
    // checking stops at the first failure. For example, if tv_filter and tv_time are both absent,
    // only tv_filter appears in the message, because it is searched earlier.
    missingId: {
      // A label added to the layout needs a matching field, constructor parameter, assignment and
      // lookup step here, all kept in the same order as the existing ones.
      id = R.id.tv_agency_customer_fee;
      TextView tvAgencyCustomerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyCustomerFee == null) {
        break missingId;
      }

      id = R.id.tv_agency_money;
      TextView tvAgencyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyMoney == null) {
        break missingId;
      }

      id = R.id.tv_average_times;
      TextView tvAverageTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTimes == null) {
        break missingId;
      }

      id = R.id.tv_center_accept_count;
      TextView tvCenterAcceptCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterAcceptCount == null) {
        break missingId;
      }

      id = R.id.tv_center_finish_count;
      TextView tvCenterFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_merchant_to_customer;
      TextView tvMerchantToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantToCustomer == null) {
        break missingId;
      }

      id = R.id.tv_merchant_to_station;
      TextView tvMerchantToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantToStation == null) {
        break missingId;
      }

      id = R.id.tv_on_time_scale;
      TextView tvOnTimeScale = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeScale == null) {
        break missingId;
      }

      id = R.id.tv_ontime_order_count;
      TextView tvOntimeOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOntimeOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_over_order_total;
      TextView tvOverOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOverOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_overtime_order_count;
      TextView tvOvertimeOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_fees;
      TextView tvPayFees = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFees == null) {
        break missingId;
      }

      id = R.id.tv_repeal_order_total;
      TextView tvRepealOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRepealOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_scan_order_total;
      TextView tvScanOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvScanOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_seven_days;
      TextView tvSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDays == null) {
        break missingId;
      }

      id = R.id.tv_station_to_customer;
      TextView tvStationToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvStationToCustomer == null) {
        break missingId;
      }

      id = R.id.tv_station_to_station;
      TextView tvStationToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationToStation == null) {
        break missingId;
      }

      id = R.id.tv_thirty_days;
      TextView tvThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      id = R.id.tv_transfer_order_total;
      TextView tvTransferOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferOrderTotal == null) {
        break missingId;
      }

      // Arguments match the constructor's parameters one for one. The cast to LinearLayout throws
      // ClassCastException if the layout's root is some other view type.
      return new ActivitySendStatisticsBinding((LinearLayout) rootView, tvAgencyCustomerFee,
          tvAgencyMoney, tvAverageTimes, tvCenterAcceptCount, tvCenterFinishCount, tvFilter,
          tvMerchantToCustomer, tvMerchantToStation, tvOnTimeScale, tvOntimeOrderCount,
          tvOrderCount, tvOverOrderTotal, tvOvertimeOrderCount, tvPayFees, tvRepealOrderTotal,
          tvScanOrderTotal, tvSevenDays, tvStationToCustomer, tvStationToStation, tvThirtyDays,
          tvTime, tvToday, tvTotalTimes, tvTransferOrderTotal);
    }
    // Converts the numeric id into its resource name for the message. This is reached only through
    // a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
