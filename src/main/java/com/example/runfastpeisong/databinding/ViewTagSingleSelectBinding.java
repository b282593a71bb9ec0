/*
 * Wraps the view_tag_single_select layout, whose root is itself the RecyclerView, so no lookup by
 * ID is needed. inflate builds the tree and hands its root to bind, which casts it and stores the
 * same object as both root and rvTagSingleSelect.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class ViewTagSingleSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTagSingleSelect;

  private ViewTagSingleSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTagSingleSelect) {
    this.rootView = rootView;
    this.rvTagSingleSelect = rvTagSingleSelect;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RecyclerView itself is returned. Attaching to parent is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tag_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagSingleSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view passed in is not a RecyclerView. rootView
    // and rvTagSingleSelect end up as one instance.
    RecyclerView rvTagSingleSelect = (RecyclerView) rootView;

    return new ViewTagSingleSelectBinding((RecyclerView) rootView, rvTagSingleSelect);
  }
}
