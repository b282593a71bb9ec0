/*
 * Shows a courier's work schedule: a calendar view is drawn from today's date and gets two
 * callbacks, one for month changes and one for day taps. The month callback reads the shown
 * month's first and last dates from the view and fetches day marks for that range. The day
 * callback fetches one day's detail and fills the detail panel. Both requests send the common
 * headers, parse data only when code is 200, toast on any other code or a parse failure, and stay
 * silent on transport errors; fastjson fills the nested holder classes by field name.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityWorkingScheduleBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.evsatro.util.yyyymmddFormat
import com.evsatro.views.CalendarDayBean
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.util.Date

/**
 * @ClassName WorkingScheduleActivity
 * @Description 排班表
 */
class WorkingScheduleActivity : BaseViewBindActivity<ActivityWorkingScheduleBinding>() {

    override fun getViewBinding(inflater: LayoutInflater): ActivityWorkingScheduleBinding {
        return ActivityWorkingScheduleBinding.inflate(inflater)
    }

    override fun initView() {
        binding.vHead.tvTitle.text = "我的排班"
        binding.vHead.btnBack.throttleClicks {
            finish()
        }


        val today = Date()

        // The month range is read back from the view inside the callback, so the request always
        // matches the month the view currently shows rather than the starting date.
        binding.schedulingView.renderView(today, {
            //切换月份回调
            val monthFirstAndLastDate: Pair<String, String> =
                binding.schedulingView.getCurrentMonthFirstAndLast()
            getScheduleStatisticsData(
                monthFirstAndLastDate.first,
                monthFirstAndLastDate.second
            )
        }, {
            //点击日期回调
            it as CalendarDayBean
            // The tapped item arrives untyped and is cast; any other type throws
            // ClassCastException here.
            getScheduleInfo(it.date)
        })

    }

    /**
     * The same date string is sent as the query parameter and compared with today's yyyymmddFormat
     * text to set isToday, so the calendar's date format must match that formatter or no day
     * counts as today.
     */
    private fun getScheduleInfo(date: String) {
        //排班信息
        OkHttpUtils
            .get()
            .url(
                UrlConstants.GET_COURIER_SCHEDULING_INFO
            ).headers(CommonUtils.getHeader())
            .addParams("date", date)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    // fastjson's getIntValue returns 0 when code is missing, so a response without
                    // code takes the toast branch.
                    if (response != null && response.getIntValue("code") == 200) {
                        try {
                            val info = JSON.parseObject(
                                response.getString("data"),
                                SchedulingInfo::class.java
                            )
                            refreshInfoView(date == Date().yyyymmddFormat(), info)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            shortToast("网络异常")
                        }

                    } else {
                        shortToast("网络异常")
                    }

                }

