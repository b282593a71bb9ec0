/*
 * Gives typed access to the path order dialog: a close icon and the list of orders. inflate builds
 * the tree and hands it to bind, or bind is called on an existing tree. bind finds both ids below
 * the root in order and either returns a complete binding or throws. Setting the adapter and close
 * handling is left to the caller.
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
 * Binding for dialog_path_order, the list of orders along one path.
 */
public final class DialogPathOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by id rv_path_order; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPathOrder;

  private DialogPathOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPathOrder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPathOrder = rvPathOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPathOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPathOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below makes a non-null parent necessary
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_path_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPathOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_close is tried first, so when both views are missing the message reports iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_path_order;
      RecyclerView rvPathOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPathOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class throws ClassCastException here
      // after both lookups succeed.
      return new DialogPathOrderBinding((LinearLayout) rootView, ivClose, rvPathOrder);
    }
    // getResourceName gives the full name of the absent id, for example
    // com.example.runfastpeisong:id/rv_path_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
