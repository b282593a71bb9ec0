/*
 * Bridges the picture-proof dialog back to SearchOrderActivity, so that order sending resumes once
 * the proof upload reports it is done.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.evsatro.normalMode.views.PicCertificateDialog

/**
 * 提交信息后的回调
 */
class PictureProofListener(
    private val option: String,
    private val activity: SearchOrderActivity,
    private val order: Order,
    private val tag: String,
    private val force: Boolean
) : PicCertificateDialog.IPicCertificate {
    override fun onUploadOver() {
        // Option "5" goes to leaveSendOrder and any other value goes to sendOrder, with order, tag
        // and force passed through unchanged.
        if (option == "5") activity.leaveSendOrder(
            order,
            tag,
            force
        ) else activity.sendOrder(order, tag, force)
    }

    override fun goToOtherPage() {

    }

}
