/*
 * Binds the three LinearLayout rows of the activity_account_and_security layout to typed fields.
 * Both inflate overloads go through bind, which looks up ll_change_tel, ll_login_device and
 * ll_logout in that order. It throws NullPointerException naming the first one that is absent, so
 * a returned instance always has all three fields set.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeTel;

  @NonNull
  public final LinearLayout llLoginDevice;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * Reachable only from bind, after every child view has been found.
   */
  private ActivityAccountAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeTel, @NonNull LinearLayout llLoginDevice,
      @NonNull LinearLayout llLogout) {
    this.rootView = rootView;
    this.llChangeTel = llChangeTel;
    this.llLoginDevice = llLoginDevice;
    this.llLogout = llLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id set to the row whose lookup returned null, skipping the
    // return.
    missingId: {
      id = R.id.ll_change_tel;
      LinearLayout llChangeTel = ViewBindings.findChildViewById(rootView, id);
      if (llChangeTel == null) {
        break missingId;
      }

      id = R.id.ll_login_device;
      LinearLayout llLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (llLoginDevice == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout, or this throws
      // ClassCastException.
      return new ActivityAccountAndSecurityBinding((LinearLayout) rootView, llChangeTel,
          llLoginDevice, llLogout);
    }
    // Reached only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
