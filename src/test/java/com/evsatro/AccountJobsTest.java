/*
 * Walks the start, login and account jobs screen by screen and then checks both what the screen
 * shows and what the server's store recorded. Recorded values include passwords, phone numbers,
 * tokens, team requests and removed couriers. Each test sets its own starting point: a fresh
 * install, the first run marked done, or a courier already signed in. Helpers such as signIn,
 * login, firstRunDone, postStub and courier come from AppTest.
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.evsatro.activity.CheckMultiTeamActivity;
import com.evsatro.activity.CooperationTeamActivity;
import com.evsatro.activity.LoginActivity;
import com.evsatro.activity.LoginDeviceActivity;
import com.evsatro.activity.LogoutActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.SettingActivity;
import com.evsatro.activity.XiugaishoujiActivity;
import com.evsatro.activity.ViewPagerActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.SharedPreferenceUtil;

import org.junit.Test;

/** Start, login and account: jobs J01 to J13 of the job list, from the program's start. */
public class AccountJobsTest extends AppTest {

    @Test
    public void j01AcceptAgreementsOnFirstLaunch() {
        // A fresh install: no agreement choice has been stored yet, so the agreement dialog must
        // come up.
        d.launch();
        assertTrue(d.waitFor(() -> d.findText("同意") != null, 5000));
        assertNotNull(d.findText("服务协议和隐私政策"));
        d.click("同意");
        assertTrue(d.waitForActivity(ViewPagerActivity.class, 5000));
        // Agreeing must both lead on to the guide pages and store showAgreementDialog as true,
        // which later starts rely on.
        assertTrue(DeviceConfigUtil.getBoolean("showAgreementDialog", false));
    }

    @Test
    public void j01AFirstLaunchWithoutNetworkGoesOnToTheGuide() {
        // With the server gone the agreement list cannot be fetched, yet the first launch must
        // still reach the guide.
        server.close();
        server = null;
        d.launch();
        assertTrue(d.waitForActivity(ViewPagerActivity.class, 5000));
    }

    @Test
    public void j01BNewAgreementsAreAskedForUntilTheCourierAgrees() throws Exception {
        signIn("13800000001", "123456");
        // the courier agreed to an earlier list
        SharedPreferenceUtil.putString("agreements", "[{\"id\":\"0\"}]");
        d.start(new Intent(d.app, NormalModeActivity.class));
        assertTrue(d.waitFor(() -> d.findText("服务协议和隐私政策已更新") != null, 5000));
        // Closing without agreeing leaves the old list cached, because the new one is stored only
        // in the dialog's agree action.
        d.quit(); // closed without agreeing
        d.start(new Intent(d.app, NormalModeActivity.class));
        assertTrue(d.waitFor(() -> d.findText("服务协议和隐私政策已更新") != null, 5000));
        // Agreeing stores the server's list, so cache and server now match.
        d.click("同意");
        d.quit();
        d.start(new Intent(d.app, NormalModeActivity.class));
        // The pause gives the agreement request time to answer, so the absence check below is
        // meaningful and not just early.
        d.pump(1500);
        assertNull(d.findText("服务协议和隐私政策已更新"));
    }

    @Test
    public void j02UpdateDownloadsAndInstallsTheRelease() throws Exception {
        firstRunDone();
        // The stubbed release's description is an ordinary note, so the update dialog can be
        // accepted with 升级.
        postStub("/stub/release", "versionCode=767&description=修复了若干问题");
        // Install permission is granted so the flow can go past the download to the install step.
        shadowOf(d.app.getPackageManager()).setCanRequestPackageInstalls(true);
        d.launch();
        assertTrue(d.waitFor(() -> d.findText("检测到新版本") != null, 5000));
        d.click("升级");
        File apk = new File(d.app.getFilesDir(), "distributor.apk");
        assertTrue(d.waitFor(apk::exists, 5000));
        assertTrue(d.waitFor(() -> !d.outside.isEmpty(), 5000));
        // The file must hold exactly the body the stub serves for this version, proving the
        // download wrote the new release and not something else.
        assertEquals("release 767", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void j02ForcedUpdateCannotBeSkipped() throws Exception {
        firstRunDone();
        // The description here is the one that forces the update, so only 退出应用 is offered.
        postStub("/stub/release", "versionCode=800&description=您当前使用的版本过低，已停止维护，请更新到最新应用。");
        d.launch();
        assertTrue(d.waitFor(() -> d.findText("退出应用") != null, 5000));
        // The back key must not dismiss the forced dialog.
        d.back();
        assertNotNull(d.findText("退出应用"));
        d.click("退出应用");
        // Quitting must close every screen of the app.
        assertTrue(d.waitFor(d::isEmpty, 3000));
    }

    @Test
    public void j03BrowseGuidePagesToLogin() {
        // Marks the agreements as already accepted, so the launch goes straight to the guide
        // pages.
        DeviceConfigUtil.putBoolean("showAgreementDialog", true);
        d.launch();
        assertTrue(d.waitForActivity(ViewPagerActivity.class, 5000));
        d.swipe("viewpager", true);
        d.swipe("viewpager", true);
        // Tapping the last guide page, after two swipes, must open login.
        d.click("viewpager");
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
    }

    @Test
    public void j05FindTheTeamLoginNameOfAMultiTeamNumber() {
        login("13800000002", "654321");
        // the number belongs to two teams: login waits for a login name
        assertTrue(d.waitFor(() -> d.find("tv_find_login_name") != null, 3000));
        // Without a login name the login is refused with the fill-in-everything toast.
        assertEquals("请把信息填写完整", d.toast());
        d.click("tv_find_login_name");
        assertTrue(d.waitForActivity(CheckMultiTeamActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("锦江配送队") != null, 3000));
        // Copying the row's login name returns to login with that team filled in.
        d.click("btn_copy_login_name"); // the last row: 锦江配送队
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("锦江配送队") != null, 3000));
        d.click("btn_login");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        // The token saved on the phone must belong to courier 3, the courier of the chosen team,
        // not to another courier sharing the number.
        assertEquals("3", server.store.courierByToken(SharedPreferenceUtil.getString("token")).getString("courier_id"));
    }

