/*
 * Shows three order-list pages (types 3, 4 and 5) in a pager bound to a sliding tab bar, and a
 * banner when the server reports an overdue order. fetchData starts a polling loop that runs the
 * overdue check at once and then every five minutes on the main thread. A "checkOverTimeOrder"
 * MessageEvent runs the same check on demand. Two counters back the badges on tabs 0 and 1;
 * EventBus messages change them, and each change reposts their sum in a
 * MainRefreshMessageNumEvent. initViews registers for events and sets up tabLayout, and onDestroy
 * unregisters, cancels tagged requests and stops polling.
 */
package com.evsatro.normalMode.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.flyco.tablayout.SlidingTabLayout
import com.evsatro.base.BaseFragment
import com.evsatro.event.MainRefreshMessageNumEvent
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.util.CommonUtils
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrdersFragment : BaseFragment() {
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var pager: ViewPager
    private lateinit var llOverTimeOrder: LinearLayoutCompat
    private var dto0Num=0//待取单消息提示数量
    private var dto1Num=0//配送中消息提示数量
    private var overTimeStatus:String=""//有超时订单的状态
    /**
     * Handle to the running interval; loopCheck disposes it before starting a new one, and
     * onDestroy disposes it.
     */
    private var loopDisposable: Disposable? = null
    override fun fetchData() {
        loopCheck()
    }

    override fun initVariables() {

    }

    @SuppressLint("CheckResult")
    private fun loopCheck() {
        // Disposing first means a repeated fetchData replaces the loop instead of adding a second
        // timer.
        loopDisposable?.dispose()
        // An initial delay of 0 makes the first check fire immediately, then at 5, 10, 15 minutes
        // and so on.
        Observable.interval(0,5, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The return value of subscribe is dropped (hence the CheckResult
                    // suppression), so the disposable is captured here instead.
                    loopDisposable=d
                }

                override fun onNext(t: Long) {
                  checkOverTimeOrder()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        view=inflater.inflate(R.layout.fragment_my_orders,container,false)
        tabLayout=view.findViewById(R.id.tab_layout)
        pager=view.findViewById(R.id.pager)
        llOverTimeOrder=view.findViewById(R.id.ll_over_time_order)

        // overTimeStatus "5" opens tab 1; any other value, including the initial empty string,
        // opens tab 0.
        llOverTimeOrder.setOnClickListener{
            if (TextUtils.equals(overTimeStatus,"5")){
                tabLayout.currentTab=1
            }else{
                tabLayout.currentTab=0
            }
        }
        // Each page is the same OrdersFragment, told apart only by its "type" argument: 3, 4 and 5
        // for tabs 0, 1 and 2.
        val bundle1=Bundle()
        bundle1.putInt("type",3)
        val bundle2=Bundle()
        bundle2.putInt("type",4)
        val bundle3=Bundle()
        bundle3.putInt("type",5)
        val pages=FragmentPagerItems.with(mActivity)
                .add("待取单",OrdersFragment::class.java,bundle1)
                .add("配送中",OrdersFragment::class.java,bundle2)
                .add("已送达",OrdersFragment::class.java,bundle3)
                .create()
        val adapter=FragmentPagerItemAdapter(childFragmentManager,pages)
        pager.adapter=adapter
        // Binding the pager lets currentTab changes in the banner listener switch pages.
        tabLayout.setViewPager(pager)
    }

    private fun checkOverTimeOrder(){
        // The class tag lets onDestroy cancel this request if it is still in flight.
        OkHttpUtils.get().url(UrlConstants.CHECK_OVER_TIME_OVER)
            .headers(CommonUtils.getHeader()).tag(MyOrdersFragment::class.java)
            .build().execute(object : JSONCallBack(){
                override fun onResponse(res: JSONObject?, id: Int) {
                    // A null response or a code other than 200 leaves the banner and
                    // overTimeStatus as they were.
                    if (res != null && res.getIntValue("code")==200){
                        val data= res.getJSONObject("data")
                        val hasOverTimeOrder=data.getString("has_over_time_order")
                        llOverTimeOrder.visibility=if (TextUtils.equals(hasOverTimeOrder,"1")) View.VISIBLE else View.GONE
                        // status is read only when an overdue order exists; otherwise the previous
                        // value is kept.
                        if (TextUtils.equals(hasOverTimeOrder,"1")) {
                            overTimeStatus=data.getString("status")
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        OkHttpUtils.getInstance().cancelTag(MyOrdersFragment::class.java)
        // Stops the interval so no check runs after the fragment is destroyed.
        loopDisposable?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkOverTimeOrder(event:MessageEvent){
        if (TextUtils.equals(event.action,"checkOverTimeOrder")) {
            checkOverTimeOrder()
        }
    }

    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDot0(event: MessageEvent){
        if (event.action=="MyOrdersFragment.changeDot0"){
            // s1 "0" clears the count, "99+" stores 100, "-1" decrements, and any other text is
            // parsed as an integer, so non-numeric text throws NumberFormatException. Example: a
            // count of 1 followed by "-1" gives 0 and hides the badge.
            when(event.s1){
                "0"->{
                    dto0Num=0
                    tabLayout.hideMsg(0)
                }
                "99+"->{
                    dto0Num=100
                    tabLayout.showMsg(0,dto0Num)
                }
                "-1"->{
                    dto0Num-=1
                    if (dto0Num>0){
                        tabLayout.showMsg(0,dto0Num)
                    }else{
                        tabLayout.hideMsg(0)
                    }
                }
                else->{
                    dto0Num=event.s1.toInt()
                    tabLayout.showMsg(0,event.s1.toInt())
                }
            }
            // Posts the combined count of both badges after every change.
            com.evsatro.util.EventBus.instance.post(MainRefreshMessageNumEvent(1,dto0Num+dto1Num))
            val dm=resources.displayMetrics
            // widthPixels / density is the screen width in dp; dividing by 3 and then 2 gives half
            // a tab's width. Example: 1080 px at density 3 gives 360, then 120, then 60, minus 20,
            // which is a 40 horizontal margin.
            tabLayout.setMsgMargin(0, dm.widthPixels / dm.density / 3/2-20, 10f)
            val msgview = tabLayout.getMsgView(0)
            // The badge style is reapplied on every event: white fill, red text, no stroke.
            msgview.backgroundColor = resources.getColor(R.color.white)
            msgview.setTextColor(resources.getColor(R.color.red))
            msgview.strokeWidth=0
        }
    }

    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDot1(event: MessageEvent){
        if (event.action=="MyOrdersFragment.changeDot1"){
            // Same rules as changeDot0 but for tab 1, plus "+1", which increments. Example: 3
            // followed by "+1" shows 4.
            when(event.s1){
                "0"->{
                    dto1Num=0
                    tabLayout.hideMsg(1)
                }
                "99+"->{
                    dto1Num=100
                    tabLayout.showMsg(1,dto1Num)
                }
                "-1"->{
                    dto1Num-=1
                    if (dto1Num>0){
                        tabLayout.showMsg(1,dto1Num)
                    }else{
                        tabLayout.hideMsg(1)
                    }
                }
                "+1"->{
                    dto1Num+=1
                    // The count can be below zero here after repeated "-1": from -1, "+1" gives 0
                    // and hides the badge.
                    if (dto1Num>0){
                        tabLayout.showMsg(1,dto1Num)
                    }else{
                        tabLayout.hideMsg(1)
                    }
                }
                else->{
                    dto1Num=event.s1.toInt()
                    tabLayout.showMsg(1,event.s1.toInt())

                }
            }
            com.evsatro.util.EventBus.instance.post(MainRefreshMessageNumEvent(1,dto0Num+dto1Num))
            val dm=resources.displayMetrics
            tabLayout.setMsgMargin(1, dm.widthPixels / dm.density / 3/2-20, 10f)
            val msgview = tabLayout.getMsgView(1)
            msgview.backgroundColor = resources.getColor(R.color.white)
            msgview.setTextColor(resources.getColor(R.color.red))
            msgview.strokeWidth=0
        }
    }
}
