/*
 * Binds the views of the location pass-back screen layout to typed fields, so callers reach them
 * without repeated lookups. Callers go through inflate, which inflates the layout and hands the
 * root to bind. bind looks up each of the seven child views in a fixed order and builds the
 * instance only when every one is found. The header child is wrapped in its own
 * LayoutHeadBarBinding, so its views are reached through vHead. A missing child ends binding with
 * a NullPointerException naming that id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityLocationPassBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCause;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadLog;

  /**
   * Nested binding for the included header, not a raw view.
   */
  @NonNull
  public final LayoutHeadBarBinding vHead;

  private ActivityLocationPassBackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCause, @NonNull TextView tvCause, @NonNull TextView tvLabel,
      @NonNull TextView tvOpenPermission, @NonNull TextView tvStatus,
      @NonNull TextView tvUploadLog, @NonNull LayoutHeadBarBinding vHead) {
    this.rootView = rootView;
    this.clCause = clCause;
    this.tvCause = tvCause;
    this.tvLabel = tvLabel;
    this.tvOpenPermission = tvOpenPermission;
    this.tvStatus = tvStatus;
    this.tvUploadLog = tvUploadLog;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPassBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPassBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterward. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_location_pass_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPassBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view that was not found, and control
    // falls to the error path below.
    missingId: {
      id = R.id.cl_cause;
      ConstraintLayout clCause = ViewBindings.findChildViewById(rootView, id);
      if (clCause == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = R.id.v_head;
      // Looked up as a plain View because it is then handed to LayoutHeadBarBinding.bind, which
      // resolves its own children.
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_vHead = LayoutHeadBarBinding.bind(vHead);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLocationPassBackBinding((LinearLayout) rootView, clCause, tvCause, tvLabel,
          tvOpenPermission, tvStatus, tvUploadLog, binding_vHead);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
