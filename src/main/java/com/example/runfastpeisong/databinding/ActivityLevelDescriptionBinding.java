/*
 * Binds the activity_level_description layout, a LinearLayout root holding two MyListView
 * children, to final fields. inflate inflates the layout and optionally attaches it, then defers
 * to bind. bind finds both children by id or throws, naming the first one missing.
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
import com.evsatro.views.MyListView;

public final class ActivityLevelDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvLevelReward;

  @NonNull
  public final MyListView lvLevelStandard;

  private ActivityLevelDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvLevelReward, @NonNull MyListView lvLevelStandard) {
    // The private constructor stores the views that bind located and does no checking of its own.
    this.rootView = rootView;
    this.lvLevelReward = lvLevelReward;
    this.lvLevelStandard = lvLevelStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_level_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelDescriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // If both lists are missing, only lv_level_reward is reported, because it is looked up
      // first.
      id = R.id.lv_level_reward;
      MyListView lvLevelReward = ViewBindings.findChildViewById(rootView, id);
      if (lvLevelReward == null) {
        break missingId;
      }

      id = R.id.lv_level_standard;
      MyListView lvLevelStandard = ViewBindings.findChildViewById(rootView, id);
      if (lvLevelStandard == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityLevelDescriptionBinding((LinearLayout) rootView, lvLevelReward,
          lvLevelStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
