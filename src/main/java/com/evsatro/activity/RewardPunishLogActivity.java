/*
 * Shows a paged, date-filtered list of reward or punishment entries fetched from the server, and
 * opens a detail screen for punishment rows. The intent extra "type" picks the list kind and the
 * title, and it is sent with every request. Tab clicks and the calendar popup set start_time and
 * end_time and reset mPage to 1 before calling getLogs. The scroll listener calls getLogs for the
 * next page. The response callback writes into rewardPunishLogs, which the inner Adapter reads,
 * and moves mPage forward only after a non-empty page.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.RewardPunishLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.CalendarPopwindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RewardPunishLogActivity extends BaseActivity implements View.OnClickListener, CalendarPopwindow.OnChangeTimeListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvToday;
    private TextView tvSevenDays;
    private TextView tvThirtyDays;
    private TextView tvFilter;
    private TextView tvDate;
    private LinearLayout llNoLog;
    private RecyclerView mRecyclerView;

    /**
     * The inner adapter binds rows. It is wrapped by the LoadMoreWrapper, and the wrapper is what
     * the RecyclerView gets and what notifyDataSetChanged and the load states are called on.
     */
    private Adapter rewardPunishAdapter;
    private LoadMoreWrapper adapter;
    /**
     * Shared by the callback in getLogs and the Adapter. It is cleared when a page-1 response
     * arrives and appended to for later pages.
     */
    private List<RewardPunishLog> rewardPunishLogs = new ArrayList<>();

    /**
     * Read from the intent extra "type" with default 0. A value of 1 selects the reward title and
     * any other value the punishment title; the value is also sent as the "type" parameter.
     */
    private int type;

    /**
     * Next page to request, starting at 1. setData and setDate set it back to 1, and it goes up by
     * one only after a non-empty page is added.
     */
    private int mPage = 1;
    /**
     * isLoading blocks a second scroll-triggered request while one is pending. isNoMore is set
     * once an empty later page comes back, and it stops further scroll loads.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;

    /**
     * Range sent as start_time and end_time. setData formats it as yyyy-MM-dd; values from the
     * calendar popup are taken as given.
     */
    private String start_time = "";
    private String end_time = "";

    /**
     * Binds the views and registers this activity as click listener for the back button and the
     * four range tabs. tvDate gets no listener and only shows the chosen range.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_log);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvToday = findViewById(R.id.tv_today);
        tvToday.setOnClickListener(this);
        tvSevenDays = findViewById(R.id.tv_seven_days);
        tvSevenDays.setOnClickListener(this);
        tvThirtyDays = findViewById(R.id.tv_thirty_days);
        tvThirtyDays.setOnClickListener(this);
        tvFilter = findViewById(R.id.tv_filter);
        tvFilter.setOnClickListener(this);
        tvDate = findViewById(R.id.tv_date);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoLog = findViewById(R.id.ll_no_log);
    }

    @Override
    protected void initVariables() {
        type = getIntent().getIntExtra("type", 0);
        if(type == 1){
            tvTitle.setText("奖励记录");
        }else{
            tvTitle.setText("惩罚记录");
        }
        rewardPunishAdapter = new Adapter();
        adapter = new LoadMoreWrapper(rewardPunishAdapter);
        // Each time the list is scrolled to its end this asks for the next page, unless a request
        // is pending or the server has already returned an empty page.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Load states used here: LOADING while loading, LOADING_COMPLETE after a page is
                // added, LOADING_END when the server returns no more rows.
                if (!isNoMore && !isLoading) {
                    adapter.setLoadState(adapter.LOADING);
                    getLogs();
                    // Set after getLogs starts the request. The callback clears it when the
                    // response or the error arrives.
                    isLoading = true;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * First load: setData(0) sets both ends of the range to today and the page to 1, then the
     * first page is requested.
     */
    @Override
    protected void fetchData() {
        setData(0);
        getLogs();
    }

    /**
     * Captures the page and range in effect when the request is sent, so the callback can tell
     * whether the user has changed them since. The request parameters come from the same fields
     * through getParam.
     */
    private void getLogs(){
        final int page = mPage;
        final String start = start_time;
        final String end = end_time;
        OkHttpUtils.get()
                .url(UrlConstants.LIST_REWARD_PUNISH_LOGS)
                .headers(CommonUtils.getHeader())
                .params(getParam())
                .tag(RewardPunishLogActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        // An error only clears isLoading. The list and mPage stay as they were, so
                        // the next scroll load asks for the same page again.
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // Cleared before any check, so a dropped or failed response never leaves
                        // scroll loading blocked.
                        isLoading = false;
                        // A response for a page or range that is no longer current is dropped.
                        if (page != mPage || !start.equals(start_time) || !end.equals(end_time)) {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                            return;
                        }
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                        } else {
                            // Any code other than 200 shows the server message and leaves the list
                            // unchanged.
                            if (response.getIntValue("code") != 200) {
                                CommonUtils.toast(response.getString("message"));
                            } else {
                                // A page-1 response replaces the list, so rows from an earlier
                                // range are not mixed with the new ones.
                                if(mPage == 1){
                                    rewardPunishLogs.clear();
                                }
                                JSONObject data = response.getJSONObject("data");
                                // The rows come from data.list, a JSON array parsed into
                                // RewardPunishLog objects.
                                List<RewardPunishLog> temp = JSON.parseArray(data.getString("list"), RewardPunishLog.class);
                                // An empty first page shows the empty-state view instead of rows.
                                // An empty later page keeps the rows already shown and marks the
                                // end.
                                if (mPage == 1 && temp.size() == 0) {
                                    llNoLog.setVisibility(View.VISIBLE);
                                    rewardPunishLogs.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    llNoLog.setVisibility(View.GONE);
                                    if (temp.size() == 0) {
                                        adapter.setLoadState(adapter.LOADING_END);
                                        isNoMore = true;
                                    } else {
                                        // Example: after page 1 returns 10 rows, mPage becomes 2
                                        // and the next scroll load sends page=2. If page 2 returns
                                        // no rows, isNoMore stops further loads.
                                        rewardPunishLogs.addAll(temp);
                                        adapter.notifyDataSetChanged();
                                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                                        mPage++;
                                        isNoMore = false;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the query from the current fields, so setData or setDate must update them before
     * getLogs is called. Page and type are sent as decimal strings.
     */
    private HashMap<String,String> getParam(){
        HashMap<String,String> map = new HashMap<>();
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("page",String.valueOf(mPage));
        map.put("type",String.valueOf(type));

        return map;
    }

    /**
     * Sets the range to the last n days, ending today. For n = 7, start is the date seven days
     * back and end is today. Calendar.MONTH counts from 0, so 1 is added, and a month or day below
     * 10 gets a leading zero: month 3 becomes "03".
     */
    private void setData(int n){
        Calendar c = Calendar.getInstance();
        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH) + 1;
        int date1 = c.get(Calendar.DATE);

        // Subtracting days through Calendar rolls over month and year boundaries.
        c.add(Calendar.DATE, -n);
        int year2 = c.get(Calendar.YEAR);
        int month2 = c.get(Calendar.MONTH) + 1;
        int date2 = c.get(Calendar.DATE);
        start_time = "" + year2 + "-" + (month2 >= 10 ? "" : "0") + month2 + "-" + (date2 >= 10 ? "" : "0") + date2;
        end_time = "" + year1 + "-" + (month1 >= 10 ? "" : "0") + month1 + "-" + (date1 >= 10 ? "" : "0") + date1;
        tvDate.setVisibility(View.VISIBLE);
        tvDate.setText(start_time + "～" + end_time);
        // Resetting the page makes the next response replace the list.
        mPage = 1;
    }

    /**
     * Highlights the tab at index n (0 today, 1 seven days, 2 thirty days, 3 filter) and resets
     * the other three. The array order must match the indices that onClick passes.
     */
    private void switchTV(int n){
        TextView[] tabs = new TextView[]{tvToday, tvSevenDays, tvThirtyDays, tvFilter};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(R.color.text_black));
            tabs[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_black));
        }
        tabs[n].setTextColor(getResources().getColor(R.color.text_blue));
        tabs[n].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_blue));
        switch (n){
            case 0:
                setData(0);
                getLogs();
                break;
            case 1:
                setData(7);
                getLogs();
                break;
            case 2:
                setData(30);
                getLogs();
                break;
            // The filter tab only opens the calendar popup. The new range and the request come
            // later, when the popup calls setDate.
            case 3:
                CalendarPopwindow calendarPopwindow = new CalendarPopwindow(RewardPunishLogActivity.this, "");
                calendarPopwindow.setOnChangeTimeListener(this);
                calendarPopwindow.showPopWindow(tvFilter);
                break;
        }
    }

    /**
     * Called by CalendarPopwindow with the chosen range. The strings are used as they come, and
     * the list is reloaded from page 1.
     */
    @Override
    public void setDate(String start, String end) {
        start_time = start;
        end_time = end;
        tvDate.setText(start_time + "～" + end_time);
        mPage = 1;
        getLogs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_today:
                switchTV(0);
                break;
            case R.id.tv_seven_days:
                switchTV(1);
                break;
            case R.id.tv_thirty_days:
                switchTV(2);
                break;
            case R.id.tv_filter:
                switchTV(3);
                break;
        }
    }

    /**
     * Binds rewardPunishLogs to item rows. It holds no data of its own, so it must be notified
     * through the wrapper after the list changes.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(RewardPunishLogActivity.this).inflate(R.layout.item_reward_punish_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            RewardPunishLog rewardPunishLog = rewardPunishLogs.get(position);
            holder.tvTypeDesc.setText(rewardPunishLog.getType_desc());
            holder.tvDesc.setText(rewardPunishLog.getDesc());
            holder.tvCreateTime.setText(rewardPunishLog.getCreate_time());
            // Rows of type "1" are rewards: shown in blue with a plus sign and not clickable.
            // Every other type is shown in red with the money text unchanged, and a tap opens the
            // detail screen.
            if (rewardPunishLog.getType().equals("1")) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tvMoney.setText("+" + rewardPunishLog.getMoney());
                holder.itemView.setClickable(false);
            } else {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvMoney.setText(rewardPunishLog.getMoney());
                //item点击事件
                holder.itemView.setOnClickListener(view -> onItemClick(position));
            }
        }

        @Override
        public int getItemCount() {
            return rewardPunishLogs.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTypeDesc;
            TextView tvDesc;
            TextView tvMoney;
            TextView tvCreateTime;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTypeDesc = (TextView) itemView.findViewById(R.id.tv_type_desc);
                tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
                tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            }
        }
    }

    /**
     * Opens RewardPunishDetailActivity for the row at the position captured when the row was
     * bound, passing its log_id as the "log_id" extra.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(this, RewardPunishDetailActivity.class);
        intent.putExtra("log_id", rewardPunishLogs.get(position).getLog_id());
        startActivity(intent);
    }
}
