/*
 * Builds a holder for the item_level_record layout: a LinearLayout root with one ImageView, five
 * TextViews and one plain View. inflate creates the tree detached, attaches it only on request,
 * and passes the root to bind. bind checks seven ids in order and returns the holder only if all
 * of them resolve. The fields are final, so a holder always points at the views of the one tree it
 * was bound to.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

// 等级记录列表项布局
public final class ItemLevelRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelNum;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvOntimeScale;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private ItemLevelRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelNum,
      @NonNull TextView tvCommentScore, @NonNull TextView tvLevelName,
      @NonNull TextView tvOntimeScale, @NonNull TextView tvOrderCount, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLevelNum = ivLevelNum;
    this.tvCommentScore = tvCommentScore;
    this.tvLevelName = tvLevelName;
    this.tvOntimeScale = tvOntimeScale;
    this.tvOrderCount = tvOrderCount;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, for a root that is added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root. When attachToParent
    // is true, the parent gets the root through addView and must not be null.
    View root = inflater.inflate(R.layout.item_level_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_level_num;
      ImageView ivLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_ontime_scale;
      TextView tvOntimeScale = ViewBindings.findChildViewById(rootView, id);
      if (tvOntimeScale == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is checked as a plain View, so any widget type carrying view_line passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemLevelRecordBinding((LinearLayout) rootView, ivLevelNum, tvCommentScore,
          tvLevelName, tvOntimeScale, tvOrderCount, tvTime, viewLine);
    }
    // id still holds the value assigned just before the failing lookup, so getResourceName names
    // exactly that child. For example, the message names ...:id/tv_time when only tv_time is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
