/*
 * Binds the zhuandan_popwindow layout to typed fields under a LinearLayout root: two MyGridView
 * instances, two TextViews, a Button, an EditText and an ImageButton. inflate builds the tree from
 * the layout and passes its root to bind. bind resolves the seven views by ID in declaration order
 * and returns a holder whose fields are final. If a view is absent, bind stops at the first
 * missing one and throws a NullPointerException carrying its resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ZhuandanPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gvCourier;

  @NonNull
  public final MyGridView gvGroup;

  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final Button zhuandanButton;

  @NonNull
  public final EditText zhuandanEdit;

  @NonNull
  public final ImageButton zhuandanSearch;

  private ZhuandanPopwindowBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gvCourier,
      @NonNull MyGridView gvGroup, @NonNull TextView tvCourier, @NonNull TextView tvGroup,
      @NonNull Button zhuandanButton, @NonNull EditText zhuandanEdit,
      @NonNull ImageButton zhuandanSearch) {
    this.rootView = rootView;
    this.gvCourier = gvCourier;
    this.gvGroup = gvGroup;
    this.tvCourier = tvCourier;
    this.tvGroup = tvGroup;
    this.zhuandanButton = zhuandanButton;
    this.zhuandanEdit = zhuandanEdit;
    this.zhuandanSearch = zhuandanSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuandanPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuandanPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root instead of parent, which
    // bind requires. Attaching is then done by hand, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zhuandan_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuandanPopwindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves id on the view just looked up. If gv_courier and gv_group resolve but
    // tv_courier does not, the exception names tv_courier and the last four views are never
    // searched.
    missingId: {
      id = R.id.gv_courier;
      MyGridView gvCourier = ViewBindings.findChildViewById(rootView, id);
      if (gvCourier == null) {
        break missingId;
      }

      id = R.id.gv_group;
      MyGridView gvGroup = ViewBindings.findChildViewById(rootView, id);
      if (gvGroup == null) {
        break missingId;
      }

      id = R.id.tv_courier;
      TextView tvCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvCourier == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.zhuandan_button;
      Button zhuandanButton = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanButton == null) {
        break missingId;
      }

      id = R.id.zhuandan_edit;
      EditText zhuandanEdit = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanEdit == null) {
        break missingId;
      }

      id = R.id.zhuandan_search;
      ImageButton zhuandanSearch = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ZhuandanPopwindowBinding((LinearLayout) rootView, gvCourier, gvGroup, tvCourier,
          tvGroup, zhuandanButton, zhuandanEdit, zhuandanSearch);
    }
    // getResourceName reports the ID as a package-qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
