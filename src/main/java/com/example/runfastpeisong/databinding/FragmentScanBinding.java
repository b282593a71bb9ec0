/*
 * Inflates or wraps the fragment_scan layout and exposes its ScanQrView and CheckedTextView
 * together with the RelativeLayout root. The inflate overloads hand the root to bind, which finds
 * both views by id and throws naming the first that is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.ScanQrView;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScanQrView scanView;

  @NonNull
  public final CheckedTextView tvLighter;

  private FragmentScanBinding(@NonNull RelativeLayout rootView, @NonNull ScanQrView scanView,
      @NonNull CheckedTextView tvLighter) {
    this.rootView = rootView;
    this.scanView = scanView;
    this.tvLighter = tvLighter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If scanView is missing, tv_lighter is never looked up and the error names R.id.scanView,
      // whose resource name must match this reference exactly.
      id = R.id.scanView;
      ScanQrView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_lighter;
      CheckedTextView tvLighter = ViewBindings.findChildViewById(rootView, id);
      if (tvLighter == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the bound root is not a
      // RelativeLayout.
      return new FragmentScanBinding((RelativeLayout) rootView, scanView, tvLighter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
