/*
 * Gives typed access to the detail screen for one claims guide topic: the head bar, the topic
 * title and the text under it. inflate builds the tree and hands it to bind, and bind can also be
 * called on a tree that already exists. bind looks up each id below the root in a fixed order and
 * stops at the first one that is absent. The fields are final and non-null, so a caller can use
 * the returned object without null checks.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Binding for activity_insurance_claims_guide_detail: head bar, topic title and its material text.
 * The topic title uses the camel-case id tvTitle, so the lookup does not stop at the head bar's tv_title.
 */
public final class ActivityInsuranceClaimsGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding include;

  /**
   * Filled from the view with id tv_content; the caller writes the topic's material text into it.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityInsuranceClaimsGuideDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding include, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.include = include;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; the parent is used only for layout params, and
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance_claims_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so the failure path after the block knows which view
    // it did not find.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      // Lookups run in the order include, tv_content, tvTitle. If both text views are missing,
      // only tv_content is reported, because the block is left at the first absent id.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class makes this cast throw ClassCastException
      // even though every child was found.
      return new ActivityInsuranceClaimsGuideDetailBinding((LinearLayout) rootView, binding_include,
          tvContent, tvTitle);
    }
    // The exception message carries the resource name of the missing id, such as
    // com.example.runfastpeisong:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
