/*
 * Checks the main screen after login: switching between working and resting, the to-do hints, the
 * order tabs and their badges, route planning, scanning, profile prompts, the exit on a
 * blacklisted app, unread counts, keep-alive measures, the device report and the back key. Before
 * each test `phone()` resets the state a new process would have. Each test then edits the fake
 * server's store to set the scene, opens the screen and acts through `d`. It checks the screen and
 * the store. The static helpers at the end find text only on the page in front, scroll lists to
 * reach rows and read tab badges; they take the Driver as a parameter so other test classes can
 * use them.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.KeepAliveSettingActivity;
import com.evsatro.activity.PathActivity;
import com.evsatro.activity.PersonalInfoActivity;
import com.evsatro.activity.WebViewActivity;
import com.evsatro.center.activity.CenterMainActivity;
import com.evsatro.center.activity.WarningActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.launcher.Driver;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.normalMode.activities.ScanGetOrdersActivity;
import com.evsatro.push.aliyunPush.AliyunMessageReceiver;
import com.evsatro.util.ScreenManager;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.views.ItemOrderView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The main screen: jobs J14 to J24 of the job list, from the state logging in leaves. */
public class MainScreenJobsTest extends AppTest {

    @Before
    public void freshPhone() throws ReflectiveOperationException {
        // Runs before every test so that state left by one test cannot change the next.
        phone();
    }

