/*
 * Wraps the item_order_common layout. It either inflates the layout or takes a root that is
 * already inflated, looks up each child view the class exposes by resource id, and keeps them in
 * public final fields so callers need no lookups of their own. Both inflate overloads end in bind,
 * which is the only caller of the private constructor, so an instance exists only when all of its
 * views were found. If any lookup comes back empty, bind throws a NullPointerException naming that
 * id instead of returning a half-filled object. The root must be a LinearLayout, because bind
 * casts it to one and getRoot returns it as one.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.RCLayout.RCRelativeLayout;
import com.evsatro.views.swipebtn.SwipeButton;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and set once in
 * the constructor, so a binding stays tied to the one view tree it was built from.
 */
public final class ItemOrderCommonBinding implements ViewBinding {
  /**
   * The outer layout given to bind, kept private and exposed through getRoot. Every other field
   * holds a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnCancelPutMeal;

  @NonNull
  public final Button btnMain;

  /**
   * Typed as ImageView, while btnNavigateStart is an ImageButton. Each field type must fit the
   * class the layout uses at that id, or the assignment in bind fails.
   */
  @NonNull
  public final ImageView btnNavigateEnd;

  @NonNull
  public final ImageButton btnNavigateStart;

  @NonNull
  public final Button btnPutMeal;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSendTimeType;

  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final LinearLayout llCustomerDistance;

  @NonNull
  public final LinearLayout llCustomerName;

  @NonNull
  public final LinearLayout llGetDistance;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOutTime;

  @NonNull
  public final LinearLayout llPayAndNeedPay;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llSendTime;

  /**
   * Plain View fields like this one ask for no widget class, so any view at the id satisfies them.
   */
  @NonNull
  public final View noCustomerAddressView;

  @NonNull
  public final View noCustomerDistanceView;

  @NonNull
  public final View noGetDistanceView;

  /**
   * This field and swipeBtn use classes from the com.evsatro.views library, so the layout's views
   * at these ids must be of those classes or their subclasses.
   */
  @NonNull
  public final RCRelativeLayout rlSwipeBtn;

  @NonNull
  public final SwipeButton swipeBtn;

  @NonNull
  public final TextView tvAbnormalLabel;

  @NonNull
  public final TextView tvAdditionTime;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerDistance;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDispatchType;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetDistance;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMealOut;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvPayFee2;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTipAddition;

  @NonNull
  public final View viewNameBottom;

  @NonNull
  public final View viewNameTop;

