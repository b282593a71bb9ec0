/*
 * Binds the activity_more_exception layout, a RecyclerView plus an included header bar that is
 * wrapped in its own LayoutHeadBarBinding. inflate builds the view tree and passes its root to
 * bind, which finds both IDs in order, throws with the first missing ID's resource name, and
 * otherwise builds the instance. The root must be a ConstraintLayout.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityMoreExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lvException;

  /**
   * Nested binding rather than a View; the header's own views are reached through this object.
   */
  @NonNull
  public final LayoutHeadBarBinding viewTop;

  private ActivityMoreExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lvException, @NonNull LayoutHeadBarBinding viewTop) {
    this.rootView = rootView;
    this.lvException = lvException;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lv_exception;
      RecyclerView lvException = ViewBindings.findChildViewById(rootView, id);
      if (lvException == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The included root found under view_top is passed to the header's own bind, so the views
      // inside the header are checked there, not by this method's lookups.
      LayoutHeadBarBinding binding_viewTop = LayoutHeadBarBinding.bind(viewTop);

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityMoreExceptionBinding((ConstraintLayout) rootView, lvException,
          binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
