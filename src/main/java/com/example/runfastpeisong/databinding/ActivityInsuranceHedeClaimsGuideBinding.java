/*
 * Gives typed access to the one view with an id on this claims guide screen, the included head
 * bar. inflate builds the tree and passes it to bind, or bind takes a tree built elsewhere.
 * Because there is only one lookup, bind either returns a binding holding the head bar binding or
 * throws.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Binding for activity_insurance_hede_claims_guide; only the head bar has an id, the guide text is static.
 */
public final class ActivityInsuranceHedeClaimsGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding created from the included view, not the raw view.
   */
  @NonNull
  public final LayoutHeadBarBinding include;

  private ActivityInsuranceHedeClaimsGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceHedeClaimsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceHedeClaimsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not given the view during inflation, only consulted for layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_insurance_hede_claims_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceHedeClaimsGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is always R.id.include when the block is left by break, so the
    // error always names the head bar.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      // The root is cast to LinearLayout, so a layout with any other root class fails here with
      // ClassCastException.
      return new ActivityInsuranceHedeClaimsGuideBinding((LinearLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
