/*
 * Gives typed access to the views of the activity_withdraw_history layout: a LinearLayout root
 * with a RecyclerView, a SwipeRefreshLayout, and a LinearLayout and a TextView named for the
 * no-balance case. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the four ids in order and builds the binding, or throws a NullPointerException naming
 * the first id it cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.ll_no_balance; like the other fields, it is assigned once in the constructor
   * and is never null.
   */
  @NonNull
  public final LinearLayout llNoBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoBalance;

  private ActivityWithdrawHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoBalance, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvNoBalance) {
    this.rootView = rootView;
    this.llNoBalance = llNoBalance;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNoBalance = tvNoBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this returns the layout root. When attachToParent is true,
    // the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id. A successful pass returns
    // from inside the block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.ll_no_balance;
      LinearLayout llNoBalance = ViewBindings.findChildViewById(rootView, id);
      if (llNoBalance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_balance;
      TextView tvNoBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBalance == null) {
        break missingId;
      }

      return new ActivityWithdrawHistoryBinding((LinearLayout) rootView, llNoBalance, recyclerView,
          refreshLayout, tvNoBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
