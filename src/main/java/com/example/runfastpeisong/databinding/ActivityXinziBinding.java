/*
 * Builds typed references to the three required children of the activity_xinzi layout. inflate
 * creates the tree and bind finds each child by id. bind throws a NullPointerException naming the
 * first absent child, and otherwise builds a binding whose fields are final.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.DragListView;

public final class ActivityXinziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton xinziBackButton;

  @NonNull
  public final DragListView xinziListview;

  @NonNull
  public final TextView xinziTextView;

  private ActivityXinziBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton xinziBackButton, @NonNull DragListView xinziListview,
      @NonNull TextView xinziTextView) {
    this.rootView = rootView;
    this.xinziBackButton = xinziBackButton;
    this.xinziListview = xinziListview;
    this.xinziTextView = xinziTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXinziBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_xinzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinziBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.xinzi_back_button;
      ImageButton xinziBackButton = ViewBindings.findChildViewById(rootView, id);
      if (xinziBackButton == null) {
        break missingId;
      }

      id = R.id.xinzi_listview;
      // The lookup's type comes from this variable, so a view with id xinzi_listview that is not a
      // DragListView throws ClassCastException.
      DragListView xinziListview = ViewBindings.findChildViewById(rootView, id);
      if (xinziListview == null) {
        break missingId;
      }

      id = R.id.xinzi_textView;
      TextView xinziTextView = ViewBindings.findChildViewById(rootView, id);
      if (xinziTextView == null) {
        break missingId;
      }

      return new ActivityXinziBinding((LinearLayout) rootView, xinziBackButton, xinziListview,
          xinziTextView);
    }
    // For example, if xinzi_back_button is present but xinzi_listview is not, the message names
    // xinzi_listview and xinzi_textView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
