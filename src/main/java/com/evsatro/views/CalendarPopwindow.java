/*
 * Presents a full-screen popup for choosing a start date and an end date and reports both strings
 * to an OnChangeTimeListener. Tapping either checkbox records which end is being edited in
 * isStart, checks only that box, and opens a system date picker set to today. The picked date is
 * then written into startDate or endDate and shown on that box. The search control sends the
 * current pair and closes the popup, and taps on the top or bottom areas close it without
 * reporting.
 */
package com.evsatro.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.runfastpeisong.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarPopwindow extends PopupWindow {

	/**
	 * Decides which field the shared datelistener writes into. It is set by whichever checkbox was
	 * tapped last.
	 */
	private boolean isStart = true;
	private CheckBox startTimeButton;
	private CheckBox endTimeButton;
	/**
	 * Stays an empty string until a date is picked, so search can report "" for either end.
	 */
	private String startDate = "";
	private String endDate = "";
	private int minuteS;

	/**
	 * Sets the alpha of the activity window and adds the dim-behind flag. Both calls in this class
	 * pass 1f, so the window stays fully opaque.
	 */
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;

		context.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		context.getWindow().setAttributes(lp);
	}

	public CalendarPopwindow(final Activity context, String two) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.calendapopwindow, null);

		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();

		this.setContentView(view);

		this.setWidth(w);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// The popup is not focusable but is outside-touchable with a non-null background, so a
		// touch outside it dismisses it.
		this.setFocusable(false);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		this.setOutsideTouchable(true);
		this.update();
		backgroundAlpha(context, 1f);
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(context, 1f);
			}
		});
		view.findViewById(R.id.view_top).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		view.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});

		startTimeButton = (CheckBox) view
				.findViewById(R.id.calendapopwindow_starttime);
		endTimeButton = (CheckBox) view
				.findViewById(R.id.calendapopwindow_endtime);
		startTimeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isStart = true;
				startTimeButton.setChecked(true);
				endTimeButton.setChecked(false);
				showData(context);
			}
		});
		endTimeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isStart = false;
				startTimeButton.setChecked(false);
				endTimeButton.setChecked(true);
				showData(context);
			}
		});

		TextView search = (TextView) view
				.findViewById(R.id.calendapopwindow_search);
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The listener is used without a null check, so setOnChangeTimeListener must be
				// called before search can be tapped.
				listener.setDate(startDate, endDate);
				dismiss();
			}
		});
	}

	/**
	 * Returns the current hour of the day from 0 to 23 and stores the current minute in minuteS as
	 * a side effect.
	 */
	private int getSysTemTime() {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		String time = df.format(date);
		Calendar c = Calendar.getInstance();
		int time1 = c.get(Calendar.HOUR_OF_DAY);
		minuteS = c.get(Calendar.MINUTE);
		return time1;
	}

	private void showData(Context context) {
		final Calendar c = Calendar.getInstance();

		int mYear = c.get(Calendar.YEAR);
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog = new DatePickerDialog(context,
				new datelistener(), mYear, mMonth, mDay);
		dialog.show();
	}

	/**
	 * DatePicker months are zero-based, hence the +1. Picking 5 March 2024 gives "2024-3-5" with
	 * no zero padding. URL encoding leaves digits and hyphens unchanged, so the stored text equals
	 * the displayed text.
	 */
	private class datelistener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			if (isStart) {
				startDate = URLEncoder.encode(year + "-" + (monthOfYear + 1)
						+ "-" + dayOfMonth);
				if (startTimeButton != null) {
					startTimeButton.setText(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth);
				}
			} else {
				endDate = URLEncoder.encode(year + "-" + (monthOfYear + 1)
						+ "-" + dayOfMonth);
				if (endTimeButton != null) {
					endTimeButton.setText(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth);
				}
			}
		}
	}

	/**
	 * Shows the popup centred over the parent's window, or dismisses it if it is already showing,
	 * so repeated calls toggle it.
	 */
	public void showPopWindow(View parent) {
		if (!this.isShowing()) {
			this.showAtLocation(parent, Gravity.CENTER, 0, 0);

		} else {
			this.dismiss();
		}
	}

	private OnChangeTimeListener listener;


	public void setOnChangeTimeListener(OnChangeTimeListener listener) {
		this.listener = listener;
	}

	public interface OnChangeTimeListener {
		void setDate(String startTime, String endTime);
	}
}
