/*
 * Holds typed references to the views of the map_search_address_activity layout, whose root is a
 * CoordinatorLayout, so callers read fields instead of looking views up by id. Either inflate
 * overload creates the view tree and hands it to bind. bind looks up each required child id in a
 * fixed order and calls the private constructor only once every view is found. An instance
 * therefore exists only with every field set and non-null. The fields are final, but the views
 * they point to stay part of whatever tree the root is placed in.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class MapSearchAddressActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's root must be a CoordinatorLayout, or the casts in bind throw
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnIgnoreAddress;

  @NonNull
  public final TextView btnSearch;

  /**
   * Not found by an id lookup but taken from the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageButton myLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null. It
   * stores the arguments without further checks.
   */
  private MapSearchAddressActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnIgnoreAddress, @NonNull TextView btnSearch,
      @NonNull CoordinatorLayout clRoot, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull LinearLayoutCompat llBack, @NonNull LinearLayout llBottomSheet,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNoAddress, @NonNull MapView mapView,
      @NonNull ImageButton myLocation, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlHead, @NonNull View topView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnIgnoreAddress = btnIgnoreAddress;
    this.btnSearch = btnSearch;
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llBack = llBack;
    this.llBottomSheet = llBottomSheet;
    this.llContent = llContent;
    this.llNoAddress = llNoAddress;
    this.mapView = mapView;
    this.myLocation = myLocation;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
    this.topView = topView;
    this.tvCity = tvCity;
  }

  /**
   * Returns the top of the bound tree, the same instance as clRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. It is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static MapSearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params come from it. If attachToParent is true
   * the view is added afterwards, and a null parent in that case throws NullPointerException at
   * addView.
   */
  @NonNull
  public static MapSearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When asked to attach, LayoutInflater returns the
    // parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.map_search_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one against the given tree. The first id that finds no view
   * stops the search, and the method throws instead of returning a partial binding.
   */
  @NonNull
  public static MapSearchAddressActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if the tree has btn_confirm, btn_ignore_address and btnSearch but no et_search, id
    // holds R.id.et_search when the break runs. The message then ends with that id's resource
    // name, such as com.example.runfastpeisong:id/et_search.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_ignore_address;
      Button btnIgnoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnoreAddress == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The cast sits after the first three lookups. A missing btn_confirm is therefore reported
      // as a missing view, while a wrongly typed root with those three present fails here with
      // ClassCastException.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayoutCompat llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageButton myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views, so every constructor argument is
      // non-null.
      return new MapSearchAddressActivityBinding((CoordinatorLayout) rootView, btnConfirm,
          btnIgnoreAddress, btnSearch, clRoot, etSearch, ivClear, llBack, llBottomSheet, llContent,
          llNoAddress, mapView, myLocation, recyclerView, rlHead, topView, tvCity);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
