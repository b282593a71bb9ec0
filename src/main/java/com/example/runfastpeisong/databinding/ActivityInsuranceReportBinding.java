/*
 * Binds the activity_insurance_report layout, whose root is a LinearLayout, to an object with
 * non-null typed references to nine descendants: a button, an editable text field, a MyGridView
 * and six text views. The inflate overloads build the tree and pass it to bind, which finds each
 * child by ID and either returns a complete instance or throws, naming the first missing ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityInsuranceReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so each instance comes from bind with every argument already checked for null.
   */
  private ActivityInsuranceReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddressDetail, @NonNull MyGridView gvPic, @NonNull TextView tvAddressName,
      @NonNull TextView tvCardId, @NonNull TextView tvName, @NonNull TextView tvRecord,
      @NonNull TextView tvTel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddressDetail = etAddressDetail;
    this.gvPic = gvPic;
    this.tvAddressName = tvAddressName;
    this.tvCardId = tvCardId;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element have no container to
    // resolve against, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root even when a parent is given; the
    // parent then only supplies layout params, and attaching happens separately so that bind still
    // sees the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_insurance_report, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      // findChildViewById is generic, so its result is cast to MyGridView on assignment; a view
      // with this ID of another class throws ClassCastException here rather than breaking to the
      // error path.
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityInsuranceReportBinding((LinearLayout) rootView, btnSubmit, etAddressDetail,
          gvPic, tvAddressName, tvCardId, tvName, tvRecord, tvTel, tvTime);
    }
    // For example, if et_address_detail is absent, id still holds R.id.et_address_detail because
    // it was set before the lookup, and the message ends with that resource's full
    // package:id/et_address_detail name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
