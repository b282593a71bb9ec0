/*
 * Binds the item_wait_take layout, a RelativeLayout root with fourteen required children, to final
 * public fields so callers avoid repeated lookups. The children are two buttons, two images, a
 * LinearLayout, a nested RelativeLayout and eight text views. Both inflate overloads produce a
 * root view and hand it to bind. bind resolves every child in a fixed order and either builds the
 * holder through the private constructor or throws naming the first missing id. The fields never
 * change after construction, so one instance stays tied to one inflated view tree.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemWaitTakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final Button btnTake1;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAbnormalDesc;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvKepName;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvNameAndTel;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvStationName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ItemWaitTakeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTake,
      @NonNull Button btnTake1, @NonNull ImageView ivException, @NonNull ImageView ivSelect,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvAbnormalDesc, @NonNull TextView tvAddress, @NonNull TextView tvKepName,
      @NonNull TextView tvMerchantName, @NonNull TextView tvNameAndTel,
      @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnTake = btnTake;
    this.btnTake1 = btnTake1;
    this.ivException = ivException;
    this.ivSelect = ivSelect;
    this.ll1 = ll1;
    this.rlSelect = rlSelect;
    this.tvAbnormalDesc = tvAbnormalDesc;
    this.tvAddress = tvAddress;
    this.tvKepName = tvKepName;
    this.tvMerchantName = tvMerchantName;
    this.tvNameAndTel = tvNameAndTel;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderMark = tvOrderMark;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens once, in the addView
    // below; parent still supplies layout params when non-null. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wait_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitTakeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. For
    // example, if tv_address is absent, the seven earlier lookups pass. The break then fires with
    // id equal to R.id.tv_address, and the six later ids are never searched. When several views
    // are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.btn_take1;
      Button btnTake1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTake1 == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_desc;
      TextView tvAbnormalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalDesc == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_kep_name;
      TextView tvKepName = ViewBindings.findChildViewById(rootView, id);
      if (tvKepName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_name_and_tel;
      TextView tvNameAndTel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTel == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemWaitTakeBinding((RelativeLayout) rootView, btnTake, btnTake1, ivException,
          ivSelect, ll1, rlSelect, tvAbnormalDesc, tvAddress, tvKepName, tvMerchantName,
          tvNameAndTel, tvOrderFrom, tvOrderMark, tvStationName);
    }
    // Reachable only through a break, so id is one of the fourteen child ids here. The resource
    // name makes the message readable, where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
