/*
 * Wraps an inflated item_layout view tree in a holder that exposes its two TextViews, so callers
 * can set them without repeated findViewById calls. Each inflate overload builds the tree with the
 * LayoutInflater and optionally adds it to the parent. It then hands the root to bind, which
 * resolves every child by id and throws before constructing the holder if any child is absent.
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

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiFieldId;

  @NonNull
  public final TextView poiValueId;

  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView poiFieldId,
      @NonNull TextView poiValueId) {
    this.rootView = rootView;
    this.poiFieldId = poiFieldId;
    this.poiValueId = poiValueId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attachToRoot true would return the
    // parent instead of the layout root. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.poi_field_id;
      TextView poiFieldId = ViewBindings.findChildViewById(rootView, id);
      if (poiFieldId == null) {
        break missingId;
      }

      id = R.id.poi_value_id;
      TextView poiValueId = ViewBindings.findChildViewById(rootView, id);
      if (poiValueId == null) {
        break missingId;
      }

      return new ItemLayoutBinding((LinearLayout) rootView, poiFieldId, poiValueId);
    }
    // For a missing poi_value_id, the message ends with the full package:id/poi_value_id resource
    // name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
