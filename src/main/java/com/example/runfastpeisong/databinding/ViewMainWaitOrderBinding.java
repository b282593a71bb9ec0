/*
 * Binds the view_main_wait_order layout, whose root is a LinearLayout, to typed fields for a
 * NestedScrollView and a RecyclerView. inflate builds the layout and passes its root to bind. bind
 * finds both views by id, throws if either is missing, and otherwise wraps them with the root in a
 * new instance.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ViewMainWaitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView rlContent;

  @NonNull
  public final RecyclerView rvContent;

  private ViewMainWaitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView rlContent, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView rather than the inflater, so bind always receives the inflated
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_main_wait_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainWaitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_content;
      NestedScrollView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // rv_content is checked after rl_content, so if both are missing only rl_content appears in
      // the error.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewMainWaitOrderBinding((LinearLayout) rootView, rlContent, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
