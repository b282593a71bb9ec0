/*
 * Holds direct references to the views of the activity_verified_new layout so callers can reach
 * them without repeated lookups. A caller can use one of the inflate overloads, which hand the new
 * root to bind, or can pass an already inflated root straight to bind. bind looks up every
 * required id in a fixed order. It then either builds an instance whose final fields are all set
 * once in the private constructor, or throws naming the first id it could not find. The head-bar
 * include is held as its own LayoutHeadBarBinding rather than as a plain View.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * The constructor is private, so instances come only from bind; every field is final and non-null
 * after construction, so the set of views is fixed for the binding's lifetime.
 */
public final class ActivityVerifiedNewBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind, cast to LinearLayout, so the layout's root must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHard;

  /**
   * Built by LayoutHeadBarBinding.bind from the view found under R.id.include2; this field holds
   * that binding, not the include's root View.
   */
  @NonNull
  public final LayoutHeadBarBinding include2;

  @NonNull
  public final ImageView ivClearId;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearTime;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardBackHard;

  @NonNull
  public final ImageView ivIdCardPositive;

  @NonNull
  public final ImageView ivIdCardPositiveHard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView3Hard;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView4Hard;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIdErrorText;

  @NonNull
  public final TextView tvNameErrorText;

  @NonNull
  public final TextView tvRecognitionSuccess;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeErrorText;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View view5;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The argument
   * order must match the call in bind exactly: many neighbouring parameters share a type, so a
   * swap would still compile and silently cross the fields.
   */
  private ActivityVerifiedNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etId, @NonNull EditText etName, @NonNull Guideline guideline,
      @NonNull Guideline guidelineHard, @NonNull LayoutHeadBarBinding include2,
      @NonNull ImageView ivClearId, @NonNull ImageView ivClearName, @NonNull ImageView ivClearTime,
      @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardBackHard,
      @NonNull ImageView ivIdCardPositive, @NonNull ImageView ivIdCardPositiveHard,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView3Hard, @NonNull TextView textView4, @NonNull TextView textView4Hard,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvBottomHint, @NonNull TextView tvExpireTime, @NonNull TextView tvHint,
      @NonNull TextView tvIdErrorText, @NonNull TextView tvNameErrorText,
      @NonNull TextView tvRecognitionSuccess, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeErrorText, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etId = etId;
    this.etName = etName;
    this.guideline = guideline;
    this.guidelineHard = guidelineHard;
    this.include2 = include2;
    this.ivClearId = ivClearId;
    this.ivClearName = ivClearName;
    this.ivClearTime = ivClearTime;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardBackHard = ivIdCardBackHard;
    this.ivIdCardPositive = ivIdCardPositive;
    this.ivIdCardPositiveHard = ivIdCardPositiveHard;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView3Hard = textView3Hard;
    this.textView4 = textView4;
    this.textView4Hard = textView4Hard;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvBottomHint = tvBottomHint;
    this.tvExpireTime = tvExpireTime;
    this.tvHint = tvHint;
    this.tvIdErrorText = tvIdErrorText;
    this.tvNameErrorText = tvNameErrorText;
    this.tvRecognitionSuccess = tvRecognitionSuccess;
    this.tvStartTime = tvStartTime;
    this.tvTimeErrorText = tvTimeErrorText;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type gives callers the LinearLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root that suit the parent's
    // type. attachToRoot is always false, so the call returns the layout root rather than parent;
    // attaching is done below by addView instead.
    View root = inflater.inflate(R.layout.activity_verified_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws only after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below breaks out of this labelled block on its first null, and id keeps the
    // value of the lookup that failed. The block ends in a return, so the code after it runs only
    // through a break, that is, only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, and when several views are missing only the first in this
      // order is reported. For example, with both et_id and et_name absent, the error names et_id.
      id = R.id.btn_submit;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // none matches. Its result is cast to the type of the local, so a view of another class
      // under this id fails here with a ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineHard;
      Guideline guidelineHard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHard == null) {
        break missingId;
      }

      id = R.id.include2;
      // Fetched as a plain View because it is handed to LayoutHeadBarBinding.bind next rather than
      // stored.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this call runs even if a later id turns out to be
      // missing and the binding is discarded. An exception from this call surfaces before any
      // later id is checked.
      LayoutHeadBarBinding binding_include2 = LayoutHeadBarBinding.bind(include2);

      id = R.id.ivClearId;
      ImageView ivClearId = ViewBindings.findChildViewById(rootView, id);
      if (ivClearId == null) {
        break missingId;
      }

      id = R.id.ivClearName;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.ivClearTime;
      ImageView ivClearTime = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTime == null) {
        break missingId;
      }

      id = R.id.ivIdCardBack;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.ivIdCardBackHard;
      ImageView ivIdCardBackHard = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBackHard == null) {
        break missingId;
      }

      id = R.id.ivIdCardPositive;
      ImageView ivIdCardPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardPositive == null) {
        break missingId;
      }

      id = R.id.ivIdCardPositiveHard;
      ImageView ivIdCardPositiveHard = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardPositiveHard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView3Hard;
      TextView textView3Hard = ViewBindings.findChildViewById(rootView, id);
      if (textView3Hard == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4Hard;
      TextView textView4Hard = ViewBindings.findChildViewById(rootView, id);
      if (textView4Hard == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      // This field is filled from R.id.tv_expire_time, while other ids in this layout are camel
      // case; a field's name is not always the id to search for in the layout.
      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvIdErrorText;
      TextView tvIdErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdErrorText == null) {
        break missingId;
      }

      id = R.id.tvNameErrorText;
      TextView tvNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameErrorText == null) {
        break missingId;
      }

      id = R.id.tvRecognitionSuccess;
      TextView tvRecognitionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionSuccess == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTimeErrorText;
      TextView tvTimeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeErrorText == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout root
      // is a LinearLayout and throws a ClassCastException otherwise.
      return new ActivityVerifiedNewBinding((LinearLayout) rootView, btnSubmit, etId, etName,
          guideline, guidelineHard, binding_include2, ivClearId, ivClearName, ivClearTime,
          ivIdCardBack, ivIdCardBackHard, ivIdCardPositive, ivIdCardPositiveHard, textView,
          textView2, textView3, textView3Hard, textView4, textView4Hard, textView6, textView7,
          textView8, tvBottomHint, tvExpireTime, tvHint, tvIdErrorText, tvNameErrorText,
          tvRecognitionSuccess, tvStartTime, tvTimeErrorText, vLine1, vLine2, view5);
    }
    // Turns the failed id into its full resource name, of the form package:type/entry, for example
    // com.example.runfastpeisong:id/et_id; getResourceName throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers that catch that type also catch a
    // missing view; a partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
