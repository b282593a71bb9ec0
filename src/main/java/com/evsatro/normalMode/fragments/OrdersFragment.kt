/*
 * Shows one paged list of delivery orders, picked by the "type" argument, and runs the courier's
 * actions on those orders: grab, accept, deny, arrive, leave for delivery, deliver, contact,
 * navigate and meal-cupboard handling. load() builds a query and sends it through doHttp with a
 * flag equal to the type. onHttpRequest gets the same flag back, fills the shared orders list and
 * drives the load-more footer of the adapter wrapper. The arrive, leave and deliver actions take a
 * one-shot location fix, may pass through a server distance check and a photo-proof dialog, and
 * then POST. Responses 200, 214 and 221 each lead to a different follow-up. State shared across
 * these paths includes orders, mPage, isRefresh, isLoading, isNoMore, currentOrder, imgListString
 * and isShowSendOrderDialog.
 */
package com.evsatro.normalMode.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.runfastpeisong.R
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseFragment
import com.evsatro.event.MainMarkNumEvent
import com.evsatro.event.MainRefreshEvent
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.AddOrderInfoActivity
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.LookAddressActivity
import com.evsatro.normalMode.activities.MealBoxListActivity
import com.evsatro.normalMode.activities.main.createMainMarkNumEventBean
import com.evsatro.normalMode.activities.main.createSelectViewBean
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.normalMode.views.PicCertificateDialog
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.normalMode.views.SendMessageNorDialog
import com.evsatro.pop.CommonTipsPop
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.pop.PicSelectTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.ItemSingleSelectBean
import com.evsatro.views.LoadingDialog
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
import com.evsatro.views.TagMoreSelectView
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the adapter's row callbacks, the order dialog's callbacks, the empty-view click and
 * the send-message dialog's callback, so most user input reaches this class as overrides.
 */
class OrdersFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick, View.OnClickListener, SendMessageNorDialog.OnClick {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SwipeRefreshLayout

    /**
     * Wraps orderAdapter to add a load-more footer; all notify calls and setLoadState go through
     * this wrapper, not the inner adapter.
     */
    private var adapter: LoadMoreWrapper? = null

    /**
     * The same list instance is handed to OrderAdapter, so changing it and then notifying the
     * wrapper is how the rows update.
     */
    private val orders: MutableList<Order> = ArrayList()

    /**
     * Next page to request. onRefresh resets it to 1, and it grows only after a page that returned
     * at least one order.
     */
    private var mPage = 1
    /**
     * True means the next list response replaces the list; onLoadMore sets it to false so the
     * response is appended instead.
     */
    private var isRefresh = true
    private lateinit var llNoOrder: LinearLayout
    private lateinit var llResting: LinearLayout
    private var countDownDisposable: Disposable? = null
    var mLocationClient: AMapLocationClient? = null
    private lateinit var orderAdapter: OrderAdapter
    /**
     * Lets the first time the page becomes visible always trigger a refresh, whatever the type.
     */
    private var isLoadedFirstly = false
    private var currentItemPos = -1
    /**
     * removeNotifyItem finds the row to drop by this order's order_id once a grab, accept, deny,
     * leave or deliver succeeds.
     */
    private var currentOrder: Order? = null
    /**
     * Keeps onLoadMore from starting a second page request; cleared by a list response or by
     * resetLoadMore when a list request fails.
     */
    private var isLoading = false
    /**
     * Set when a later page comes back empty, which stops onLoadMore; cleared when a non-empty
     * page arrives.
     */
    private var isNoMore = false
    /**
     * Request flags passed to doHttp and returned to onHttpRequest. The list flags 2 to 7 have the
     * same values as the page types, so load() can switch on type directly and resetLoadMore can
     * test the range 2..7.
     */
    private val ACCEPT_ORDER = 9
    private val DENY_ORDER = 10
    private val GRAB_ORDER = 8
    private val GET_ASSIGN_ORDERS = 2
    private val GET_WAIT_ORDERS = 3
    private val GET_SEND_ORDERS = 4
    private val GET_OVER_ORDERS = 5
    private val GET_REPEAL_ORDERS = 6
    private val GET_HISTORY_ORDERS = 7
    /**
     * Set only by setUserVisibleHint; the one-second ticker redraws rows only while it is true.
     */
    private var isVisible = false
    private var type = 0
    /**
     * URLs of proof photos sent as picture_proof with the next arrive, leave or deliver request.
     * It is set by uploadLocationPic and reset to empty after each successful request.
     */
    var imgListString = ""
    /**
     * Set by the first list response of any kind, success or failure. Until then every guarded row
     * action shows a "loading" toast and does nothing.
     */
    private var isLoadedComplete = false
    private val viewModel: OrdersFragmentViewModel by activityViewModels()
    private var tagMoreSelectView: TagMoreSelectView? = null
    private var llTitle: LinearLayout? = null
    private var preparedStatus: String = "0"  // 是否是已出餐订单
    private var outtime : String = "0"      // 是否筛选超时订单
    private var preOrder :String = "0"    // 是否是预定单
    private var picCertificateDialog: PicCertificateDialog? = null
    /**
     * Cleared by the two image-browser callbacks so that coming back from the image viewer does
     * not reload the list; onVisibleToUserChanged sets it back after skipping one refresh.
     */
    private var isVisibleRefresh = true