    /**
     * What a fresh install on a phone has that one JVM running test after test lacks: the phone
     * plays its sound files (the keep-alive silence, the grab chime), and the app's process is new:
     * its memory of the last click (the clock starts again with each test), its singletons.
     */
    static void phone() throws ReflectiveOperationException {
        // Every data source the app gives a MediaPlayer gets a one-second length and no
        // preparation delay, so the keep-alive and chime sounds can prepare and play under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The fast-click guard keeps its flag in a static field; resetting it to false stops the
        // first click of a test from being taken as a repeat of the previous test's last click.
        java.lang.reflect.Field clicked = com.evsatro.util.NoFastClickUtils.class.getDeclaredField("hasClicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
        // singletons of the app's process: the one-pixel screen's manager holds its Application
        java.lang.reflect.Field screens = ScreenManager.class.getDeclaredField("instance");
        screens.setAccessible(true);
        // Nulling the singleton makes its next use build a manager around this test's Application.
        screens.set(null, null);
        // A go-to-center flag that an earlier test may have set is cleared before the screen
        // opens.
        GlobalVariables.INSTANCE.setGoToCenter(false);
    }

    @Test
    public void j14RestAfterConfirmingThenTheDepositIsAskedBeforeWork() throws Exception {
        openMain();
        // A freshly logged-in courier starts at work, which the store holds as state "0".
        assertEquals("接单中", text("tv_work_status"));
        d.click("ll_work_status");
        assertTrue(d.waitFor(() -> d.findText("是否确认进入休息状态") != null, 3000));
        d.click("确认");
        assertTrue(d.waitFor(() -> "休息中".equals(text("tv_work_status")), 3000));
        // The rest state is stored as "-1", and the screen shows the resting hint in place of the
        // orders.
        assertEquals("-1", courier("1").getString("state"));
        assertNotNull(seen(d, "休息中，开启接单后可查看订单"));
        // back to work: the team asks for a deposit that is not paid
        d.pump(600);
        d.click("ll_work_status");
        assertTrue(d.waitFor(() -> d.findText("请先缴纳保证金，才可开启接单") != null, 3000));
        // The refused switch must leave the stored state at "-1".
        assertEquals("-1", courier("1").getString("state"));
    }

    @Test
    public void j14WhereTheTeamApprovesTheSwitchIsARequest() throws Exception {
        // With allow_courier_state set to 0 the switch opens a reason form instead of a confirm
        // dialog, and the request is stored for the team.
        server.store.find("team_rules", "team_id", "1").put("allow_courier_state", 0);
        openMain();
        d.click("ll_work_status");
        assertTrue(d.waitFor(() -> d.find("et_reason") != null, 3000));
        d.type("et_reason", "下雨路滑，申请休息");
        d.click("tv_update");
        assertTrue(d.waitFor(() -> "已发送申请".equals(d.toast()), 3000));
        // The request is the first row of state_applies and carries the requested state and the
        // typed reason.
        JSONObject apply = server.store.list("state_applies").getJSONObject(0);
        assertEquals("-1", apply.getString("state"));
        assertEquals("下雨路滑，申请休息", apply.getString("reason"));
        // the team has yet to approve it
        assertEquals("0", courier("1").getString("state"));
        assertEquals("接单中", text("tv_work_status"));
    }

    @Test
    public void j14ARequestWithoutThePhotoTheTeamWantsIsNotSent() throws Exception {
        server.store.find("team_rules", "team_id", "1").put("allow_courier_state", 0);
        // With need_auth_photo set to "1" and no photo attached, the form stays open and nothing
        // reaches the store.
        courier("1").put("need_auth_photo", "1");
        openMain();
        d.click("ll_work_status");
        assertTrue(d.waitFor(() -> d.find("et_reason") != null, 3000));
        d.type("et_reason", "下雨路滑，申请休息");
        d.click("tv_update");
        assertEquals("请上传照片凭证", d.toast());
        assertNotNull(d.find("et_reason"));
        assertTrue(server.store.list("state_applies").isEmpty());
    }

    @Test
    public void j14AwayFromTheTeamsPlaceTheSwitchIsConfirmedAgain() throws Exception {
        server.store.find("team_rules", "team_id", "1").put("need_attendance", 1);
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        openMain();
        d.gps(30.5708, 104.0642); // 环球中心, some 10 km from the team's place
        d.click("ll_work_status");
        assertTrue(d.waitFor(() -> d.findText("是否确认进入休息状态") != null, 3000));
        d.click("确认");
        // Far from the team's place the app asks once more; until that is confirmed, the state
        // stays "0".
        assertTrue(d.waitFor(() -> d.findText("切换状态异常") != null, 5000));
        assertEquals("0", courier("1").getString("state"));
        d.click("确认");
        assertTrue(d.waitFor(() -> "休息中".equals(text("tv_work_status")), 3000));
        assertEquals("-1", courier("1").getString("state"));
        // Confirming despite the distance switches the state and marks the switch as abnormal with
        // 1.
        assertEquals(1, courier("1").getIntValue("state_abnormal"));
    }

    @Test
    public void j15ToDoHintsLeadToTheOrdersWhoseNoticeFailed() throws Exception {
        // Sets the scene for several hints at once: an unfinished identity check, a failed daily
        // cover and an unpaid policy whose payment page is on the fake server.
        courier("1").getJSONObject("real_name_auth").put("auth_status", 2);
        courier("1").put("insure_status", "32"); // the day's cover failed
        courier("1").put("insure_message", "账户余额不足，今日保障投保失败");
        JSONObject policy = new JSONObject(true);
        policy.put("order_no", "INS202612140001");
        policy.put("courier_id", "1");
        policy.put("type", "1");
        policy.put("money", "2.50");
        policy.put("status", "0");
        policy.put("create_time", "2026-12-14 08:00:00");
        policy.put("pay_time", "");
        policy.put("order_url", server.baseUrl() + "/web/insure/pay");
        server.store.list("insure_orders").add(policy);
        openMain();
        // the unpaid policy is offered at once; its 取消 does nothing, so the courier passes by the
        // payment page, whose return closes the offer
        assertTrue(d.waitFor(() -> d.findText("订单已提交，点击下一步直接进入支付页面") != null, 5000));
        d.click("下一步");
        assertTrue(d.waitForActivity(WebViewActivity.class, 3000));
        d.click("btn_back");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
        // The hint count is matched as a single digit, so any count from 0 to 9 passes.
        assertTrue(d.waitFor(() -> text("tv_main_wait_order_title").matches("您有\\d项未完成事项"), 5000));
        d.click("ll_main_wait_order");
        assertTrue(d.waitFor(() -> d.findText("有1条订单状态异常，请及时处理") != null, 3000));
        assertNotNull(d.findText("未完成实名认证通知"));
        assertNotNull(d.findText("投保提示"));
        assertNotNull(d.findText("位置异常通知"));
        // 联系团队 of the failed cover: the team's number, dialled
        d.click("联系团队");
        d.click("02888880001");
        // `String.valueOf` turns a missing URI into the text "null", so the assertion fails
        // cleanly instead of throwing.
        assertEquals("tel:02888880001", String.valueOf(d.outside.get(d.outside.size() - 1).getData()));
        d.click("ll_main_wait_order");
        assertTrue(d.waitFor(() -> d.findText("去查看") != null, 3000));
        d.click("去查看");
        assertTrue(d.waitForActivity(WarningActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("短信通知失败") != null, 3000));
        assertNotNull(d.findText("P202611300011"));
    }

    @Test
    public void j16OpenOrdersAndMyOrdersWithTheirBadges() throws Exception {
        openMain();
        // Badge counts arrive asynchronously; the test waits on the first one, and once it is
        // shown reads the others directly.
        assertTrue(d.waitFor(() -> "3".equals(badge(d, "群抢单")), 3000));
        assertEquals("2", badge(d, "指派单"));
        assertEquals("5", badge(d, "抢单"));
        assertEquals("4", badge(d, "我的订单"));
        // `reveal` scrolls the open-order list, since this row may lie below the screen.
        assertNotNull(reveal(d, "武侯区国学巷37号华西医院住院部"));
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, "武侯区一环路南一段24号四川大学望江校区西门") != null, 3000));
        // the badges inside start from the server's counts; a delivery from 配送中 takes one off
        assertEquals("2", badge(d, "待取单"));
        assertEquals("2", badge(d, "配送中"));
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        d.gps(30.6576, 104.0668); // at the customer of 4002
        d.click("配送中");
        assertTrue(d.waitFor(() -> seen(d, "武侯区国学巷37号华西医院门诊楼") != null, 3000));
        // `row` finds the card by its address, scrolling if needed, and its own `btn_main` is
        // clicked, not the first one on screen.
        clickIn(d, row(d, "青羊区人民南路一段86号天府广场东侧"), "btn_main");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        d.pump(500);
        // The delivered order takes one off: 我的订单 drops from 4 to 3 and 配送中 from 2 to 1, while 待取单
        // stays at 2.
        assertEquals("3", badge(d, "我的订单"));
        assertEquals("2", badge(d, "待取单"));
        assertEquals("1", badge(d, "配送中"));
        // an order to pick up is late: its banner leads back to 待取单
        d.click("ll_over_time_order");
        // A fixed pump instead of a poll: after 800 ms the 待取单 page must be in front and the
        // delivery row off screen, which `seen` tells by position.
        d.pump(800);
        assertNotNull(seen(d, "武侯区一环路南一段24号四川大学望江校区西门"));
        assertNull(seen(d, "武侯区国学巷37号华西医院门诊楼"));
        // and back to 配送中, whose page is made anew
        d.click("配送中");
        assertTrue(d.waitFor(() -> seen(d, "武侯区国学巷37号华西医院门诊楼") != null, 3000));
    }

    @Test
    public void j17PlanTheRouteOfTwoOrdersToPickUp() throws Exception {
        openMain();
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, "武侯区一环路南一段24号四川大学望江校区西门") != null, 3000));
        // Marking two cards with `ivSelect` is what makes the `tvPath` button appear.
        clickIn(d, row(d, "武侯区一环路南一段24号四川大学望江校区西门"), "ivSelect");
        clickIn(d, row(d, "武侯区天府大道北段1700号环球中心W6区"), "ivSelect");
        assertNotNull(d.find("tvPath"));
        d.click("tvPath");
        assertTrue(d.waitForActivity(PathActivity.class, 3000));
        // two pickups and two deliveries, a pickup first
        assertTrue(text("tvInfo").startsWith("共4个取送点"));
        assertNotNull(seen(d, "第1站"));
        d.back();
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
        // Coming back clears the selection, so the path button is gone.
        assertNull(d.find("tvPath"));
    }

    @Test
    public void j18ScanToCollectFromTheBottomBar() throws Exception {
        openMain();
        // Camera and storage are granted beforehand so the scan screen opens without a permission
        // prompt.
        grantCamera();
        d.click("ll_scan");
        assertTrue(d.waitForActivity(ScanGetOrdersActivity.class, 3000));
    }

    @Test
    public void j18ScanIsRefusedOnceTheTeamClosedCollecting() throws Exception {
        openMain();
        // The change is made after the screen has loaded, so the refusal comes from the click
        // itself.
        courier("1").put("scan_collect_mode", 0);
        d.click("ll_scan");
        assertTrue(d.waitFor(() -> "您的团队未对您开放收单权限".equals(d.toast()), 3000));
        // After the refusal the scan button is removed from the bottom bar.
        assertNull(d.find("ll_scan"));
    }

    @Test
    public void j19CompleteTheProfileTheTeamAsksFor() throws Exception {
        // courier 16: his team asks for profile files and has opened the campus-delivery mode
        openMain("13800000016");
        assertTrue(d.waitFor(() -> d.findText("团队已开启校园配送模式，请切换到校园配送操作订单") != null, 3000));
        d.click("暂不前往");
        // Declining the mode switch leads on to the profile prompt.
        assertNotNull(d.findText("团队配置的档案资料还未完善，请尽快前往个人资料中完善信息。"));
        d.click("去设置");
        assertTrue(d.waitForActivity(PersonalInfoActivity.class, 3000));
        // the team's partner module, kept for the mine center
        assertEquals(1, SharedPreferenceUtil.getInt("partner_master", 0));
    }

    @Test
    public void j19SwitchToCenterModeWhenTheTeamOpenedIt() throws Exception {
        openMain("13800000016");
        assertTrue(d.waitFor(() -> d.findText("立即前往") != null, 3000));
        d.click("立即前往");
        assertTrue(d.waitForActivity(CenterMainActivity.class, 3000));
        // After the switch the app must still have an activity, so the main screen did not end the
        // app.
        assertFalse(d.isEmpty());
    }

    @Test
    public void j20TheAppExitsWhenABlackListedAppIsInstalled() throws Exception {
        // The blacklisted package is installed before login so the check runs on the screen's
        // first start.
        d.install("com.deniu.daniu");
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, NormalModeActivity.class));
        assertTrue(d.waitFor(() -> "检测到作弊软件，APP即将退出……".equals(d.toast()), 5000));
        // Every activity must be finished once the toast has shown.
        assertTrue(d.waitFor(d::isEmpty, 5000));
    }

    @Test
    public void j21UnreadNoticeDotAndChatCount() throws Exception {
        courier("1").put("open_chat_func", 1);
        openMain();
        // two of the courier's notices are unread, and two of his chat messages
        assertEquals(View.VISIBLE, d.find("red_point").getVisibility());
        assertEquals("2", text("msg_chat"));
        // a chat message arrives by push
        push("{\"event\":\"C21\",\"expire\":\"" + (System.currentTimeMillis() / 1000 + 60) + "\",\"count\":\"3\"}");
        assertTrue(d.waitFor(() -> "3".equals(text("msg_chat")), 3000));
    }

    @Test
    public void j21NoDotWhenEveryNoticeIsRead() throws Exception {
        // Marking every notice as read with status "1" must leave no dot view to find.
        for (Object n : server.store.list("notices")) ((JSONObject) n).put("status", "1");
        openMain();
        assertNull(d.find("red_point"));
    }

    @Test
    public void j22KeepAliveServicesWakeLockAndPixelScreen() throws Exception {
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, NormalModeActivity.class));
        // the battery whitelist is asked of the system settings
        assertTrue(d.outside.stream().anyMatch(i -> Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(i.getAction())));
        // The latest wake lock created must still be held after start-up.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // the monitor and silent-music services at once, the location service after 5 s
        List<String> started = new ArrayList<>();
        // The list is rebuilt on every poll; polling stops once the location service appears
        // because it starts last, and the other two are then checked in the same list.
        assertTrue(d.waitFor(() -> {
            started.clear();
            for (Intent i : d.startedServices) started.add(i.getComponent().getClassName());
            return started.contains("com.evsatro.services.LocationService");
        }, 8000));
        assertTrue(started.contains("com.evsatro.services.MonitorService"));
        assertTrue(started.contains("com.evsatro.services.PlayerMusicService"));
        // the location service reports the phone's place
        assertTrue(d.waitFor(() -> Math.abs(GlobalVariables.INSTANCE.getLatitude() - 30.6574) < 1e-6, 3000));
        // screen off: a one-pixel screen keeps the app in front; screen on: it goes
        d.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(d.waitForActivity(ScreenManager.SinglePixelActivity.class, 3000));
        d.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
        // the phone-setting guide
        assertTrue(d.waitFor(() -> d.findText("!重要提示") != null, 3000));
        d.click("去设置");
        assertTrue(d.waitForActivity(KeepAliveSettingActivity.class, 3000));
    }

    @Test
    public void j23DeviceInfoIsReportedOnStart() throws Exception {
        openMain();
        JSONObject device = server.store.list("devices").getJSONObject(0);
        assertEquals("1", device.getString("courier_id"));
        assertEquals(Build.BRAND, device.getString("device_name"));
        assertEquals(Build.MODEL, device.getString("device_model"));
        assertEquals(com.zy.devicelibrary.utils.FileUtils.getSDDeviceTxt(), device.getString("device_id"));
    }

    @Test
    public void j24BackGoesHomeFromTheMainScreenAndTwiceLeavesTheCenterScreen() throws Exception {
        openMain();
        backKey();
        // the main screen stays, behind the home screen
        assertTrue(d.outside.stream().anyMatch(i -> i.hasCategory(Intent.CATEGORY_HOME)));
        assertTrue(d.top() instanceof NormalModeActivity);
        d.start(new Intent(d.app, CenterMainActivity.class));
        d.pump(500);
        backKey();
        // The first back on the center screen only shows the toast and leaves it in front.
        assertEquals("再按一次退出程序", d.toast());
        assertTrue(d.top() instanceof CenterMainActivity);
        backKey();
        // The second back leaves the center screen, and the main screen beneath it is in front
        // again.
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The main screen as logging in leaves it, the phone-setting guide answered, its lists loaded. */
    private void openMain() throws IOException {
        openMain("13800000001");
    }

    private String text(String id) {
        View v = d.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private void grantCamera() {
        shadowOf(d.app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A push as the Aliyun SDK hands it to the app's receiver. */
    private void push(String extra) {
        // The intent is built as the push SDK delivers it, with the payload JSON in the "extra"
        // extra.
        Intent i = new Intent(com.alibaba.sdk.android.push.MessageReceiver.ACTION_RECEIVE)
            .setClassName(d.app, AliyunMessageReceiver.class.getName())
            .putExtra("type", "notification")
            .putExtra("title", "通知")
            .putExtra("summary", "")
            .putExtra("extra", extra);
        // The receiver is called directly rather than through a broadcast, and `settle` then runs
        // the work it queued.
        new AliyunMessageReceiver().onReceive(d.app, i);
        d.settle();
    }

    /** The hardware back key, through the top activity's window. */
    private void backKey() {
        // Both key events go through the top activity's decor view; an activity acts on back only
        // when a key up follows the key down, so neither can be left out.
        View decor = d.top().getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        d.settle();
    }

    // shared with OrderListJobsTest

    /**
     * A text on screen, top window first: shown, and on the page in front (not one slid away);
     * a tall card may run past the bottom of its list.
     */
    static View seen(Driver d, String text) {
        // Windows are searched top first, and the first match wins.
        for (View root : d.windows()) {
            View v = seen(root, text);
            if (v != null) return v;
        }
        return null;
    }

    private static View seen(View v, String text) {
        // A view that is not VISIBLE prunes its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // `contentEquals` compares against any CharSequence, styled text included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && inFront(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = seen(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A text in a list on screen, scrolling the list to it as the user would; null if none has it. */
    static View reveal(Driver d, String text) {
        View v = seen(d, text);
        if (v != null) return v;
        for (RecyclerView list : lists(d)) {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                // Scrolling one position at a time and pumping 50 ms lets the list lay out and
                // bind the new row before it is searched again.
                list.scrollToPosition(p);
                d.pump(50);
                v = seen(d, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static boolean inFront(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Only the horizontal position is tested: on a screen 1080 px wide, a pager page slid
        // right has x ≥ 1080 and one slid left has x < 0, so both are skipped, while a card
        // running past the bottom still counts.
        return v.isShown() && v.getWidth() > 0 && at[0] >= 0 && at[0] < v.getResources().getDisplayMetrics().widthPixels;
    }

    private static List<RecyclerView> lists(Driver d) {
        List<RecyclerView> found = new ArrayList<>();
        for (View root : d.windows()) lists(root, found);
        return found;
    }

    private static void lists(View v, List<RecyclerView> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only lists in front that have an adapter are kept, so `reveal` can call `getAdapter`
        // without a null check.
        if (v instanceof RecyclerView && inFront(v) && ((RecyclerView) v).getAdapter() != null) found.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lists(g.getChildAt(i), found);
        }
    }

    /** The order card showing this text, scrolled into sight. */
    static ItemOrderView row(Driver d, String text) {
        View v = reveal(d, text);
        while (v != null && !(v instanceof ItemOrderView)) v = (View) v.getParent();
        assertNotNull("no order card with " + text, v);
        return (ItemOrderView) v;
    }

    static View in(View row, String id) {
        // The id is resolved by name in the app's package at runtime, so callers pass plain id
        // names such as "btn_main".
        return row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
    }

    static void clickIn(Driver d, View row, String id) {
        // `performClick` returns true only when a click listener ran, so the assertion fails if
        // the control does nothing.
        assertTrue(in(row, id).performClick());
        d.settle();
    }

    /** The count on a tab's badge, or null when it shows none. */
    static String badge(Driver d, String tab) {
        View title = seen(d, tab);
        if (title == null) return null;
        // The badge is looked up next to the tab title, inside its parent; a missing or hidden
        // badge gives null.
        View msg = in((View) title.getParent(), "rtv_msg_tip");
        return msg != null && msg.getVisibility() == View.VISIBLE ? ((TextView) msg).getText().toString() : null;
    }
}
