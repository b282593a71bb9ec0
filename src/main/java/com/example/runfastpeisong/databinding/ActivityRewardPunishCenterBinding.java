/*
 * Holds typed, fixed references to the twenty views of the activity_reward_punish_center layout,
 * whose root is a RelativeLayout. Either inflate overload builds the tree from that layout and
 * passes it to bind. bind looks up each child by id in field-name order and builds the instance
 * through the private constructor only when all are present. A missing view ends bind with a
 * NullPointerException naming that view, so no binding holds a null field. getRoot returns the
 * root for the caller to display or attach.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityRewardPunishCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llAppealDone;

  @NonNull
  public final LinearLayout llAppealNoHandle;

  @NonNull
  public final LinearLayout llAppealRefused;

  @NonNull
  public final LinearLayout llPunish;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final TextView tvMyAppeal;

  @NonNull
  public final TextView tvPunish;

  @NonNull
  public final TextView tvPunishMonth;

  @NonNull
  public final TextView tvPunishToday;

  @NonNull
  public final TextView tvPunishWeek;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardMonth;

  @NonNull
  public final TextView tvRewardToday;

  @NonNull
  public final TextView tvRewardWeek;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup; the same holds
   * for viewRefuseNotice.
   */
  @NonNull
  public final View viewDoneNotice;

  @NonNull
  public final View viewRefuseNotice;

  /**
   * Private, so bind is the sole entry point. Fields are assigned from positional arguments, many
   * of them TextView, so two swapped TextView arguments would still compile.
   */
  private ActivityRewardPunishCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llAppealDone,
      @NonNull LinearLayout llAppealNoHandle, @NonNull LinearLayout llAppealRefused,
      @NonNull LinearLayout llPunish, @NonNull LinearLayout llReward,
      @NonNull LinearLayout llStatistics, @NonNull TextView tvMyAppeal, @NonNull TextView tvPunish,
      @NonNull TextView tvPunishMonth, @NonNull TextView tvPunishToday,
      @NonNull TextView tvPunishWeek, @NonNull TextView tvReward,
      @NonNull TextView tvRewardMonth, @NonNull TextView tvRewardToday,
      @NonNull TextView tvRewardWeek, @NonNull TextView tvRule, @NonNull TextView tvTitle,
      @NonNull View viewDoneNotice, @NonNull View viewRefuseNotice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llAppealDone = llAppealDone;
    this.llAppealNoHandle = llAppealNoHandle;
    this.llAppealRefused = llAppealRefused;
    this.llPunish = llPunish;
    this.llReward = llReward;
    this.llStatistics = llStatistics;
    this.tvMyAppeal = tvMyAppeal;
    this.tvPunish = tvPunish;
    this.tvPunishMonth = tvPunishMonth;
    this.tvPunishToday = tvPunishToday;
    this.tvPunishWeek = tvPunishWeek;
    this.tvReward = tvReward;
    this.tvRewardMonth = tvRewardMonth;
    this.tvRewardToday = tvRewardToday;
    this.tvRewardWeek = tvRewardWeek;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewDoneNotice = viewDoneNotice;
    this.viewRefuseNotice = viewRefuseNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPunishCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPunishCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_reward_punish_center, parent, false);
    // The root is appended as the parent's last child, using layout parameters generated from that
    // parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming the missing view. Across twenty lookups
    // in a row, only the first missing one in this order is reported, even if later ones are
    // absent too.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView, not rootView itself, so the id must
      // belong to a descendant.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_appeal_done;
      LinearLayout llAppealDone = ViewBindings.findChildViewById(rootView, id);
      if (llAppealDone == null) {
        break missingId;
      }

      id = R.id.ll_appeal_no_handle;
      LinearLayout llAppealNoHandle = ViewBindings.findChildViewById(rootView, id);
      if (llAppealNoHandle == null) {
        break missingId;
      }

      id = R.id.ll_appeal_refused;
      LinearLayout llAppealRefused = ViewBindings.findChildViewById(rootView, id);
      if (llAppealRefused == null) {
        break missingId;
      }

      id = R.id.ll_punish;
      LinearLayout llPunish = ViewBindings.findChildViewById(rootView, id);
      if (llPunish == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.tv_my_appeal;
      TextView tvMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_punish;
      TextView tvPunish = ViewBindings.findChildViewById(rootView, id);
      if (tvPunish == null) {
        break missingId;
      }

      id = R.id.tv_punish_month;
      TextView tvPunishMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishMonth == null) {
        break missingId;
      }

      id = R.id.tv_punish_today;
      TextView tvPunishToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishToday == null) {
        break missingId;
      }

      id = R.id.tv_punish_week;
      TextView tvPunishWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishWeek == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_month;
      TextView tvRewardMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMonth == null) {
        break missingId;
      }

      id = R.id.tv_reward_today;
      TextView tvRewardToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardToday == null) {
        break missingId;
      }

      id = R.id.tv_reward_week;
      TextView tvRewardWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardWeek == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two notice views are looked up last, after all containers and labels, so a layout
      // missing both reports view_done_notice.
      id = R.id.view_done_notice;
      View viewDoneNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneNotice == null) {
        break missingId;
      }

      id = R.id.view_refuse_notice;
      View viewRefuseNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewRefuseNotice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityRewardPunishCenterBinding((RelativeLayout) rootView, btnBack, llAppealDone,
          llAppealNoHandle, llAppealRefused, llPunish, llReward, llStatistics, tvMyAppeal, tvPunish,
          tvPunishMonth, tvPunishToday, tvPunishWeek, tvReward, tvRewardMonth, tvRewardToday,
          tvRewardWeek, tvRule, tvTitle, viewDoneNotice, viewRefuseNotice);
    }
    // getResourceName expands the numeric id to its full name, so a missing tv_rule produces a
    // message ending in id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a binding with all twenty views or an exception,
    // never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