    /**
     * Inflates the layout, finds the views and wires the refresh listener. initVariables reads
     * mRecyclerView, so this must run first.
     */
    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = inflater.inflate(R.layout.fragment_orders, container, false)
        // greenrobot EventBus throws if the same subscriber registers twice. Registration is
        // undone only in onDestroy, so the guard covers a view that is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mRecyclerView = view.findViewById(R.id.recycler_view)
        tagMoreSelectView = view.findViewById(R.id.view_tag_more_select)
        llTitle = view.findViewById(R.id.ll_title)
        mRefreshLayout = view.findViewById(R.id.refresh_layout)
        llNoOrder = view.findViewById(R.id.ll_no_order)
        llNoOrder.setOnClickListener(this)
        llResting = view.findViewById(R.id.ll_resting)
        mRecyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW)
        mRefreshLayout.measure(0, 0)
        mRefreshLayout.setOnRefreshListener(this)
        // Subscribes to the app's own event bus, which is separate from greenrobot EventBus; only
        // MainRefreshEvent causes a reload.
        initEvent()
    }

    /**
     * Reads the page type and builds the adapter chain, the endless-scroll listener and the filter
     * tags.
     */
    override fun initVariables() {
        type = requireArguments().getInt("type")
        // The boolean given to OrderAdapter is true only for types 3 and 4, the same two types
        // that show filter tags.
        orderAdapter = OrderAdapter(orders, mActivity, viewModel, type == 3 || type == 4,this)
        orderAdapter.setOnOrderViewsClick(this)
        adapter = LoadMoreWrapper(orderAdapter)
        mRecyclerView.adapter = adapter
        mRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // A new page is requested only when more may exist and no request is in flight.
                // isRefresh=false makes the response append rather than replace.
                if (!isNoMore && !isLoading) {
                    adapter!!.setLoadState(adapter!!.LOADING)
                    isRefresh = false
                    load()
                    isLoading = true
                }
            }
        })
        // type 3、4 显示筛选标签
        val list = arrayListOf<ItemSingleSelectBean>()
        // Type 3 (waiting orders) offers prepared, overtime and pre-order filters. Type 4 (orders
        // being sent) offers only overtime. Other types get an empty tag list and their title row
        // keeps its layout visibility.
        when(type){
            3 -> {
                llTitle?.visibility = View.VISIBLE
                list.add(createSelectViewBean("all","全部",true))
                list.add(createSelectViewBean(PREPARED_STATUS,"已出餐",false))
                list.add(createSelectViewBean(OUTTIME,"已超时",false))
                list.add(createSelectViewBean(PRE_ORDER,"预订单",false))
            }
            4 -> {
                llTitle?.visibility = View.VISIBLE
                list.add(createSelectViewBean("all","全部",true))
                list.add(createSelectViewBean(OUTTIME,"已超时",false))
            }
        }
        // Any change in the tag selection rebuilds all filter flags from the full selection and
        // reloads from page 1.
        tagMoreSelectView?.renderView(list,true){ _, _, selectItemList ->
            checkParam(selectItemList)
            onRefresh()
        }
    }
    /**
     * Resets all three flags to "0" and then sets "1" for each selected id; the "all" tag matches
     * none of them. Example: selection [OUTTIME, PRE_ORDER] gives preparedStatus "0", outtime "1",
     * preOrder "1". load() sends only outtime for type 4.
     */
    private fun checkParam(selectItemList: ArrayList<ItemSingleSelectBean>) {
        preparedStatus = "0"
        outtime = "0"
        preOrder = "0"
        selectItemList.forEach {
            when(it.id){
                PREPARED_STATUS -> preparedStatus = "1"
                OUTTIME -> outtime = "1"
                PRE_ORDER -> preOrder = "1"
            }
        }
    }


    /**
     * Starts the one-second ticker; countDownDisposable keeps it so onDestroy can stop it.
     */
    override fun fetchData() {
        countDown()
    }

    /**
     * Creates one loading dialog the first time and then reuses it. It is not cancelable, so it
     * stays up until a request callback calls dismissProgressDialog.
     */
    override fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity, R.style.loading_dialog)
        }
        loadingDialog!!.show()
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(false)
    }

    /**
     * The first time the page is shown it always refreshes. After that, only types below 5
     * (assign, wait, send) refresh again, and only when isVisibleRefresh is still set. Example:
     * the user opens the image browser, isVisibleRefresh becomes false, the page comes back into
     * view without a reload, and the flag is set true again for the next time.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            if (!isLoadedFirstly) {
                onRefresh()
                isLoadedFirstly = true
            }else{
                if (type < 5 && isVisibleRefresh) {
                    onRefresh()
                }
            }
            if (!isVisibleRefresh) {
                isVisibleRefresh = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        println("this@OrdersFragment.isRefresh   $isRefresh")
    }

    /**
     * * 倒计时
     */
    private fun countDown() {
        // RxJava interval emits off the main thread by default. observeOn moves each tick to the
        // main thread, where it can change orders and notify the adapter.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable = d
                    }

                    // Each tick lowers every positive count_down by one and moves out_times by
                    // one: up for out_time_type 1, down for -1, unchanged for other values.
                    // Example: count_down 3, out_time_type -1, out_times 120 becomes 2 and 119.
                    override fun onNext(aLong: Long) {
                        val set: MutableSet<Int> = TreeSet()
                        for (i in orders.indices) {
                            val order = orders[i]
                            if (order.count_down > 0) {
                                order.count_down = order.count_down - 1
                                set.add(i)
                            }
                        }
                        for (i in orders.indices) {
                            val order = orders[i]
                            val out_time_type = order.out_time_type
                            when (out_time_type) {
                                1 -> {
                                    order.out_times = order.out_times + 1
                                }
                                -1 -> {
                                    order.out_times = order.out_times - 1
                                }
                            }
                            // The second loop adds every index, so every row gets a change notice
                            // each second while the page is visible. TreeSet keeps the notices in
                            // ascending position order.
                            set.add(i)
                        }
                        if (isVisible) {
                            Log.e("OrderFragment", "当前页面可见====>$type")
                            for (position in set) {
                                // The "TimeChange" payload marks this as a partial change rather
                                // than a full rebind of the row.
                                adapter!!.notifyItemChanged(position, "TimeChange")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Single callback for every doHttp request here; flag says which request answered. The
     * progress dialog and the refresh spinner are closed first, whatever the result.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        mRefreshLayout.isRefreshing = false
        // Each of the six list flags marks loading as complete before the null and code checks, so
        // even a failed first load unlocks the row actions.
        when (flag) {
            GET_HISTORY_ORDERS -> {
                isLoadedComplete = true
            }
            GET_REPEAL_ORDERS -> {
                isLoadedComplete = true
            }
            GET_OVER_ORDERS -> {
                isLoadedComplete = true
            }
            GET_SEND_ORDERS -> {
                isLoadedComplete = true
            }
            GET_WAIT_ORDERS -> {
                isLoadedComplete = true
            }
            GET_ASSIGN_ORDERS -> {
                isLoadedComplete = true
            }
        }
        // Both a null response and a non-200 code leave the list as it was and release the
        // load-more state through resetLoadMore.
        if (res == null) {
            CommonUtils.toast("网络异常")
            resetLoadMore(flag)
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            resetLoadMore(flag)
            return
        }
        if (flag == GET_ASSIGN_ORDERS || flag == GET_WAIT_ORDERS || flag == GET_SEND_ORDERS || flag == GET_OVER_ORDERS || flag == GET_REPEAL_ORDERS || flag == GET_HISTORY_ORDERS) {
            isLoading = false
            // The data field is parsed again from its string form to read "orders". The same data
            // object is also turned into a count event for types 2 to 5; repeal and history lists
            // post no counts.
            val `object` = JSON.parseObject(res.getString("data"))
            when (flag) {
                GET_ASSIGN_ORDERS -> com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
                GET_WAIT_ORDERS, GET_SEND_ORDERS -> com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
                GET_OVER_ORDERS -> com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
            }
            val list = JSON.parseArray(`object`.getString("orders"), Order::class.java)
            // On a refresh the old rows are cleared and the adapter notified before the new page
            // is checked, so an empty first page leaves an empty list behind the no-order view.
            if (isRefresh) {
                orders.clear()
                adapter!!.notifyDataSetChanged()
            }
            // An empty first page shows the no-order view and returns before any load state, page
            // number or isNoMore change.
            if (isRefresh && list.size == 0) {
                llNoOrder.visibility = View.VISIBLE
                return
            }
            llNoOrder.visibility = View.GONE
            // An empty later page marks the end of the list; isNoMore then blocks onLoadMore until
            // a later non-empty response.
            if (list.size == 0) {
                adapter!!.setLoadState(adapter!!.LOADING_END)
                isNoMore = true
                return
            }
            // Entries equal to incoming ones, as decided by Order.equals, are removed before
            // appending. An order that appears again therefore moves to the end instead of being
            // listed twice.
            orders.removeAll(list)
            orders.addAll(list)
            adapter!!.notifyDataSetChanged()
            adapter!!.setLoadState(adapter!!.LOADING_COMPLETE)
            mPage++
            isNoMore = false
        } else if (flag == GRAB_ORDER) {
            if (orderDialog != null && orderDialog!!.isVisible) {
                orderDialog!!.dismiss()
            }
            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
            CommonUtils.toast("抢单成功")
            removeNotifyItem("OpenOrdersFragment.changeDot1")
        } else if (flag == ACCEPT_ORDER) {
            if ((orderDialog?.isVisible == true)) {
                orderDialog!!.dismiss()
            }
            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
            CommonUtils.toast("接单成功")
            removeNotifyItem("OpenOrdersFragment.changeDot1")
        }else if(flag == DENY_ORDER){
            CommonUtils.toast("拒单成功")
            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
            removeNotifyItem("OpenOrdersFragment.changeDot1")
        }
    }

    /**
     * Removes the first order whose order_id matches currentOrder's, then posts
     * MessageEvent(notifyString, "-1") so the screen that owns that badge can lower it. The
     * finally block notifies the adapter even if the removal or the post throws.
     */
    private fun removeNotifyItem(notifyString: String) {
        try {
            try {
                val removeOrder = orders.firstOrNull { it.order_id == (currentOrder?.order_id ?: "") }
                removeOrder?.let { orders.remove(it) }
                EventBus.getDefault().post(MessageEvent(notifyString, "-1"))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }finally {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The range 2..7 covers exactly the list flags. Failed grab, accept or deny requests (8, 9,
     * 10) do not touch the load-more state. Example: flag 9 does nothing here.
     */
    private fun resetLoadMore(flag: Int) {
        if (flag in GET_ASSIGN_ORDERS..GET_HISTORY_ORDERS) {
            isLoading = false
            adapter?.setLoadState(adapter!!.LOADING_COMPLETE)
        }
    }

    /**
     * Redraws the whole list after arriveOrder has updated an order in place.
     */
    private fun changeStatusNotifyItem(item: Order) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Every list request sends page and a fixed size of 20. Each type then adds its own filters
     * and endpoint; a type outside 2..7 sends no request.
     */
    private fun load() {
        val map = HashMap<String, String>()
        map["page"] = mPage.toString()       // 添加当前页码
        map["size"] = 20.toString()
        when (type) {
            GET_REPEAL_ORDERS -> {
                doHttp(GET_REPEAL_ORDERS, HttpMethod.GET, UrlConstants.GET_REPEAL_ORDERS, map, OrdersFragment::class.java) // 已撤销订单
            }
            GET_HISTORY_ORDERS -> {
                doHttp(GET_HISTORY_ORDERS, HttpMethod.GET, UrlConstants.GET_HISTORY_ORDERS, map, OrdersFragment::class.java) // 历史订单
            }
            GET_OVER_ORDERS -> {
                doHttp(GET_OVER_ORDERS, HttpMethod.GET, UrlConstants.GET_OVER_ORDERS, map, OrdersFragment::class.java)
            }
            GET_SEND_ORDERS -> {
                map["outtime"] = outtime
                doHttp(GET_SEND_ORDERS, HttpMethod.GET, UrlConstants.GET_SEND_ORDERS, map, OrdersFragment::class.java)
                // On the first page of the send list it also posts "checkOverTimeOrder" to
                // greenrobot subscribers.
                if (mPage == 1) {
                    EventBus.getDefault().post(MessageEvent("checkOverTimeOrder"))
                }
            }
            GET_WAIT_ORDERS -> {
                map["prepared_status"] = preparedStatus
                map["pre_order"] = preOrder
                map["outtime"] = outtime
                doHttp(GET_WAIT_ORDERS, HttpMethod.GET, UrlConstants.GET_WAIT_ORDERS_TRANS_2, map, OrdersFragment::class.java)
            }
            GET_ASSIGN_ORDERS -> {
                // The assign list sends the courier's last known position as "longitude,latitude".
                map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
                doHttp(GET_ASSIGN_ORDERS, HttpMethod.GET, UrlConstants.GET_ASSIGN_ORDERS, map, OrdersFragment::class.java)
            }
            else -> {
            }
        }
    }

    /**
     * On the assign tab, a stored "state" other than "0" shows the resting view, clears the list,
     * zeroes the counts and both badges, stops the spinner and sends no request. Otherwise it
     * starts a replace-load from page 1. isNoMore is not reset here; a non-empty first page clears
     * it.
     */
    override fun onRefresh() {
        if ("0" != SharedPreferenceUtil.getString("state") && type == GET_ASSIGN_ORDERS) {
            orders.clear()
            adapter?.notifyDataSetChanged()
            llResting.visibility = View.VISIBLE
            llNoOrder.visibility = View.GONE
            com.evsatro.util.EventBus.getInstance().post(MainMarkNumEvent("0", "0", null, null, null))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot0", "0"))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot1", "0"))
            mRefreshLayout.isRefreshing = false
            return
        }
        llResting.visibility = View.GONE
        mRefreshLayout.isRefreshing = true
        mPage = 1
        isRefresh = true
        load()
    }

    /**
     * Like the other row actions, it first checks that loading is complete and that position still
     * exists. The list may have shrunk since the row was bound, and a stale position triggers a
     * refresh instead.
     */
    override fun onClickContent(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentOrder = order
        currentItemPos = position
        orderDialog = OrderDialog()
        orderDialog?.setOnOrderDialogClick(this)
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        orderDialog?.arguments = bundle
        // 设置延迟抢单时间
        orderDialog?.setDelayTime {
            try {
                orders[position].delayTime = it
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        orderDialog?.show(getChildFragmentManager(), "OrderDetailsDialog")
    }

    private var orderDialog: OrderDialog? = null
    /**
     * When the user's delayed_grab_order equals this order's delayTime, the grab request is sent
     * at once. Otherwise the detail dialog opens and a grab from there goes through onDialogGrab.
     */
    override fun onGrabOrder(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentOrder = order
        currentItemPos = position
        // 如果点击的是延迟抢单 直接抢单
        if (GlobalVariables.INSTANCE.getUser().delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val map = HashMap<String, String>()
            map["order_id"] = orders[position].order_id
            map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
            doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, GroupListFragment::class.java)
        } else {
            orderDialog = OrderDialog()
            orderDialog?.setOnOrderDialogClick(this)
            val bundle = Bundle()
            bundle.putSerializable("order", orders[position])
            orderDialog?.arguments = bundle
            // 设置延迟抢单时间
            orderDialog?.setDelayTime {
                try {
                    orders[position].delayTime = it
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            orderDialog!!.show(getChildFragmentManager(), "OrderDetailsDialog")
        }
    }

    /**
     * Sends the accept request with the courier's last known position; onHttpRequest with
     * ACCEPT_ORDER handles the reply.
     */
    override fun onAcceptOrder(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(ACCEPT_ORDER, HttpMethod.POST, UrlConstants.ACCEPT_ORDER, map, OrdersFragment::class.java)
    }

    /**
     * Deny sends only order_id, with no position.
     */
    override fun onDenyOrder(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        doHttp(DENY_ORDER, HttpMethod.POST, UrlConstants.DENY_ORDER, map, OrdersFragment::class.java)
    }

    /**
     * Needs location services switched on; if they are off, it shows the location guide and stops.
     * order1 is taken from the list at tap time, so later list changes do not alter which order is
     * sent.
     */
    override fun onArriveOrder(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(mActivity as FragmentActivity)
            return
        }
        currentItemPos = position
        currentOrder = order
        val order1 = orders[position]
        PermissionNotifyPop.show(requireContext(), PermissionNotifyType.LOCATION)
        AndPermission.with(this).runtime().permission(Global.localPermissions).onGranted {
            try {
                PermissionNotifyPop.dismiss()
                mLocationClient = AMapLocationClient(mActivity)
                val option = AMapLocationClientOption()
                // A one-shot fix: the listener runs for a single result. The progress dialog shown
                // before startLocation is closed by arriveOrder's callbacks.
                option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                option.isOnceLocation = true
                mLocationClient!!.setLocationOption(option)
                mLocationClient!!.setLocationListener { aMapLocation ->
                    if (aMapLocation.errorCode == 0) {
                        arriveOrder(order1, "${aMapLocation.longitude},${aMapLocation.latitude}", false)
                    } else {
                        val errText = "${aMapLocation.errorCode}\t${aMapLocation.errorInfo}"
                        arriveOrder(order1, "", false)
                        CommonUtils.toast("定位失败\n$errText")
                    }
                }
                showProgressDialog()
                mLocationClient!!.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.onDenied {
            PermissionNotifyPop.dismiss()
            PermissionDetailGuide.showGuide("定位", mActivity as FragmentActivity)
        }.start()
    }

    /**
     * The arrive request carries the fix, any proof photos from imgListString, and is_force_arrive
     * "1" when force is set. Code 214 means the server judged the courier out of range and offers
     * a forced retry popup; 221 shows the server message in a dialog.
     */
    fun arriveOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils
                .post()
                .url(UrlConstants.ARRIVE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("picture_proof", imgListString)
                .addParams("is_force_arrive", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("成功")
                            imgListString = ""       // 清空地址
                            // On success the order stays in the list. Its timing fields are copied
                            // from the returned order_info, and arrive_times is set to 1 before
                            // the list is redrawn.
                            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(response.getJSONObject("data")))
                            try {
                                val orderInfo = JSON.parseObject(response.getJSONObject("data").getString("order_info"), Order::class.java)
                                order.out_times = orderInfo.out_times
                                order.out_time_type = orderInfo.out_time_type
                                order.addition_time = orderInfo.addition_time
                                order.arrive_times = 1L
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            changeStatusNotifyItem(order)
                        } else if (response.getIntValue("code") == 214) {
                            PicSelectTipsPop(requireContext(), "提示", "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消", ArriveOrderUploadCallback(this@OrdersFragment, order, tag), ArriveOrderDismiss).show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") {
                                        it.dismiss()
                                    }
                                    .show(this@OrdersFragment)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Same permission and location steps as onArriveOrder. Here the listener closes the progress
     * dialog itself; a good fix goes through processLeave, while a failed fix skips the checks and
     * sends the leave request with an empty tag.
     */
    override fun onLeaveSendOrder(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(mActivity as FragmentActivity)
            return
        }
        currentItemPos = position
        currentOrder = order
        val order1 = orders[position]
        PermissionNotifyPop.show(requireContext(), PermissionNotifyType.LOCATION)
        AndPermission.with(this).runtime().permission(Global.localPermissions).onGranted {
            try {
                PermissionNotifyPop.dismiss()
                mLocationClient = AMapLocationClient(mActivity)
                val option = AMapLocationClientOption()
                option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                option.isOnceLocation = true
                mLocationClient!!.setLocationOption(option)
                mLocationClient!!.setLocationListener { aMapLocation ->
                    dismissProgressDialog()
                    if (aMapLocation.errorCode == 0) {
                        processLeave(order1, "${aMapLocation.longitude},${aMapLocation.latitude}")
                    } else {
                        val errText = "${aMapLocation.errorCode}\t${aMapLocation.errorInfo}"
                        leaveSendOrder(order1, "", false)
                        CommonUtils.toast("定位失败\n$errText")
                    }
                }
                showProgressDialog()
                mLocationClient!!.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.onDenied {
            PermissionNotifyPop.dismiss()
            PermissionDetailGuide.showGuide("定位", mActivity as FragmentActivity)
        }.start()
    }

    /**
     * Checks run in a fixed order: the server distance check if leave_send_func is non-zero,
     * otherwise photo proof if leave_picture_proof is non-zero, otherwise the plain request.
     * Example: leave_send_func 0 and leave_picture_proof 1 open the photo dialog with force false.
     */
    private fun processLeave(order: Order, tag: String) {
        // 判断距离
        if (GlobalVariables.INSTANCE.getUser().leave_send_func != 0) {
            showDistanceRule(order, tag, "5")
            return
        }
        if (GlobalVariables.INSTANCE.getUser().leave_picture_proof != 0) {
            showPictureProof(order, tag, false,"5")
            return
        }
        leaveSendOrder(order, tag, false)
    }

    /**
     * 离店配送公共配置
     * @param order  订单
     * @param tag  坐标
     * @param option 5. 离店 6. 送达
     */

    private fun showDistanceRule(order: Order, tag: String, option: String) {
        // Option "5" is checked against the leave range and "6" against the delivery range. When
        // the check passes, the photo dialog is used if the user setting asks for proof, and it
        // then sends its request with force true; without proof the request is sent with force
        // false.
        OkHttpUtils.post()
            .url(UrlConstants.CHECK_DISTANCE_OUT)
            .headers(CommonUtils.getHeader())
            .tag(OrdersFragment::class.java)
            .addParams("order_id", order.order_id)
            .addParams("option", option)
            .addParams("courier_tag", tag)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    dismissProgressDialog()
                    if (response.getIntValue("code") == 200) {
                        if (option == "5"){
                            if (GlobalVariables.INSTANCE.getUser().getLeave_picture_proof() != 0) {
                                showPictureProof(order, tag, true,option)
                            } else {
                                leaveSendOrder(order, tag, false)
                            }
                        }else {
                            if (GlobalVariables.INSTANCE.getUser().getPicture_proof() != 0) {
                                showPictureProof(order, tag, true,option)
                            } else {
                                sendOrder(order, tag, false)
                            }
                        }
                    } else if (response.getIntValue("code") == 214) {
                        // The out-of-range text depends on option. The popup gets the order, tag
                        // and option so it can continue the same action.
                        val content = if (option == "5") "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作" else "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作"
                        PicSelectTipsPop(requireContext(), "提示", content, "继续", "取消", ShowDistanceRuleUploadCallback(this@OrdersFragment, order, tag, option), ShowDistanceRuleDismiss).show(gravity = Gravity.START)
                    } else if (response.getIntValue("code") == 221) {
                        // 异常提示
                        SimpleDialog.Builder()
                                .setTitle("提示")
                                .setMessage(response.getString("message"))
                                .setPositiveButton("我知道了") {
                                    it.dismiss()
                                }
                                .show(this@OrdersFragment)
                    } else {
                        CommonUtils.toast(response.getString("message"))
                    }
                }
            })
    }

    /**
     * Button text and proof rule come from the user settings chosen by option: leave_picture_proof
     * for "5" and picture_proof for anything else. force is passed on unchanged to the request
     * made after the upload.
     */
    fun showPictureProof(order: Order, tag: String, force: Boolean,option: String) {
        val setName = if (option == "5") "离店配送" else "确认送达"
        val rule = if (option == "5") GlobalVariables.INSTANCE.getUser().leave_picture_proof else GlobalVariables.INSTANCE.getUser().picture_proof

        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        bundle.putString("buttonName", setName)
        bundle.putString("tag", tag)
        bundle.putInt("rule", rule)
        picCertificateDialog = PicCertificateDialog.newInstance(bundle)
        picCertificateDialog?.setIPicCertificate(object : PicCertificateDialog.IPicCertificate {
            override fun onUploadOver() {
                // The dialog has uploaded the photos; now the leave or deliver request is sent.
                if (option == "5") {
                    leaveSendOrder(order, tag, force)
                } else {
                    sendOrder(order, tag, force)
                }
            }

            override fun goToOtherPage() {
            }
        })
        picCertificateDialog?.show(getChildFragmentManager(), "PicCertificateDialog")
    }

    /**
     * The leave request sends the proof photos and is_force_leave. On success the row is dropped:
     * MyOrdersFragment.changeDot0 gets "-1" and changeDot1 gets "+1".
     */
    fun leaveSendOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.LEAVE_SEND_ORDER).headers(CommonUtils.getHeader()).tag(OrdersFragment::class.java).addParams("order_id", order.order_id).addParams("courier_tag", tag).addParams("picture_proof", imgListString).addParams("is_force_leave", if (force) "1" else "0").build().execute(object : JSONCallBack() {
            override fun onError(call: Call, e: Exception, id: Int) {
                dismissProgressDialog()
                CommonUtils.toast("网络异常")
            }

            override fun onResponse(response: JSONObject, id: Int) {
                dismissProgressDialog()
                if (response.getIntValue("code") == 200) {
                    CommonUtils.toast("成功")
                    imgListString = ""
                    com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(response.getJSONObject("data")))
                    removeNotifyItem("MyOrdersFragment.changeDot0")
                    EventBus.getDefault().post(MessageEvent("MyOrdersFragment.changeDot1", "+1"))
                } else if (response.getIntValue("code") == 214) {
                    PicSelectTipsPop(requireContext(), "提示", "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消", LeaveSendOrderUploadCallback(this@OrdersFragment, order, tag), LeaveSendOrderDismiss).show(gravity = Gravity.START)
                } else if (response.getIntValue("code") == 221) {
                    SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage(response.getString("message"))
                            .setPositiveButton("我知道了") {
                                it.dismiss()
                            }
                            .show(this@OrdersFragment)
                } else {
                    CommonUtils.toast(response.getString("message"))
                }
            }
        })
    }

    /**
     * Set on every deliver tap, even when the following checks return early. The first sendOrder
     * after it shows a confirmation and clears it, so later sendOrder calls, such as the one after
     * QR payment, go straight to the request.
     */
    private var isShowSendOrderDialog = false
    override fun onOverOrder(order: Order) {
        isShowSendOrderDialog = true
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(mActivity as FragmentActivity)
            return
        }
        // currentItemPos is -1 when the order is no longer in the list.
        currentItemPos = orders.indexOf(order)
        currentOrder = order
        PermissionNotifyPop.show(requireContext(), PermissionNotifyType.LOCATION)
        AndPermission.with(this)
                .runtime()
                .permission(Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        mLocationClient = AMapLocationClient(mActivity)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            dismissProgressDialog()
                            if (aMapLocation.errorCode == 0) {
                                overOrder(order, "${aMapLocation.longitude},${aMapLocation.latitude}", false)
                            } else {
                                val errText = "${aMapLocation.errorCode}\t${aMapLocation.errorInfo}"
                                overOrder(order, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", mActivity as FragmentActivity)
                }
                .start()
    }

    private fun overOrder(order: Order, tag: String, force: Boolean) {
        toOverOrder(order, tag)
    }

    /**
     * An order with need_calc_status "1" opens the add-info screen with its id and price and does
     * not go on to delivery from here.
     */
    private fun toOverOrder(order: Order, tag: String) {
        if ("1" == order.need_calc_status) {
            val intent = Intent(mActivity, AddOrderInfoActivity::class.java)
            intent.putExtra("order_id", order.order_id)
            intent.putExtra("order_price", order.order_price)
            startActivity(intent)
            return
        }
        // 判断距离
        processSendOrder(order, tag)
    }

    /**
     * Same order of checks as processLeave, using over_func and picture_proof, with option "6".
     */
    private fun processSendOrder(order: Order, tag: String) {
        // 判断距离
        if (GlobalVariables.INSTANCE.getUser().over_func != 0) {
            showDistanceRule(order, tag, "6")
            return
        }
        if (GlobalVariables.INSTANCE.getUser().picture_proof != 0) {
            showPictureProof(order, tag, false,"6")
            return
        }
        sendOrder(order, tag, false)
    }

    /**
     * Example: after a deliver tap, the first call shows the confirmation and realSendOrder runs
     * only if the user confirms. A later call with force true from the QR dialog finds the flag
     * cleared and sends at once.
     */
    fun sendOrder(order: Order, tag: String, force: Boolean) {
        if (isShowSendOrderDialog) {
            showOverOrderTipsDialog(order, tag) {
                realSendOrder(order, tag, force)
            }
            isShowSendOrderDialog = false
        } else {
            realSendOrder(order, tag, force)
        }
    }

    /**
     * Posts the deliver request. 202 opens the receipt-code dialog. 204 opens the alliance code
     * dialog only for order_type "4" with need_receive_code "1"; a null value counts as "" in
     * those checks. 214 offers the out-of-range popup, and 221 shows the server message.
     */
    private fun realSendOrder(order: Order, tag: String, force: Boolean) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = tag
        map["picture_proof"] = imgListString
        map["is_force_over"] = if (force) "1" else "0"
        OkHttpUtils
                .post()
                .url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        dismissProgressDialog()
                        if (response != null) {
                            if (response.getIntValue("code") == 200) {
                                CommonUtils.toast("送达成功")
                                imgListString = ""
                                EventBus.getDefault().post(MessageEvent("insure"))
                                removeNotifyItem("MyOrdersFragment.changeDot1")
                                com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(response.getJSONObject("data")))
                            } else if (response.getIntValue("code") == 202) {
                                val bundle = Bundle()
                                receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                                receiptCodeDialog?.setIReceiptClick(RealSendOrderCodeClick(this@OrdersFragment, order, tag))
                                receiptCodeDialog?.show(getChildFragmentManager(), "ReceiptCodeDialog")
                            } else if (order.order_type ?: "" == "4" && order.need_receive_code ?: "" == "1" && response.getIntValue("code") == 204){
                                val bundle = Bundle()
                                bundle.putBoolean("isAlliance", true)
                                receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                                receiptCodeDialog?.setIReceiptClick(RealSendOrderCodeClickWithCall(this@OrdersFragment, order, tag))
                                receiptCodeDialog?.show(getChildFragmentManager(), "ReceiptCodeDialog")
                            } else if (response.getIntValue("code") == 214) {
                                PicSelectTipsPop(requireContext(), "提示", "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消", RealSendOrderUploadCallback(this@OrdersFragment, order, tag), RealSendOrderDismiss).show(gravity = Gravity.START)
                            } else if (response.getIntValue("code") == 221) {
                                SimpleDialog.Builder()
                                        .setTitle("提示")
                                        .setMessage(response.getString("message"))
                                        .setPositiveButton("我知道了") {
                                            it.dismiss()
                                        }
                                        .show(this@OrdersFragment)
                            } else {
                                CommonUtils.toast(response.getString("message"))
                            }
                        } else {
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    /**
     * Picks one of three prompts. The first is an unpaid cash amount to collect. The second is a
     * QR collection whose payment success sends delivery again with force true; here ok is never
     * called. The third is a plain confirmation, reworded when abnormal_status is 2.
     */
    private fun showOverOrderTipsDialog(order: Order, tag: String, ok: () -> Unit) {
        // order_price is parsed as a number, with null or unparsable text counting as 0, while the
        // merchant_pay_fee "> "0"" test compares strings, so e.g. "0.5" passes and ".5" does not.
        if (order.order_type != "3" && order.state == "1" && order.pay_status == "1" && (order.order_price?.toDoubleOrNull() ?: 0.0) > 0.0) {
            CommonTipsPop(requireContext(), "提示", "当前订单存在未支付款项\n请联系用户收取代收款项后，再确认送达！\n需线下代收金额：￥${order.order_price ?: 0}", "已收取，确认送达", "取消", OverOrderTipsConfirm(ok), OverOrderTipsDismiss).show()
        } else if (GlobalVariables.INSTANCE.getUser().arrive_pay_code == 1 && order.order_from_type == 2 && order.pay_type == 2 && (order.merchant_pay_fee ?: "0") > "0") {
            val bundle = Bundle()
            bundle.putString("order_id", order.order_id)
            bundle.putString("order_price", order.merchant_pay_fee)

            val receiptMoneyQRDialog = ReceiptMoneyQRDialog.newInstance(bundle)
            // Because sendOrder cleared isShowSendOrderDialog before this dialog could be paid,
            // the call goes straight to realSendOrder.
            receiptMoneyQRDialog.onPaySuccess = {
                sendOrder(order, tag, true)
            }
            receiptMoneyQRDialog.show(getChildFragmentManager(), "ReceiptMoneyQRDialog")
        } else {
            val content: String = if (order.abnormal_status == 2) {
                "订单已标记异常，请确认是否已送达指定位置？"
            } else {
                "请确认是否送达订单？"
            }
            CommonTipsPop(requireContext(), "提示", content, "确认送达", "取消", OverOrderTipsConfirmSecond(ok), OverOrderTipsDismiss).show()
        }
    }

    private var receiptCodeDialog: ReceiptCodeDialog? = null

    /**
     * Called with the code typed into the receipt dialog; a request sent from here always uses
     * force true.
     */
    fun onConfirm(order: Order, receiveCode: String, tag: String) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        receiptCodeConfirm(order, receiveCode, true, tag)
    }

    /**
     * courier_tag comes from the last known global position, not from tag; tag is passed only to
     * the out-of-range popup. Any other failure code shows its message inside the open receipt
     * dialog so the code can be entered again.
     */
    fun receiptCodeConfirm(order: Order, receiveCode: String, force: Boolean, tag: String) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["receive_code"] = receiveCode
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        map["is_force_over"] = if (force) "1" else "0"
        map["picture_proof"] = imgListString
        OkHttpUtils
                .post()
                .url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            CommonUtils.toast("送达成功")
                            EventBus.getDefault().post(MessageEvent("insure"))
                            receiptCodeDialog!!.dismiss()
                            removeNotifyItem("MyOrdersFragment.changeDot1")
                            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(response.getJSONObject("data")))
                        } else if (response.getIntValue("code") == 214) {
                            PicSelectTipsPop(requireContext(), "提示", "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消", ReceiptCodeConfirmUploadCallback(this@OrdersFragment, order, tag, receiveCode), ReceiptCodeConfirmDismiss).show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") {
                                        it.dismiss()
                                    }
                                    .show(this@OrdersFragment)
                        } else {
                            receiptCodeDialog!!.setErrorMessage(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Asks the server to send the receive code by voice. The reply is parsed by hand, and text
     * that is not JSON is reported as a network error.
     */
    fun onSendVoice(order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        showProgressDialog()
        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val `object` = JSON.parseObject(response)
                            if (`object`.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                            } else {
                                CommonUtils.toast(`object`.getString("message"))
                            }
                        } catch (e: JSONException) {
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    override fun onLookAddress(position: Int, order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentOrder = order
        currentItemPos = position
        val intent = Intent(mActivity, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    /**
     * get_tag is read as "longitude,latitude": "120.1,30.2" gives lo 120.1 and ln 30.2. With an
     * empty tag, only the address and isgetorder 1 are passed.
     */
    override fun onNavigateStart(order: Order) {
        var getTag = order.get_tag
        val intent = Intent(mActivity, DaoHangActivity::class.java)
        // 跳转到到店取货导航界面
        if (!getTag.isNullOrEmpty()){
            intent.putExtra("lo", getTag.split(",".toRegex()).toTypedArray()[0].toDouble())
            intent.putExtra("ln", getTag.split(",".toRegex()).toTypedArray()[1].toDouble())
        }
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    /**
     * 点击送达导航
     * @param order
     */
    override fun onNavigateEnd(order: Order) {
        // A null customer_tag counts as empty, so only a tag with content opens navigation, with
        // isgetorder 2.
        val customerTag = order.customer_tag ?: ""
        if (TextUtils.isEmpty(customerTag)) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val intent = Intent(mActivity, DaoHangActivity::class.java)
        intent.putExtra("lo", customerTag.split(",".toRegex()).toTypedArray()[0].toDouble())
        intent.putExtra("ln", customerTag.split(",".toRegex()).toTypedArray()[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    /**
     * Goes through the full deliver path. The QR dialog appears only if showOverOrderTipsDialog's
     * conditions hold.
     */
    override fun onShowReceiptMoneyQR(order: Order) {
        onOverOrder(order)
    }

    private var sendMessageNorDialog: SendMessageNorDialog? = null
    /**
     * commitAllowingStateLoss lets the dialog be added even after the fragment's state has been
     * saved, without throwing.
     */
    override fun onSendMessage(position: Int, order: Order) {
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentOrder = order
        currentItemPos = position
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        sendMessageNorDialog = SendMessageNorDialog.newInstance(bundle)
        sendMessageNorDialog!!.setOnClick(this)
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(sendMessageNorDialog!!, "SendMessageNorDialog")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Unlike onGrabOrder, this always grabs directly, whatever the delay time; onHttpRequest
     * handles the reply under GRAB_ORDER.
     */
    override fun onDialogGrab(order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        currentItemPos = orders.indexOf(order)
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, OrdersFragment::class.java)
    }

    override fun onDialogAccept(order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        currentItemPos = orders.indexOf(order)
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(ACCEPT_ORDER, HttpMethod.POST, UrlConstants.ACCEPT_ORDER, map, OrdersFragment::class.java)
    }

    /**
     * The three dialog branches below cannot overlap, and "取消" is always the last item. Example:
     * with both numbers, items are [merchant, customer, cancel]; which 0 calls get_tel, 1 calls
     * customer_tel and 2 only closes. With neither number there is only the toast.
     */
    override fun onContact(position: Int, order: Order) {
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        if (TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            CommonUtils.toast("没有商户和客户电话号码")
        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf<CharSequence>("商户电话：" + orders[position].get_tel, "客户电话：" + orders[position].customer_tel, "取消")
            val phones = arrayOf(orders[position].get_tel, orders[position].customer_tel)
            AlertDialog.Builder(mActivity).setTitle("拨打电话").setItems(items) { dialog, which ->
                if (which == 2) {
                    dialog.dismiss()
                } else {
                    CommonUtils.call(mActivity, phones[which])
                    dialog.dismiss()
                }
            }.show()
        }
        if (TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf<CharSequence>("商户电话：" + orders[position].get_tel, "取消")
            val phones = arrayOf(orders[position].get_tel)
            AlertDialog.Builder(mActivity).setTitle("拨打电话").setItems(items) { dialog, which ->
                if (which == 1) {
                    dialog.dismiss()
                } else {
                    CommonUtils.call(mActivity, phones[which])
                    dialog.dismiss()
                }
            }.show()
        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf<CharSequence>("客户电话：" + orders[position].customer_tel, "取消")
            val phones = arrayOf(orders[position].customer_tel)
            AlertDialog.Builder(mActivity).setTitle("拨打电话").setItems(items) { dialog, which ->
                if (which == 1) {
                    dialog.dismiss()
                } else {
                    CommonUtils.call(mActivity, phones[which])
                    dialog.dismiss()
                }
            }.show()
        }
    }

    override fun onIntoOrderDetails(position: Int, order: Order) {
        if (orders.size-1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        val intent = Intent(mActivity, OrderDetailNewActivity::class.java)
        intent.putExtra("status", orders[position].status)
        intent.putExtra("order_id", orders[position].order_id)
        mActivity.startActivity(intent)
    }

    override fun onPutMeal(order: Order) {
        val intent = Intent(mActivity, MealBoxListActivity::class.java)
        intent.putExtra("orderId", order.order_id)
        intent.putExtra("customerTel", order.customer_tel)
        startActivity(intent)
    }

    private lateinit var refreshListEvent: io.reactivex.rxjava3.disposables.Disposable
    /**
     * Listens for any object on the app bus, but only MainRefreshEvent reloads; onDestroyView
     * releases the subscription.
     */
    private fun initEvent() {
        refreshListEvent = com.evsatro.util.EventBus.getInstance().toObservable(Any::class.java).subscribeOn(Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe { o ->
            if (o is MainRefreshEvent) {
                onRefresh()
            }
        }
    }

    override fun onCancelPutMeal(order: Order) {
        AlertDialog.Builder(mActivity).setTitle("提示").setMessage("请取走餐柜内的商品后关闭柜门").setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.setPositiveButton("确认") { dialog, _ ->
            dialog.dismiss()
            cancelPutMeal(order.order_id)
        }.show()
    }

    /**
     * After a 200 the progress dialog stays open while loopCheckResult polls. It closes on the
     * first successful poll.
     */
    private fun cancelPutMeal(orderId: String) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CANCEL_PUT_MEAL).headers(CommonUtils.getHeader()).addParams("order_id", orderId).build().execute(object : JSONCallBack() {
            override fun onError(call: Call, e: Exception, id: Int) {
                dismissProgressDialog()
                CommonUtils.toast("网络异常")
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                if (response == null) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                    return
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"))
                    dismissProgressDialog()
                } else {
                    val jsonObject = response.getJSONObject("data")
                    val string = jsonObject.getString("cupboard_order_id")
                    loopCheckResult(string)
                }
            }
        })
    }

    var loopDisposable: Disposable? = null
    /**
     * Polls every three seconds, starting at once. onSubscribe disposes any earlier poll, so only
     * one runs at a time. Failed requests are ignored and polling goes on; the first 200 stops it
     * and reloads the list.
     */
    private fun loopCheckResult(cupboard_order_id: String) {
        Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                loopDisposable?.dispose()
                loopDisposable = d
            }

            override fun onNext(aLong: Long) {
                OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT).headers(CommonUtils.getHeader()).addParams("cupboard_order_id", cupboard_order_id).build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {}

                    override fun onResponse(response: JSONObject?, id: Int) {
                        // 开柜成功后停止轮询并刷新列表
                        if (response != null && response.getIntValue("code") == 200) {
                            loopDisposable?.dispose()
                            dismissProgressDialog()
                            onRefresh()
                        }
                    }
                })
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun onClose() {
        orderDialog!!.dismiss()
    }

    /**
     * Stops the ticker, cancels the requests tagged with this class and unregisters from
     * greenrobot EventBus; these live longer than the view.
     */
    override fun onDestroy() {
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        OkHttpUtils.getInstance().cancelTag(OrdersFragment::class.java)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_no_order -> {
                onRefresh()
            }
        }
    }

    /**
     * All three subscribers get every MessageEvent and filter by action. Push and state changes
     * reload only the visible assign tab, while "notifyOrderList" reloads any tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushRefresh(event: MessageEvent) {
        if (event.action == "OrdersFragment.pushRefresh" && isVisibleToUser() && type == GET_ASSIGN_ORDERS) {
            onRefresh()
            isVisibleRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeState(event: MessageEvent) {
        if (event.action == "ChangeState" && isVisibleToUser() && type == GET_ASSIGN_ORDERS) {
            onRefresh()
            isVisibleRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyAdapter(event: MessageEvent) {
        if (event.action == "notifyOrderList") {
            onRefresh()
        }
    }

    /**
     * Only the part before the first "_" or "," is sent as tel; for example "12345_678" gives
     * "12345". The dialog closes only when the send succeeds.
     */
    override fun sendMessage(order_id: String, customer_tel: String, template_id: String) {
        showProgressDialog()

        var tel = customer_tel
        if (customer_tel.contains("_")) {
            tel = customer_tel.split("_".toRegex()).toTypedArray()[0]
        } else if (customer_tel.contains(",")) {
            tel = customer_tel.split(",".toRegex()).toTypedArray()[0]
        }
        OkHttpUtils.post().url(UrlConstants.SEND_VOICE_NOTICE).headers(CommonUtils.getHeader())
                .addParams("tel", tel)
                .addParams("template_id", template_id)
                .addParams("order_id", order_id)
                .tag(OrdersFragment::class.java).build().execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                        dismissProgressDialog()
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val `object` = JSON.parseObject(response)
                            if (`object`.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                                sendMessageNorDialog!!.dismissAllowingStateLoss()
                            } else {
                                CommonUtils.toast(`object`.getString("message"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    /**
     * An empty picture_urls calls uploadImgSuccess at once with no request. On 200 the returned
     * URLs, or "" if they can't be read, go into imgListString before the callback. The progress
     * dialog is left open for whatever the callback sends next.
     */
    fun uploadLocationPic(orderId: String, tag: String, picture_urls: String, uploadImgSuccess: () -> Unit) {
        if (picture_urls == "") {
            uploadImgSuccess()
            return
        }
        showProgressDialog()
        OkHttpUtils
            .post()
            .url(UrlConstants.ARR_LEAVE_GET_UPLOAD_IMG)
            .headers(CommonUtils.getHeader())
            .tag(OrdersFragment::class.java)
            .addParams("tag", tag)
            .addParams("order_id", orderId)
            .addParams("picture_urls", picture_urls)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    if (response.getIntValue("code") == 200) {
                        try {
                            imgListString = response.getJSONObject("data").getString("picture_urls")
                        }catch (e: Exception){
                            imgListString = ""
                            e.printStackTrace()
                        }
                        uploadImgSuccess.invoke()
                    } else {
                        dismissProgressDialog()
                        CommonUtils.toast(response.getString("message"))
                    }
                }
            })

    }

    override fun onImageBrowser() {
        // Keeps the next visibility change from reloading the list after the image viewer closes.
        isVisibleRefresh = false
    }

    override fun onDialogImageBrowser() {
        isVisibleRefresh = false
    }

    private fun checkOverOrderStatus(order: Order, tag: String, ok: () -> Unit) {}

    /**
     * Stops the cupboard poll, releases the location client, closes the photo dialog and drops the
     * app-bus subscription; the ticker keeps running until onDestroy.
     */
    override fun onDestroyView() {
        loopDisposable?.dispose()
        mLocationClient?.onDestroy()
        picCertificateDialog?.let {
            it.dismiss()
            picCertificateDialog = null
        }
        com.evsatro.util.EventBus.getInstance().unRegister(refreshListEvent)
        super.onDestroyView()
    }


    /**
     * Mirrors the legacy visibility hint into isVisible, which the ticker reads.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisible = isVisibleToUser
    }

    /**
     * Ids shared by the filter tag beans and checkParam; they match the query names that load()
     * sends.
     */
    companion object {
        const val OUTTIME = "outtime"
        const val PREPARED_STATUS = "prepared_status"
        const val PRE_ORDER = "pre_order"
    }
}
