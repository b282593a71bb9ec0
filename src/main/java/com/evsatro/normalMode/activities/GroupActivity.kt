/*
 * Shows the orders of one group passed in through the intent, pages them from the server into a
 * pull-to-refresh list, and lets the courier grab an order directly or through a detail dialog.
 * fetchData starts both the first page request and a one-second timer that ticks each order's
 * counters. load sends the list request, and onHttpRequest routes every response by its flag. The
 * orders list backs both OrderAdapter and the LoadMoreWrapper shown by the RecyclerView, while
 * isRefresh, isLoading, isNoMore and mPage coordinate refresh and scroll paging. initVariables
 * uses views found in initView, so initView has to run first.
 */
package com.evsatro.normalMode.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.Groups
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.views.LoadingDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.TreeSet
import java.util.concurrent.TimeUnit

class GroupActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick {

    /**
     * Read from the "group" intent extra and dereferenced with !!, so the activity needs it to be
     * present; its group_name fills the title and its group_id goes into every list request.
     */
    private var group: Groups? = null
    /**
     * The one list shared with the adapter; it is changed in place so the adapter and wrapper see
     * every change once notified.
     */
    private val orders: MutableList<Order> = ArrayList()
    /**
     * Order last tapped or sent to grab; removeNotifyItem removes it from the list after a
     * successful grab.
     */
    private var currentOrder: Order? = null
    private var orderAdapter: OrderAdapter? = null
    private var loadMoreWrapper: LoadMoreWrapper? = null
    /**
     * Subscription of the one-second timer, kept so onDestroy can stop the ticks.
     */
    private var countDownDisposable: Disposable? = null

    private var orderDialog: OrderDialog? = null

    private var btnBack: ImageButton? = null
    private var tvTitle: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var llNoOrder: LinearLayout? = null

    /**
     * Next page to request: reset to 1 by onRefresh and increased only after a successful,
     * non-empty page.
     */
    private var mPage: Int = 1 //当前页码

    /**
     * True when the pending list response should replace the list, false when it should be
     * appended.
     */
    private var isRefresh = true
    /**
     * These flags go into doHttp and come back in onHttpRequest to tell the two responses apart.
     */
    private val GET_APPOINT_GROUP_ORDERS = 1 //获取订单列表接口
    private val GRAB_ORDER = 8 //抢单接口

    /**
     * Set when an appended page comes back empty; onLoadMore does nothing while it is set.
     */
    private var isNoMore = false
    /**
     * Guards against overlapping scroll loads; cleared by every list response, including failed
     * ones.
     */
    private var isLoading = false
    private var isLoadedComplete = false
    private var currentItemPos = -1

