/*
 * Binds the activity_campus_main layout: two image buttons, a FrameLayout content area and two top
 * text views under a LinearLayout root. The root is also exposed a second time as drawerLayout.
 * The inflate overloads create the view tree and delegate to bind. bind either returns a binding
 * with every field set or throws a NullPointerException that names the first required child it
 * could not find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityCampusMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCenter;

  @NonNull
  public final ImageButton btnCollect;

  /**
   * The same object as the root, not a child, so drawerLayout and getRoot always return the same
   * view.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  private ActivityCampusMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCenter, @NonNull ImageButton btnCollect,
      @NonNull LinearLayout drawerLayout, @NonNull FrameLayout flContent,
      @NonNull TextView tvTop1, @NonNull TextView tvTop2) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnCollect = btnCollect;
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampusMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the branch below adds it, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_campus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampusMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing view. For
    // example, if btn_center is found but btn_collect is absent, the message names btn_collect,
    // and fl_content, tv_top1 and tv_top2 are not searched.
    missingId: {
      id = R.id.btn_center;
      ImageButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so this step cannot fail with a null
      // and does not update id. It fails with a ClassCastException instead if the root is not a
      // LinearLayout.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      TextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as drawerLayout, so both fields
      // hold the same view.
      return new ActivityCampusMainBinding((LinearLayout) rootView, btnCenter, btnCollect,
          drawerLayout, flContent, tvTop1, tvTop2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
