/*
 * Shows whether an order was notified over four channels: SMS, voice, IM and manual. Each row is
 * first rendered with empty right-hand text. setNotifyViewState then overwrites that TextView, so
 * the two calls must stay in this order. A null status object, or a null field, is read as "0" and
 * shows as not notified.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewDetailNotifyBinding
import com.evsatro.application.RunFastApplication
import com.evsatro.model.Order

class NotifyView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private var viewBinding: ViewDetailNotifyBinding =
        ViewDetailNotifyBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(order: Order) {
        val data = order.over_notify_status

        viewBinding.vNoteMessage.renderLeftRightView("短信", "")
        setNotifyViewState(data?.msg_status ?: "0", viewBinding.vNoteMessage.getRightTextView())

        viewBinding.vNoteVoice.renderLeftRightView("语音", "")
        setNotifyViewState(data?.voice_status ?: "0", viewBinding.vNoteVoice.getRightTextView())

        viewBinding.vNoteIm.renderLeftRightView("IM", "")
        setNotifyViewState(data?.im_status ?: "0", viewBinding.vNoteIm.getRightTextView())

        viewBinding.vNoteArtificial.renderLeftRightView("人工", "")
        setNotifyViewState(data?.manual_status ?: "0", viewBinding.vNoteArtificial.getRightTextView())
    }

    /**
     * Maps "0" to 未通知 in dark grey, "1" to 成功 in green and "-1" to 失败 in red. Any other value
     * matches no branch and leaves the text and colour as they were, which is the empty text set
     * just before.
     */
    private fun setNotifyViewState(state: String, view: TextView) {
        when (state) {
            "0" -> {
                view.text = "未通知"
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.color_333333))
            }
            "1" -> {
                view.text = "成功"
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.text_green))
            }
            "-1" -> {
                view.text = "失败"
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.text_red))
            }
        }
    }

}
