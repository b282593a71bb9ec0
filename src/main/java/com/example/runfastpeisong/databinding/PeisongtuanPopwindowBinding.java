/*
 * Binds the peisongtuan_popwindow layout, a LinearLayout root holding a GridView with id
 * peisongyuan_gridview, to typed fields. Both inflate overloads end in bind. bind requires that
 * grid and throws NullPointerException with its resource name when it is missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Shares the grid's id and field name with PeisongyuanPopwindowBinding, but its layout binds no
 * search field.
 */
public final class PeisongtuanPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView peisongyuanGridview;

  private PeisongtuanPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull GridView peisongyuanGridview) {
    this.rootView = rootView;
    this.peisongyuanGridview = peisongyuanGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeisongtuanPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind receives this layout's root. The view is added
   * to parent only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static PeisongtuanPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.peisongtuan_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeisongtuanPopwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.peisongyuan_gridview;
      GridView peisongyuanGridview = ViewBindings.findChildViewById(rootView, id);
      if (peisongyuanGridview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the grid is found. A root of another type throws
      // ClassCastException here.
      return new PeisongtuanPopwindowBinding((LinearLayout) rootView, peisongyuanGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
