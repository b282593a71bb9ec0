/*
 * Shows a centered insurance dialog whose title, texts, image and buttons depend on the bean's
 * type string. show builds an XPopup around an anonymous CenterPopupView, and its onCreate binds
 * the layout and passes it to renderView4Type, which fills the view for the buy case or the fail
 * case and wires the buttons. The buy case takes its callbacks from the bean cast to
 * BuyInsureTypeBean. The fail case reads its status and message from the global user. Every button
 * path ends by dismissing the popup, which in the buy case also fires the bean's dismiss listener.
 */
package com.evsatro.pop

import android.view.View
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopInsureTypeBinding
import com.evsatro.enums.InsureEnum
import com.evsatro.global.GlobalVariables
import com.evsatro.util.DialogUtils
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 保险弹窗
 */
class InsureTypePop(val bean: InsureTypeShowBean) {

    fun show() {
        XPopup.Builder(bean.context)
            .asCustom(object : CenterPopupView(bean.context) {
                override fun onCreate() {
                    // popupImplView is the view inflated from getImplLayoutId, so this bind only
                    // works while that method returns pop_insure_type.
                    val binding = PopInsureTypeBinding.bind(popupImplView)
                    renderView4Type(binding, this)
                    binding.ivClose.throttleClicks {
                        dismiss()
                    }
                }

                override fun onDismiss() {
                    // Runs on each dismissal, whether it comes from the close icon or either
                    // button. The cast assumes a bean of the buy type really is a
                    // BuyInsureTypeBean; otherwise it throws ClassCastException.
                    if (bean.type == TYPE_BUY_INSURE) {
                        (bean as BuyInsureTypeBean).dismissListener.invoke()
                    }
                    super.onDismiss()
                }

                override fun getPopupWidth(): Int {
                    // Leaves 80dp in total, converted to pixels, between the dialog and the screen
                    // edges.
                    return DisplayUtils.screenWidth - dp2px(80)
                }
                override fun getImplLayoutId() = R.layout.pop_insure_type
            })
            .show()
    }


    private fun renderView4Type(binding: PopInsureTypeBinding, popupView: CenterPopupView) {
        // A type matching neither constant renders nothing, so the layout defaults stay and only
        // the close icon works.
        when (bean.type) {
            TYPE_BUY_INSURE -> {
                val beanValue = bean as BuyInsureTypeBean
                binding.run {
                    tvCancel.text = "不需要"
                    tvConfirm.text = "去购买"
                    tvTitle.text = "购买保障"
                    tvContent.text = "建议上线前为自己购买一份保障\n保障人身财产安全"
                    ivTopImg.setImageResource(R.mipmap.iv_buy_insure)
                    tvCancel.throttleClicks {
                        popupView.dismiss()
                    }
                    tvConfirm.throttleClicks {
                        // toBuy runs before dismiss, so the dismiss listener fires after the
                        // purchase callback.
                        beanValue.toBuy.invoke()
                        popupView.dismiss()
                    }
                }

            }
            TYPE_INSURE_FAIL -> {
                val beanValue = bean as InsureFailTypeBean
                binding.run {
                    tvCancel.text = "联系团队"
                    tvConfirm.text = "购买其他服务"
                    tvTitle.text = "投保失败"
                    // A null status becomes "0" and is then matched against the enum keys like any
                    // other value.
                    val insure_status = GlobalVariables.INSTANCE.user.insure_status ?: "0"
                    when (insure_status) {
                        InsureEnum.BALANCE_INSURE.key -> {
                            val insure_message = GlobalVariables.INSTANCE.user.insure_message
                            // A message such as "A\nB" puts "A" in the description and "B" in the
                            // content; one line, or three or more, shows the whole message as
                            // content.
                            val tempList = insure_message.split("\n")
                            if (tempList.size == 2){
                                tvContent.text = tempList[1]
                                tvDesc.text = tempList[0]
                                tvDesc.visibility = View.VISIBLE
                            }else{
                                tvContent.text = GlobalVariables.INSTANCE.user.insure_message
                            }
                            // Only the values 4 and 6, compared as strings, keep the
                            // buy-other-service button visible and wired.
                            when (GlobalVariables.INSTANCE.user.is_open_insure.toString()) {
                                "4","6" -> {//显示按钮
                                    tvConfirm.visibility = View.VISIBLE
                                    tvConfirm.throttleClicks {
                                        beanValue.toBuy.invoke()
                                        popupView.dismiss()
                                    }
                                }
                                else -> { //隐藏按钮
                                    tvConfirm.visibility = View.GONE
                                }
                            }
                        }
                        InsureEnum.FAIL_INSURE.key -> { //投保失败
                            tvContent.text = GlobalVariables.INSTANCE.user.insure_message
                            tvConfirm.visibility = View.GONE
                        }
                        else -> {}
                    }
                    // The fail image is set for every status, including one that matches no enum
                    // key.
                    ivTopImg.setImageResource(R.mipmap.iv_insure_fail)
                    tvCancel.throttleClicks {
                        // Opens the phone dialog for the user's team contact number, then closes
                        // this popup.
                        DialogUtils.telBottomPop(
                            bean.context,
                            GlobalVariables.INSTANCE.user.team.team_contact_tel
                        )
                        popupView.dismiss()
                    }
                }
            }
        }

    }


    companion object {
        /**
         * These values are compared against bean.type to pick the layout content and the cast.
         */
        const val TYPE_BUY_INSURE = "type_buy_insure"
        const val TYPE_INSURE_FAIL = "type_insure_fail"
    }
}
