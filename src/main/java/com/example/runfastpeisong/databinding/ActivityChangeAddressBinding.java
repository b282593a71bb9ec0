/*
 * Binds the activity_change_address layout, a LinearLayout holding three required buttons. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds the buttons by id
 * in declaration order and throws NullPointerException naming the first one absent. A built
 * instance therefore has all three buttons and the root set, and none of them changes afterwards.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeCustomerAddress;

  @NonNull
  public final Button btnChangeGetAddress;

  @NonNull
  public final Button btnEditException;

  /**
   * Private, so only bind can create an instance, and then only with every button found.
   */
  private ActivityChangeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeCustomerAddress, @NonNull Button btnChangeGetAddress,
      @NonNull Button btnEditException) {
    this.rootView = rootView;
    this.btnChangeCustomerAddress = btnChangeCustomerAddress;
    this.btnChangeGetAddress = btnChangeGetAddress;
    this.btnEditException = btnEditException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. Attaching is done below, and
    // with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out with id holding the failing id, and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_change_customer_address;
      // The generic lookup casts to Button here. A view of another class under this id throws
      // ClassCastException instead of the missing-id error.
      Button btnChangeCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCustomerAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_get_address;
      Button btnChangeGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGetAddress == null) {
        break missingId;
      }

      id = R.id.btn_edit_exception;
      Button btnEditException = ViewBindings.findChildViewById(rootView, id);
      if (btnEditException == null) {
        break missingId;
      }

      // Reached only when all three buttons were found. The root cast throws ClassCastException
      // for a non-LinearLayout root.
      return new ActivityChangeAddressBinding((LinearLayout) rootView, btnChangeCustomerAddress,
          btnChangeGetAddress, btnEditException);
    }
    // Names only the first missing button. If btn_change_get_address and btn_edit_exception are
    // both gone, the message ends in id/btn_change_get_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
