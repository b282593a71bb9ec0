/*
 * Runs the campus-delivery screens against the seeded center orders held by courier 1, either as
 * he is seeded or as a relay courier. Each test opens the mode's main screen, steps through tabs,
 * filters, batch actions, scans and code entry, then reads both the screen and the server's store
 * back. Screen checks go through a set of helpers. row scrolls every visible list item by item and
 * returns the first row showing a text; shows, textIn and text read views. tab, clickIn and scan
 * act on them, and assertToast and assertText wait for a result before asserting it.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.center.activity.BatchSendOrderToCustomerActivity;
import com.evsatro.center.activity.BatchSendOrderToStationActivity;
import com.evsatro.center.activity.BatchTransferActivity;
import com.evsatro.center.activity.CenterMainActivity;
import com.evsatro.center.activity.InputCodeActivity;
import com.evsatro.center.activity.MerchantOrderActivity;
import com.evsatro.center.activity.MultiScanActivity;
import com.evsatro.center.activity.OrderInfoActivity;
import com.evsatro.center.activity.ScanOverOrderActivity;
import com.evsatro.center.activity.ScanResultNoInfoActivity;
import com.evsatro.center.activity.ScanResultWithInfoActivity;
import com.evsatro.center.activity.SucAndFailOrderActivity;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.normalMode.activities.DaoHangActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Campus-delivery mode (the center package): jobs J141 to J153 of the job list. The mode's main
 * screen starts from its Intent with the state logging in leaves, as the mine center's mode
 * change and the main screen's prompt open it.
 */
public class CenterJobsTest extends AppTest {
    /**
     * Prefix of the sticker codes scanned in j151; the part after it carries the code's
     * underscore-separated fields.
     */
    private static final String QR = "http://127.0.0.1:18080/qr/";

    @Test
    public void j141OpenCenterMainScreen() throws Exception {
        // The first page lists merchants with waiting orders.
        openCenter(0);
        for (String tab : new String[] {"待收订单", "收单订单", "站点订单", "已完成", "历史订单"}) {
            assertNotNull(tab, d.findText(tab));
        }
        // the first page: the merchants whose orders wait
        assertNotNull(row("春熙路麻辣烫"));
        List<String> tags = new ArrayList<>();
        for (Tag t : GlobalVariables.INSTANCE.getTags()) tags.add(t.getTag_name());
        // The tags are loaded into GlobalVariables in this exact order, which the filter and tag
        // dialogs then show.
        assertEquals(Arrays.asList("一号宿舍楼", "二号宿舍楼", "图书馆", "加急"), tags);
        // the orders the courier holds, with their tags
        tab("收单订单");
        View row = row("13900005678");
        assertNotNull(row);
        // A held order's row must show its tags, here 加急.
        assertTrue(shows(row, "加急"));
    }

    @Test
    public void j141TheOrdersTabComesBackFromTheFarTabs() throws Exception {
        openCenter(0);
        tab("收单订单");
        tab("已完成");
        tab("站点订单");
        // Coming back to 收单订单 after two far tabs must still show its rows.
        tab("收单订单");
        assertNotNull(row("13900005678"));
    }

    @Test
    public void j142ChangeTagsFilterAndNotifyCustomers() throws Exception {
        openCenter(0);
        tab("收单订单");
        clickIn(row("13900005678"), "btn_edit_tag");
        d.click("图书馆");
        d.click("tv_positive");
        assertToast("修改成功");
        // Adding 图书馆 to order 2 leaves its earlier tags and stores all three ids.
        assertEquals(Arrays.asList("2", "3", "4"), order("2").getJSONArray("tag_ids").toJavaList(String.class));
        assertTrue(d.waitFor(() -> shows(row("13900005678"), "图书馆"), 5000));

        d.click("iv_filter");
        d.click("加急");
        d.click("btn_confirm");
        assertNotNull(row("13900005678"));
        // The 加急 filter keeps only order 2's row.
        assertNull(row("13900001234"));
        d.click("btn_send_message");
        assertNotNull(d.findText("是否批量通知1位用户取单"));
        d.click("发起通知");
        assertToast("通知成功");
        assertEquals(1, server.store.list("center_notices").size());
        // Exactly one notice goes out, for the one order the filter left.
        assertEquals("2", server.store.list("center_notices").getJSONObject(0).getString("order_id"));
    }

