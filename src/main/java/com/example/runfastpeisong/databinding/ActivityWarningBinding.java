/*
 * Gives typed access to the views of the activity_warning layout: the head-bar include, kept as a
 * LayoutHeadBarBinding, plus an ImageView, a RecyclerView, a SwipeRefreshLayout and a TextView.
 * Both inflate overloads end in bind. bind looks the views up in a fixed order and either returns
 * a fully populated binding or throws naming the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutHeadBarBinding.bind from the view found under R.id.hand, rather than stored as
   * the raw included View.
   */
  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivNotOrder;

  @NonNull
  public final RecyclerView rvWarning;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNotOrder;

  private ActivityWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeadBarBinding hand, @NonNull ImageView ivNotOrder,
      @NonNull RecyclerView rvWarning, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNotOrder) {
    this.rootView = rootView;
    this.hand = hand;
    this.ivNotOrder = ivNotOrder;
    this.rvWarning = rvWarning;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotOrder = tvNotOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that this returns the layout root, not parent. When
    // attachToParent is true, the addView below attaches the root, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hand;
      // Looked up as a plain View, then turned into a LayoutHeadBarBinding before the remaining
      // ids are checked. A failure inside that call therefore surfaces before any later missing id
      // is reported.
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.ivNotOrder;
      ImageView ivNotOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNotOrder == null) {
        break missingId;
      }

      id = R.id.rvWarning;
      RecyclerView rvWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvWarning == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNotOrder;
      TextView tvNotOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOrder == null) {
        break missingId;
      }

      return new ActivityWarningBinding((ConstraintLayout) rootView, binding_hand, ivNotOrder,
          rvWarning, swipeRefreshLayout, tvNotOrder);
    }
    // id still holds the lookup that failed, for example R.id.rvWarning if the list is absent, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
