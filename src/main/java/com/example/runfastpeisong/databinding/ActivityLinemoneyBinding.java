/*
 * Binds the activity_linemoney layout, a LinearLayout root holding a single DragListView, to a
 * final field. inflate inflates the layout, optionally attaches it, and calls bind. bind finds
 * linemoney_listview or throws with its resource name.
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
import com.evsatro.views.DragListView;

public final class ActivityLinemoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragListView linemoneyListview;

  private ActivityLinemoneyBinding(@NonNull LinearLayout rootView,
      @NonNull DragListView linemoneyListview) {
    // The private constructor keeps the root and the list view that bind found.
    this.rootView = rootView;
    this.linemoneyListview = linemoneyListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinemoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinemoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_linemoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinemoneyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.linemoney_listview;
      DragListView linemoneyListview = ViewBindings.findChildViewById(rootView, id);
      if (linemoneyListview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root is of another
      // class.
      return new ActivityLinemoneyBinding((LinearLayout) rootView, linemoneyListview);
    }
    // With a single lookup, the id reported here is always linemoney_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
