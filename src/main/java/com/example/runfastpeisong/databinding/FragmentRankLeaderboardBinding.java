/*
 * Inflates or wraps the fragment_rank_leaderboard layout and exposes typed references to thirteen
 * child views plus the LinearLayout root. These are three circular images, a RecyclerView and nine
 * TextViews grouped as name, unit and value for positions 1 to 3. Both inflate overloads route
 * into bind, which resolves the ids one by one and either builds the instance from all of them or
 * throws for the first that is absent. Instances do not change after the private constructor runs.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankLeaderboardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout; kept private so the root is reached only through
   * that accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivTop1;

  @NonNull
  public final CircleImageView ivTop2;

  @NonNull
  public final CircleImageView ivTop3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTop1Name;

  @NonNull
  public final TextView tvTop1Unit;

  @NonNull
  public final TextView tvTop1Value;

  @NonNull
  public final TextView tvTop2Name;

  @NonNull
  public final TextView tvTop2Unit;

  @NonNull
  public final TextView tvTop2Value;

  @NonNull
  public final TextView tvTop3Name;

  @NonNull
  public final TextView tvTop3Unit;

  @NonNull
  public final TextView tvTop3Value;

  /**
   * Takes views already checked non-null by bind; the parameter order must match the call at the
   * end of bind, since many neighbouring parameters share the TextView type and a swap would still
   * compile.
   */
  private FragmentRankLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTop1, @NonNull CircleImageView ivTop2,
      @NonNull CircleImageView ivTop3, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTop1Name, @NonNull TextView tvTop1Unit, @NonNull TextView tvTop1Value,
      @NonNull TextView tvTop2Name, @NonNull TextView tvTop2Unit, @NonNull TextView tvTop2Value,
      @NonNull TextView tvTop3Name, @NonNull TextView tvTop3Unit, @NonNull TextView tvTop3Value) {
    this.rootView = rootView;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.recyclerView = recyclerView;
    this.tvTop1Name = tvTop1Name;
    this.tvTop1Unit = tvTop1Unit;
    this.tvTop1Value = tvTop1Value;
    this.tvTop2Name = tvTop2Name;
    this.tvTop2Unit = tvTop2Unit;
    this.tvTop2Value = tvTop2Value;
    this.tvTop3Name = tvTop3Name;
    this.tvTop3Unit = tvTop3Unit;
    this.tvTop3Value = tvTop3Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; attaching is done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order of the fields, so when several views are missing, this order
    // decides which id gets reported.
    missingId: {
      id = R.id.iv_top1;
      CircleImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      CircleImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      CircleImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top1_name;
      TextView tvTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Name == null) {
        break missingId;
      }

      id = R.id.tv_top1_unit;
      TextView tvTop1Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Unit == null) {
        break missingId;
      }

      id = R.id.tv_top1_value;
      TextView tvTop1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Value == null) {
        break missingId;
      }

      id = R.id.tv_top2_name;
      TextView tvTop2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Name == null) {
        break missingId;
      }

      id = R.id.tv_top2_unit;
      TextView tvTop2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Unit == null) {
        break missingId;
      }

      id = R.id.tv_top2_value;
      TextView tvTop2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Value == null) {
        break missingId;
      }

      id = R.id.tv_top3_name;
      TextView tvTop3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Name == null) {
        break missingId;
      }

      id = R.id.tv_top3_unit;
      TextView tvTop3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Unit == null) {
        break missingId;
      }

      id = R.id.tv_top3_value;
      TextView tvTop3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Value == null) {
        break missingId;
      }

      // All thirteen views were found; the cast assumes the root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentRankLeaderboardBinding((LinearLayout) rootView, ivTop1, ivTop2, ivTop3,
          recyclerView, tvTop1Name, tvTop1Unit, tvTop1Value, tvTop2Name, tvTop2Unit, tvTop2Value,
          tvTop3Name, tvTop3Unit, tvTop3Value);
    }
    // For example, with iv_top1 and iv_top2 present but iv_top3 absent, id is R.id.iv_top3 and the
    // NullPointerException message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
