/*
 * Lets the user pick a replacement address: a query typed in the search field, or passed in as the
 * "address" extra, is sent to the address-search endpoint along with the device's current
 * position, and the results fill a list. Every search starts a one-shot location fix, and the
 * fix's listener is what sends the request, so no query goes out until a position arrives. Tapping
 * a result parses its coordinates, posts them as a SelectAddressEvent and closes the screen. The
 * location client created in initView is released in onDestroy.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivitySearchAddress2Binding
import com.example.runfastpeisong.databinding.ItemSearchAddress2Binding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.event.SelectAddressEvent
import com.evsatro.global.GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.model.SearchAddress
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.util.KeyboardUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class SearchAddress2Activity : BaseViewBindActivity<ActivitySearchAddress2Binding>(){
    override  fun getViewBinding(inflater: LayoutInflater) = ActivitySearchAddress2Binding.inflate(inflater)
    private var  addressString = ""
    private var mLocationClient: AMapLocationClient? = null
    private var  point =""
    override fun initView() {
        // Both extras default to an empty string when absent; only a non-empty address prefills
        // the field and starts a search at once.
        addressString = intent.getStringExtra("address") ?: ""
        point = intent.getStringExtra("point") ?: ""
        initLocation()
        if(addressString!=""){
            binding.etSearch.setText(addressString)
            // Puts the cursor after the prefilled text, e.g. a 5-character address leaves it at
            // index 5.
            binding.etSearch.setSelection(addressString.length)
            startLocation()
        }
        binding.viewTop.tvTitle.text =  "变更地址"
        binding.viewTop.btnBack.throttleClicks {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter wraps dataSource itself, so searchAddress refreshes the list by mutating
        // that same list and calling notifyDataSetChanged.
        binding.recyclerView.adapter = object : BaseCommonAdapter<SearchAddress>(R.layout.item_search_address_2,dataSource){
            override fun convert(holder: BaseCommonViewHolder, item: SearchAddress?) {
                val binding = holder.binding as ItemSearchAddress2Binding
                binding.tvName.text = item?.name
                binding.tvAddress.text = item?.district
                binding.root.throttleClicks {
                    try {
                        // location is "lng,lat"
                        val coordinate = (item?.location ?:"").split(",")
                        if(coordinate.size == 2){
                            val lng = coordinate[0].toDouble()
                            val lat = coordinate[1].toDouble()
                            // The event takes latitude before longitude, the reverse of the order
                            // in the location string.
                            EventBus.getInstance().post(SelectAddressEvent(item?.name ?:"",lat,lng))
                            this@SearchAddress2Activity.finish()
                        }else{
                            shortToast("坐标解析异常")
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        shortToast("坐标解析异常")
                    }
                }
            }
        }
        binding.btnSearch.throttleClicks {
            startLocation()
        }

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.hideSoftInput(binding.etSearch)
                startLocation()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search starts.
            return@setOnEditorActionListener false
        }

    }

    /**
     * Initialized at construction, before initView runs, so the adapter built there receives this
     * list.
     */
    private val dataSource: ArrayList<SearchAddress> = arrayListOf()
    private fun initLocation() {
        mLocationClient = AMapLocationClient(this)
        //初始化AMapLocationClientOption对象
        var mLocationOption = AMapLocationClientOption()
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        //获取一次定位结果
        mLocationOption.isOnceLocation = true

        //给定位客户端对象设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        //设置定位回调监听
        mLocationClient!!.setLocationListener{
            // The fix is sent latitude first, e.g. latitude 30.2 and longitude 120.1 become
            // "30.2,120.1".
            searchAddress("${it.latitude},${it.longitude}")
        }

    }

    private fun startLocation() {
        mLocationClient?.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping before destroying, then clearing the field, turns any later startLocation call
        // into a no-op.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    private fun searchAddress(point:String){
        // The keyword is read from the field when the fix arrives, so edits made while locating
        // are included.
        OkHttpUtils.get()
            .url(UrlConstants.SEARCH_ADDRESS)
            .headers(CommonUtils.getHeader())
            .addParams("key_words",binding.etSearch.text.toString())
            .addParams("point",point)
            .addParams("city_code",GlobalVariables.INSTANCE.user.city_name)
            .addParams("filter_tag", "1")
            .tag(OrderDetailNewActivity::class.java)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        val obj = JSON.parse(response) as JSONObject
                        // Only code 200 replaces the list; any other code keeps the previous
                        // results and shows the server's message.
                        if (obj.getIntValue("code") == 200) {
                            val data = JSON.parseArray(obj.getString("data"),SearchAddress::class.java)
                            dataSource.clear()
                            dataSource.addAll(data)
                            binding.recyclerView.adapter!!.notifyDataSetChanged()
                        }else{
                            CommonUtils.toast(obj.getString("message"))
                        }
                    } catch (e:JSONException) {
                        // Malformed JSON is reported with the same toast as a failed request.
                        e.printStackTrace()
                        CommonUtils.toast("网络异常")
                    }
                }
            })


    }
}
