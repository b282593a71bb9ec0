/*
 * Wraps the baselistview layout, a LinearLayout root holding one text view, and exposes that text
 * view as a field. inflate creates the layout and passes its root to bind, which returns a binding
 * only if the text view is present beneath the root.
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

public final class BaselistviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baselistviewTextview;

  private BaselistviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baselistviewTextview) {
    this.rootView = rootView;
    this.baselistviewTextview = baselistviewTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.baselistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselistviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.baselistview_textview;
      TextView baselistviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (baselistviewTextview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new BaselistviewBinding((LinearLayout) rootView, baselistviewTextview);
    }
    // This is reached only when baselistview_textview is missing, and the exception names that id
    // through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
