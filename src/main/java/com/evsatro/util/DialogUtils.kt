/*
 * Builds the app's shared dialogs: a verification-status alert chosen by auth status, the
 * agreement dialog, and a bottom menu for calling team phone numbers. The status text and the team
 * phone come from the global user. In the menu, a tap on a number row dismisses the menu before
 * dialing.
 */
package com.evsatro.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.example.runfastpeisong.R
import com.evsatro.activity.verified.VerifiedActivity
import com.evsatro.bean.ItemCommonMenuBean
import com.evsatro.global.GlobalVariables
import com.evsatro.model.Agreement
import com.evsatro.pop.CommonMenuPop
import com.evsatro.views.AgreementDialog

object DialogUtils {
    fun showInsuranceAuditDialog(
        context: Context, toState: Int = -1,
        onPositionClick: (() -> Unit)? = null
    ) {
        // The default of -1 means the status is read from the global user. A missing user or auth
        // record also gives -1, which falls through to the else branch.
        val state: Int = if (toState == -1) {
            GlobalVariables.INSTANCE.user?.real_name_auth?.auth_status ?: -1
        } else toState
        val builder = AlertDialog.Builder(context)

        when (state) {
            0 -> {
                builder.setTitle("认证中")
                builder.setMessage(
                    Html.fromHtml(
                        "<p>实名认证审核中，若有疑问，请联系团队</p><p>团队电话：<font color='#338FFF'>${GlobalVariables.INSTANCE.user.team.contact_tel}</font></p>"
                    )
                )
                // Only this branch invokes onPositionClick, so callers passing it for other states
                // never see it called.
                builder.setPositiveButton(
                    "知道了"
                ) { dialog, _ ->
                    onPositionClick?.invoke()
                    dialog.dismiss()
                }
                builder.show()
            }

            2 -> {
                builder.setTitle("未通过")
                // The rejection reason comes from the auth record's desc field and is followed by
                // the team phone.
                builder.setMessage(
                    Html.fromHtml(
                        "<p>${GlobalVariables.INSTANCE.user.real_name_auth.desc}，如有疑问请联系团队</p><p>团队电话：<font color='#338FFF'>${GlobalVariables.INSTANCE.user.team.contact_tel}</font></p>"
                    )
                )
                builder.setPositiveButton(
                    "重新认证"
                ) { dialog, _ ->
                    // 重新认证
                    context.startActivity(Intent(context, VerifiedActivity::class.java))
                    dialog.dismiss()
                }
                builder.setNegativeButton("稍后认证") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }

            3 -> {
                builder.setTitle("已失效")
                builder.setMessage(
                    Html.fromHtml(
                        "<p>您的实名认证资料已失效，请重新认证</p><p>团队电话：<font color='#338FFF'>${GlobalVariables.INSTANCE.user.team.contact_tel}</font></p>"
                    )
                )
                builder.setPositiveButton(
                    "重新认证"
                ) { dialog, _ ->
                    // 重新认证
                    context.startActivity(Intent(context, VerifiedActivity::class.java))
                    dialog.dismiss()
                }
                builder.setNegativeButton("稍后认证") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }

            else -> {
                // Any other status, including -1, skips the dialog and opens verification
                // directly.
                context.startActivity(Intent(context, VerifiedActivity::class.java))
            }
        }
    }

    fun showAgreement(
        agreements: List<Agreement>,
        activity: FragmentActivity,
        isUpdate: Boolean = false,
        success: (() -> Unit)? = null
    ) {
        val dialog = AgreementDialog.newInstance(null)
        dialog.isUpdate = isUpdate
        // AgreementClick receives the activity, the agreements, this dialog and the success
        // callback, so the agreement list and the callback reach the dialog only through this
        // click handler.
        dialog.setOnClick(AgreementClick(activity, agreements, dialog, success))
        dialog.show(activity.supportFragmentManager, "AgreementDialog")
    }

    fun telBottomPop(context: Context, tels: String?) {
        val commonMenuList: ArrayList<ItemCommonMenuBean> = ArrayList<ItemCommonMenuBean>()
        try {
            // Splits on commas and drops trailing empty pieces. For "123,,456," this gives ["123",
            // "", "456"], and the blank middle entry is skipped below, leaving two menu items.
            val phones: Array<String> = (tels ?: "").split(",".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            for (phone in phones) {
                if (phone != "") {
                    commonMenuList.add(
                        ItemCommonMenuBean(
                            phone,
                            R.color.main,
                            null,
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When there is no usable number, the user gets a toast and no menu is shown.
        if (commonMenuList.size == 0) {
            ToastUtils.toast("团队未设置联系电话")
            return
        }
        // The header row is inserted at index 0, so phone rows start at position 1.
        commonMenuList.add(0, ItemCommonMenuBean("联系电话"))
        CommonMenuPop(context, commonMenuList) { pop, position, title ->
            if (title.title != "联系电话") {
                pop!!.dismiss()
                CommonUtils.call(context, title.title)
            }
        }.show()
    }
}