    @Test
    public void j142ARelayCourierNotifiesFromTheFirstTab() throws Exception {
        openCenter(1);
        d.click("iv_filter");
        d.click("加急");
        d.click("btn_confirm");
        // For a relay courier the notify button is found on the first tab; click's result is
        // asserted so a missing button fails here.
        assertTrue(d.click("btn_send_message"));
        assertNotNull(d.findText("是否批量通知1位用户取单"));
    }

    @Test
    public void j142BAFilteredRowCallsItsOwnCustomer() throws Exception {
        openCenter(0);
        tab("收单订单");
        assertNotNull(row("13900001234"));
        d.click("iv_filter");
        d.click("加急");
        d.click("btn_confirm");
        assertNull(row("13900001234"));
        // After filtering, the call must use the tapped row's own number, so a row's position in
        // the filtered list must map to the right order.
        clickIn(row("13900005678"), "ll_customer_tel");
        assertEquals("tel:13900005678", d.outside.get(d.outside.size() - 1).getData().toString());
    }

    @Test
    public void j142BatchNeedsSelectedOrders() throws Exception {
        openCenter(0);
        tab("收单订单");
        d.click("iv_batch");
        // Batch actions need a tag filter and selected orders first.
        assertToast("请筛选标签并选择订单");
    }

    @Test
    public void j143BatchSendOrdersToCustomer() throws Exception {
        openCenter(0);
        tab("收单订单");
        d.click("iv_filter");
        d.click("一号宿舍楼");
        d.click("btn_confirm");
        d.click("iv_batch");
        // The 一号宿舍楼 filter selects orders 1 and 12.
        assertText("tv_count", "2");
        d.click("送达客户");
        assertTrue(d.waitForActivity(BatchSendOrderToCustomerActivity.class, 3000));
        assertTrue(text("tv_content").startsWith("已选择2单"));
        d.click("btn_confirm");
        assertTrue(d.waitForActivity(CenterMainActivity.class, 3000));
        assertToast("送达成功");
        assertEquals("finished", order("1").getString("state"));
        assertEquals("finished", order("12").getString("state"));
        // Delivered orders leave the held list while the unfiltered order stays.
        assertTrue(d.waitFor(() -> row("13900001234") == null, 5000));
        assertNotNull(row("13900005678"));
    }

    @Test
    public void j144BatchSendOrdersToStation() throws Exception {
        openCenter(0);
        tab("收单订单");
        d.click("iv_filter");
        d.click("图书馆");
        d.click("加急");
        d.click("btn_confirm");
        d.click("iv_batch");
        d.click("送达站点");
        assertTrue(d.waitForActivity(BatchSendOrderToStationActivity.class, 3000));
        // The confirm button only appears once a station is picked.
        assertNull(d.find("btn_confirm")); // no site picked yet
        d.click("东区站点");
        d.click("btn_confirm");
        assertTrue(d.waitForActivity(CenterMainActivity.class, 3000));
        assertToast("转出成功2单\n转出失败0单");
        for (String id : new String[] {"2", "3"}) {
            assertEquals("site", order(id).getString("state"));
            // Both orders move to station 1 and change state to site.
            assertEquals("1", order(id).getString("site_id"));
        }
        assertTrue(d.waitFor(() -> row("13900002468") == null, 5000));
    }

