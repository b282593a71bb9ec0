/*
 * Binds the peisongyuan_popwindow layout, a LinearLayout root with a MaterialEditText search field
 * and a GridView, to typed fields. inflate creates the tree, and bind checks et_search and then
 * peisongyuan_gridview. The binding is built only when both exist, and otherwise a
 * NullPointerException names the first one missing.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class PeisongyuanPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etSearch;

  @NonNull
  public final GridView peisongyuanGridview;

  private PeisongyuanPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etSearch, @NonNull GridView peisongyuanGridview) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.peisongyuanGridview = peisongyuanGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeisongyuanPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root to parent
   * itself when asked. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static PeisongyuanPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.peisongyuan_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeisongyuanPopwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order matters for the report: with both views missing, the message names et_search because
    // it is checked first.
    missingId: {
      id = R.id.et_search;
      // The result is assigned to MaterialEditText, so the view under et_search in this layout
      // must be that class or a subclass. Otherwise the assignment throws ClassCastException.
      MaterialEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.peisongyuan_gridview;
      GridView peisongyuanGridview = ViewBindings.findChildViewById(rootView, id);
      if (peisongyuanGridview == null) {
        break missingId;
      }

      // Reached only with both views found. The root must be a LinearLayout for this cast to
      // succeed.
      return new PeisongyuanPopwindowBinding((LinearLayout) rootView, etSearch, peisongyuanGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
