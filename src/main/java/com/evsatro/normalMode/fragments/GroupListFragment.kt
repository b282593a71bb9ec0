/*
 * Shows the group orders a courier can grab, in one of two layouts chosen by getListStyle. Style 0
 * is a paged order list behind LoadMoreWrapper with endless scrolling, and style 1 is a list of
 * groups with their order counts. onRefresh builds the adapter when the style changes, checks the
 * saved work state, resets paging and calls load, which sends the request for the active style.
 * onHttpRequest then uses the request flag to fill orders or groups, post badge counts on both
 * event buses, or finish a grab. A one-second timer started in fetchData ticks each order's
 * countdown and out_times and redraws the rows.
 */
package com.evsatro.normalMode.fragments

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.evsatro.base.BaseFragment
import com.evsatro.event.MainRefreshEvent
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.Groups
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.GroupActivity
import com.evsatro.normalMode.activities.LookAddressActivity
import com.evsatro.normalMode.activities.main.createMainMarkNumEventBean
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.adapters.OrderAdapter.IOrderViewsClick
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.normalMode.views.OrderDialog.IOrderDialogClick
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.LoadingDialog
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the refresh listener, the order row callback and the order dialog callback, so all
 * clicks land here; the callbacks with empty bodies do nothing on this screen.
 */
