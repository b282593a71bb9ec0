/*
 * Binds the activity_phonesetup_meizu layout: a LinearLayout root and one TextView found by the
 * phonesetup_background ID. inflate creates the tree and delegates to bind. bind returns a binding
 * only when that TextView is present and otherwise throws with its resource name.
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

public final class ActivityPhonesetupMeizuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phonesetupBackground;

  private ActivityPhonesetupMeizuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phonesetupBackground) {
    this.rootView = rootView;
    this.phonesetupBackground = phonesetupBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonesetupMeizuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonesetupMeizuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind requires. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phonesetup_meizu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonesetupMeizuBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the constructor, and id still holds
    // phonesetup_background for the message below.
    missingId: {
      id = R.id.phonesetup_background;
      TextView phonesetupBackground = ViewBindings.findChildViewById(rootView, id);
      if (phonesetupBackground == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityPhonesetupMeizuBinding((LinearLayout) rootView, phonesetupBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
