/*
 * Lets a courier find orders by the last four digits of a customer's phone number and then collect
 * them. A digit and asterisk keypad fills four one-character slots from left to right. When the
 * fourth slot gets text, the entry is sent as a lookup, and onHttpRequest handles both the lookup
 * response and the single-order accept response. Results go into the shared orders list, which the
 * inner Adapter shows with one accept button per row. With several results, collect-all reloads
 * courier info, checks the collect permission, asks for confirmation and posts all ids in one
 * batch. Each successful collect resets the screen.
 */
package com.evsatro.normalMode.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.common.base.Joiner
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.zhy.http.okhttp.OkHttpUtils
import com.example.runfastpeisong.R
import okhttp3.Call
import okhttp3.Request

class GetOrderByTelFragment : BaseFragment(), View.OnClickListener {

    private var mRecyclerView: RecyclerView? = null
    private var adapter: Adapter? = null
    /**
     * The four input slots in entry order. The keypad, delete and reset code all walk this array
     * by index, so its order defines which slot fills or clears next.
     */
    var tvs = arrayOfNulls<TextView>(4)
    private var btn0: Button? = null
    private var btn1: Button? = null
    private var btn2: Button? = null
    private var btn3: Button? = null
    private var btn4: Button? = null
    private var btn5: Button? = null
    private var btn6: Button? = null
    private var btn7: Button? = null
    private var btn8: Button? = null
    private var btn9: Button? = null
    private var btnAsterisk: Button? = null
    private var tv1: TextView? = null
    private var tv2: TextView? = null
    private var tv3: TextView? = null
    private var tv4: TextView? = null
    private var tvTips: TextView? = null
    private var btnDelete: ImageButton? = null
    private var btnGetAllOrder: Button? = null
    private var llNum: LinearLayout? = null

