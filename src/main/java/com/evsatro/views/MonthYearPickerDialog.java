/*
 * Lets the user pick a month and a year with two number pickers in an alert dialog, and reports
 * the choice through a DatePickerDialog.OnDateSetListener. The starting values come from the
 * "year" and "month" arguments. The listener must be set through setListener before OK is pressed.
 */
package com.evsatro.views;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.runfastpeisong.R;

public class MonthYearPickerDialog extends DialogFragment {
    private static final int MAX_YEAR = 2099;
    private DatePickerDialog.OnDateSetListener listener;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public static MonthYearPickerDialog newInstance(Bundle arg) {
        MonthYearPickerDialog dialog = new MonthYearPickerDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments fall back to the defaults given here.
        int year = getArguments().getInt("year", 2019);
        int month = getArguments().getInt("month", 5);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams")
        View dialog = getActivity().getLayoutInflater().inflate(R.layout.date_picker_dialog, null);
        monthPicker = dialog.findViewById(R.id.picker_month);
        yearPicker = dialog.findViewById(R.id.picker_year);

        // Months run 1 to 12 here, one-based, unlike the zero-based months of Calendar.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);

        yearPicker.setMinValue(2019);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(year);

        // On OK the listener gets a null view, the chosen year, the picker's one-based month
        // unchanged and 0 as the day. Cancel only cancels the dialog.
        builder.setView(dialog)
                .setPositiveButton(R.string.ok, (dialog1, which) -> listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0))
                .setNegativeButton(R.string.cancel, (dialog12, which) -> MonthYearPickerDialog.this.getDialog().cancel());

        return builder.create();
    }
}
