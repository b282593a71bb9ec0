/*
 * Binds the item_order_nor_team_exception layout, a LinearLayout root with a RecyclerView and two
 * text views. inflate produces the tree, and bind resolves rvTeamException, tvStatus and
 * tvTeamExceptionTime before building the holder. The RecyclerView is returned as found, with no
 * adapter or layout manager set by this code.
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

@SuppressWarnings("ALL")
public final class ItemOrderNorTeamExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTeamException;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamExceptionTime;

  private ItemOrderNorTeamExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTeamException, @NonNull TextView tvStatus,
      @NonNull TextView tvTeamExceptionTime) {
    this.rootView = rootView;
    this.rvTeamException = rvTeamException;
    this.tvStatus = tvStatus;
    this.tvTeamExceptionTime = tvTeamExceptionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemOrderNorTeamExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNorTeamExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. With attachToParent true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_order_nor_team_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNorTeamExceptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if it and tv_status are both absent, the error names
      // rv_team_exception.
      id = R.id.rv_team_exception;
      RecyclerView rvTeamException = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamException == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_exception_time;
      TextView tvTeamExceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamExceptionTime == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views, which is what lets the fields
      // carry @NonNull.
      return new ItemOrderNorTeamExceptionBinding((LinearLayout) rootView, rvTeamException,
          tvStatus, tvTeamExceptionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
