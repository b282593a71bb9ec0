/*
 * Binds the activity_level_center layout to typed final fields, so callers reach each view
 * directly instead of looking it up by id. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. Callers can also call bind directly on a root
 * that was inflated elsewhere. bind looks up thirty-five child views by id in a fixed order. It
 * either builds the binding through the private constructor or throws on the first id it cannot
 * find. Apart from these view references, an instance holds no state.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the one root it was built from. Inflating again yields a new binding rather than updating this
 * one.
 */
public final class ActivityLevelCenterBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to RelativeLayout. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnTips;

  /**
   * CircleImageView comes from the hdodenhof library. findChildViewById returns a generic type, so
   * if the layout declares another class under iv_avatar, the assignment in bind fails with a
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPassOnTime;

  @NonNull
  public final ImageView ivPassOrderCount;

  @NonNull
  public final ImageView ivPassScore;

  @NonNull
  public final LinearLayout llCurrentLevel;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLeaderboard;

  @NonNull
  public final LinearLayout llPinOnTime;

  @NonNull
  public final LinearLayout llPinOrderCount;

  @NonNull
  public final LinearLayout llPinScore;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * All three bars, like every other field, must be present in the layout. bind treats none of
   * them as optional.
   */
  @NonNull
  public final ProgressBar progressOnTime;

  @NonNull
  public final ProgressBar progressOrderNum;

  @NonNull
  public final ProgressBar progressScore;

  /**
   * Declared as plain View, so any view class under top_view satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvExtraTime;

  @NonNull
  public final TextView tvHighestLevel;

  @NonNull
  public final TextView tvLevelGrading;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelUp;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvOnTimeTarget;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountTarget;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewProgressOnTimePoint;

  @NonNull
  public final View viewProgressOrderCountPoint;

  @NonNull
  public final View viewProgressScorePoint;

  /**
   * The constructor is private, so instances come only from bind. It checks nothing itself and
   * relies on bind to have found every view.
   */
  private ActivityLevelCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnTips, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull ImageView ivPassOnTime,
      @NonNull ImageView ivPassOrderCount, @NonNull ImageView ivPassScore,
      @NonNull LinearLayout llCurrentLevel, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLeaderboard, @NonNull LinearLayout llPinOnTime,
      @NonNull LinearLayout llPinOrderCount, @NonNull LinearLayout llPinScore,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRecord,
      @NonNull ProgressBar progressOnTime, @NonNull ProgressBar progressOrderNum,
      @NonNull ProgressBar progressScore, @NonNull View topView, @NonNull TextView tvExtraTime,
      @NonNull TextView tvHighestLevel, @NonNull TextView tvLevelGrading,
      @NonNull TextView tvLevelName, @NonNull TextView tvLevelUp, @NonNull TextView tvOnTime,
      @NonNull TextView tvOnTimeTarget, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderCountTarget, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTarget, @NonNull TextView tvTitle, @NonNull View viewBottom,
      @NonNull View viewProgressOnTimePoint, @NonNull View viewProgressOrderCountPoint,
      @NonNull View viewProgressScorePoint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTips = btnTips;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivPassOnTime = ivPassOnTime;
    this.ivPassOrderCount = ivPassOrderCount;
    this.ivPassScore = ivPassScore;
    this.llCurrentLevel = llCurrentLevel;
    this.llInfo = llInfo;
    this.llLeaderboard = llLeaderboard;
    this.llPinOnTime = llPinOnTime;
    this.llPinOrderCount = llPinOrderCount;
    this.llPinScore = llPinScore;
    this.llProgress = llProgress;
    this.llRecord = llRecord;
    this.progressOnTime = progressOnTime;
    this.progressOrderNum = progressOrderNum;
    this.progressScore = progressScore;
    this.topView = topView;
    this.tvExtraTime = tvExtraTime;
    this.tvHighestLevel = tvHighestLevel;
    this.tvLevelGrading = tvLevelGrading;
    this.tvLevelName = tvLevelName;
    this.tvLevelUp = tvLevelUp;
    this.tvOnTime = tvOnTime;
    this.tvOnTimeTarget = tvOnTimeTarget;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountTarget = tvOrderCountTarget;
    this.tvScore = tvScore;
    this.tvScoreTarget = tvScoreTarget;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewProgressOnTimePoint = viewProgressOnTimePoint;
    this.viewProgressOrderCountPoint = viewProgressOrderCountPoint;
    this.viewProgressScorePoint = viewProgressScorePoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind was given, whether that view came from an inflate call here
    // or from the caller.
    return rootView;
  }

  @NonNull
  public static ActivityLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. The parent only supplies layout parameters,
    // and attaching is done separately below, so the returned root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.activity_level_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // The labeled block is left only by a break when a lookup fails, or by the return once every
    // view is found. Code after the block therefore runs only on failure.
    missingId: {
      // The id is stored before each lookup so that a break leaves it holding the id that failed.
      // For example, if btn_back is found but btn_tips is not, id still equals R.id.btn_tips after
      // the break.
      id = R.id.btn_back;
      // Returns null when no view with this id exists under rootView. That null is what triggers
      // the break.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ImageButton btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_pass_on_time;
      ImageView ivPassOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPassOnTime == null) {
        break missingId;
      }

      id = R.id.iv_pass_order_count;
      ImageView ivPassOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPassOrderCount == null) {
        break missingId;
      }

      id = R.id.iv_pass_score;
      ImageView ivPassScore = ViewBindings.findChildViewById(rootView, id);
      if (ivPassScore == null) {
        break missingId;
      }

      id = R.id.ll_current_level;
      LinearLayout llCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_leaderboard;
      LinearLayout llLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboard == null) {
        break missingId;
      }

      id = R.id.ll_pin_on_time;
      LinearLayout llPinOnTime = ViewBindings.findChildViewById(rootView, id);
      if (llPinOnTime == null) {
        break missingId;
      }

      id = R.id.ll_pin_order_count;
      LinearLayout llPinOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (llPinOrderCount == null) {
        break missingId;
      }

      id = R.id.ll_pin_score;
      LinearLayout llPinScore = ViewBindings.findChildViewById(rootView, id);
      if (llPinScore == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.progress_on_time;
      ProgressBar progressOnTime = ViewBindings.findChildViewById(rootView, id);
      if (progressOnTime == null) {
        break missingId;
      }

      id = R.id.progress_order_num;
      ProgressBar progressOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (progressOrderNum == null) {
        break missingId;
      }

      id = R.id.progress_score;
      ProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_extra_time;
      TextView tvExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTime == null) {
        break missingId;
      }

      id = R.id.tv_highest_level;
      TextView tvHighestLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_grading;
      TextView tvLevelGrading = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGrading == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_up;
      TextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUp == null) {
        break missingId;
      }

      id = R.id.tv_on_time;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tv_on_time_target;
      TextView tvOnTimeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeTarget == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_target;
      TextView tvOrderCountTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountTarget == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_target;
      TextView tvScoreTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_progress_on_time_point;
      View viewProgressOnTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressOnTimePoint == null) {
        break missingId;
      }

      id = R.id.view_progress_order_count_point;
      View viewProgressOrderCountPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressOrderCountPoint == null) {
        break missingId;
      }

      id = R.id.view_progress_score_point;
      View viewProgressScorePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressScorePoint == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The cast throws a ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityLevelCenterBinding((RelativeLayout) rootView, btnBack, btnTips, ivAvatar,
          ivLevel, ivPassOnTime, ivPassOrderCount, ivPassScore, llCurrentLevel, llInfo,
          llLeaderboard, llPinOnTime, llPinOrderCount, llPinScore, llProgress, llRecord,
          progressOnTime, progressOrderNum, progressScore, topView, tvExtraTime, tvHighestLevel,
          tvLevelGrading, tvLevelName, tvLevelUp, tvOnTime, tvOnTimeTarget, tvOrderCount,
          tvOrderCountTarget, tvScore, tvScoreTarget, tvTitle, viewBottom, viewProgressOnTimePoint,
          viewProgressOrderCountPoint, viewProgressScorePoint);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If several views are missing, fixing
    // one may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
