/*
 * Shows order statistics for a date range fetched from the server. On start the range is today
 * only (setData(0)), and fetchData requests it. The first three tabs go through switchTV, which
 * highlights the tapped tab, recomputes start_date and end_date, and requests again. The filter
 * tab instead opens a CalendarPopwindow, whose setDate callback stores the chosen range and
 * requests again. onHttpRequest fills four groups of counters from the transfer_mode, normal_mode,
 * scan_mode and focus_mode objects in the reply's data. doHttp is given this class, and onDestroy
 * cancels OkHttp requests tagged with it.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.CalendarPopwindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 送单统计
 */
public class SendStatisticsActivity extends BaseActivity implements View.OnClickListener, CalendarPopwindow.OnChangeTimeListener {
    private ImageButton btnBack;//返回按钮
    private TextView tvTitle;//标题
    private TextView tvToday;//今日
    private TextView tvSevenDays;//近7天
    private TextView tvThirtyDays;//近30天
    private TextView tvFilter;//筛选
    private TextView tvTime;//时间

    // 来自客户端（商户、前台、后台、代理后台）
    private TextView tvMerchantToStation;//商户下单给站点
    private TextView tvMerchantToCustomer;//商户下单给客户
    private TextView tvStationToStation;//站点代下单给站点
    private TextView tvStationToCustomer;//站点代下单给客户

    // 来自客户端（普通模式）
    private TextView tvOrderCount;//总单数
    private TextView tvPayFees;//商户预付费用
    private TextView tvAgencyMoney;//商户代收费用
    private TextView tvAgencyCustomerFee;//客户代付费用
    private TextView tvOntimeOrderCount;//准时单数
    private TextView tvOvertimeOrderCount;//超时单数
    private TextView tvTotalTimes;//超时总时长
    private TextView tvAverageTimes;//平均超时（分钟/单）
    private TextView tvOnTimeScale;//准时率


    // 来自客户端（扫码模式）
    private TextView tvScanOrderTotal;//扫码接单总量
    private TextView tvRepealOrderTotal;//扫码撤销总量
    private TextView tvTransferOrderTotal;//扫码转单总量
    private TextView tvOverOrderTotal;//扫码完成总量


    // 关注中心
    private TextView tvCenterAcceptCount;//中心接单数量
    private TextView tvCenterFinishCount;//中心完成数量


    /**
     * Request code passed to doHttp and matched in onHttpRequest to route the reply to the
     * statistics parser.
     */
    public final int GET_ORDER_STAT = 1;//订单统计接口


