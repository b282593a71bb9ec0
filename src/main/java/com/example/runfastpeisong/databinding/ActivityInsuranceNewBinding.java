/*
 * Binds the activity_insurance_new layout to typed fields. inflate creates the tree and bind looks
 * up nineteen children by id in a fixed order, then passes them to the private constructor. One of
 * them, include, is an included head bar. bind wraps it in its own LayoutHeadBarBinding, so its
 * children are reached through that nested object and not through fields here. A missing id aborts
 * binding with a NullPointerException that names it.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Holds its references only as final fields, so a new instance is needed to bind a different view
 * tree.
 */
public final class ActivityInsuranceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button btInfo;

  @NonNull
  public final Button btPdf1;

  @NonNull
  public final Button btPdf2;

  /**
   * Holds a nested binding, not a View, built from the view found under id include.
   */
  @NonNull
  public final LayoutHeadBarBinding include;

  @NonNull
  public final ImageView ivB1;

  @NonNull
  public final ImageView ivB2;

  @NonNull
  public final ImageView ivB3;

  @NonNull
  public final ImageView ivB4;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvUnIn;

  @NonNull
  public final TextView tvUnInHint;

  /**
   * Bound from id view and typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, and used only by bind once all nineteen references are in hand. The order of its
   * parameters must match the order of arguments in bind.
   */
  private ActivityInsuranceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull Button bt1, @NonNull Button bt2,
      @NonNull Button bt3, @NonNull Button btInfo, @NonNull Button btPdf1, @NonNull Button btPdf2,
      @NonNull LayoutHeadBarBinding include, @NonNull ImageView ivB1, @NonNull ImageView ivB2,
      @NonNull ImageView ivB3, @NonNull ImageView ivB4, @NonNull ScrollView scrollView2,
      @NonNull TextView textView10, @NonNull TextView textView9, @NonNull TextView tvInto,
      @NonNull TextView tvUnIn, @NonNull TextView tvUnInHint, @NonNull View view) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.btInfo = btInfo;
    this.btPdf1 = btPdf1;
    this.btPdf2 = btPdf2;
    this.include = include;
    this.ivB1 = ivB1;
    this.ivB2 = ivB2;
    this.ivB3 = ivB3;
    this.ivB4 = ivB4;
    this.scrollView2 = scrollView2;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tvInto = tvInto;
    this.tvUnIn = tvUnIn;
    this.tvUnInHint = tvUnInHint;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. With attachToRoot false, the root is returned
    // unattached, and adding it is left to the check below.
    View root = inflater.inflate(R.layout.activity_insurance_new, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can name whichever lookup failed last.
    int id;
    // Any null lookup breaks out of this block and falls through to the throw, so the return at
    // its end runs only when every id resolved.
    missingId: {
      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bt1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.btInfo;
      Button btInfo = ViewBindings.findChildViewById(rootView, id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.btPdf1;
      Button btPdf1 = ViewBindings.findChildViewById(rootView, id);
      if (btPdf1 == null) {
        break missingId;
      }

      id = R.id.btPdf2;
      Button btPdf2 = ViewBindings.findChildViewById(rootView, id);
      if (btPdf2 == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the nested binding, not this class, decides the type of
      // the included root.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Nested binding happens right after include is found. Any exception from
      // LayoutHeadBarBinding.bind propagates out unchanged, and the ids after include are not
      // checked.
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      id = R.id.iv_b1;
      ImageView ivB1 = ViewBindings.findChildViewById(rootView, id);
      if (ivB1 == null) {
        break missingId;
      }

      id = R.id.iv_b2;
      ImageView ivB2 = ViewBindings.findChildViewById(rootView, id);
      if (ivB2 == null) {
        break missingId;
      }

      id = R.id.iv_b3;
      ImageView ivB3 = ViewBindings.findChildViewById(rootView, id);
      if (ivB3 == null) {
        break missingId;
      }

      id = R.id.iv_b4;
      ImageView ivB4 = ViewBindings.findChildViewById(rootView, id);
      if (ivB4 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvInto;
      TextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tvUnIn;
      TextView tvUnIn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnIn == null) {
        break missingId;
      }

      id = R.id.tvUnInHint;
      TextView tvUnInHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnInHint == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup. Once it passes, every local used by the constructor call is non-null.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast makes a non-ConstraintLayout root throw ClassCastException at this point. The
      // nested binding is passed in place of the raw include view.
      return new ActivityInsuranceNewBinding((ConstraintLayout) rootView, bgImageView, bt1, bt2,
          bt3, btInfo, btPdf1, btPdf2, binding_include, ivB1, ivB2, ivB3, ivB4, scrollView2,
          textView10, textView9, tvInto, tvUnIn, tvUnInHint, view);
    }
    // Turns the id left in the variable into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
