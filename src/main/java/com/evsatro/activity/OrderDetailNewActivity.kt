/*
 * Shows one order and routes the courier's actions from it. fetchData loads the order by id, or by
 * trade number until the id is known, and renderOrder passes it to every section view; the status
 * log follows in a second request. The bottom buttons, exception entries and the map call back
 * through the three listener interfaces, and each action starts another screen with the loaded
 * order. Refresh and close events from the shared EventBus re-run fetchData or close this screen,
 * and the map view gets the lifecycle calls forwarded.
 */
package com.evsatro.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.example.runfastpeisong.databinding.ActivityOrderDetailNewBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.event.CloseActivityEvent
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.model.OrderTimeinfo
import com.evsatro.normalMode.activities.ApplyDelayActivity
import com.evsatro.normalMode.activities.ChangeAddressActivity
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.activities.TransferActivity
import com.evsatro.util.AMapUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.util.throttleClicks
import com.evsatro.views.orderDetail.OnBottomButtonViewListener
import com.evsatro.views.orderDetail.OnExceptionOrderListener
import com.evsatro.views.orderDetail.OnOrderDetailMapListener
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Call
import java.io.Serializable

/**
 * 订单详情: one order, found by the "order_id" extra (or "trade_no" when only that is known), with
 * its map and route, status steps, goods, delivery, notifications, exceptions and delay requests.
 * The bottom buttons lead to marking an exception (ChangeAddressActivity), applying for a delay
 * (ApplyDelayActivity) and transferring the order (TransferActivity). Other screens ask it to
 * reload or close through RefreshActivityEvent / CloseActivityEvent naming this class.
 */