    @Test
    public void j145BatchTransferAllToAnotherCourier() throws Exception {
        openBatchTransfer();
        assertTrue(text("tv_order_count").startsWith("已选中4单"));
        // Selecting all lists every tag as the filter, in the seeded order.
        assertText("tv_filter", "筛选条件：一号宿舍楼、二号宿舍楼、图书馆、加急");
        // no courier chosen yet
        d.click("btn_transfer");
        // Transferring with no courier chosen is refused.
        assertToast("请选择配送员");
        d.click("赵中转");
        d.click("btn_transfer");
        assertTrue(d.waitForActivity(CenterMainActivity.class, 3000));
        assertToast("转出成功4单\n转出失败0单");
        for (String id : new String[] {"1", "2", "3", "12"}) {
            // All four held orders now belong to courier 5, so the held list goes empty.
            assertEquals("5", order(id).getString("courier_id"));
        }
        assertTrue(d.waitFor(() -> d.findText("暂无订单") != null, 3000));
    }

    @Test
    public void j145ACourierTappedAgainIsNoLongerChosen() throws Exception {
        openBatchTransfer();
        d.click("赵中转");
        // A second tap on the same courier unselects him.
        d.click("赵中转");
        d.click("btn_transfer");
        assertToast("请选择配送员");
        // The refused transfer leaves the order with courier 1.
        assertEquals("1", order("1").getString("courier_id"));
    }

    @Test
    public void j146OrderDetailAndCollectMerchant() throws Exception {
        openCenter(1);
        row("13900001234").performClick();
        assertTrue(d.waitForActivity(OrderInfoActivity.class, 3000));
        assertText("tv_merchant_name", "川大食堂小炒");
        assertText("tv_order_mark", "#11");
        assertNotNull(d.findText("配送员张骑手已收单"));
        d.click("tv_collection");
        assertText("tv_collection", "已收藏商家");
        // Collecting writes a record to the server's store and uncollecting removes it, checked
        // through collected.
        assertTrue(collected("1"));
        d.click("tv_collection");
        assertText("tv_collection", "收藏商家");
        assertFalse(collected("1"));
    }

    @Test
    public void j147MerchantsWithWaitingOrdersAndNavigation() throws Exception {
        openCenter(0);
        View merchant = row("川大食堂小炒");
        // The merchant row counts that merchant's waiting orders, here two.
        assertTrue(shows(merchant, "订单数：2笔"));
        clickIn(merchant, "tv_tel");
        assertEquals("tel:02885400001", d.outside.get(d.outside.size() - 1).getData().toString());
        row("川大食堂小炒").performClick();
        assertTrue(d.waitForActivity(MerchantOrderActivity.class, 3000));
        assertNotNull(row("#14"));
        assertNotNull(row("#15"));
        // The navigation row is found by its text, then its own button is tapped.
        clickIn(row("导航"), "tv_navigation");
        assertTrue(d.waitForActivity(DaoHangActivity.class, 3000));
        assertText("tv_address", "一环路南一段24号");
    }

    @Test
    public void j148StationOrderCounts() throws Exception {
        openCenter(1);
        tab("站点订单");
        View east = row("东区站点");
        assertNotNull(east);
        assertEquals("1", textIn(east, "tv_accept_num"));
        assertEquals("1", textIn(east, "tv_transfer_confirm"));
        // The east station starts with 1 accepted, 1 waiting to be confirmed and 2 left.
        assertEquals("2", textIn(east, "tv_surplus"));
        View west = row("西区站点");
        assertEquals("1", textIn(west, "tv_accept_num"));
        assertEquals("0", textIn(west, "tv_surplus"));
        // the east station confirms the order sent to it; pulling the list down shows it
        order("9").put("site_state", "1");
        assertTrue(d.scroll("recycler_view", false));
        assertTrue(d.waitFor(() -> "2".equals(textIn(row("东区站点"), "tv_accept_num")), 3000));
        // A pull-down refresh moves the confirmed order from waiting to accepted: 1 becomes 2, and
        // 1 becomes 0.
        assertEquals("0", textIn(row("东区站点"), "tv_transfer_confirm"));
    }

