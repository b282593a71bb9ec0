/*
 * Lists the devices recently used to log in to the account. The current device appears in a
 * separate header view and the others in a RecyclerView. initView binds the adapter to dataSource,
 * fills the header from Build brand and model with today's date, then calls getLoginDeviceList.
 * The response callback refills dataSource, moves the entry whose id matches this device into the
 * header, and refreshes the list.
 */
package com.evsatro.activity

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityLoginDeviceBinding
import com.example.runfastpeisong.databinding.ItemLoginDeviceBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.evsatro.util.yyyymmddFormat
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import com.zy.devicelibrary.utils.FileUtils
import java.util.Date
import okhttp3.Call

/**
 * 最近登录设备
 */
class LoginDeviceActivity : BaseViewBindActivity<ActivityLoginDeviceBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): ActivityLoginDeviceBinding {
        return ActivityLoginDeviceBinding.inflate(inflater)
    }

    /**
     * The adapter keeps this same list instance. Update it in place rather than reassigning it, or
     * the adapter will not see the changes.
     */
    private val dataSource = arrayListOf<LoginDeviceBean>()
    override fun initView() {
        getBinding().headBar.btnBack.throttleClicks {
            finish()
        }
        getBinding().headBar.tvTitle.text = "最近登录设备"
        getBinding().rvLoginDevice.setLayoutManager(LinearLayoutManager(this))
        getBinding().rvLoginDevice.setAdapter(object :
            BaseCommonAdapter<LoginDeviceBean>(R.layout.item_login_device, dataSource) {
            override fun convert(
                baseCommonViewHolder: BaseCommonViewHolder,
                bean: LoginDeviceBean?
            ) {
                super.convert(baseCommonViewHolder, bean)
                val binding = baseCommonViewHolder.binding as ItemLoginDeviceBinding;
                binding.setLoginDeviceBean(bean)
                // Hides the divider on the last row; for example, with 3 items, the bean at index
                // 2 gets INVISIBLE. indexOf uses data-class equality, so a bean equal to an
                // earlier one gets the earlier index.
                binding.vLine.visibility =
                    if (dataSource.indexOf(bean) == (dataSource.size - 1)) View.INVISIBLE else View.VISIBLE
            }
        }.apply {
            setEmptyView(TextView(this@LoginDeviceActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT
                )
                text = "暂无登录设备"
                setPadding(15.dp2px(), 0, 0, 0)
                setTextSize(13f)
            })
        })

        // Local placeholder with an empty device_id. It stays if the request fails, returns a
        // non-200 code, or has no entry for this device.
        getBinding().inLoginDevice.loginDeviceBean = LoginDeviceBean(
            "", Build.BRAND,
            Build.MODEL, yyyymmddFormat(Date())
        )

        getLoginDeviceList()
    }

    private fun getLoginDeviceList() {
        OkHttpUtils.get().url(UrlConstants.GET_DEVICE_LIST).headers(CommonUtils.getHeader()).build()
            .execute(object : StringCallback() {
                // Failures are ignored, leaving the list empty and the placeholder header in
                // place.
                override fun onError(call: Call?, e: Exception?, id: Int) {

                }

                override fun onResponse(response: String, id: Int) {
                    // Any code other than 200 leaves dataSource and the header unchanged.
                    if (JSONObject.parseObject(response).getIntValue("code") == 200) {
                        var list = JSONObject.parseObject(response).getJSONArray("data")
                            .toJavaList(LoginDeviceBean::class.java);
                        dataSource.clear()
                        dataSource.addAll(list)
                        // Only the first entry matching this device's id is removed. Any later
                        // duplicates stay in the list.
                        var self =
                            dataSource.firstOrNull { it.device_id == FileUtils.getSDDeviceTxt() }
                        self?.let {
                            dataSource.remove(it)
                        }

                        // A matched server entry replaces the header. Otherwise the header is
                        // rebuilt from Build values and today's date.
                        getBinding().inLoginDevice.loginDeviceBean =
                            if (self == null) LoginDeviceBean(
                                "", Build.BRAND,
                                Build.MODEL, yyyymmddFormat(Date())
                            ) else self

                        // A full refresh, because the contents were replaced wholesale.
                        getBinding().rvLoginDevice.adapter?.notifyDataSetChanged()
                    }
                }
            })
    }
}