    @Test
    public void j06RegisterStaysHiddenInTheOwnBrandBuild() {
        // the server allows registering (social_register_auth "1"), but this build's oem is "0"
        assertEquals("1", server.store.db.getJSONObject("rules").getString("social_register_auth"));
        firstRunDone();
        d.launch();
        assertTrue(d.waitForActivity(LoginActivity.class, 5000));
        d.pump(500);
        // The register link must be absent while forgot-password stays available.
        assertNull(d.find("tv_register"));
        assertNotNull(d.find("tv_forget_pwd"));
    }

    @Test
    public void j07ResetThePasswordWithAnSmsCode() throws Exception {
        firstRunDone();
        d.launch();
        d.waitFor(() -> d.find("tv_forget_pwd") != null, 5000);
        d.click("tv_forget_pwd");
        d.type("et_tel_reset", "13800000001");
        d.click("btn_get_message_reset");
        // The SMS request is refused until the image code is filled in.
        assertEquals("请填写图形校验码!", d.toast());
        d.click("iv_verify_code_reset");
        d.type("et_verify_code_reset", server.store.lastCaptcha());
        d.click("btn_get_message_reset");
        assertTrue(d.waitFor(() -> "短信发送成功".equals(d.toast()), 3000));
        String sms = server.store.lastSms("13800000001");
        d.type("et_message_code_reset", sms);
        d.type("et_pwd_reset", "abcdef");
        d.type("et_pwd_reset_repeat", "abcdef");
        d.click("btn_reset");
        assertTrue(d.waitFor(() -> "密码重置成功!".equals(d.toast()), 3000));
        // The new password must be stored on courier 1 in the server's store.
        assertEquals("abcdef", courier("1").getString("password"));
    }

    @Test
    public void j07AResetKeepsTheChosenTeamAfterAMistypedPassword() throws Exception {
        firstRunDone();
        d.launch();
        d.waitFor(() -> d.find("tv_forget_pwd") != null, 5000);
        d.click("tv_forget_pwd");
        d.type("et_tel_reset", "13800000002");
        // Clearing the image code field leaves the phone field, which brings up the
        // find-login-name link for a number with two teams.
        d.type("et_verify_code_reset", "");
        assertTrue(d.waitFor(() -> d.find("tv_find_login_name_reset") != null, 3000));
        d.click("tv_find_login_name_reset");
        assertTrue(d.waitForActivity(CheckMultiTeamActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("锦江配送队") != null, 3000));
        d.click("btn_copy_login_name"); // the last row: 锦江配送队, courier 3
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        d.click("iv_verify_code_reset");
        d.type("et_verify_code_reset", server.store.lastCaptcha());
        d.click("btn_get_message_reset");
        assertTrue(d.waitFor(() -> "短信发送成功".equals(d.toast()), 3000));
        d.type("et_message_code_reset", server.store.lastSms("13800000002"));
        d.type("et_pwd_reset", "abcdef");
        d.type("et_pwd_reset_repeat", "abcdeg");
        d.click("btn_reset");
        // The repeat differs in its last letter, so the reset is refused.
        assertEquals("两次密码不匹配，请重新输入！", d.toast());
        // The refused reset must keep the team picked earlier, not fall back to the number's other
        // team.
        assertNotNull(d.findText("锦江配送队"));
        d.type("et_verify_code_reset", server.store.lastCaptcha());
        d.type("et_pwd_reset_repeat", "abcdef");
        d.click("btn_reset");
        assertTrue(d.waitFor(() -> "密码重置成功!".equals(d.toast()), 3000));
        assertEquals("abcdef", courier("3").getString("password"));
        // Only the chosen team's courier gets the new password; courier 2, who shares the number,
        // keeps the old one.
        assertEquals("123456", courier("2").getString("password"));
    }

