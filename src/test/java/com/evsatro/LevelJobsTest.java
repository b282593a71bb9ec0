/*
 * Tests the level center, the leaderboard and past level records, the reward and punishment center
 * with its logs, details and rules, and the appeal flow, against the stub server's seeded data.
 * text() reads only views that are actually on screen, walking every window's view tree and
 * skipping hidden or off-screen branches, so the same id on a page slid aside or an inactive tab
 * is not read. deliveredNow rewrites the server's order list before a screen loads so that the
 * current cycle holds exactly the orders a test needs. The appeal test resets PictureSelector's
 * double-open guard by reflection before each gallery open, because Robolectric's clock starts
 * near zero.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.AppealDetailActivity;
import com.evsatro.activity.AppealPunishActivity;
import com.evsatro.activity.LevelCenterActivity;
import com.evsatro.activity.LevelDescriptionActivity;
import com.evsatro.activity.LevelLeaderboardActivity;
import com.evsatro.activity.LevelRecordActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.MyAppealActivity;
import com.evsatro.activity.RewardPunishCenterActivity;
import com.evsatro.activity.RewardPunishDetailActivity;
import com.evsatro.activity.RewardPunishLogActivity;
import com.evsatro.activity.RewardPunishRuleActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Level, rewards and punishments, appeals: jobs J86 to J95 of the job list. */
public class LevelJobsTest extends AppTest {

    /** The text of the view with this id that is on screen (not on a page slid aside), or null. */
    private String text(String idName) {
        // The id name is resolved at run time in the app's package, so tests can refer to views by
        // the same names the layouts use.
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        // Every window root is searched, which includes dialogs as well as the activity, and the
        // first shown match wins.
        for (View root : d.windows()) {
            View v = shown(root, id);
            // The view found must be a TextView, since its text is cast and returned.
            if (v != null) return ((TextView) v).getText().toString();
        }
        return null;
    }