    @Test
    public void j149ContinuousScanReceivesOrders() throws Exception {
        openScan(0);
        d.click("ll_mode_multi");
        scan("202612010004");
        scan("202612010005");
        scan("202612010001"); // already held
        scan("12345");        // no such ticket
        assertText("tv_scan_multi_count", "4");
        assertText("tv_scan_multi_suc_count", "2");
        // Four scans give two successes (orders 4 and 5) and two failures: one already held, one
        // unknown.
        assertText("tv_scan_multi_fail_count", "2");
        for (String id : new String[] {"4", "5"}) {
            assertEquals("received", order(id).getString("state"));
            assertEquals("1", order(id).getString("courier_id"));
        }
    }

    @Test
    public void j150InputCodeReceivesAndDelivers() throws Exception {
        openScan(0);
        d.click("tv_input");
        assertTrue(d.waitForActivity(InputCodeActivity.class, 3000));
        d.click("tv_confirm");
        // Confirming an empty field is refused before any lookup.
        assertToast("请输入识别码");
        d.type("et_input", "0000");
        d.click("tv_confirm");
        assertText("tv_error", "没有找到识别码对应的订单");

        d.type("et_input", "1234");
        d.click("tv_confirm");
        // Code 1234 matches two orders: waiting order 4 and held order 1.
        assertText("tv_result_num", "2条");
        View waiting = row("202612010004");
        assertEquals("收单", textIn(waiting, "button"));
        clickIn(waiting, "button");
        assertToast("收单成功");
        assertEquals("received", order("4").getString("state"));
        // Once received, order 4's button turns into 送达.
        assertTrue(d.waitFor(() -> "送达".equals(textIn(row("202612010004"), "button")), 3000));
        clickIn(row("202612010001"), "button");
        assertToast("送达成功");
        assertEquals("finished", order("1").getString("state"));
        // Delivering order 1 drops it from the results, so the count falls from 2 to 1.
        assertText("tv_result_num", "1条");
    }

    @Test
    public void j151ScannedStickerWithNoInfo() throws Exception {
        openScan(0);
        scan(QR + "center_1_1002_QR1002");
        assertTrue(d.waitForActivity(ScanResultNoInfoActivity.class, 3000));
        assertText("tv_merchant_name", "川大食堂小炒");
        // The sticker's fields give the merchant and the sequence 1002 shown here.
        assertText("tv_suquence", "1002");
        d.click("btn_edit_tag");
        d.click("一号宿舍楼");
        d.click("加急");
        d.click("tv_positive");
        assertNotNull(d.findText("加急"));
        // no phone yet
        d.click("立即收单");
        // Receiving needs the customer's phone first.
        assertToast("请填写顾客手机号");
        d.type("et_input_tel", "13900001111");
        d.click("立即收单");
        assertToast("收单成功");
        JSONObject o = server.store.find("center_orders", "qr_id", "QR1002");
        assertEquals("13900001111", o.getString("tel"));
        // The picked tags 一号宿舍楼 and 加急 are stored as ids 1 and 4, along with the phone.
        assertEquals(Arrays.asList("1", "4"), o.getJSONArray("tag_ids").toJavaList(String.class));
        assertEquals("received", o.getString("state"));

        // the same sticker again: hand it to the customer, on another phone
        assertTrue(d.waitForActivity(CenterMainActivity.class, 3000));
        d.click("btn_scan");
        assertTrue(d.waitForActivity(MultiScanActivity.class, 3000));
        scan(QR + "center_1_1002_QR1002");
        assertTrue(d.waitForActivity(ScanResultNoInfoActivity.class, 3000));
        // The second scan of the same sticker finds the stored order and shows its phone.
        assertText("et_show_tel", "13900001111");
        d.click("btn_edit_tel");
        d.type("et_show_tel", "13900002222");
        d.click("tv_save_tel");
        assertToast("修改成功");
        // The edited phone is saved to the same order before delivery.
        assertEquals("13900002222", o.getString("tel"));
        d.click("确认送达顾客");
        d.click("确认");
        assertToast("送达成功");
        assertEquals("finished", o.getString("state"));
    }

