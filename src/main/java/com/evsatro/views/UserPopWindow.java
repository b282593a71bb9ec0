/*
 * A half-screen popup for choosing a delivery time, with five day tabs (today and the next four
 * days) above a list of time slots. The constructor dims the host activity and builds two lists,
 * each starting with "尽快送达": one with only today's remaining slots and one with every slot. Both
 * go to the adapter. Tapping a tab calls the adapter's setData and records that tab's label.
 * Tapping a slot sends the label plus the slot text to the listener and closes the popup, which
 * restores full opacity.
 */
package com.evsatro.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.runfastpeisong.R;
import com.evsatro.adapters.BaseListViewAdapter;
import com.evsatro.listener.OnChangeOrderSendListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class UserPopWindow extends PopupWindow {
    private Activity mContext;
    private BaseListViewAdapter mbaseListViewAdapter;
    private boolean isDown;
    private OnChangeOrderSendListener listener;
    private int minuteS;
    /**
     * Defaults to the first tab's label, so a slot tapped before any tab is chosen gets today's
     * prefix.
     */
    private String date = "今天";
    /**
     * Index 0 is filler so Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) index the names
     * directly.
     */
    private String[] weeks = {"星期", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Sets the whole window's alpha: 0.6 while the popup is open, and 1 again on dismiss.
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns the hour (0–23) and stores the minute in minuteS, so minuteS is only current after
     * this call.
     */
    private int getSysTemTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String formatStr = sdf.format(date);
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        minuteS = calendar.get(Calendar.MINUTE);
        return hours;
    }

    public UserPopWindow(final Activity context, boolean isDown, String[] list) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        View rootView = inflater.inflate(R.layout.usertimepopwindow, null);

        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        this.setContentView(rootView);

        this.setWidth(w);
        this.setHeight(h / 2);
        this.setFocusable(true);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        this.update();

        backgroundAlpha(context, 0.6f);


        ArrayList<String> listData = new ArrayList<>();
        ArrayList<String> listDataAll = new ArrayList<>();
        listDataAll.add("尽快送达");
        listData.add("尽快送达");
        // Example: at 14:25 the start index is 14*6 + 25/10 + 1 = 87. subList throws if that index
        // exceeds list.length.
        int hours = getSysTemTime();
        // Today's list starts after the ten-minute slot the current time falls in
        listData.addAll(Arrays.asList(list).subList(hours * 6 + minuteS / 10 + 1, list.length));
        Collections.addAll(listDataAll, list);

        this.isDown = isDown;
        mbaseListViewAdapter = new BaseListViewAdapter(context, listDataAll, listData, false);
        ListView baseList = rootView.findViewById(R.id.usertimepopwindow_listview);
        CheckedTextView tv_date0 = rootView.findViewById(R.id.tv_date0);
        CheckedTextView tv_date1 = rootView.findViewById(R.id.tv_date1);
        CheckedTextView tv_date2 = rootView.findViewById(R.id.tv_date2);
        CheckedTextView tv_date3 = rootView.findViewById(R.id.tv_date3);
        CheckedTextView tv_date4 = rootView.findViewById(R.id.tv_date4);
        baseList.setAdapter(mbaseListViewAdapter);
        baseList.setOnItemClickListener((parent, view, position, id) -> {
            // The listener must be set first, or this throws a NullPointerException.
            listener.changeOrderSend(date + mbaseListViewAdapter.getItem(position));
            dismiss();
        });
        CheckedTextView[] views = new CheckedTextView[]{tv_date0, tv_date1, tv_date2, tv_date3, tv_date4};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                views[i].setText("今天");
            } else {
                // The calendar advances cumulatively, so tab i shows the date i days ahead.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                views[i].setText(getDate(calendar));
            }
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            views[i].setOnClickListener((View v) -> {
                // Unchecking every tab before checking the tapped one keeps exactly one tab
                // selected.
                for (CheckedTextView view : views) {
                    view.setChecked(false);
                }
                views[finalI].setChecked(true);
                if (finalI==0){
                    mbaseListViewAdapter.setData(false);
                    }else {
                    mbaseListViewAdapter.setData(true);
                    }
                // The tab text becomes the prefix of the next slot sent to the listener.
                date=views[finalI].getText().toString();
            });
        }
        this.setOnDismissListener(() -> {
            backgroundAlpha(context, 1f);
        });

    }

    /**
     * Acts as a toggle: it shows the popup at the bottom or top when hidden, and dismisses it when
     * already shown.
     */
    public void showPopWindow(View parent) {
        if (!this.isShowing()) {
            if (isDown) {
                this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } else {
                this.showAtLocation(parent, Gravity.TOP, 0, 0);
            }

        } else {
            this.dismiss();
        }
    }

    public void setOnChangeOrderSendListener(OnChangeOrderSendListener listener) {
        this.listener = listener;
    }

    /**
     * Builds text such as "03-02 (周一) ", which includes the trailing space that separates it from
     * the slot text.
     */
    private String getDate(Calendar calendar) {
        String dateText = new SimpleDateFormat("MM-dd").format(calendar.getTime());
        dateText += " (";
        int week = calendar.get(calendar.DAY_OF_WEEK);
        dateText += weeks[week] + ") ";
        return dateText;
    }
}