                // Transport failures show nothing, and the panel keeps the previously shown day's
                // content.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }
            })
    }

    private fun getScheduleStatisticsData(firstDate: String, lastDate: String) {
        //日期标记
        OkHttpUtils
            .get()
            .url(
                UrlConstants.GET_COURIER_SCHEDULING_LIST
            ).headers(CommonUtils.getHeader())
            .addParams("start_date", firstDate)
            .addParams("end_date", lastDate)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response != null && response.getIntValue("code") == 200) {
                        try {
                            // parseArray can yield null, for example when data is absent, so an
                            // empty list is passed on instead.
                            val list = JSON.parseArray(
                                response.getString("data"),
                                ItemScheduling::class.java
                            ) ?: arrayListOf()
                            // The parsed List is copied into a new ArrayList before it reaches the
                            // calendar view.
                            binding.schedulingView.refreshSignData(
                                arrayListOf<ItemScheduling>().apply { addAll(list) })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            shortToast("网络异常")
                        }

                    } else {
                        shortToast("网络异常")
                    }

                }

                // As with the day request, transport errors leave the existing marks unchanged and
                // show no message.
                override fun onError(call: Call?, e: Exception?, id: Int) {

                }
            })
    }

    private fun refreshInfoView(isToday: Boolean, schedulingInfo: SchedulingInfo) {

        // Resetting the badge first means a work_status of "0" or an unmatched value never keeps
        // the previous day's colored background.
        binding.tvStatus.setBackgroundResource(R.drawable.transparent)

        //是否是休假
        if (schedulingInfo.scheduling_id == "-1") {
            // Both "-1" and "0" hide the time line; any other id, including null, shows it.
            binding.tvSchedulingTime.visibility = View.GONE

        } else if (schedulingInfo.scheduling_id == "0") {
            binding.tvSchedulingTime.visibility = View.GONE

        } else {
            binding.tvSchedulingTime.visibility = View.VISIBLE

        }

        //出勤情况
        when (schedulingInfo.work_status) {
            "0" -> {
                // Values other than "0", "1" and "2", including null, leave visibility untouched
                // here; the later isToday check sets it regardless.
                binding.tvStatus.visibility = View.GONE
            }

            "1" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.bg_4dp_radius_0fc807)
                binding.tvStatus.visibility = View.VISIBLE
            }

            "2" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.bg_4dp_radius_f51f1f)
                binding.tvStatus.visibility = View.VISIBLE
            }
        }


        //出勤明细
        setTextColor(binding.tvAttendanceTime, schedulingInfo.scheduling_online_status)//在线时长
        setTextColor(binding.tvAttendanceOrder, schedulingInfo.scheduling_order_status)//派单数量
        setTextColor(binding.tvAttendanceOnline, schedulingInfo.scheduling_state_status)//在线状态

        // Runs after the work_status branch, so it overrides that branch's visibility: the status
        // badge shows only for days other than today that are not vacation, and for today it stays
        // hidden even when work_status is "1" or "2".
        binding.tvStatus.visibility =
            if (isToday || schedulingInfo.work_status == "0") View.GONE else View.VISIBLE

        //标题
        binding.tvScheduling.text = schedulingInfo.scheduling_name

        //时间
        binding.tvSchedulingTime.text =
            (schedulingInfo.time_period ?: arrayListOf()).run {
                // Example: periods 09:00-11:00 with tardiness "1" and 14:00-18:00 with tardiness
                // "0" give "09:00-11:00（迟到标准）\n14:00-18:00   ". A break follows only a tardiness
                // period that is not last, while other periods end with three spaces; a null min
                // or max is printed as "null".
                var time = ""
                forEachIndexed { index, schedulingTimePeriod ->
                    time =
                        "${time}${schedulingTimePeriod.min}-${schedulingTimePeriod.max}${(if (schedulingTimePeriod.tardiness ?: "0" == "1") "（迟到标准）${
                            if (index != this.lastIndex) {
                                "\n"
                            }else{""}
                        }" else "   ")}"
                }
                // A null or empty period list leaves the time text empty.
                time
            }

        //出勤详情
        //出勤状态
        binding.tvStatus.text =
            if (schedulingInfo.work_status == "1") "出勤正常" else "出勤异常"

        //出勤时长
        binding.tvAttendanceTime.text = schedulingInfo.scheduling_duration
        //全天数据
        binding.tvAllDayTime.text = schedulingInfo.duration

        //时间提示内容
        binding.tvTimeTips.text = "班次内在线时长需大于${schedulingInfo.assessment_least_online_time}"

        // The tip shows only when the value is non-null and still has text after every "--" is
        // removed, so "--" hides it and "30分钟" shows it; a null value still yields "null" in the
        // text, but the view is hidden.
        binding.tvTimeTips.visibility =
            if ((schedulingInfo.assessment_least_online_time?.replace(
                    "--",
                    ""
                ) ?: "") != ""
            ) View.VISIBLE else View.GONE


        //出勤单量
        binding.tvAttendanceOrder.text = schedulingInfo.scheduling_complete_num
        //全天数据
        binding.tvAllDayOrder.text = schedulingInfo.complete_num

        binding.tvOrderTips.text = "班次内最少送达${schedulingInfo.scheduling_least_order_num}"

        // Same visibility rule as the online-time tip: null or only dashes hides the minimum-order
        // tip.
        binding.tvOrderTips.visibility =
            if ((schedulingInfo.scheduling_least_order_num?.replace(
                    "--",
                    ""
                ) ?: "") != ""
            ) View.VISIBLE else View.GONE

        //在线状态
        binding.tvAttendanceOnline.text = schedulingInfo.scheduling_online_time
        //迟到信息
        binding.tvLateTime.text = "（迟到${schedulingInfo.scheduling_late_time}）"
        // Same dash rule; a null or "--" late time hides the bracketed late text.
        binding.tvLateTime.visibility =
            if ((schedulingInfo.scheduling_late_time?.replace(
                    "--",
                    ""
                ) ?: "") != ""
            ) View.VISIBLE else View.GONE
        //迟到标准
        binding.tvOnlineTips.text = "班次迟到考核时间${schedulingInfo.scheduling_exam_late_time}"
        // Same dash rule for the late assessment tip.
        binding.tvOnlineTips.visibility =
            if ((schedulingInfo.scheduling_exam_late_time?.replace(
                    "--",
                    ""
                ) ?: "") != ""
            ) View.VISIBLE else View.GONE

    }

    /**
     * "0", null and any unknown value all fall back to color_333333, so only "1" and "2" change
     * the color from the default.
     */
    private fun setTextColor(textView: TextView, status: String?) {
        when (status) {
            "0" -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
            "1" -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_0fc807))
            }
            "2" -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_f51f1f))
            }
            else -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        }


    }


    /**
     * 排班信息
     */
    class SchedulingInfo {
        /**
         * Compared in refreshInfoView, where "-1" and "0" both hide the time line.
         */
        var scheduling_id: String? = null// 排班ID
        var scheduling_order_status: String? = null//出勤单量
        var scheduling_online_status: String? = null//出勤时长
        /**
         * Drives the text color of tvAttendanceOnline through setTextColor.
         */
        var scheduling_state_status: String? = null
        var work_status: String? = null//出勤状态 0休假 1出勤 2缺勤
        var scheduling_name: String? = null//排班名称
        /**
         * A null list is treated as empty when the time text is built.
         */
        var time_period: ArrayList<SchedulingTimePeriod>? = null// 时间段
        var scheduling_duration: String? = null//出勤时长
        var duration: String? = null//全天总时长
        var scheduling_complete_num: String? = null//出勤单量
        var complete_num: String? = null//全天单量
        var scheduling_online_time: String? = null//排单考核时间
        var scheduling_least_order_num: String? = null//排班最少送达
        var scheduling_late_time: String? = null//排班迟到时间
        var scheduling_exam_late_time: String? = null//排班迟到考核时间
        var assessment_least_online_time: String? = null//排班最少在线时长
    }

    /**
     * 时间段
     */
    class SchedulingTimePeriod {
        /**
         * A null value is read as "0", so the period gets the three-space suffix and no tardiness
         * label.
         */
        var tardiness: String? = null//迟到标准 0不是 1是
        var min: String? = null//时间段开始时间
        var max: String? = null//时间段结束时间
    }

    /**
     * 日历数据
     */
    class ItemScheduling {
        /**
         * Holds one day's mark for the calendar; the list is handed to
         * schedulingView.refreshSignData, so these field names must match the keys in data.
         */
        var be_late: String? = null//0不迟到 1迟到
        var scheduled: String? = null //0休息日 1工作日
        var date: String? = null//完整时间
    }


}
