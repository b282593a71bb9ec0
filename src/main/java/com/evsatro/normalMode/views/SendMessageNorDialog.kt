/*
 * A bottom dialog for contacting the customer of one order. initViews fills the fixed texts,
 * initVariables reads the order from the arguments, wires the call and send buttons and sizes the
 * window, and fetchData loads nothing. Both buttons check the phone number first and show a toast
 * when it is empty. setOnClick must be called before a send tap, because without a listener that
 * tap does nothing.
 */
package com.evsatro.normalMode.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.runfastpeisong.databinding.DialogSendMessageBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.throttleClicks

/**
 * 联系顾客：shows the customer's number with a call button and the voice notice that can be sent
 * to it. Sending is left to the screen that opened it (OnClick.sendMessage), which closes the
 * dialog once the notice is sent. The order comes in the arguments under "order".
 */
class SendMessageNorDialog : BaseDialogFragment() {

    /**
     * Implemented by the opening screen to do the sending. It receives the order id, the
     * customer's number and TEMPLATE_ID.
     */
    interface OnClick {
        fun sendMessage(order_id: String, customer_tel: String, template_id: String)
    }

    companion object {
        // 语音通知模板：the server speaks template 1 to the customer
        const val TEMPLATE_ID = "1"
        const val TEMPLATE_TEXT = "您好，您的订单正在配送中，骑手即将送达，请保持电话畅通，注意接听。"

        /**
         * JvmStatic lets Java callers write SendMessageNorDialog.newInstance(args). If args carry
         * no Order under "order", the dialog shows an empty number.
         */
        @JvmStatic
        fun newInstance(args: Bundle?) = SendMessageNorDialog().apply {
            arguments = args
        }
    }

    private var onClick: OnClick? = null
    private var order: Order? = null

    /**
     * Lazy, so the layout is inflated on first use in initViews and initVariables reuses the same
     * views.
     */
    private val binding by lazy { DialogSendMessageBinding.inflate(layoutInflater) }

    fun setOnClick(onClick: OnClick) {
        this.onClick = onClick
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = binding.root
        binding.tvTitle.text = "联系顾客"
        binding.tvCallTel.text = "拨打电话"
        binding.tvSendMessage.text = "发送语音通知"
        binding.tvMessage.text = TEMPLATE_TEXT
        binding.progress.visibility = View.GONE
        // The empty area above the card closes the dialog, as a tap outside would.
        binding.viewPlaceholder.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun initVariables() {
        // as? gives null when the argument is missing or is not an Order. tel then falls back to
        // an empty string, which both buttons treat as having no number.
        order = arguments?.getSerializable("order") as? Order
        val tel = order?.customer_tel ?: ""
        binding.tvTel.text = "顾客电话：$tel"

        binding.tvCallTel.throttleClicks {
            if (tel.isEmpty()) {
                CommonUtils.toast("没有客户电话号码")
            } else {
                CommonUtils.call(requireContext(), tel)
            }
        }
        binding.tvSendMessage.throttleClicks {
            // Without an order there is no id to send, so the tap is ignored silently, unlike the
            // empty-number case, which shows a toast.
            val o = order ?: return@throttleClicks
            if (tel.isEmpty()) {
                CommonUtils.toast("没有客户电话号码")
                return@throttleClicks
            }
            // With no listener set, ?. skips the call and the tap has no effect.
            onClick?.sendMessage(o.order_id, tel, TEMPLATE_ID)
        }

        // A full-width card at the bottom of the screen.
        dialog?.window?.apply {
            // A transparent window background means only the layout's own background is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun fetchData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 keeps the default theme. It is
        // set in onCreate so that it applies before the dialog is built.
        setStyle(STYLE_NO_TITLE, 0)
    }
}
