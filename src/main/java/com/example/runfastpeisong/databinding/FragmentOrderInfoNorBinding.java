/*
 * Turns the layout resource fragment_order_info_nor into one object holding a typed, non-null
 * reference to each of its named child views, so callers use fields instead of repeated
 * findViewById calls. Control runs from inflate to bind to the private constructor. inflate
 * creates the view tree, bind looks up every id under the root in a fixed order, and the
 * constructor only stores what bind found. bind either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find, so no instance exists with a missing
 * field. Instances hold no other state, and every field is final.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyListView;

/**
 * Implements ViewBinding so shared code can treat any binding the same way through getRoot. The
 * class is final and has only a private constructor, so every instance comes from bind and carries
 * the checks bind makes.
 */
public final class FragmentOrderInfoNorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so the layout's top-level element must stay a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final like every view field below. Each is assigned once in the constructor and
   * points into the tree that bind received. A binding made for one inflated tree keeps pointing
   * at that tree's views, so inflating again needs a new binding.
   */
  @NonNull
  public final Button btnApplyDelay;

  @NonNull
  public final Button btnException;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final CardView cTeamException;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivSendTimeType;

  @NonNull
  public final LinearLayout llBtnException;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomerTel;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llGetTel;

  @NonNull
  public final LinearLayout llMachineCode;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOrderMark;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTotalPrice;

  /**
   * Declared with the library type MyListView, so the element with id lv_content in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException. The
   * same holds for the four MyListView fields after it.
   */
  @NonNull
  public final MyListView lvContent;

  @NonNull
  public final MyListView lvException;

  @NonNull
  public final MyListView lvExpand1;

  @NonNull
  public final MyListView lvExpand2;

  @NonNull
  public final MyListView lvTimeDelay;

  /**
   * bind only checks that a view with id refresh_layout exists. Any refresh listener and the
   * refreshing flag are left for callers to set.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A RecyclerView shows no items until it has a layout manager and an adapter, and this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCheckMachineCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopyTradeNo;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvExpand1;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvGetTel;

  @NonNull
  public final TextView tvIMState;

  @NonNull
  public final TextView tvMsgState;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderMark;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPersonState;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvVoiceState;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the same applies to
   * viewGetDot.
   */
  @NonNull
  public final View viewCustomerDot;

  @NonNull
  public final View viewGetDot;

  /**
   * Only stores its arguments and relies on bind to have checked each one. Adding a field needs a
   * matching parameter here, an assignment below, a lookup in bind and an argument in bind's
   * return call, with the arguments in this parameter order.
   */
  private FragmentOrderInfoNorBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyDelay,
      @NonNull Button btnException, @NonNull Button btnTransfer, @NonNull CardView cTeamException,
      @NonNull ConstraintLayout clOrderInfo, @NonNull ImageView imageView5,
      @NonNull ImageView ivSendTimeType, @NonNull LinearLayout llBtnException,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCustomerTel,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llGetTel,
      @NonNull LinearLayout llMachineCode, @NonNull LinearLayout llNeedPay,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llOrderMark,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llOrderTime,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llTotalPrice,
      @NonNull MyListView lvContent, @NonNull MyListView lvException,
      @NonNull MyListView lvExpand1, @NonNull MyListView lvExpand2,
      @NonNull MyListView lvTimeDelay, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCheckMachineCode,
      @NonNull TextView tvContent, @NonNull TextView tvCopyTradeNo,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerTel, @NonNull TextView tvExpand1, @NonNull TextView tvFrom,
      @NonNull TextView tvGetAddress, @NonNull TextView tvGetName, @NonNull TextView tvGetTel,
      @NonNull TextView tvIMState, @NonNull TextView tvMsgState, @NonNull TextView tvNeedPay,
      @NonNull TextView tvNote, @NonNull TextView tvOrderMark, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderTime, @NonNull TextView tvPayFee,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPersonState, @NonNull TextView tvPhoto,
      @NonNull TextView tvSendTime, @NonNull TextView tvTradeNo, @NonNull TextView tvVoiceState,
      @NonNull View viewCustomerDot, @NonNull View viewGetDot) {
    // Assignments only: no view is touched or configured here, so building a binding does not
    // change the layout.
    this.rootView = rootView;
    this.btnApplyDelay = btnApplyDelay;
    this.btnException = btnException;
    this.btnTransfer = btnTransfer;
    this.cTeamException = cTeamException;
    this.clOrderInfo = clOrderInfo;
    this.imageView5 = imageView5;
    this.ivSendTimeType = ivSendTimeType;
    this.llBtnException = llBtnException;
    this.llContent = llContent;
    this.llCustomerTel = llCustomerTel;
    this.llFrom = llFrom;
    this.llGetTel = llGetTel;
    this.llMachineCode = llMachineCode;
    this.llNeedPay = llNeedPay;
    this.llNote = llNote;
    this.llOrderMark = llOrderMark;
    this.llOrderNo = llOrderNo;
    this.llOrderTime = llOrderTime;
    this.llPhoto = llPhoto;
    this.llTotalPrice = llTotalPrice;
    this.lvContent = lvContent;
    this.lvException = lvException;
    this.lvExpand1 = lvExpand1;
    this.lvExpand2 = lvExpand2;
    this.lvTimeDelay = lvTimeDelay;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvCheckMachineCode = tvCheckMachineCode;
    this.tvContent = tvContent;
    this.tvCopyTradeNo = tvCopyTradeNo;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvExpand1 = tvExpand1;
    this.tvFrom = tvFrom;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvIMState = tvIMState;
    this.tvMsgState = tvMsgState;
    this.tvNeedPay = tvNeedPay;
    this.tvNote = tvNote;
    this.tvOrderMark = tvOrderMark;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvPayFee = tvPayFee;
    this.tvPayStatus = tvPayStatus;
    this.tvPersonState = tvPersonState;
    this.tvPhoto = tvPhoto;
    this.tvSendTime = tvSendTime;
    this.tvTradeNo = tvTradeNo;
    this.tvVoiceState = tvVoiceState;
    this.viewCustomerDot = viewCustomerDot;
    this.viewGetDot = viewGetDot;
  }

  /**
   * Returns the same LinearLayout object that bind received. A fragment returns this view from
   * onCreateView, or an activity passes it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With a null parent the inflater creates no
   * LayoutParams for the root, so the root's layout_* attributes from the XML are dropped and the
   * caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentOrderInfoNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the code calls parent.addView directly,
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentOrderInfoNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. With true, the inflater
    // returns the parent instead of the inflated root, and bind needs the root to find its
    // children and to cast it to LinearLayout. Passing parent still lets the inflater build the
    // root's LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_order_info_nor, parent, false);
    // Attaching by hand after inflation adds the view to parent just as the inflater would, while
    // root still refers to the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as it is a LinearLayout
   * containing every id below with a matching view type.
   */
  @NonNull
  public static FragmentOrderInfoNorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path with
    // one break. The lookups run in a fixed order, so when several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.btn_apply_delay;
      // findChildViewById returns a generic type inferred from the variable, so the cast to Button
      // happens at this assignment. A view with this id but a different class throws
      // ClassCastException here rather than taking the missing-view path.
      Button btnApplyDelay = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The break leaves id set
      // to R.id.btn_apply_delay, which is the id the error message reports.
      if (btnApplyDelay == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      Button btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.c_team_exception;
      CardView cTeamException = ViewBindings.findChildViewById(rootView, id);
      if (cTeamException == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      // Ids are used exactly as the layout writes them, so imageView5, tvIMState, tvMsgState,
      // tvPersonState and tvVoiceState are camelCase while most others are snake_case. Renaming an
      // android:id in the XML changes its R.id name, and the matching lookup here must change too.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_send_time_type;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.ll_btn_exception;
      LinearLayout llBtnException = ViewBindings.findChildViewById(rootView, id);
      if (llBtnException == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_customer_tel;
      LinearLayout llCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTel == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_get_tel;
      LinearLayout llGetTel = ViewBindings.findChildViewById(rootView, id);
      if (llGetTel == null) {
        break missingId;
      }

      id = R.id.ll_machine_code;
      LinearLayout llMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (llMachineCode == null) {
        break missingId;
      }

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_order_mark;
      LinearLayout llOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMark == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.lv_content;
      MyListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.lv_exception;
      MyListView lvException = ViewBindings.findChildViewById(rootView, id);
      if (lvException == null) {
        break missingId;
      }

      id = R.id.lv_expand1;
      MyListView lvExpand1 = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand1 == null) {
        break missingId;
      }

      id = R.id.lv_expand2;
      MyListView lvExpand2 = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand2 == null) {
        break missingId;
      }

      id = R.id.lv_time_delay;
      MyListView lvTimeDelay = ViewBindings.findChildViewById(rootView, id);
      if (lvTimeDelay == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_check_machine_code;
      TextView tvCheckMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMachineCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_trade_no;
      TextView tvCopyTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_expand1;
      TextView tvExpand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand1 == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_get_tel;
      TextView tvGetTel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTel == null) {
        break missingId;
      }

      id = R.id.tvIMState;
      TextView tvIMState = ViewBindings.findChildViewById(rootView, id);
      if (tvIMState == null) {
        break missingId;
      }

      id = R.id.tvMsgState;
      TextView tvMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgState == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee;
      TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvPersonState;
      TextView tvPersonState = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonState == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.tvVoiceState;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      id = R.id.view_customer_dot;
      View viewCustomerDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerDot == null) {
        break missingId;
      }

      // Last of the 55 lookups. Passing this check means every field the constructor needs has
      // been found.
      id = R.id.view_get_dot;
      View viewGetDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGetDot == null) {
        break missingId;
      }

      // Reached only when all 55 lookups succeed. The cast of rootView to LinearLayout happens
      // here, after the lookups, so a root of another type throws ClassCastException rather than
      // the missing-view exception.
      return new FragmentOrderInfoNorBinding((LinearLayout) rootView, btnApplyDelay, btnException,
          btnTransfer, cTeamException, clOrderInfo, imageView5, ivSendTimeType, llBtnException,
          llContent, llCustomerTel, llFrom, llGetTel, llMachineCode, llNeedPay, llNote, llOrderMark,
          llOrderNo, llOrderTime, llPhoto, llTotalPrice, lvContent, lvException, lvExpand1,
          lvExpand2, lvTimeDelay, refreshLayout, rvContent, tvCheckMachineCode, tvContent,
          tvCopyTradeNo, tvCustomerAddress, tvCustomerName, tvCustomerTel, tvExpand1, tvFrom,
          tvGetAddress, tvGetName, tvGetTel, tvIMState, tvMsgState, tvNeedPay, tvNote, tvOrderMark,
          tvOrderNo, tvOrderPrice, tvOrderTime, tvPayFee, tvPayStatus, tvPersonState, tvPhoto,
          tvSendTime, tvTradeNo, tvVoiceState, viewCustomerDot, viewGetDot);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName returns the full package:type/entry form. For example, if btn_apply_delay
    // and btn_exception are found but btn_transfer is not, id is R.id.btn_transfer and the name
    // ends in id/btn_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding. Code that must cope with a layout lacking one of these views has to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
