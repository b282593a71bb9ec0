/*
 * Binds the activity_keep_alive_setting layout, giving non-null references to its LinearLayout
 * root and four LinearLayout children. Callers go through inflate, which builds and optionally
 * attaches the tree, or straight to bind. bind looks the four children up in declaration order and
 * returns an instance only if all are found.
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

public final class ActivityKeepAliveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHuawei;

  @NonNull
  public final LinearLayout llOppo;

  @NonNull
  public final LinearLayout llVivo;

  @NonNull
  public final LinearLayout llXiaomi;

  /**
   * Private so that an instance exists only after bind has found all four children.
   */
  private ActivityKeepAliveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHuawei, @NonNull LinearLayout llOppo, @NonNull LinearLayout llVivo,
      @NonNull LinearLayout llXiaomi) {
    this.rootView = rootView;
    this.llHuawei = llHuawei;
    this.llOppo = llOppo;
    this.llVivo = llVivo;
    this.llXiaomi = llXiaomi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepAliveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_* attributes go unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepAliveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that root is the layout's own top view and not the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_keep_alive_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepAliveSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first missing child; id keeps that child's ID for the message below, and
    // later lookups are not attempted.
    missingId: {
      id = R.id.ll_huawei;
      LinearLayout llHuawei = ViewBindings.findChildViewById(rootView, id);
      if (llHuawei == null) {
        break missingId;
      }

      id = R.id.ll_oppo;
      LinearLayout llOppo = ViewBindings.findChildViewById(rootView, id);
      if (llOppo == null) {
        break missingId;
      }

      id = R.id.ll_vivo;
      LinearLayout llVivo = ViewBindings.findChildViewById(rootView, id);
      if (llVivo == null) {
        break missingId;
      }

      id = R.id.ll_xiaomi;
      LinearLayout llXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (llXiaomi == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree given to bind has a root other than a
      // LinearLayout.
      return new ActivityKeepAliveSettingBinding((LinearLayout) rootView, llHuawei, llOppo, llVivo,
          llXiaomi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
