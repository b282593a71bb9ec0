/*
 * Binds the zhuandanitem layout, a LinearLayout root holding one CheckBox, to typed fields.
 * inflate builds the tree and hands its root to bind, which finds the CheckBox by ID and throws a
 * NullPointerException naming zhuandan_check if it is absent.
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

public final class ZhuandanitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox zhuandanCheck;

  private ZhuandanitemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox zhuandanCheck) {
    this.rootView = rootView;
    this.zhuandanCheck = zhuandanCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuandanitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuandanitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zhuandanitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuandanitemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only one lookup, a break here always means zhuandan_check was not found.
    missingId: {
      id = R.id.zhuandan_check;
      CheckBox zhuandanCheck = ViewBindings.findChildViewById(rootView, id);
      if (zhuandanCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ZhuandanitemBinding((LinearLayout) rootView, zhuandanCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
