/*
 * Holds typed references to the fourteen child views of the item_taked layout, whose root is a
 * RelativeLayout, including two send buttons, select and exception images, and eight text fields.
 * Instances come only from bind, either directly or through inflate, which builds the layout
 * first. bind looks the children up in a fixed order and stops at the first missing one, throwing
 * NullPointerException with that id's resource name. Otherwise it passes all fourteen views to the
 * private constructor, so no field of a returned binding is null.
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

public final class ItemTakedBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout like rlSelect, but it is the layout's top view rather than a
   * child found by id; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSend1;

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
   * Parameter order must match the call in bind; several arguments share a type, so a swapped pair
   * of Buttons or TextViews would still compile.
   */
  private ItemTakedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull Button btnSend1, @NonNull ImageView ivException, @NonNull ImageView ivSelect,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvAbnormalDesc, @NonNull TextView tvAddress, @NonNull TextView tvKepName,
      @NonNull TextView tvMerchantName, @NonNull TextView tvNameAndTel,
      @NonNull TextView tvOrderFrom, @NonNull TextView tvOrderMark,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSend1 = btnSend1;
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

  /**
   * With no parent, the root has no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemTakedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static ItemTakedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Ids are tried in declaration order, from btn_send to tv_station_name; for example, if only
    // tv_order_from is missing, eleven lookups succeed and id holds R.id.tv_order_from when the
    // block is left.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // btn_send and btn_send1 are distinct ids and both are required, so a layout holding only
      // one of them makes bind throw.
      id = R.id.btn_send1;
      Button btnSend1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend1 == null) {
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

      // Reached only when all fourteen lookups returned views; the unchecked cast requires the
      // given root to be a RelativeLayout.
      return new ItemTakedBinding((RelativeLayout) rootView, btnSend, btnSend1, ivException,
          ivSelect, ll1, rlSelect, tvAbnormalDesc, tvAddress, tvKepName, tvMerchantName,
          tvNameAndTel, tvOrderFrom, tvOrderMark, tvStationName);
    }
    // Reached only by a break, with id set to the failing lookup, which getResourceName turns into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
