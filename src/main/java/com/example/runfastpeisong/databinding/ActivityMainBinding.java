/*
 * Binds the main screen layout, a RelativeLayout root, to eleven final view fields, including two
 * custom view types. bind first treats the root itself as drawerLayout, then looks up ten
 * descendants by id in a fixed order. It builds the instance only if all of them are present.
 * inflate loads the layout and defers to bind, so both entry points share the same checks and the
 * same failure for the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.normalMode.activities.main.MainBottomView;
import com.evsatro.normalMode.activities.main.MainTopView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvCancelPath;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final LinearLayout tvPathLayout;

  @NonNull
  public final TextView tvStateConnect;

  @NonNull
  public final TextView tvStateNumber;

  @NonNull
  public final MainBottomView viewMainBottom;

  @NonNull
  public final MainTopView viewMainTop;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerLayout, @NonNull ImageView ivChat,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llState,
      @NonNull TextView tvCancelPath, @NonNull TextView tvPath,
      @NonNull LinearLayout tvPathLayout, @NonNull TextView tvStateConnect,
      @NonNull TextView tvStateNumber, @NonNull MainBottomView viewMainBottom,
      @NonNull MainTopView viewMainTop) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivChat = ivChat;
    this.llBottom = llBottom;
    this.llState = llState;
    this.tvCancelPath = tvCancelPath;
    this.tvPath = tvPath;
    this.tvPathLayout = tvPathLayout;
    this.tvStateConnect = tvStateConnect;
    this.tvStateNumber = tvStateNumber;
    this.viewMainBottom = viewMainBottom;
    this.viewMainTop = viewMainTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the value passed to
    // bind is the inflated root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself serves as the drawer layout.
    RelativeLayout drawerLayout = (RelativeLayout) rootView;

    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Because the cast above runs first, a root of the wrong type fails with ClassCastException
    // before any child is searched, and never reaches the NullPointerException below.
    missingId: {
      // Lookups search only beneath the root, so the root could not be found this way; it is taken
      // by the cast above instead.
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tvCancelPath;
      TextView tvCancelPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPath == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvPathLayout;
      LinearLayout tvPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPathLayout == null) {
        break missingId;
      }

      id = R.id.tvStateConnect;
      TextView tvStateConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvStateConnect == null) {
        break missingId;
      }

      id = R.id.tvStateNumber;
      TextView tvStateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNumber == null) {
        break missingId;
      }

      id = R.id.view_main_bottom;
      // The two custom views are typed by assignment from the generic lookup; a plain view under
      // these ids throws ClassCastException instead of breaking out.
      MainBottomView viewMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMainBottom == null) {
        break missingId;
      }

      id = R.id.view_main_top;
      MainTopView viewMainTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMainTop == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as drawerLayout, both cast to
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, drawerLayout, ivChat, llBottom,
          llState, tvCancelPath, tvPath, tvPathLayout, tvStateConnect, tvStateNumber,
          viewMainBottom, viewMainTop);
    }
    // Example: if only view_main_top is absent, nine lookups succeed, id ends as
    // R.id.view_main_top, and that name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
