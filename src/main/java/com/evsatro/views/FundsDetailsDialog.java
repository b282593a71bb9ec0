/*
 * Shows a full-screen filter panel for the fund income and expense details, with a spinner for the
 * record type and two date pickers for the start and end day. onItemSelected turns the spinner row
 * into a numeric type code, and the date listeners store the picked days as text in start_time and
 * end_time. The search button hands all three to the OnSearch listener, which must be set through
 * setOnSearch before a search is tapped. initVariables fills the spinner, so it relies on
 * initViews having already found it.
 */
package com.evsatro.views;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 资金收支明细筛选
 */
public class FundsDetailsDialog extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Spinner spinner;
    private Button btnSearch;
    /**
     * Today's year, zero-based month and day, captured in initVariables and used as the opening
     * date of both pickers.
     */
    int year, month, day;

    /**
     * Labels in spinner order. onItemSelected turns the row index into type, so reordering or
     * inserting rows changes the codes that are sent.
     */
    private List<String> spinnerItems = new ArrayList<>();
    private int type;
    /**
     * These stay empty until a date is picked, and btn_search uses emptiness to tell whether a
     * range was given.
     */
    private String start_time = "";
    private String end_time = "";
    private TextView tvStartTime;
    private TextView tvEndTime;
    private View viewTop;
    private View viewBottom;

    public static FundsDetailsDialog newInstance(Bundle arg) {
        FundsDetailsDialog dialog = new FundsDetailsDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_founds_details, container, false);

        //设置dialog
        Window window = getDialog().getWindow();
        // The window is made transparent, edge to edge, screen-sized and undimmed, so view_top and
        // view_bottom cover the area around the panel and act as the outside area that dismisses
        // it.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setDimAmount(0.0f);

        spinner = view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvStartTime.setOnClickListener(this);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvEndTime.setOnClickListener(this);
        btnSearch = view.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);
        viewTop = view.findViewById(R.id.view_top);
        viewTop.setOnClickListener(this);
        viewBottom = view.findViewById(R.id.view_bottom);
        viewBottom.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        spinnerItems.add("全部类型");
        spinnerItems.add("配送收入");
        spinnerItems.add("配送补贴");
        spinnerItems.add("配送扣减");
        spinnerItems.add("资金提现");
        spinnerItems.add("保险扣费");
        spinnerItems.add("撤单补贴");
        spinnerItems.add("转单费用");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, spinnerItems);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(0);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                DatePickerDialog dpd = new DatePickerDialog(mActivity, new OnStartDatePick(), year, month, day);
                // Capping the picker at the current time keeps future days out of the range.
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd.show();
                break;
            case R.id.tv_end_time:
                DatePickerDialog dpd2 = new DatePickerDialog(mActivity, new OnEndDatePick(), year, month, day);
                dpd2.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd2.show();
                break;
            case R.id.view_top:
            case R.id.view_bottom:
                dismiss();
                break;
            case R.id.btn_search:
                // When both dates are set, the start is widened to the first second of its day and
                // the end to the last second, so the end day is included.
                if (!start_time.isEmpty() && !end_time.isEmpty()) {
                    listener.onSearch(type, start_time + " 00:00:00", end_time + " 23:59:59");
                } else {
                    // When neither date is set, the search runs unfiltered with empty bounds. When
                    // only one is set, a toast asks for a time and nothing is sent.
                    if (start_time.isEmpty() && end_time.isEmpty()) {
                        listener.onSearch(type, "", "");
                    } else {
                        CommonUtils.toast("请选择时间");
                    }
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 to 4 keep their index and rows 5 and 6 add 9, so row 5 gives 14 and row 6 gives
        // 15. Row 7 gives 21.
        if (position == 7) type = 21;
        else if (position > 4) {
            type = position + 9;
        } else type = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private OnSearch listener;

    public void setOnSearch(OnSearch listener) {
        this.listener = listener;
    }

    public interface OnSearch {
        void onSearch(int type, String start_time, String end_time);
    }

    private class OnStartDatePick implements DatePickerDialog.OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so month index 2
            // and day 5 give the segment -3-5. The same text is shown and stored.
            tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            start_time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        }
    }


    private class OnEndDatePick implements DatePickerDialog.OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            tvEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            end_time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        }
    }
}
