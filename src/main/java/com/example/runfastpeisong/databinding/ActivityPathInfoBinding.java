/*
 * Holds typed references to the views of the activity_path_info layout: its ConstraintLayout root,
 * a nested head-bar binding and one ImageView. inflate builds the tree and passes it to bind. bind
 * finds each child by ID, so it either returns an object with every field set or throws.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityPathInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView imageView4;

  private ActivityPathInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeadBarBinding hand, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.hand = hand;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root. parent only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_path_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hand;
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, so hand gives access to the included
      // layout's children.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      return new ActivityPathInfoBinding((ConstraintLayout) rootView, binding_hand, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
