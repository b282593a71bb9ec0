/*
 * Lets a courier search orders by keyword and a prepared-status filter, lists the results, and
 * runs order actions from each row: grab, accept, deny, arrive at the store, leave the store,
 * deliver, call, navigate and meal cupboard handling. searchOrders fills the shared orders list, a
 * one-second interval updates the timers of its items, and successful grab, accept, deny, arrive,
 * leave and deliver requests end by calling searchOrders again. The arrive, leave and deliver
 * flows first take a one-shot AMap location and post it as courier_tag. They then branch on server
 * codes into distance checks, photo proof dialogs, receipt code entry or confirmation pops.
 * imgListString carries uploaded proof photo URLs from uploadLocationPic to the next arrive, leave
 * or deliver request, and isShowSendOrderDialog lets a delivery started from onOverOrder pass
 * through one confirmation dialog.
 */
package com.evsatro.normalMode.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.runfastpeisong.R
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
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
import com.evsatro.util.throttleClicks
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/**
 * Acts as the listener for the adapter's row buttons, the order detail dialog and the message
 * dialog, so those views call back into the methods below; orders is the one list that the
 * adapter, the timer and the row callbacks all read.
 */
class SearchOrderActivity : BaseActivity(), OrderAdapter.IOrderViewsClick,
    OrderDialog.IOrderDialogClick, SendMessageNorDialog.OnClick {
    private lateinit var etSearch: EditText
    private lateinit var btnCancel: Button
    private lateinit var tvType1TextView: TextView
    private lateinit var tvType2TextView: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var llNoOrder: LinearLayout
    /**
     * Created only in realSendOrder's code 202 branch; receiptCodeConfirm dismisses it or writes
     * errors into it, so that branch must have run first.
     */
    private lateinit var receiptCodeDialog: ReceiptCodeDialog
    private lateinit var sendMessageNorDialog: SendMessageNorDialog
    private lateinit var orderAdapter: OrderAdapter
    private lateinit var adapter: LoadMoreWrapper
    /**
     * Sent as prepared_status; it stays "0" until a filter tab is tapped, which sets it to "-1" or
     * "1".
     */
    private var searchType = "0"
    /**
     * The same list instance is handed to OrderAdapter, so searchOrders clears and refills it in
     * place rather than replacing it; row callbacks index into it by adapter position.
     */
    private val orders: MutableList<Order> = mutableListOf()

    /**
     * Holds the detail dialog last opened from a row, so onHttpRequest can close it after a grab
     * or accept and onClose can dismiss it.
     */
    private var orderDialog: OrderDialog? = null

    //是否显示确认送达对话框
    private var isShowSendOrderDialog = false
    /**
     * Handle of the one-second timer from countDown, disposed in onDestroy so ticks stop touching
     * the adapter.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * Flags handed to doHttp and returned to onHttpRequest to tell which request answered; each
     * value has exactly one branch there.
     */
    private val GRAB_ORDER = 8
    private val ACCEPT_ORDER = 9
    private val DENY_ORDER = 10


    /**
     * Both image browser callbacks do nothing on this screen.
     */
    override fun onImageBrowser() {
        //没有此图片浏览功能
    }

    override fun onDialogImageBrowser() {
        //没有此图片浏览功能
    }

    /**
     * Binds views and listeners; initVariables reads mRecyclerView, so this has to run before it.
     */
    override fun initView() {
        setContentView(R.layout.activity_search_order)
        etSearch = findViewById(R.id.et_search)
        btnCancel = findViewById(R.id.btn_cancel)
        tvType1TextView = findViewById(R.id.tv_type_1)
        tvType2TextView = findViewById(R.id.tv_type_2)
        // Each tab stores its filter value and then setType restyles the tabs and searches again
        // with that value.
        tvType1TextView.throttleClicks {
            searchType = "-1"
            setType()
        }

        tvType2TextView.throttleClicks {
            searchType = "1"
            setType()
        }
        btnCancel.setOnClickListener {
            finish()
        }
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        llNoOrder = findViewById(R.id.ll_no_order)

        // Only action id 3 starts a search and hides the keyboard; returning true consumes that
        // action, while false leaves any other action to the editor's default handling.
        etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == 3) {
                searchOrders()
                val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = systemService as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
                true
            } else {
                false
            }
        }
    }


    /**
     * Searches first, then resets both tabs to the grey style and highlights only the one matching
     * searchType; for "0" neither tab is highlighted here.
     */
    private fun setType() {
        searchOrders()
        val tabViewList = arrayOf(tvType1TextView, tvType2TextView)
        for (sel in tabViewList) {
            sel.setBackgroundResource(R.drawable.bg_1dp_stroke_grey)
            sel.setTextColor(resources.getColor(R.color.text_grey))
        }
        when (searchType) {
            "-1" -> {
                tvType1TextView.setBackgroundResource(R.drawable.bg_1dp_stroke_main)
                tvType1TextView.setTextColor(resources.getColor(R.color.main))
            }
            "1" -> {
                tvType2TextView.setBackgroundResource(R.drawable.bg_1dp_stroke_main)
                tvType2TextView.setTextColor(resources.getColor(R.color.main))
            }
        }
    }

    /**
     * The RecyclerView gets LoadMoreWrapper around OrderAdapter, so later notify calls go through
     * adapter, not orderAdapter; both sit on the same orders list.
     */
    override fun initVariables() {
        orderAdapter = OrderAdapter(orders, this)
        orderAdapter.setOnOrderViewsClick(this)
        adapter = LoadMoreWrapper(orderAdapter)
        mRecyclerView.adapter = adapter
    }

    /**
     * Starts the row timer once; the search itself only runs on the keyboard action, a tab tap or
     * onResume with text in the box.
     */
    override fun fetchData() {
        countDown()
    }

    /**
     * Refreshes the results whenever the screen comes back, so changes made on screens opened from
     * here show up; with an empty search box no request is sent.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(etSearch.text.toString())) {
            searchOrders()
        }
    }

    /**
     * Every second on the main thread, count_down is lowered for items above 0, so it stops at 0,
     * out_times moves down for out_time_type -1 and up for 1, and rows are redrawn with the
     * "TimeChange" payload. Example: count_down 3, out_time_type 1 and out_times 10 read 2 and 11
     * after one tick.
     */
    private fun countDown() {
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(t: Any) {
                    val set = TreeSet<Int>()

                    // Positions go into a TreeSet so each row is notified once and in ascending
                    // order even when both loops add it.
                    for (i in orders.indices) {
                        val order = orders[i]
                        if (order.count_down > 0) {
                            order.count_down--
                            set.add(i)
                        }
                    }
                    // This loop adds each index whatever its type, so every row gets a notify each
                    // tick; items with any other out_time_type keep out_times unchanged.
                    for (i in orders.indices) {
                        val order = orders[i]
                        when (order.out_time_type) {
                            -1 -> order.out_times--
                            1 -> order.out_times++
                        }
                        set.add(i)
                    }

                    set.forEach {
                        adapter.notifyItemChanged(it, "TimeChange")
                    }
                }

                // Keeps the handle so onDestroy can stop the interval.
                override fun onSubscribe(d: Disposable) {
                    countDownDisposable = d
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

            })
    }


    /**
     * Posts the search text and searchType with the progress dialog up until the callback answers.
     * On code 200 it replaces the whole list; on a transport error or any other code the current
     * rows stay and a toast shows the network error or the server message.
     */
    internal fun searchOrders() {
        showProgressDialog()

        OkHttpUtils.post()
            .url(UrlConstants.LIST_SEARCH_SENDING_ORDERS)
            .headers(CommonUtils.getHeader())
            .tag(SearchOrderActivity::class.java)
            .addParams("search", etSearch.text.toString())
            .addParams("prepared_status", searchType)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    dismissProgressDialog()
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        // Clearing and notifying before parsing removes the old rows even when the
                        // new result is empty.
                        orders.clear()
                        adapter.notifyDataSetChanged()
                        val temp = JSON.parseArray(response.getString("data"), Order::class.java)
                        // An empty data array shows the no-order view. A non-empty result hides
                        // it and refills the list.
                        if (temp.size == 0) {
                            llNoOrder.visibility = View.VISIBLE
                        } else {
                            llNoOrder.visibility = View.GONE
                            orders.addAll(temp)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }


    /**
     * Gets the answer of each doHttp call made here together with its flag; a null result counts
     * as a network failure and any code but 200 shows the server message, leaving the list as it
     * is.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }

        // Grab and accept close the detail dialog only if it is showing, because the request may
        // come from a row button with no dialog open; all three flags end with a fresh search.
        if (flag == GRAB_ORDER) {
            if (orderDialog?.isVisible == true) {
                orderDialog!!.dismiss()
            }
            CommonUtils.toast("抢单成功")
            searchOrders()
        } else if (flag == ACCEPT_ORDER) {
            if (orderDialog?.isVisible == true) {
                orderDialog!!.dismiss()
            }
            CommonUtils.toast("收单成功")
            searchOrders()
        } else if (flag == DENY_ORDER) {
            CommonUtils.toast("拒单成功")
            searchOrders()
        }
    }

    /**
     * Opens the detail dialog for the tapped row, passing the Order itself as a serializable
     * argument.
     */
    override fun onClickContent(position: Int, order: Order) {
        orderDialog = OrderDialog()
        orderDialog!!.setOnOrderDialogClick(this)
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        orderDialog!!.arguments = bundle
        // The callback writes the chosen delay into orders at the position captured now; if the
        // list has shrunk by then, the index is out of range and the exception is printed instead
        // of crashing.
        orderDialog!!.setDelayTime { result ->
            try {
                orders[position].delayTime = result
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        orderDialog!!.show(supportFragmentManager, "OrderDetailsDialog")
    }

    /**
     * Grabs at once only when the order's delayTime equals the user's delayed_grab_order setting;
     * otherwise it opens the same detail dialog as a content tap, where a delay can be set first.
     * courier_tag is the last known global longitude,latitude, not a fresh fix.
     */
    override fun onGrabOrder(position: Int, order: Order) {
        if (GlobalVariables.INSTANCE.user.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val map = HashMap<String, String>()
            map["order_id"] = orders[position].order_id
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
            val bundle = Bundle()
            bundle.putSerializable("order", orders[position])
            orderDialog!!.arguments = bundle
            orderDialog!!.setDelayTime { result ->
                try {
                    orders[position].delayTime = result
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            orderDialog!!.show(supportFragmentManager, "OrderDetailsDialog")
        }
    }

    /**
     * Same request shape as a direct grab but with the ACCEPT_ORDER flag and URL; the result
     * arrives in onHttpRequest.
     */
    override fun onAcceptOrder(position: Int, order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(
            ACCEPT_ORDER,
            HttpMethod.POST,
            UrlConstants.ACCEPT_ORDER,
            map,
            OrdersFragment::class.java
        )
    }

    /**
     * Deny sends only order_id, with no location.
     */
    override fun onDenyOrder(position: Int, order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        doHttp(
            DENY_ORDER,
            HttpMethod.POST,
            UrlConstants.DENY_ORDER,
            map,
            OrdersFragment::class.java
        )
    }

    /**
     * Needs the location provider switched on, then the runtime location permissions, then one
     * SignIn-purpose fix, which becomes courier_tag for arriveOrder. The Order is read from the
     * list now, so a refresh of orders during the wait does not change which order is reported.
     */
    override fun onArriveOrder(position: Int, order: Order) {
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        val o = orders[position]
        // The notice pop stays up while the permission request runs and is dismissed in both the
        // granted and the denied branch.
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
            .runtime()
            .permission(
                *Global.localPermissions
            )
            .onGranted { permissions ->
                try {
                    PermissionNotifyPop.dismiss()
                    // A new client replaces mLocationClient on each call, so onDestroy only
                    // releases the latest one.
                    mLocationClient = AMapLocationClient(this)
                    val newLocationOption = AMapLocationClientOption()
                    newLocationOption.locationPurpose =
                        AMapLocationClientOption.AMapLocationPurpose.SignIn
                    newLocationOption.isOnceLocation = true
                    mLocationClient!!.setLocationOption(newLocationOption)
                    mLocationClient!!.setLocationListener { amapLocation ->
                        if (amapLocation.errorCode == 0) {
                            val sb = "${amapLocation.longitude},${amapLocation.latitude}"
                            arriveOrder(
                                o,
                                sb,
                                false
                            )
                        } else {
                            val errText =
                                amapLocation.errorCode.toString() + "\t" + amapLocation.errorInfo
                            //定位失败
                            arriveOrder(
                                o,
                                "",
                                false
                            )
                            CommonUtils.toast("定位失败\n${errText}")
                        }
                    }
                    // Shown before the fix starts; arriveOrder's callbacks dismiss it.
                    showProgressDialog()
                    mLocationClient!!.startLocation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .onDenied { permissions ->
                PermissionNotifyPop.dismiss()
                PermissionDetailGuide.showGuide("定位", this)
            }
            .start()
    }

    /**
     * Posts the arrival with the current proof URLs; is_force_arrive is "1" only when force is
     * true. Code 200 clears the proof URLs and refreshes, 214 offers continue or cancel with
     * ArriveOrderContinue given this activity, the order and the same tag, 221 shows the server
     * message in a dialog, and anything else becomes a toast.
     */
    internal fun arriveOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post()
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
                        // Clearing here keeps proof photos of one order from going out with the
                        // next request.
                        imgListString = ""
                        CommonUtils.toast("成功")
                        searchOrders()
                    } else if (response.getIntValue("code") == 214) { //需要拍照存证
                        PicSelectTipsPop(
                            this@SearchOrderActivity,
                            "提示",
                            "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作",
                            "继续",
                            "取消",
                            ArriveOrderContinue(
                                this@SearchOrderActivity,
                                order,
                                tag
                            ),
                            ArriveOrderCancel
                        ).show(gravity = Gravity.START)
                    } else if (response.getIntValue("code") == 221) {
                        SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage(response.getString("message"))
                            .setPositiveButton(
                                "我知道了"
                            ) { dialog ->
                                dialog.dismiss()
                            }
                            .show(this@SearchOrderActivity)
                    } else
                        CommonUtils.toast(response.getString("message"))
                }
            })
    }

    /**
     * Same location sequence as onArriveOrder, but a good fix goes through processLeave, which may
     * run a distance check or photo proof first, while a failed fix calls leaveSendOrder directly
     * with an empty tag.
     */
    override fun onLeaveSendOrder(position: Int, order: Order) {
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        val o = orders[position]
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
            .runtime()
            .permission(
                *Global.localPermissions
            )
            .onGranted { permissions ->
                try {
                    PermissionNotifyPop.dismiss()
                    mLocationClient = AMapLocationClient(this)
                    val newLocationOption = AMapLocationClientOption()
                    newLocationOption.locationPurpose =
                        AMapLocationClientOption.AMapLocationPurpose.SignIn
                    newLocationOption.isOnceLocation = true
                    mLocationClient!!.setLocationOption(newLocationOption)
                    mLocationClient!!.setLocationListener { amapLocation ->
                        if (amapLocation.errorCode == 0) {
                            val sb = StringBuilder()
                            sb.append(amapLocation.longitude)
                            sb.append(",")
                            sb.append(amapLocation.latitude)
                            processLeave(o, sb.toString())
                        } else {
                            val errText =
                                amapLocation.errorCode.toString() + "\t" + amapLocation.errorInfo
                            leaveSendOrder(
                                o,
                                "",
                                false
                            )
                            CommonUtils.toast("定位失败\n${errText}")
                        }
                    }
                    showProgressDialog()
                    mLocationClient!!.startLocation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .onDenied { permissions ->
                PermissionNotifyPop.dismiss()
                PermissionDetailGuide.showGuide("定位", this)
            }
            .start()
    }

    /**
     * Leave-the-store counterpart of arriveOrder: same proof URLs and code handling, with the
     * is_force_leave flag, and LeaveSendOrderContinue receiving the order and tag on code 214.
     */
    internal fun leaveSendOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post()
            .url(UrlConstants.LEAVE_SEND_ORDER)
            .headers(CommonUtils.getHeader())
            .tag(OrdersFragment::class.java)
            .addParams("order_id", order.order_id)
            .addParams("courier_tag", tag)
            .addParams("picture_proof", imgListString)
            .addParams("is_force_leave", if (force) "1" else "0")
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
                        imgListString = ""
                        searchOrders()
                    } else if (response.getIntValue("code") == 214) { //需要拍照存证
                        PicSelectTipsPop(
                            this@SearchOrderActivity,
                            "提示",
                            "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作",
                            "继续",
                            "取消",
                            LeaveSendOrderContinue(
                                this@SearchOrderActivity,
                                order,
                                tag
                            ),
                            LeaveSendOrderCancel
                        )
                            .show(gravity = Gravity.START)
                    }else if (response.getIntValue("code") == 221) {
                        SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage(response.getString("message"))
                            .setPositiveButton(
                                "我知道了"
                            ) { dialog ->
                                dialog.dismiss()
                            }
                            .show(this@SearchOrderActivity)
                    } else
                        CommonUtils.toast(response.getString("message"))
                }
            })
    }

    /**
     * Picks the leave path from user settings: a non-zero leave_send_func runs the distance check
     * with option "5", else a non-zero leave_picture_proof opens photo proof, else the leave is
     * posted at once. The progress dialog from the location step is still up; the photo branch
     * dismisses it here, while the other two leave it to their callbacks.
     */
    private fun processLeave(order: Order, tag: String) {
        if (GlobalVariables.INSTANCE.user.leave_send_func != 0) {
            showDistanceRule(order, tag, "5")
            return
        }
        if (GlobalVariables.INSTANCE.user.leave_picture_proof != 0) {
            dismissProgressDialog()
            showPictureProof(order, tag, false, "5")
            return
        }
        leaveSendOrder(order, tag, false)
    }

    /**
     * Asks the server whether tag is in range for option "5" (leave) or any other option, such as
     * "6" (delivery). It shows no progress dialog itself but dismisses one on answer. On 200 it
     * goes to photo proof with force true when the matching picture setting is non-zero, else
     * posts leaveSendOrder or sendOrder without force; on 214 the prompt text is chosen by option.
     */
    private fun showDistanceRule(order: Order, tag: String, option: String) {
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
                        // Leave and delivery read different settings: leave_picture_proof for "5",
                        // picture_proof for anything else.
                        if (option == "5") {
                            if (GlobalVariables.INSTANCE.user.leave_picture_proof != 0) {
                                showPictureProof(
                                    order,
                                    tag,
                                    true,
                                    option
                                )
                            } else {
                                leaveSendOrder(order, tag, false)
                            }
                        } else {
                            if (GlobalVariables.INSTANCE.user.picture_proof != 0) {
                                showPictureProof(
                                    order,
                                    tag,
                                    true,
                                    option
                                )
                            } else {
                                sendOrder(order, tag, false)
                            }
                        }
                    } else if (response.getIntValue("code") == 214) {
                        val title = "提示"
                        val msg = if ("5" == option) {
                            "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作"
                        } else {
                            "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作"
                        }
                        PicSelectTipsPop(
                            this@SearchOrderActivity,
                            title,
                            msg,
                            "继续",
                            "取消",
                            DistanceRuleContinue(
                                this@SearchOrderActivity,
                                order,
                                tag,
                                option
                            ),
                            DistanceRuleCancel
                        )
                            .show(gravity = Gravity.START)
                    } else if (response.getIntValue("code") == 221) {
                        SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage(response.getString("message"))
                            .setPositiveButton(
                                "我知道了"
                            ) { dialog ->
                                dialog.dismiss()
                            }
                            .show(this@SearchOrderActivity)
                    } else
                        CommonUtils.toast(response.getString("message"))
                }
            })
    }

    /**
     * Proof photo URLs returned by uploadLocationPic; sent as picture_proof by the arrive, leave
     * and both delivery requests, reset to empty after each of them succeeds, and also reset when
     * an upload answer has no readable picture_urls.
     */
    internal var imgListString = ""
    private var picCertificateDialog: PicCertificateDialog? = null
    /**
     * Opens the photo proof dialog with the order id, a button label and the picture rule picked
     * by option ("5" takes the leave setting, any other value the delivery setting);
     * PictureProofCallback gets option, this activity, order, tag and force so it can carry the
     * flow on.
     */
    internal fun showPictureProof(order: Order, tag: String, force: Boolean, option: String) {
        val title = if ("5" == option) "离店配送" else "确认送达"
        val rule = if ("5" == option) GlobalVariables.INSTANCE.user.leave_picture_proof else GlobalVariables.INSTANCE.user.picture_proof
        val args = Bundle()
        args.putString("order_id", order.order_id)
        args.putString("buttonName", title)
        args.putString("tag", tag)
        args.putInt("rule", rule)
        picCertificateDialog = PicCertificateDialog.newInstance(args)
        picCertificateDialog?.setIPicCertificate(
            PictureProofCallback(
                option,
                this,
                order,
                tag,
                force
            )
        )
        picCertificateDialog?.show(supportFragmentManager, "PicCertificateDialog")
    }

    /**
     * The flag is raised first so that the sendOrder call at the end of this flow shows one
     * confirmation; it is raised even when the provider check below returns early.
     */
    override fun onOverOrder(order: Order) {
        //显示确认送达对话框
        isShowSendOrderDialog = true

        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
            .runtime()
            .permission(
                *Global.localPermissions
            )
            .onGranted { permissions ->
                try {
                    PermissionNotifyPop.dismiss()
                    mLocationClient = AMapLocationClient(this)
                    val newLocationOption = AMapLocationClientOption()
                    newLocationOption.locationPurpose =
                        AMapLocationClientOption.AMapLocationPurpose.SignIn
                    newLocationOption.isOnceLocation = true
                    mLocationClient!!.setLocationOption(newLocationOption)
                    // Unlike the arrive and leave flows, the progress dialog is dismissed as soon
                    // as the fix answers, so later steps run without it unless they show their
                    // own, as realSendOrder does.
                    mLocationClient!!.setLocationListener { amapLocation ->
                        dismissProgressDialog()
                        if (amapLocation.errorCode == 0) {
                            val sb = StringBuilder()
                            sb.append(amapLocation.longitude)
                            sb.append(",")
                            sb.append(amapLocation.latitude)
                            overOrder(order, sb.toString(), false)
                        } else {
                            val errText =
                                amapLocation.errorCode.toString() + "\t" + amapLocation.errorInfo
                            //定位失败
                            overOrder(order, "", false)
                            CommonUtils.toast("定位失败\n${errText}")
                        }
                    }
                    showProgressDialog()
                    mLocationClient!!.startLocation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .onDenied { permissions ->
                PermissionNotifyPop.dismiss()
                PermissionDetailGuide.showGuide("定位", this)
            }
            .start()
    }


    /**
     * Orders with need_calc_status "1" leave this flow and open AddOrderInfoActivity with their id
     * and price, so tag and force go unused; all others continue to processSendOrder.
     */
    private fun overOrder(order: Order, tag: String, force: Boolean) {
        if ("1" == order.need_calc_status) {
            val intent = Intent(this, AddOrderInfoActivity::class.java)
            intent.putExtra("order_id", order.order_id)
            intent.putExtra("order_price", order.order_price)
            startActivity(intent)
        } else {
            processSendOrder(order, tag)
        }
    }

    /**
     * Delivery counterpart of processLeave: a non-zero over_func runs the distance check with
     * option "6", else a non-zero picture_proof opens photo proof, else sendOrder posts directly.
     */
    private fun processSendOrder(order: Order, tag: String) {
        if (GlobalVariables.INSTANCE.user.over_func != 0) {
            showDistanceRule(order, tag, "6")
            return
        }
        if (GlobalVariables.INSTANCE.user.picture_proof != 0) {
            showPictureProof(order, tag, false, "6")
            return
        }
        sendOrder(order, tag, false)
    }

    /**
     * Shows at most one pop, tested in this order: cash to collect, the arrive-pay QR code, then
     * the plain confirm whose text depends on abnormal_status 2. function goes to the first and
     * last pops' confirm handlers; the QR route instead calls sendOrder with force true on pay
     * success.
     */
    private fun showOverOrderTipsDialog(order: Order, tag: String, function: () -> Unit) {
        // The prices are strings. order_price is parsed as a number, with null or unparsable text
        // counting as 0, while merchant_pay_fee is compared as text with "0".
        if (order.order_type != "3" && order.state == "1" &&
            order.pay_status == "1" && (order.order_price?.toDoubleOrNull() ?: 0.0) > 0.0
        ) {
            // Example: order_price "12.5" shows ￥12.5 as the amount to collect; the check above
            // already made sure it is above 0.
            val des = "当前订单存在未支付款项\n请联系用户收取代收款项后，再确认送达！\n需线下代收金额：￥${order.order_price ?: 0}"
            CommonTipsPop(this, "提示", des, "已收取，确认送达", "取消",
                OverOrderPriceConfirm(
                    function
                ),
                OverOrderPriceCancel
            ).show()
            return
        }
        // Needs arrive_pay_code 1, order_from_type 2, pay_type 2 and a merchant_pay_fee above "0"
        // as text. When onPaySuccess fires, sendOrder has already cleared isShowSendOrderDialog,
        // so that call goes straight to realSendOrder with is_force_over "1".
        if (GlobalVariables.INSTANCE.user.arrive_pay_code == 1 && order.order_from_type == 2 && order.pay_type == 2 &&
            (order.merchant_pay_fee ?: "0") > "0"
        ) {
            val bundle = Bundle()
            bundle.putString("order_id", order.order_id)
            bundle.putString("order_price", order.merchant_pay_fee)
            val receiptMoneyQRDialog = ReceiptMoneyQRDialog.newInstance(bundle)
            receiptMoneyQRDialog.onPaySuccess = {
                sendOrder(order, tag, true)
            }
            receiptMoneyQRDialog.show(supportFragmentManager, "ReceiptMoneyQRDialog")
            return
        }

        val temp = if (order.abnormal_status == 2) {
            "订单已标记异常，请确认是否已送达指定位置？"
        } else {
            "请确认是否送达订单？"
        }
        CommonTipsPop(this, "提示", temp, "确认送达", "取消",
            OverOrderConfirm(
                function
            ), OverOrderCancel
        ).show()
    }

    /**
     * Consumes isShowSendOrderDialog once: when set, the request waits behind the tips dialog and
     * the flag is cleared at once, so later calls, for example from showDistanceRule, post
     * directly.
     */
    internal fun sendOrder(
        order: Order, tag: String, force: Boolean
    ) {
        if (isShowSendOrderDialog) {
            showOverOrderTipsDialog(order, tag) { realSendOrder(order, tag, force) }
            isShowSendOrderDialog = false
            return
        }
        realSendOrder(order, tag, force)
    }

    /**
     * Posts the delivery with the proof URLs and is_force_over. Code 200 clears the proof URLs,
     * posts MessageEvent("insure") on the default EventBus and refreshes; 202 opens the receipt
     * code dialog, which receiptCodeConfirm relies on; 214 and 221 are handled as in arriveOrder.
     */
    private fun realSendOrder(
        order: Order, tag: String, force: Boolean
    ) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = tag
        map["picture_proof"] = imgListString
        map["is_force_over"] = if (force) "1" else "0" // 是否为强制送达
        OkHttpUtils.post()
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
                        EventBus.getDefault().post(MessageEvent("insure"))
                        CommonUtils.toast("送达成功")
                        searchOrders()
                    } else if (response.getIntValue("code") == 202) {
                        //需要收款码确认
                        val bundle = Bundle()
                        // The bundle is empty; the order and tag reach ReceiptCodeClick instead.
                        receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                        receiptCodeDialog.setIReceiptClick(
                            ReceiptCodeClick(
                                this@SearchOrderActivity,
                                order,
                                tag
                            )
                        )
                        receiptCodeDialog.show(supportFragmentManager, "ReceiptCodeDialog")
                    } else if (response.getIntValue("code") == 214) { //需要拍照存证
                        PicSelectTipsPop(
                            this@SearchOrderActivity,
                            "提示",
                            "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作",
                            "继续",
                            "取消",
                            RealSendConfirm(
                                this@SearchOrderActivity,
                                order,
                                tag
                            ),
                            RealSendCancel
                        )
                            .show(gravity = Gravity.START)
                    }else if (response.getIntValue("code") == 221) {
                        SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage(response.getString("message"))
                            .setPositiveButton(
                                "我知道了"
                            ) { dialog ->
                                dialog.dismiss()
                            }
                            .show(this@SearchOrderActivity)
                    } else {
                        CommonUtils.toast(response.getString("message"))
                    }
                }
            })
    }


    /**
     * 接口回调
     * 收款码输入完成后确认
     * @param order
     * @param receiveCode
     */
    fun onConfirm(order: Order, receiveCode: String, tag: String) {
        // force is always true from here, so a code-confirmed delivery is posted with
        // is_force_over "1".
        receiptCodeConfirm(order, receiveCode, true, tag)
    }

    /**
     * Re-posts the delivery with the entered receive code. courier_tag comes from the global last
     * known coordinates, while tag is only handed on to the 214 continue handler. On success the
     * receipt dialog is dismissed, and any code not handled above shows its message inside that
     * dialog instead of a toast.
     */
    internal fun receiptCodeConfirm(
        order: Order, receiveCode: String, force: Boolean, tag: String
    ) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["receive_code"] = receiveCode
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        map["is_force_over"] = if (force) "1" else "0"
        map["picture_proof"] = imgListString
        OkHttpUtils.post()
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
                        receiptCodeDialog.dismiss()
                        searchOrders()
                    } else if (response.getIntValue("code") == 214) { //需要拍照存证
                        PicSelectTipsPop(
                            this@SearchOrderActivity,
                            "提示",
                            "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作",
                            "继续",
                            "取消",
                            ReceiptConfirmContinue(
                                this@SearchOrderActivity,
                                order,
                                tag,
                                receiveCode
                            ),
                            ReceiptConfirmCancel
                        )
                            .show(gravity = Gravity.START)
                    } else if (response.getIntValue("code") == 221) {
                        SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage(response.getString("message"))
                            .setPositiveButton(
                                "我知道了"
                            ) { dialog ->
                                dialog.dismiss()
                            }
                            .show(this@SearchOrderActivity)
                    } else {
                        receiptCodeDialog.setErrorMessage(response.getString("message"))
                    }
                }
            })
    }

    /**
     * 发送收款码的声音
     * @param order
     */
    fun onSendVoice(order: Order) {
        // Uses a plain string callback, so the reply is parsed here; unparsable JSON is reported
        // like a network error.
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
            .headers(CommonUtils.getHeader())
            .tag(OrdersFragment::class.java)
            .addParams("order_id", order.order_id)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception?, id: Int) {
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
        val intent = Intent(this, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    override fun onNavigateStart(order: Order) {
        val tag = order.get_tag
        val intent = Intent(this, DaoHangActivity::class.java)
        if (tag != null && tag.isNotEmpty()) {
            intent.putExtra("lo", tag.split(",".toRegex())[0].toDouble())
            intent.putExtra("ln", tag.split(",".toRegex())[1].toDouble())
        }
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    /**
     * Same parsing for customer_tag, but an empty tag stops with a toast instead of opening
     * navigation; isgetorder is 2 for the delivery leg.
     */
    override fun onNavigateEnd(order: Order) {
        val tag = order.customer_tag
        if (TextUtils.isEmpty(tag)) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val intent = Intent(this, DaoHangActivity::class.java)
        intent.putExtra("lo", tag.split(",".toRegex())[0].toDouble())
        intent.putExtra("ln", tag.split(",".toRegex())[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    /**
     * Runs the full delivery flow, including location and the confirmation step.
     */
    override fun onShowReceiptMoneyQR(order: Order) {
        onOverOrder(order)
    }

    /**
     * Added through a transaction that allows state loss, so a tap after the state is saved does
     * not throw; the dialog is kept in sendMessageNorDialog because sendMessage dismisses it on
     * success.
     */
    override fun onSendMessage(position: Int, order: Order) {
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        sendMessageNorDialog = SendMessageNorDialog.newInstance(bundle)
        sendMessageNorDialog.setOnClick(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(sendMessageNorDialog, "SendMessageNorDialog")
        transaction.commitAllowingStateLoss()
    }


    /**
     * With both numbers empty only the toast shows; the three later checks exclude each other, so
     * at most one picker opens. The last item is cancel and the other indexes map into phones,
     * e.g. index 1 with both numbers dials customer_tel.
     */
    override fun onContact(position: Int, order: Order) {
        if (TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            CommonUtils.toast("没有商户和客户电话号码")
        }

        if (!TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items =
                arrayOf(
                    "商户电话：" + orders[position].get_tel,
                    "客户电话：" + orders[position].customer_tel,
                    "取消"
                )
            val phones = arrayOf(
                orders[position].get_tel,
                orders[position].customer_tel
            )

            val builder = AlertDialog.Builder(this)
                .setTitle("拨打电话")
                .setItems(items) { dialog, i ->
                    if (i == 2) {
                        dialog.dismiss()
                    } else {
                        CommonUtils.call(this, phones[i])
                        dialog.dismiss()
                    }
                }
            builder.show()
        }

        if (TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items =
                arrayOf("商户电话：" + orders[position].get_tel, "取消")
            val phones = arrayOf(orders[position].get_tel)
            val builder = AlertDialog.Builder(this)
                .setTitle("拨打电话")
                .setItems(items) { dialog, i ->
                    if (i == 1) {
                        dialog.dismiss()
                    } else {
                        CommonUtils.call(this, phones[i])
                        dialog.dismiss()
                    }
                }
            builder.show()

        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf(
                "客户电话：" + orders[position].customer_tel,
                "取消"
            )
            val phones = arrayOf(orders[position].customer_tel)
            val builder = AlertDialog.Builder(this)
                .setTitle("拨打电话")
                .setItems(items) { dialog, i ->
                    if (i == 1) {
                        dialog.dismiss()
                    } else {
                        CommonUtils.call(this, phones[i])
                        dialog.dismiss()
                    }
                }
            builder.show()
        }

    }

    /**
     * Passes only status and order_id of the row at this position.
     */
    override fun onIntoOrderDetails(position: Int, order: Order) {
        val intent = Intent(this, OrderDetailNewActivity::class.java)
        intent.putExtra("status", orders[position].status)
        intent.putExtra("order_id", orders[position].order_id)
        startActivity(intent)
    }

    /**
     * orderDialog is force-unwrapped, so this assumes a detail dialog has been opened.
     */
    override fun onClose() {
        orderDialog!!.dismiss()
    }

    /**
     * Dialog buttons use the order handed back by the dialog rather than a list position.
     */
    override fun onDialogGrab(order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(
            GRAB_ORDER,
            HttpMethod.POST,
            UrlConstants.GRAB_ORDER,
            map,
            OrdersFragment::class.java
        )
    }

    override fun onDialogAccept(order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
        doHttp(
            ACCEPT_ORDER,
            HttpMethod.POST,
            UrlConstants.ACCEPT_ORDER,
            map,
            OrdersFragment::class.java
        )
    }


    /**
     * Only the part before the first "_" or, when there is none, before the first "," is sent:
     * "111_222" and "111,222" both send "111". Success closes sendMessageNorDialog, which
     * onSendMessage must have created.
     */
    override fun sendMessage(order_id: String, customer_tel: String, template_id: String) {
        showProgressDialog()
        var tel = customer_tel
        if (customer_tel.contains("_")) {
            tel = customer_tel.split("_".toRegex())[0]
        } else if (customer_tel.contains(",")) {
            tel = customer_tel.split(",".toRegex())[0]
        }
        OkHttpUtils.post()
            .url(UrlConstants.SEND_VOICE_NOTICE)
            .headers(CommonUtils.getHeader())
            .addParams("tel", tel)
            .addParams("template_id", template_id)
            .addParams("order_id", order_id)
            .tag(OrdersFragment::class.java)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    CommonUtils.toast("网络异常")
                    dismissProgressDialog()
                }

                override fun onResponse(response: String, id: Int) {
                    dismissProgressDialog()
                    try {
                        val `object` = JSON.parseObject(response)
                        if (`object`.getIntValue("code") == 200) {
                            CommonUtils.toast("发送成功")
                            sendMessageNorDialog.dismissAllowingStateLoss()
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

    override fun onPutMeal(order: Order) {
        val intent = Intent(this, MealBoxListActivity::class.java)
        intent.putExtra("orderId", order.order_id)
        intent.putExtra("customerTel", order.customer_tel)
        startActivity(intent)
    }

    /**
     * The cancel request only runs after the positive button; the negative button just closes the
     * dialog.
     */
    override fun onCancelPutMeal(order: Order) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("请取走餐柜内的商品后关闭柜门").setNegativeButton("取消") { dialog, which ->

                dialog.dismiss()

            }
            .setPositiveButton("确认") { dialog, which ->

                dialog.dismiss()
                cancelPutMeal(order.order_id)
            }
            .show()
    }

    /**
     * On 200 the progress dialog stays up and polling starts with the returned cupboard_order_id;
     * only the error paths dismiss it here.
     */
    private fun cancelPutMeal(orderId: String) {
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.CANCEL_PUT_MEAL)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", orderId)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                        dismissProgressDialog()
                    } else {
                        val data = response.getJSONObject("data")
                        loopCheckResult(data.getString("cupboard_order_id"))
                    }
                }
            })

    }

    /**
     * Handle of the open-box polling started by loopCheckResult; it is not private, so other
     * classes can reach it.
     */
    var loopDisposable: Disposable? = null

    /**
     * Polls the open-box result at once and then every 3 seconds on the main thread; each tick
     * posts a new request whose answer goes to LoopCheckCallback, and the stream runs until
     * loopDisposable is disposed, as onDestroy does.
     */
    private fun loopCheckResult(cupboard_order_id: String) {

        Observable.interval(0, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(t: Any) {

                    OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT)
                        .headers(CommonUtils.getHeader())
                        .addParams("cupboard_order_id", cupboard_order_id)
                        .build()
                        .execute(LoopCheckCallback(this@SearchOrderActivity))
                }

                override fun onSubscribe(d: Disposable) {
                    loopDisposable = d
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
    }


    /**
     * An empty picture_urls skips the upload and runs uploadImgSuccess at once, leaving
     * imgListString as it was. Otherwise imgListString becomes data.picture_urls, or empty if that
     * is missing, before uploadImgSuccess runs; the progress dialog is dismissed here only on
     * failure, leaving it to the next step.
     */
    fun uploadLocationPic(
        orderId: String,
        tag: String,
        picture_urls: String,
        uploadImgSuccess: () -> Unit
    ) {

        if (picture_urls == "") {
            uploadImgSuccess()
            return
        }
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.ARR_LEAVE_GET_UPLOAD_IMG)
            .headers(CommonUtils.getHeader())
            .tag(OrdersFragment::class.java)
            .addParams(
                "tag", tag
            )
            .addParams("order_id", orderId)
            .addParams("picture_urls", picture_urls)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    if (response.getIntValue("code") != 200) {
                        dismissProgressDialog()
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        try {
                            imgListString = response.getJSONObject("data")
                                .getString("picture_urls")
                        } catch (e: Exception) {
                            imgListString = ""
                            e.printStackTrace()
                        }
                        uploadImgSuccess()
                    }
                }
            })


    }

    /**
     * Latest location client made by the arrive, leave or over flow.
     */
    var mLocationClient: AMapLocationClient? = null
    /**
     * Stops the row timer and any open-box polling and releases the latest location client before
     * the base teardown.
     */
    override fun onDestroy() {
        if (loopDisposable != null) {
            loopDisposable?.dispose()
        }
        countDownDisposable?.dispose()
        mLocationClient?.onDestroy()
        super.onDestroy()
    }
}
