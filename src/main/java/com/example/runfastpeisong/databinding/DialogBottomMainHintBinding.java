/*
 * Gives typed access to the main hint bottom sheet: a close icon and a list. inflate creates the
 * tree and hands it to bind, or bind works on a tree already inflated. bind finds the two ids
 * below the root in order and either returns both or throws. Nothing here sets a click listener or
 * adapter; the caller does that.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Binding for dialog_bottom_main_hint, the bottom sheet listing the home screen hints.
 */
public final class DialogBottomMainHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id iv_close; this class sets no click listener on it.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Found by id recycler_view; it has no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogBottomMainHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMainHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMainHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means parent is needed only for layout
    // params, unless attachToParent is true, when it must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_main_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMainHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_close is checked before recycler_view, so if both are missing only iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root class throws ClassCastException
      // here.
      return new DialogBottomMainHintBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // The resource name of the last id tried, such as com.example.runfastpeisong:id/recycler_view,
    // is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
