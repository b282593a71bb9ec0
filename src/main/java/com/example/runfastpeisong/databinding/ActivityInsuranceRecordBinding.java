/*
 * Wraps the activity_insurance_record layout in one object holding non-null typed references to
 * its LinearLayout root and fourteen descendants: two image buttons, two linear layouts and ten
 * text views. Callers either go through inflate, whose overloads end in bind, or pass an existing
 * tree to bind directly. bind either returns a fully filled instance or throws, so no field is
 * ever null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityInsuranceRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot and filled by casting the view that bind was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInsuranceApplicant;

  @NonNull
  public final TextView tvInsureNo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Private so that bind is the only way to build an instance, and only after every argument has
   * been found.
   */
  private ActivityInsuranceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCalendar,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNoRecord,
      @NonNull TextView tvAction, @NonNull TextView tvCreateTime, @NonNull TextView tvExpireTime,
      @NonNull TextView tvInsuranceApplicant, @NonNull TextView tvInsureNo,
      @NonNull TextView tvMoney, @NonNull TextView tvPerson, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.llContent = llContent;
    this.llNoRecord = llNoRecord;
    this.tvAction = tvAction;
    this.tvCreateTime = tvCreateTime;
    this.tvExpireTime = tvExpireTime;
    this.tvInsuranceApplicant = tvInsuranceApplicant;
    this.tvInsureNo = tvInsureNo;
    this.tvMoney = tvMoney;
    this.tvPerson = tvPerson;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true inflate would return the parent, and bind would
    // then search and cast the parent instead of the layout's own root; the parent here only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_insurance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and the first one not found ends the search, so when
   * several are missing only the earliest in this order is named.
   */
  @NonNull
  public static ActivityInsuranceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed.
      id = R.id.btn_back;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing there has this ID.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_insurance_applicant;
      TextView tvInsuranceApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceApplicant == null) {
        break missingId;
      }

      id = R.id.tv_insure_no;
      TextView tvInsureNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsureNo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityInsuranceRecordBinding((LinearLayout) rootView, btnBack, btnCalendar,
          llContent, llNoRecord, tvAction, tvCreateTime, tvExpireTime, tvInsuranceApplicant,
          tvInsureNo, tvMoney, tvPerson, tvTitle, tvType, tvTypeDesc);
    }
    // getResourceName turns the integer into its full name, e.g. a missing tv_money reads as
    // package:id/tv_money, and throwing keeps the @NonNull return of bind true on every path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
