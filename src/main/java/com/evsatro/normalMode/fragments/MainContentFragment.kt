/*
 * Hosts two child fragments in one container and switches between them from a single-select tab
 * bar, hiding and showing them instead of replacing them, so each child keeps its view. The "type"
 * argument decides which children are built, and the code builds them only for TYPE_NEW_TASK: a
 * group list with type 1 and an orders list with type 2. A subscription to the app's EventBus
 * rewrites the tab labels with counts from each MainMarkNumEvent, and onDestroy releases it.
 * lastShowFragment holds the visible index and starts at 0, which matches the child the first
 * transaction shows.
 */
package com.evsatro.normalMode.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.FragmentMainContentBinding
import com.evsatro.base.BaseViewBindFragment
import com.evsatro.event.MainMarkNumEvent
import com.evsatro.normalMode.activities.main.createSelectViewBean
import com.evsatro.util.EventBus
import com.evsatro.views.ItemSingleSelectBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MainContentFragment : BaseViewBindFragment<FragmentMainContentBinding>() {

    companion object {
        /**
         * These values are compared against the string "type" argument, not an Int.
         */
        const val TYPE_NEW_TASK = "0"//新任务
        const val TYPE_ORDER_WAIT = "1"//待送单
        const val TYPE_ORDER_ING = "2"//配送中
    }

    /**
     * Index into fragmentList of the child now shown.
     */
    private var lastShowFragment = 0
    /**
     * Kept so onDestroy can unregister the subscription.
     */
    private var refreshMessageNumEvent: Disposable? = null

    /**
     * Tab position p shows fragmentList[p], so the order of entries must match the order of the
     * tabs.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMainContentBinding {
        return FragmentMainContentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initEvent()
        val mDataList: MutableList<ItemSingleSelectBean> = ArrayList()

        // Tab ids "0" and "1" line up with list indexes 0 and 1.
        when (arguments?.getString("type")) {
            TYPE_NEW_TASK -> {//新任务(群和派)
                fragmentList.add(GroupListFragment().apply {
                    arguments = Bundle().apply { putInt("type", 1) }
                })
                fragmentList.add(OrdersFragment().apply {
                    arguments = Bundle().apply { putInt("type", 2) }
                })
                mDataList.add(createSelectViewBean("0", "群抢单", true))
                mDataList.add(createSelectViewBean("1", "指派单", true))
            }
        }
        // Both children are added at the start with the second one hidden, so a later switch only
        // changes visibility.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragmentList[0])
            .add(R.id.fl_content, fragmentList[1])
            .hide(fragmentList[1])
            .show(fragmentList[0])
            .commit()

        // The callback's first value is the tab index, used directly as the index into
        // fragmentList.
        binding.viewTagSingleSelect.renderView(ArrayList(mDataList)) { p, _ ->
            switchFragment(p)//切换fragment
        }
    }

    private fun switchFragment(p: Int) {
        // Tapping the tab that is already shown does nothing.
        if (lastShowFragment == p) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.hide(fragmentList[lastShowFragment])
        // The isAdded check keeps a child from being added to the container twice.
        if (!fragmentList[p].isAdded) {
            transaction.add(R.id.fl_content, fragmentList[p])
        }
        // commitAllowingStateLoss lets a switch go through even after the state has been saved,
        // though the change may then be lost on restore.
        transaction.show(fragmentList[p]).commitAllowingStateLoss()
        lastShowFragment = p
    }

    inner class MainViewPager2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the same instances held in fragmentList, by position.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    private fun initEvent() {
        // Listening for Any delivers every bus event, and the subscribe block picks out
        // MainMarkNumEvent by type; results come on the main thread because they change the views.
        refreshMessageNumEvent = EventBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is MainMarkNumEvent -> when (arguments?.getString("type")) {
                        // The counts only rename the labels at positions 0 and 1 and leave the
                        // selection as it is.
                        TYPE_NEW_TASK -> {
                            binding.viewTagSingleSelect.notifyDataChangePos(
                                0, "群抢单${returnMarkNumString(it.groupsOrderCount)}"
                            )
                            binding.viewTagSingleSelect.notifyDataChangePos(
                                1, "指派单${returnMarkNumString(it.assignOrderCount)}"
                            )
                        }
                    }
                }
            }
    }


    /**
     * Turns a count into the suffix for a label: null or "0" gives "", 1 to 999 give the number
     * itself, and anything above 999 gives "999+". Example: "12" makes "群抢单12", and "1500" makes
     * "群抢单999+".
     */
    private fun returnMarkNumString(num: String?): String {
        var str = ""
        if (num != null) {
            val i: Int = Integer.parseInt(num)
            if (i != 0) {
                str = if (i > 999) {
                    "999+"
                } else {
                    "$i"
                }
            }
        }
        return str
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscription made in initEvent.
        EventBus.getInstance().unRegister(refreshMessageNumEvent)
    }
}
