/*
 * UI tests for the courier's mine-center screens, run against an in-process server whose
 * `server.store` rows the tests read and sometimes change before a screen is opened. Many expected
 * figures are worked out from those rows for courier 1 and the current date, not written as
 * literals, so the assertions follow the seeded data on whatever day the suite runs. The helpers
 * `view`, `text`, `seen` and `shown` look only at views that are visible and have part of their
 * area on screen, so a pager page moved aside never matches. Tests reach a screen in one of two
 * ways: `signIn` followed by starting the activity directly, or `login` followed by tapping
 * through from `NormalModeActivity`.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.HistoryOrderActivity;
import com.evsatro.activity.LineMoneyActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.ReceiptPaymentActivity;
import com.evsatro.activity.SendStatisticsActivity;
import com.evsatro.activity.XinZhiJieSuanActivity;
import com.evsatro.activity.WorkingScheduleActivity;
import com.evsatro.activity.RankingActivity;
import com.evsatro.activity.PartnerWebActivity;
import com.evsatro.activity.SelfEntryActivity;
import com.evsatro.activity.CooperationTeamActivity;
import com.evsatro.center.activity.WarningActivity;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.campus.activities.CampusMainActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The mine center: dashboard, delivery mode, statistics, history, money, schedule (jobs J64 to J75). */
public class MineJobsTest extends AppTest {

    /** The view with this id that is on screen (not on a page slid aside), or null. */
    private View view(String idName) {
        // `getIdentifier` turns the id name into its resource int at run time and gives 0 when no
        // such id exists.
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        // Roots are searched in the order `d.windows()` yields them, and the first visible match
        // wins.
        for (View root : d.windows()) {
            View v = shown(root, id, null);
            if (v != null) return v;
        }
        return null;
    }