    /**
     * Flags passed to doHttp and read back in onHttpRequest, so one handler can tell a lookup
     * response from an accept response.
     */
    private val GET_ORDER_BY_TEL_CODE = 1
    private val ACCEPT_ORDER_BY_TEL_CODE = 2
    /**
     * The Adapter reads this list by position. A lookup replaces it with a new list instead of
     * filling it, so the adapter must be notified after every reassignment or clear.
     */
    private var orders: MutableList<Order> = ArrayList()

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = inflater.inflate(R.layout.fragment_get_order_by_tel, container, false)
        tv1 = view.findViewById(R.id.tv_1)
        tv2 = view.findViewById(R.id.tv_2)
        tv3 = view.findViewById(R.id.tv_3)
        tv4 = view.findViewById(R.id.tv_4)
        tvTips = view.findViewById(R.id.tv_tips)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        btn1 = view.findViewById(R.id.btn_1)
        btn2 = view.findViewById(R.id.btn_2)
        btn3 = view.findViewById(R.id.btn_3)
        btn4 = view.findViewById(R.id.btn_4)
        btn5 = view.findViewById(R.id.btn_5)
        btn6 = view.findViewById(R.id.btn_6)
        btn7 = view.findViewById(R.id.btn_7)
        btn8 = view.findViewById(R.id.btn_8)
        btn9 = view.findViewById(R.id.btn_9)
        btnAsterisk = view.findViewById(R.id.btn_asterisk)
        btn0 = view.findViewById(R.id.btn_0)
        btnDelete = view.findViewById(R.id.btn_delete)
        btnDelete!!.setOnClickListener(this)
        btnGetAllOrder = view.findViewById(R.id.btn_get_all_order)
        btnGetAllOrder!!.setOnClickListener(this)
        llNum = view.findViewById(R.id.ll_num)
        // A button's index in this array equals the digit it enters (btn0 is at index 0), so each
        // listener writes its own index as the digit.
        val btns = arrayOf(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9)
        arrayOf(tv1, tv2, tv3, tv4).copyInto(tvs)
        // Each press fills the first empty slot and stops there; once all four slots are full, a
        // press does nothing. Example: slots "3","7","","" and a press of 5 give "3","7","5","".
        for (i in btns.indices) {
            btns[i]!!.setOnClickListener {
                for (j in tvs.indices) {
                    if (tvs[j]!!.text.toString().isEmpty()) {
                        tvs[j]!!.text = i.toString()
                        break
                    }
                }
            }
        }
        btnAsterisk!!.setOnClickListener {
            for (j in tvs.indices) {
                if (tvs[j]!!.text.toString().isEmpty()) {
                    tvs[j]!!.text = "*"
                    break
                }
            }
        }
        // Only the fourth slot starts a search, because slots fill in order, so tv4 gets text only
        // when all four are set. Clearing tv4 also fires this watcher, but the isNotEmpty check
        // skips the request.
        tv4!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    // Example: slots "1","*","3","4" give "1*34", which is sent as "1,34".
                    val telCode = (tv1!!.text.toString() + tv2!!.text.toString() + tv3!!.text.toString() + s.toString())
                        .replace("*", ",")
                    val params = HashMap<String, String>()
                    params["tel_code"] = telCode
                    showProgressDialog()
                    doHttp(GET_ORDER_BY_TEL_CODE, HttpMethod.GET, UrlConstants.GET_ORDER_BY_TEL_CODE, params, mActivity.javaClass)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mRecyclerView!!.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
    }

    override fun initVariables() {
        adapter = Adapter()
        mRecyclerView!!.adapter = adapter
    }

    override fun fetchData() {

    }

    /**
     * Shared handler for doHttp responses. It dismisses the progress dialog first, so every path
     * hides it, including failures. A null body or any code other than 200 only shows a toast and
     * leaves the slots and list unchanged.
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
        if (flag == GET_ORDER_BY_TEL_CODE) {
            // The clear empties the old list before the reference is replaced by the newly parsed
            // one.
            orders.clear()
            orders = JSON.parseArray(res.getString("data"), Order::class.java)
            adapter!!.notifyDataSetChanged()
            // The tip and its count are set before branching, so they show even when a single
            // order is accepted automatically.
            tvTips!!.text = "该手机尾号共查询出" + orders.size + "条记录，请核实后收单"
            // No results hide collect-all. Exactly one result is accepted at once with the same
            // accept request a row button sends. Two or more results show collect-all.
            if (orders.isEmpty()) {
                btnGetAllOrder!!.visibility = View.GONE
            } else if (orders.size == 1) {
                val params = HashMap<String, String>()
                params["order_id"] = orders[0].order_id
                showProgressDialog()
                doHttp(ACCEPT_ORDER_BY_TEL_CODE, HttpMethod.POST, UrlConstants.ACCEPT_ORDER_BY_TEL_CODE, params, mActivity.javaClass)
            } else {
                btnGetAllOrder!!.visibility = View.VISIBLE
            }
        } else if (flag == ACCEPT_ORDER_BY_TEL_CODE) {
            // After an accept, the slots, list, tip and button go back to their starting state for
            // the next number. Clearing tv4 here does not start a new lookup, because the watcher
            // ignores empty text.
            CommonUtils.toast("收单成功")
            for (tv in tvs) {
                tv!!.text = ""
            }
            orders.clear()
            adapter!!.notifyDataSetChanged()
            tvTips!!.text = "请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单"
            btnGetAllOrder!!.visibility = View.GONE
        }
    }

    // Requests the courier info, then runs success once it has been loaded
    private fun getInfo(success: (() -> Unit)? = null) {
        // The success block runs only for a non-null response with code 200. A network error, a
        // null body or an error code only shows a toast, so the caller's block never runs.
        OkHttpUtils
            .get()
            .url(UrlConstants.GET_INFO)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                        return
                    }
                    success?.invoke()
                }
            })
    }

    private fun getAllOrder() {
        getInfo {
            // A scan_collect_mode of 0 blocks collection with a toast. Any other value opens a
            // confirmation that shows the number of orders currently listed.
            if (GlobalVariables.INSTANCE.user.scan_collect_mode == 0) {
                CommonUtils.toast("您的团队未对您开放收单权限")
            } else {
                AlertDialog.Builder(mActivity)
                        .setMessage("共计${orders.size}单，是否确认收单")
                        .setNegativeButton("取消") { dialog: DialogInterface, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("确定") { dialog: DialogInterface, _ ->
                            val orderIds = mutableListOf<String>()
                            orders.forEach {
                                orderIds.add(it.order_id)
                            }
                            // The ids are joined with commas, null ids are skipped, and the result
                            // is trimmed at both ends of characters up to a space. Example: ids
                            // "11" and "12" become "11,12".
                            batchCollectOrdersByTelCode(Joiner.on(",").skipNulls().join(orderIds).trim { it <= ' ' })
                            dialog.dismiss()
                        }.show()
            }
        }
    }

    /**
     * Posts every listed id in one request, with courier_tag set to "longitude,latitude" from the
     * global values. This path does not use doHttp, so the callback's onBefore and onAfter show
     * and hide the progress dialog around the request.
     */
    private fun batchCollectOrdersByTelCode(order_ids: String) {
        OkHttpUtils
            .post()
            .url(UrlConstants.BATCH_COLLECT_ORDERS_BY_TEL_CODE)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order_ids)
            .addParams("courier_tag", "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}")
            .build()
            .execute(object : JSONCallBack() {
                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    showProgressDialog()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        // data carries success_count and fail_count, shown in a two-line toast.
                        // The screen is reset whenever the code is 200, even if some orders
                        // failed.
                        val json = response.getJSONObject("data")
                        CommonUtils.toast("""
                            收单成功${json.getString("success_count")}单
                            收单失败${json.getString("fail_count")}单
                            """.trimIndent()
                        )
                        for (tv in tvs) {
                            tv!!.text = ""
                        }
                        orders.clear()
                        adapter!!.notifyDataSetChanged()
                        tvTips!!.text = "请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单"
                        btnGetAllOrder!!.visibility = View.GONE
                    }
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_delete -> {
                // Walks the slots from left to right. Finding the first empty slot at k means slot
                // k-1 was the last one filled, so that slot is cleared; at k 0 nothing has been
                // entered. Reaching slot 3 while it is filled means all four are set, so slot 3 is
                // cleared. Example: "2","5","","" clears index 1. The loop variable v shadows the
                // clicked view.
                for ((k, v) in tvs.withIndex()) {
                    if (v!!.text.toString().isEmpty()) {
                        if (k == 0) {
                            return
                        }
                        tvs[k - 1]!!.text = ""
                        return
                    } else if (k == 3) {
                        tvs[3]!!.text = ""
                        return
                    }
                }
            }
            R.id.btn_get_all_order -> {
                getAllOrder()
            }
        }
    }

    /**
     * Reads the fragment's orders field directly, so the row count and contents follow whichever
     * list that field holds at bind time.
     */
    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_get_order, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val order = orders[position]
            holder.run {
                tvOrderMark.text = if (order.order_mark.isEmpty()) "" else order.order_mark
                tvNameAndTel.text = "${order.customer_name} ${order.customer_tel}"
                tvGetName.text = order.get_name
                tvAddress.text = order.customer_address
                // A row's accept sends the same request as the automatic single accept. Its
                // response goes to onHttpRequest, which resets the whole screen, not only this
                // row.
                btnGetOrder.setOnClickListener {
                    val params = HashMap<String, String>()
                    params["order_id"] = order.order_id
                    showProgressDialog()
                    doHttp(ACCEPT_ORDER_BY_TEL_CODE, HttpMethod.POST, UrlConstants.ACCEPT_ORDER_BY_TEL_CODE, params, mActivity.javaClass)
                }
                // A missing flag is treated as "0". Only "1" puts the label drawable to the right
                // of tvGetName. The else branch removes it, because a recycled holder may still
                // show the drawable from an earlier row.
                when(order.is_special_delivery ?: "0") {
                    "1" -> {
                        val drawable: Drawable = this@GetOrderByTelFragment.resources.getDrawable(R.mipmap.iv_specially_label)
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set here to its minimum size; without this the label would have empty
                        // bounds.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        holder.tvGetName.setCompoundDrawables(null, null, drawable, null)
                    }
                    else -> {
                        holder.tvGetName.setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return orders.size
        }


        /**
         * Each row's views are looked up once when its holder is created, and onBindViewHolder
         * reuses them for every order bound to that holder.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var tvOrderMark: TextView = itemView.findViewById(R.id.tv_order_mark)
            var tvGetName: TextView = itemView.findViewById(R.id.tv_get_name)
            var ll1: LinearLayout = itemView.findViewById(R.id.ll_1)
            var tvNameAndTel: TextView = itemView.findViewById(R.id.tv_name_and_tel)
            var tvAddress: TextView = itemView.findViewById(R.id.tv_address)
            var btnGetOrder: Button = itemView.findViewById(R.id.btn_get_order)

        }

    }

}
