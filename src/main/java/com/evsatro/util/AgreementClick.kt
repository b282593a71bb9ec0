/*
 * Handles the agreement dialog's clicks for one activity. Each link callback maps to a type code
 * and opens AgreementActivity, while agree and disagree both dismiss the dialog first.
 */
package com.evsatro.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evsatro.activity.AgreementActivity
import com.evsatro.application.RunFastApplication
import com.evsatro.model.Agreement
import com.evsatro.views.AgreementDialog

/**
 * 隐私协议弹窗的点击：the three links open the agreement of their type ("2" user agreement,
 * "4" privacy policy, "1" disclaimer); agreeing is remembered for this device
 * ("showAgreementDialog") and runs success; disagreeing closes the app.
 */
class AgreementClick(
    private val activity: FragmentActivity,
    private val agreements: List<Agreement>,
    private val dialog: AgreementDialog,
    private val success: (() -> Unit)?
) : AgreementDialog.OnClick {

    override fun onClickUserAgreement() {
        openAgreement("2")
    }

    override fun onClickPrivacyPolicy() {
        openAgreement("4")
    }

    override fun onClickDisclaimerAgreement() {
        openAgreement("1")
    }

    override fun onAgree() {
        // The flag is stored before success runs, so the choice is saved whatever success does
        // next.
        DeviceConfigUtil.putBoolean("showAgreementDialog", true)
        dialog.dismiss()
        // success may be null; agreeing then only stores the flag and closes the dialog.
        success?.invoke()
    }

    override fun onDisagree() {
        dialog.dismiss()
        RunFastApplication.getAppInstance().exit()
    }

    private fun openAgreement(type: String) {
        val intent = Intent(activity, AgreementActivity::class.java)
        // The loop never stops early, so if two agreements share a type, the last one's extras
        // win. With no match the activity still starts, but with no extras.
        for (agreement in agreements) {
            if (agreement.agreement_type == type) {
                intent.putExtra("type", agreement.agreement_type)
                intent.putExtra("title", agreement.title)
                intent.putExtra("id", agreement.id)
            }
        }
        activity.startActivity(intent)
    }
}
