/*
 * Drives the app's settings, order-list, notice, about and agreement screens through the Driver d,
 * as the user would. Each test signs in, then clicks its way by view id name or visible text and
 * waits for the next activity or a toast. It then checks the screen's text together with what was
 * saved: a row of the server's store (push_configs, couriers, notices) or a value in
 * SharedPreferenceUtil. The order-setting tests j98 to j104 all start from openOrderSettings, and
 * most screen reading goes through text().
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.AboutUsActivity;
import com.evsatro.activity.AgreementActivity;
import com.evsatro.activity.CourierOrderSettingActivity;
import com.evsatro.activity.DisclaimerNoticeActivity;
import com.evsatro.activity.GrabSwipeButtonSettingActivity;
import com.evsatro.activity.GroupOrderSettingActivity;
import com.evsatro.activity.HandRefreshSettingActivity;
import com.evsatro.activity.KeepAliveSettingActivity;
import com.evsatro.activity.MsgRingSettingActivity;
import com.evsatro.activity.NotificationActivity;
import com.evsatro.activity.NotificationContentActivity;
import com.evsatro.activity.OpenChatSettingActivity;
import com.evsatro.activity.OrderSettingActivity;
import com.evsatro.activity.PhoneSettingActivity;
import com.evsatro.activity.PushSettingActivity;
import com.evsatro.activity.SetGroupListStyleActivity;
import com.evsatro.activity.SettingActivity;
import com.evsatro.activity.ShowOrderNoteSettingActivity;
import com.evsatro.activity.SpeakInfoActivity;
import com.evsatro.activity.TeamAuthActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** Settings, notifications, about and agreements: jobs J96 to J110 of the job list. */
public class SettingJobsTest extends AppTest {

    /**
     * Reads the shown TextView found by id name, top window first. A missing id makes d.find
     * return null, so this throws a NullPointerException instead of failing an assertion. A view
     * that is not a TextView throws a ClassCastException.
     */
    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * Looks the row up afresh on each call, so a read made after the success toast sees what the
     * app has just sent, not an earlier copy.
     */
    private JSONObject pushConfig() {
        return server.store.find("push_configs", "courier_id", "1");
    }

