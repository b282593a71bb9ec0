/*
 * Binds the daishouitem layout, a LinearLayout root with three text views. inflate builds the
 * layout and routes it through bind. bind looks up the three views in order and either returns a
 * binding whose final fields are all non-null or throws, naming the first missing id.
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

public final class DaishouitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daishouMoney;

  @NonNull
  public final TextView daishouShanghu;

  @NonNull
  public final TextView daishouTuandui;

  private DaishouitemBinding(@NonNull LinearLayout rootView, @NonNull TextView daishouMoney,
      @NonNull TextView daishouShanghu, @NonNull TextView daishouTuandui) {
    this.rootView = rootView;
    this.daishouMoney = daishouMoney;
    this.daishouShanghu = daishouShanghu;
    this.daishouTuandui = daishouTuandui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaishouitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaishouitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.daishouitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaishouitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so that after an early exit from the block it still
      // identifies the view that was not found.
      id = R.id.daishou_money;
      TextView daishouMoney = ViewBindings.findChildViewById(rootView, id);
      if (daishouMoney == null) {
        break missingId;
      }

      id = R.id.daishou_shanghu;
      TextView daishouShanghu = ViewBindings.findChildViewById(rootView, id);
      if (daishouShanghu == null) {
        break missingId;
      }

      id = R.id.daishou_tuandui;
      TextView daishouTuandui = ViewBindings.findChildViewById(rootView, id);
      if (daishouTuandui == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DaishouitemBinding((LinearLayout) rootView, daishouMoney, daishouShanghu,
          daishouTuandui);
    }
    // Example: with daishou_money and daishou_shanghu present but daishou_tuandui absent, id holds
    // R.id.daishou_tuandui and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
