/*
 * Binds the item_zhuandan layout, a LinearLayout root holding a single required CheckBox, to a
 * final public field. Both inflate overloads end in bind, which needs no labelled block because
 * there is only one lookup. It throws naming zhuandan_check if that child is missing, and
 * otherwise wraps the root and checkbox.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemZhuandanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox zhuandanCheck;

  private ItemZhuandanBinding(@NonNull LinearLayout rootView, @NonNull CheckBox zhuandanCheck) {
    this.rootView = rootView;
    this.zhuandanCheck = zhuandanCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuandanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuandanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens once, in the addView
    // below; parent still supplies layout params when non-null. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_zhuandan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuandanBinding bind(@NonNull View rootView) {
    CheckBox zhuandanCheck = ViewBindings.findChildViewById(rootView, R.id.zhuandan_check);
    if (zhuandanCheck == null) {
      String missingId = rootView.getResources().getResourceName(R.id.zhuandan_check);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a LinearLayout, even though the
    // checkbox was found.
    return new ItemZhuandanBinding((LinearLayout) rootView, zhuandanCheck);
  }
}
