/*
 * Binds the activity_insurance_record_2 layout to typed fields: a header with two image buttons
 * and a title, a SwipeRefreshLayout with a RecyclerView, and an empty-state block. bind checks
 * seven ids in order and throws a NullPointerException naming the first absent one. The
 * view_no_record view is not stored directly. It is wrapped in a LayoutNoRecordBinding, so its
 * children are reached through that nested binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceRecord2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding built from the view under id view_no_record, not the raw view.
   */
  @NonNull
  public final LayoutNoRecordBinding viewNoRecord;

  /**
   * Private. bind calls it with references that are all non-null, in the same parameter order.
   */
  private ActivityInsuranceRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCalendar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle,
      @NonNull LayoutNoRecordBinding viewNoRecord) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.refreshLayout = refreshLayout;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.viewNoRecord = viewNoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is not attached by the inflater. Attaching is done by the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance_record_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a bind failure leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceRecord2Binding bind(@NonNull View rootView) {
    // Outlives the labeled block so the throw can report the id that was being looked up when the
    // break happened.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The typed assignment throws ClassCastException if the view under refresh_layout is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_no_record;
      // Looked up as a plain View. Its concrete type is left to LayoutNoRecordBinding.bind.
      View viewNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewNoRecord == null) {
        break missingId;
      }
      // Runs only after every earlier id is found. Any exception thrown by the nested bind
      // propagates from here unchanged.
      LayoutNoRecordBinding binding_viewNoRecord = LayoutNoRecordBinding.bind(viewNoRecord);

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivityInsuranceRecord2Binding((ConstraintLayout) rootView, btnBack, btnCalendar,
          refreshLayout, rlHead, rvContent, tvTitle, binding_viewNoRecord);
    }
    // Converts the failed id into its resource name, for example package:id/rv_content when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