    /** Settings › 订单设置, which the team shows when it lets its couriers set their own order lists. */
    private void openOrderSettings() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, SettingActivity.class));
        d.click("ll_order_setting");
        assertTrue(d.waitForActivity(OrderSettingActivity.class, 3000));
    }

    @Test
    public void j96ChangeARingSwitchAndReadItBack() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, SettingActivity.class));
        d.click("ll_msg_ring_setting");
        assertTrue(d.waitForActivity(MsgRingSettingActivity.class, 3000));
        // The switch is waited for rather than read at once: it shows checked only after the
        // screen has filled itself from the saved push config, whose group_voice is "1" below.
        assertTrue(d.waitFor(() -> ((Switch) d.find("switch_group_voice")).isChecked(), 3000));
        assertFalse(((Switch) d.find("switch_c18")).isChecked());
        d.click("switch_c18");
        // The store is read only after the 修改成功 toast, so the saved row already holds the change.
        // group_voice is checked too, so turning on c18 (over_timeout_notice "1") is seen not to
        // reset the other switch.
        assertTrue(d.waitFor(() -> "修改成功".equals(d.toast()), 3000));
        assertEquals("1", pushConfig().getString("over_timeout_notice"));
        assertEquals("1", pushConfig().getString("group_voice"));
        // read back on the next visit
        d.back();
        d.click("ll_msg_ring_setting");
        // Both the top activity and the switch are tested, so a check that still sees the old
        // screen cannot pass. The checked state here can only come from the saved config.
        assertTrue(d.waitFor(() -> d.top() instanceof MsgRingSettingActivity && ((Switch) d.find("switch_c18")).isChecked(), 3000));
        d.click("cl_push_setting");
        assertTrue(d.waitForActivity(PushSettingActivity.class, 3000));
        assertTrue(text("tv_connection_state").startsWith("推送连接："));
    }

    @Test
    public void j97ReadTheVoiceBroadcastIntroduction() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MsgRingSettingActivity.class));
        d.click("tv_speak_info");
        assertTrue(d.waitForActivity(SpeakInfoActivity.class, 3000));
        assertNotNull(d.findText("语音播报介绍"));
    }

    @Test
    public void j98SetTheOrderDisplayOrder() throws Exception {
        openOrderSettings();
        assertEquals("最早优先", text("tv_courier_order"));
        d.click("ll_courier_order");
        assertTrue(d.waitForActivity(CourierOrderSettingActivity.class, 3000));
        // The third row stores courier_order "3", and OrderSettingActivity's label turns from 最早优先
        // to 最近优先 once back on it.
        d.click("cl_3");
        assertTrue(d.waitFor(() -> "修改成功".equals(d.toast()), 3000));
        assertEquals("3", courier("1").getString("courier_order"));
        assertTrue(d.find("iv_3_check").isShown());
        d.back();
        assertEquals("最近优先", text("tv_courier_order"));
    }

    @Test
    public void j99SetTheGroupOrderOrder() throws Exception {
        openOrderSettings();
        d.click("ll_group_order");
        assertTrue(d.waitForActivity(GroupOrderSettingActivity.class, 3000));
        // Here the second row is the one shown as 最近优先 (group_order "2"), unlike the courier order
        // list in j98, where 最近优先 is "3".
        d.click("cl_2");
        assertTrue(d.waitFor(() -> "修改成功".equals(d.toast()), 3000));
        assertEquals("2", courier("1").getString("group_order"));
        d.back();
        assertEquals("最近优先", text("tv_group_order"));
    }

    @Test
    public void j100SetTheGroupGrabLayout() throws Exception {
        openOrderSettings();
        assertEquals("不显示", text("tv_hand_refresh_status"));
        d.click("ll_hand_refresh");
        assertTrue(d.waitForActivity(HandRefreshSettingActivity.class, 3000));
        // Picking the radio button saves nothing. Only btn_save sends it, and the screen then
        // finishes back to OrderSettingActivity, which is why the toast is read after that wait.
        d.click("rb_hand_refresh_1");
        d.click("btn_save");
        assertTrue(d.waitForActivity(OrderSettingActivity.class, 3000));
        assertEquals("修改成功", d.toast());
        assertEquals(1, courier("1").getIntValue("hand_refresh_group_order"));
        assertEquals("显示", text("tv_hand_refresh_status"));
    }

    @Test
    public void j101SetTheGroupListStyle() throws Exception {
        openOrderSettings();
        assertEquals("按单显示", text("tv_group_list_style"));
        d.click("ll_set_group_list_style");
        assertTrue(d.waitForActivity(SetGroupListStyleActivity.class, 3000));
        // The list style is kept only on the phone: group_list_style goes from its default 0 to 1
        // in SharedPreferenceUtil, and no server row is checked.
        d.click("rb_according_to_group");
        d.click("btn_save");
        assertTrue(d.waitForActivity(OrderSettingActivity.class, 3000));
        assertEquals("按群显示", text("tv_group_list_style"));
        assertEquals(1, SharedPreferenceUtil.getInt("group_list_style", 0));
    }

    @Test
    public void j102HideOrderNotes() throws Exception {
        openOrderSettings();
        assertEquals("显示", text("tv_show_order_note"));
        d.click("ll_show_order_note");
        assertTrue(d.waitForActivity(ShowOrderNoteSettingActivity.class, 3000));
        // Choosing 0 stores is_show_order_note as the integer 0, and the label reads 不显示.
        d.click("rb_show_note_0");
        d.click("btn_save");
        assertTrue(d.waitForActivity(OrderSettingActivity.class, 3000));
        assertEquals(0, courier("1").getIntValue("is_show_order_note"));
        assertEquals("不显示", text("tv_show_order_note"));
    }

    @Test
    public void j103ShowTheChatEntry() throws Exception {
        openOrderSettings();
        assertEquals("不显示", text("tv_open_chat"));
        d.click("ll_open_chat");
        assertTrue(d.waitForActivity(OpenChatSettingActivity.class, 3000));
        d.click("rb_open_chat_1");
        d.click("btn_save");
        assertTrue(d.waitForActivity(OrderSettingActivity.class, 3000));
        assertEquals(1, courier("1").getIntValue("open_chat_func"));
        assertEquals("显示", text("tv_open_chat"));
    }

    @Test
    public void j104GrabBySwiping() throws Exception {
        openOrderSettings();
        assertEquals("点击抢单", text("tv_grab_button_style"));
        d.click("ll_set_grab_button_style");
        assertTrue(d.waitForActivity(GrabSwipeButtonSettingActivity.class, 3000));
        // The grab style is likewise a local boolean, swipeButton, read with false as the default
        // for when it was never set.
        d.click("rb_grab_swipe_button_1");
        d.click("btn_save");
        assertTrue(d.waitForActivity(OrderSettingActivity.class, 3000));
        assertEquals("滑动抢单", text("tv_grab_button_style"));
        assertTrue(SharedPreferenceUtil.getBoolean("swipeButton", false));
    }

    @Test
    public void j105KeepAliveSettingsOfAHuaweiPhone() {
        // The manufacturer is set before login so the keep-alive screen shows the Huawei panel
        // (ll_huawei) and no Xiaomi one.
        ShadowBuild.setManufacturer("HUAWEI");
        // the phone's shared storage, which 电话设置 asks about; the app has not been let manage it
        shadowOf(d.app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            d.app.getApplicationInfo().uid, d.app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        login("13800000001", "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        assertTrue(d.waitFor(() -> d.findText("去设置") != null, 3000));
        d.click("去设置");
        assertTrue(d.waitForActivity(KeepAliveSettingActivity.class, 3000));
        assertNotNull(d.find("ll_huawei"));
        assertNull(d.find("ll_xiaomi"));
        d.click("应用启动管理");
        // 应用启动管理 opens a screen outside the app, so its Intent is not started. It is the newest
        // entry of d.outside, aimed at the system manager package.
        assertEquals("com.huawei.systemmanager", d.outside.get(d.outside.size() - 1).getComponent().getPackageName());
        // the file permission of 设置 › 电话设置
        d.start(new Intent(d.app, SettingActivity.class));
        d.click("ll_phone_setting");
        assertTrue(d.waitForActivity(PhoneSettingActivity.class, 3000));
        d.click("ll_permission_status");
        // The all-files access mode was left at MODE_DEFAULT, so tapping the permission status
        // opens the system's settings page for that access, again recorded in d.outside.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, d.outside.get(d.outside.size() - 1).getAction());
    }

    @Test
    public void j106ReadANoticeThenDeleteTheReadOnes() {
        login("13800000001", "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        assertTrue(d.waitFor(() -> d.findText("已设置") != null, 3000));
        d.click("已设置");
        assertTrue(d.find("red_point").isShown());
        d.click("iv_notify");
        assertTrue(d.waitForActivity(NotificationActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("今日成都有雨，请减速慢行，注意配送安全。") != null, 3000));
        d.click("春节期间(2月9日至2月17日)正常接单，每单另补贴2元，请各位骑手合理安排时间。");
        assertTrue(d.waitForActivity(NotificationContentActivity.class, 3000));
        assertEquals("春节期间配送安排", text("tv_notification_title"));
        // Opening notice 1 marks it read on the server. Its status "1" is waited for because the
        // update can land after the content screen is already shown.
        assertTrue(d.waitFor(() -> "1".equals(server.store.find("notices", "notice_id", "1").getString("status")), 3000));
        d.back();
        // Deleting the read ones empties the list of notices 1 and 3, while the cancellation
        // notice, still unread, stays shown.
        d.click("tv_delete_read");
        assertTrue(d.waitFor(() -> d.findText("今日成都有雨，请减速慢行，注意配送安全。") == null, 3000));
        assertNull(d.findText("春节期间(2月9日至2月17日)正常接单，每单另补贴2元，请各位骑手合理安排时间。"));
        assertNotNull(d.findText("您配送的订单来自春熙路老麻抄手，顾客已取消，无需继续配送。"));
        // the unread one stays, and so do the other courier's
        assertNull(server.store.find("notices", "notice_id", "1"));
        assertNull(server.store.find("notices", "notice_id", "3"));
        assertNotNull(server.store.find("notices", "notice_id", "2"));
        assertNotNull(server.store.find("notices", "notice_id", "4"));
    }

    @Test
    public void j107AboutShowsVersionFilingNumberAndCallsTheTeam() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, SettingActivity.class));
        d.click("ll_about_us");
        assertTrue(d.waitForActivity(AboutUsActivity.class, 3000));
        // The filing number is waited for: it appears once the screen has its data. The version is
        // read only after that.
        assertTrue(d.waitFor(() -> d.findText("APP备案号：蜀ICP备2026012345号-3A") != null, 3000));
        assertEquals("7.6.6", text("tv_version"));
        d.click("ll_contact_kf");
        assertNotNull(d.findText("02888880001"));
        // the phone turns: no empty dialog is left in its place, and the courier asks again
        d.rotate();
        // After recreate no SimpleDialog fragment is left, so the click below opens a new dialog,
        // whose 联系 button starts ACTION_DIAL with a tel: URI rather than a call.
        assertNull(((androidx.fragment.app.FragmentActivity) d.top()).getSupportFragmentManager().findFragmentByTag("SimpleDialog"));
        d.click("ll_contact_kf");
        d.click("联系");
        Intent dial = d.outside.get(d.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02888880001", dial.getData().toString());
    }

    @Test
    public void j108ViewTheTeamQualifications() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, AboutUsActivity.class));
        d.click("llTeam");
        assertTrue(d.waitForActivity(TeamAuthActivity.class, 3000));
        assertEquals("天府配送队", text("tv_name"));
        assertEquals("成都市武侯区人民南路一段86号", text("tv_add"));
        d.click("tv_tel");
        assertNotNull(d.findText("13900000001"));
        // Tapping the number shown in the dialog hands a tel: Intent for it to the dialer outside
        // the app.
        d.click("13900000001");
        assertEquals("tel:13900000001", d.outside.get(d.outside.size() - 1).getData().toString());
    }

    @Test
    public void j108AnUncertifiedTeamShowsNoQualifications() throws Exception {
        // courier 3's team, 锦江配送队, is not certified
        signIn("13800000002@cb02", "654321");
        d.start(new Intent(d.app, AboutUsActivity.class));
        // The filing number is waited for first, so llTeam's absence shows the screen loaded
        // without it, not that it had not loaded yet.
        assertTrue(d.waitFor(() -> d.findText("APP备案号：蜀ICP备2026012345号-3A") != null, 3000));
        assertNull(d.find("llTeam"));
    }

    @Test
    public void j109ReadOneAgreementFromAbout() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, AboutUsActivity.class));
        assertTrue(d.waitFor(() -> d.findText("隐私政策") != null, 3000));
        d.click("隐私政策");
        assertTrue(d.waitForActivity(AgreementActivity.class, 3000));
        WebView web = (WebView) d.find("webview");
        // The agreement arrives as HTML given to loadDataWithBaseURL, which Robolectric's WebView
        // shadow records. It is waited for until set, then its data is searched for the policy's
        // sentence.
        assertTrue(d.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 3000));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("平台仅为派单与结算使用您的位置与联系方式。"));
        assertNotNull(d.findText("隐私政策"));
    }

    @Test
    public void j110ReadTheTeamDisclaimer() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, DisclaimerNoticeActivity.class));
        // The title names the signed-in courier's team. The content is checked by its opening
        // words only.
        assertTrue(d.waitFor(() -> d.findText("天府配送队免责声明") != null, 3000));
        assertTrue(text("tv_content").startsWith("骑手在配送途中应遵守交通法规"));
    }

    @Test
    public void j110ATeamWithoutADisclaimerSaysSo() throws Exception {
        // courier 3's team, 锦江配送队, has set none
        signIn("13800000002@cb02", "654321");
        d.start(new Intent(d.app, DisclaimerNoticeActivity.class));
        // With no disclaimer set, the screen says so in a toast, and nothing on it is checked.
        assertTrue(d.waitFor(() -> "团队暂未设置免责声明".equals(d.toast()), 3000));
    }
}