    /**
     * Creates the LoadingDialog once and reuses it; it cannot be cancelled, so it stays up until
     * onHttpRequest dismisses it.
     */
    protected override fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this,
                    R.style.loading_dialog)
        }
        loadingDialog.show()
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)
    }

    override fun initView() {
        setContentView(R.layout.activity_group)
        btnBack = findViewById(R.id.btn_back)
        btnBack!!.setOnClickListener { finish() }
        tvTitle = findViewById(R.id.tv_title)
        mRecyclerView = findViewById(R.id.recycler_view)
        mRefreshLayout = findViewById(R.id.refresh_layout)
        llNoOrder = findViewById(R.id.ll_no_order)
        // Tapping the empty-list view reloads the first page.
        llNoOrder!!.setOnClickListener(View.OnClickListener { onRefresh() })
        mRecyclerView!!.setLayoutManager(RecyclerViewNoBugLinearLayoutManager(this))

        //设置下拉圆圈上的颜色，蓝色、绿色、红色、黄色
        mRefreshLayout!!.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW)

        mRefreshLayout!!.measure(0, 0)
        mRefreshLayout!!.setOnRefreshListener(this)
    }

    override fun initVariables() {
        group = intent.getSerializableExtra("group") as Groups?
        orderAdapter = OrderAdapter(orders, this)
        orderAdapter!!.setOnOrderViewsClick(this)
        // The wrapper, not orderAdapter, is attached to the RecyclerView, so list notifications go
        // through it.
        loadMoreWrapper = LoadMoreWrapper(orderAdapter)
        mRecyclerView!!.adapter = loadMoreWrapper
        mRecyclerView!!.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() { // 到线底进加载更多
                // Only one scroll load at a time and none after the end: the footer shows loading,
                // isRefresh=false makes the response append, and load uses the current mPage.
                if (!isNoMore && !isLoading) {
                    loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING)
                    isRefresh = false
                    load()
                    isLoading = true
                }
            }
        })
        tvTitle!!.text = group!!.group_name
    }

    /**
     * Loads page 1 and starts the per-second timer.
     */
    override fun fetchData() {
        onRefresh()
        countDown()
    }


    private fun countDown() {
        // Ticks arrive on the main thread, so orders is changed and notified on the UI thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        // TreeSet keeps each index once and in ascending order, although both
                        // loops may add it.
                        val indexes: MutableSet<Int> = TreeSet()

                        //订单倒数取餐（制作）时间倒数，起到下单就进行倒数
                        for (i in orders.indices) {
                            val order: Order = orders[i]
                            // Positive count_down drops by one per tick and stops at zero, e.g. 3
                            // becomes 2, 1, 0, then is left alone.
                            if (order.count_down > 0) {
                                order.count_down = order.count_down - 1
                                indexes.add(i)
                            }
                        }
                        //订单离超时时间是否超时
                        for (i in orders.indices) {
                            val order: Order = orders.get(i)
                            // out_time_type -1 counts out_times down and 1 counts it up; any other
                            // type leaves it unchanged, yet every index is still added, so every
                            // row is notified each tick.
                            when (order.out_time_type) {
                                -1 -> {
                                    order.out_times = order.out_times - 1
                                }
                                1 -> order.out_times = order.out_times + 1
                            }
                            indexes.add(i)
                        }
                        // The "TimeChange" payload reaches the adapter's payload-aware bind
                        // instead of a plain full rebind.
                        for (index: Int in indexes) loadMoreWrapper!!.notifyItemChanged(index, "TimeChange")
                    }

                    // An error would end the interval, after which no more ticks arrive.
                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Every response first hides the progress dialog and the refresh spinner; a failed or missing
     * response to a scroll load resets the footer so loading can be tried again.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        mRefreshLayout!!.isRefreshing = false
        isLoadedComplete = true
        if (flag == GET_APPOINT_GROUP_ORDERS) {
            isLoading = false
            if (!isRefresh && (res == null || res.getIntValue("code") != 200)) {
                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_COMPLETE)
            }
        }
        // A null response is treated as a network failure; a non-200 code shows the server's
        // message and changes nothing else.
        if (res == null) {
            CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
            return
        }
        val code: Int = res.getIntValue("code")
        if (code != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag == GET_APPOINT_GROUP_ORDERS) {
            // isLoading was already cleared above for every response to this request, so a failed
            // page does not block onLoadMore.
            val newOrders = JSON.parseArray(res.getString("data"), Order::class.java)
            // A refresh clears the list before new rows are added; an empty first page shows the
            // empty view and returns with mPage still at 1.
            if (isRefresh) {
                orders.clear()
                loadMoreWrapper!!.notifyDataSetChanged()
            }
            if (isRefresh && newOrders.size == 0) {
                llNoOrder!!.visibility = View.VISIBLE
                return
            } else {
                llNoOrder!!.visibility = View.GONE
            }
            // An empty appended page ends paging, e.g. after pages 1 and 2 returned data, page 3
            // is empty, mPage stays 3 and no scroll loads follow until a refresh returns data.
            if (newOrders.size == 0) {
                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_END)
                isNoMore = true
                return
            }
            // Rows that equal a new order (by Order.equals) are dropped and re-added at the end
            // with the new data, so an order on two pages is listed once.
            orders.removeAll(newOrders)
            orders.addAll(newOrders)
            loadMoreWrapper!!.notifyDataSetChanged()
            loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_COMPLETE)
            mPage++
            isNoMore = false
        } else if (flag == GRAB_ORDER) {
            // On a successful grab, a visible dialog is closed, and the grabbed order leaves the
            // list.
            if (orderDialog != null) {
                if (orderDialog!!.isVisible) {
                    orderDialog!!.dismiss()
                }
            }
            CommonUtils.toast("\u62a2\u5355\u6210\u529f")
            removeNotifyItem()
        }
    }

    /**
     * Both adapters are notified in finally, so the list redraws even if the removal throws.
     */
    private fun removeNotifyItem() {
        try {
            orders.remove(currentOrder)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            orderAdapter?.notifyDataSetChanged()
            loadMoreWrapper?.notifyDataSetChanged()
        }
    }

    private fun load() {
        val params: MutableMap<String, String> = HashMap()
        params["page"] = mPage.toString()
        // Coordinates are sent as "longitude,latitude", e.g. 113.2,23.1 gives "113.2,23.1".
        params["courier_tag"] = "" + GlobalVariables.INSTANCE.longitude + "," + GlobalVariables.INSTANCE.latitude
        params["group_id"] = group!!.group_id
        doHttp(GET_APPOINT_GROUP_ORDERS, HttpMethod.GET, UrlConstants.GET_APPOINT_GROUP_ORDERS, params, GroupActivity::class.java)
    }

    /**
     * Also used as the fallback when a tapped position no longer exists in the list.
     */
    override fun onRefresh() {
        mRefreshLayout!!.isRefreshing = true
        mPage = 1
        isRefresh = true
        load()
    }

    override fun onClickContent(position: Int, order: Order) {
        // With 3 orders, position 3 fails this check: the list changed since the row was bound, so
        // it is reloaded instead.
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        orderDialog = OrderDialog()
        orderDialog!!.setOnOrderDialogClick(this)
        val orderBundle = Bundle()
        orderBundle.putSerializable("order", orders[position])
        orderDialog!!.arguments = orderBundle
        // The dialog's delay choice is written back into orders[position]; the index error is
        // caught because the list may shrink before the callback runs.
        orderDialog!!.setDelayTime { i: Int ->
            try {
                orders[position].delayTime = i
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        orderDialog!!.show(supportFragmentManager, "OrderDetailsDialog")
    }

    /**
     * These callbacks do nothing on this screen.
     */
    override fun onIntoOrderDetails(position: Int, order: Order) {}

    override fun onPutMeal(order: Order) {}

    override fun onCancelPutMeal(order: Order) {}

    override fun onSendMessage(position: Int, order: Order) {}

    override fun onArriveOrder(position: Int, order: Order) {}

    override fun onLeaveSendOrder(position: Int, order: Order) {}

    override fun onContact(position: Int, order: Order) {}

    override fun onLookAddress(position: Int, order: Order) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        val intent = Intent(this, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    override fun onAcceptOrder(position: Int, order: Order) {}

    override fun onOrderSelect(order: String) {
        super.onOrderSelect(order)
    }

    override fun onDenyOrder(position: Int, order: Order) {}

    override fun onNavigateStart(order: Order) {
        val startCoor: String? = order.get_tag
        val intent = Intent(this, DaoHangActivity::class.java)
        if (startCoor != null && startCoor.isNotEmpty()) {
            // get_tag is split on the comma, with the first part sent as "lo" and the second as
            // "ln", e.g. "113.26,23.13" gives lo=113.26, ln=23.13; a null or empty tag starts
            // navigation without coordinates.
            intent.putExtra("lo", startCoor.split(",".toRegex()).toTypedArray()[0].toDouble())
            intent.putExtra("ln", startCoor.split(",".toRegex()).toTypedArray()[1].toDouble())
        }
        // This start navigation sends isgetorder 1, while onNavigateEnd sends 2.
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    override fun onNavigateEnd(order: Order) {
        val endCoor: String? = order.customer_tag
        // Without a customer coordinate, a toast is shown and no navigation starts.
        if (TextUtils.isEmpty(endCoor)) {
            CommonUtils.toast("\u6ca1\u6709\u9001\u8fbe\u5750\u6807\uff0c\u6ca1\u6cd5\u5bfc\u822a")
            return
        }
        val intent = Intent(this, DaoHangActivity::class.java)
        intent.putExtra("lo", endCoor!!.split(",".toRegex()).toTypedArray()[0].toDouble())
        intent.putExtra("ln", endCoor.split(",".toRegex()).toTypedArray()[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    override fun onClose() {
        orderDialog!!.dismiss()
    }

    override fun onDialogAccept(order: Order) {}
    override fun onDialogGrab(order: Order) {
        // indexOf uses Order.equals and gives -1 when the order is no longer listed.
        currentItemPos = orders.indexOf(order)
        currentOrder = order
        showProgressDialog()
        val params: MutableMap<String, String> = java.util.HashMap()
        params["order_id"] = order.order_id
        params["courier_tag"] = "" + GlobalVariables.INSTANCE.longitude + "," + GlobalVariables.INSTANCE.latitude
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, OrdersFragment::class.java)
    }

    override fun onGrabOrder(position: Int, order: Order) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        // When the user's delayed_grab_order equals this order's delayTime, the grab is sent at
        // once; otherwise the dialog opens, and its callback stores the chosen delay in the order.
        if (GlobalVariables.INSTANCE.user.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val params: MutableMap<String, String> = HashMap()
            params["order_id"] = orders[position].order_id
            params["courier_tag"] = "" + GlobalVariables.INSTANCE.longitude + "," + GlobalVariables.INSTANCE.latitude
            doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, GroupListFragment::class.java)
        } else {
            orderDialog = OrderDialog()
            orderDialog!!.setOnOrderDialogClick(this)
            val orderBundle = Bundle()
            orderBundle.putSerializable("order", orders[position])
            orderDialog!!.setArguments(orderBundle)
            orderDialog!!.setDelayTime { i: Int ->
                try {
                    orders[position].delayTime = i
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            orderDialog!!.show(supportFragmentManager, "OrderDetailsDialog")
        }
    }

    override fun onImageBrowser() {}
    override fun onDialogImageBrowser() {}
    override fun onShowReceiptMoneyQR(order: Order) {}
    override fun onOverOrder(order: Order) {}

    override fun onDestroy() {
        // The timer is stopped before super.onDestroy so no ticks reach the finished activity.
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        super.onDestroy()
    }
}
