/*
 * Wraps the tv_selector layout, whose root is itself a TextView with no child views to look up, so
 * getRoot is the only accessor.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class TvSelectorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvSelectorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment the inflater would return the parent, so the TextView is added by hand and
    // root stays the TextView that bind casts.
    View root = inflater.inflate(R.layout.tv_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSelectorBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null would yield a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvSelectorBinding((TextView) rootView);
  }
}
