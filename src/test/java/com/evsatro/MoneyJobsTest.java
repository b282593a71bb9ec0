/*
 * Drives the courier app's money screens in Robolectric through the shared driver `d`: the
 * balance, withdrawals, payee accounts, withdrawal history, funds details and the deposit. Each
 * test either logs in through the app or signs in and starts a screen directly. It then acts as
 * the user and checks the outcome twice, on screen and in the stub server's store rows. Helpers at
 * the end play the phone's part: they write a gallery picture, answer a date picker, advance the
 * main looper's clock, and leave for a pay app and come back. The expected figures, such as
 * courier 1's 268.50, come from the store's seed data.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.AccountBalanceActivity;
import com.evsatro.activity.AlipaySettingActivity;
import com.evsatro.activity.ApplyWithdrawActivity;
import com.evsatro.activity.DepositActivity;
import com.evsatro.activity.DepositProtocolActivity;
import com.evsatro.activity.DepositRecordActivity;
import com.evsatro.activity.FundsDetailsActivity;
import com.evsatro.activity.MakeMoneyActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.MyAccountActivity;
import com.evsatro.activity.PayOnlineActivity;
import com.evsatro.activity.PaySuccessActivity;
import com.evsatro.activity.SaveQRCodeActivity;
import com.evsatro.activity.WithdrawHistoryActivity;
import com.evsatro.activity.WithdrawSettingActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.example.runfastpeisong.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** Money: balance, withdrawal, payee accounts, funds details and the deposit (J76 to J85). */
public class MoneyJobsTest extends AppTest {

    /** Logs in from the start and opens the mine center from the top bar. */
    private void mineCenter() {
        // Courier 1 is the one whose deposit row (courier_id "1") the deposit test checks after
        // paying.
        mineCenter("13800000001");
    }

