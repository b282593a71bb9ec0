/*
 * Robolectric tests of the transit screens (the campus and transit packages), run against the
 * server's seeded data. Each test signs in, starts a screen from its Intent, acts through the
 * private helpers, and checks both what is shown and the campus_orders and campus_merchant_marks
 * records in the server store. The helpers match views only inside the screen's width, so pager
 * pages slid aside are ignored. When text is not yet laid out, they scroll a list one row at a
 * time to find it. tap tries an id name first, then text, and climbs to the nearest clickable
 * view. Every action ends with d.settle() before the next check.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.campus.activities.CampusMainActivity;
import com.evsatro.campus.activities.CollectMerchantActivity;
import com.evsatro.campus.activities.MerchantActivity;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.activities.StationActivity;
import com.evsatro.services.LocationService;
import com.evsatro.transit.activities.CollectMerchantTransActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Transit mode (the campus package) and the transit package: jobs J130 to J140, J154 and J155. */
public class CampusJobsTest extends AppTest {

    /** Transit mode as the mine center's mode change opens it, with the state logging in leaves. */
    private void openCampus() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, CampusMainActivity.class));
        // The merchant name is awaited so the test goes on only after the merchant list has
        // loaded.
        assertTrue(d.waitFor(() -> onScreen("蜀香园餐厅") != null, 5000));
    }

    private JSONObject order(String id) {
        // Campus orders are keyed by order_id, while the center tests key their orders by id.
        return server.store.find("campus_orders", "order_id", id);
    }

    @Test
    public void j130OpenTransitModeStartsLocationUploads() throws Exception {
        openCampus();
        assertNotNull(onScreen("川大二食堂"));
        // After a 5500 ms pump, the first entry of startedServices must be LocationService.
        d.pump(5500);
        Intent service = d.startedServices.get(0);
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // tv_top2 switches to the stations tab, whose rows carry station names.
        tap("tv_top2");
        assertTrue(d.waitFor(() -> onScreen("望江东区驿站") != null, 3000));
    }

    @Test
    public void j131BrowseMerchantsFilteredByName() throws Exception {
        openCampus();
        // the marked merchant first, each with the orders waiting there
        assertEquals("沙县小吃", rowText(0, "tv_name"));
        // textInRow finds the row by merchant name and reads that row's tv_num, so the count
        // belongs to that merchant only.
        assertEquals("3", textInRow("蜀香园餐厅", "tv_num"));
        // Typing the filter keeps only the names containing it; clearing the field brings the full
        // list back.
        d.type("et_search", "食堂");
        assertNotNull(onScreen("川大二食堂"));
        assertEquals("2", textInRow("川大二食堂", "tv_num"));
        assertNull(onScreen("蜀香园餐厅"));
        d.type("et_search", "");
        assertNotNull(onScreen("蜀香园餐厅"));
    }

    @Test
    public void j132CollectAMerchantsOrders() throws Exception {
        openCampus();
        tap("蜀香园餐厅");
        assertTrue(d.waitForActivity(MerchantActivity.class, 3000));
        assertTrue(d.waitFor(() -> onScreen("李同学   13900000101") != null, 3000));
        // Confirming with nothing selected is refused with a toast, and nothing is sent.
        tap("btn_confirm");
        assertEquals("请选择订单", d.toast());
        // 103 has no station yet: select-all leaves it out
        tap("ll_select_all");
        assertEquals("（已勾选：2单）", ((TextView) d.find("tv_num")).getText().toString());
        tap("btn_confirm");
        assertTrue(d.waitFor(() -> onScreen("收单成功") != null, 3000));
        // Courier 1 is the signed-in courier; order 103 keeps its earlier status because
        // select-all skipped it.
        assertEquals("collected", order("101").getString("status"));
        assertEquals("collected", order("102").getString("status"));
        assertEquals("1", order("102").getString("courier_id"));
        assertEquals("at_merchant", order("103").getString("status"));
        tap("继续收单");
        assertTrue(d.waitForActivity(CampusMainActivity.class, 3000));
        // The merchant's waiting count drops from 3 to 1 once two orders are collected.
        assertTrue(d.waitFor(() -> "1".equals(textInRow("蜀香园餐厅", "tv_num")), 3000));
    }

    @Test
    public void j132TheCollectedOrdersShowOnTheReceivedTab() throws Exception {
        openCampus();
        tap("蜀香园餐厅");
        assertTrue(d.waitFor(() -> onScreen("李同学   13900000101") != null, 3000));
        tap("ll_select_all");
        tap("btn_confirm");
        tap("查看已收订单");
        assertTrue(d.waitForActivity(CampusMainActivity.class, 3000));
        assertTrue(d.waitFor(() -> onScreen("李同学   13900000101") != null, 3000));
    }

    @Test
    public void j132AnAbnormalOrderCannotBeCollected() throws Exception {
        openCampus();
        tap("川大二食堂");
        assertTrue(d.waitFor(() -> onScreen("顾客电话无人接听") != null, 3000));
        // Tapping the select box of an abnormal order only shows a toast; select-all then takes 1
        // of the 2 orders, and only 104 is collected.
        tapInRow("顾客电话无人接听", "rl_select");
        assertEquals("请先解除异常", d.toast());
        tap("ll_select_all");
        assertEquals("（已勾选：1单）", ((TextView) d.find("tv_num")).getText().toString());
        tap("btn_confirm");
        assertTrue(d.waitFor(() -> onScreen("收单成功") != null, 3000));
        assertEquals("collected", order("104").getString("status"));
        assertEquals("at_merchant", order("105").getString("status"));
    }

    @Test
    public void j133SendReceivedOrdersToAStationOrTheCustomer() throws Exception {
        openCampus();
        tap("已收单");
        assertTrue(d.waitFor(() -> onScreen("华西校区驿站") != null, 3000));
        tap("btn_confirm");
        assertEquals("请选择订单", d.toast());
        // tapTag searches only the filter row's TagFlowLayout, so the station name in the list
        // rows is not tapped by mistake.
        tapTag("望江东区驿站");
        tap("ll_select_all");
        assertEquals("（已勾选：2单）", ((TextView) onScreenView("tv_num")).getText().toString());
        tap("btn_confirm");
        tap("确认送达"); // the first choice, 送达中转站
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 3000));
        // Both selected orders reach at_station, and their rows leave the list.
        assertEquals("at_station", order("111").getString("status"));
        assertEquals("at_station", order("113").getString("status"));
        assertTrue(d.waitFor(() -> onScreen("王同学   13900000102") == null, 3000));
        // 112 is what is left: to the customer
        tap("ll_select_all");
        tap("btn_confirm");
        tap("送达顾客地址");
        tap("确认送达");
        // Order 112 is the only one left, sent to the customer address; after that the list shows
        // its empty text.
        assertTrue(d.waitFor(() -> "delivered".equals(order("112").getString("status")), 3000));
        assertTrue(d.waitFor(() -> onScreen("暂无订单") != null, 3000));
    }

    @Test
    public void j134MarkFavouriteMerchants() throws Exception {
        openCampus();
        tap("btn_collect");
        assertTrue(d.waitForActivity(CollectMerchantActivity.class, 3000));
        tap("知道了");
        assertTrue(d.waitFor(() -> onScreen("一品奶茶") != null, 3000));
        tap("一品奶茶");
        tap("蜀香园餐厅");
        // Tapping toggles the mark, so an already marked merchant becomes unmarked.
        tap("沙县小吃"); // was marked: now not
        tap("btn_save");
        assertTrue(d.waitFor(() -> "标记成功".equals(d.toast()), 3000));
        assertTrue(d.waitForActivity(CampusMainActivity.class, 3000));
        List<String> marked = new ArrayList<>();
        for (Object o : server.store.list("campus_merchant_marks")) marked.add(((JSONObject) o).getString("merchant_id"));
        // The saved marks are merchants 1 and 3, in that order: the two newly tapped ones, with
        // the earlier mark removed.
        assertEquals(List.of("1", "3"), marked);
        // the marked merchants now lead the list
        assertTrue(d.waitFor(() -> "蜀香园餐厅".equals(rowText(0, "tv_name")), 3000));
        assertEquals("一品奶茶", rowText(1, "tv_name"));
    }

    @Test
    public void j135ViewStationStatistics() throws Exception {
        openCampus();
        tap("tv_top2");
        assertTrue(d.waitFor(() -> onScreen("望江东区驿站") != null, 3000));
        // Each station row shows its own waiting and taken counts.
        assertEquals("3", textInRow("望江东区驿站", "tv_wait"));
        assertEquals("2", textInRow("望江东区驿站", "tv_get"));
        assertEquals("1", textInRow("华西校区驿站", "tv_wait"));
        assertEquals("0", textInRow("华西校区驿站", "tv_get"));
        // A station belonging to another team is never listed.
        assertNull(onScreen("锦江校区驿站")); // another team's
    }

    /** The station screen of 望江东区驿站, from the stations tab. */
    private void openStation() throws Exception {
        openCampus();
        tap("tv_top2");
        assertTrue(d.waitFor(() -> onScreen("望江东区驿站") != null, 3000));
        tap("望江东区驿站");
        assertTrue(d.waitForActivity(StationActivity.class, 3000));
    }

    @Test
    public void j136TakeWaitingOrdersAtAStation() throws Exception {
        openStation();
        assertTrue(d.waitFor(() -> onScreen("李同学   13900000101") != null, 3000));
        // The B柜 filter hides the row; A柜 brings it back before the single take.
        tapTag("B柜");
        assertNull(onScreen("李同学   13900000101"));
        tapTag("A柜");
        tapInRow("李同学   13900000101", "btn_take");
        assertTrue(d.waitFor(() -> "取单成功".equals(d.toast()), 3000));
        // A single take sets the order to taken and removes its row.
        assertEquals("taken", order("121").getString("status"));
        assertTrue(d.waitFor(() -> onScreen("李同学   13900000101") == null, 3000));
        // the rest in one go
        tap("批量");
        tap("批量取件");
        // Batch take with nothing selected is refused; select-all then picks the 2 remaining
        // orders.
        assertEquals("请选择订单", d.toast());
        tap("ll_select_all");
        assertEquals("（已勾选：2单）", ((TextView) onScreenView("tv_num")).getText().toString());
        tap("批量取件");
        assertTrue(d.waitFor(() -> "taken".equals(order("123").getString("status")), 3000));
        assertEquals("taken", order("122").getString("status"));
        assertTrue(d.waitFor(() -> onScreen("暂无订单") != null, 3000));
    }

    @Test
    public void j137DeliverTakenOrdersToTheCustomer() throws Exception {
        openStation();
        tap("已取单");
        assertTrue(d.waitFor(() -> onScreen("王同学   13900000102") != null, 3000));
        tapInRow("王同学   13900000102", "btn_send");
        // A single send marks order 131 delivered; the batch send then delivers 132 and empties
        // the list.
        assertTrue(d.waitFor(() -> "delivered".equals(order("131").getString("status")), 3000));
        assertTrue(d.waitFor(() -> onScreen("王同学   13900000102") == null, 3000));
        tap("批量");
        tap("批量送达");
        assertEquals("请选择订单", d.toast());
        tap("ll_select_all");
        tap("批量送达");
        assertTrue(d.waitFor(() -> "delivered".equals(order("132").getString("status")), 3000));
        assertTrue(d.waitFor(() -> onScreen("暂无订单") != null, 3000));
    }

    @Test
    public void j138NotifyCustomersToPickUp() throws Exception {
        openStation();
        tap("顾客自取");
        assertTrue(d.waitFor(() -> onScreen("周同学   13900000105") != null, 3000));
        // The 通知失败 tag leaves only the orders whose notice failed.
        tapTag("通知失败");
        assertNull(onScreen("李同学   13900000101"));
        assertNotNull(onScreen("短信未送达"));
        tapInRow("周同学   13900000105", "btn_contact");
        tap("标记为【通知成功】状态");
        assertTrue(d.waitFor(() -> "标记成功".equals(d.toast()), 3000));
        // Marking stores notify_status "1" in the order, and the row's tv_status changes to match.
        assertEquals("1", order("143").getString("notify_status"));
        assertTrue(d.waitFor(() -> "通知成功".equals(textInRow("周同学   13900000105", "tv_status")), 3000));
        // a told customer: only call or text
        tapInRow("周同学   13900000105", "btn_contact");
        assertNull(onScreen("标记为【通知成功】状态"));
        tap("拨打电话");
        // The dialer Intent is the last entry in d.outside, with a tel: URI of the customer's
        // number.
        assertEquals("tel:13900000105", d.outside.get(d.outside.size() - 1).getData().toString());
        // back to the first tab, whose page was put away meanwhile
        tap("待取单");
        assertTrue(d.waitFor(() -> onScreen("李同学   13900000101") != null, 3000));
    }

    @Test
    public void j139AssignAnOrderToAStationKep() throws Exception {
        openCampus();
        tap("蜀香园餐厅");
        assertTrue(d.waitFor(() -> onScreen("王同学   13900000102") != null, 3000));
        tap("btn_mark_station"); // the one order without a station
        // The test waits until fl_kep holds two children before choosing the station and kep tags.
        assertTrue(d.waitFor(() -> ((ViewGroup) d.find("fl_kep")).getChildCount() == 2, 3000));
        tapTag("华西校区驿站");
        tapTag("2号柜");
        tap("确定");
        assertTrue(d.waitFor(() -> "标记成功".equals(d.toast()), 3000));
        // The chosen kep and station are stored as strings on order 103, and its mark button goes
        // away.
        assertEquals("4", order("103").getString("kep_id"));
        assertEquals("2", order("103").getString("station_id"));
        assertTrue(d.waitFor(() -> d.find("btn_mark_station") == null, 3000));
        tap("ll_select_all");
        // With a station now set, order 103 counts in select-all, giving 3 instead of 2.
        assertEquals("（已勾选：3单）", ((TextView) d.find("tv_num")).getText().toString());
    }

    @Test
    public void j140OrderDetailExceptionAndRouteLog() throws Exception {
        openCampus();
        tap("川大二食堂");
        assertTrue(d.waitFor(() -> onScreen("顾客电话无人接听") != null, 3000));
        tap("顾客电话无人接听");
        assertTrue(d.waitForActivity(OrderDetailActivity.class, 3000));
        assertTrue(d.waitFor(() -> onScreen("配送单号：CP202406000105") != null, 3000));
        tap("解除异常");
        tap("btn_confirm");
        // An empty description is refused with a toast, and nothing is sent.
        assertEquals("请填写说明", d.toast());
        d.type("et_desc", "顾客已回电");
        tap("btn_confirm");
        assertTrue(d.waitFor(() -> "解除成功".equals(d.toast()), 3000));
        // Clearing the exception stores abnormal_status "2"; marking it again stores "1". The log
        // then has three entries.
        assertEquals("2", order("105").getString("abnormal_status"));
        assertTrue(d.waitFor(() -> onScreen("标记异常") != null, 3000));
        tap("标记异常");
        d.type("et_desc", "餐品洒漏");
        tap("btn_confirm");
        assertTrue(d.waitFor(() -> "1".equals(order("105").getString("abnormal_status")), 3000));
        assertEquals(3, order("105").getJSONArray("abnormal_log").size());
        tap("tv_customer_tel");
        assertEquals("tel:13900000105", d.outside.get(d.outside.size() - 1).getData().toString());
        // the route log, newest first, as the detail shows it when opened again
        d.back();
        assertTrue(d.waitForActivity(MerchantActivity.class, 3000));
        // The row in the merchant list now shows the new exception description.
        assertTrue(d.waitFor(() -> onScreen("餐品洒漏") != null, 3000));
        tap("餐品洒漏");
        assertTrue(d.waitForActivity(OrderDetailActivity.class, 3000));
        tap("配送路线");
        assertTrue(d.waitFor(() -> onScreen("标记异常：餐品洒漏") != null, 3000));
        // Row 0 is the newest entry, the new mark; rows 1 and 2 are the older entries.
        assertEquals("解除异常：顾客已回电", rowText(1, "tv_route"));
        assertEquals("商户已出餐", rowText(2, "tv_route"));
    }

    @Test
    public void j154MarkMerchantsForTransitCollection() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, CollectMerchantTransActivity.class));
        // the marked merchant under the star, the others A-Z
        assertTrue(d.waitFor(() -> "沙县小吃".equals(rowText(0, "tv_name")), 5000));
        assertEquals(List.of("沙县小吃", "川大二食堂", "蜀香园餐厅", "一品奶茶"),
            List.of(rowText(0, "tv_name"), rowText(1, "tv_name"), rowText(2, "tv_name"), rowText(3, "tv_name")));
        tap("一品奶茶");
        tap("川大二食堂");
        tap("tv_confirm");
        assertTrue(d.waitFor(() -> "标记成功".equals(d.toast()), 3000));
        List<String> marked = new ArrayList<>();
        for (Object o : server.store.list("campus_merchant_marks")) marked.add(((JSONObject) o).getString("merchant_id"));
        // The merchant already marked stays first in the list. The new marks are stored as 2 then
        // 3, which is not the order they were tapped in.
        assertEquals(List.of("4", "2", "3"), marked);
    }

    @Test
    public void j155ViewATransitOrdersDetailAndRoute() throws Exception {
        signIn("13800000001", "123456");
        // The transit detail screen takes the order to show from the order_id extra.
        d.start(new Intent(d.app, com.evsatro.transit.activities.OrderDetailActivity.class).putExtra("order_id", "121"));
        assertTrue(d.waitFor(() -> onScreen("配送单号：CP202406000121") != null, 5000));
        assertNotNull(onScreen("蜀香园餐厅"));
        assertNotNull(onScreen("望江校区 学生公寓3舍 201"));
        tap("配送路线");
        assertTrue(d.waitFor(() -> onScreen("已送达中转站：望江东区驿站") != null, 3000));
        // The newest route entry, the station delivery, is at adapter position 0.
        assertEquals("已送达中转站：望江东区驿站", rowText(0, "tv_route"));
    }

    // ---- finding what is on screen -----------------------------------------------------------

    /**
     * A shown view with this text on the screen's width (not on a page slid aside), top window
     * first; a list row below the fold is scrolled to, as a finger would.
     */
    private View onScreen(String text) {
        // A cheap pass with no scrolling runs first, so text that is already laid out is found
        // without moving any list.
        View v = first(text, 0);
        if (v != null) return v;
        for (View root : d.windows()) {
            RecyclerView list = onScreenList(root);
            if (list == null || list.getAdapter() == null) continue;
            // Each on-screen list is scrolled one adapter position at a time, with a 16 ms step so
            // the row gets laid out. For example, with 5 items and the text at position 3,
            // positions 0 to 3 are scrolled and the list stays at 3.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                d.step(16);
                v = first(text, 0);
                if (v != null) return v;
            }
            // The list is put back to position 0 only when nothing matched in it.
            list.scrollToPosition(0);
            d.step(16);
        }
        return null;
    }

    /** A shown view of this id name on the screen's width, top window first. */
    private View onScreenView(String idName) {
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        // getIdentifier returns 0 for an unknown name; returning null here lets tap fall back to
        // matching the name as text.
        return id == 0 ? null : first(null, id);
    }

    /**
     * With text non-null, the match is by text and id is ignored; with text null, the match is by
     * id.
     */
    private View first(String text, int id) {
        for (View root : d.windows()) {
            View v = search(root, text, id);
            if (v != null) return v;
        }
        return null;
    }

    private static View search(View v, String text, int id) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean match = text != null ? v instanceof TextView && text.contentEquals(((TextView) v).getText()) : v.getId() == id;
        // A match outside the screen's width is not returned, but its children are still searched.
        if (match && acrossScreen(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = search(g.getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Within the screen's width: a page slid aside is not. */
    private static boolean acrossScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The view counts if its left edge is inside the screen width and its right edge is past
        // 0. Width is taken as at least 1, so an unmeasured view at x 0 still counts. At w360dp
        // xhdpi the width is 720 px: a page at x 720 fails the first test, and one at x -720 with
        // width 720 fails the second.
        return at[0] < v.getResources().getDisplayMetrics().widthPixels && at[0] + Math.max(v.getWidth(), 1) > 0;
    }

    /** Taps the on-screen view of this id name, or else this text: its nearest clickable self or parent. */
    private void tap(String idOrText) {
        View[] found = new View[1];
        // The id name wins when both would match; the text fallback may scroll lists. found[0] is
        // reassigned on every attempt, so it holds the last result when the 3000 ms wait ends.
        d.waitFor(() -> (found[0] = onScreenView(idOrText) != null ? onScreenView(idOrText) : onScreen(idOrText)) != null, 3000);
        View v = found[0];
        assertNotNull("nothing on screen: " + idOrText, v);
        // The loop climbs to the nearest clickable ancestor.
        while (!v.isClickable() && v.getParent() instanceof View) {
            // A row inside an AbsListView gets its click through performItemClick, with the row's
            // position and item id, because such lists handle item taps themselves.
            if (v.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
                d.settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        d.settle();
    }

    /** Taps a tag of the filter row (the text may also show in the list rows). */
    private void tapTag(String text) {
        View[] tag = new View[1];
        d.waitFor(() -> {
            for (View root : d.windows()) {
                if ((tag[0] = tagIn(root, text)) != null) return true;
            }
            return false;
        }, 3000);
        assertNotNull("no tag " + text, tag[0]);
        tag[0].performClick();
        d.settle();
    }

    private static View tagIn(View v, String text) {
        // Only a TagFlowLayout that is shown and within the screen is searched. Text elsewhere is
        // ignored, and a layout with no match returns null so its siblings are tried.
        if (v instanceof com.evsatro.views.FlowLayout.TagFlowLayout && v.isShown() && acrossScreen(v)) {
            // Passing text with id 0 matches by text; the loop then climbs from the label to its
            // clickable tag.
            View t = search(v, text, 0);
            while (t != null && !t.isClickable()) t = (View) t.getParent();
            return t;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = tagIn(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows this text on screen. */
    private View row(String text) {
        View v = onScreen(text);
        // Climbs until the view's parent is a RecyclerView, which makes it the row itself; returns
        // null if the text is not inside a list.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    private void tapInRow(String rowText, String idName) {
        View row = row(rowText);
        assertNotNull("no row " + rowText, row);
        // findViewById is limited to this row, so a view with the same id in another row is never
        // clicked.
        row.findViewById(d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName())).performClick();
        d.settle();
    }

    private String textInRow(String rowText, String idName) {
        View row = row(rowText);
        // Returns null when there is no row, so waitFor conditions can compare it with equals
        // safely.
        if (row == null) return null;
        return ((TextView) row.findViewById(d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName()))).getText().toString();
    }

    /** The text of a view in the n-th row of the on-screen list. */
    private String rowText(int n, String idName) {
        // Only the first on-screen list, in the first window that has one, is used; n is an
        // adapter position.
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        for (View root : d.windows()) {
            RecyclerView list = onScreenList(root);
            if (list != null) {
                list.scrollToPosition(n);
                d.step(16);
                // The step after scrolling lets the holder be laid out; if it still is not, the
                // result is null.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
                return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView within the screen's width, skipping invisible
     * subtrees.
     */
    private static RecyclerView onScreenList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && acrossScreen(v)) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = onScreenList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
