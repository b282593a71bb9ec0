/*
 * Binds the peisongitem layout, a LinearLayout root with a single required CheckBox, so the check
 * box can be reached as a field. Inflation leads into bind. bind throws a NullPointerException
 * naming peisong_button if that id is absent, and otherwise wraps the root and the check box.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class PeisongitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox peisongButton;

  private PeisongitemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox peisongButton) {
    this.rootView = rootView;
    this.peisongButton = peisongButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeisongitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then adds the view to it explicitly, so bind
   * still works on this layout's root. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static PeisongitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.peisongitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeisongitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById's result is assigned to a CheckBox. If the view under peisong_button has
      // another class, the assignment throws ClassCastException rather than the missing-view
      // error.
      id = R.id.peisong_button;
      CheckBox peisongButton = ViewBindings.findChildViewById(rootView, id);
      if (peisongButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the check box is found, so another root type
      // throws ClassCastException.
      return new PeisongitemBinding((LinearLayout) rootView, peisongButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
