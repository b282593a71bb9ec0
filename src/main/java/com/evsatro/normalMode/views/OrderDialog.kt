/*
 * Shows one delivery order as a full-width dialog: fetchData copies the Order passed under the
 * "order" argument into the header and footer views, lists the order's `custom` JSON entries below
 * the header through the inner Adapter, and wires the action button to the IOrderDialogClick
 * listener. For status "2" the action is a grab. Up to two CountDownTimers can gate it, one for
 * the user's delayed_grab_order minus the order's delayTime and one for order.count_down; while
 * running they grey out and disable the buttons, and onFinish restores them. For status "3" the
 * action is an accept. Global user settings decide whether a tap button or a swipe button is
 * shown.
 */
package com.evsatro.normalMode.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.DialogOrderBinding
import com.example.runfastpeisong.databinding.HeaderOrderDialogBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.global.GlobalVariables
import com.evsatro.image.GlideImageEngine
import com.evsatro.model.ExpandInfo
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.CountDownTimer
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import java.util.ArrayList

class OrderDialog : BaseDialogFragment() {

    /**
     * Callbacks raised by the dialog's buttons. onDialogAccept is raised for status "3" orders,
     * onDialogGrab for status "2" orders once any waiting period has ended, and
     * onDialogImageBrowser right after an image browser is opened from the header or a custom row.
     */
    interface IOrderDialogClick {
        fun onDialogAccept(order: Order)
        fun onDialogGrab(order: Order)
        fun onDialogImageBrowser()
        fun onClose()
    }

    private var _binding: DialogOrderBinding? = null
    /**
     * Throws IllegalStateException if read before initViews inflates the layout.
     */
    private val binding get() = checkNotNull(_binding)

    private var _order: Order? = null

    /**
     * Throws IllegalStateException until initVariables has read the argument, so every read of
     * `order` in fetchData relies on that having run first.
     */
    private val order: Order get() = checkNotNull(_order)

    /**
     * Inflated lazily with the fragment's layoutInflater on first access, which happens in
     * initViews when it is added as the list header.
     */
    private val headView by lazy { HeaderOrderDialogBinding.inflate(layoutInflater) }

    /**
     * Rows for the inner Adapter, parsed from order.custom in fetchData; the star projection lets
     * entries of any value type share one list.
     */
    private val expandInfos = mutableListOf<ExpandInfo<*>>()

    private var adapter: Adapter? = null

    /**
     * Delay timer, created only for status "2" orders when the user's delayed_grab_order is
     * non-zero and some delay remains.
     */
    private var timer: CountDownTimer? = null

    /**
     * Grab countdown timer, created only when order.count_down is positive.
     */
    private var countDownTimer: CountDownTimer? = null

    private var listener: IOrderDialogClick? = null

    /**
     * Receives the elapsed part of the grab delay in seconds, computed as delayed_grab_order minus
     * the remaining seconds on each tick and as the full delayed_grab_order when the delay timer
     * finishes.
     */
    private var delayTimeListener: ((Int) -> Unit)? = null

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // attachToRoot is false because the inflated root is handed over as the dialog's view on
        // the next line.
        _binding = DialogOrderBinding.inflate(inflater, container, false)
        view = binding.root

        // Both the dialog and its window must already exist here; the double-bang throws
        // otherwise.
        val window = dialog!!.window!!
        window.setBackgroundDrawableResource(R.color.transparent)
        // A transparent background with 15dp side padding on the decor view, together with a
        // MATCH_PARENT width, leaves a 15dp margin on each side of the content.
        window.decorView
            .setPadding(CommonUtils.dp2px(15f), 0, CommonUtils.dp2px(15f), 0)
        val lp = window.attributes
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        lp.width = -1 //设置宽度
        lp.height = -2
        window.attributes = lp

