/*
 * Binds one delivery order onto a card built from the common order item layout, turning its
 * status, timing, fees, distances, photos and cupboard state into text, colours, visibility and
 * click handlers. renderView does the full bind and wires each action to the
 * OrderAdapter.IOrderViewsClick listener with the order and its position. reRenderView is a
 * partial bind that only refreshes the grab controls and the time label for a "TimeChange"
 * payload. The two private helpers apply the special-delivery look and run after the default
 * send-time and button styling, because they overwrite it. Most branches set both their shown and
 * hidden states, so binding another order onto the same card replaces the earlier look.
 */
package com.evsatro.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ItemOrderCommonBinding
import com.google.common.collect.Lists
import com.evsatro.global.GlobalVariables
import com.evsatro.image.GlideImageEngine
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.dp2px
import com.evsatro.util.NoFastClickUtils
import com.evsatro.util.ToastUtils
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig

/**
 * Keeps no order state of its own. Everything on screen comes from the most recent renderView or
 * reRenderView call on viewBinding.
 */
class ItemOrderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated and attached in the constructor, so every view used below exists before the first
     * bind.
     */
    private var viewBinding: ItemOrderCommonBinding =
        ItemOrderCommonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Full bind of one order. The listener is dereferenced with !! inside the click handlers, so
     * it must be non-null whenever one of them fires. viewModel and fragment are used only when
     * showSelect is true. Later sections overwrite earlier ones in three places: the
     * special-delivery style replaces the send-time badge and colour, prepared_info replaces the
     * meal-out label, and dispatch_type_desc replaces the dispatch label text.
     */
    fun renderView(
        orders: List<Order>,
        order: Order,
        mContext: Context,
        viewModel: OrdersFragmentViewModel? = null,
        showSelect: Boolean = false,
        fragment: Fragment? = null,
        listener: OrderAdapter.IOrderViewsClick? = null,
        position: Int
    ) {
        viewBinding.tvSendTime.text = order.send_time_desc
        // pre_times picks the send-time badge. A value of 0 gives the immediate badge in green. A
        // positive value gives orange-red, and is_urgent "1" chooses the preferred badge over the
        // plain pre-order one. A negative pre_times changes neither the badge nor the colour.
        if (order.pre_times == 0L) {
            viewBinding.ivSendTimeType.setImageResource(R.drawable.current_label)
            viewBinding.tvSendTime.setTextColor(mContext.resources.getColor(R.color.text_green))
        } else if (order.pre_times > 0) {
            if (order.is_urgent == "1") {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.prefer_label)
            } else {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.pre_label)
            }
            viewBinding.tvSendTime.setTextColor(mContext.resources.getColor(R.color.text_orange_red))
        }

        // Must follow the badge code above, because for special-delivery orders it replaces both
        // the badge image and the send-time colour.
        doSpeciallyUiStyle(order)

        // A null or empty get_name shows the placeholder name instead.
        viewBinding.tvGetName.text =
            if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
        viewBinding.tvGetAddress.text = order.get_address
        // Only order_type "3" bolds the pickup address; every other type resets it to the default
        // typeface.
        if (order.order_type == "3") {
            viewBinding.tvGetAddress.typeface = Typeface.DEFAULT_BOLD
        } else {
            viewBinding.tvGetAddress.typeface = Typeface.DEFAULT
        }
        // Start navigation needs get_tag, so with none the button is removed from layout.
        if (TextUtils.isEmpty(order.get_tag)) {
            viewBinding.btnNavigateStart.visibility = GONE
        } else {
            viewBinding.btnNavigateStart.visibility = VISIBLE
        }
        // With no order_mark, the source text takes the large mark slot at 16sp and tvFrom is
        // cleared. With a mark, the source moves to tvFrom. A numeric mark such as "12" becomes
        // "#12" at 20sp, and a non-numeric mark is shown as is at 16sp.
        if (TextUtils.isEmpty(order.order_mark)) {
            viewBinding.tvMark.text = order.order_from
            viewBinding.tvMark.textSize = 16f
            viewBinding.tvFrom.text = ""
        } else {
            viewBinding.tvFrom.text = order.order_from
            if (CommonUtils.isNumeric(order.order_mark)) {
                viewBinding.tvMark.textSize = 20f
                viewBinding.tvMark.text = "#" + order.order_mark
            } else {
                viewBinding.tvMark.textSize = 16f
                viewBinding.tvMark.text = order.order_mark
            }
        }
        // Both navigation handlers are attached on every bind. Whether they can be reached depends
        // on the visibility set from get_tag above and from the customer block below.
        viewBinding.btnNavigateStart.setOnClickListener {
            listener!!.onNavigateStart(order)
        }
        viewBinding.btnNavigateEnd.setOnClickListener {
            listener!!.onNavigateEnd(order)
        }
        // dispatch_type 2 and 3 get their own text, colour and border. Any other value falls to
        // the system-dispatch style.
        when (order.dispatch_type) {
            2 -> {
                viewBinding.tvDispatchType.text = "人工派单"
                viewBinding.tvDispatchType.visibility = VISIBLE
                viewBinding.tvDispatchType.setTextColor(
                    mContext.resources.getColor(
                        R.color.yellow
                    )
                )
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow)
            }

            3 -> {
                viewBinding.tvDispatchType.text = "骑手转单"
                viewBinding.tvDispatchType.visibility = VISIBLE
                viewBinding.tvDispatchType.setTextColor(
                    mContext.resources.getColor(
                        R.color.cyan_blue
                    )
                )
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_cyan_blue)
            }

            else -> {
                viewBinding.tvDispatchType.text = "系统派单"
                viewBinding.tvDispatchType.visibility = View.VISIBLE
                viewBinding.tvDispatchType.setTextColor(mContext.resources.getColor(R.color.blue))
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
            }
        }
        // When dispatch_type_desc is null or empty, the label is hidden whatever dispatch_type
        // was. Otherwise its text replaces the one chosen above, while the colour and border from
        // that branch stay.
        if ((order.dispatch_type_desc ?: "") != "") {
            viewBinding.tvDispatchType.visibility = View.VISIBLE
            viewBinding.tvDispatchType.text = order.dispatch_type_desc
        } else {
            viewBinding.tvDispatchType.visibility = View.GONE
        }

        // Only refund_status 1 shows the refund tag.
        if (order.refund_status == 1) {
            viewBinding.tvRefundStatus.visibility = View.VISIBLE
        } else {
            viewBinding.tvRefundStatus.visibility = View.GONE
        }


        // A null or "-1" distance removes the distance row and shows its placeholder view instead.
        // The customer distance below follows the same rule.
        if (order.merchant_distance != null && order.merchant_distance != "-1") {
            viewBinding.llGetDistance.visibility = VISIBLE
            viewBinding.tvGetDistance.text = order.merchant_distance
            viewBinding.noGetDistanceView.visibility = GONE
        } else {
            viewBinding.llGetDistance.visibility = GONE
            viewBinding.noGetDistanceView.visibility = VISIBLE
        }
        if (order.distance != null && order.distance != "-1") {
            viewBinding.llCustomerDistance.visibility = VISIBLE
            viewBinding.tvCustomerDistance.text = order.distance
            viewBinding.noCustomerDistanceView.visibility = GONE
        } else {
            viewBinding.llCustomerDistance.visibility = GONE
            viewBinding.noCustomerDistanceView.visibility = VISIBLE
        }
        // The note appears only when the order has one and the user's is_show_order_note is 1. A
        // null user counts as 0, so the note stays hidden.
        if (!TextUtils.isEmpty(order.order_note) && (GlobalVariables.INSTANCE.user?.is_show_order_note
                ?: 0) == 1
        ) {
            viewBinding.llNote.visibility = VISIBLE
            viewBinding.tvNote.text = order.order_note
        } else {
            viewBinding.llNote.visibility = GONE
        }
        // When both name and address are empty, there is no customer leg. The card shows the
        // placeholder name in the lighter grey, shows the spacer views around it, and removes end
        // navigation. Otherwise the line reads name, a tab, then user_tel, with the placeholder
        // standing in for an empty name.
        if (TextUtils.isEmpty(order.customer_name) && TextUtils.isEmpty(order.customer_address)) {
            viewBinding.llCustomerAddress.visibility = GONE
            viewBinding.noCustomerAddressView.visibility = View.VISIBLE
            viewBinding.tvCustomerName.text = "未命名"
            viewBinding.tvCustomerName.setTextColor(mContext.resources.getColor(R.color.text_grey2))
            viewBinding.viewNameBottom.visibility = VISIBLE
            viewBinding.viewNameTop.visibility = VISIBLE
            viewBinding.btnNavigateEnd.visibility = GONE
        } else {
            viewBinding.llCustomerAddress.visibility = VISIBLE
            viewBinding.noCustomerAddressView.visibility = View.INVISIBLE
            viewBinding.tvCustomerName.text = StringBuilder().apply {
                if (TextUtils.isEmpty(order.customer_name)) {
                    append("未命名\t")
                } else {
                    append(order.customer_name + "\t")
                }
                append(order.user_tel)
            }.toString()
            viewBinding.tvCustomerName.setTextColor(mContext.resources.getColor(R.color.text_grey))
            viewBinding.viewNameBottom.visibility = GONE
            viewBinding.viewNameTop.visibility = GONE
            viewBinding.tvCustomerAddress.text = order.customer_address
            viewBinding.btnNavigateEnd.visibility = View.VISIBLE
        }
        // need_calc_status "1" replaces the amount with a text label and hides the
        // amount-to-collect row.
        if (order.need_calc_status == "1") {
            viewBinding.tvPayFee2.text = "送达后计价"
            viewBinding.tvPayFee2.textSize = 12f
            viewBinding.llNeedPay.visibility = GONE
        } else {
            // An empty pay_fee shows a single space instead of a bare currency sign. For example,
            // "12.5" is shown as the sign followed by 12.5.
            viewBinding.tvPayFee2.text = if (TextUtils.isEmpty(order.pay_fee)) " " else "￥" + order.pay_fee

            viewBinding.tvPayFee2.textSize = 17f

            // 是否需要付钱
            viewBinding.llNeedPay.visibility = VISIBLE
            // need_pay_price "0" hides the collect row; any other value is shown after the
            // currency sign.
            if (order.need_pay_price == "0") {
                viewBinding.llNeedPay.visibility = GONE
            } else {
                viewBinding.llNeedPay.visibility = VISIBLE
                viewBinding.tvNeedPay.text = "￥" + order.need_pay_price
            }
        }

        // && binds tighter than ||, so the label shows when either the tip or the addition fee is
        // non-empty and not "0", and only outside selection mode. For example, tip "3" with
        // addition_fee "0" gives the tip-only text, and tip "3" with addition_fee "2" gives the
        // combined text.
        if ((!TextUtils.isEmpty(order.courier_tip) && order.courier_tip != "0" || !TextUtils.isEmpty(
                order.addition_fee
            ) && order.addition_fee != "0") && !showSelect
        ) {
            viewBinding.tvTipAddition.visibility = VISIBLE
            // The addition fee decides between the combined text and the subsidy-only text. When
            // the fee is absent, the outer condition guarantees a tip, so the tip-only text is
            // used.
            if (!TextUtils.isEmpty(order.addition_fee) && order.addition_fee != "0") {
                if (!TextUtils.isEmpty(order.courier_tip) && order.courier_tip != "0") {
                    viewBinding.tvTipAddition.setText(
                        String.format(
                            "(含%s元小费/%s元补贴)",
                            order.courier_tip,
                            order.addition_fee
                        )
                    )
                } else {
                    viewBinding.tvTipAddition.setText(
                        String.format(
                            "(含%s元补贴)",
                            order.addition_fee
                        )
                    )
                }
            } else {
                viewBinding.tvTipAddition.setText(String.format("(含%s元小费)", order.courier_tip))
            }
        } else {
            viewBinding.tvTipAddition.visibility = GONE
        }

        // 出餐状态仅在 status 为 2、3、4 且 order_type 不为 4 时显示
        if (!TextUtils.isEmpty(order.meal_out) && !TextUtils.equals(order.meal_out, "-1") && Lists.newArrayList(
                "2", "3", "4"
            ).contains(order.status) && !TextUtils.equals(order.order_type, "4")
        ) {
            // meal_out "1" shows the ready text in grey. Any other value that passed the check,
            // such as "0", shows the not-ready text in yellow.
            viewBinding.tvMealOut.visibility = VISIBLE
            if (TextUtils.equals(order.meal_out, "1")) {
                viewBinding.tvMealOut.text = "已出餐"
                viewBinding.tvMealOut.setTextColor(mContext.resources.getColor(R.color.text_grey))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_1dp_stroke_grey_light)
            } else {
                viewBinding.tvMealOut.text = "未出餐"
                viewBinding.tvMealOut.setTextColor(mContext.resources.getColor(R.color.text_yellow))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow)
            }
        }else{
            viewBinding.tvMealOut.visibility = View.GONE
        }
        // When present, prepared_info overrides the result above and can show the label for any
        // status. It uses server text plus a server colour string for both the text and a 1dp
        // border on a new GradientDrawable. An empty prepared_desc hides the label.
        // Color.parseColor throws on a string it cannot parse. The catch only logs, so the label
        // keeps whatever was set before the throw.
        if (order.prepared_info != null) {
            try {
                if (order.prepared_info?.prepared_desc ?: "" != "") {
                    viewBinding.tvMealOut.visibility = VISIBLE
                    viewBinding.tvMealOut.setTextColor(Color.parseColor(order.prepared_info?.prepared_color))
                    viewBinding.tvMealOut.text = order.prepared_info?.prepared_desc
                    val drawable = GradientDrawable()
                    // 设置边框宽度
                    drawable.setStroke(
                        dp2px(1), Color.parseColor(order.prepared_info?.prepared_color)
                    )
                    viewBinding.tvMealOut.background = drawable
                }else {
                    viewBinding.tvMealOut.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // A null or empty abnormal_txt hides the abnormal tag.
        if ((order.abnormal_txt ?: "") == "") {
            viewBinding.tvAbnormalLabel.visibility = GONE
        } else {
            viewBinding.tvAbnormalLabel.text = order.abnormal_txt
            viewBinding.tvAbnormalLabel.visibility = VISIBLE
        }

        // Only a status "2" order can use the swipe control. When is_open_own_app_config is "1",
        // the user's own choice from isGrabSwipeButton() decides. Otherwise the team flag
        // group_grab_order_button equal to 1 picks swipe. Every other status gets the plain button
        // here, which the status branches may still hide.
        if (order.status == "2") {
            if (TextUtils.equals(GlobalVariables.INSTANCE.user?.is_open_own_app_config ?: "", "1")) {
                //单个个人独立配置：是否滑动
                if (GlobalVariables.INSTANCE.isGrabSwipeButton()) {
                    viewBinding.btnMain.visibility = GONE
                    viewBinding.rlSwipeBtn.visibility = VISIBLE
                } else {
                    viewBinding.btnMain.visibility = VISIBLE
                    viewBinding.rlSwipeBtn.visibility = GONE
                }
            } else {
                if ((GlobalVariables.INSTANCE.user?.group_grab_order_button ?: 0) == 1) {
                    viewBinding.btnMain.visibility = GONE
                    viewBinding.rlSwipeBtn.visibility = VISIBLE
                } else {
                    viewBinding.btnMain.visibility = VISIBLE
                    viewBinding.rlSwipeBtn.visibility = GONE
                }
            }
        } else {
            //非抢单状态使用普通按钮
            viewBinding.btnMain.visibility = VISIBLE
            viewBinding.rlSwipeBtn.visibility = GONE
        }

        // The status string picks the action set: "2" grab, "3" accept or deny, "4" arrive at the
        // store or leave to deliver, "5" confirm delivery, and "6" or anything else no action
        // button. In statuses 2 and 3 a tap on the card goes to onClickContent; in all others it
        // goes to onIntoOrderDetails.
        when (order.status) {
            "2" -> {

                // count_down is shown in seconds. At 0 or below, both the plain and the swipe
                // control become active and call onGrabOrder. Above 0, both show the countdown,
                // the swipe is disabled, and a plain tap only shows a toast. For example,
                // count_down 8 shows the countdown text with 8.
                if (order.count_down <= 0) {
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                    viewBinding.btnMain.setText("抢单")
                    // NoFastClickUtils.isFastClick, keyed by the view id, drops taps that follow
                    // too closely, so one tap cannot call onGrabOrder twice. The swipe listener
                    // below does not go through this check.
                    viewBinding.btnMain.setOnClickListener { v: View ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            listener!!.onGrabOrder(position, order)
                        }
                    }
                    viewBinding.swipeBtn.setText("抢单")
                    //可以抢单时
                    viewBinding.swipeBtn.background =
                        mContext.resources.getDrawable(R.drawable.orange_btn)
                    viewBinding.swipeBtn.setButtonBackground(
                        mContext.resources.getDrawable(
                            R.drawable.orange_btn_light
                        )
                    )
                    viewBinding.swipeBtn.setTrailBackground(
                        mContext.resources.getDrawable(
                            R.drawable.orange_btn_light
                        )
                    )
                    viewBinding.swipeBtn.setDisabled(false)
                    viewBinding.swipeBtn.setOnActiveListener {
                        listener!!.onGrabOrder(position, order)
                    }
                } else {
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_disable_yellow)
                    viewBinding.btnMain.text =
                        "抢单倒计时：${order.count_down}秒"
                    viewBinding.btnMain.setOnClickListener { v: View ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            CommonUtils.toast("团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单")
                        }
                    }
                    viewBinding.swipeBtn.setText("抢单倒计时：${order.count_down}秒")
                    //不可抢单时
                    viewBinding.swipeBtn.background =
                        mContext.resources.getDrawable(R.drawable.grey_grab_order_disable)
                    viewBinding.swipeBtn.setButtonBackground(
                        mContext.resources.getDrawable(
                            R.drawable.grey_grab_order_disable
                        )
                    )
                    viewBinding.swipeBtn.setDisabled(true)
                }
                // Runs after the countdown styling so that a grabbable special-delivery order gets
                // its own label, colours and bold text. For any other order it restores the normal
                // text colour and swipe drawables.
                doSpeciallySwipeStyle(order)

                viewBinding.btn1.visibility = GONE
                viewBinding.btn2.visibility = GONE
                viewBinding.root.setOnClickListener {
                    listener!!.onClickContent(position, order)
                }
                viewBinding.llOutTime.visibility = VISIBLE
            }

            "3" -> {
                viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                viewBinding.btnMain.setText("接单")

                viewBinding.btnMain.setOnClickListener { v: View ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onAcceptOrder(position, order)
                    }
                }

                // btn1 becomes the deny action next to accept, and btn2 stays hidden.
                viewBinding.btn1.visibility = VISIBLE
                viewBinding.btn1.text = "拒绝"
                viewBinding.btn1.setOnClickListener { v: View ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onDenyOrder(position, order)
                    }
                }

                viewBinding.btn2.visibility = GONE
                viewBinding.root.setOnClickListener {
                    listener!!.onClickContent(position, order)
                }
                viewBinding.llOutTime.visibility = VISIBLE
                // For a special-delivery order with count_down at 0 or below, this replaces the
                // accept label and colours with the special-delivery ones.
                doSpeciallySwipeStyle(order)
            }

            "4" -> {
                // arrive_times above 0 means arrival at the store is recorded. The main action
                // then moves from the yellow arrive action to the blue leave-and-deliver action.
                if (order.arrive_times > 0) {
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_blue)
                    viewBinding.btnMain.setText("离店配送")

                    viewBinding.btnMain.setOnClickListener { v: View ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            listener!!.onLeaveSendOrder(position, order)
                        }
                    }

                } else {
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                    viewBinding.btnMain.setText("到店取货")

                    viewBinding.btnMain.setOnClickListener { v: View ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            listener!!.onArriveOrder(position, order)
                        }
                    }
                }

                // In status 4 the contact button calls onContact, while status 5 uses
                // onSendMessage for the same label.
                viewBinding.btn1.visibility = VISIBLE
                viewBinding.btn1.text = "联系"
                viewBinding.btn1.setOnClickListener { v: View ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onContact(position, order)
                    }
                }

                viewBinding.btn2.visibility = GONE
                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(
                        position,
                        order
                    )
                }
                viewBinding.llOutTime.visibility = VISIBLE
            }


            "5" -> {
                viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_green)
                viewBinding.btnMain.setText("确认送达")
                viewBinding.btnMain.setOnClickListener { v: View ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onOverOrder(order)
                    }
                }

                viewBinding.btn1.visibility = VISIBLE
                viewBinding.btn1.text = "联系"
                viewBinding.btn1.setOnClickListener { v: View ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onSendMessage(position, order)
                    }
                }

                viewBinding.btn2.visibility = GONE

                // With the user's arrive_pay_code at 1 and order_from_type 2, pay_type 2 or 4
                // replaces the guarded handler above. The new handler calls onOverOrder directly,
                // without the fast-click check.
                if (GlobalVariables.INSTANCE.user?.arrive_pay_code == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding.btnMain.setOnClickListener {
                            listener!!.onOverOrder(order)
                        }
                    } else if (order.pay_type == 4) {
                        viewBinding.btnMain.setOnClickListener {
                            listener!!.onOverOrder(order)
                        }
                    }

                }
                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(
                        position,
                        order
                    )
                }
                viewBinding.llOutTime.visibility = VISIBLE
            }

            "6" -> {
                // The payment branch may change the text or clear the handler, but btnMain is
                // hidden right after in every case for this status.
                if (GlobalVariables.INSTANCE.user?.arrive_pay_code == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding.btnMain.setOnClickListener {
                            listener!!.onOverOrder(order)
                        }
                    } else if (order.pay_type == 4) {
                        viewBinding.btnMain.setText("支付成功")
                        viewBinding.btnMain.setOnClickListener { }
                    }
                }

                viewBinding.btnMain.visibility = GONE
                viewBinding.btn1.visibility = GONE
                viewBinding.btn2.visibility = GONE

                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(
                        position,
                        order
                    )
                }
                viewBinding.llOutTime.visibility = VISIBLE
            }

            else -> {
                // Unknown statuses show no action buttons and only open the details.
                viewBinding.btnMain.visibility = GONE
                viewBinding.btn1.visibility = GONE
                viewBinding.btn2.visibility = GONE
                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(
                        position,
                        order
                    )
                }
                viewBinding.llOutTime.visibility = VISIBLE
            }
        }

        //存餐开关打开且订单状态为 5 时显示存餐按钮
        if (TextUtils.equals(order.status, "5")) {
            // This also requires order_type other than "4", and a null order_type counts as
            // allowed.
            if (GlobalVariables.INSTANCE.user?.open_cupboard_func == 1 && (order.order_type
                    ?: "") != "4"
            ) {
                viewBinding.btnPutMeal.visibility = View.VISIBLE
                // box_status -1 offers storing and 0 offers cancelling the stored meal. A value of
                // 1 hides the button. Any other value leaves the button visible with the text and
                // handler from an earlier bind.
                when (order.cupboard_info.box_status) {
                    -1 -> {
                        viewBinding.btnPutMeal.text = "存餐"
                        viewBinding.btnPutMeal.setOnClickListener {
                            listener!!.onPutMeal(order)
                        }
                    }

                    0 -> {
                        viewBinding.btnPutMeal.text = "撤销存餐"
                        viewBinding.btnPutMeal.setOnClickListener {
                            listener!!.onCancelPutMeal(order)
                        }
                    }

                    1 -> {
                        viewBinding.btnPutMeal.visibility = View.GONE
                        viewBinding.btnPutMeal.setOnClickListener { }
                    }
                }
            } else {
                viewBinding.btnPutMeal.visibility = View.GONE
            }
        } else {
            viewBinding.btnPutMeal.visibility = View.GONE
        }

        //柜子信息存取餐信息 status 6 才显示
        if (TextUtils.equals(order.status, "6")) {
            // The panel shows box_name followed by get_code in parentheses. A value of 0 means
            // waiting for pickup and still allows cancelling; 1 means picked up; -1 hides the
            // panel. Any other value leaves the panel as it was.
            when (order.cupboard_info.box_status) {
                -1 -> {
                    viewBinding.llCupboardInfo.visibility = View.GONE
                    viewBinding.btnCancelPutMeal.visibility = View.GONE
                }

                0 -> {
                    viewBinding.llCupboardInfo.visibility = View.VISIBLE
                    viewBinding.tvBoxName.text =
                        order.cupboard_info.box_name + "(" + order.cupboard_info.get_code + ")"
                    viewBinding.tvBoxStatus.text = "待取餐"
                    viewBinding.btnCancelPutMeal.visibility = View.VISIBLE
                    viewBinding.btnCancelPutMeal.setOnClickListener {
                        listener!!.onCancelPutMeal(order)
                    }
                }

                1 -> {
                    viewBinding.llCupboardInfo.visibility = View.VISIBLE
                    viewBinding.btnCancelPutMeal.visibility = View.GONE
                    viewBinding.tvBoxName.text =
                        order.cupboard_info.box_name + "(" + order.cupboard_info.get_code + ")"
                    viewBinding.tvBoxStatus.text = "已取餐"
                }
            }
        } else {
            viewBinding.llCupboardInfo.visibility = View.GONE
            viewBinding.btnCancelPutMeal.visibility = View.GONE
        }

        // out_times is in seconds. out_time_type 0 and 1 both render elapsed time with the same
        // format. -1 renders time left when positive and overdue time when negative.
        var out_times = order.out_times
        if (order.out_time_type == 0) {
            viewBinding.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
            // 获取天，时，分，秒数
            val day = out_times / (60 * 60 * 24)
            // Long division truncates toward zero and % keeps the dividend's sign, so every part
            // is negative for negative input. For example, 3725 gives hour 1, minute 2, second 5,
            // shown with all three units, while 45 shows seconds only. 86400 or more, in either
            // sign, shows the over-one-day text.
            val hour = (out_times / (60 * 60)) % 24
            val minute = (out_times / 60) % 60
            val second = out_times % 60
            if (Math.abs(day) >= 1) {
                viewBinding.tvOutTime.text = "耗时：超过一天"
            } else if (hour == 0L && minute == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + second + "秒"
            } else if (hour == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
            } else {
                viewBinding.tvOutTime.text =
                    "耗时：" + hour + "时" + minute + "分" + second + "秒"
            }
        }

        if (order.out_time_type == -1) {

            // methodName prefixes the label. Status 4 with arrive_times at 0 or below gives the
            // pickup word. Status 4 after arrival, and status 5, give the delivery word. Any other
            // status leaves it empty.
            var methodName = ""
            if (order.status == "4") {
                if (order.arrive_times > 0) {
                    methodName = "配送"
                } else {
                    methodName = "取单"
                }
            } else if (order.status == "5") {
                methodName = "配送"
            }
            // Negative means overdue and turns orange-red; positive means time left and turns
            // black. Exactly 0 changes neither colour nor text, so the label keeps what it showed
            // before.
            if (out_times < 0) {
                viewBinding.tvOutTime.setTextColor(
                    mContext.resources.getColor(
                        R.color.text_orange_red
                    )
                )
            } else if (out_times > 0) {
                viewBinding.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
            }
            // 获取天，时，分，秒数
            var day = out_times / (60 * 60 * 24)
            val hour = (out_times / (60 * 60)) % 24
            val minute = (out_times / 60) % 60
            val second = out_times % 60
            if (out_times > 0) {
                if (Math.abs(day) >= 1) {
                    viewBinding.tvOutTime.text = "$methodName" + "剩余：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding.tvOutTime.text = methodName + "剩余：" + second + "秒"
                } else if (hour == 0L) {
                    viewBinding.tvOutTime.text = methodName + "剩余：" + minute + "分" + second + "秒"
                } else {
                    viewBinding.tvOutTime.text =
                        methodName + "剩余：" + hour + "时" + minute + "分" + second + "秒"
                }
            } else if (out_times < 0) {
                // Overdue parts are negated for display. For example, -125 gives hour 0, minute
                // -2, second -5, shown as 2 minutes 5 seconds. -3725 gives hour -1, minute -2,
                // second -5, shown as 1 hour 2 minutes 5 seconds.
                if (Math.abs(day) >= 1) {
                    viewBinding.tvOutTime.text = "$methodName" + "超时：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding.tvOutTime.text =
                        methodName + "超时：" + (if (second < 0) -second else second) + "秒"
                } else if (hour == 0L) {
                    viewBinding.tvOutTime.text =
                        methodName + "超时：" + (if (minute < 0) -minute else minute) + "分" + (if (second < 0) -second else second) + "秒"
                } else {
                    viewBinding.tvOutTime.text =
                        methodName + "超时：" + (if (hour < 0) -hour else hour) + "时" + (if (minute < 0) -minute else minute) + "分" + (if (second < 0) -second else second) + "秒"
                }
            }
        }

        // Same elapsed format as out_time_type 0. Any out_time_type other than 0, -1 or 1 leaves
        // tvOutTime as it was.
        if (order.out_time_type == 1) {
            viewBinding.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
            // 获取天，时，分，秒数
            val day = out_times / (60 * 60 * 24)
            val hour = (out_times / (60 * 60)) % 24
            val minute = (out_times / 60) % 60
            val second = out_times % 60
            if (Math.abs(day) >= 1) {
                viewBinding.tvOutTime.text = "耗时：超过一天"
            } else if (hour == 0L && minute == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + second + "秒"
            } else if (hour == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
            } else {
                viewBinding.tvOutTime.text =
                    "耗时：" + hour + "时" + minute + "分" + second + "秒"
            }
        }

        // addition_time is shown exactly as received.
        viewBinding.tvAdditionTime.text = order.addition_time
        // Up to three thumbnails load through Glide with a loading placeholder. Unused slots are
        // INVISIBLE rather than GONE, so the row keeps its three positions. Four or more photos
        // show the first three plus a count text, for example the total 5 for five photos.
        val urlsList = order.photos
        if (urlsList != null && urlsList.size > 0) {
            viewBinding.llPhotos.visibility = View.VISIBLE
            when (urlsList.size) {
                1 -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.INVISIBLE
                    viewBinding.ivPhoto2.isClickable = false
                    viewBinding.ivPhoto3.visibility = View.INVISIBLE
                    viewBinding.ivPhoto3.isClickable = false
                    viewBinding.tvNum.visibility = View.GONE
                    Glide.with(mContext)
                        .load(urlsList[0])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto1)
                }

                2 -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.VISIBLE
                    viewBinding.ivPhoto3.visibility = View.INVISIBLE
                    viewBinding.ivPhoto3.isClickable = false
                    viewBinding.tvNum.visibility = View.GONE
                    Glide.with(mContext)
                        .load(urlsList[0])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto1)
                    Glide.with(mContext)
                        .load(urlsList[1])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto2)
                }

                3 -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.VISIBLE
                    viewBinding.ivPhoto3.visibility = View.VISIBLE
                    viewBinding.tvNum.visibility = View.GONE
                    Glide.with(mContext)
                        .load(urlsList[0])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto1)
                    Glide.with(mContext)
                        .load(urlsList[1])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto2)
                    Glide.with(mContext)
                        .load(urlsList[2])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto3)
                }

                else -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.VISIBLE
                    viewBinding.ivPhoto3.visibility = View.VISIBLE
                    viewBinding.tvNum.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(urlsList[0])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto1)
                    Glide.with(mContext)
                        .load(urlsList[1])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto2)
                    Glide.with(mContext)
                        .load(urlsList[2])!!.placeholder(R.drawable.ic_loading)
                        .into(viewBinding.ivPhoto3)
                    viewBinding.tvNum.text = "共" + urlsList.size + "张"
                }
            }
        } else {
            viewBinding.llPhotos.visibility = GONE
        }
        // A thumbnail tap first calls onImageBrowser, then opens the full photo list in a portrait
        // image browser starting at that thumbnail's index. With more than three photos, the rest
        // are reached by swiping from the third. A null photos list falls back to an empty list.
        viewBinding.ivPhoto1.setOnClickListener {
            listener!!.onImageBrowser()
            val builder: MNImageBrowser =
                MNImageBrowser.with(mContext)
                    .setCurrentPosition(0)
                    .setImageEngine(GlideImageEngine())
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
            builder.setImageList(
                (order.photos ?: ArrayList<String>()) as ArrayList<String>
            ).show(viewBinding.ivPhoto1)
        }

        viewBinding.ivPhoto2.setOnClickListener {
            listener!!.onImageBrowser()
            val builder: MNImageBrowser =
                MNImageBrowser.with(mContext)
                    .setCurrentPosition(1)
                    .setImageEngine(GlideImageEngine())
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
            builder.setImageList(
                (order.photos ?: ArrayList<String>()) as ArrayList<String>
            ).show(viewBinding.ivPhoto2)
        }

        viewBinding.ivPhoto3.setOnClickListener {
            listener!!.onImageBrowser()
            val builder: MNImageBrowser =
                MNImageBrowser.with(mContext)
                    .setCurrentPosition(2)
                    .setImageEngine(GlideImageEngine())
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
            builder.setImageList(
                (order.photos ?: ArrayList<String>()) as ArrayList<String>
            ).show(viewBinding.ivPhoto3)
        }
        viewBinding.swipeBtn.moveButtonBack()
        // In selection mode, the checkbox toggles this order's id in the view model's shared
        // selection. Removing has no checks. Adding needs both customer_tag and get_tag to be
        // non-null and non-empty; otherwise a dialog says the order has no exact coordinates for
        // route planning.
        if (showSelect) {
            // 设置选择状态,并处理点击事件
            viewBinding.ivSelect.setOnClickListener {
                viewModel?.let {
                    val selected = it.isSelectOrderId(order.order_id)
                    if (selected) {
                        it.removeSelectOrderId(order.order_id)
                        viewBinding.ivSelect.setImageResource(R.drawable.select_off)
                    } else {
                        if (order.customer_tag == "" || order.customer_tag == null || order.get_tag == "" || order.get_tag == null) {
                            SimpleDialog.Builder()
                                .setMessage("当前订单无准确坐标,无法进行路径规划,请重新选择")
                                .setNegativeButton("确定") {
                                    it.dismiss()
                                }.show(fragment)
                        } else {
                            // selectOrderIds.value must be non-null here. With 4 ids selected a
                            // tap adds the fifth, and any further add only shows a toast.
                            if (it.selectOrderIds.value!!.size >= 5) {
                                ToastUtils.toast("订单数量不能超过5个")
                            } else {
                                it.addSelectOrderId(order.order_id)
                                viewBinding.ivSelect.setImageResource(R.drawable.selected_on)
                            }
                        }

                    }
                }

            }
            // Sets the icon from the current selection, so a bound card matches the view model
            // even before any tap.
            viewModel?.let {
                val selected = it.isSelectOrderId(order.order_id)
                if (selected) {
                    viewBinding.ivSelect.setImageResource(R.drawable.selected_on)
                } else {
                    viewBinding.ivSelect.setImageResource(R.drawable.select_off)
                }
            }
        } else {
            viewBinding.ivSelect.visibility = View.GONE
        }
    }


    /**
     * Partial bind driven by a payload list. payloads must be non-empty with a String first, or
     * the index or the cast throws. Only "TimeChange" does anything. It repeats renderView's
     * grab-control and time-label code with the order's current count_down and out_times, so
     * ticking timers update without a full bind. Handlers are attached again because they capture
     * this order and position.
     */
    fun reRenderView(
        orders: List<Order>,
        mContext: Context,
        payloads: List<Any>,
        position: Int,
        order: Order,
        listener: OrderAdapter.IOrderViewsClick? = null,
    ) {
        val obj = payloads[0] as String
        when (obj) {
            "TimeChange" -> {
                // Only status "2" has the countdown controls. It follows the same rules as
                // renderView, including the special-delivery override once count_down is 0 or
                // below.
                if (order.status == "2") {
                    if (order.count_down <= 0) {
                        viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                        viewBinding.btnMain.setText("抢单")
                        viewBinding.btnMain.setOnClickListener { v: View ->
                            if (!NoFastClickUtils.isFastClick(v.id)) {
                                listener!!.onGrabOrder(position, order)
                            }
                        }
                        viewBinding.swipeBtn.setText("抢单")
                        //可以抢单时
                        viewBinding.swipeBtn.background =
                            mContext.resources.getDrawable(R.drawable.orange_btn)
                        viewBinding.swipeBtn.setButtonBackground(
                            mContext.resources.getDrawable(
                                R.drawable.orange_btn_light
                            )
                        )
                        viewBinding.swipeBtn.setTrailBackground(
                            mContext.resources.getDrawable(
                                R.drawable.orange_btn_light
                            )
                        )
                        viewBinding.swipeBtn.setDisabled(false)
                        viewBinding.swipeBtn.setOnActiveListener {
                            listener!!.onGrabOrder(position, order)
                        }
                    } else {
                        viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_disable_yellow)
                        viewBinding.btnMain.text =
                            "抢单倒计时：${order.count_down}秒"
                        viewBinding.btnMain.setOnClickListener { v: View ->
                            if (!NoFastClickUtils.isFastClick(v.id)) {
                                CommonUtils.toast("团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单")
                            }
                        }
                        viewBinding.swipeBtn.setText("抢单倒计时：${order.count_down}秒")
                        //不可抢单时
                        viewBinding.swipeBtn.background =
                            mContext.resources.getDrawable(R.drawable.grey_grab_order_disable)
                        viewBinding.swipeBtn.setButtonBackground(
                            mContext.resources.getDrawable(
                                R.drawable.grey_grab_order_disable
                            )
                        )
                        viewBinding.swipeBtn.setDisabled(true)
                    }
                    doSpeciallySwipeStyle(order)


                }

                // Same rules as renderView: types 0 and 1 show elapsed time, -1 shows time left or
                // overdue after the action word, and other types leave the label alone.
                var out_times = order.out_times
                if (order.out_time_type == 0) {
                    viewBinding.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
                    // 获取天，时，分，秒数
                    var day = out_times / (60 * 60 * 24)
                    val hour = (out_times / (60 * 60)) % 24
                    val minute = (out_times / 60) % 60
                    val second = out_times % 60
                    if (Math.abs(day) >= 1) {
                        viewBinding.tvOutTime.text = "耗时：超过一天"
                    } else if (hour == 0L && minute == 0L) {
                        viewBinding.tvOutTime.text = "耗时：" + second + "秒"
                    } else if (hour == 0L) {
                        viewBinding.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
                    } else {
                        viewBinding.tvOutTime.text =
                            "耗时：" + hour + "时" + minute + "分" + second + "秒"
                    }
                }

                if (order.out_time_type == -1) {

                    var methodName = ""
                    if (order.status == "4") {
                        if (order.arrive_times > 0) {
                            methodName = "配送"
                        } else {
                            methodName = "取单"
                        }
                    } else if (order.status == "5") {
                        methodName = "配送"
                    }
                    // As in renderView, out_times of exactly 0 changes neither the colour nor the
                    // text.
                    if (out_times < 0) {
                        viewBinding.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_orange_red))
                    } else if (out_times > 0) {
                        viewBinding.tvOutTime.setTextColor(
                            mContext.resources.getColor(
                                R.color.text_black
                            )
                        )
                    }
                    // 获取天，时，分，秒数
                    var day = out_times / (60 * 60 * 24)
                    val hour = (out_times / (60 * 60)) % 24
                    val minute = (out_times / 60) % 60
                    val second = out_times % 60
                    if (out_times > 0) {
                        if (Math.abs(day) >= 1) {
                            viewBinding.tvOutTime.text = "$methodName" + "剩余：超过一天"
                        } else if (hour == 0L && minute == 0L) {
                            viewBinding.tvOutTime.text = methodName + "剩余：" + second + "秒"
                        } else if (hour == 0L) {
                            viewBinding.tvOutTime.text =
                                methodName + "剩余：" + minute + "分" + second + "秒"
                        } else {
                            viewBinding.tvOutTime.text =
                                methodName + "剩余：" + hour + "时" + minute + "分" + second + "秒"
                        }
                    } else if (out_times < 0) {
                        if (Math.abs(day) >= 1) {
                            viewBinding.tvOutTime.text = "$methodName" + "超时：超过一天"
                        } else if (hour == 0L && minute == 0L) {
                            viewBinding.tvOutTime.text =
                                methodName + "超时：" + (if (second < 0) -second else second) + "秒"
                        } else if (hour == 0L) {
                            viewBinding.tvOutTime.text =
                                methodName + "超时：" + (if (minute < 0) -minute else minute) + "分" + (if (second < 0) -second else second) + "秒"
                        } else {
                            viewBinding.tvOutTime.text =
                                methodName + "超时：" + (if (hour < 0) -hour else hour) + "时" + (if (minute < 0) -minute else minute) + "分" + (if (second < 0) -second else second) + "秒"
                        }
                    }
                }

                if (order.out_time_type == 1) {
                    viewBinding.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
                    // 获取天，时，分，秒数
                    val day = out_times / (60 * 60 * 24)
                    val hour = (out_times / (60 * 60)) % 24
                    val minute = (out_times / 60) % 60
                    val second = out_times % 60
                    if (Math.abs(day) >= 1) {
                        viewBinding.tvOutTime.text = "耗时：超过一天"
                    } else if (hour == 0L && minute == 0L) {
                        viewBinding.tvOutTime.text = "耗时：" + second + "秒"
                    } else if (hour == 0L) {
                        viewBinding.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
                    } else {
                        viewBinding.tvOutTime.text =
                            "耗时：" + hour + "时" + minute + "分" + second + "秒"
                    }
                }
            }
        }
    }


    /**
     * Applies the special-delivery look to both grab controls only when is_special_delivery is "1"
     * and count_down is 0 or below; a null flag counts as "0". The else branch resets text colour,
     * boldness, the image colour filter and the swipe drawables, but leaves the backgrounds the
     * caller chose.
     */
    private fun doSpeciallySwipeStyle(order: Order) {
        if (order.is_special_delivery ?: "0" == "1" && order.count_down <= 0) {
            viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_gradient_specially_person)
            viewBinding.btnMain.text = "接单(专人直送)"
            viewBinding.btnMain.setTextColor(context.resources.getColor(R.color.color_6a3603))
            viewBinding.btnMain.paint.isFakeBoldText = true
            viewBinding.swipeBtn.setTextBold(true)
            viewBinding.swipeBtn.setText("接单(专人直送)")
            viewBinding.swipeBtn.setTextColor(context.resources.getColor(R.color.color_6a3603))
            viewBinding.swipeBtn.background =
                context.resources.getDrawable(R.drawable.bg_gradient_specially_person, null)
            viewBinding.swipeBtn.setButtonBackground(
                context.getDrawable(R.drawable.orange_btn_white)
            )

            viewBinding.swipeBtn.setTrailBackground(
                context.resources.getDrawable(
                    R.drawable.orange_btn_white, null
                )
            )

            // The handle image gets the same brown tint as the text, and the else branch sets a
            // transparent filter in its place.
            viewBinding.swipeBtn.setButtonImgColorFilter(context.resources.getColor(R.color.color_6a3603))
        } else {
            viewBinding.swipeBtn.setButtonImgColorFilter(context.resources.getColor(R.color.transparent))
            viewBinding.swipeBtn.setTextColor(context.resources.getColor(R.color.white))
            viewBinding.btnMain.setTextColor(context.resources.getColor(R.color.white))
            viewBinding.swipeBtn.setTextBold(false)
            viewBinding.swipeBtn.setButtonBackground(
                context.getDrawable(R.drawable.orange_btn_light)
            )
            viewBinding.swipeBtn.setTrailBackground(
                context.resources.getDrawable(
                    R.drawable.orange_btn_light, null
                )
            )
            viewBinding.btnMain.paint.isFakeBoldText = false
        }
    }

    /**
     * For is_special_delivery "1", where null counts as "0", this puts a 15dp question icon right
     * of the send time with 10dp padding. A tap on the send time then shows a tip popup, and the
     * badge and text colour set by renderView are replaced. setCompoundDrawables uses the
     * drawable's own bounds, so setBounds must come first. The else branch clears the icon and
     * padding and installs an empty handler over any earlier popup handler.
     */
    private fun doSpeciallyUiStyle(order: Order) {
        if (order.is_special_delivery ?: "0" == "1") {
            viewBinding.tvSendTime.setCompoundDrawables(
                null, null, context.resources.getDrawable(R.mipmap.iv_question).apply {
                    setBounds(
                        0,
                        0,
                        dp2px(15),
                        dp2px(15)
                    )
                }, null
            )
            viewBinding.tvSendTime.compoundDrawablePadding = dp2px(10)

            viewBinding.tvSendTime.throttleClicks {
                CommonTipsPop(
                    context,
                    "提示",
                    "该订单专人直送订单，接单后，为保证订单配送，直至订单完成前，您将无法无法转单及接新单",
                    tvOkString = "知道了",
                    ok = {
                        it?.dismiss()
                    }
                ).show()
            }
            viewBinding.ivSendTimeType.setImageResource(R.drawable.specially_label)
            viewBinding.tvSendTime.setTextColor(context.resources.getColor(R.color.color_6a3603))
        } else {
            viewBinding.tvSendTime.setCompoundDrawables(
                null, null,
                null, null
            )
            viewBinding.tvSendTime.throttleClicks {
            }
            viewBinding.tvSendTime.compoundDrawablePadding = 0
        }
    }
}
