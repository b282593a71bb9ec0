/*
 * Binds the activity_receipt_payment layout: a LinearLayout root with before/after Buttons, back
 * and calendar ImageButtons, a RecyclerView and date, money and title TextViews. The one-argument
 * inflate delegates with a null parent. The three-argument inflate inflates, attaches only on
 * request and calls bind. bind looks up the eight children in a fixed order and builds the holder
 * only when all exist. Otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityReceiptPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAfter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBefore;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ActivityReceiptPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAfter,
      @NonNull ImageButton btnBack, @NonNull Button btnBefore, @NonNull ImageButton btnCalendar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBack = btnBack;
    this.btnBefore = btnBefore;
    this.btnCalendar = btnCalendar;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params come from a parent and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the root as the inflated view, so
    // bind always receives the layout's own root; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_receipt_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the error: lookups run from btn_after to tv_title, and the first null
    // ends the block with id still set to that view's resource id.
    missingId: {
      id = R.id.btn_after;
      Button btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_before;
      Button btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Each lookup casts to the declared type, so a view under recycler_view that is not a
      // RecyclerView throws ClassCastException instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight children are found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityReceiptPaymentBinding((LinearLayout) rootView, btnAfter, btnBack,
          btnBefore, btnCalendar, recyclerView, tvDate, tvMoney, tvTitle);
    }
    // For example, a layout lacking tv_money but having the six views searched before it reports
    // "Missing required view with ID: <package>:id/tv_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