    /**
     * Goes through the real login flow rather than signIn. It waits up to five seconds for
     * NormalModeActivity before tapping the top bar's iv_mine, because the tap would miss while
     * the main screen is still loading.
     */
    private void mineCenter(String tel) {
        login(tel, "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        d.click("iv_mine");
        assertTrue(d.waitForActivity(MineCenterActivity.class, 3000));
    }

    /** The balance screen as the state logging in leaves it, once its figures have come. */
    private void balanceScreen() throws IOException {
        // Signing in and starting the activity directly skips the main screen. Waiting for
        // tv_balance to read 268.50 makes sure the server's figures have arrived before any test
        // compares labels against them. settle then lets the remaining views catch up.
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, AccountBalanceActivity.class));
        assertTrue(d.waitFor(() -> "268.50".equals(text("tv_balance")), 3000));
        d.settle();
    }

    /** The text of the shown view with this id name (top window first), or null. */
    private String text(String id) {
        // Because d.find looks through windows top first, a dialog's view with the same id name
        // wins over the screen behind it. A missing view or one that is not a TextView gives null
        // instead of throwing, so waitFor predicates can poll before the screen exists.
        View v = d.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private JSONObject balance(String courierId) {
        // The courier's balance row in the stub store, matched on courier_id as a string such as
        // "1".
        return server.store.find("balances", "courier_id", courierId);
    }

    @Test
    public void j76BalanceAndTheWeChatBindLink() {
        // courier 14's team pays withdrawals by WeChat's automatic payout: his WeChat is not bound
        mineCenter("13800000014");
        d.click("ll_balance");
        assertTrue(d.waitForActivity(AccountBalanceActivity.class, 3000));
        // The balance arrives asynchronously, so the test polls for up to three seconds before
        // reading the other labels.
        assertTrue(d.waitFor(() -> "55.00".equals(text("tv_balance")), 3000));
        assertEquals("可提现金额：￥55.00", text("tv_can_withdraw"));
        // The copy-link text appears only once the payout setting has loaded, so it gets its own
        // wait after the balance.
        assertTrue(d.waitFor(() -> d.findText("复制链接") != null, 3000));
        assertEquals("未绑定", text("tv_setting_status"));
        d.click("复制链接");
        assertEquals("复制成功", d.toast());
        ClipboardManager clipboard = (ClipboardManager) d.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is built from the app's web_prefix string resource plus
        // "/#/BindLogin". It therefore follows whatever host that resource holds.
        assertEquals(d.app.getString(R.string.web_prefix) + "/#/BindLogin",
            clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void j76BindAnAlipayAccountWhenTheTeamPaysByAlipay() throws Exception {
        // courier 15's team pays by Alipay
        signIn("13800000015", "123456");
        d.start(new Intent(d.app, AccountBalanceActivity.class));
        assertTrue(d.waitFor(() -> d.findText("去设置") != null, 3000));
        d.click("去设置");
        assertTrue(d.waitForActivity(AlipaySettingActivity.class, 3000));
        d.type("et_name", "张三");
        d.type("et_account", "zhangsan@example.com");
        d.click("btn_submit");
        // The captcha and SMS code are still empty at this point, so submit is refused with a
        // toast and no payee row is written.
        assertEquals("请将信息填写完整", d.toast());
        // The image captcha the store last issued must be typed before asking for the SMS code.
        // The SMS the store recorded for this phone is then typed back, as the user would read it
        // off the phone.
        d.type("et_code", server.store.lastCaptcha());
        d.click("btn_get_code");
        assertTrue(d.waitFor(() -> "短信发送成功".equals(d.toast()), 3000));
        d.type("et_mes_code", server.store.lastSms("13800000015"));
        d.click("btn_submit");
        assertTrue(d.waitForActivity(AccountBalanceActivity.class, 3000));
        assertEquals("设置成功", d.toast());
        // back on the balance screen, the account reads as bound
        assertTrue(d.waitFor(() -> "已绑定".equals(text("tv_setting_status")), 3000));
        // account_type "2" selects the row this form wrote. The test checks that it belongs to
        // courier 15 and holds the typed account.
        JSONObject account = server.store.find("payee_accounts", "account_type", "2");
        assertEquals("zhangsan@example.com", account.getString("account"));
        assertEquals("15", account.getString("courier_id"));
    }

    @Test
    public void j77WithdrawPartOfTheBalance() throws Exception {
        balanceScreen();
        assertEquals("已绑定", text("tv_setting_status"));
        d.click("btn_withdraw");
        assertTrue(d.waitForActivity(ApplyWithdrawActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("微信：zhangsan_wx") != null, 3000));
        assertNotNull(d.findText("可提现金额￥268.5"));
        // 300 exceeds the 268.5 available, so the overstep warning appears and the confirm button
        // stops taking taps. Retyping 60 removes the warning.
        d.type("et_withdraw", "300");
        assertNotNull(d.find("tv_overstep"));
        assertFalse(d.find("btn_confirm").isClickable());
        d.type("et_withdraw", "60");
        assertNull(d.find("tv_overstep"));
        d.click("btn_confirm");
        assertTrue(d.waitForActivity(AccountBalanceActivity.class, 3000));
        assertEquals("提现成功", d.toast());
        // 268.50 minus 60 leaves 208.50, both on screen and in the store. The 60.00 shows under
        // the in-progress figure.
        assertTrue(d.waitFor(() -> "208.50".equals(text("tv_balance")), 3000));
        assertEquals("提现中：￥60.00", text("tv_withdraw"));
        assertEquals("208.50", balance("1").getString("balance"));
        // The new withdrawal row is withdraw_id 3. It stores the amount with two decimals and
        // starts at status "1".
        JSONObject w = server.store.find("withdrawals", "withdraw_id", "3");
        assertEquals("60.00", w.getString("money"));
        assertEquals("1", w.getString("status"));
    }

    @Test
    public void j77WithoutAPayeeAccountTheCourierIsSentToSetOne() throws Exception {
        // courier 2 has set no payee account
        signIn("13800000002@cn02", "123456");
        d.start(new Intent(d.app, AccountBalanceActivity.class));
        // Waiting for the unbound status means the payee lookup has finished. After that, tapping
        // withdraw leads to the dialog instead of the apply screen.
        assertTrue(d.waitFor(() -> "未绑定".equals(text("tv_setting_status")), 3000));
        d.settle();
        d.click("btn_withdraw");
        assertTrue(d.waitFor(() -> d.findText("前往设置") != null, 3000));
        d.click("前往设置");
        assertTrue(d.waitForActivity(WithdrawSettingActivity.class, 3000));
        // Being sent to the settings screen leaves courier 2's balance untouched at 36.00.
        assertEquals("36.00", balance("2").getString("balance"));
    }

    @Test
    public void j77WhenTheTeamClosesWithdrawalsItsReasonIsShown() throws Exception {
        // courier 3's team, 锦江配送队, has closed them
        signIn("13800000002@cb02", "654321");
        d.start(new Intent(d.app, AccountBalanceActivity.class));
        assertTrue(d.waitFor(() -> "12.80".equals(text("tv_balance")), 3000));
        d.settle();
        d.click("btn_withdraw");
        assertTrue(d.waitFor(() -> d.findText("已关闭申请提现") != null, 3000));
        assertNotNull(d.findText("团队每月1日至5日开放申请提现，其余时间暂停申请"));
        // The team's notice stays over the balance screen, and the apply screen never becomes the
        // top activity.
        assertFalse(d.top() instanceof ApplyWithdrawActivity);
    }

    @Test
    public void j78SetThePayeeAccountWithANewQrCode() throws Exception {
        balanceScreen();
        d.click("ll_receipt_setting");
        assertTrue(d.waitForActivity(WithdrawSettingActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("zhangsan_wx") != null, 3000));
        assertNotNull(d.findText("微信"));
        d.settle();
        // The saved QR code's drawable is kept by reference so the later wait can detect
        // replacement by identity, not by comparing pixels.
        android.graphics.drawable.Drawable saved = ((ImageView) d.find("iv_qrcode")).getDrawable();
        assertNotNull(saved);
        // Clearing the account field makes submit fail validation before anything reaches the
        // server.
        d.type("et_account", "");
        d.click("btn_submit");
        assertEquals("请将信息填写完整", d.toast());
        d.type("et_account", "zhangsan_wx_new");
        d.click("iv_qrcode");
        // Tapping the image opens a picker. d.pick answers it with the gallery file, and d.crop
        // returns the same file as the crop result, which the screen then uploads.
        File picture = picture();
        assertTrue(d.pick(picture.getPath()));
        d.crop(picture);
        // the uploaded picture takes the place of the saved one
        assertTrue(d.waitFor(() -> ((ImageView) d.find("iv_qrcode")).getDrawable() != saved, 5000));
        d.click("btn_submit");
        assertTrue(d.waitForActivity(AccountBalanceActivity.class, 3000));
        assertEquals("设置成功", d.toast());
        JSONObject account = server.store.find("payee_accounts", "account_id", "1");
        assertEquals("zhangsan_wx_new", account.getString("account"));
        // The stored photo URL points under the stub server's /files/ path, so it can be fetched
        // back below.
        assertTrue(account.getString("account_photo").startsWith(server.baseUrl() + "/files/"));
        // the server has the picture picked (60 px, green), not a blank square
        java.awt.image.BufferedImage qr = javax.imageio.ImageIO.read(new URL(account.getString("account_photo")));
        assertEquals(60, qr.getWidth());
        // The picture was filled with 0xFF1AAD19, whose green byte is 0xAD. Shifting the centre
        // pixel's RGB right by 8 and masking with 0xFF extracts green, and the delta of 4 allows
        // small shifts from any re-encoding on the way.
        assertEquals(0xAD, qr.getRGB(30, 30) >> 8 & 0xFF, 4);
    }

    @Test
    public void j79SaveTheWeChatQrCode() throws Exception {
        balanceScreen();
        d.click("ll_receipt_setting");
        assertTrue(d.waitForActivity(WithdrawSettingActivity.class, 3000));
        d.click("tv_save_wx_qrcode");
        assertTrue(d.waitForActivity(SaveQRCodeActivity.class, 3000));
        assertNotNull(d.findText("微信下载收款二维码"));
        // Only checks that image_view has a drawable set, not what it shows.
        assertNotNull(((ImageView) d.find("image_view")).getDrawable());
    }

    @Test
    public void j80WithdrawalHistory() throws Exception {
        balanceScreen();
        d.click("ll_withdraw_history");
        assertTrue(d.waitForActivity(WithdrawHistoryActivity.class, 3000));
        // Waiting on the first amount confirms the list has loaded. The other entries are then
        // read without further waits.
        assertTrue(d.waitFor(() -> d.findText("￥50.00") != null, 3000));
        assertNotNull(d.findText("提现失败"));
        assertNotNull(d.findText("收款码无法识别，提现金额已退回余额"));
        assertNotNull(d.findText("￥100.00"));
        assertNotNull(d.findText("提现成功"));
        assertNotNull(d.findText("打款方（天府配送队）"));
    }

    @Test
    public void j81FundsDetailsOfTheWithdrawalsInADateRange() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        balanceScreen();
        d.click("ll_funds_details");
        assertTrue(d.waitForActivity(FundsDetailsActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("转单费用") != null, 3000));
        assertNotNull(d.findText("余额：268.50"));
        // The first tap on btn_search opens the filter panel holding the spinner. Later taps run
        // the search.
        d.click("btn_search");
        assertTrue(d.waitFor(() -> d.find("spinner") != null, 3000));
        ((Spinner) d.find("spinner")).setSelection(4); // 资金提现
        // With only a start date picked, the search is refused until an end date is set too.
        pickDate("tv_start_time", -20);
        d.click("btn_search");
        assertEquals("请选择时间", d.toast());
        pickDate("tv_end_time", -10);
        d.click("btn_search");
        assertTrue(d.waitFor(() -> d.findText("提现退回") != null, 3000));
        assertNull(d.findText("转单费用"));
        assertNull(d.findText("配送收入"));
        // The balance line follows the filtered range of 20 to 10 days ago, reading 201.00 instead
        // of the unfiltered 268.50. Entries of other kinds leave the list.
        assertNotNull(d.findText("余额：201.00"));
    }

    @Test
    public void j82PayTheDepositOnline() throws Exception {
        mineCenter();
        d.click("tv_deposit");
        assertTrue(d.waitForActivity(DepositActivity.class, 3000));
        assertTrue(d.waitFor(() -> "请先缴纳保证金，才可开启接单".equals(text("tv_tips")), 3000));
        // The same 200 appears again after payment, then as the amount paid.
        assertEquals("200", text("tv_deposit"));
        d.click("btn_pay");
        assertTrue(d.waitFor(() -> d.find("tv_confirm") != null, 3000));
        // This first confirm does nothing while the agreement is unticked, which the still-present
        // tv_confirm_agree shows.
        d.click("tv_confirm");
        assertNotNull(d.find("tv_confirm_agree")); // the agreement is not ticked yet
        d.click("cl_agreement");
        later(600); // the button takes one tap each half second
        d.click("tv_confirm");
        assertTrue(d.waitForActivity(PayOnlineActivity.class, 3000));
        assertNotNull(d.findText("立即支付￥200"));
        d.click("ll_alipay");
        d.click("btn_pay");
        // Tapping pay with Alipay chosen creates pay log 1 with pay_type "2" and loads its pay
        // page into wv_pay.
        JSONObject log = server.store.find("pay_logs", "log_id", "1");
        assertEquals("2", log.getString("pay_type"));
        WebView page = (WebView) d.find("wv_pay");
        assertEquals(server.baseUrl() + "/web/pay/alipay?log_id=1", shadowOf(page).getLastLoadedUrl());
        // the pay page sends the phone to Alipay; the courier comes back without paying
        leaveFor(page, "alipays://platformapi/startapp?appId=20000067");
        later(2000); // the screen asks for the result two seconds after coming back
        assertTrue(d.waitFor(() -> "未支付".equals(d.toast()), 3000));
        // The unpaid result leaves the log at status "-1".
        assertEquals("-1", log.getString("status"));
        // this time the payment goes through
        d.click("btn_pay");
        // The stub marks log 2 as paid before the return. Log 2 is the one the second tap on pay
        // creates, so the check two seconds later finds it paid.
        postStub("/stub/deposit/pay", "log_id=2");
        leaveFor(page, "alipays://platformapi/startapp?appId=20000067");
        later(2000);
        assertTrue(d.waitForActivity(PaySuccessActivity.class, 3000));
        later(3000); // the success screen closes itself after three seconds
        assertTrue(d.waitForActivity(DepositActivity.class, 3000));
        assertTrue(d.waitFor(() -> "我的保证金（元）".equals(text("tv_tips")), 3000));
        assertEquals("200", text("tv_deposit"));
        // The store now records 200 paid for courier 1.
        assertEquals("200", server.store.find("deposits", "courier_id", "1").getString("paid_deposit"));
    }

    @Test
    public void j83ReadTheDepositAgreement() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, DepositActivity.class));
        d.click("ll_protocol");
        assertTrue(d.waitForActivity(DepositProtocolActivity.class, 3000));
        assertNotNull(d.findText("保证金协议"));
        // String.valueOf turns a null text into "null", so startsWith can be polled before
        // tv_content exists or has loaded.
        assertTrue(d.waitFor(() -> String.valueOf(text("tv_content")).startsWith("一、保证金用于保障配送服务质量"), 3000));
    }

    @Test
    public void j84DepositPaymentAndRefundRecords() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, DepositActivity.class));
        d.click("ll_record");
        assertTrue(d.waitForActivity(DepositRecordActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("退还保证金") != null, 3000));
        assertNotNull(d.findText("-100"));
        assertNotNull(d.findText("缴纳保证金"));
        assertNotNull(d.findText("+100"));
        assertNotNull(d.findText("团队调整保证金金额，原路退回"));
    }

    @Test
    public void j85AccountMenuAndTheMakeMoneyPage() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MyAccountActivity.class));
        assertNotNull(d.findText("我的账户"));
        d.click("ll_account_balance");
        assertTrue(d.waitForActivity(AccountBalanceActivity.class, 3000));
        assertTrue(d.waitFor(() -> "268.50".equals(text("tv_balance")), 3000));
        // Each back returns to the account menu, so the next row is tapped there.
        d.back();
        d.click("ll_margin");
        assertTrue(d.waitForActivity(DepositActivity.class, 3000));
        d.back();
        d.start(new Intent(d.app, MakeMoneyActivity.class));
        // MakeMoneyActivity is started on top of the account menu, so its back button returns to
        // MyAccountActivity.
        d.click("btn_back");
        assertTrue(d.waitForActivity(MyAccountActivity.class, 3000));
    }

    // ---- the user's and the phone's part ----------------------------------------------------

    /** A picture in the phone's gallery. */
    private File picture() throws IOException {
        // The file goes in the app's external files directory, the path the picker and crop steps
        // read. mkdirs covers a directory that does not exist yet.
        File f = new File(d.app.getExternalFilesDir(null), "qr.png");
        f.getParentFile().mkdirs();
        // A 60 by 60 solid-colour bitmap, saved as PNG at quality 100. This gives j78 a known
        // width and centre colour to check on the server's copy.
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF1AAD19);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }


    /** Opens the date picker of a field and picks the day that many days from today. */
    private void pickDate(String field, int days) {
        d.click(field);
        // The click on the field has just shown the picker, and ShadowDialog records it as the
        // latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so negative offsets such as -20
        // land on a valid day.
        day.add(Calendar.DATE, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button fires the field's date listener, and settle lets the field
        // redraw.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
        // The field shows the date unpadded in the form yyyy-M-d. SimpleDateFormat prints
        // Calendar's zero-based month one-based, matching what the dialog passed on.
        assertEquals(new SimpleDateFormat("yyyy-M-d").format(day.getTime()), ((TextView) d.find(field)).getText().toString());
    }

    /** Time passes on the phone's clock (delays the screens post run when due). */
    private void later(long millis) {
        // Robolectric's paused main looper runs only what is due. idleFor moves its clock forward
        // so posted delays fire, such as the pay screen's two-second result check or the
        // half-second tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        d.settle();
    }

    /** The page hands the phone to a pay app, and the user comes back to this screen from it. */
    private void leaveFor(WebView page, String url) {
        // Hands the URL straight to the page's WebViewClient as if the page navigated to it. The
        // app must respond by launching an outside intent, recorded in d.outside, whose data
        // equals the URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        d.settle();
        assertEquals(Uri.parse(url), d.outside.get(d.outside.size() - 1).getData());
        Activity a = d.top();
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // Pausing, stopping, restarting, starting and resuming the top activity, in this order,
        // mirrors the user leaving for the pay app and returning. That return is what sets off the
        // screen's result check.
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        i.callActivityOnResume(a);
        d.settle();
    }
}
