/*
 * Gives typed access to the activity_insurance_report_record layout: its LinearLayout root, a
 * LinearLayout llNoRecord and a RecyclerView. inflate builds the tree and hands it to bind, which
 * looks up both children and returns an instance only when both exist.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceReportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInsuranceReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoRecord, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNoRecord = llNoRecord;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself, which keeps root equal to the layout's top
    // LinearLayout that bind later casts.
    View root = inflater.inflate(R.layout.activity_insurance_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceReportRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ll_no_record is checked before recycler_view, so if both are missing the exception names
    // ll_no_record.
    missingId: {
      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityInsuranceReportRecordBinding((LinearLayout) rootView, llNoRecord,
          recyclerView);
    }
    // Converts the integer ID into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
