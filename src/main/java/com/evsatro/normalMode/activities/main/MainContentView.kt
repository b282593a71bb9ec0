/*
 * Owns the tab pager of the main screen and the badge numbers on its two tabs. Badge totals arrive
 * by two routes. changeBridgeNum merges the server counts carried by a MainMarkNumEvent and
 * forwards the pick-up and in-delivery counts to MyOrdersFragment over the greenrobot bus. A
 * subscription on the project's EventBus, alive only between attach and detach, shows the totals
 * that the tabs post themselves. renderView must be called once with the fragment manager before
 * the pager has pages or any click handler exists.
 */
package com.evsatro.normalMode.activities.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.example.runfastpeisong.databinding.ViewMainContentBinding
import com.evsatro.activity.HistoryOrderActivity
import com.evsatro.event.MainMarkNumEvent
import com.evsatro.event.MainRefreshMessageNumEvent
import com.evsatro.model.MainHint
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.fragments.MyOrdersFragment
import com.evsatro.normalMode.fragments.OpenOrdersFragment
import com.evsatro.pop.MainWaitOrderPop
import com.evsatro.util.EventBus
import com.evsatro.util.throttleClicks
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Middle of the main screen: the to-do banner, the history entry and the two order tabs, "抢单"
 * (OpenOrdersFragment) and "我的订单" (MyOrdersFragment), each with a count badge.
 */
@SuppressLint("CheckResult")
class MainContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated into this FrameLayout at construction, so the setters can run before renderView.
     */
    private val viewBinding =
        ViewMainContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Told which tab is now shown: 0 抢单, 1 我的订单.
     */
    interface IMainContentListener {
        fun onTabSelected(position: Int)
    }

    // Last counts behind the tab badges; an event's null field leaves its count as it was.
    private var groupsOrderNum = 0
    /**
     * Each count starts at 0, so a badge stays hidden until a first event brings a positive value.
     */
    private var assignOrderNum = 0
    private var waitOrderNum = 0
    private var sendOrderNum = 0

    /**
     * Cached so a tap on the banner shows the title and items from the latest setWaitOrderVisible
     * call.
     */
    private var waitOrderTitle: SpannableString = SpannableString("")
    private var waitOrderList: List<MainHint> = emptyList()

    /**
     * Subscription to the tabs' badge events; it is created on attach and released on detach.
     */
    private var messageNumEvent: Disposable? = null

    /**
     * The tabs are created from their classes, so the fragment manager restores the same pages
     * after a recreation.
     */
    fun renderView(fragmentManager: FragmentManager, listener: IMainContentListener?) {
        val pages = FragmentPagerItems.with(context)
            .add("抢单", OpenOrdersFragment::class.java)
            .add("我的订单", MyOrdersFragment::class.java)
            .create()
        // Page 0 is 抢单 and page 1 is 我的订单, the same positions used by the badge code and by
        // IMainContentListener.
        viewBinding.viewpager.adapter = FragmentPagerItemAdapter(fragmentManager, pages)
        viewBinding.tabLayout.setViewPager(viewBinding.viewpager)
        // Swipes and tab taps both end in onPageSelected.
        viewBinding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener?.onTabSelected(position)
            }
        })

        viewBinding.llHistory.throttleClicks {
            context.startActivity(Intent(context, HistoryOrderActivity::class.java))
        }
        viewBinding.llMainWaitOrder.throttleClicks {
            // Reads the cached title and list at tap time, not at render time.
            MainWaitOrderPop(context, waitOrderTitle, waitOrderList).show()
        }
    }

    /**
     * 待办横幅：shown with its title while there is something to do; tapping it lists the items.
     */
    fun setWaitOrderVisible(visible: Boolean, title: SpannableString, list: List<MainHint>) {
        // Cached even when the banner is hidden, so the fields always match the last call.
        waitOrderTitle = title
        waitOrderList = list
        viewBinding.tvMainWaitOrderTitle.text = title
        viewBinding.llMainWaitOrder.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Server counts after a list load or an order action: 抢单 shows group + assigned orders,
     * 我的订单 shows orders to pick up + in delivery.
     */
    fun changeBridgeNum(event: MainMarkNumEvent) {
        // Example: stored counts 2, 1, 4, 3 and an event with "5", null, "99+", "x" give 5, 1,
        // 100, 3. Tab 0 then shows 6 and tab 1 shows 103.
        groupsOrderNum = parseNum(event.groupsOrderCount, groupsOrderNum)
        assignOrderNum = parseNum(event.assignOrderCount, assignOrderNum)
        waitOrderNum = parseNum(event.waitOrderCount, waitOrderNum)
        sendOrderNum = parseNum(event.sendOrderCount, sendOrderNum)
        showTabNum(0, groupsOrderNum + assignOrderNum)
        showTabNum(1, waitOrderNum + sendOrderNum)
        // MyOrdersFragment's 待取单/配送中 badges take the same counts, so its own +1/-1 and the
        // 我的订单 total it posts go on from the server's.
        if (event.waitOrderCount != null) postMyOrdersDot("MyOrdersFragment.changeDot0", waitOrderNum)
        // Both forwards fire only for non-null event fields. Text that failed to parse forwards
        // the kept old count, so "x" forwards 3 in the example above.
        if (event.sendOrderCount != null) postMyOrdersDot("MyOrdersFragment.changeDot1", sendOrderNum)
    }

    private fun postMyOrdersDot(action: String, num: Int) {
        // This is the greenrobot bus, not the project's EventBus used elsewhere in this view, and
        // the count travels as text.
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(action, num.toString()))
    }

    /**
     * "99+" counts as 100, as the order tabs count it; null or other text keeps the old value.
     */
    private fun parseNum(value: String?, old: Int): Int {
        // A missing field keeps the old count, while "99+" is mapped before parsing because it is
        // not a number.
        if (value == null) return old
        if (value == "99+") return 100
        // Example: " 7 " gives 7, and "abc" keeps the old value.
        return value.trim().toIntOrNull() ?: old
    }

    private fun showTabNum(position: Int, num: Int) {
        // Zero or a negative total hides the badge instead of showing 0.
        if (num > 0) {
            viewBinding.tabLayout.showMsg(position, num)
        } else {
            viewBinding.tabLayout.hideMsg(position)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The order tabs post their own badge totals (pos 0 抢单, pos 1 我的订单) as they change.
        messageNumEvent = EventBus.getInstance().toObservable(MainRefreshMessageNumEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event.pos == 0 || event.pos == 1) {
                    // Positions other than 0 and 1 are ignored because the pager has only two
                    // tabs.
                    showTabNum(event.pos, event.num)
                }
            }
    }

    override fun onDetachedFromWindow() {
        // Releases the subscription made on attach, so a detached view stops receiving badge
        // events; each new attach subscribes again.
        EventBus.getInstance().unRegister(messageNumEvent)
        super.onDetachedFromWindow()
    }
}
