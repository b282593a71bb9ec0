/*
 * Keeps typed references to the views of the dialog_tag_filter layout: two Buttons, a
 * CheckedTextView and a TagFlowLayout under a LinearLayout root. The inflate overloads produce the
 * view tree, and bind resolves the four children by id in a fixed order. Construction is private,
 * so bind is the only way to obtain an instance.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.FlowLayout.TagFlowLayout;

/**
 * Binds R.layout.dialog_tag_filter, including a TagFlowLayout from com.evsatro.views.FlowLayout;
 * all fields non-null after bind().
 */
public final class DialogTagFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckedTextView ctvAll;

  @NonNull
  public final TagFlowLayout flowLayout;

  private DialogTagFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CheckedTextView ctvAll,
      @NonNull TagFlowLayout flowLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ctvAll = ctvAll;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params suited to that parent.
    // attachToParent then decides separately whether it is added.
    View root = inflater.inflate(R.layout.dialog_tag_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order btn_cancel, btn_confirm, ctv_all, flow_layout decides which id the
    // exception reports when more than one is missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctv_all;
      // The CheckedTextView type is applied at this assignment. A view with this id of a different
      // class throws ClassCastException here rather than breaking out.
      CheckedTextView ctvAll = ViewBindings.findChildViewById(rootView, id);
      if (ctvAll == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // flow_layout is checked last. If it is absent, the three views already found are discarded
      // and the throw below names flow_layout.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTagFilterBinding((LinearLayout) rootView, btnCancel, btnConfirm, ctvAll,
          flowLayout);
    }
    // id still holds the first lookup that failed. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