class GroupListFragment : BaseFragment(), OnRefreshListener, IOrderViewsClick,
    IOrderDialogClick {
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var llNoOrder: LinearLayout
    private lateinit var llResting: LinearLayout
    private lateinit var orderAdapter: OrderAdapter
    /**
     * Stays null until onRefresh first applies style 0, which wraps orderAdapter in it so the list
     * can show a load-more footer state.
     */
    private var loadMoreWrapper: LoadMoreWrapper? = null
    private lateinit var llHandRefresh: LinearLayout
    /**
     * Created up front and replaced by a new instance whenever onRefresh switches to style 1; it
     * reads the groups field directly.
     */
    private var groupAdapter: GroupAdapter = GroupAdapter()
    /**
     * Filled from the GET_GROUP_ORDER_COUNT response, and replaced as a whole on each successful
     * response.
     */
    private val groups: MutableList<Groups> = ArrayList()
    /**
     * Request flags are passed to doHttp and come back in onHttpRequest to tell responses apart,
     * so the values 1, 2 and 8 must stay distinct.
     */
    private val GET_GROUP_ORDER_COUNT = 2

    /**
     * 订单
     */
    private val orders: MutableList<Order> = ArrayList()

    /**
     * 当前页数，从1开始
     */
    private var mPage = 1

    /**
     * 是否正在加载数据
     */
    private var isLoading = false

    /**
     * 是否已经加载到最底
     */
    private var isNoMore = false

    /**
     * 是否下拉刷新
     */
    private var isRefresh = true

    /**
     * Holds the one-second timer subscription; it is set in onSubscribe and disposed in onDestroy.
     */
    private var countDownDisposable: Disposable? = null

    //加载订单的请求标识
    private val GET_GROUP_ORDERS = 1

    //抢单的请求标识
    private val GRAB_ORDER = 8
    /**
     * Starts at -1 so the first onRefresh always sees a change of style. It then builds an adapter
     * only when getListStyle returns 0 or 1; for any other value load sends nothing.
     */
    private var listStyle = -1
    /**
     * Position of the last order opened or grabbed. In onDialogGrab it comes from indexOf, so it
     * is -1 when that order has already left the list.
     */
    private var currentItemPos = -1
    /**
     * Only delegates to the base class.
     */
    override fun onOrderSelect(order_id: String) {
        super.onOrderSelect(order_id)
    }

    /**
     * Reuses a single LoadingDialog and makes it non-cancelable, so it stays up until
     * onHttpRequest dismisses it on the next response.
     */
    override fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity, R.style.loading_dialog)
        }
        loadingDialog!!.show()
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(false)
    }

    override fun initVariables() {}
    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // The EventBus registration here is balanced by the unregister in onDestroy.
        view = inflater.inflate(R.layout.fragment_group_list, container, false)
        EventBus.getDefault().register(this)
        mRecyclerView = view!!.findViewById<View>(R.id.recycler_view) as RecyclerView
        mRefreshLayout = view!!.findViewById<View>(R.id.refresh_layout) as SwipeRefreshLayout
        llNoOrder = view!!.findViewById<View>(R.id.ll_no_order) as LinearLayout
        // Tapping the empty-list placeholder runs a full refresh.
        llNoOrder!!.setOnClickListener { onRefresh() }
        llResting = view!!.findViewById<View>(R.id.ll_resting) as LinearLayout
        mRecyclerView.setLayoutManager(RecyclerViewNoBugLinearLayoutManager(mActivity))
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW)
        mRefreshLayout.measure(0, 0)
        mRefreshLayout.setOnRefreshListener(this)
        llHandRefresh = view!!.findViewById<View>(R.id.ll_hand_refresh) as LinearLayout
        // The manual refresh bar is shown by groupOrder when the user has hand refresh enabled. It
        // is hidden on tap and again after each successful group-orders response.
        llHandRefresh!!.setOnClickListener(View.OnClickListener {
            llHandRefresh!!.visibility = View.GONE
            onRefresh()
        })
        // Subscribes to the app's own bus for MainRefreshEvent; the subscription is disposed in
        // onDestroy.
        initEvent()
    }

    /**
     * Only starts the timer. The first data load comes from onRefresh, which runs once the
     * fragment becomes visible, because isVisibleRefresh starts true.
     */
    override fun fetchData() {
        countDown()
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Refreshes on each return to view, except once after an image browser was opened.
        // onImageBrowser clears the flag, so that one return skips the refresh and only re-arms
        // the flag.
        if (isVisibleToUser) {
            if (isVisibleRefresh) {
                onRefresh()
            } else {
                isVisibleRefresh = true
            }
        }
    }

    private fun countDown() {
        // Emits every second on RxJava's default computation scheduler. It hops to the main thread
        // before touching orders and the adapter, which the network callbacks also change on the
        // main thread.
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    countDownDisposable = d
                }

                override fun onNext(o: Any) {
                    // The TreeSet removes duplicate indexes, so each row is notified at most once
                    // per tick even though both loops add the same index.
                    val indexes: MutableSet<Int> = TreeSet()

                    //每一秒把count_down减一，并按out_time_type增减out_times
                    for (i in orders.indices) {
                        val order = orders[i]
                        // The countdown stops at zero: a value of 3 becomes 2, 1 and 0 over three
                        // ticks and then stays at 0.
                        if (order.count_down > 0) {
                            order.count_down = order.count_down - 1
                            indexes.add(i)
                        }
                    }
                    for (index in orders.indices) {
                        val order = orders[index]
                        // out_time_type -1 counts out_times down, 1 counts it up, and any other
                        // value leaves it alone. Every index is added regardless, so all rows are
                        // redrawn each second.
                        when (order.out_time_type) {
                            -1 -> order.out_times = order.out_times - 1
                            1 -> order.out_times = order.out_times + 1
                        }
                        indexes.add(index)
                    }
                    //刷新有变化的item
                    for (index in indexes) {
                        // The "TimeChange" payload lets the adapter's payload-aware bind tell a
                        // timer tick apart from a full rebind of the row.
                        loadMoreWrapper!!.notifyItemChanged(index, "TimeChange")
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Dismisses the progress dialog and stops the spinner before checking the flag, so neither
     * stays visible after a failed or unexpected response.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        mRefreshLayout!!.isRefreshing = false
        if (flag == GET_GROUP_ORDERS) {
            isLoading = false
            // When a load-more page fails, the footer goes back to complete and isLoading is
            // cleared, so the next scroll to the bottom can try the same page again.
            if (!isRefresh && (res == null || res.getIntValue("code") != 200)) {
                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_COMPLETE)
            }
        }
        // A null response means the request failed, and a non-200 code shows the server's message.
        // Both stop before any parsing.
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag == GET_GROUP_ORDERS) {
            llHandRefresh!!.visibility = View.GONE
            // order_stat elements 0 and 1 become the changeDot0 and changeDot1 badges. The whole
            // data object also goes to the main screen's mark counts through the app's own bus.
            val dataJson = JSON.parseObject(res.getString("data"))
            //订单数量
            var orderCount: JSONArray = JSON.parseArray(dataJson.getString("order_stat"))
            EventBus.getDefault()
                .post(MessageEvent("OpenOrdersFragment.changeDot0", orderCount.getString(0)))
            EventBus.getDefault()
                .post(MessageEvent("OpenOrdersFragment.changeDot1", orderCount.getString(1)))
            com.evsatro.util.EventBus.getInstance()
                .post(createMainMarkNumEventBean(res.getJSONObject("data")))
            //拿到返回的一页数据
            val list = JSON.parseArray(dataJson.getString("orders"), Order::class.java)
            //下拉刷新则清除原有数据
            if (isRefresh) {
                // A refresh clears the old rows before the first page is added, so results from
                // before the refresh don't remain.
                orders.clear()
                loadMoreWrapper!!.notifyDataSetChanged()
            }
            // An empty first page shows the placeholder and returns before mPage changes.
            if (isRefresh && list.size == 0) {
                llNoOrder!!.visibility = View.VISIBLE
                return
            }
            llNoOrder!!.visibility = View.GONE
            // An empty later page shows the end footer. isNoMore then blocks onLoadMore until the
            // next non-empty page clears it.
            if (list.size == 0) {
                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_END)
                isNoMore = true
                return
            }
            // Removing before adding drops rows that reappear in this page, as judged by
            // Order.equals, so their newer copies are appended instead of duplicated. For example,
            // [A,B,C] plus page [C,D] gives [A,B,C,D] with the new C.
            orders.removeAll(list)
            orders.addAll(list)
            loadMoreWrapper!!.notifyDataSetChanged()
            loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_COMPLETE)
            // The page number advances only after a non-empty page. A refresh sets 1, loading that
            // page makes it 2, and the next onLoadMore asks for page 2.
            mPage++
            isNoMore = false
        } else if (flag == GRAB_ORDER) {
            // On a successful grab, the detail dialog closes if it is showing, the counts are
            // updated, and the sound plays before the row is removed.
            if (orderDialog != null && orderDialog!!.isVisible()) {
                orderDialog!!.dismiss()
            }
            com.evsatro.util.EventBus.getInstance()
                .post(createMainMarkNumEventBean(res.getJSONObject("data")))
            CommonUtils.toast("抢单成功")
            playGrabSuccessMedia()
            removeNotifyItem()
        } else if (flag == GET_GROUP_ORDER_COUNT) {
            // Style 1 response: data is the full group list, which replaces the old one.
            groups.clear()
            groups.addAll(JSON.parseArray(res.getString("data"), Groups::class.java))
            groupAdapter?.notifyDataSetChanged()
        }
    }

    //删除抢过的单
    private fun removeNotifyItem() {
        // Matches the row by currentOrder's order_id rather than currentItemPos, so the right row
        // is removed even if the list shifted after the tap. The "-1" badge message is posted even
        // when no row matched.
        try {
            try {
                var deleteOrder: Order? = null
                for (order in orders) {
                    val currentOrderOrderId: String = currentOrder?.order_id ?: ""
                    if (order.order_id == currentOrderOrderId) {
                        deleteOrder = order
                        break
                    }
                }
                if (deleteOrder != null) {
                    orders.remove(deleteOrder)
                }
                EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot0", "-1"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // The finally block notifies the adapter even if removal threw. The safe call skips
            // this while no wrapper exists in style 1.
            loadMoreWrapper?.notifyDataSetChanged()
        }
    }

    /**
     * 加载网络数据
     */
    private fun load() {
        // Style 0 asks for page mPage with 20 items and sends the location as
        // "longitude,latitude". isLoading is set here and cleared in onHttpRequest, which keeps
        // onLoadMore from sending overlapping requests.
        if (listStyle == 0) {
            val map = HashMap<String, String>()
            map["page"] = mPage.toString()
            map["size"] = "20"
            map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
            isLoading = true
            doHttp(
                GET_GROUP_ORDERS,
                HttpMethod.GET,
                UrlConstants.GET_GROUP_ORDERS,
                map,
                GroupListFragment::class.java
            )
        } else if (listStyle == 1) {
            // Style 1 asks for the group counts with no parameters and no paging.
            doHttp(
                GET_GROUP_ORDER_COUNT,
                HttpMethod.GET,
                UrlConstants.GET_GROUP_ORDER_COUNT,
                null,
                GroupListFragment::class.java
            )
        }
    }

    override fun onRefresh() {
        // The adapter is rebuilt only when the style changes. The adapters share the orders and
        // groups lists, so later changes show up after a notify call.
        if (listStyle != getListStyle()) {
            listStyle = getListStyle()
            if (listStyle == 0) {
                orderAdapter = OrderAdapter(orders, mActivity)
                orderAdapter!!.setOnOrderViewsClick(this)
                loadMoreWrapper = LoadMoreWrapper(orderAdapter!!)
                mRecyclerView.adapter = loadMoreWrapper
                // onLoadMore asks for the next page only when no request is running and the end
                // hasn't been reached. Setting isRefresh false makes the response append instead
                // of clearing the list.
                mRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                    override fun onLoadMore() {
                        if (!isNoMore && !isLoading) {
                            loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING)
                            isRefresh = false
                            load()
                        }
                    }
                })
            } else if (listStyle == 1) {
                llNoOrder!!.visibility = View.GONE
                groupAdapter = GroupAdapter()
                mRecyclerView.adapter = groupAdapter
            }
        }
        // Orders load only when the saved state is "0". Any other value clears both lists, zeroes
        // both badges, shows the resting layout and sends no request.
        if ("0" != SharedPreferenceUtil.getString("state")) {
            orders.clear()
            groups.clear()
            loadMoreWrapper?.notifyDataSetChanged()
            groupAdapter?.notifyDataSetChanged()
            llResting.visibility = View.VISIBLE
            llNoOrder!!.visibility = View.GONE
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot0", "0"))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot1", "0"))
            mRefreshLayout.isRefreshing = false
            return
        } else {
            llResting.visibility = View.GONE
        }
        // Each load through this path restarts at page 1 with isRefresh true, so the response
        // replaces the list.
        mRefreshLayout!!.isRefreshing = true
        mPage = 1
        isRefresh = true
        load()
    }

    override fun onAcceptOrder(position: Int, order: Order) {}
    override fun onArriveOrder(position: Int, order: Order) {}
    override fun onDenyOrder(position: Int, order: Order) {}
    //查看订单
    override fun onClickContent(position: Int, order: Order) {
        // A position past the end means the rows are stale, so the list is refreshed instead of
        // opening the order; onGrabOrder and onLookAddress use the same guard.
        if (orders!!.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        orderDialog = OrderDialog()
        orderDialog!!.setOnOrderDialogClick(this)
        val args = Bundle()
        args.putSerializable("order", orders!![position])
        orderDialog!!.setArguments(args)
        // The dialog's delay callback writes back into orders[position]. The catch covers the list
        // having shrunk before the dialog reports.
        orderDialog!!.setDelayTime { time: Int ->
            try {
                orders!![position].setDelayTime(time)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        orderDialog!!.show(childFragmentManager, "OrderDetailsDialog")
    }

    override fun onIntoOrderDetails(position: Int, order: Order) {}

    private var currentOrder: Order? = null
    override fun onGrabOrder(position: Int, order: Order) {
        if (orders!!.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        // When the user's delayed_grab_order equals the order's delayTime, the order is grabbed at
        // once under the progress dialog. Otherwise the detail dialog opens, and the grab can be
        // confirmed there through onDialogGrab.
        if (GlobalVariables.INSTANCE.user.delayed_grab_order == orders!![position].delayTime) {
            showProgressDialog()
            val map = HashMap<String, String>()
            map["order_id"] = orders!![position].order_id
            map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
            doHttp(
                GRAB_ORDER,
                HttpMethod.POST,
                UrlConstants.GRAB_ORDER,
                map,
                GroupListFragment::class.java
            )
        } else {
            orderDialog = OrderDialog()
            orderDialog!!.setOnOrderDialogClick(this)
            val args = Bundle()
            args.putSerializable("order", orders!![position])
            orderDialog!!.setArguments(args)
            orderDialog!!.setDelayTime { time: Int ->
                try {
                    orders!![position].setDelayTime(time)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            orderDialog!!.show(childFragmentManager, "OrderDetailsDialog")
            return
        }
    }

    override fun onLookAddress(position: Int, order: Order) {
        if (orders!!.size - 1 < position) {
            onRefresh()
            return
        }
        val i = Intent(mActivity, LookAddressActivity::class.java)
        i.putExtra("order", orders!![position])
        startActivity(i)
    }

    override fun onContact(position: Int, order: Order) {}
    override fun onPutMeal(order: Order) {}
    override fun onCancelPutMeal(order: Order) {}
    override fun onLeaveSendOrder(position: Int, order: Order) {}
    override fun onOverOrder(order: Order) {}
    override fun onShowReceiptMoneyQR(order: Order) {}

    override fun onSendMessage(position: Int, order: Order) {}
    override fun onNavigateStart(order: Order) {
        // get_tag is split on the comma into "lo" and "ln". For example, "113.2,23.1" gives lo
        // 113.2 and ln 23.1. A null or empty tag opens navigation without coordinates.
        val tag = order.get_tag
        val i = Intent(mActivity, DaoHangActivity::class.java)
        var latlon: CharSequence? = ""
        if (tag != null) {
            latlon = tag
            if (!TextUtils.isEmpty(latlon)) {
                val split = latlon.split(",".toRegex()).toTypedArray()
                i.putExtra("lo", split[0].toDouble())
                i.putExtra("ln", split[1].toDouble())
            }
        }
        // isgetorder 1 marks the pickup leg; onNavigateEnd sends 2 for the delivery leg.
        i.putExtra("isgetorder", 1)
        i.putExtra("isShowMenu", true)
        i.putExtra("address", order.get_address)
        startActivity(i)
    }

    override fun onNavigateEnd(order: Order) {
        val lat: CharSequence? = order.customer_tag
        // Delivery navigation needs customer coordinates, so it stops with a toast when
        // customer_tag is empty.
        if (TextUtils.isEmpty(lat)) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val i = Intent(mActivity, DaoHangActivity::class.java)
        val split = lat!!.split(",".toRegex()).toTypedArray()
        i.putExtra("lo", split[0].toDouble())
        i.putExtra("ln", split[1].toDouble())
        i.putExtra("isgetorder", 2)
        i.putExtra("isShowMenu", true)
        i.putExtra("address", order.customer_address)
        i.putExtra("isgetorder", 2)
        startActivity(i)
    }

    /**
     * Set when the detail dialog opens, and checked before grab results and group events are
     * handled.
     */
    private var orderDialog: OrderDialog? = null
    override fun onImageBrowser() {
        // Clearing the flag makes the next visible transition skip one refresh, so coming back
        // from the image viewer keeps the list as it was.
        isVisibleRefresh = false
    }

    override fun onDialogImageBrowser() {
        isVisibleRefresh = false
    }

    override fun onClose() {
        orderDialog!!.dismiss()
    }

    override fun onDialogAccept(order: Order) {}
    override fun onDialogGrab(order: Order) {
        // indexOf returns -1 if the order has already left the list; the later removal goes by
        // currentOrder's id either way.
        currentItemPos = orders!!.indexOf(order)
        currentOrder = order
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, OrdersFragment::class.java)
    }

    private var grabSuccess: MediaPlayer? = null
    /**
     * Starts true so the first time the fragment becomes visible it loads data.
     */
    private var isVisibleRefresh = true

    /**
     * 通知抢单成功
     */
    private fun playGrabSuccessMedia() {
        // The grab sound player is created on first use and reused for each later grab.
        if (grabSuccess == null) {
            grabSuccess = MediaPlayer.create(mActivity, R.raw.qiangdanchenggong)
        }
        grabSuccess!!.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupOrder(e: MessageEvent) {
        // Acts only while the fragment is visible. With hand refresh on in style 0, it shows the
        // refresh bar instead of moving the list under the user. Otherwise it refreshes, unless
        // the order dialog is showing.
        if (e.action == "groupOrder" && isVisibleToUser) {
            if (GlobalVariables.INSTANCE.user.hand_refresh_group_order == 1 && getListStyle() == 0) {
                llHandRefresh!!.visibility = View.VISIBLE
            } else {
                if (orderDialog != null && orderDialog!!.isVisible) {
                    return
                }
                onRefresh()
                isVisibleRefresh = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeState(event: MessageEvent) {
        // A state change while the fragment is visible reloads the list, which also switches it
        // between resting and working.
        if (event.action == "ChangeState" && isVisibleToUser) {
            onRefresh()
            isVisibleRefresh = true
        }
    }

    /**
     * Declared inner so it can read groups and mActivity. Each row shows the group's name and
     * count and opens GroupActivity with that group.
     */
    inner class GroupAdapter : RecyclerView.Adapter<GroupAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(mActivity).inflate(R.layout.item_group, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // The local groups is the single item at this position and shadows the list field.
            val groups = groups[position]
            holder.tvName.text = groups.group_name
            holder.tvOrderCount.text = groups.order_count
            holder.itemView.setOnClickListener {
                val intent = Intent(mActivity, GroupActivity::class.java)
                intent.putExtra("group", groups as Serializable)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return groups.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var tvName: TextView
            var tvOrderCount: TextView

            init {
                tvName = itemView.findViewById(R.id.tv_name)
                tvOrderCount = itemView.findViewById(R.id.tv_order_count)
            }
        }
    }

    /**
     * Stops the timer, both bus subscriptions and the HTTP calls tagged with this class before the
     * base teardown, so no callback reaches the destroyed views.
     */
    override fun onDestroy() {
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        com.evsatro.util.EventBus.getInstance().unRegister(refreshListEvent)
        EventBus.getDefault().unregister(this)
        OkHttpUtils.getInstance().cancelTag(GroupListFragment::class.java)
        super.onDestroy()
    }

    private var refreshListEvent: io.reactivex.rxjava3.disposables.Disposable? = null
    private fun initEvent() {
        // Receives every object posted on the app's bus and reacts only to MainRefreshEvent.
        // Results come on the main thread because onRefresh touches views.
        refreshListEvent =
            com.evsatro.util.EventBus.getInstance().toObservable(
                Any::class.java
            ).subscribeOn(Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { e: Any? ->
                    if (e is MainRefreshEvent) {
                        onRefresh()
                    }
                }

    }

    /**
     * When is_open_own_app_config is "1", the locally saved group_list_style is used, with 0 as
     * the default. Otherwise the user's group_grab_order_style is used, and 0 when the user or
     * that field is null. For example, config "1" with a saved value of 1 gives the group list.
     */
    private fun getListStyle(): Int {
        return if (TextUtils.equals(
                GlobalVariables.INSTANCE.user?.is_open_own_app_config ?: "0",
                "1"
            )
        ) SharedPreferenceUtil.getInt(
            "group_list_style",
            0
        ) else GlobalVariables.INSTANCE.user?.group_grab_order_style ?: 0
    }
}
