/*
 * Shows a centered dialog for paying a fee, listing the payee, fee item and amount, with links to
 * two agreement screens. The caller's ok callback runs only if confirm is tapped while the
 * agreement row is ticked, and then the dialog closes; cancel or an outside tap just closes it.
 */
package com.evsatro.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopPaymentBailBinding
import com.evsatro.activity.AgreementActivity
import com.evsatro.activity.DepositProtocolActivity
import com.evsatro.global.GlobalVariables
import com.evsatro.util.DisplayUtils
import com.evsatro.util.addSpanString
import com.evsatro.util.createSpannerString
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class PaymentBailPop(
    val context: Context,
    val payMoney: String,
    val ok: () -> Unit
) {

    /**
     * Held on the outer object, not the popup, so it keeps its value across repeated show() calls
     * on the same instance; it starts false, so an early confirm tap only reveals the hint.
     */
    private var isAgree = false

    fun show() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(object : CenterPopupView(context) {

                override fun getImplLayoutId(): Int = R.layout.pop_payment_bail

                override fun getPopupWidth(): Int {
                    // For example, if dp2px(50) returns 150, a 1080-pixel-wide screen gives a
                    // 930-pixel dialog.
                    return DisplayUtils.getScreenWidth() - dp2px(50)
                }


                override fun onCreate() {
                    val binding = PopPaymentBailBinding.bind(popupImplView)

                    // Three lines: the global user's team name and deposit name, then the caller's
                    // payMoney string as given.
                    binding.tvContent.text =
                        "收款方：" + GlobalVariables.INSTANCE.user.team.team_name + "\n" +
                                "费用项：" + GlobalVariables.INSTANCE.user.deposit_name + "\n" +
                                "支付金额：￥" + payMoney


                    binding.tvConfirm.throttleClicks {
                        if (isAgree) {
                            // ok runs before dismiss, so the callback fires while the dialog is
                            // still showing.
                            ok()
                            dismiss()
                        } else {
                            binding.tvConfirmAgree.visibility = View.VISIBLE
                        }
                    }

                    binding.clAgreement.throttleClicks {
                        // Each tap flips the flag and then syncs the hint and the checkbox icon to
                        // it; INVISIBLE keeps the hint's space, so the layout does not shift.
                        isAgree = !isAgree
                        if (isAgree) {
                            binding.tvConfirmAgree.visibility = View.INVISIBLE
                            binding.ivAgree.setImageResource(R.drawable.selected_on)
                        } else {
                            binding.tvConfirmAgree.visibility = View.VISIBLE
                            binding.ivAgree.setImageResource(R.drawable.select_off)
                        }
                    }

                    // LinkMovementMethod lets the clickable spans receive taps, and the
                    // transparent highlight avoids a colored flash on press.
                    binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvAgreement.highlightColor = Color.TRANSPARENT
                    // The deposit phrase opens DepositProtocolActivity, and the disclaimer phrase
                    // opens AgreementActivity with title and type extras; both use the same
                    // null-to-empty deposit name, so the span text matches the sentence.
                    binding.tvAgreement.text =
                        "请阅读并同意《${GlobalVariables.INSTANCE.user.deposit_name ?: ""}协议》与《配送员免责协议》".createSpannerString(
                            context,
                            "《${GlobalVariables.INSTANCE.user.deposit_name ?: ""}协议》",
                            false,
                            R.color.color_20a3ff
                        ) {
                            context.startActivity(Intent(context, DepositProtocolActivity::class.java))
                        }.addSpanString(context, "《配送员免责协议》", false, R.color.color_20a3ff) {
                            val intent = Intent(context, AgreementActivity::class.java)
                            intent.putExtra("title", "配送员免责协议")
                            intent.putExtra("type", "1")
                            context.startActivity(intent)
                        }

                    binding.tvCancel.throttleClicks {
                        dismiss()
                    }

                }

            })
            .show()

    }
}
