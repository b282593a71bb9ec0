/*
 * Gives typed access to the activity_alliance_order_exception layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind resolves a button,
 * two constraint layouts, two edit texts, a grid view, a linear layout, six text views and a
 * nested head-bar binding, in that fixed order. The first absent ID aborts the lookups with a
 * NullPointerException naming that ID. Otherwise bind returns a binding whose fields are all
 * non-null, because the private constructor is reached only from there.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

/**
 * Instances exist only through bind, so every public field, including the nested viewTop binding,
 * refers to something that was found in the inflated tree.
 */
public final class ActivityAllianceOrderExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clExceptionReason;

  @NonNull
  public final ConstraintLayout clPicker;

  @NonNull
  public final EditText etDelayTime;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCanFinish;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTime;

  /**
   * Unlike the other fields, this is a binding object that wraps the view with ID view_top; it is
   * the last one bind resolves.
   */
  @NonNull
  public final LayoutHeadBarBinding viewTop;

  /**
   * Stores what bind found; it is private so no caller can pass in unchecked views.
   */
  private ActivityAllianceOrderExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clExceptionReason,
      @NonNull ConstraintLayout clPicker, @NonNull EditText etDelayTime, @NonNull EditText etInput,
      @NonNull MyGridView gvPic, @NonNull LinearLayout llDelay, @NonNull TextView tvAdd,
      @NonNull TextView tvCanFinish, @NonNull TextView tvFinishTime, @NonNull TextView tvSelect,
      @NonNull TextView tvSub, @NonNull TextView tvTime, @NonNull LayoutHeadBarBinding viewTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clExceptionReason = clExceptionReason;
    this.clPicker = clPicker;
    this.etDelayTime = etDelayTime;
    this.etInput = etInput;
    this.gvPic = gvPic;
    this.llDelay = llDelay;
    this.tvAdd = tvAdd;
    this.tvCanFinish = tvCanFinish;
    this.tvFinishTime = tvFinishTime;
    this.tvSelect = tvSelect;
    this.tvSub = tvSub;
    this.tvTime = tvTime;
    this.viewTop = viewTop;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllianceOrderExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllianceOrderExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the attach is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alliance_order_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even if the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllianceOrderExceptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks on null, so id ends as the first missing ID
    // in this order. Example: if every view up to tv_time is found but view_top is absent, only
    // the last check breaks, id equals R.id.view_top, and the message names view_top.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_exception_reason;
      ConstraintLayout clExceptionReason = ViewBindings.findChildViewById(rootView, id);
      if (clExceptionReason == null) {
        break missingId;
      }

      id = R.id.cl_picker;
      ConstraintLayout clPicker = ViewBindings.findChildViewById(rootView, id);
      if (clPicker == null) {
        break missingId;
      }

      id = R.id.et_delay_time;
      EditText etDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (etDelayTime == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      // gv_pic must be declared as com.evsatro.views.MyGridView in the layout, since the lookup
      // result is typed to that class.
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout llDelay = ViewBindings.findChildViewById(rootView, id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_can_finish;
      TextView tvCanFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCanFinish == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Looked up as a plain View because it is only handed to LayoutHeadBarBinding.bind and is
      // not stored as a view field.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Reached only when the view_top lookup returned non-null, so the nested binding is never
      // built from a missing view.
      LayoutHeadBarBinding binding_viewTop = LayoutHeadBarBinding.bind(viewTop);

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException
      // after all lookups have passed.
      return new ActivityAllianceOrderExceptionBinding((ConstraintLayout) rootView, btnSubmit,
          clExceptionReason, clPicker, etDelayTime, etInput, gvPic, llDelay, tvAdd, tvCanFinish,
          tvFinishTime, tvSelect, tvSub, tvTime, binding_viewTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while the binding is being created, means no screen code ever gets a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
