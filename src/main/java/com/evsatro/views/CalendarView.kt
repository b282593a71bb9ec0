/*
 * Builds a month grid of day cells under a fixed Sunday-first weekday header, both drawn in
 * seven-column grids by the inner adapter. One shared Calendar acts as a cursor: renderView
 * anchors it on a date, which becomes the "today" marker, and nextMonth or lastMonth move it and
 * rebuild calendarDayList in place. Leading placeholder cells pad the first week and cannot be
 * selected. Selection goes through a single-select controller and is carried across months by
 * matching date strings.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ItemCalendarViewBinding
import com.example.runfastpeisong.databinding.ViewCalendarBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.controller.SingleSelectController
import com.evsatro.util.throttleClicks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Shared cursor; building a month leaves it on that month's last day, and navigation moves it
     * from there.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Produces the zero-padded date keys that findItemByDate and backCurrentSelectDay compare as
     * plain strings.
     */
    private val yyyymmddFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    /**
     * The day adapter wraps this same list, so it is changed in place and followed by a notify
     * call rather than replaced.
     */
    val calendarDayList: ArrayList<CalendarItemBean> by lazy { ArrayList() }

    /**
     * Headers start on Sunday to match firstDayOfWeek and the placeholder padding.
     */
    private val weekAdapter: CalendarAdapter by lazy {
        CalendarAdapter(
            arrayListOf(
                CalendarWeekBean(WeekEnum.SUNDAY, "日"),
                CalendarWeekBean(WeekEnum.MONDAY, "一"),
                CalendarWeekBean(WeekEnum.TUESDAY, "二"),
                CalendarWeekBean(WeekEnum.WEDNESDAY, "三"),
                CalendarWeekBean(WeekEnum.THURSDAY, "四"),
                CalendarWeekBean(WeekEnum.FRIDAY, "五"),
                CalendarWeekBean(WeekEnum.SATURDAY, "六"),
            )
        )
    }

    private val dayAdapter: CalendarAdapter by lazy {
        CalendarAdapter(calendarDayList)
    }

    private var viewBinding: ViewCalendarBinding =
        ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built from the date passed to renderView, not necessarily the device's current day; isToday
     * compares against it.
     */
    var todayBean: CalendarDayBean? = null
        private set
    private val singleSelectController by lazy {
        SingleSelectController()
    }
    private var addInvalidDataCount = 0
    private var onItemClickListener: ((CalendarItemBean) -> Unit)? = null

    fun renderView(date: Date? = null, onItemClickListener: ((CalendarItemBean) -> Unit)? = null) {
        this.onItemClickListener = onItemClickListener
        viewBinding.weekRecyclerView.adapter = weekAdapter
        viewBinding.weekRecyclerView.layoutManager = GridLayoutManager(context, 7)
        viewBinding.calendarRecyclerView.adapter = dayAdapter
        viewBinding.calendarRecyclerView.layoutManager = GridLayoutManager(context, 7)
        calendarDayList.addAll(createInitCalendarList(date ?: Date()))
        // Preselects the anchor date; this callback reports the item to the listener, and the full
        // refresh below redraws the grid.
        findItemByDate(todayBean!!.date)?.apply {
            singleSelectController.selectItem(first, second, adapterNotifyPos = {
                onItemClickListener?.invoke(second)
            })
        }
        adapterNotifyDataSetChanged()
    }

    fun adapterNotifyDataSetChanged() {
        dayAdapter.notifyDataSetChanged()
    }

    fun adapterNotifyItemPos(pos: Int) {
        dayAdapter.notifyItemChanged(pos)
    }

    private fun createInitCalendarList(date: Date): ArrayList<CalendarItemBean> {
        calendar.time = date
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // The anchor day is recorded before the cursor moves to day 1; the let discards it and
        // returns the month list.
        return createDayItemByCalendar(calendar).apply {
            todayBean = this
        }.let {
            getCalendarContentList4Date(calendar)
        }
    }

    /**
     * Serves both weekday headers and day cells; the item's runtime type picks the styling in
     * convert.
     */
    inner class CalendarAdapter(
        val calendarItemBean: ArrayList<CalendarItemBean>,
    ) : BaseCommonAdapter<CalendarItemBean>(
        R.layout.item_calendar_view,
        calendarItemBean,
    ) {
        override fun convert(holderBind: BaseCommonViewHolder, item: CalendarItemBean?) {
            super.convert(holderBind, item)
            (holderBind.binding as ItemCalendarViewBinding).apply {
                when (item) {
                    is CalendarWeekBean -> {
                        this.tvText.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                        this.ivSign.visibility = View.GONE
                    }
                    is CalendarDayBean -> {
                        this.ivSign.visibility = View.VISIBLE
                        this.ivSign.setImageResource(item.signImgRes ?: 0)
                        // The selection color wins over the today color, which wins over the
                        // default.
                        this.tvText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (item.isSelect) R.color.color_ffffff
                                else if (item.isToday) R.color.color_0f8fff
                                else R.color.color_333333
                            )
                        )
                        this.tvText.setBackgroundResource(
                            if (item.isSelect) R.drawable.bg_2_radius_0f8fff
                            else R.drawable.transparent
                        )

                        this.root.throttleClicks {
                            // Placeholder cells have isCantSelect set, so throttled clicks on them
                            // do nothing.
                            if (!item.isCantSelect) {
                                // The index comes from this adapter's own list, which for day
                                // cells is calendarDayList, so it matches the position refreshed
                                // by notifyItemChanged.
                                singleSelectController.selectItem(
                                    calendarItemBean.indexOf(item),
                                    item,
                                    adapterNotifyPos = {
                                        this@CalendarView.adapterNotifyItemPos(it)
                                    }
                                )
                                onItemClickListener?.invoke(item)
                            }
                        }

                    }
                    else -> {}
                }
                this.tvText.text = item?.showText
            }
        }
    }

    /** 添加那几张填充的周日占位数据  */
    private fun addEmptyToSundayData(calendarContentList4Date: ArrayList<CalendarItemBean>) {
        // The first real day's weekday sets how many blanks precede it, so day 1 lands in its
        // weekday's column.
        addInvalidDataCount = WeekEnum.getNumByIn2Sunday(calendarContentList4Date[0].week ?: WeekEnum.SUNDAY)
        for (pos in 0 until addInvalidDataCount) {
            CalendarDayBean().apply {
                // 携带数据 是否不可以被选中 为true
                this.isCantSelect = true
            }.let {
                // Inserting at index 0 each pass still leaves addInvalidDataCount identical blanks
                // ahead of day 1.
                calendarContentList4Date.add(0, it)
            }
        }
    }

    /** 获取当前月的数据集合  */
    private fun getCalendarContentList4Date(
        calendar: Calendar,
        isNeedEmpty: Boolean = true,
    ): ArrayList<CalendarItemBean> {
        // 设置为当前月第一天 方便后面获取每一天都是周几
        calendar[Calendar.DAY_OF_MONTH] = 1
        val arrayList = ArrayList<CalendarItemBean>()
        // Advances the cursor on every pass but the first, so day 1 is item 0; a 30-day month gets
        // 30 items and 29 advances, ending on day 30.
        for (i in 0 until getMonthMaxDay(calendar)) {
            if (i != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            arrayList.add(
                createDayItemByCalendar(calendar)
            )
        }
        if (isNeedEmpty) addEmptyToSundayData(arrayList)
        return arrayList
    }

    private fun getMonthMaxDay(calendar: Calendar) =
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    // 根据日历当前位置生成一天的数据
    private fun createDayItemByCalendar(calendar: Calendar): CalendarDayBean {
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so January's 0 becomes 1 here and in
        // getCurrentYearMonth.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so getEnumByNumber receives 0 to
        // 6; the anchor day shows a single character instead of its number.
        return CalendarDayBean(
            day = day,
            month = month,
            year = year,
            date = yyyymmddFormatter.format(calendar.time),
            isToday = isToday(year, month, day),
            week = WeekEnum.getEnumByNumber(calendar[Calendar.DAY_OF_WEEK] - 1),
            showText = if (isToday(year, month, day)) "今" else "$day",
        )
    }

    /**
     * Returns false while todayBean is still null.
     */
    fun isToday(year: Int, month: Int, day: Int): Boolean {
        return todayBean?.run {
            this.year == year && this.month == month && this.day == day
        } ?: false
    }

    // 当前的年月
    fun getCurrentYearMonth(): Pair<Int, Int> {
        // The cursor rests on the shown month's last day, which still carries that month's year
        // and month.
        return Pair(
            calendar[Calendar.YEAR],
            1 + calendar[Calendar.MONTH],
        )
    }

    fun nextMonth() {
        // From the 31st, adding a month clamps to the shorter month's last day, which is harmless
        // because the rebuild resets to day 1.
        calendar.add(Calendar.MONTH, 1)
        calendarDayList.apply {
            clear()
            addAll(getCalendarContentList4Date(calendar))
            // Runs after the new list is in place so the earlier selection can be found by date;
            // if the new month lacks that date, nothing is reselected.
            backCurrentSelectDay()
        }
        adapterNotifyDataSetChanged()
    }

    fun lastMonth() {
        calendar.add(Calendar.MONTH, -1)
        calendarDayList.apply {
            clear()
            addAll(getCalendarContentList4Date(calendar))
            backCurrentSelectDay()
        }
        adapterNotifyDataSetChanged()
    }

    private fun backCurrentSelectDay() {
        singleSelectController.getSelectedItemSelectBean()?.let {
            // Every shown selectItem call passes a CalendarDayBean, so the cast holds; the date
            // string is the only link between the old selection and the new list.
            findItemByDate((it as CalendarDayBean).date)?.apply {
                singleSelectController.selectItem(
                    first,
                    second,
                    adapterNotifyPos = {
                        this@CalendarView.onItemClickListener?.invoke(second)
                    },
                )
            }
        }
    }

    /**
     * Linear scan returning the first CalendarDayBean with a matching date string, plus its index,
     * or null.
     */
    private fun findItemByDate(date: String): Pair<Int, CalendarDayBean>? {
        calendarDayList.forEachIndexed { index, calendarItemBean ->
            if (calendarItemBean is CalendarDayBean && calendarItemBean.date == date) {
                return Pair(index, calendarItemBean)
            }
        }
        return null
    }

    // 当前月份第一日/最后一日
    fun getCurrentMonthFirstAndLast(): Pair<String, String> {
        // Skips the leading placeholders by index; the last element is always the month's last
        // day, since padding is only added at the front.
        if (calendarDayList.size > 0) {
            return Pair(
                (calendarDayList[addInvalidDataCount] as CalendarDayBean).date,
                (calendarDayList[calendarDayList.size - 1] as CalendarDayBean).date,
            )
        }
        return Pair("", "")
    }
}