    /** The text of the view with this id on screen, or else shown further down a long screen. */
    private String text(String idName) {
        View v = view(idName);
        // A view scrolled out of the visible area fails `shown`, so `d.find` is tried next; a
        // match that is not a `TextView` throws `ClassCastException` in the cast.
        if (v == null) v = d.find(idName);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Whether a view showing this text is on screen (not on a page slid aside). */
    private boolean seen(String text) {
        for (View root : d.windows()) {
            if (shown(root, 0, text) != null) return true;
        }
        return false;
    }

    private static View shown(View v, int id, String text) {
        // `getGlobalVisibleRect` returns false when no part of the view is on screen, which cuts
        // off the whole subtree; this is how a GONE parent or a page offset out of view hides all
        // of its children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        // A null text selects matching by id, and the id is then ignored when text is given; a
        // text match needs the whole `TextView` text to be equal, so `"1单"` does not match
        // `"11单"`.
        if (text == null ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // The search is depth-first with the parent checked before its children, and it
            // returns the first hit.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * For example, `day(0)` is today and `day(3)` is three days back in the default time zone;
     * `Calendar.add` carries across month and year ends. The `yyyy-MM-dd` form is used because
     * callers match it as a prefix of stored timestamps.
     */
    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The orders courier 1 delivered on a day, as the server holds them. */
    private List<JSONObject> deliveredOn(String date) {
        // Reads the server's rows directly, so the expected counts come from the same data the
        // screens load.
        List<JSONObject> list = new ArrayList<>();
        for (Object x : server.store.list("orders")) {
            JSONObject o = (JSONObject) x;
            // Only rows with status `"6"` and courier `"1"` whose `over_time` starts with the date
            // are kept. The constant comes first in each `equals`, so a missing key reads as no
            // match, but every order must have an `over_time` or `startsWith` is called on null.
            if ("6".equals(o.getString("status")) && "1".equals(o.getString("courier_id")) && o.getString("over_time").startsWith(date)) {
                list.add(o);
            }
        }
        return list;
    }

    private void openMine() throws Exception {
        // Courier 1's account is used by most tests in this class.
        signIn("13800000001", "123456");
        // Starting the activity directly skips the main screen; the tests that must pass through
        // the `iv_mine` button use `login` instead.
        d.start(new Intent(d.app, MineCenterActivity.class));
    }

    @Test
    public void j64DashboardShowsTodaysIncomeCountLevelAndGps() {
        // Goes through the real login and the main screen so that the dashboard is reached as a
        // user would reach it.
        login("13800000001", "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        d.click("iv_mine");
        assertTrue(d.waitForActivity(MineCenterActivity.class, 3000));
        // today's delivered orders and what they earned, as the server holds them
        List<JSONObject> today = deliveredOn(day(0));
        double money = 0;
        // `getDoubleValue` yields 0 for a missing key, so an order without a tip adds only its
        // `pay_fee`. For example, orders of 8.00 + 1.50 and 6.00 + 0 give 15.50, shown as
        // `"15.50"`.
        for (JSONObject o : today) money += o.getDoubleValue("pay_fee") + o.getDoubleValue("courier_tip");
        String count = String.valueOf(today.size());
        String earned = String.format("%.2f", money);
        // the figures count up, then show the server's own
        assertTrue(d.waitFor(() -> count.equals(text("tv_count")) && earned.equals(text("tv_money")), 5000));
        // The balance string is compared exactly as the server stores it, with no reformatting.
        assertEquals(server.store.find("balances", "courier_id", "1").getString("balance"), text("tv_balance"));
        assertEquals("张骑手", text("tv_name"));
        assertEquals("138****0001", text("tv_tel"));
        // the GPS state as the server judges it: fine with a position sent in the last ten minutes
        JSONObject c = courier("1");
        // GPS is fine only with a non-empty `tag` and a `tag_time` less than 600000 ms old.
        // `Timestamp.valueOf` reads `tag_time` as local time in the `yyyy-mm-dd hh:mm:ss` form and
        // throws on any other form.
        boolean fresh = c.getString("tag") != null && !c.getString("tag").isEmpty() && c.getString("tag_time") != null
            && System.currentTimeMillis() - java.sql.Timestamp.valueOf(c.getString("tag_time")).getTime() < 10 * 60 * 1000L;
        assertEquals(fresh ? "正常" : "异常", text("tv_location_status"));
    }

    @Test
    public void j65SwitchToTransitModeOpensItsScreen() throws Exception {
        openMine();
        // The mine center shows the courier's current mode before the switch.
        assertEquals("抢派模式", text("tv_mode"));
        d.click("tv_mode");
        d.click("rl_trans");
        d.click("tv_confirm");
        assertTrue(d.waitForActivity(CampusMainActivity.class, 5000));
        // The switch is confirmed on the server too: courier 1's `mode` field now reads `"1"`.
        assertEquals("1", courier("1").getString("mode"));
    }

    @Test
    public void j65AModeTheTeamHasNotOpenedIsRefused() throws Exception {
        // courier 14's team (青羊配送队) has opened no other mode
        signIn("13800000014", "123456");
        // Courier 14 starts from the mine center like the others, but through his own `signIn`.
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("tv_mode");
        d.click("rl_center");
        d.click("tv_confirm");
        // Refused: the toast appears, the screen stays, and the server's `mode` stays null.
        assertTrue(d.waitFor(() -> "团队未开启该配送模式".equals(d.toast()), 3000));
        assertTrue(d.top() instanceof MineCenterActivity);
        assertNull(courier("14").getString("mode"));
    }

    @Test
    public void j66StatisticsForTodayThirtyDaysAndAPickedRange() throws Exception {
        // three days ago courier 1 collected his order by scan, carried a campus order from its
        // merchant to the customer, and received a center order
        JSONObject scanned = deliveredOn(day(3)).get(0);
        scanned.put("collector_id", "1");
        // Copying `over_time` into `collect_time` puts the scan on the same day as the delivery,
        // inside the range picked below.
        scanned.put("collect_time", scanned.getString("over_time"));
        // The log entry is dated noon three days back, so the picked range counts one
        // merchant-to-customer delivery for courier 1.
        server.store.find("campus_orders", "order_id", "111").getJSONArray("logs")
            .add(JSON.parseObject("{\"title\":\"已送达顾客\",\"courier_id\":\"1\",\"time\":\"" + day(3) + " 12:00:00\"}"));
        // Inserted at index 0, at the head of the order's records.
        server.store.find("center_orders", "id", "1").getJSONArray("records")
            .add(0, JSON.parseObject("{\"title\":\"已收单\",\"create_time\":\"" + day(3) + " 11:00:00\"}"));
        openMine();
        d.click("tv_send_statistics");
        assertTrue(d.waitForActivity(SendStatisticsActivity.class, 3000));
        // The default range is today to today, so the first count is today's delivered orders
        // followed by `单`.
        String today = String.valueOf(deliveredOn(day(0)).size());
        assertTrue(d.waitFor(() -> (today + "单").equals(text("tv_order_count")), 3000));
        assertEquals(day(0) + "～" + day(0), text("tv_time"));
        // the last thirty days: seven orders, two of them late by 12 and 15 minutes
        d.click("tv_thirty_days");
        // In the 30-day figures, 5 on time plus 2 late make 7. Total lateness is 12 + 15 = 27
        // minutes, the average is 27 / 2 = 13.5 (taken over the late orders), and the on-time
        // share is 5 / 7 = 0.714, shown as `71.4%`.
        assertTrue(d.waitFor(() -> "7单".equals(text("tv_order_count")), 3000));
        assertEquals("46.00元", text("tv_pay_fees"));
        assertEquals("92.50元", text("tv_agency_money"));
        assertEquals("5单", text("tv_ontime_order_count"));
        assertEquals("2单", text("tv_overtime_order_count"));
        assertEquals("27分钟", text("tv_total_times"));
        assertEquals("13.5", text("tv_average_times"));
        assertEquals("71.4%", text("tv_on_time_scale"));
        // a range picked in the calendar: four to two days ago holds one order
        d.click("tv_filter");
        // Start and end dates are picked in turn, then the search is confirmed.
        d.click("calendapopwindow_starttime");
        assertTrue(d.date(day(4)));
        d.click("calendapopwindow_endtime");
        assertTrue(d.date(day(2)));
        d.click("calendapopwindow_search");
        assertTrue(d.waitFor(() -> "1单".equals(text("tv_order_count")), 3000));
        assertEquals("8.00元", text("tv_pay_fees"));
        assertEquals("36.00元", text("tv_agency_money"));
        // Each of these counts comes from one of the records the test added at its start.
        assertEquals("1单", text("tv_scan_order_total"));
        assertEquals("1单", text("tv_over_order_total"));
        assertEquals("1单", text("tv_merchant_to_customer"));
        assertEquals("1单", text("tv_center_accept_count"));
        // Only the year is checked: `substring(0, 4)` of the `yyyy-MM-dd` start date.
        assertTrue(text("tv_time").startsWith(day(4).substring(0, 4)));
    }

    @Test
    public void j67HistoryOrdersDoneAndCancelledWithoutTheReceiptQr() throws Exception {
        openMine();
        d.click("ll_history_orders");
        assertTrue(d.waitForActivity(HistoryOrderActivity.class, 3000));
        // The list has loaded once the newest done order can be revealed.
        assertTrue(d.waitFor(() -> MainScreenJobsTest.reveal(d, "锦江区红星路三段1号国际金融中心") != null, 3000));
        assertTrue(seen("已完成"));
        assertTrue(!seen("青羊区人民中路二段68号")); // another courier's
        assertTrue(!seen("锦江区东大街下东大街段99号")); // cancelled
        // the oldest, ten days ago, at the list's end
        RecyclerView list = (RecyclerView) view("recycler_view");
        // Scrolling to the last adapter position and then settling lays out the oldest row, so
        // that `seen` can find it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.settle();
        assertTrue(seen("武侯区武侯祠大街264号"));
        // Checks that the newest row can still be revealed after the jump to the end.
        assertNotNull(MainScreenJobsTest.reveal(d, "锦江区红星路三段1号国际金融中心"));
        // his team takes no payment at the door: no QR button
        assertNull(d.findText("货到付款"));
        // the tab (the rows of the page beside it say 已撤销 too)
        View tab = shown(view("tab_layout"), 0, "已撤销");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        // The search is limited to `tab_layout` because rows on the neighbouring page carry the
        // same `已撤销` text. The match is the tab's label, so the loop above climbs to its first
        // clickable ancestor, and it needs one to exist.
        tab.performClick();
        d.pump(800);
        assertTrue(d.waitFor(() -> seen("锦江区东大街下东大街段99号"), 3000));
        // The cancelled tab lists the cancelled orders and no longer shows the done one.
        assertTrue(seen("锦江区总府路2号"));
        assertTrue(!seen("锦江区红星路三段1号国际金融中心"));
    }

    @Test
    public void j67TheReceiptQrOfADeliveredOrderTheCustomerStillHasToPay() throws Exception {
        // courier 12's team lets him take payment at the door with a QR code
        signIn("13800000012", "123456");
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("ll_history_orders");
        assertTrue(d.waitForActivity(HistoryOrderActivity.class, 3000));
        assertTrue(d.waitFor(() -> MainScreenJobsTest.reveal(d, "锦江区红星路三段99号春熙坊") != null, 3000));
        d.click("货到付款");
        // The QR screen shows the amount the customer still owes, then the WeChat and Alipay
        // choices.
        assertTrue(d.waitFor(() -> "58.00".equals(text("tv_price")), 3000));
        assertNotNull(d.find("ll_wxpay"));
        assertNotNull(d.find("ll_alipay"));
    }

    /** The day's total at the top of the collected payments (each row has its own tv_money). */
    private String total() {
        // This takes the first child of the content frame, the activity's root layout. Only its
        // direct children are checked, so the `tv_money` inside each list row, nested deeper, is
        // never matched. The result is null when the header has not been inflated.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.top().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == com.example.runfastpeisong.R.id.tv_money) return ((TextView) v).getText().toString();
        }
        return null;
    }

    @Test
    public void j68OneDaysCashOnDeliveryOrdersAndTotal() throws Exception {
        openMine();
        d.click("tv_receipt_payment");
        assertTrue(d.waitForActivity(ReceiptPaymentActivity.class, 3000));
        double total = 0;
        // The expected total is the sum of `need_pay_price` over today's delivered orders, shown
        // with `￥` and two decimals.
        for (JSONObject o : deliveredOn(day(0))) total += o.getDoubleValue("need_pay_price");
        String today = "￥" + String.format("%.2f", total);
        assertTrue(d.waitFor(() -> today.equals(total()), 3000));
        assertTrue(seen("青羊区宽巷子11号"));
        assertTrue(seen("武侯区玉林北路2号"));
        // The amount of one row, shown without a trailing zero trimmed.
        assertTrue(seen("￥24.50"));
        assertTrue(!seen("青羊区人民中路二段68号")); // another courier's
        // no day after today
        d.click("btn_after");
        // Tapping `btn_after` on today leaves the date unchanged.
        assertEquals(day(0), text("tv_date"));
        // three days back
        d.click("btn_before");
        d.click("btn_before");
        d.click("btn_before");
        // Three taps on `btn_before` step back three days.
        assertEquals(day(3), text("tv_date"));
        assertTrue(d.waitFor(() -> "￥36.00".equals(total()), 3000));
        assertTrue(seen("武侯区科华北路62号"));
        // The list now shows only that day's orders.
        assertTrue(!seen("青羊区宽巷子11号"));
    }

    @Test
    public void j69SalarySettlementRecords() throws Exception {
        openMine();
        d.click("tv_payroll_record");
        assertTrue(d.waitForActivity(XinZhiJieSuanActivity.class, 3000));
        // Both settlement periods show, newest first in the wait.
        assertTrue(d.waitFor(() -> seen("26-11-16 00:00至26-11-30 23:59"), 3000));
        assertTrue(seen("26-11-01 00:00至26-11-15 23:59"));
        assertTrue(seen("186"));
        assertTrue(seen("1246"));
        assertTrue(seen("1190.5"));
        assertTrue(seen("天府配送队"));
        // `seen` matches whole texts, so this checks that no `TextView` reads exactly `95`.
        assertTrue(!seen("95")); // another courier's
    }

    @Test
    public void j70CollectedPaymentsByMerchant() throws Exception {
        signIn("13800000001", "123456");
        // The screen is started directly after `signIn`, without going through the mine center.
        d.start(new Intent(d.app, LineMoneyActivity.class));
        assertTrue(d.waitFor(() -> seen("陈麻婆豆腐(宽窄巷子店)"), 3000));
        assertTrue(seen("￥32"));
        assertTrue(seen("蜀大侠火锅(春熙路店)"));
        assertTrue(seen("￥36"));
        assertTrue(seen("龙抄手(锦里店)"));
        assertTrue(seen("￥24.5"));
        assertTrue(!seen("￥45")); // another courier's
    }

    @Test
    public void j71ShiftCalendarTodayAndAMissedDayLastMonth() throws Exception {
        openMine();
        d.click("ll_my_scheduling");
        assertTrue(d.waitForActivity(WorkingScheduleActivity.class, 3000));
        // today: a working day but Sunday, the courier's rest day
        String todaysShift = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? "休息" : "早晚高峰班";
        assertTrue(d.waitFor(() -> todaysShift.equals(text("tv_scheduling")), 3000));
        // last month's Monday between the 10th and the 16th: worked by the plan, no attendance
        d.click("iv_last_month");
        // The calendar is set to the 1st before going back a month, so a run on the 31st cannot
        // roll past a shorter month. Calendar months are zero-based, hence the `+ 1` in the title.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text("tv_current_month"));
        // Days 10 to 16 are seven days in a row, so stepping forward from the 10th always lands on
        // a Monday within them.
        c.set(Calendar.DAY_OF_MONTH, 10);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) c.add(Calendar.DAY_OF_MONTH, 1);
        d.click(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        // The planned working day with no attendance shows as an attendance problem with zero
        // orders.
        assertTrue(d.waitFor(() -> "出勤异常".equals(text("tv_status")), 3000));
        assertEquals("早晚高峰班", text("tv_scheduling"));
        assertEquals("10:30-13:30（迟到标准）\n17:00-20:00   ", text("tv_scheduling_time"));
        assertEquals("未上线", text("tv_attendance_online"));
        assertEquals("0单", text("tv_all_day_order"));
        assertEquals("班次内最少送达15单", text("tv_order_tips"));
    }

    @Test
    public void j72WarningListsTheOrdersWhoseNoticeFailed() throws Exception {
        openMine();
        d.click("llWarning");
        assertTrue(d.waitForActivity(WarningActivity.class, 3000));
        // The warning row for order `#18` loads with its failed-notice reason and address.
        assertTrue(d.waitFor(() -> "#18".equals(text("tv_mark")), 3000));
        assertEquals("短信通知失败", text("tv_notify"));
        assertEquals("锦江区中纱帽街8号太古里南区", text("tv_address"));
        d.click("btn_call");
        // The last intent sent out of the app must carry the customer's `tel:` URI.
        assertEquals("tel:13900000031", d.outside.get(d.outside.size() - 1).getData().toString());
    }

    @Test
    public void j73RankingByOrdersAndIncomeThenThePartnerPage() {
        login("13800000001", "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        d.click("iv_mine");
        assertTrue(d.waitForActivity(MineCenterActivity.class, 3000));
        d.click("tv_ranking");
        assertTrue(d.waitForActivity(RankingActivity.class, 3000));
        // this month's delivered orders of courier 1, as the server holds them
        String month = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        int count = 0;
        double income = 0;
        for (Object x : server.store.list("orders")) {
            JSONObject o = (JSONObject) x;
            if ("6".equals(o.getString("status")) && "1".equals(o.getString("courier_id")) && o.getString("over_time").startsWith(month)) {
                count++;
                income += o.getDoubleValue("pay_fee") + o.getDoubleValue("courier_tip");
            }
        }
        String orders = count + "单";
        assertTrue(d.waitFor(() -> orders.equals(text("tv_own_value")), 3000));
        // Courier 1 ranks first; another courier's row with one order is also listed.
        assertEquals("第1名", text("tv_own_rank"));
        assertNotNull(d.findText("李骑手"));
        assertNotNull(d.findText("1单"));
        // `tv_type6` switches the ranking to income, and the own value becomes the sum formatted
        // with two decimals and `元`.
        d.click("tv_type6");
        String earned = String.format("%.2f元", income);
        assertTrue(d.waitFor(() -> earned.equals(text("tv_own_value")), 3000));
        assertNotNull(d.findText("9.00元"));
        // Goes back to the mine center, where the partner entry is.
        d.back();
        // the team has the partner module on: the partner page, with the courier's token
        d.click("tv_partner");
        assertTrue(d.waitForActivity(PartnerWebActivity.class, 3000));
        WebView web = (WebView) d.find("web_view");
        assertEquals("http://127.0.0.1:18080/web/#/partner", shadowOf(web).getLastLoadedUrl());
        // The page must be loaded with an `Authorization` header that contains the token saved at
        // login.
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization").contains(SharedPreferenceUtil.getString("token")));
    }

    @Test
    public void j73SelfEntryOrderForAMerchantOfTheTeam() throws Exception {
        openMine();
        d.click("ll_self_entry");
        assertTrue(d.waitForActivity(SelfEntryActivity.class, 3000));
        // the courier's one team is chosen for him
        assertTrue(d.waitFor(() -> "天府配送队".equals(text("user_zhiding")), 3000));
        d.click("user_ordermarkeredittext");
        d.click("钟水饺(太古里店)");
        d.pump(200);
        // Picking the merchant by name fills the merchant field.
        assertEquals("钟水饺(太古里店)", text("user_ordermarkeredittext"));
        d.type("user_usernameedittext", "魏先生");
        d.type("user_userphonedittext", "13900000099");
        d.type("user_ordermoneyedittext", "40");
        d.type("user_ordercontentedittext", "水饺x2");
        d.click("user_huodao");
        // no address yet
        d.click("user_button");
        // Submitting without an address is refused before any request.
        assertEquals("请选择顾客地址", d.toast());
        // the place picked on the map (the map screen, MapSearchAddressActivity, is the profile
        // area's: its pick arrives as this event)
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("SelfEntryActivity.setAddress", "玉林小区", "104.059800,30.636900"));
        // Lets the screen handle the event before its field is read.
        d.settle();
        assertEquals("玉林小区", text("user_useraddressdittext"));
        d.click("user_button");
        assertTrue(d.waitFor(() -> "录入成功".equals(d.toast()), 3000));
        JSONObject o = server.store.find("orders", "customer_tel", "13900000099");
        // The new order belongs to courier 1 and merchant 2, with status `"4"`. The typed `40` is
        // stored as `"40.00"`.
        assertEquals("4", o.getString("status"));
        assertEquals("1", o.getString("courier_id"));
        assertEquals("2", o.getString("merchant_id"));
        assertEquals("40.00", o.getString("need_pay_price"));
        assertEquals("水饺x2", o.getString("order_content"));
        assertEquals("玉林小区", o.getString("customer_address"));
        assertEquals("104.059800,30.636900", o.getString("customer_tag"));
    }

    @Test
    public void j74MyTeamWithItsPhone() throws Exception {
        openMine();
        // The team name already shows on the mine center before its screen is opened.
        assertEquals("天府配送队", text("tv_cooperation_team"));
        d.click("ll_cooperation_team");
        assertTrue(d.waitForActivity(CooperationTeamActivity.class, 3000));
        assertEquals("我的团队", text("tv_title"));
        assertEquals("天府配送队", text("tv_team_name"));
        assertEquals("联系电话：02888880001", text("tv_team_tel"));
        d.click("btn_call_team");
        // The call goes out as a `tel:` intent with the team's number.
        assertEquals("tel:02888880001", d.outside.get(d.outside.size() - 1).getData().toString());
    }
}
