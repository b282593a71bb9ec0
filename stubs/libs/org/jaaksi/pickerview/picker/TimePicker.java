/* Stand-in for pickerview (org.jaaksi.pickerview), which no registry serves: only the members this app calls. */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time columns chosen by the type bits (1 year, 2 month, 4 day, 8 hour, 16 minute; 7 is a
 * date, 31 a date and time), limited to the range given. Confirm reports the picked Date.
 */
public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_DAY = 0x04;
    public static final int TYPE_HOUR = 0x08;
    public static final int TYPE_MINUTE = 0x10;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private long startMillis;
    private long endMillis;
    private NumberPicker yearColumn;
    private NumberPicker monthColumn;
    private NumberPicker dayColumn;
    private NumberPicker hourColumn;
    private NumberPicker minuteColumn;
    /** The starting date; supplies the fields the type leaves out. */
    private Calendar selected;

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    private boolean has(int bit) {
        return (type & bit) != 0;
    }

    private NumberPicker addColumn(int min, int max, int value) {
        NumberPicker column = new NumberPicker(mContext);
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.setMinValue(min);
        column.setMaxValue(max);
        column.setValue(Math.max(min, Math.min(max, value)));
        mPickerContainer.addView(column,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private void initColumns(long selectedMillis) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(Math.max(startMillis, Math.min(endMillis, selectedMillis)));

        if (has(TYPE_YEAR)) {
            yearColumn = addColumn(start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
            yearColumn.setOnValueChangedListener((p, o, n) -> updateDayRange());
        }
        if (has(TYPE_MONTH)) {
            monthColumn = addColumn(1, 12, selected.get(Calendar.MONTH) + 1);
            monthColumn.setOnValueChangedListener((p, o, n) -> updateDayRange());
        }
        if (has(TYPE_DAY)) {
            dayColumn = addColumn(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                    selected.get(Calendar.DAY_OF_MONTH));
        }
        if (has(TYPE_HOUR)) {
            hourColumn = addColumn(0, 23, selected.get(Calendar.HOUR_OF_DAY));
        }
        if (has(TYPE_MINUTE)) {
            minuteColumn = addColumn(0, 59, selected.get(Calendar.MINUTE));
        }
        this.selected = selected;
    }

    /** Keeps the day column within the length of the chosen month. */
    private void updateDayRange() {
        if (dayColumn == null) {
            return;
        }
        Calendar c = pickedCalendar(1);
        dayColumn.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar pickedCalendar(int day) {
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (yearColumn != null) {
            c.set(Calendar.YEAR, yearColumn.getValue());
        }
        if (monthColumn != null) {
            c.set(Calendar.MONTH, monthColumn.getValue() - 1);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, hourColumn != null ? hourColumn.getValue() : 0);
        c.set(Calendar.MINUTE, minuteColumn != null ? minuteColumn.getValue() : 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Override
    public void onConfirm() {
        Calendar c = pickedCalendar(dayColumn != null ? dayColumn.getValue() : selected.get(Calendar.DAY_OF_MONTH));
        long millis = c.getTimeInMillis();
        // A pick outside the range is moved to its nearest end.
        millis = Math.max(startMillis, Math.min(endMillis, millis));
        if (listener != null) {
            listener.onTimeSelect(this, new Date(millis));
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startMillis;
        private long endMillis;
        private long selectedMillis = System.currentTimeMillis();
        private boolean rangeSet;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.rangeSet = true;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            this.selectedMillis = millis;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(context, type, listener);
            if (rangeSet) {
                picker.startMillis = startMillis;
                picker.endMillis = endMillis;
            } else {
                Calendar c = Calendar.getInstance();
                c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
                picker.startMillis = c.getTimeInMillis();
                c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
                picker.endMillis = c.getTimeInMillis();
            }
            picker.initColumns(selectedMillis);
            picker.createDialog();
            return picker;
        }
    }
}
