/*
 * Binds the activity_batch_transfer_activity layout: a transfer button, a TagFlowLayout and two
 * text views under a LinearLayout root. Both inflate overloads inflate the layout without
 * attaching, optionally add it to the parent themselves, and then hand the root to bind. bind is
 * the single path to the private constructor and yields either a fully populated binding or an
 * exception naming the first absent view.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.FlowLayout.TagFlowLayout;

public final class ActivityBatchTransferActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvOrderCount;

  private ActivityBatchTransferActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTransfer, @NonNull TagFlowLayout flowLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvOrderCount) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.flowLayout = flowLayout;
    this.tvFilter = tvFilter;
    this.tvOrderCount = tvOrderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, as an activity does before calling
    // setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is added exactly once, by the branch below; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_batch_transfer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchTransferActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_transfer, flow_layout, tv_filter, tv_order_count. If tv_filter
    // is absent, the break happens while id still holds R.id.tv_filter, so the exception names it
    // and tv_order_count is not searched.
    missingId: {
      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the field and the
      // return type of getRoot.
      return new ActivityBatchTransferActivityBinding((LinearLayout) rootView, btnTransfer,
          flowLayout, tvFilter, tvOrderCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
