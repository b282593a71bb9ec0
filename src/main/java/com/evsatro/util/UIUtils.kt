/*
 * Shows a notification status on a TextView as a Chinese label with a matching color.
 */
package com.evsatro.util

import android.widget.TextView
import com.example.runfastpeisong.R
import com.evsatro.application.RunFastApplication

object UIUtils {
    /**
     * "0", "1" and "-1" set gray not-notified, green success and red failure; any other value
     * leaves the text and color as they were.
     */
    fun setNotifyViewState(state: String, view: TextView) {
        when (state) {
            "0" -> {
                view.text = "未通知"
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.gray))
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
