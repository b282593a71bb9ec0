/*
 * Shows a screen of past insurance policies fetched from the server, optionally filtered by a day
 * picked in a date dialog. initView wires the buttons and the list, then loads with an empty date.
 * Picking a date or pulling to refresh calls getInsureLog with the stored selectDate. The request
 * callback refills dataList, switches between the list and the no-record view, and notifies the
 * adapter, which binds each record's parties, number, period and contract link.
 */
package com.evsatro.activity.insurance

import android.app.DatePickerDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityInsuranceRecord2Binding
import com.example.runfastpeisong.databinding.ItemInsuranceRecordBinding
import com.evsatro.activity.PdfActivity
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.util.copyClipBoard
import com.evsatro.util.createSpannerString
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Request
import java.util.Calendar

/**
 * 历史保单
 */
class InsuranceRecord2Activity : BaseViewBindActivity<ActivityInsuranceRecord2Binding>() {
    /**
     * Handed to the adapter when it is created and refilled in place by onResponse, which then
     * calls notifyDataSetChanged.
     */
    val dataList: ArrayList<ItemInsuranceRecord2> = arrayListOf()

    /**
     * Last date chosen in the picker, sent as the "date" query parameter. It stays empty until the
     * user picks a day, so the first load and any earlier refresh send an empty date.
     */
    private var selectDate = ""
    override fun getViewBinding(inflater: LayoutInflater): ActivityInsuranceRecord2Binding =
        ActivityInsuranceRecord2Binding.inflate(inflater)

    override fun initView() {
        binding.tvTitle.text = "历史保单"
        binding.btnBack.throttleClicks { finish() }
        binding.btnCalendar.throttleClicks {
            selectDate()
        }
        // Refresh reuses the stored date, so pulling down reloads the same filter rather than
        // clearing it; the spinner is turned off in onResponse.
        binding.refreshLayout.setOnRefreshListener {
            getInsureLog(selectDate)
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = object :
            BaseCommonAdapter<ItemInsuranceRecord2>(R.layout.item_insurance_record, dataList) {
            override fun convert(holder: BaseCommonViewHolder, item: ItemInsuranceRecord2) {
                super.convert(holder, item)
                val binding = holder.binding as ItemInsuranceRecordBinding
                binding.apply {
                    tvTitle.text = item.type_desc
                    tvApplicant.text = "投保人：${item.company_name}"
                    tvApplicantReal.text = "被保人：${item.real_name}"
                    //保险单号
                    val insuranceNo = when (item.type) {
                        "2" -> {
                            // Only types "2" and "4" carry a number: "2" reads insure_no, "4"
                            // reads order_no, and any other type shows an empty number before the
                            // copy link.
                            item.insure_no
                        }

                        "4" -> {
                            item.order_no
                        }

                        else -> ""
                    }
                    // The trailing "复制" becomes a coloured clickable span that copies the number
                    // and shows a toast only when the copy reports success.
                    tvInsuranceNo.createSpannerString(
                        "保险单号：${insuranceNo} 复制", "复制", false,
                        R.color.color_3ca1ff, {
                            if (insuranceNo!!.copyClipBoard(this@InsuranceRecord2Activity)) {
                                shortToast("复制成功")
                            }
                        }
                    )
                    tvTimeStart.text = "保险起期：${item.create_time}"
                    tvTimeEnd.text = "保险止期：${item.expire_time}"
                    // Tapping "查看" opens PdfActivity with this record's policy_url as "path" and a
                    // fixed display name.
                    tvInsuranceDetail.createSpannerString(
                        "保单合同：查看", "查看", true,
                        R.color.color_3ca1ff, {
                            startActivity(
                                Intent(
                                    this@InsuranceRecord2Activity,
                                    PdfActivity::class.java
                                )
                                    .putExtra("path", item.policy_url)
                                    .putExtra("fileName", "电子保单")
                            )
                        }
                    )
                }
            }
        }.apply {
            // Empty layout registered on the adapter; onResponse also toggles binding.viewNoRecord
            // itself.
            setEmptyView(R.layout.layout_no_record)
        }
        getInsureLog(selectDate)
    }

    private fun selectDate() {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date. Its listener turns the zero-based month into a
        // one-based, unpadded string, so month index 2 and day 5 give "-3-5" after the year, then
        // reloads at once.
        val dialog = DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->
                selectDate = "$year-${month + 1}-${dayOfMonth}"
                getInsureLog(selectDate)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        val datePicker = dialog.datePicker
        // Caps the picker at the current moment so no future day can be chosen.
        datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    /**
     * Sends a GET with the common headers and the date parameter; a progress dialog is shown in
     * onBefore and hidden in onAfter.
     */
    private fun getInsureLog(date: String) {
        OkHttpUtils
            .get()
            .url(UrlConstants.GET_INSURE_LOG_HSITORY)
            .headers(CommonUtils.getHeader())
            .addParams("date", date)
            .tag(InsuranceRecordActivity::class.java)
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

                // Only shows a toast; dataList keeps whatever it held before.
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    binding.refreshLayout.isRefreshing = false
                    // Only code 200 updates the list; any other code shows the server's "message"
                    // and leaves the list unchanged.
                    if (response.getIntValue("code") == 200) {
                        // If parsing throws, the exception is printed and the visibility switch
                        // and notify are skipped, after dataList has already been cleared.
                        try {
                            dataList.clear()
                            dataList.addAll(
                                JSON.parseArray(
                                    response.getString("data"),
                                    ItemInsuranceRecord2::class.java
                                )
                            )
                            // Shows the list when records arrived, otherwise the no-record view.
                            if (dataList.isNotEmpty()) {
                                binding.viewNoRecord.root.visibility = View.GONE
                                binding.rvContent.visibility = View.VISIBLE
                            } else {
                                binding.viewNoRecord.root.visibility = View.VISIBLE
                                binding.rvContent.visibility = View.GONE
                            }
                            binding.rvContent.adapter?.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        CommonUtils.toast(response.getString("message"))
                    }
                }

            })
    }
}
