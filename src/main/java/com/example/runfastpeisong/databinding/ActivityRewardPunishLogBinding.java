/*
 * Binds the seven child views of the activity_reward_punish_log layout to typed fields. The
 * inflate overloads build the tree and pass it to bind, which checks each id in field order. The
 * binding is constructed only when every id is found; otherwise a NullPointerException names the
 * first missing id.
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

public final class ActivityRewardPunishLogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, so it must be a LinearLayout for the cast
   * in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, it is set once by the private constructor and is never null on
   * an instance that bind returned.
   */
  @NonNull
  public final LinearLayout llNoLog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSevenDays;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvToday;

  private ActivityRewardPunishLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoLog, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvFilter, @NonNull TextView tvSevenDays,
      @NonNull TextView tvThirtyDays, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.llNoLog = llNoLog;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
    this.tvSevenDays = tvSevenDays;
    this.tvThirtyDays = tvThirtyDays;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPunishLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPunishLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent. A
    // given parent still supplies layout parameters. Attaching happens through addView only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reward_punish_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Example: if tv_filter is absent, ll_no_log, recycler_view and tv_date are found. The fourth
    // lookup breaks out with id set to R.id.tv_filter, and the remaining three ids are never
    // looked up.
    missingId: {
      id = R.id.ll_no_log;
      LinearLayout llNoLog = ViewBindings.findChildViewById(rootView, id);
      if (llNoLog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_seven_days;
      TextView tvSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDays == null) {
        break missingId;
      }

      id = R.id.tv_thirty_days;
      TextView tvThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new ActivityRewardPunishLogBinding((LinearLayout) rootView, llNoLog, recyclerView,
          tvDate, tvFilter, tvSevenDays, tvThirtyDays, tvToday);
    }
    // Converts the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