    private static View shown(View v, int id) {
        // A view that is not visible, or has no area on screen (as a page slid aside), ends the
        // search of its whole branch, so a hidden parent also hides its children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The cycle's delivered orders are those given here: the seed's are moved to long ago, and
     * the courier gets n orders delivered now, late or not, rated with stars (0: unrated).
     */
    private void deliveredNow(String courierId, int n, boolean late, int stars) {
        for (Object x : server.store.list("orders")) {
            JSONObject o = (JSONObject) x;
            // Seed deliveries (status 6) are pushed far into the past, while orders this helper
            // added (ids starting with L) keep their time, so several calls add up within one
            // cycle.
            if ("6".equals(o.getString("status")) && !o.getString("order_id").startsWith("L")) o.put("over_time", "2000-01-01 12:00:00");
        }
        for (int i = 0; i < n; i++) {
            // A delivered seed order is cloned as a template, so the seed row itself is not
            // changed.
            JSONObject o = (JSONObject) server.store.find("orders", "status", "6").clone();
            // The id joins courier, lateness, stars and index, for example courier 1, late,
            // unrated, first gives L1true00, so calls with different arguments never collide.
            o.put("order_id", "L" + courierId + late + stars + i);
            o.put("courier_id", courierId);
            o.put("over_time", stubserver.Store.now());
            // A deadline far in the past makes the order late, and one far in the future makes it
            // on time.
            o.put("deadline", late ? "2000-01-01 00:00:00" : "2999-01-01 00:00:00");
            // The template's rating is removed first, so 0 stars leaves the copy unrated instead
            // of inheriting the seed's stars.
            o.remove("comment_star");
            if (stars > 0) o.put("comment_star", stars);
            server.store.list("orders").add(o);
        }
    }

    private JSONObject appealOf(String logId) {
        // Returns the appeal stored for the punishment log, or null when the courier has not
        // appealed it.
        return server.store.find("appeals", "log_id", logId);
    }

    @Test
    public void j86LevelCenterShowsTheCycleAgainstItsTargets() {
        // courier 11 of the seed: the team has the level function on for him, at level 2;
        // this cycle (the seed's today): two orders on time rated 5 and 4 stars, one late and unrated
        login("13800000011", "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        d.click("iv_mine");
        assertTrue(d.waitForActivity(MineCenterActivity.class, 3000));
        assertEquals("白银骑手", text("tv_level_name"));
        d.click("tv_level");
        assertTrue(d.waitForActivity(LevelCenterActivity.class, 3000));
        // The on-time rate is 2 of 3 orders, which shows as 66.7%, and the score averages only
        // rated orders: (5 + 4) / 2 gives 4.5, the unrated one left out.
        assertTrue(d.waitFor(() -> "66.7%".equals(text("tv_on_time")), 3000));
        assertEquals("白银骑手", text("tv_level_name"));
        assertTrue(text("tv_extra_time").startsWith("考核周期："));
        // this cycle's figures against level 2's targets
        assertEquals("3", text("tv_order_count"));
        assertEquals("/60", text("tv_order_count_target"));
        assertEquals("/95.0%", text("tv_on_time_target"));
        assertEquals("4.5", text("tv_score"));
        assertEquals("/4.5", text("tv_score_target"));
        // going up to level 3
        d.click("tv_level_up");
        // Going up swaps the targets shown for those of the next level, while the cycle's own
        // figures stay.
        assertEquals("/120", text("tv_order_count_target"));
        assertEquals("/97.0%", text("tv_on_time_target"));
        assertEquals("/4.7", text("tv_score_target"));
    }

    @Test
    public void j86TheLevelCenterStaysShutWhileTheTeamHasItOff() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("tv_level");
        // With the function off, the tap only shows a toast and no new screen is opened.
        assertEquals("暂未开启等级功能", d.toast());
        assertTrue(d.top() instanceof MineCenterActivity);
    }

    @Test
    public void j87LevelStandardsAndTheCalculationDialog() throws Exception {
        signIn("13800000011", "123456");
        d.start(new Intent(d.app, LevelCenterActivity.class));
        d.click("ll_current_level");
        assertTrue(d.waitForActivity(LevelDescriptionActivity.class, 3000));
        // The table arrives from the server, so the top level's row is waited for before its cells
        // are checked.
        assertTrue(d.waitFor(() -> d.findText("钻石骑手") != null, 3000));
        assertNotNull(d.findText("99%"));
        assertNotNull(d.findText("1.20"));
        // the last row's 查看: level 5's prices
        d.click("tv_look");
        assertNotNull(d.findText("商户发单计价"));
        assertNotNull(d.findText("3公里内每单5.20元"));
        assertNotNull(d.findText("3公里内每单6.20元"));
        d.click("btn_cancel");
        // Cancelling closes the price dialog, so its title is no longer found in any window.
        assertNull(d.findText("商户发单计价"));
    }

    @Test
    public void j88LeaderboardByOrdersAndByOnTimeRate() throws Exception {
        // team 1: courier 2 three orders on time, courier 1 two with one late; courier 3 of
        // team 2 five, which team 1's board leaves out
        deliveredNow("2", 3, false, 0);
        deliveredNow("1", 1, false, 0);
        deliveredNow("1", 1, true, 0);
        deliveredNow("3", 5, false, 0);
        signIn("13800000011", "123456");
        d.start(new Intent(d.app, LevelCenterActivity.class));
        d.click("ll_leaderboard");
        assertTrue(d.waitForActivity(LevelLeaderboardActivity.class, 3000));
        // By orders the first place has 3 and the second 2; by on-time rate the first is 3 of 3
        // (100) and the second 1 of 2 (50).
        assertTrue(d.waitFor(() -> "3".equals(text("tv_top1_value")), 3000));
        assertEquals("单", text("tv_top1_unit"));
        assertEquals("李骑手", text("tv_top1_name"));
        assertEquals("张骑手", text("tv_top2_name"));
        assertEquals("2", text("tv_top2_value"));
        // The tabs are switched by their label text, and the board reloads with the rate and a
        // percent unit.
        d.click("本期准时榜");
        assertTrue(d.waitFor(() -> "100".equals(text("tv_top1_value")), 3000));
        assertEquals("%", text("tv_top1_unit"));
        assertEquals("张骑手", text("tv_top2_name"));
        assertEquals("50", text("tv_top2_value"));
    }

    @Test
    public void j89PastLevelRecords() throws Exception {
        signIn("13800000011", "123456");
        d.start(new Intent(d.app, LevelCenterActivity.class));
        d.click("ll_record");
        assertTrue(d.waitForActivity(LevelRecordActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("75") != null, 3000));
        // the last cycle first: last month
        Calendar c = Calendar.getInstance();
        // Setting day 1 before stepping back a month avoids month-end clamping, for example 31
        // March goes to 1 March and then 1 February.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        String from = new SimpleDateFormat("yyyy.MM.dd").format(c.getTime());
        // The record's period starts on that first day, formatted with dots and followed by a dash
        // and the end date.
        assertTrue(text("tv_time").startsWith(from + "-"));
        assertEquals("92", text("tv_order_count"));
        assertEquals("96.8%", text("tv_ontime_scale"));
        assertNotNull(d.findText("31"));
        // Records of other couriers must not be listed.
        assertNull(d.findText("140")); // another courier's
    }

    @Test
    public void j90RewardPunishCenterSummary() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("tv_reward_punish");
        assertTrue(d.waitForActivity(RewardPunishCenterActivity.class, 3000));
        assertTrue(d.waitFor(() -> "+10.00".equals(text("tv_reward")), 3000));
        assertEquals("-5.00", text("tv_punish"));
        // one passed and one refused appeal the courier has not seen yet
        assertEquals(View.VISIBLE, d.top().findViewById(com.example.runfastpeisong.R.id.view_done_notice).getVisibility());
        assertEquals(View.VISIBLE, d.top().findViewById(com.example.runfastpeisong.R.id.view_refuse_notice).getVisibility());
    }

