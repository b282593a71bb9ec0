/*
 * Builds the callback run after location pictures upload. It closes the popup, then continues on
 * one of two paths: leave-send for option "5", or send for any other option. Each path first
 * checks a picture-proof flag on the global user and asks for proof when the flag is set.
 */
package com.evsatro.normalMode.activities

import com.evsatro.global.GlobalVariables
import com.evsatro.model.Order
import com.lxj.xpopup.core.BasePopupView

fun ShowDistanceRuleAfterPics(
    xPop: BasePopupView?,
    option: String,
    searchActivity: SearchOrderActivity,
    order: Order,
    tag: String
): () -> Unit {
    return {
        xPop?.dismiss()
        // Only the exact string "5" selects leave-send; every other value, "6" included, takes the
        // send path.
        if (option == "5") {
            // Any nonzero leave_picture_proof requests proof and passes "5" to match this branch;
            // zero leaves directly.
            if (GlobalVariables.INSTANCE.user.leave_picture_proof != 0) {
                searchActivity.showPictureProof(
                    order,
                    tag,
                    true,
                    "5"
                )
            } else {
                searchActivity.leaveSendOrder(
                    order,
                    tag,
                    true
                )
            }
        } else {
            // Any nonzero picture_proof requests proof with "6"; zero sends directly.
            if (GlobalVariables.INSTANCE.user.picture_proof != 0) {
                searchActivity.showPictureProof(
                    order,
                    tag,
                    true,
                    "6"
                )
            } else {
                searchActivity.sendOrder(
                    order,
                    tag,
                    true
                )
            }
        }
    }
}