    @Test
    public void j08ACourierWithoutATeamPicksOneAfterLogin() {
        // Courier 4 has no team, so login must open the team list instead of the main screen.
        login("13800000004", "123456");
        assertTrue(d.waitForActivity(CooperationTeamActivity.class, 5000));
        assertTrue(d.waitFor(() -> d.findText("锦江配送队") != null, 3000));
        d.click("btn_contact");
        assertTrue(d.waitFor(() -> "申请已发送，请等待团队同意".equals(d.toast()), 3000));
        // The request recorded by the server must carry courier 4's id.
        assertEquals("4", server.store.list("team_requests").getJSONObject(0).getString("courier_id"));
    }

    @Test
    public void j04LoginAsksForImageCodeAfterFailures() {
        login("13800000001", "wrong");
        // With the first wrong login this makes three failed tries; each retry waits for the error
        // toast first.
        for (int i = 0; i < 2; i++) {
            d.waitFor(() -> d.toast() != null && d.toast().contains("错误"), 3000);
            d.click("btn_login");
        }
        // After the third failure the image code row must appear, and the right password plus code
        // then logs in.
        assertTrue(d.waitFor(() -> d.find("ll_verify_code_login") != null, 3000));
        d.type("et_pwd", "123456");
        d.type("et_verify_code_login", server.store.lastCaptcha());
        d.click("btn_login");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        assertFalse(SharedPreferenceUtil.getString("token").isEmpty());
    }

    @Test
    public void j09AnExpiredSessionLeadsBackToLogin() throws Exception {
        signIn("13800000001", "123456");
        // The server forgets courier 1's tokens, so the phone's saved token is expired when the
        // next request goes out.
        server.store.dropTokens("1");
        d.start(new Intent(d.app, LoginDeviceActivity.class));
        assertTrue(d.waitFor(() -> d.findText("登录失效，请重新登录！") != null, 5000));
        d.click("确定");
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        assertEquals("登录失效，请重新登录", d.toast());
        // Confirming must clear the saved token as well as return to login.
        assertEquals("", SharedPreferenceUtil.getString("token"));
    }

    @Test
    public void j10RecentLoginDevicesFromSettings() {
        login("13800000001", "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        d.click("iv_mine");
        assertTrue(d.waitForActivity(MineCenterActivity.class, 3000));
        d.click("btn_setting");
        d.click("ll_account_and_security");
        d.click("ll_login_device");
        assertTrue(d.waitForActivity(LoginDeviceActivity.class, 3000));
        // The device from the seed data and this phone's own model must both be listed.
        assertTrue(d.waitFor(() -> d.findText("设备型号：ELS-AN00") != null, 3000));
        assertNotNull(d.findText("设备型号：" + Build.MODEL));
    }

    @Test
    public void j11ChangeTheBoundPhoneNumber() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, XiugaishoujiActivity.class));
        d.click("xiugaishouji_code");
        d.type("xiugaishouji_jiaoyan", server.store.lastCaptcha());
        d.click("xiugaishouji_sendmessage");
        assertTrue(d.waitFor(() -> server.store.lastSms("13800000001") != null, 3000));
        d.type("xiugaishouji_duanxin", server.store.lastSms("13800000001"));
        d.type("xiugaishouji_mima", "13900000009");
        // The repeat lacks a digit, so the change is refused with the mismatch toast.
        d.type("xiugaishouji_chongfu", "1390000000");
        d.click("xiugaishouji");
        assertEquals("两次手机号不匹配，请重新输入！", d.toast());
        d.type("xiugaishouji_chongfu", "13900000009");
        // The image code is entered again before the second submit.
        d.type("xiugaishouji_jiaoyan", server.store.lastCaptcha());
        d.click("xiugaishouji");
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        // A successful change sends the courier back to login and stores the new number on courier
        // 1.
        assertEquals("13900000009", courier("1").getString("tel"));
    }

    @Test
    public void j12CancelTheAccount() throws Exception {
        signIn("13800000004", "123456");
        d.start(new Intent(d.app, LogoutActivity.class));
        d.click("btn_logout");
        d.click("确认");
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        assertEquals("注销成功", d.toast());
        // Cancelling removes courier 4 from the server's store altogether.
        assertNull(courier("4"));
    }

    @Test
    public void j13LogOutFromSettings() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, SettingActivity.class));
        d.click("btn_logout");
        // Logging out asks for confirmation first.
        assertNotNull(d.findText("确认退出登录？"));
        d.click("确认");
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        // Confirming clears the saved token and returns to login.
        assertEquals("", SharedPreferenceUtil.getString("token"));
    }
}