    @Test
    public void j91PunishmentsOfTodayThenOfTheLastSevenDays() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, RewardPunishCenterActivity.class));
        d.click("ll_punish");
        assertTrue(d.waitForActivity(RewardPunishLogActivity.class, 3000));
        // The punishment log opens on today's entries, so the 1-star review from an earlier day is
        // absent until the range widens.
        assertTrue(d.waitFor(() -> d.findText("订单送达超时12分钟") != null, 3000));
        assertEquals("惩罚记录", text("tv_title"));
        assertNotNull(d.findText("-5.00"));
        assertNull(d.findText("用户给出1星差评"));
        d.click("tv_seven_days");
        assertTrue(d.waitFor(() -> d.findText("用户给出1星差评") != null, 3000));
        assertNotNull(d.findText("到店取货超时8分钟"));
        // An entry from 12 days ago lies outside the seven-day range and only shows with thirty
        // days.
        assertNull(d.findText("转单超过每日次数")); // 12 days ago
        // Rewards are never listed among punishments, whatever the range.
        assertNull(d.findText("今日完成20单")); // a reward
        d.click("tv_thirty_days");
        assertTrue(d.waitFor(() -> d.findText("转单超过每日次数") != null, 3000));
        assertNotNull(d.findText("订单送达超时20分钟"));
    }

    @Test
    public void j92PunishmentDetailCallsTheCustomerAndTheMerchant() throws Exception {
        signIn("13800000001", "123456");
        // Type 2 opens the log straight on the list that holds the late-delivery punishment, as in
        // j91.
        d.start(new Intent(d.app, RewardPunishLogActivity.class).putExtra("type", 2));
        assertTrue(d.waitFor(() -> d.findText("订单送达超时12分钟") != null, 3000));
        d.click("订单送达超时12分钟");
        assertTrue(d.waitForActivity(RewardPunishDetailActivity.class, 3000));
        assertTrue(d.waitFor(() -> "202406010001".equals(text("tv_trade_no")), 3000));
        assertEquals("陈女士", text("tv_customer_name"));
        assertEquals("蜀香小馆", text("tv_get_name"));
        assertEquals("-5.00", text("tv_money"));
        assertNotNull(d.find("btn_appeal"));
        d.click("tv_customer_tel");
        // Each phone field dials its own number through an outgoing intent, checked as the newest
        // one sent.
        assertEquals("tel:13900000011", d.outside.get(d.outside.size() - 1).getData().toString());
        d.click("tv_get_tel");
        assertEquals("tel:02885550001", d.outside.get(d.outside.size() - 1).getData().toString());
    }

    /** A small picture in the phone's storage, as the gallery holds it. */
    private String picture(String name, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Each picture gets its own colour so the files differ in content.
        b.eraseColor(color);
        File f = new File(d.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void j93AppealAPunishmentWithAReasonAndPhotos() throws Exception {
        signIn("13800000001", "123456");
        // Log 3 is the 1-star review punishment, whose review text the detail shows.
        d.start(new Intent(d.app, RewardPunishDetailActivity.class).putExtra("log_id", "3"));
        assertTrue(d.waitFor(() -> "送餐太慢，态度不好".equals(text("tv_comment")), 3000));
        d.click("btn_appeal");
        assertTrue(d.waitForActivity(AppealPunishActivity.class, 3000));
        assertEquals("惩罚原因：用户给出1星差评", text("tv_desc"));
        assertEquals("差评理由：送餐太慢，态度不好", text("tv_comment"));
        d.type("et_reason", "顾客留错了地址，电话联系不上");
        // the courier has let the app read his pictures
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector ignores an open within 600 ms of the last one (SystemClock): on a phone
        // that is long past, but Robolectric's clock starts near zero for each test
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the guard to one second before the current clock puts the last open outside the
        // 600 ms window.
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        d.click("iv_pic");
        d.click("从相册选择");
        String a = picture("a.jpg", Color.RED);
        String b = picture("b.jpg", Color.BLUE);
        // the permission check runs in the background before the gallery opens
        assertTrue(d.waitFor(() -> d.pick(a, b), 5000));
        // Three children are the two picked pictures plus the add cell.
        assertTrue(d.waitFor(() -> ((ViewGroup) d.find("gv_pic")).getChildCount() == 3, 5000));
        // a third from the add cell, still on screen beside the two
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        assertTrue(d.click("iv_pic"));
        d.click("从相册选择");
        String c = picture("c.jpg", Color.GREEN);
        assertTrue(d.waitFor(() -> d.pick(c), 5000));
        // A fourth child means the third picture joined the first two rather than replacing them.
        assertTrue(d.waitFor(() -> ((ViewGroup) d.find("gv_pic")).getChildCount() == 4, 5000));
        d.click("btn_submit");
        assertTrue(d.waitFor(() -> "申述成功".equals(d.toast()), 3000));
        // the screen and the detail it came from are closed
        assertTrue(d.waitFor(d::isEmpty, 3000));
        JSONObject appeal = appealOf("3");
        // The stored appeal holds state 2, the typed reason as backup and the uploaded picture
        // addresses joined by commas.
        assertEquals("2", appeal.getString("state"));
        assertEquals("顾客留错了地址，电话联系不上", appeal.getString("backup"));
        String[] pics = appeal.getString("backup_img").split(",");
        assertEquals(3, pics.length);
        HttpURLConnection http = (HttpURLConnection) new URL(pics[2]).openConnection();
        // The third address is fetched back from the server, which proves it stored the upload and
        // serves it as a JPEG.
        assertEquals(200, http.getResponseCode());
        assertEquals("image/jpeg", http.getContentType());
    }

    @Test
    public void j93NoAppealWithoutAReason() throws Exception {
        signIn("13800000001", "123456");
        JSONObject log = server.store.find("reward_punish_logs", "log_id", "2");
        d.start(new Intent(d.app, AppealPunishActivity.class).putExtra("log",
            JSON.parseObject(log.toJSONString(), com.evsatro.model.RewardPunishLog.class)));
        d.click("btn_submit");
        // Time is pumped so that any submit work would have run before the checks.
        d.pump(500);
        assertTrue(d.top() instanceof AppealPunishActivity);
        // With no reason typed, the screen stays open and the server stores no appeal for the log.
        assertNull(appealOf("2"));
    }

    @Test
    public void j94MyAppealsByStateAndARefusedOnesDetail() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("tv_my_appeal");
        assertTrue(d.waitForActivity(MyAppealActivity.class, 3000));
        // The list opens on pending appeals, so the pickup-late one is shown first.
        assertTrue(d.waitFor(() -> "取货超时处罚".equals(text("tv_category_desc")), 3000));
        assertEquals("-2.00", text("tv_money"));
        assertEquals("您的申诉已提交，待管理员审核", text("tv_status_desc"));
        d.click("已拒绝");
        assertTrue(d.waitFor(() -> "送达超时处罚".equals(text("tv_category_desc")), 3000));
        assertEquals("您的申诉已被拒绝，点击查看详情>>", text("tv_status_desc"));
        // listed: the courier has seen the result
        assertEquals("0", appealOf("7").getString("is_read"));
        d.click("您的申诉已被拒绝，点击查看详情>>");
        assertTrue(d.waitForActivity(AppealDetailActivity.class, 3000));
        assertTrue(d.waitFor(() -> "已拒绝".equals(text("tv_status")), 3000));
        // The detail shows the refusal reason stored with the appeal, read from the store to keep
        // the test tied to the seed.
        assertEquals(appealOf("7").getString("refuse_reason"), text("tv_information"));
        assertEquals("路上遇到交通管制", text("tv_backup"));
        assertEquals("张骑手", text("tv_courier_name"));
        d.click("tv_customer_tel");
        assertEquals("tel:13900000014", d.outside.get(d.outside.size() - 1).getData().toString());
        // Going back returns to the list, where the passed tab is chosen next.
        d.back();
        d.click("已通过");
        assertTrue(d.waitFor(() -> "转单处罚".equals(text("tv_category_desc")), 3000));
        assertEquals("您的申诉已通过，罚款已返还至账户", text("tv_status_desc"));
    }

    @Test
    public void j95RewardPunishRules() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, RewardPunishCenterActivity.class));
        d.click("tv_rule");
        assertTrue(d.waitForActivity(RewardPunishRuleActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("完成单量奖励") != null, 3000));
        // The rules are drawn from the team's settings, so only the kinds of rule the team has set
        // are listed.
        assertNotNull(d.findText("+25"));
        assertNotNull(d.findText("17:00~19:00"));
        assertNotNull(d.findText("10分钟~30分钟"));
        assertNotNull(d.findText("1星"));
        // the team has no transfer punishment
        assertNull(d.findText("转单处罚"));
    }
}
