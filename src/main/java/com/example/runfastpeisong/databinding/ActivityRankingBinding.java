/*
 * Binds the activity_ranking layout: a CoordinatorLayout root whose 22 children are reached by id.
 * They include an app bar with collapsing toolbar and toolbar, a back button, a RecyclerView, the
 * viewer's own photo, rank image and text fields, six type TextViews, previous/now labels and a
 * WaterMarkView. Both inflate overloads end in bind. bind searches for every child in a fixed
 * order and returns the holder only when all are present. A missing child makes bind throw a
 * NullPointerException carrying the resource name of the first absent id. The holder's getRoot
 * returns the CoordinatorLayout given to bind.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.aurelion.x.ui.view.watermark.WaterMarkView;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as the third-party CircleImageView, so the view under iv_own_photo must be that class or
   * a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivOwnPhoto;

  @NonNull
  public final ImageView ivOwnRank;

  @NonNull
  public final LinearLayoutCompat llChange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so any view class under top_view is accepted; callers needing a
   * specific subtype must cast it themselves.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOwnName;

  @NonNull
  public final TextView tvOwnRank;

  @NonNull
  public final TextView tvOwnValue;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType6;

  /**
   * The resource id is the camel-case waterMarkView, unlike the snake_case ids of the other
   * children, and renaming it in the layout requires renaming it here.
   */
  @NonNull
  public final WaterMarkView waterMarkView;

  private ActivityRankingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton btnBack, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleImageView ivOwnPhoto, @NonNull ImageView ivOwnRank,
      @NonNull LinearLayoutCompat llChange, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull View topView, @NonNull TextView tvNow,
      @NonNull TextView tvOwnName, @NonNull TextView tvOwnRank, @NonNull TextView tvOwnValue,
      @NonNull TextView tvPre, @NonNull TextView tvTitle, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3, @NonNull TextView tvType4,
      @NonNull TextView tvType5, @NonNull TextView tvType6, @NonNull WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.collapsingToolbar = collapsingToolbar;
    this.ivOwnPhoto = ivOwnPhoto;
    this.ivOwnRank = ivOwnRank;
    this.llChange = llChange;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvNow = tvNow;
    this.tvOwnName = tvOwnName;
    this.tvOwnRank = tvOwnRank;
    this.tvOwnValue = tvOwnValue;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; attaching is done afterwards with addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Searches proceed from app_bar to waterMarkView in field order, and id is reassigned before
    // each one, so only the first missing child is ever reported even if several are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // Each lookup infers its return type from the assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-view path.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_own_photo;
      CircleImageView ivOwnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnPhoto == null) {
        break missingId;
      }

      id = R.id.iv_own_rank;
      ImageView ivOwnRank = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnRank == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayoutCompat llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Because the target type is View, this lookup can fail only by the id being absent, never
      // by a type mismatch.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_own_name;
      TextView tvOwnName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnName == null) {
        break missingId;
      }

      id = R.id.tv_own_rank;
      TextView tvOwnRank = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnRank == null) {
        break missingId;
      }

      id = R.id.tv_own_value;
      TextView tvOwnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnValue == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type5;
      TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type6;
      TextView tvType6 = ViewBindings.findChildViewById(rootView, id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.waterMarkView;
      WaterMarkView waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      // The root cast is done last, so a non-CoordinatorLayout root passes all 22 lookups and then
      // throws ClassCastException.
      return new ActivityRankingBinding((CoordinatorLayout) rootView, appBar, btnBack,
          collapsingToolbar, ivOwnPhoto, ivOwnRank, llChange, recyclerView, toolbar, topView, tvNow,
          tvOwnName, tvOwnRank, tvOwnValue, tvPre, tvTitle, tvType1, tvType2, tvType3, tvType4,
          tvType5, tvType6, waterMarkView);
    }
    // Example: if app_bar is found but btn_back is not, the block breaks with id equal to
    // R.id.btn_back and the message reads "Missing required view with ID: <package>:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
