/*
 * Binds the fourteen LinearLayout children of the activity_reward_punish_rule layout to typed
 * fields. Their names come in pairs: each base name has an Item counterpart. Inflation runs
 * through the two inflate overloads into bind, which looks up every id in declaration order. The
 * binding is constructed only if all ids are present; the first missing one ends the lookup with a
 * NullPointerException that names it.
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

public final class ActivityRewardPunishRuleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so a layout
   * with a different top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fourteen public fields share the type LinearLayout, so only the name tells them apart.
   * Each is assigned once by the constructor and is non-null on any instance bind returns.
   */
  @NonNull
  public final LinearLayout llBadComment;

  @NonNull
  public final LinearLayout llBadCommentItem;

  @NonNull
  public final LinearLayout llCompleteOrderCount;

  @NonNull
  public final LinearLayout llCompleteOrderCountItem;

  @NonNull
  public final LinearLayout llCompleteOrderTime;

  @NonNull
  public final LinearLayout llCompleteOrderTimeItem;

  @NonNull
  public final LinearLayout llGoodComment;

  @NonNull
  public final LinearLayout llGoodCommentItem;

  @NonNull
  public final LinearLayout llPunishmentGet;

  @NonNull
  public final LinearLayout llPunishmentGetItem;

  @NonNull
  public final LinearLayout llPunishmentOver;

  @NonNull
  public final LinearLayout llPunishmentOverItem;

  @NonNull
  public final LinearLayout llTransorderPunish;

  @NonNull
  public final LinearLayout llTransorderPunishItem;

  /**
   * Every parameter has the same type, so the compiler cannot catch a reordered argument. The call
   * in bind must list the views in exactly this order, or fields silently point at the wrong
   * views.
   */
  private ActivityRewardPunishRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBadComment, @NonNull LinearLayout llBadCommentItem,
      @NonNull LinearLayout llCompleteOrderCount,
      @NonNull LinearLayout llCompleteOrderCountItem,
      @NonNull LinearLayout llCompleteOrderTime,
      @NonNull LinearLayout llCompleteOrderTimeItem, @NonNull LinearLayout llGoodComment,
      @NonNull LinearLayout llGoodCommentItem, @NonNull LinearLayout llPunishmentGet,
      @NonNull LinearLayout llPunishmentGetItem, @NonNull LinearLayout llPunishmentOver,
      @NonNull LinearLayout llPunishmentOverItem,
      @NonNull LinearLayout llTransorderPunish,
      @NonNull LinearLayout llTransorderPunishItem) {
    this.rootView = rootView;
    this.llBadComment = llBadComment;
    this.llBadCommentItem = llBadCommentItem;
    this.llCompleteOrderCount = llCompleteOrderCount;
    this.llCompleteOrderCountItem = llCompleteOrderCountItem;
    this.llCompleteOrderTime = llCompleteOrderTime;
    this.llCompleteOrderTimeItem = llCompleteOrderTimeItem;
    this.llGoodComment = llGoodComment;
    this.llGoodCommentItem = llGoodCommentItem;
    this.llPunishmentGet = llPunishmentGet;
    this.llPunishmentGetItem = llPunishmentGetItem;
    this.llPunishmentOver = llPunishmentOver;
    this.llPunishmentOverItem = llPunishmentOverItem;
    this.llTransorderPunish = llTransorderPunish;
    this.llTransorderPunishItem = llTransorderPunishItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPunishRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPunishRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's root instead
    // of the parent and bind inspects the right tree. addView does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward_punish_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // Each base id is checked before its Item id. Example: if ll_good_comment and
      // ll_good_comment_item are both missing, six lookups succeed and the seventh,
      // ll_good_comment, is the one reported.
      id = R.id.ll_bad_comment;
      LinearLayout llBadComment = ViewBindings.findChildViewById(rootView, id);
      if (llBadComment == null) {
        break missingId;
      }

      id = R.id.ll_bad_comment_item;
      LinearLayout llBadCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (llBadCommentItem == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_count;
      LinearLayout llCompleteOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderCount == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_count_item;
      LinearLayout llCompleteOrderCountItem = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderCountItem == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_time;
      LinearLayout llCompleteOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_time_item;
      LinearLayout llCompleteOrderTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderTimeItem == null) {
        break missingId;
      }

      id = R.id.ll_good_comment;
      LinearLayout llGoodComment = ViewBindings.findChildViewById(rootView, id);
      if (llGoodComment == null) {
        break missingId;
      }

      id = R.id.ll_good_comment_item;
      LinearLayout llGoodCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (llGoodCommentItem == null) {
        break missingId;
      }

      id = R.id.ll_punishment_get;
      LinearLayout llPunishmentGet = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentGet == null) {
        break missingId;
      }

      id = R.id.ll_punishment_get_item;
      LinearLayout llPunishmentGetItem = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentGetItem == null) {
        break missingId;
      }

      id = R.id.ll_punishment_over;
      LinearLayout llPunishmentOver = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentOver == null) {
        break missingId;
      }

      id = R.id.ll_punishment_over_item;
      LinearLayout llPunishmentOverItem = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentOverItem == null) {
        break missingId;
      }

      id = R.id.ll_transorder_punish;
      LinearLayout llTransorderPunish = ViewBindings.findChildViewById(rootView, id);
      if (llTransorderPunish == null) {
        break missingId;
      }

      id = R.id.ll_transorder_punish_item;
      LinearLayout llTransorderPunishItem = ViewBindings.findChildViewById(rootView, id);
      if (llTransorderPunishItem == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one.
      return new ActivityRewardPunishRuleBinding((LinearLayout) rootView, llBadComment,
          llBadCommentItem, llCompleteOrderCount, llCompleteOrderCountItem, llCompleteOrderTime,
          llCompleteOrderTimeItem, llGoodComment, llGoodCommentItem, llPunishmentGet,
          llPunishmentGetItem, llPunishmentOver, llPunishmentOverItem, llTransorderPunish,
          llTransorderPunishItem);
    }
    // getResourceName maps the id back to its package-qualified name, so the message identifies
    // the element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
