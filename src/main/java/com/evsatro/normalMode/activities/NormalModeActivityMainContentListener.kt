/*
 * Posts a MessageEvent "checkOverTimeOrder" on the default EventBus when tab position 1 is
 * selected. Other positions post nothing, and subscribers elsewhere run the check.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.activities.main.MainContentView
import org.greenrobot.eventbus.EventBus

/**
 * Tab changes of the main screen: opening "我的订单" checks again for overdue orders, so its
 * banner is current without waiting for the five-minute poll.
 */
class NormalModeActivityMainContentListener : MainContentView.IMainContentListener {
    override fun onTabSelected(position: Int) {
        if (position == 1) {
            EventBus.getDefault().post(MessageEvent("checkOverTimeOrder"))
        }
    }
}
