/*
 * Inflates its layout into itself and exposes setters that the main screen calls to switch between
 * the working and resting panels, show or hide the scan and chat entries, and update the chat
 * unread dot. renderView must be called once to attach the click handlers; until then the scan and
 * refresh buttons do nothing. Refresh does not reload anything directly. It posts a
 * MainRefreshEvent on the project's EventBus, and whatever lists subscribe to it reload
 * themselves.
 */
package com.evsatro.normalMode.activities.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewMainBottomBinding
import com.evsatro.event.MainRefreshEvent
import com.evsatro.util.EventBus
import com.evsatro.util.throttleClicks

/**
 * Bottom bar of the main screen: the working/resting state, the scan-to-collect button, the small
 * refresh button and the chat entry with its unread count.
 */
@SuppressLint("CheckResult")
class MainBottomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Attached to this FrameLayout at construction, so the bar's children exist before any setter
     * is called.
     */
    private val viewBinding =
        ViewMainBottomBinding.inflate(LayoutInflater.from(context), this, true)

    interface IMainBottomCallback {
        fun onScanClick()
    }

    /**
     * The scan action comes from the caller (it checks the collect permission first); refresh
     * asks every order list on the bus to reload.
     */
    fun renderView(callback: IMainBottomCallback) {
        viewBinding.llScan.throttleClicks {
            callback.onScanClick()
        }
        viewBinding.llRefreshSmall.throttleClicks {
            EventBus.getInstance().post(MainRefreshEvent())
        }
    }

    fun setWorkStatus(isWorking: Boolean) {
        // Exactly one of the two panels is visible after each call.
        viewBinding.llWorking.visibility = if (isWorking) View.VISIBLE else View.GONE
        viewBinding.llResting.visibility = if (isWorking) View.GONE else View.VISIBLE
    }

    /**
     * Takes a View visibility constant; the team decides whether scan collecting is open.
     */
    fun setScanViewVisible(visible: Int) {
        viewBinding.llScan.visibility = visible
    }

    fun setChatViewVisible(visible: Int) {
        viewBinding.llChat.visibility = visible
    }

    /**
     * 未读聊天数：a count above 0 shows the dot with the number (above 99 as "99+"); null, 0 or
     * text that is not a number hides it.
     */
    fun setChatUnReadMessageCount(count: String?) {
        // Example: " 12 " trims to 12 and shows 12, "150" shows 99+, and "abc" or "-3" give 0 or
        // less and hide the dot.
        val num = count?.trim()?.toIntOrNull() ?: 0
        if (num > 0) {
            viewBinding.msgChat.text = if (num > 99) "99+" else "$num"
            viewBinding.msgChat.visibility = View.VISIBLE
        } else {
            viewBinding.msgChat.visibility = View.GONE
        }
    }
}
