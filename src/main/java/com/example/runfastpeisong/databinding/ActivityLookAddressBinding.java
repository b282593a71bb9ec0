/*
 * Binds the address-viewing layout, which holds a MapView and six text views, to final fields
 * under a LinearLayout root. inflate loads the layout, and bind searches the root for each id in
 * field order. The instance is built only when all seven views are present. Because the search
 * stops at the first gap, the exception names only that id, even when several are absent.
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

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ActivityLookAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as found; this class makes no calls on the map view itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDistanceS2e;

  @NonNull
  public final TextView tvDistanceS2m;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvLookEndRoute;

  @NonNull
  public final TextView tvLookStartRoute;

  @NonNull
  public final TextView tvStartAddres;

  private ActivityLookAddressBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull TextView tvDistanceS2e, @NonNull TextView tvDistanceS2m,
      @NonNull TextView tvEndAddress, @NonNull TextView tvLookEndRoute,
      @NonNull TextView tvLookStartRoute, @NonNull TextView tvStartAddres) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvDistanceS2e = tvDistanceS2e;
    this.tvDistanceS2m = tvDistanceS2m;
    this.tvEndAddress = tvEndAddress;
    this.tvLookEndRoute = tvLookEndRoute;
    this.tvLookStartRoute = tvLookStartRoute;
    this.tvStartAddres = tvStartAddres;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps the inflater's
    // return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_look_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.map_view;
      // Assignment to MapView types the generic lookup; a view of another type under map_view
      // throws ClassCastException rather than taking the break path.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_distance_s2e;
      TextView tvDistanceS2e = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceS2e == null) {
        break missingId;
      }

      id = R.id.tv_distance_s2m;
      TextView tvDistanceS2m = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceS2m == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      // Example: with tv_end_address absent, the map and both distance views are found, id is left
      // at R.id.tv_end_address, and the last three ids are never searched.
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_look_end_route;
      TextView tvLookEndRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvLookEndRoute == null) {
        break missingId;
      }

      id = R.id.tv_look_start_route;
      TextView tvLookStartRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvLookStartRoute == null) {
        break missingId;
      }

      id = R.id.tv_start_addres;
      TextView tvStartAddres = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddres == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Since the six TextViews share a type,
      // swapping two here would still compile but would bind the wrong views.
      return new ActivityLookAddressBinding((LinearLayout) rootView, mapView, tvDistanceS2e,
          tvDistanceS2m, tvEndAddress, tvLookEndRoute, tvLookStartRoute, tvStartAddres);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
