/*
 * Holds direct references to the five TextViews of the item_center_station layout and to its
 * LinearLayout root. Callers get an instance through inflate or bind. Bind performs the only
 * lookups, in a fixed order, and throws NullPointerException naming the first id it cannot find.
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

public final class ItemCenterStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcceptNum;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTransferConfirm;

  /**
   * Receives children that bind has already checked, so it does no validation of its own.
   */
  private ItemCenterStationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAcceptNum,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationName,
      @NonNull TextView tvSurplus, @NonNull TextView tvTransferConfirm) {
    this.rootView = rootView;
    this.tvAcceptNum = tvAcceptNum;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvSurplus = tvSurplus;
    this.tvTransferConfirm = tvTransferConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_station, parent, false);
    if (attachToParent) {
      // When false, the root stays detached even though a given parent still shaped its layout
      // params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterStationBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_accept_num;
      // findChildViewById returns null rather than throwing when the id is absent, which lets each
      // check break out of the block.
      TextView tvAcceptNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptNum == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_transfer_confirm;
      TextView tvTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferConfirm == null) {
        break missingId;
      }

      // Reached only with all five children non-null; the cast assumes a LinearLayout root.
      return new ItemCenterStationBinding((LinearLayout) rootView, tvAcceptNum, tvStationAddress,
          tvStationName, tvSurplus, tvTransferConfirm);
    }
    // The block's only normal exit is the return inside it, so reaching this line always means a
    // child was missing and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
