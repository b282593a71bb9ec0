/*
 * Gives typed access to the login-device screen's views. Both inflate overloads load that layout
 * and pass its root to bind. bind resolves the head bar, the login-device item and the list by id,
 * in that order. The two included sections are wrapped in their own binding objects, so callers
 * reach their children through headBar and inLoginDevice. An instance exists only when all three
 * lookups succeed.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityLoginDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding headBar;

  /**
   * Wraps the view found under in_login_device, so its children are reached through this nested
   * binding rather than by further lookups.
   */
  @NonNull
  public final ItemLoginDeviceBinding inLoginDevice;

  @NonNull
  public final RecyclerView rvLoginDevice;

  private ActivityLoginDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding headBar, @NonNull ItemLoginDeviceBinding inLoginDevice,
      @NonNull RecyclerView rvLoginDevice) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.inLoginDevice = inLoginDevice;
    this.rvLoginDevice = rvLoginDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it. Attaching stays false so
    // the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_device, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so an exception from inside the head
      // bar's binding surfaces before the list is searched.
      LayoutHeadBarBinding binding_headBar = LayoutHeadBarBinding.bind(headBar);

      id = R.id.in_login_device;
      View inLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (inLoginDevice == null) {
        break missingId;
      }
      ItemLoginDeviceBinding binding_inLoginDevice = ItemLoginDeviceBinding.bind(inLoginDevice);

      id = R.id.rv_login_device;
      RecyclerView rvLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginDevice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityLoginDeviceBinding((LinearLayout) rootView, binding_headBar,
          binding_inLoginDevice, rvLoginDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