class OrderDetailNewActivity : BaseViewBindActivity<ActivityOrderDetailNewBinding>(),
    OnBottomButtonViewListener, OnExceptionOrderListener, OnOrderDetailMapListener {

    /**
     * Taken from the extra and then replaced by the loaded order's id, so later reloads always ask
     * by order_id.
     */
    private var orderId: String? = null
    private var tradeNo: String? = null
    /**
     * Only passed on to ChangeAddressActivity.
     */
    private var isPath = false
    /**
     * Null until the first load succeeds; until then every button, entry and map callback returns
     * without doing anything.
     */
    private var order: Order? = null
    private var eventDisposable: Disposable? = null

    companion object {
        /**
         * 转单须知及可转对象（骑手、群、团队）和转单费设置 of one order ("order_id").
         */
        @JvmField
        val GET_TRANSFER_INFO = UrlConstants.BASE_URL + "/Api/Order/getTransferInfo"
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityOrderDetailNewBinding {
        return ActivityOrderDetailNewBinding.inflate(inflater)
    }

    override fun initView() {
        orderId = intent.getStringExtra("order_id")
        tradeNo = intent.getStringExtra("trade_no")
        isPath = intent.getBooleanExtra("is_path", false)

        binding.tvTitle.text = "订单详情"
        binding.ivBack.throttleClicks { finish() }
        // The status the list showed, until the order itself arrives.
        binding.tvOrderStatus.text = Order.getStatusString(intent.getStringExtra("status") ?: "")

        // Events are matched by class, not by instance, so every open OrderDetailNewActivity
        // reloads or closes on the same event.
        eventDisposable = EventBus.getInstance().toObservable(Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is RefreshActivityEvent && it.activityClass == OrderDetailNewActivity::class.java) {
                    fetchData()
                } else if (it is CloseActivityEvent && it.activityClass == OrderDetailNewActivity::class.java) {
                    finish()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map needs the saved state, which initView does not get.
        binding.vMap.onCreate(savedInstanceState)
        binding.vMap.initMap(this)
        fetchData()
    }

    /**
     * Used for the first load and for every refresh event; each success renders the whole order
     * again.
     */
    private fun fetchData() {
        showProgressDialog()
        val builder = OkHttpUtils.get()
            .url(UrlConstants.GET_ORDER)
            .headers(CommonUtils.getHeader())
            .tag(OrderDetailNewActivity::class.java)
        // trade_no is used only while no order_id is known; an empty trade_no is still sent.
        if (orderId.isNullOrEmpty()) {
            builder.addParams("trade_no", tradeNo ?: "")
        } else {
            builder.addParams("order_id", orderId)
        }
        builder.build().execute(object : JSONCallBack() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                dismissProgressDialog()
                CommonUtils.toast("网络异常")
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                dismissProgressDialog()
                if (response == null) {
                    CommonUtils.toast("网络异常")
                    return
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"))
                    return
                }
                val data = JSON.parseObject(response.getString("data"), Order::class.java) ?: return
                // Decided before order is replaced, so setFirstLocation runs only after the first
                // successful load and never after a refresh.
                val first = order == null
                order = data
                orderId = data.order_id
                renderOrder(data)
                fetchOrderLog(data)
                // The route is planned once the first fix arrives, now that the order's points
                // are known.
                if (first) {
                    binding.vMap.setFirstLocation()
                }
            }
        })
    }

    /**
     * The status steps of the order, for StatusView.
     */
    private fun fetchOrderLog(order: Order) {
        // Failures are ignored, so StatusView keeps the empty steps that renderOrder gave it.
        OkHttpUtils.get()
            .url(UrlConstants.GET_ORDER_LOG)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order.order_id)
            .tag(OrderDetailNewActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null || response.getIntValue("code") != 200) {
                        return
                    }
                    val logs = JSON.parseArray(response.getString("data"), OrderTimeinfo::class.java) ?: arrayListOf()
                    binding.vStatus.renderView(order, logs)
                }
            })
    }

    private fun renderOrder(order: Order) {
        binding.tvOrderStatus.text = Order.getStatusString(order.status ?: "")
        binding.tvOrderStatusTime.text = order.update_time
        binding.vTop.renderView(order)
        binding.vMap.renderView(order)
        // The log is not known yet; fetchOrderLog renders the view again when it arrives.
        binding.vStatus.renderView(order, arrayListOf())
        binding.vGoods.renderView(order)
        binding.vDistribution.renderView(order)
        binding.vNotify.renderView(order)
        binding.vException.renderView(order, this)
        binding.vTeamException.renderView(order)
        binding.vDelayTime.renderView(order)
        binding.vOrderDetail.renderView(order)
        binding.vBottom.renderView(order, order.status ?: "", this)
    }

    //=====================================================底部按钮==================================================
    override fun onExceptionClick() {
        // The buttons do nothing until an order has been loaded.
        val order = order ?: return
        val intent = Intent(this, ChangeAddressActivity::class.java)
        intent.putExtra("order", order)
        intent.putExtra("is_path", isPath)
        startActivity(intent)
    }

    override fun onApplyDelayClick() {
        val order = order ?: return
        val intent = Intent(this, ApplyDelayActivity::class.java)
        intent.putExtra("order", order)
        startActivity(intent)
    }

    /**
     * Asks for the transfer notice; TransferClickCallback shows it and, on "转出订单", calls
     * transferCheckOrder with the same data.
     */
    override fun onTransferClick() {
        val order = order ?: return
        showProgressDialog()
        OkHttpUtils.get()
            .url(GET_TRANSFER_INFO)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order.order_id)
            .tag(OrderDetailNewActivity::class.java)
            .build()
            .execute(TransferClickCallback(this))
    }

    /**
     * The courier read the notice and goes on: TransferActivity gets the transfer targets ("data")
     * and the fee settings ("transferData"), both from this data.
     */
    fun transferCheckOrder(data: JSONObject) {
        val intent = Intent(this, TransferActivity::class.java)
        // Both extras carry the same JSON text, and TransferActivity reads its targets and its fee
        // settings from it.
        intent.putExtra("data", data.toJSONString())
        intent.putExtra("transferData", data.toJSONString())
        intent.putExtra("order_id", orderId)
        startActivity(intent)
    }

    //=====================================================异常记录==================================================
    override fun onTakeOrderChangeClick() {
        lookAddressChange("get")
    }

    override fun onDeliveryChangeClick() {
        lookAddressChange("customer")
    }

    /**
     * The exception panel shows the latest entry of the log; this opens that entry's address change.
     */
    private fun lookAddressChange(flag: String) {
        // Without an order or without a log entry nothing opens. flag "get" opens the pickup
        // change and "customer" the delivery change, both of the first entry.
        val log = order?.abnormal_order_log?.firstOrNull() ?: return
        val intent = Intent(this, LookAddressChangeActivity::class.java)
        intent.putExtra("flag", flag)
        intent.putExtra("abnormal_order_log", log as Serializable)
        startActivity(intent)
    }

    override fun onRightClick() {
        val intent = Intent(this, MoreExceptionActivity::class.java)
        // Copied into an ArrayList so it can go into the Intent; without an order or a log the
        // list is empty.
        intent.putExtra("exceptionList", ArrayList(order?.abnormal_order_log ?: arrayListOf()))
        startActivity(intent)
    }

    //=====================================================地图==================================================
    /**
     * The distance shown on the map is the straight line from the current position to the
     * pickup (before the courier arrived there) or to the customer, the same for every travel mode.
     */
    override fun onRequestDistance(
        routeType: Int,
        mode: Int,
        location: String,
        categoryCode: String,
        isShowStartIcon: Boolean,
        isShowEndIcon: Boolean
    ) {
        val order = order ?: return
        // The pickup is chosen only for status "4" with no arrival counted. Every other case
        // measures to the customer, including status "4" after arrive_times went above 0.
        val target = if (order.status == "4" && order.arrive_times <= 0) order.get_tag else order.customer_tag
        binding.vMap.changeCurrentDHStatus(
            isShowStartIcon, isShowEndIcon, routeType, mode, lineDistance(location, target)
        )
    }

    /**
     * @param location "latitude,longitude"
     * @param tag "longitude,latitude"
     * @return e.g. "1.2公里", or "" when either point is unknown
     */
    private fun lineDistance(location: String, tag: String?): String {
        // Parts that are not numbers are dropped, and exactly two must be left: "30.5,114.3" gives
        // two, while "", "x,1" or three numbers give "".
        val from = location.split(",").mapNotNull { it.toDoubleOrNull() }
        val to = (tag ?: "").split(",").mapNotNull { it.toDoubleOrNull() }
        if (from.size != 2 || to.size != 2) {
            return ""
        }
        // tag holds longitude first, so it is swapped. From location "30.5,114.3" and tag
        // "114.4,30.6" the points are (30.5,114.3) and (30.6,114.4). The distance in metres is cut
        // to whole metres before it is formatted.
        val meters = AMapUtils.calculateLineDistance(LatLng(from[0], from[1]), LatLng(to[1], to[0]))
        return AMapUtil.getFriendlyLength(meters.toInt())
    }

    //=====================================================生命周期==================================================
    override fun onResume() {
        super.onResume()
        binding.vMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.vMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.vMap.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vMap.onDestroy()
        // The subscription is released here so that the bus no longer calls into this screen after
        // it is destroyed.
        EventBus.getInstance().unRegister(eventDisposable)
    }
}