  /**
   * Private, so bind is the only way to build an instance. Bind passes the root and every
   * looked-up view in field order, and it calls this only after each lookup has returned a
   * non-null view.
   */
  private ItemOrderCommonBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btnCancelPutMeal, @NonNull Button btnMain,
      @NonNull ImageView btnNavigateEnd, @NonNull ImageButton btnNavigateStart,
      @NonNull Button btnPutMeal, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivSelect, @NonNull ImageView ivSendTimeType,
      @NonNull LinearLayout llCupboardInfo, @NonNull LinearLayout llCustomerAddress,
      @NonNull LinearLayout llCustomerDistance, @NonNull LinearLayout llCustomerName,
      @NonNull LinearLayout llGetDistance, @NonNull LinearLayout llNeedPay,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llOutTime,
      @NonNull LinearLayout llPayAndNeedPay, @NonNull LinearLayout llPhotos,
      @NonNull LinearLayout llSendTime, @NonNull View noCustomerAddressView,
      @NonNull View noCustomerDistanceView, @NonNull View noGetDistanceView,
      @NonNull RCRelativeLayout rlSwipeBtn, @NonNull SwipeButton swipeBtn,
      @NonNull TextView tvAbnormalLabel, @NonNull TextView tvAdditionTime,
      @NonNull TextView tvBoxName, @NonNull TextView tvBoxStatus,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerDistance,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDispatchType, @NonNull TextView tvFrom,
      @NonNull TextView tvGetAddress, @NonNull TextView tvGetDistance, @NonNull TextView tvGetName,
      @NonNull TextView tvMark, @NonNull TextView tvMealOut, @NonNull TextView tvNeedPay,
      @NonNull TextView tvNote, @NonNull TextView tvNum, @NonNull TextView tvOutTime,
      @NonNull TextView tvPayFee2, @NonNull TextView tvRefundStatus, @NonNull TextView tvSendTime,
      @NonNull TextView tvTipAddition, @NonNull View viewNameBottom, @NonNull View viewNameTop) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnCancelPutMeal = btnCancelPutMeal;
    this.btnMain = btnMain;
    this.btnNavigateEnd = btnNavigateEnd;
    this.btnNavigateStart = btnNavigateStart;
    this.btnPutMeal = btnPutMeal;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivSelect = ivSelect;
    this.ivSendTimeType = ivSendTimeType;
    this.llCupboardInfo = llCupboardInfo;
    this.llCustomerAddress = llCustomerAddress;
    this.llCustomerDistance = llCustomerDistance;
    this.llCustomerName = llCustomerName;
    this.llGetDistance = llGetDistance;
    this.llNeedPay = llNeedPay;
    this.llNote = llNote;
    this.llOutTime = llOutTime;
    this.llPayAndNeedPay = llPayAndNeedPay;
    this.llPhotos = llPhotos;
    this.llSendTime = llSendTime;
    this.noCustomerAddressView = noCustomerAddressView;
    this.noCustomerDistanceView = noCustomerDistanceView;
    this.noGetDistanceView = noGetDistanceView;
    this.rlSwipeBtn = rlSwipeBtn;
    this.swipeBtn = swipeBtn;
    this.tvAbnormalLabel = tvAbnormalLabel;
    this.tvAdditionTime = tvAdditionTime;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerDistance = tvCustomerDistance;
    this.tvCustomerName = tvCustomerName;
    this.tvDispatchType = tvDispatchType;
    this.tvFrom = tvFrom;
    this.tvGetAddress = tvGetAddress;
    this.tvGetDistance = tvGetDistance;
    this.tvGetName = tvGetName;
    this.tvMark = tvMark;
    this.tvMealOut = tvMealOut;
    this.tvNeedPay = tvNeedPay;
    this.tvNote = tvNote;
    this.tvNum = tvNum;
    this.tvOutTime = tvOutTime;
    this.tvPayFee2 = tvPayFee2;
    this.tvRefundStatus = tvRefundStatus;
    this.tvSendTime = tvSendTime;
    this.tvTipAddition = tvTipAddition;
    this.viewNameBottom = viewNameBottom;
    this.viewNameTop = viewNameTop;
  }

  /**
   * Returns the same root object bind received, narrowed to LinearLayout from the View that the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemOrderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false. When
   * attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemOrderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which is the
    // view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_common, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after the inflate call above has already built
      // its layout params against parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Finds each required view below rootView in field order and returns a new binding. The first
   * lookup that returns null stops the search, so only that id is reported even if several are
   * missing. For example, if btn_1 is found but btn_2 is not, id holds R.id.btn_2 when the block
   * is left and the message names it.
   */
  @NonNull
  public static ItemOrderCommonBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // Labeled block: each break jumps to the throw below, while the success path returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that it still holds the failing id when a break leaves the
      // block.
      id = R.id.btn_1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id. Its result is cast to the declared
      // type of the local.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_cancel_put_meal;
      Button btnCancelPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPutMeal == null) {
        break missingId;
      }

      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_navigate_end;
      ImageView btnNavigateEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateEnd == null) {
        break missingId;
      }

      // If the view class in the layout does not fit the declared type here or at any other
      // lookup, the assignment throws ClassCastException instead of taking the missing-id path.
      id = R.id.btn_navigate_start;
      ImageButton btnNavigateStart = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateStart == null) {
        break missingId;
      }

      id = R.id.btn_put_meal;
      Button btnPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnPutMeal == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      // The resource name is spelled ivSelect, unlike the snake_case ids around it, and the lookup
      // must use exactly that name.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_send_time_type;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.ll_cupboard_info;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ll_customer_distance;
      LinearLayout llCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDistance == null) {
        break missingId;
      }

      id = R.id.ll_customer_name;
      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerName == null) {
        break missingId;
      }

      id = R.id.ll_get_distance;
      LinearLayout llGetDistance = ViewBindings.findChildViewById(rootView, id);
      if (llGetDistance == null) {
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

      id = R.id.ll_out_time;
      LinearLayout llOutTime = ViewBindings.findChildViewById(rootView, id);
      if (llOutTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_and_need_pay;
      LinearLayout llPayAndNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAndNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      // The three lookups starting here require no widget class. Each view only has to exist
      // somewhere under the root.
      id = R.id.no_customer_address_view;
      View noCustomerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerAddressView == null) {
        break missingId;
      }

      id = R.id.no_customer_distance_view;
      View noCustomerDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerDistanceView == null) {
        break missingId;
      }

      id = R.id.no_get_distance_view;
      View noGetDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (noGetDistanceView == null) {
        break missingId;
      }

      id = R.id.rl_swipe_btn;
      RCRelativeLayout rlSwipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeBtn == null) {
        break missingId;
      }

      // swipe_btn is searched from the root, not from rlSwipeBtn, so it is found wherever it sits
      // below the root.
      id = R.id.swipe_btn;
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_label;
      TextView tvAbnormalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalLabel == null) {
        break missingId;
      }

      id = R.id.tv_addition_time;
      TextView tvAdditionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionTime == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_distance;
      TextView tvCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDistance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_type;
      TextView tvDispatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchType == null) {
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

      id = R.id.tv_get_distance;
      TextView tvGetDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDistance == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_meal_out;
      TextView tvMealOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMealOut == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee2;
      TextView tvPayFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee2 == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_addition;
      TextView tvTipAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAddition == null) {
        break missingId;
      }

      id = R.id.view_name_bottom;
      View viewNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBottom == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every field has a non-null view.
      id = R.id.view_name_top;
      View viewNameTop = ViewBindings.findChildViewById(rootView, id);
      if (viewNameTop == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type. It runs only after every
      // child lookup has succeeded, and a root of another class throws ClassCastException here.
      return new ItemOrderCommonBinding((LinearLayout) rootView, btn1, btn2, btnCancelPutMeal,
          btnMain, btnNavigateEnd, btnNavigateStart, btnPutMeal, ivPhoto1, ivPhoto2, ivPhoto3,
          ivSelect, ivSendTimeType, llCupboardInfo, llCustomerAddress, llCustomerDistance,
          llCustomerName, llGetDistance, llNeedPay, llNote, llOutTime, llPayAndNeedPay, llPhotos,
          llSendTime, noCustomerAddressView, noCustomerDistanceView, noGetDistanceView, rlSwipeBtn,
          swipeBtn, tvAbnormalLabel, tvAdditionTime, tvBoxName, tvBoxStatus, tvCustomerAddress,
          tvCustomerDistance, tvCustomerName, tvDispatchType, tvFrom, tvGetAddress, tvGetDistance,
          tvGetName, tvMark, tvMealOut, tvNeedPay, tvNote, tvNum, tvOutTime, tvPayFee2,
          tvRefundStatus, tvSendTime, tvTipAddition, viewNameBottom, viewNameTop);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    // It would throw Resources.NotFoundException instead if the id were unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
