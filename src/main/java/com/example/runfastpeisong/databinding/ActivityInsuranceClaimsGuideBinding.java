/*
 * Gives typed access to the views of the insurance claims guide screen so callers do not look each
 * one up by id. Either inflate builds the view tree and passes it to bind, or a caller that
 * already has the tree calls bind directly. bind resolves each id below the root and wraps the
 * included head bar in its own binding. The object it returns keeps fixed references, so the
 * fields stay valid for as long as that view tree is used.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Binding for activity_insurance_claims_guide: the head bar and the list of claim-material topics.
 */
public final class ActivityInsuranceClaimsGuideBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding include;

  @NonNull
  public final RecyclerView rv;

  private ActivityInsuranceClaimsGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding include, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attachment is
    // done by hand below; so parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_insurance_claims_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so leaving the block by break tells the code after it
    // which view was absent.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The head bar is bound as soon as it is found; if rv is then missing, this binding is
      // dropped along with everything else.
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityInsuranceClaimsGuideBinding((LinearLayout) rootView, binding_include, rv);
    }
    // If the list is absent, getResourceName gives the full name, for example
    // com.example.runfastpeisong:id/rv, so the exception names the exact view instead of leaving a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