    //搜索条件（时间）
    private String start_date = "";
    private String end_date = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_send_statistics);
        // 返回按钮
        this.btnBack = (ImageButton) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(this);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);

        this.tvToday = (TextView) findViewById(R.id.tv_today);
        this.tvToday.setOnClickListener(this);
        this.tvSevenDays = (TextView) findViewById(R.id.tv_seven_days);
        this.tvSevenDays.setOnClickListener(this);
        this.tvThirtyDays = (TextView) findViewById(R.id.tv_thirty_days);
        this.tvThirtyDays.setOnClickListener(this);
        this.tvFilter = (TextView) findViewById(R.id.tv_filter);
        this.tvFilter.setOnClickListener(this);

        this.tvMerchantToStation = (TextView) findViewById(R.id.tv_merchant_to_station);
        this.tvMerchantToCustomer = (TextView) findViewById(R.id.tv_merchant_to_customer);
        this.tvStationToStation = (TextView) findViewById(R.id.tv_station_to_station);
        this.tvStationToCustomer = (TextView) findViewById(R.id.tv_station_to_customer);

        this.tvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        this.tvPayFees = (TextView) findViewById(R.id.tv_pay_fees);
        this.tvAgencyMoney = (TextView) findViewById(R.id.tv_agency_money);
        this.tvOntimeOrderCount = (TextView) findViewById(R.id.tv_ontime_order_count);
        this.tvOvertimeOrderCount = (TextView) findViewById(R.id.tv_overtime_order_count);
        this.tvOnTimeScale = (TextView) findViewById(R.id.tv_on_time_scale);
        this.tvTotalTimes = (TextView) findViewById(R.id.tv_total_times);
        this.tvAverageTimes = (TextView) findViewById(R.id.tv_average_times);
        // tvTime must be bound here before initVariables runs, because setData writes the range
        // into it.
        this.tvTime = (TextView) findViewById(R.id.tv_time);
        this.tvAgencyCustomerFee = (TextView) findViewById(R.id.tv_agency_customer_fee);


        this.tvTitle.setText("送单统计");
        this.tvScanOrderTotal = (TextView) findViewById(R.id.tv_scan_order_total);
        this.tvRepealOrderTotal = (TextView) findViewById(R.id.tv_repeal_order_total);
        this.tvTransferOrderTotal = (TextView) findViewById(R.id.tv_transfer_order_total);
        this.tvOverOrderTotal = (TextView) findViewById(R.id.tv_over_order_total);


        this.tvCenterAcceptCount = (TextView) findViewById(R.id.tv_center_accept_count);
        this.tvCenterFinishCount = (TextView) findViewById(R.id.tv_center_finish_count);


    }


    @Override
    protected void initVariables() {
        // Defaults the range to today only, with start and end both set to today's date; no
        // request is sent until fetchData.
        this.setData(0);

    }


    @Override
    protected void fetchData() {
        this.loadDatas();
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject jsonObject) {
        // The dialog is dismissed before any checks, so it also closes on a null or error reply.
        dismissProgressDialog();
        super.onHttpRequest(requestCode, jsonObject);

        if (jsonObject == null) {
            CommonUtils.toast("网络异常");
            return;
        }

        // getIntValue gives 0 when "code" is missing, which takes the error branch and toasts the
        // message.
        int code = jsonObject.getIntValue("code");
        String message = jsonObject.getString("message");

        if (code != 200) {
            //错误提示
            CommonUtils.toast(message);
        } else {

            //获取订单统计
            if (requestCode == GET_ORDER_STAT) {
                String data = jsonObject.getString("data");

                // data arrives as a string and is parsed again; all four mode objects must be
                // present, because their getString calls are not guarded.
                JSONObject jsonObject1 = JSON.parseObject(data);
                JSONObject transfer_mode = jsonObject1.getJSONObject("transfer_mode");
                JSONObject normal_mode = jsonObject1.getJSONObject("normal_mode");
                JSONObject scan_mode = jsonObject1.getJSONObject("scan_mode");
                JSONObject focus_mode = jsonObject1.getJSONObject("focus_mode");

                // 来自客户端（商户、前台、后台、代理后台）
                this.tvMerchantToStation.setText(transfer_mode.getString("merchant_to_station") + "单");
                this.tvMerchantToCustomer.setText(transfer_mode.getString("merchant_to_customer") + "单");
                this.tvStationToStation.setText(transfer_mode.getString("station_to_station") + "单");
                this.tvStationToCustomer.setText(transfer_mode.getString("station_to_customer") + "单");

                // 来自客户端（普通模式）
                this.tvOrderCount.setText(normal_mode.getString("order_count") + "单");
                this.tvPayFees.setText(normal_mode.getString("pay_fees") + "元");
                this.tvAgencyMoney.setText(normal_mode.getString("agency_money") + "元");
                this.tvAgencyCustomerFee.setText(normal_mode.getString("agency_customer_fee") + "元");
                this.tvOntimeOrderCount.setText(normal_mode.getString("ontime_order_count") + "单");
                this.tvOvertimeOrderCount.setText(normal_mode.getString("overtime_order_count") + "单");
                // Both durations are shown as sent, with no unit suffix, unlike the counts ("单")
                // and fees ("元").
                this.tvTotalTimes.setText(normal_mode.getString("total_times"));
                this.tvAverageTimes.setText(normal_mode.getString("average_times"));
                // The rate is shown as sent with a percent sign appended, e.g. a value of 95 is
                // shown as "95%".
                this.tvOnTimeScale.setText(normal_mode.getString("ontime_scale") + "%");

                // 来自客户端（扫码模式）
                this.tvScanOrderTotal.setText(scan_mode.getString("scan_order_total") + "单");
                this.tvRepealOrderTotal.setText(scan_mode.getString("repeal_order_total") + "单");
                this.tvTransferOrderTotal.setText(scan_mode.getString("transfer_order_total") + "单");
                this.tvOverOrderTotal.setText(scan_mode.getString("over_order_total") + "单");

                // 关注中心
                this.tvCenterAcceptCount.setText(focus_mode.getString("accept_count") + "单");
                this.tvCenterFinishCount.setText(focus_mode.getString("finish_count") + "单");
            }

        }
    }

    /**
     * 加载统计信息
     */
    private void loadDatas() {
        showProgressDialog();
        // Sends a GET with the current start_date and end_date; the reply comes back to
        // onHttpRequest with requestCode GET_ORDER_STAT.
        doHttp(GET_ORDER_STAT, HttpMethod.GET, UrlConstants.GET_ORDER_STAT, getParam(), SendStatisticsActivity.class);
    }

    /**
     * 获取参数
     */
    private HashMap<String, String> getParam() {
        //设置网络请求参数
        HashMap<String, String> map = new HashMap<String, String>();
        // Keys are the server's parameter names; for the "today" tab both values hold the same
        // date.
        map.put("start_date", this.start_date);//开始时间
        map.put("end_date", this.end_date);//结束时间
        return map;
    }

    /**
     * 设置查询时间范围：从 time 天前到今天
     *
     * @param time 往前推的天数
     */
    private void setData(int time) {
        // end_date is taken from this instance before it is moved, so the end is always today and
        // only the start shifts.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1 for both end and start.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.add rolls over month and year boundaries, so for time 30 the start can fall in
        // an earlier month or year.
        calendar.add(Calendar.DAY_OF_MONTH, -time);
        int last_year = calendar.get(Calendar.YEAR);
        int last_month = calendar.get(Calendar.MONTH) + 1;
        int last_day = calendar.get(Calendar.DAY_OF_MONTH);

        // Single-digit months and days are zero-padded, e.g. month 3 and day 9 become "-03-09".
        this.start_date = "" + last_year + "-" + (last_month >= 10 ? "" + last_month : "0" + last_month) + "-" + (last_day >= 10 ? "" + last_day : "0" + last_day);
        this.end_date = "" + year + "-" + (month >= 10 ? "" + month : "0" + month) + "-" + (day >= 10 ? "" + day : "0" + day);


        // The range label is made visible whenever a preset range is applied.
        this.tvTime.setVisibility(View.VISIBLE);
        this.tvTime.setText(this.start_date + "～" + this.end_date);
    }


    /**
     * 切换标签
     */
    private void switchTV(int position) {


        // Array order matches the position argument (0 today, 1 seven days, 2 thirty days, 3
        // filter); every tab is reset to the black style before the chosen one gets the main
        // colour.
        TextView[] textViews = new TextView[]{tvToday, tvSevenDays, tvThirtyDays, tvFilter};
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_black));

        }

        textViews[position].setTextColor(getResources().getColor(R.color.main));
        textViews[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_main));

        // The preset tabs set the range and reload at once, while the filter tab only opens the
        // popup.
        switch (position) {
            case 0://今日
                setData(0);
                loadDatas();
                break;

            case 1://近7天
                setData(7);
                loadDatas();
                break;

            case 2://近30天
                setData(30);
                loadDatas();
                break;

            case 3://筛选
                // No request is made here; the popup reports the chosen range through setDate,
                // which then reloads.
                CalendarPopwindow popwindow = new CalendarPopwindow(SendStatisticsActivity.this, "");
                popwindow.setOnChangeTimeListener(SendStatisticsActivity.this);
                popwindow.showPopWindow(tvFilter);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_today://今日
                switchTV(0);
                break;
            case R.id.tv_seven_days://近7天
                switchTV(1);
                break;

            case R.id.tv_thirty_days://近30天
                switchTV(2);
                break;

            case R.id.tv_filter://筛选
                switchTV(3);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their replies are not delivered to the closed
        // screen.
        OkHttpUtils.getInstance().cancelTag(SendStatisticsActivity.class);
    }


    @Override
    public void setDate(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;

        this.tvTime.setText(this.start_date + "～" + this.end_date);

        loadDatas();
    }


}
