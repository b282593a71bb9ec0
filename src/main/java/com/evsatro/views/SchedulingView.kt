/*
 * Wraps a month calendar with previous and next month buttons, a title and a help popup.
 * renderView wires the buttons, renders the calendar, updates the title and then calls
 * onRefreshSignData. The caller is expected to fetch the schedule for the shown month
 * (getCurrentMonthFirstAndLast gives its range) and pass it to refreshSignData. refreshSignData
 * sets each calendar day's sign icon and redraws the calendar. currentYear and currentMonth mirror
 * the calendar's state after each change.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewSchedulingBinding
import com.evsatro.activity.WorkingScheduleActivity
import com.evsatro.pop.SchedulingTipsPop
import com.evsatro.util.parseyyyyMMddDate
import com.evsatro.util.throttleClicks
import java.util.Date

class SchedulingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var currentMonth: Int = 0

    private var currentYear: Int = 0

    /**
     * Captured once when the view is built and used as the reference for marking days as future.
     */
    private val today = Date()

    private var viewBinding: ViewSchedulingBinding = ViewSchedulingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * 渲染视图
     */
    fun renderView(
        date: Date? = null,
        onRefreshSignData: (() -> Unit)? = null,
        onItemClickListener: ((CalendarItemBean) -> Unit)? = null
    ) {
        // The order matters: move the calendar first, then update the title from it, then ask the
        // caller for data for the new month.
        viewBinding.ivLastMonth.throttleClicks {
            viewBinding.calendarView.lastMonth()
            refreshCurrentYearMonth()
            onRefreshSignData?.invoke()
        }

        viewBinding.ivNextMonth.throttleClicks {
            viewBinding.calendarView.nextMonth()
            refreshCurrentYearMonth()
            onRefreshSignData?.invoke()
        }

        viewBinding.ivSignQuestion.throttleClicks {
            SchedulingTipsPop(context).show()
        }

        viewBinding.calendarView.renderView(
            date = date,
            onItemClickListener = onItemClickListener
        )

        refreshCurrentYearMonth()

        onRefreshSignData?.invoke()
    }

    private fun refreshCurrentYearMonth() {
        val (year, month) = viewBinding.calendarView.getCurrentYearMonth()
        currentYear = year
        currentMonth = month
        // Shows the year and month exactly as the calendar returns them, with no zero padding.
        viewBinding.tvCurrentMonth.text = "${currentYear}年${currentMonth}月"
    }

    /**
     * 刷新签到/排班数据
     */
    fun refreshSignData(
        schedulingList: ArrayList<WorkingScheduleActivity.ItemScheduling>
    ){
        // Each calendar item is matched to the schedule entry with the same date string. Items
        // with no entry keep their current icon.
        viewBinding.calendarView.calendarDayList.forEach { itemBean ->
            val findDayScheduling =
                schedulingList.find { (itemBean as CalendarDayBean).date == it.date }
            findDayScheduling?.let { dayScheduling ->
                val calendarDayBean = itemBean as CalendarDayBean
                // A null scheduled value counts as "0". Unscheduled days and today get no icon.
                if (dayScheduling.scheduled?: "0" != "1"
                    || viewBinding.calendarView.isToday(calendarDayBean.year, calendarDayBean.month, calendarDayBean.day)
                ) {
                    calendarDayBean.signImgRes = null
                } else {
                    val date = parseyyyyMMddDate(calendarDayBean.date)!!

                    // Scheduled days after today get the upcoming icon whatever their be_late
                    // value is.
                    if (date.after(today)) {
                        calendarDayBean.signImgRes = R.mipmap.icon_sign_after_small
                    } else {
                        // For past days, "0" gives the ok icon, "1" gives the exception icon, and
                        // a null or any other value clears the icon.
                        when(dayScheduling.be_late ?: "-1"){
                            "0" -> {
                                calendarDayBean.signImgRes = R.mipmap.icon_sign_ok
                            }
                            "1" -> {
                                calendarDayBean.signImgRes = R.mipmap.icon_sign_exception
                            }
                            else -> {
                                calendarDayBean.signImgRes = null
                            }
                        }
                    }
                }
            }
        }

        // Redraws the grid, since the icons were changed in place.
        viewBinding.calendarView.adapterNotifyDataSetChanged()

    }

    /**
     * Delegates to the calendar to get the bounds of the month currently shown.
     */
    fun getCurrentMonthFirstAndLast() = viewBinding.calendarView.getCurrentMonthFirstAndLast()

}
