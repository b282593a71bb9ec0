/*
 * Gives typed access to the views of the activity_add_order_info layout. The inflate methods build
 * the view tree and pass its root to bind. bind looks up fifteen child views by ID in a fixed
 * order and stops at the first one that is absent. If all are found, it passes them and the cast
 * root to the private constructor, and callers then read the public final fields or call getRoot.
 * A layout missing any of these IDs fails at bind time with the missing ID's resource name, so it
 * never yields a partly filled binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

/**
 * bind is the only caller of the private constructor, and it calls it only after every lookup
 * returned non-null, so each public field of an instance refers to a view that was found.
 */
public final class ActivityAddOrderInfoBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it typed as
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final EditText etOrderFirstPrice;

  @NonNull
  public final EditText etOrderRealPrice;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llOrderFirstOrder;

  @NonNull
  public final LinearLayout llOrderRealPrice;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and does no checking, because bind has already rejected null for every
   * argument.
   */
  private ActivityAddOrderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnConfirm, @NonNull ImageButton btnInfo,
      @NonNull EditText etOrderFirstPrice, @NonNull EditText etOrderRealPrice,
      @NonNull LinearLayout llCustomerAddress, @NonNull LinearLayout llOrderFirstOrder,
      @NonNull LinearLayout llOrderRealPrice, @NonNull MapView mapView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvGetAddress, @NonNull TextView tvPayFee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnInfo = btnInfo;
    this.etOrderFirstPrice = etOrderFirstPrice;
    this.etOrderRealPrice = etOrderRealPrice;
    this.llCustomerAddress = llCustomerAddress;
    this.llOrderFirstOrder = llOrderFirstOrder;
    this.llOrderRealPrice = llOrderRealPrice;
    this.mapView = mapView;
    this.rlHeader = rlHeader;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGetAddress = tvGetAddress;
    this.tvPayFee = tvPayFee;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind received and cast, so the root and the child fields always belong
   * to one view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // shapes the layout params and the attach happens separately below; attachToParent true needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the lookup and leaves the labelled block on null, so
    // after a break id holds the first missing ID in lookup order. Example: if btn_back is found
    // but btn_confirm is not, the break at the second check leaves id equal to R.id.btn_confirm,
    // and the error names that view and no later ones.
    missingId: {
      id = R.id.btn_back;
      // The lookup searches below rootView, and the result is assigned to the local's declared
      // type, so the view with this ID must be of a compatible class in the layout.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.et_order_first_price;
      EditText etOrderFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOrderFirstPrice == null) {
        break missingId;
      }

      id = R.id.et_order_real_price;
      EditText etOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOrderRealPrice == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_order_first_order;
      LinearLayout llOrderFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFirstOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_real_price;
      LinearLayout llOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRealPrice == null) {
        break missingId;
      }

      id = R.id.map_view;
      // map_view must be a MapView in the layout, since the lookup result is typed to that class.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee;
      TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException, after all fifteen lookups have succeeded.
      return new ActivityAddOrderInfoBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          btnInfo, etOrderFirstPrice, etOrderRealPrice, llCustomerAddress, llOrderFirstOrder,
          llOrderRealPrice, mapView, rlHeader, tvAddress, tvDistance, tvGetAddress, tvPayFee,
          tvTitle);
    }
    // This point is reached only through a break, and getResourceName turns the numeric id into
    // its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail when the binding is created
    // instead of later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
