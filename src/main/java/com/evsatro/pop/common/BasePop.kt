/*
 * Gives popups one loading dialog that is created on first use and reused after that;
 * showProgressDialog builds and shows it, dismissProgressDialog hides it, and both ignore any
 * exception the dialog throws.
 */
package com.evsatro.pop.common

import android.app.ProgressDialog
import android.content.Context
import com.example.runfastpeisong.R
import com.evsatro.views.LoadingDialog

open class BasePop(open val context: Context) {

    /**
     * 显示加载动画
     */
    protected var loadingDialog: ProgressDialog? = null

    fun showProgressDialog() {
        try {
            // Built only once, so later calls show the same dialog again.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(context, R.style.loading_dialog)
                loadingDialog!!.setCanceledOnTouchOutside(false)
                loadingDialog!!.setCancelable(true)
            }
            loadingDialog!!.show()
        } catch (ignored: Exception) {
        }
    }

    fun dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

}
