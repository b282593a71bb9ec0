/*
 * Binds the calendapopwindow layout: a LinearLayout root holding two check boxes, a text view and
 * two plain views. inflate builds the layout and passes it to bind. bind looks up the five
 * children in a fixed order and returns a binding only when all of them are present; otherwise it
 * throws with the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class CalendapopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox calendapopwindowEndtime;

  @NonNull
  public final TextView calendapopwindowSearch;

  @NonNull
  public final CheckBox calendapopwindowStarttime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private CalendapopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox calendapopwindowEndtime, @NonNull TextView calendapopwindowSearch,
      @NonNull CheckBox calendapopwindowStarttime, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.calendapopwindowEndtime = calendapopwindowEndtime;
    this.calendapopwindowSearch = calendapopwindowSearch;
    this.calendapopwindowStarttime = calendapopwindowStarttime;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendapopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendapopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added by hand below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.calendapopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendapopwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order, which matches the field order, decides which id is reported when more
      // than one view is missing.
      id = R.id.calendapopwindow_endtime;
      CheckBox calendapopwindowEndtime = ViewBindings.findChildViewById(rootView, id);
      if (calendapopwindowEndtime == null) {
        break missingId;
      }

      id = R.id.calendapopwindow_search;
      TextView calendapopwindowSearch = ViewBindings.findChildViewById(rootView, id);
      if (calendapopwindowSearch == null) {
        break missingId;
      }

      id = R.id.calendapopwindow_starttime;
      CheckBox calendapopwindowStarttime = ViewBindings.findChildViewById(rootView, id);
      if (calendapopwindowStarttime == null) {
        break missingId;
      }

      // viewBottom and viewTop are typed as plain View, so callers get only View methods on them
      // without a cast.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All five children were found by this point. The root cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new CalendapopwindowBinding((LinearLayout) rootView, calendapopwindowEndtime,
          calendapopwindowSearch, calendapopwindowStarttime, viewBottom, viewTop);
    }
    // Example: if both check boxes are missing, calendapopwindow_endtime is tried first, so only
    // that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
