/*
 * Holds typed references to the views of the activity_mine_center layout so callers can reach them
 * without repeated lookups. An instance comes only from bind, either called directly on an already
 * inflated view or through one of the two inflate methods, which inflate the layout and then pass
 * its root to bind. bind looks up each listed ID in a fixed order and stops at the first one it
 * does not find, throwing with that ID's resource name. When all are found it hands them, in
 * parameter order, to the private constructor, which only stores them. The layout root must be a
 * RelativeLayout, since bind casts it to one and getRoot returns that type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose contract is getRoot; every view field is final and set once in the
 * constructor, so an instance stays tied to the one hierarchy it was bound to.
 */
public final class ActivityMineCenterBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reachable only through getRoot; it is the same
   * view object that was given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSetting;

  /**
   * Bound like any other view, so removing this Guideline from the layout makes bind throw even if
   * no code reads this field.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as the imported circular image view class; the element with ID iv_avatar must be that
   * class or a subclass, because the lookup result is assigned to this type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInsuranceStatus;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Every field from here down is required in the same way: bind throws if any one of these IDs is
   * absent from the layout.
   */
  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCooperationTeam;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llGetOrder;

  @NonNull
  public final LinearLayout llHistoryOrders;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Unlike the neighbouring fields with the same prefix, this one is a RelativeLayout, matching
   * the type bind uses for R.id.ll_level.
   */
  @NonNull
  public final RelativeLayout llLevel;

  @NonNull
  public final LinearLayout llLocationStatus;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llMyScheduling;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llSelfEntry;

  @NonNull
  public final LinearLayout llWarning;

  /**
   * Declared as plain View, so the element with this ID may be of any view type, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCooperationTeam;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvGetOrder;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvInsuranceStatus;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyAppeal;

  @NonNull
  public final TextView tvMyScheduling;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPayrollRecord;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvReceiptPayment;

  @NonNull
  public final TextView tvRewardPunish;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSelfEntry;

  @NonNull
  public final TextView tvSendStatistics;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvVerified;

  /**
   * Like topView, this and viewBottom are plain View fields and accept any element type.
   */
  @NonNull
  public final View vGetOrder;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. Most parameters share a type such as TextView or LinearLayout, so a change to this order
   * must be matched in bind's argument list; a swap would still compile but put the wrong view in
   * a field.
   */
  private ActivityMineCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSetting, @NonNull Guideline guideline,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInsuranceStatus,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llBalance, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCooperationTeam, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llGetOrder, @NonNull LinearLayout llHistoryOrders,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfoDetail,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout llLevel,
      @NonNull LinearLayout llLocationStatus, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llMyScheduling, @NonNull LinearLayout llPersonalInfo,
      @NonNull LinearLayout llSelfEntry, @NonNull LinearLayout llWarning, @NonNull View topView,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvBalance,
      @NonNull TextView tvCooperationTeam, @NonNull TextView tvCount, @NonNull TextView tvDeposit,
      @NonNull TextView tvGetOrder, @NonNull TextView tvInsurance,
      @NonNull TextView tvInsuranceStatus, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelName, @NonNull TextView tvLocationStatus, @NonNull TextView tvMode,
      @NonNull TextView tvMoney, @NonNull TextView tvMyAppeal, @NonNull TextView tvMyScheduling,
      @NonNull TextView tvName, @NonNull TextView tvPartner, @NonNull TextView tvPayrollRecord,
      @NonNull TextView tvRanking, @NonNull TextView tvRealNameStatus,
      @NonNull TextView tvReceiptPayment, @NonNull TextView tvRewardPunish,
      @NonNull TextView tvRole, @NonNull TextView tvSelfEntry,
      @NonNull TextView tvSendStatistics, @NonNull TextView tvTel, @NonNull TextView tvVerified,
      @NonNull View vGetOrder, @NonNull View viewBottom) {
    // Only stores references; no view is read or changed here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSetting = btnSetting;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivInsuranceStatus = ivInsuranceStatus;
    this.ivLevel = ivLevel;
    this.llBalance = llBalance;
    this.llContent = llContent;
    this.llCooperationTeam = llCooperationTeam;
    this.llCount = llCount;
    this.llGetOrder = llGetOrder;
    this.llHistoryOrders = llHistoryOrders;
    this.llInfo = llInfo;
    this.llInfoDetail = llInfoDetail;
    this.llItem = llItem;
    this.llLevel = llLevel;
    this.llLocationStatus = llLocationStatus;
    this.llMoney = llMoney;
    this.llMyScheduling = llMyScheduling;
    this.llPersonalInfo = llPersonalInfo;
    this.llSelfEntry = llSelfEntry;
    this.llWarning = llWarning;
    this.topView = topView;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBalance = tvBalance;
    this.tvCooperationTeam = tvCooperationTeam;
    this.tvCount = tvCount;
    this.tvDeposit = tvDeposit;
    this.tvGetOrder = tvGetOrder;
    this.tvInsurance = tvInsurance;
    this.tvInsuranceStatus = tvInsuranceStatus;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvLocationStatus = tvLocationStatus;
    this.tvMode = tvMode;
    this.tvMoney = tvMoney;
    this.tvMyAppeal = tvMyAppeal;
    this.tvMyScheduling = tvMyScheduling;
    this.tvName = tvName;
    this.tvPartner = tvPartner;
    this.tvPayrollRecord = tvPayrollRecord;
    this.tvRanking = tvRanking;
    this.tvRealNameStatus = tvRealNameStatus;
    this.tvReceiptPayment = tvReceiptPayment;
    this.tvRewardPunish = tvRewardPunish;
    this.tvRole = tvRole;
    this.tvSelfEntry = tvSelfEntry;
    this.tvSendStatistics = tvSendStatistics;
    this.tvTel = tvTel;
    this.tvVerified = tvVerified;
    this.vGetOrder = vGetOrder;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root with its concrete RelativeLayout type, which narrows the View return
    // type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent, LayoutInflater does not
    // produce layout params for the root element from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflated layout itself, not the
    // parent, becomes the root; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required ID is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, not only one produced by inflate.
   * findChildViewById searches the children of rootView and their descendants, not rootView
   * itself, and returns null when rootView is not a ViewGroup.
   */
  @NonNull
  public static ActivityMineCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Labeled block used as a single failure exit: each break jumps past it with id still holding
    // the failed lookup, while the success path returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // reported per call; for example, if both btn_back and tv_tel are absent, the message names
      // btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_insurance_status;
      ImageView ivInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_cooperation_team;
      LinearLayout llCooperationTeam = ViewBindings.findChildViewById(rootView, id);
      if (llCooperationTeam == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_get_order;
      LinearLayout llGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (llGetOrder == null) {
        break missingId;
      }

      id = R.id.ll_history_orders;
      LinearLayout llHistoryOrders = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryOrders == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_info_detail;
      LinearLayout llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // Looked up as RelativeLayout; if the layout element here were of another type, the cast
      // inside the generic lookup would raise ClassCastException instead of the missing-view
      // error.
      id = R.id.ll_level;
      RelativeLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_location_status;
      LinearLayout llLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLocationStatus == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_my_scheduling;
      LinearLayout llMyScheduling = ViewBindings.findChildViewById(rootView, id);
      if (llMyScheduling == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.ll_self_entry;
      LinearLayout llSelfEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSelfEntry == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the underscore IDs around it, so it must match
      // the layout's android:id exactly as llWarning.
      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      // Assigned to plain View, so any element type with this ID passes the check; only its
      // presence is tested.
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_team;
      TextView tvCooperationTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationTeam == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_get_order;
      TextView tvGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOrder == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_insurance_status;
      TextView tvInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_location_status;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_appeal;
      TextView tvMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_my_scheduling;
      TextView tvMyScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScheduling == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_payroll_record;
      TextView tvPayrollRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPayrollRecord == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_real_name_status;
      TextView tvRealNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_receipt_payment;
      TextView tvReceiptPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPayment == null) {
        break missingId;
      }

      id = R.id.tv_reward_punish;
      TextView tvRewardPunish = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPunish == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_self_entry;
      TextView tvSelfEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfEntry == null) {
        break missingId;
      }

      id = R.id.tv_send_statistics;
      TextView tvSendStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStatistics == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.v_get_order;
      View vGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (vGetOrder == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means every earlier lookup also succeeded.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found. The arguments follow the constructor's
      // parameter order one to one.
      return new ActivityMineCenterBinding((RelativeLayout) rootView, btnBack, btnSetting,
          guideline, ivAvatar, ivInsuranceStatus, ivLevel, llBalance, llContent,
          llCooperationTeam, llCount, llGetOrder, llHistoryOrders, llInfo, llInfoDetail, llItem,
          llLevel, llLocationStatus, llMoney, llMyScheduling, llPersonalInfo, llSelfEntry,
          llWarning, topView, tvAccountBalance, tvBalance, tvCooperationTeam, tvCount, tvDeposit,
          tvGetOrder, tvInsurance, tvInsuranceStatus, tvLevel, tvLevelName, tvLocationStatus,
          tvMode, tvMoney, tvMyAppeal, tvMyScheduling, tvName, tvPartner, tvPayrollRecord,
          tvRanking, tvRealNameStatus, tvReceiptPayment, tvRewardPunish, tvRole, tvSelfEntry,
          tvSendStatistics, tvTel, tvVerified, vGetOrder, viewBottom);
    }
    // Reached only after a break; getResourceName turns the numeric ID into a name of the form
    // package:type/entry, and throws Resources.NotFoundException if rootView's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, for example com.example.runfastpeisong:id/btn_back when the
    // first lookup fails, and the failure is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