    @Test
    public void j151AStickerCodeWithTooFewPartsIsRefused() throws Exception {
        openScan(0);
        // A code with too few parts is refused with a dialog.
        scan(QR + "center_1");
        assertTrue(d.waitFor(() -> d.findText("无效的二维码") != null, 3000));
        d.click("确认");
        // After the refusal, scanning still works for a well-formed code.
        scan(QR + "center_1_1002_QR1002");
        assertTrue(d.waitForActivity(ScanResultNoInfoActivity.class, 3000));
    }

    @Test
    public void j152ScannedOrderWithInfo() throws Exception {
        openScan(0);
        // a ticket the courier holds: hand it over
        scan("202612010001");
        assertTrue(d.waitForActivity(ScanResultWithInfoActivity.class, 3000));
        assertText("tv_order_mark", "#11");
        d.click("tv_tel");
        // The phone tap dials the order's customer.
        assertEquals("tel:13900001234", d.outside.get(d.outside.size() - 1).getData().toString());
        d.click("确认送达顾客");
        assertToast("送达成功");
        assertEquals("finished", order("1").getString("state"));

        // a waiting order found by its code: receive it
        assertTrue(d.waitForActivity(MultiScanActivity.class, 3000));
        d.click("tv_input");
        d.type("et_input", "1234");
        d.click("tv_confirm");
        assertTrue(d.waitFor(() -> row("202612010004") != null, 5000));
        row("202612010004").performClick();
        assertTrue(d.waitForActivity(ScanResultWithInfoActivity.class, 3000));
        // A waiting order shows its order time, and the receive button.
        assertText("tv_status", "下单时间");
        d.click("立即收单");
        assertToast("收单成功");
        assertEquals("received", order("4").getString("state"));
        // Receiving from the detail returns to the code results, where that order now offers 送达.
        assertTrue(d.waitForActivity(InputCodeActivity.class, 3000));
        assertTrue(d.waitFor(() -> "送达".equals(textIn(row("202612010004"), "button")), 3000));
    }

