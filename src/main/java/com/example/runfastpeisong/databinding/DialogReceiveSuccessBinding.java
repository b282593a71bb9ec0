/*
 * Keeps typed references to the two TextViews of the dialog_receive_success layout under a
 * LinearLayout root. The inflate overloads produce the tree and pass it to bind. bind either
 * returns a complete binding or throws.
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

import com.example.runfastpeisong.R;

public final class DialogReceiveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToReceived;

  @NonNull
  public final TextView tvToReceiving;

  private DialogReceiveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToReceived, @NonNull TextView tvToReceiving) {
    // Only the factory methods below call this private constructor, and only once both children
    // have been found.
    this.rootView = rootView;
    this.tvToReceived = tvToReceived;
    this.tvToReceiving = tvToReceiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // tv_to_received is checked before tv_to_receiving, so if both are absent the exception
      // names tv_to_received.
      id = R.id.tv_to_received;
      TextView tvToReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceived == null) {
        break missingId;
      }

      id = R.id.tv_to_receiving;
      TextView tvToReceiving = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceiving == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new DialogReceiveSuccessBinding((LinearLayout) rootView, tvToReceived, tvToReceiving);
    }
    // Reached only through a break. id then holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
