/*
 * Binds the layout_learn_more_insurance layout, a FrameLayout root holding one required
 * ImageButton, to a final public field. Both inflate overloads create the tree and hand the root
 * to bind. bind throws naming btn_learn_more if that child is absent, and otherwise wraps the root
 * and button.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class LayoutLearnMoreInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnLearnMore;

  private LayoutLearnMoreInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnLearnMore) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnMoreInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnMoreInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens once, in the addView
    // below; parent still supplies layout params when non-null. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_learn_more_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnMoreInsuranceBinding bind(@NonNull View rootView) {
    ImageButton btnLearnMore = ViewBindings.findChildViewById(rootView, R.id.btn_learn_more);
    if (btnLearnMore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_learn_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a FrameLayout, even though the button
    // was found.
    return new LayoutLearnMoreInsuranceBinding((FrameLayout) rootView, btnLearnMore);
  }
}