        // Back closes the dialog, and returning true consumes the key so the default back handling
        // does not also run; any other key returns false and passes through.
        dialog!!.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // The header carries most of the order details; the custom-field rows from the Adapter
        // scroll beneath it in the same ListView.
        binding.listView.addHeaderView(headView.root)

    }

    override fun initVariables() {
        // Reads the Serializable extra stored under "order"; the caller must put it there when
        // creating the dialog.
        _order = requireArguments().getSerializable("order") as Order
        if (_order == null) {
            // An empty Order is stored before dismissing so that later reads of the `order` getter
            // do not throw.
            _order = Order()
            dismiss()
            return
        }
        // The adapter starts empty; fetchData fills expandInfos and then notifies it.
        adapter = Adapter()
        binding.listView.adapter = adapter
    }


    override fun fetchData() {
        // Returns early when the fragment is not attached, because the steps below need mActivity
        // resources and the binding.
        if (!isAdded) {
            return
        }
        binding.tvSendTime.text = order.send_time_desc
        // pre_times selects the label: 0 gives the current label in green, a positive value gives
        // the urgent label when is_urgent is "1" or the pre label otherwise, in orange-red. A
        // negative value leaves the label and colour unchanged.
        if (order.pre_times == 0L) {
            binding.ivSendTimeType.setImageResource(R.drawable.current_label)
            binding.tvSendTime.setTextColor(mActivity.resources.getColor(R.color.text_green))
        } else if (order.pre_times > 0L) {

            if ("1" == order.is_urgent) {
                binding.ivSendTimeType.setImageResource(R.drawable.prefer_label)
            } else {
                binding.ivSendTimeType.setImageResource(R.drawable.pre_label)
            }
            binding.tvSendTime.setTextColor(mActivity.resources.getColor(R.color.text_orange_red))
        }

        // 按专人直送状态配置UI样式
        doSpeciallyUiStyle(order)


        headView.tvGetName.text =
            if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
        headView.tvGetAddress.text = order.get_address
        // A null distance or the string "-1" hides the distance row and shows its placeholder view
        // instead; the customer distance below follows the same rule.
        if (order.merchant_distance == null || order.merchant_distance == "-1") {
            headView.llGetDistance.visibility = View.GONE
            headView.noGetDistanceView.visibility = View.VISIBLE
        } else {
            headView.llGetDistance.visibility = View.VISIBLE
            headView.tvGetDistance.text = order.merchant_distance
            headView.noGetDistanceView.visibility = View.GONE
        }
        if (order.distance == null || order.distance == "-1") {
            headView.llCustomerDistance.visibility = View.GONE
            headView.noCustomerDistanceView.visibility = View.VISIBLE
        } else {
            headView.llCustomerDistance.visibility = View.VISIBLE
            headView.tvCustomerDistance.text = order.distance
            headView.noCustomerDistanceView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(order.order_note)) {
            headView.llNote.visibility = View.VISIBLE
            headView.tvNote.text = order.order_note
        } else {
            headView.llNote.visibility = View.GONE
        }
        // If both customer name and address are empty, a grey prompt pointing to the order image
        // replaces the name, and the two divider views around it are shown. If only the name is
        // empty, the name falls back to the unnamed text while the address still shows.
        if (TextUtils.isEmpty(order.customer_name) && TextUtils.isEmpty(order.customer_address)) {
            headView.llCustomerAddress.visibility = View.GONE
            headView.noCustomerAddressView.visibility = View.VISIBLE
            headView.tvCustomerName.text = "未能识别到收货地址，请点击查看图片"
            headView.tvCustomerName.setTextColor(mActivity.resources.getColor(R.color.text_grey2))
            headView.viewNameBottom.visibility = View.VISIBLE
            headView.viewNameTop.visibility = View.VISIBLE
        } else {
            headView.llCustomerAddress.visibility = View.VISIBLE
            headView.noCustomerAddressView.visibility = View.INVISIBLE
            headView.tvCustomerName.text =
                if (TextUtils.isEmpty(order.customer_name)) "未命名" else order.customer_name
            headView.tvCustomerName.setTextColor(mActivity.resources.getColor(R.color.text_grey))
            headView.viewNameBottom.visibility = View.GONE
            headView.viewNameTop.visibility = View.GONE
            headView.tvCustomerAddress.text = order.customer_address
        }
        // When need_calc_status is "1", only a text saying the price is computed after delivery is
        // shown, and tvTip is left as it was. Otherwise the fee gets a ￥ prefix, and a tip line
        // appears only for a non-empty tip other than "0", e.g. courier_tip "3" produces a line
        // stating a 3-yuan tip.
        if ("1" == order.need_calc_status) {
            binding.tvPayFee.text = "送达后计价"
        } else {
            binding.tvPayFee.text = if (TextUtils.isEmpty(order.pay_fee)) "" else "￥" + order.pay_fee
            if (!TextUtils.isEmpty(order.courier_tip) && order.courier_tip != "0") {
                binding.tvTip.text = java.lang.String.format("含%s元小费", order.courier_tip)
            } else {
                binding.tvTip.text = ""
            }
        }

        // The source line shows only for a non-null, non-empty order_from_detail.
        if (order.order_from_detail != null) {
            if (order.order_from_detail.isNotEmpty()) {
                headView.tvFrom.visibility = View.VISIBLE
                headView.tvFrom.text = "来源：" + order.order_from_detail
            } else {
                headView.tvFrom.visibility = View.GONE
            }
        } else {
            headView.tvFrom.visibility = View.GONE
        }


        if (TextUtils.isEmpty(order.order_time)) {
            headView.tvTime.visibility = View.GONE
        } else {
            headView.tvTime.visibility = View.VISIBLE
            headView.tvTime.text = "下单：" + order.order_time
        }

        if (TextUtils.isEmpty(order.order_no)) {
            headView.tvTradeNo.visibility = View.GONE
        } else {
            headView.tvTradeNo.visibility = View.VISIBLE
            headView.tvTradeNo.text = "单号：" + order.order_no
        }

        if (TextUtils.isEmpty(order.order_content)) {
            headView.tvOrderContent.visibility = View.GONE
        } else {
            headView.tvOrderContent.visibility = View.VISIBLE
            headView.tvOrderContent.text = "内容：" + order.order_content
        }

        // The photo row depends on `photo` being non-empty. On click, a non-empty `photos` list
        // opens a multi-image browser at index 0; otherwise only the single `photo` URL is shown.
        // Tapping an image in the browser closes it.
        if (TextUtils.isEmpty(order.photo)) {
            headView.llOrderPhoto.visibility = View.GONE
        } else {
            headView.llOrderPhoto.visibility = View.VISIBLE
            headView.tvPhoto.setOnClickListener {
                if (order.photos != null && order.photos.size > 0) {
                    MNImageBrowser.with(mActivity).setCurrentPosition(0)
                        .setImageEngine(GlideImageEngine())
                        .setImageList(order.photos as ArrayList<String?>)
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener { _, _, _, _ ->
                            MNImageBrowser.finishImageBrowser()
                        }
                        .show(headView.tvPhoto)
                    if (listener != null) {
                        listener!!.onDialogImageBrowser()
                    }

                } else {
                    MNImageBrowser.with(mActivity).setCurrentPosition(0)
                        .setImageEngine(GlideImageEngine())
                        .setImageUrl(order.photo)
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener { _, _, _, _ ->
                            MNImageBrowser.finishImageBrowser()
                        }
                        .show(headView.tvPhoto)

                    if (listener != null) {
                        listener!!.onDialogImageBrowser()
                    }
                }
            }
        }


        // fastjson's parseArray returns null for null or empty input, and the let skips it then.
        // Entries are appended, not replaced, so running fetchData again on the same instance
        // would add them a second time.
        JSON.parseArray(order.custom, ExpandInfo::class.java)?.let { expandInfos.addAll(it) }
        adapter!!.notifyDataSetChanged()

        // Measures the header and rows, fixes the ListView height to their sum, and shows the
        // down-arrow hint when that content is taller than 280dp.
        if (getTotalHeightofListView(binding.listView) > CommonUtils.dp2px(280f)) {
            binding.ivDown.visibility = View.VISIBLE
        } else {
            binding.ivDown.visibility = View.GONE
        }

        // Defaults for every status: the tap button shows and the swipe button hides. Status "2"
        // may switch these below, and for other statuses they stay this way.
        binding.swipeBtn.visibility = View.GONE
        binding.tvAction.visibility = View.VISIBLE

        if ("2" == order.status) {

            // Delay phase, e.g. delayed_grab_order 30 and delayTime 10 give time 20, so a 20000 ms
            // timer ticking each second runs. With time 0 the delay has fully passed and the grab
            // button is enabled at once.
            if (GlobalVariables.INSTANCE.user.delayed_grab_order != 0) {
                val time = GlobalVariables.INSTANCE.user.delayed_grab_order - order.delayTime
                if (time == 0) {
                    binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.yellow))
                    binding.tvAction.text = "抢单"
                    binding.tvAction.setOnClickListener {
                        if (listener != null) {
                            listener!!.onDialogGrab(order)
                        }
                    }
                } else {
                    // CountDownTimer here is the project's own class; it is constructed with the
                    // total length and the tick interval in milliseconds.
                    timer = object : CountDownTimer((time * 1000).toLong(), 1000) {
                        override fun onTick(l: Long) {
                            // Rounds the remaining milliseconds up to whole seconds, e.g. 19500
                            // gives 20 and 400 gives 1, so the shown count reaches 0 only when
                            // nothing remains. With 20 seconds left out of 30, the listener
                            // receives 10.
                            val seconds =
                                Math.ceil((l.toFloat() / 1000).toDouble()).toInt()
                            delayTimeListener?.invoke((GlobalVariables.INSTANCE.user.delayed_grab_order - seconds))
                            // Zero seconds means the timer is ending; onFinish sets the final
                            // state, so this tick does not repaint.
                            if (seconds == 0) {
                                return
                            }
                            // View.post runs the updates on the view's UI thread whichever thread
                            // calls onTick.
                            binding.root.post {
                                binding.tvAction.text = "延时抢单：${seconds}秒"
                                binding.swipeBtn.setText(
                                    "延时抢单：${seconds}秒"
                                )
                                binding.swipeBtn.background =
                                    mActivity.resources.getDrawable(R.drawable.grey_grab_order_disable)
                                binding.swipeBtn.setButtonBackground(
                                    mActivity.resources.getDrawable(R.drawable.grey_grab_order_disable)
                                )
                                binding.swipeBtn.setDisabled(true)
                            }
                        }

                        // Sets the same enabled grab state as the no-wait path: a yellow tap
                        // button and an orange swipe button, both calling onDialogGrab. It then
                        // applies the special-delivery swipe style.
                        override fun onFinish() {
                            binding.root.post {
                                binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.yellow))
                                binding.tvAction.text = "抢单"
                                binding.swipeBtn.setText("抢单")
                                binding.tvAction.setOnClickListener {
                                    if (listener != null) {
                                        listener!!.onDialogGrab(order)
                                    }
                                }
                                delayTimeListener?.invoke(GlobalVariables.INSTANCE.user.delayed_grab_order)
                                binding.swipeBtn.background =
                                    mActivity.resources.getDrawable(R.drawable.orange_btn)
                                binding.swipeBtn.setButtonBackground(
                                    mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                                )
                                binding.swipeBtn.setTrailBackground(
                                    mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                                )
                                binding.swipeBtn.setDisabled(false)
                                binding.swipeBtn.setOnActiveListener {
                                    if (listener != null) {
                                        listener!!.onDialogGrab(order)
                                    }
                                }
                                doSpeciallySwipeStyle(order)
                            }
                        }
                    }
                    // The light yellow background marks the tap button as waiting until onFinish
                    // sets it to yellow.
                    binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.light_yellow))
                    if (timer != null) {
                        timer!!.start()
                    }
                }
            }

            // 开启单独app后，抢单按钮样式由isGrabSwipeButton决定
            if (TextUtils.equals(
                    if (GlobalVariables.INSTANCE.user != null) GlobalVariables.INSTANCE.user.is_open_own_app_config else "0",
                    "1"
                )
            ) {
                if (GlobalVariables.INSTANCE.isGrabSwipeButton) {
                    binding.tvAction.visibility = View.GONE
                    binding.swipeBtn.visibility = View.VISIBLE
                } else {
                    binding.tvAction.visibility = View.VISIBLE
                    binding.swipeBtn.visibility = View.GONE
                }
            } else {

                if (GlobalVariables.INSTANCE.user.group_grab_order_button == 1) {
                    binding.tvAction.visibility = View.GONE
                    binding.swipeBtn.visibility = View.VISIBLE
                } else {
                    binding.tvAction.visibility = View.VISIBLE
                    binding.swipeBtn.visibility = View.GONE
                }
            }

            // The count_down timer is kept in `countDownTimer` so onCancel and onDismiss can stop
            // it when the dialog closes.
            if (order.count_down > 0) {
                // Seconds are widened to milliseconds as a Long; the tick logic mirrors the delay
                // timer but notifies no listener.
                countDownTimer = object : CountDownTimer(order.count_down * 1000L, 1000) {
                    override fun onTick(l: Long) {

                        val seconds = java.lang.Math.ceil((l.toFloat() / 1000).toDouble()).toInt()

                        if (seconds == 0) {
                            return
                        }


                        binding.root.post {
                            binding.tvAction.text = "抢单倒计时：${seconds}秒"

                            binding.swipeBtn.setText(
                                "抢单倒计时：${seconds}秒"
                            )
                            binding.swipeBtn.background =
                                mActivity.resources.getDrawable(R.drawable.grey_grab_order_disable)
                            binding.swipeBtn.setButtonBackground(
                                mActivity.resources.getDrawable(R.drawable.grey_grab_order_disable)
                            )
                            binding.swipeBtn.setDisabled(true)
                        }
                    }

                    // order.count_down is not changed by the timer, so the doSpeciallySwipeStyle
                    // call at the end still sees it as positive and applies the plain style, not
                    // the special-delivery one.
                    override fun onFinish() {

                        binding.root.post {
                            binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.yellow))
                            binding.tvAction.text = "抢单"
                            binding.tvAction.setOnClickListener {
                                if (listener != null) {
                                    listener!!.onDialogGrab(order)
                                }
                            }

                            binding.swipeBtn.setText("抢单")
                            binding.swipeBtn.background =
                                mActivity.resources.getDrawable(R.drawable.orange_btn)
                            binding.swipeBtn.setButtonBackground(
                                mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                            )
                            binding.swipeBtn.setTrailBackground(
                                mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                            )
                            binding.swipeBtn.setDisabled(false)
                            binding.swipeBtn.setOnActiveListener {
                                if (listener != null) {
                                    listener!!.onDialogGrab(order)
                                }
                            }

                            doSpeciallySwipeStyle(order)
                        }
                    }
                }
                countDownTimer?.start()
                // The tap button gets no click listener until onFinish, so tapping it while
                // counting down does nothing.
                binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.light_yellow))
            } else {
                // Without a countdown, the swipe button is enabled right away here, even if the
                // delay timer above is still running and greys it out again on its next tick.
                binding.swipeBtn.background =
                    mActivity.resources.getDrawable(R.drawable.orange_btn)

                binding.swipeBtn.setButtonBackground(
                    mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                )

                binding.swipeBtn.setTrailBackground(
                    mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                )
                binding.swipeBtn.setDisabled(false)

                binding.swipeBtn.setOnActiveListener {

                    if (listener != null) {
                        listener!!.onDialogGrab(order)
                    }

                }

                doSpeciallySwipeStyle(order)
            }

            // Only when neither wait applies does the tap button get its yellow grab state here;
            // with a delay configured, the delay branch above has already handled it.
            if (order.count_down <= 0 && GlobalVariables.INSTANCE.user.delayed_grab_order == 0) {
                binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.yellow))
                binding.tvAction.text = "抢单"
                binding.tvAction.setOnClickListener {
                    if (listener != null) {
                        listener!!.onDialogGrab(order)
                    }
                }
                binding.swipeBtn.background =
                    mActivity.resources.getDrawable(R.drawable.orange_btn)

                binding.swipeBtn.setButtonBackground(
                    mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                )

                binding.swipeBtn.setTrailBackground(
                    mActivity.resources.getDrawable(R.drawable.orange_btn_light)
                )
                binding.swipeBtn.setDisabled(false)

                binding.swipeBtn.setOnActiveListener {

                    if (listener != null) {
                        listener!!.onDialogGrab(order)
                    }

                }

                doSpeciallySwipeStyle(order)
            }
        } else if ("3" == order.status) {
            // Status "3" orders only get an accept tap action; the swipe button stays hidden from
            // the defaults above.
            binding.tvAction.setBackgroundColor(mActivity.resources.getColor(R.color.yellow))
            binding.tvAction.text = "接单"
            binding.tvAction.setOnClickListener {
                if (listener != null) {
                    listener!!.onDialogAccept(order)
                }
            }
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    /**
     * Both timers are nullable, so a dialog closed before fetchData started them skips these
     * calls.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        timer?.cancel()
        countDownTimer?.cancel()
    }

    /**
     * Dismissing the dialog cancels both the delay timer and the count_down timer.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timer?.cancel()
        countDownTimer?.cancel()
    }

    /**
     * Passing null removes the listener; the timers read the field at each tick, so a later change
     * takes effect on the next tick.
     */
    fun setDelayTime(delayTimeListener: ((Int) -> Unit)?) {
        this.delayTimeListener = delayTimeListener
    }

    fun setOnOrderDialogClick(listener: IOrderDialogClick?) {
        this.listener = listener
    }

    /**
     * Because a header view was added, the ListView returns a header-wrapping adapter, so the
     * count and getView(0) include the header row. Each row is measured with UNSPECIFIED specs to
     * get its natural height.
     */
    private fun getTotalHeightofListView(listView: ListView): Int {
        val listAdapter = listView.adapter
        if (listAdapter == null) {
            return 0
        }
        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val listItem = listAdapter.getView(i, null, listView)
            listItem.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
            )
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        // The layout height adds one divider between each pair of rows, e.g. 3 rows of 100px with
        // 1px dividers give 302. The returned value is the 300 without dividers.
        params.height =
            totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()
        return totalHeight
    }

    /**
     * 专人样式处理
     */
    private fun doSpeciallySwipeStyle(order: Order) {
        val isSpecialDelivery = order.is_special_delivery
        // A null is_special_delivery counts as "0". The special style needs is_special_delivery
        // "1" and no positive count_down: both buttons get the accept text with a special-delivery
        // note, a dark brown bold text, gradient backgrounds and a white handle. Otherwise the
        // white text, plain weight and orange handle are restored.
        if ((isSpecialDelivery ?: "0") == "1" && order.count_down <= 0) {
            // 专人直送样式
            binding.tvAction.setBackgroundResource(R.drawable.bg_corner_2dp_gradient_specially_person)
            binding.tvAction.text = "接单(专人直送)"
            binding.tvAction.setTextColor(requireContext().resources.getColor(R.color.color_6a3603))
            binding.tvAction.paint.isFakeBoldText = true

            binding.swipeBtn.setTextBold(true)
            binding.swipeBtn.setText("接单(专人直送)")
            binding.swipeBtn.setTextColor(requireContext().resources.getColor(R.color.color_6a3603))
            binding.swipeBtn.background = requireContext().resources.getDrawable(
                R.drawable.bg_gradient_specially_person, null
            )
            binding.swipeBtn.setButtonImgColorFilter(requireContext().resources.getColor(R.color.color_6a3603))
            binding.swipeBtn.setButtonBackground(resources.getDrawable(R.drawable.orange_btn_white))
            binding.swipeBtn.setTrailBackground(
                resources.getDrawable(R.drawable.orange_btn_white, null)
            )
        } else {
            binding.swipeBtn.setButtonImgColorFilter(requireContext().resources.getColor(R.color.transparent))
            binding.swipeBtn.setTextColor(requireContext().resources.getColor(R.color.white))

            binding.tvAction.setTextColor(requireContext().resources.getColor(R.color.white))
            binding.swipeBtn.setTextBold(false)
            binding.swipeBtn.setButtonBackground(
                resources.getDrawable(R.drawable.orange_btn_light)
            )
            binding.swipeBtn.setTrailBackground(
                resources.getDrawable(R.drawable.orange_btn_light, null)
            )
            binding.tvAction.paint.isFakeBoldText = false
        }
    }

    /**
     * For special-delivery orders, shows a question icon whose throttled click opens a tip popup,
     * and replaces the send-time label and colour set earlier in fetchData; other orders hide the
     * icon.
     */
    private fun doSpeciallyUiStyle(order: Order) {
        val isSpecialDelivery = order.is_special_delivery
        if ((isSpecialDelivery ?: "0") == "1") {
            binding.ivQuestion.visibility = View.VISIBLE
            binding.ivQuestion.throttleClicks {
                CommonTipsPop(
                    requireContext(),
                    "提示", "该订单专人直送订单，接单后，为保证订单配送，直至订单完成前，您将无法无法转单及接新单",
                    "知道了", null, { it?.dismiss() }
                ).show()
            }
            binding.ivSendTimeType.setImageResource(R.drawable.specially_label)
            binding.tvSendTime.setTextColor(requireContext().resources.getColor(R.color.color_6a3603))
        } else {
            binding.ivQuestion.visibility = View.GONE
        }
    }

    /**
     * Supplies one row per ExpandInfo, choosing the layout of each row by its type string.
     */
    private inner class Adapter : BaseAdapter() {
        override fun getCount(): Int {
            return expandInfos.size
        }

        override fun getItem(i: Int): Any {
            return expandInfos[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(
            i: Int,
            convertView: View?, viewGroup: ViewGroup
        ): View {
            var view = convertView
            val holder: ViewHolder
            // Rows are reused through a ViewHolder kept in the view's tag, so each branch below
            // must set the visibility of llItem and tvPhoto itself, or a recycled row keeps its
            // previous state.
            if (view == null) {
                holder = ViewHolder()
                view =
                    LayoutInflater.from(mActivity).inflate(R.layout.item_order_dialog, null)
                holder.llItem = view.findViewById(R.id.ll_item)
                holder.tvTitle = view.findViewById(R.id.tv_title)
                holder.tvContent = view.findViewById(R.id.tv_content)
                holder.tvPhoto = view.findViewById(R.id.tv_photo)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            val expandInfo = expandInfos[i]
            val type = expandInfo.type
            val name = expandInfo.name
            val value = expandInfo.value
            // A row with no type is returned as inflated or as last recycled, without any of this
            // entry's data.
            if (type == null || type.isEmpty()) {
                return view
            }
            when (type) {
                "1" -> {
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    holder.tvTitle!!.text = "$name：$value"
                }
                // 地址
                "2" -> {
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    // Type "2" expects `value` to be a JSON object with `address` and `tag`; if
                    // parsing yields null, the row keeps its old text. A tappable location icon is
                    // drawn at the end of the address.
                    val obj = JSON.parseObject(value)
                    if (obj != null) {
                        val address = obj.getString("address")
                        val tag = obj.getString("tag")
                        holder.tvTitle!!.text = "$name："
                        holder.tvContent!!.text = value
                        val drawable = mActivity.resources.getDrawable(R.drawable.dingwei_20)
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        holder.tvTitle!!.text = "$name："
                        holder.tvContent!!.text = address
                        holder.tvContent?.setCompoundDrawables(null, null, drawable, null)
                        holder.tvContent?.setOnClickListener {
                            // With no tag, the address text is sent to DaoHangActivity; otherwise
                            // the comma-separated tag supplies "lo" from its first part and "ln"
                            // from its second, each parsed as a Double. "isgetorder" is 2 in both
                            // cases.
                            if (tag == null || tag.isEmpty()) {
                                val intent = Intent(mActivity, DaoHangActivity::class.java)
                                intent.putExtra("isgetorder", 2)
                                intent.putExtra("address", address)
                                mActivity.startActivity(intent)
                            } else {
                                val intent = Intent(mActivity, DaoHangActivity::class.java)
                                intent.putExtra("lo", tag.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0].toDouble())
                                intent.putExtra("ln", tag.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[1].toDouble())
                                intent.putExtra("isgetorder", 2)
                                mActivity.startActivity(intent)
                            }
                        }
                    }
                }
                // 图片
                "3" -> {
                    // Type "3" hides the row when there is no value. Otherwise `value` is a
                    // comma-separated list of image URLs opened in a browser, and dropLastWhile
                    // removes trailing empty pieces, e.g. "a,b," becomes [a, b].
                    if (TextUtils.isEmpty(value)) {
                        holder.llItem!!.visibility = View.GONE
                    } else {
                        holder.llItem!!.visibility = View.VISIBLE
                        holder.tvTitle!!.text = "$name："
                        holder.tvPhoto!!.visibility = View.VISIBLE
                        holder.tvPhoto?.setOnClickListener {
                            if (value != null && value.isNotEmpty()) {
                                val imageUrls = ArrayList(listOf(*value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                                MNImageBrowser.with(mActivity).setCurrentPosition(0)
                                    .setImageEngine(GlideImageEngine())
                                    .setImageList(imageUrls)
                                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                                    .setOnClickListener { _, _, _, _ ->
                                        MNImageBrowser.finishImageBrowser()
                                    }
                                    .show(holder.tvPhoto)

                                if (listener != null) {
                                    listener!!.onDialogImageBrowser()
                                }
                            }
                        }
                    }
                }
                "4" -> {
                    // Types "4" to "7" and any other type render the same way as type "1", as
                    // "name：value" on a single line.
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    holder.tvTitle!!.text = "$name：$value"
                }
                "5" -> {
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    holder.tvTitle!!.text = "$name：$value"
                }
                "6" -> {
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    holder.tvTitle!!.text = "$name：$value"
                }
                "7" -> {
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    holder.tvTitle!!.text = "$name：$value"
                }
                else -> {
                    holder.llItem!!.visibility = View.VISIBLE
                    holder.tvPhoto!!.visibility = View.GONE
                    holder.tvTitle!!.text = "$name：$value"
                }
            }

            return view
        }

        /**
         * Caches the row's child views after the first findViewById so recycled rows skip the
         * lookups.
         */
        inner class ViewHolder {
            var llItem: LinearLayout? = null
            var tvTitle: TextView? = null
            var tvContent: TextView? = null
            var tvPhoto: TextView? = null
        }
    }
}
