/*
 * Shows a centred dialog with a title, content text, an OK button and an optional cancel button.
 * Taps on these buttons go to the ok and cancel callbacks, which receive the popup view. show()
 * does nothing while a popup from this instance is still open. Otherwise it builds a new popup
 * whose onCreate fills in the texts and hides the cancel button and its divider when there is no
 * cancel text. setOkClick replaces the OK callback, and dismiss closes the current popup.
 */
package com.evsatro.pop

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopCommonTipsBinding
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CommonTipsPop(
    val context: Context,
    val tvTitleString: String? = null,
    val tvContentString: String? = null, val tvOkString: String? = null,
    val tvCancelString: String? = null, var ok: ((pop: BasePopupView) -> Unit)? = null,
    val cancel: ((pop: BasePopupView) -> Unit)? = null
) {

    private var binding: PopCommonTipsBinding? = null
    private var xpopView: BasePopupView? = null

    /**
     * 显示pop
     * @param isDismissOnTouchOutside Boolean
     * @param gravity Int
     */
    fun show(isDismissOnTouchOutside: Boolean = false, gravity: Int = Gravity.CENTER) {
        // Guards against showing twice. A null popup, or one that has been dismissed, lets a new
        // popup be built.
        if (xpopView?.isDismiss == false) return
        xpopView = XPopup.Builder(context)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnTouchOutside)
            .hasShadowBg(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_common_tips
                }

                override fun onCreate() {
                    val binding: PopCommonTipsBinding = PopCommonTipsBinding.bind(popupImplView)
                    binding.tvTitle.text = tvTitleString
                    // Lets clickable spans in the content respond to taps. The transparent
                    // highlight keeps tapped links from getting a coloured background.
                    binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvContent.highlightColor = Color.TRANSPARENT
                    binding.tvContent.gravity = gravity
                    binding.tvContent.text = tvContentString
                    binding.tvOk.text = tvOkString
                    binding.tvCancel.text = tvCancelString
                    // Null and empty cancel text are treated alike, and the divider is hidden
                    // together with the button.
                    if ((tvCancelString ?: "") == "") {
                        binding.tvCancel.visibility = View.GONE
                        binding.vLine.visibility = View.GONE
                    }
                    binding.tvOk.throttleClicks {
                        // ok is read when the tap happens, so a callback set later through
                        // setOkClick applies even to an open popup.
                        ok?.invoke(xpopView!!)
                    }
                    binding.tvCancel.setOnClickListener {
                        cancel?.invoke(xpopView!!)
                    }
                }
            }
            )
        //防重复显示
        if (xpopView?.isDismiss == true) {
            binding?.tvOk?.throttleClicks {
                ok?.invoke(xpopView!!)
            }
            xpopView?.show()
        }
    }

    fun dismiss() {
        xpopView?.dismiss()
    }

    /**
     * Passing nothing clears the callback, after which OK taps do nothing.
     */
    fun setOkClick(ok: ((pop: BasePopupView) -> Unit)? = null) {
        this.ok = ok
    }

}