    @Test
    public void j153SelfPickupAndScanResults() throws Exception {
        openScan(1);
        d.click("ll_mode_customer");
        // an order the courier does not hold
        scan("202612010006");
        // Self-pickup refuses an order the courier does not hold.
        assertTrue(d.waitFor(() -> d.findText("该订单不在您手上") != null, 5000));
        d.click("确认");
        scan("202612010002");
        assertTrue(d.waitForActivity(ScanOverOrderActivity.class, 3000));
        assertText("tv_merchant_name", "春熙路麻辣烫");
        d.click("确认顾客自提");
        assertToast("顾客自提成功");
        assertEquals("finished", order("2").getString("state"));
        // Self-pickup finishes order 2 and records 顾客自提 as its first record title.
        assertEquals("顾客自提", order("2").getJSONArray("records").getJSONObject(0).getString("title"));

        assertTrue(d.waitForActivity(MultiScanActivity.class, 3000));
        d.click("ll_mode_multi");
        scan("202612010004");
        scan("202612010002");
        assertText("tv_scan_multi_suc_count", "1");
        // Order 4 succeeds; order 2, already finished above, fails.
        assertText("tv_scan_multi_fail_count", "1");
        d.click("tv_check_multi_scan_result");
        assertTrue(d.waitForActivity(SucAndFailOrderActivity.class, 3000));
        View failed = row("202612010002");
        // The failed row states why, and the success tab lists order 4's mark.
        assertTrue(shows(failed, "该订单已送达"));
        tab("成功订单");
        assertNotNull(row("#14"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * The mode's main screen for courier 1, as the seed has him (is_transfer 0, five tabs) or as a
     * relay courier (is_transfer 1): the seed's held center orders are his.
     */
    private void openCenter(int isTransfer) throws IOException {
        // Set before signing in, so the relay flag is part of the courier data the app loads.
        if (isTransfer == 1) courier("1").put("is_transfer", 1);
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, CenterMainActivity.class));
        assertTrue(d.waitFor(() -> d.findText("收单订单") != null, 5000));
        // The pause lets the first page's list answer before tests look for rows.
        d.pump(500);
    }

    /** The batch transfer screen for all the orders a relay courier holds. */
    private void openBatchTransfer() throws IOException {
        openCenter(1);
        d.click("iv_filter");
        // 全选 selects every tag, so every held order passes the filter.
        d.click("全选");
        d.click("btn_confirm");
        d.click("iv_batch");
        d.click("确认中转");
        assertTrue(d.waitForActivity(BatchTransferActivity.class, 3000));
    }

    /** The scanning screen, from the main screen's scan button. */
    private void openScan(int isTransfer) throws IOException {
        openCenter(isTransfer);
        // the user has let the app use the camera, and the microphone for dictating a phone number
        org.robolectric.Shadows.shadowOf(d.app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO);
        // Without the granted permissions the scan screen could not use the camera.
        d.click("btn_scan");
        assertTrue(d.waitForActivity(MultiScanActivity.class, 3000));
    }

    /** Taps a tab of a SlidingTabLayout: its title sits in a plain layout inside the clickable tab. */
    private void tab(String title) {
        View v = d.findText(title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // The pause lets the tab's page load before rows are looked up.
        d.pump(800);
    }

    /** Holds the code before the camera until the scanning view reads it (it pauses while a scan is handled). */
    private void scan(String text) {
        assertTrue(text, d.waitFor(() -> d.scan(text), 5000));
    }

    /** Waits for the toast the last step shows (its request answered). */
    private void assertToast(String expected) {
        // The wait's own result is ignored so that, on timeout, assertEquals reports the toast
        // actually shown.
        d.waitFor(() -> expected.equals(d.toast()), 5000);
        assertEquals(expected, d.toast());
    }

    /** Waits for the view with this id name to show the text. */
    private void assertText(String id, String expected) {
        // Same pattern as assertToast: wait, then assert, so a failure shows the real text.
        d.waitFor(() -> expected.equals(text(id)), 5000);
        assertEquals(expected, text(id));
    }

    private JSONObject order(String id) {
        // Reads the live record from the server's store, so each call sees the latest state.
        return server.store.find("center_orders", "id", id);
    }

    private boolean collected(String merchantId) {
        for (Object o : server.store.list("center_collections")) {
            JSONObject j = (JSONObject) o;
            // Only records of courier 1, the courier all these tests sign in as, count.
            if (j.getString("courier_id").equals("1") && j.getString("merchant_id").equals(merchantId)) return true;
        }
        return false;
    }

    private String text(String id) {
        View v = d.find(id);
        // Returns null when the id is missing or is not a text view, so an assertion on it fails
        // rather than throws.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The row of the list on screen that shows this text, scrolled into sight; null if none. */
    private View row(String text) {
        // Searches every window, so lists in dialogs count too.
        for (View root : d.windows()) {
            for (RecyclerView rv : lists(root, new ArrayList<>())) {
                if (rv.getAdapter() == null) continue;
                for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                    // Stepping through each position brings every item into the list's children in
                    // turn, since items off screen have no child view to search.
                    rv.scrollToPosition(i);
                    d.step(16);
                    for (int k = 0; k < rv.getChildCount(); k++) {
                        // The first matching row wins, so a text shared by two rows finds the
                        // earlier one.
                        if (shows(rv.getChildAt(k), text)) return rv.getChildAt(k);
                    }
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> found) {
        // A hidden view's whole subtree is skipped.
        if (v.getVisibility() != View.VISIBLE) return found;
        // Only lists with some area on screen are collected, which leaves out lists on tab pages
        // not shown.
        if (v instanceof RecyclerView && v.getGlobalVisibleRect(new android.graphics.Rect())) found.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    private static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        // The whole text must match exactly; a row showing 订单数：2笔 does not match 2笔.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String textIn(View row, String id) {
        if (row == null) return null;
        // The id is looked up by name at run time in the app's own package, so tests can name
        // views as the layouts do.
        View v = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private void clickIn(View row, String id) {
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        // Lets the click's work finish before the test goes on.
        d.settle();
    }
}
