/*
 * Binds the item_insurance_report_record layout, a LinearLayout root with four text views and one
 * plain view, to typed fields. inflate creates the tree and passes it to bind, which looks up
 * tv_apply_time, tv_create_time, tv_detail_address, tv_save_pics and view_line in that order. bind
 * builds the holder only when all five are found. The first missing id ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemInsuranceReportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvSavePics;

  /**
   * Typed as plain View, so the view_line id may sit on any widget type in the layout without a
   * cast failure in bind.
   */
  @NonNull
  public final View viewLine;

  private ItemInsuranceReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyTime, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvSavePics, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvApplyTime = tvApplyTime;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailAddress = tvDetailAddress;
    this.tvSavePics = tvSavePics;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value. Attaching afterwards with addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_insurance_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceReportRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_save_pics;
      TextView tvSavePics = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePics == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Because the declared type is View, this lookup can fail only by returning null, never by a
      // bad cast.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInsuranceReportRecordBinding((LinearLayout) rootView, tvApplyTime, tvCreateTime,
          tvDetailAddress, tvSavePics, viewLine);
    }
    // If, say, tv_save_pics is absent, id still holds R.id.tv_save_pics from the failed step, and
    // the message ends with id/tv_save_pics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
