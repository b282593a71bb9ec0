/*
 * Binds the address-change layout, rooted at a RelativeLayout, to its update button, map view and
 * two address text views. inflate loads the layout and hands its root to bind. bind checks the
 * four ids in a fixed order and builds the instance only if each is found; otherwise it throws,
 * naming the first one missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ActivityLookAddressChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateTag;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddressNew;

  @NonNull
  public final TextView tvAddressOld;

  private ActivityLookAddressChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateTag, @NonNull MapView mapView, @NonNull TextView tvAddressNew,
      @NonNull TextView tvAddressOld) {
    this.rootView = rootView;
    this.btnUpdateTag = btnUpdateTag;
    this.mapView = mapView;
    this.tvAddressNew = tvAddressNew;
    this.tvAddressOld = tvAddressOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookAddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, not for attaching, so it returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_look_address_change, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookAddressChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run as btn_update_tag, map_view, tv_address_new, then tv_address_old, so a missing
    // button is reported even if the map is missing too.
    missingId: {
      id = R.id.btn_update_tag;
      Button btnUpdateTag = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTag == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address_new;
      TextView tvAddressNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNew == null) {
        break missingId;
      }

      id = R.id.tv_address_old;
      TextView tvAddressOld = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOld == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a layout with another root type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new ActivityLookAddressChangeBinding((RelativeLayout) rootView, btnUpdateTag, mapView,
          tvAddressNew, tvAddressOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
