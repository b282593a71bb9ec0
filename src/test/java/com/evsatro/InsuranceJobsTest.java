/*
 * Runs the courier app's insurance screens under Robolectric against a local stub server and
 * checks both what each screen shows and what the server's store recorded. Each test signs in as a
 * seeded courier, drives screens by view id or visible text, and then reads rows the app's
 * requests wrote, such as orders, policies and declarations, from the same store. loginToJinjiang
 * takes the full login path, which must pick one of the number's two team accounts. boughtCover
 * pays for today's cover by calling the server with the courier's token and then triggering the
 * stub's pay confirmation. The other helpers read the newest store row, the newest intent that
 * left the app, the clipboard, or write a small JPEG for the gallery.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.LoginActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.PdfActivity;
import com.evsatro.activity.WebViewActivity;
import com.evsatro.activity.insurance.InsuranceActivity;
import com.evsatro.activity.insurance.InsuranceClaimsGuideActivity;
import com.evsatro.activity.insurance.InsuranceClaimsGuideDetailActivity;
import com.evsatro.activity.insurance.InsuranceIntroductionActivity;
import com.evsatro.activity.insurance.InsuranceMapActivity;
import com.evsatro.activity.insurance.InsuranceNew2Activity;
import com.evsatro.activity.insurance.InsurancePolicyActivity;
import com.evsatro.activity.insurance.InsuranceRecord2Activity;
import com.evsatro.activity.insurance.InsuranceRecordActivity;
import com.evsatro.activity.insurance.InsuranceReportActivity;
import com.evsatro.activity.insurance.InsuranceReportRecordActivity;
import com.evsatro.activity.insurance.InsuranceSchemeActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.SharedPreferenceUtil;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Insurance: jobs J119 to J129 of the job list. The number 13800000002 is in two teams: as courier 3
 * (锦江配送队, password 654321) its team buys cover through 海德 and it has not bought today's; as
 * courier 2 (天府配送队, password 123456) its team is on the 白鸽 plan.
 */
public class InsuranceJobsTest extends AppTest {
    /**
     * The part after @ selects which of the number's two team accounts signs in, and the password
     * given with it must be that account's own.
     */
    static final String HEDE = "13800000002@cb02";
    static final String BAIGE = "13800000002@cn02";

    @Test
    public void j119SeeTheInsuranceHomeAndReportByPhone() {
        // The full login is used here rather than signIn, because the start-up purchase popup is
        // only checked on the way into the main screen.
        loginToJinjiang();
        see("购买保障");
        // The popup is dismissed first, because it sits over the home card that opens the
        // insurance page.
        d.click("不需要");
        d.click("ll_insurance");
        assertTrue(d.waitForActivity(InsuranceNew2Activity.class, 3000));
        see("保障未购买");
        assertEquals("立即购买", ((TextView) d.find("tv_bottom")).getText().toString());
        assertNotNull(d.findText("建议上线前为自己购买一份保障，保障人身财产安全"));
        // 电话告知: the insurer's numbers; the call is declared to the server first
        d.click("ll_insure_informant");
        d.click("4000048787");
        // The wait requires a non-empty list before outside() is read, because outside() indexes
        // size minus one and would throw on an empty list.
        assertTrue(d.waitFor(() -> !d.outside.isEmpty() && "tel:4000048787".equals(String.valueOf(outside().getData())), 3000));
        // The declaration is written by its own request, so the test waits for a row whose way is
        // tel instead of reading the store at once.
        assertTrue(d.waitFor(() -> !server.store.list("insure_declares").isEmpty()
            && "tel".equals(last("insure_declares").getString("way")), 3000));
        // Courier id 3 shows that the declaration belongs to the account picked at login, not to
        // the number's other account.
        assertEquals("3", last("insure_declares").getString("courier_id"));
    }

    @Test
    public void j119ATeamWithoutInsuranceSaysSoFromTheMineCenter() throws IOException {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("tv_insurance");
        assertTrue(d.waitForActivity(InsuranceNew2Activity.class, 3000));
        // The expected text includes the line break, so the whole two-line message must match one
        // view's text.
        see("您合作的配送团队天府配送队\n当前未启用投保接口，建议通过其他投保渠道购买保障服务");
        // With no insurance interface the page never inflates its scrollable content, so the id is
        // absent.
        assertNull(d.find("scrollView"));
    }

    @Test
    public void j120BuyInsuranceFromTheStartUpPopupAndPay() throws IOException {
        loginToJinjiang();
        see("建议上线前为自己购买一份保障\n保障人身财产安全");
        d.click("去购买");
        assertTrue(d.waitForActivity(WebViewActivity.class, 3000));
        // Tapping the popup's buy button creates the order, and the newest row in insure_orders is
        // taken to be that order.
        JSONObject order = last("insure_orders");
        assertEquals("3", order.getString("courier_id"));
        assertEquals("0", order.getString("status")); // the billing service answers unpaid
        assertEquals("3.00", order.getString("money"));
        // The web page opened is the order's own payment address, carried in the url extra.
        assertEquals(order.getString("order_url"), d.top().getIntent().getStringExtra("url"));
        // insure_remark is set to 1 as soon as the popup leads to a purchase, so the next start
        // does not offer it again.
        assertEquals("1", courier("3").getString("insure_remark")); // the popup is not offered again
        // the billing service confirms the payment, then back on the main screen by the page's arrow
        // (no unpaid policy is left to offer)
        postStub("/stub/insure/pay", "order_no=" + order.getString("order_no"));
        d.click("btn_back");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
        d.click("ll_insurance");
        assertTrue(d.waitForActivity(InsuranceNew2Activity.class, 3000));
        see("保障生效中");
        assertEquals("已参保", ((TextView) d.find("tv_bottom")).getText().toString());
        // Payment moves the courier's insure_status to -1, and a policy row carrying the same
        // order number appears.
        assertEquals("-1", courier("3").getString("insure_status"));
        assertEquals(order.getString("order_no"), last("insure_policies").getString("order_no"));
    }

    @Test
    public void j121AFailedInsurancePopsUpWhenGoingToWorkAndOffersOtherCover() throws IOException {
        // courier 17 rests: his cover for the day could not be paid from his balance
        signIn("13800000017", "123456");
        d.start(new Intent(d.app, NormalModeActivity.class));
        // The phone-setting tip opens over the main screen, so it must be closed before the
        // work-status switch can be tapped.
        closePhoneSettingTip();
        // 锦江配送队 approves switches: the courier applies to start work
        d.click("ll_work_status");
        see("申请修改工作状态");
        d.type("et_reason", "开始接单");
        d.click("tv_update");
        // the server refuses with 222: the popup offers other cover
        see("您可以购买其他保障服务，保障配送安全");
        assertNotNull(d.findText("投保失败"));
        // The state stays -1 and no application row exists, so the refusal happens before the
        // application is stored.
        assertEquals("-1", courier("17").getString("state"));
        assertTrue(server.store.list("state_applies").isEmpty());
        d.click("购买其他服务");
        assertTrue(d.waitForActivity(WebViewActivity.class, 3000));
        // The other-cover button also creates an order, and its payment page is what the web
        // screen loads.
        assertEquals(last("insure_orders").getString("order_url"), d.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void j121BuyingWithoutARealNamePopsUpTheRealNameTip() throws IOException {
        // courier 18's team requires a real name he has not had verified
        signIn("13800000018", "123456");
        d.start(new Intent(d.app, InsuranceNew2Activity.class));
        see("立即购买");
        d.click("tv_bottom");
        see("当前未完成实名认证，暂时无法操作订单请前往完成实名认证！");
        // Seed orders may carry other statuses, so the check is only that no unpaid (status 0)
        // order appeared, meaning the real-name check stops the purchase before a pre-order.
        assertTrue(server.store.list("insure_orders").stream().noneMatch(o -> "0".equals(((JSONObject) o).getString("status"))));
        d.click("取消");
        // Once the dialog is cancelled its confirm button is gone from every window.
        assertNull(d.findText("去认证"));
    }

    @Test
    public void j122TheOldRiderInsurancePageOfAnInsuredCourier() throws IOException {
        signIn(HEDE, "654321");
        // The old page shows its insured panel only after cover is bought, so the purchase is made
        // before the page starts.
        boughtCover();
        d.start(new Intent(d.app, InsuranceActivity.class));
        // The panel is filled after a server reply, so its id is waited for instead of read at
        // once.
        assertTrue(d.waitFor(() -> d.find("nsv_yicanbao") != null, 3000));
        assertNotNull(d.findText("等待白鸽宝对资料进行审核。"));
        d.click("tv_report");
        assertNotNull(d.findText("请拨打白鸽宝24小时客服热线进行申报\n4009-024-365"));
        d.click("拨打电话");
        // The dialer address drops the hyphen shown in the hotline text.
        assertEquals("tel:4009024365", outside().getData().toString());
    }

    @Test
    public void j122AnUninsuredCourierIsToldToContactTheTeam() throws IOException {
        signIn(HEDE, "654321");
        d.start(new Intent(d.app, InsuranceActivity.class));
        see("联系团队，立即开通参保资格");
        d.click("ll_tel");
        // The contact row dials the team's phone number from the seed.
        assertEquals("tel:02888880002", outside().getData().toString());
    }

    @Test
    public void j123InsuranceRecordsWithThePolicyPdf() throws IOException {
        signIn(HEDE, "654321");
        d.start(new Intent(d.app, InsuranceNew2Activity.class));
        d.click("ll_insure_record");
        assertTrue(d.waitForActivity(InsuranceRecord2Activity.class, 3000));
        see("海德骑手综合保障");
        assertNotNull(d.findText("白鸽宝骑手意外险"));
        // The copy button puts the newest policy's number on the clipboard and confirms with a
        // toast.
        d.click("复制");
        assertEquals("复制成功", d.toast());
        assertEquals("INS202612100745330002", clipboard());
        // the newest policy's contract
        d.click("查看");
        assertTrue(d.waitForActivity(PdfActivity.class, 3000));
        PDFView pdf = (PDFView) d.find("pdfView");
        // getFile stays null until the contract has been downloaded, so the test waits for it.
        assertTrue(d.waitFor(() -> pdf.getFile() != null, 3000));
        // Reading the bytes as ISO-8859-1 maps every byte to one character, so the ASCII marker
        // inside the binary PDF can be searched without a decoding error.
        assertTrue(new String(Files.readAllBytes(pdf.getFile().toPath()), StandardCharsets.ISO_8859_1).contains("Policy INS202612100745330002"));
        // the older record page shows the newest policy
        d.start(new Intent(d.app, InsuranceRecordActivity.class));
        see("海德骑手综合保障");
        assertEquals("保险经纪公司", ((TextView) d.find("tv_type")).getText().toString());
        // The amount is shown with two decimals and the yuan unit, for example a stored 3 becomes
        // 3.00元.
        assertEquals("3.00元", ((TextView) d.find("tv_money")).getText().toString());
    }

    @Test
    public void j124TheSchemeAndItsClausePdfs() throws IOException {
        signIn(HEDE, "654321");
        d.start(new Intent(d.app, InsuranceNew2Activity.class));
        d.click("tv_insurance_scheme");
        assertTrue(d.waitForActivity(InsuranceSchemeActivity.class, 3000));
        // The leading space is part of the clause title as the view holds it, so the match must
        // keep it.
        assertNotNull(d.findText(" 《平安非机动车第三者责任保险条款》"));
        d.click("《平安产险意外伤害保险（B款）条款》");
        assertTrue(d.waitForActivity(PdfActivity.class, 3000));
        // The file name passed to the viewer is the clause title with a .pdf suffix.
        assertEquals("平安产险意外伤害保险（B款）条款.pdf", d.top().getIntent().getStringExtra("fileName"));
        PDFView pdf = (PDFView) d.find("pdfView");
        assertTrue(d.waitFor(() -> pdf.getFile() != null, 3000));
        assertTrue(new String(Files.readAllBytes(pdf.getFile().toPath()), StandardCharsets.ISO_8859_1).contains("Ping An clause 1 of 3"));
    }

    @Test
    public void j125TheClaimsGuideAndItsDetails() throws IOException {
        signIn(BAIGE, "123456");
        d.start(new Intent(d.app, InsuranceNew2Activity.class));
        see("问题/保险条款"); // the 白鸽 plan
        d.click("ll_insure_select");
        assertTrue(d.waitForActivity(InsuranceClaimsGuideActivity.class, 3000));
        d.click("申请医疗所需理赔材料");
        assertTrue(d.waitForActivity(InsuranceClaimsGuideDetailActivity.class, 3000));
        // The materials arrive as one text with numbered lines joined by line breaks.
        assertNotNull(d.findText("1. 门诊或住院病历；\n2. 医疗费用发票原件及费用清单；\n3. 诊断证明。"));
    }

    @Test
    public void j126TheInsuranceIntroductionPage() throws IOException {
        signIn(HEDE, "654321");
        boughtCover();
        d.start(new Intent(d.app, InsuranceActivity.class));
        assertTrue(d.waitFor(() -> d.find("tv_introduction") != null, 3000));
        d.click("tv_introduction");
        assertTrue(d.waitForActivity(InsuranceIntroductionActivity.class, 3000));
        WebView web = (WebView) d.find("web_view");
        // Robolectric's WebView shadow records the loaded address without rendering the page, so
        // only the address can be checked.
        assertEquals("http://127.0.0.1:18080/web/#/baigeIntroduction", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void j127ReportAnAccidentWithPhotosAndThePlace() throws IOException {
        signIn(HEDE, "654321");
        d.start(new Intent(d.app, InsuranceReportActivity.class));
        // The name is filled from the signed-in courier's profile, not typed.
        assertEquals("李四", ((TextView) d.find("tv_name")).getText().toString());
        // the place, from the map's nearby places (the courier lets the map locate him)
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        d.click("tv_address_name");
        assertTrue(d.waitForActivity(InsuranceMapActivity.class, 3000));
        // Locating and the nearby search are asynchronous, so the check mark of a listed place
        // gets a longer wait.
        assertTrue(d.waitFor(() -> d.find("iv_check") != null, 5000));
        d.click("btn_confirm");
        assertTrue(d.waitForActivity(InsuranceReportActivity.class, 3000));
        // The chosen place and time are kept to compare with the fields the server receives.
        String place = ((TextView) d.find("tv_address_name")).getText().toString();
        assertFalse(place.isEmpty());
        d.click("tv_time");
        // Confirming the picker without changes keeps its default time.
        d.click("确定");
        String time = ((TextView) d.find("tv_time")).getText().toString();
        assertFalse(time.isEmpty());
        // no photo yet: submitting does nothing
        int declared = server.store.list("insure_declares").size();
        d.click("btn_submit");
        assertEquals(declared, server.store.list("insure_declares").size());
        // the courier has let the app read his pictures
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.click("iv_pic");
        d.click("从相册选择");
        assertTrue(d.pick(picture("a.jpg"), picture("b.jpg")));
        // The grid holds the two picked pictures plus the add cell, so three children means both
        // arrived.
        assertTrue(d.waitFor(() -> ((android.widget.GridView) d.find("gv_pic")).getCount() == 3, 3000));
        d.click("btn_submit");
        assertTrue(d.waitFor(() -> "提交成功".equals(d.toast()), 3000));
        JSONObject report = last("insure_declares");
        assertEquals(place, report.getString("accident_address"));
        assertEquals(time, report.getString("apply_time"));
        // Only the two pictures are sent as scene photos; the add cell is not.
        assertEquals(2, report.getJSONArray("scene_photos").size());
        assertEquals("3", report.getString("courier_id"));
    }

    @Test
    public void j128AccidentReportRecords() throws IOException {
        signIn(HEDE, "654321");
        d.start(new Intent(d.app, InsuranceReportActivity.class));
        d.click("tv_record");
        assertTrue(d.waitForActivity(InsuranceReportRecordActivity.class, 3000));
        see("春熙路 锦江区春熙路1号");
        assertNotNull(d.findText("天府广场 人民南路一段86号"));
        assertNotNull(d.findText("2026-12-10 11:05"));
    }

    @Test
    public void j129LookUpAPolicyOnTheInsurersSite() throws IOException {
        signIn(HEDE, "654321");
        d.start(new Intent(d.app, InsurancePolicyActivity.class));
        d.click("tv_web_url");
        // The web address opens through the system browser as a VIEW intent with the address as
        // its data.
        assertEquals(Intent.ACTION_VIEW, outside().getAction());
        assertEquals("https://ecssmobile.e-chinalife.com:8082/ocs/jsp/index.jsp", outside().getData().toString());
        d.click("tv_tel");
        assertEquals("tel:028-95519", outside().getData().toString());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Logs in from the start as courier 3: the number's team is picked from its two, as j05 does. */
    private void loginToJinjiang() {
        // The number has two accounts, so after the credentials the app asks which login name to
        // use.
        login("13800000002", "654321");
        assertTrue(d.waitFor(() -> d.find("tv_find_login_name") != null, 3000));
        d.click("tv_find_login_name");
        see("锦江配送队");
        // Copying the login name fills the login screen with the chosen account, and login is then
        // pressed again.
        d.click("btn_copy_login_name"); // the last row: 锦江配送队
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
        see("锦江配送队");
        d.click("btn_login");
        // The main screen gets ten seconds because it loads several requests at start.
        assertTrue(d.waitForActivity(NormalModeActivity.class, 10000));
        closePhoneSettingTip();
    }

    /** The phone-setting tip, which the main screen opens over everything a second after it starts. */
    private void closePhoneSettingTip() {
        // The tip appears about a second after the main screen starts, so see waits for it instead
        // of tapping at once.
        see("已设置");
        d.click("已设置");
    }

    /** Waits until the text is shown; else fails with what the screen shows. */
    private void see(String text) {
        // On a timeout the failure message includes a dump of the screen, so the missing text can
        // be compared with what was shown.
        if (!d.waitFor(() -> d.findText(text) != null, 5000)) fail("not shown: " + text + "\n" + d.screen());
    }

    private JSONObject last(String list) {
        JSONArray a = server.store.list(list);
        // An empty list makes the index -1, so callers wait for a row first, as j119 does.
        return a.getJSONObject(a.size() - 1);
    }

    /** A call of the signed-in courier to the server, as the app's screens make it (its own client). */
    private JSONObject call(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The token saved by the app at sign-in is sent as a bearer header, so the server treats
        // the call as the courier's own.
        c.setRequestProperty("Authorization", "Bearer " + SharedPreferenceUtil.getString("token"));
        // Enabling output makes HttpURLConnection send a POST, and an empty form still sends an
        // empty body.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // The whole reply is read and parsed as JSON, and the stream is closed by
            // try-with-resources.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The courier bought today's cover (pre-order, pay page) and the billing service confirmed it. */
    private void boughtCover() throws IOException {
        // The pre-order reply carries the new order number under data, and the stub's pay call
        // then confirms that order as paid.
        String no = call("/Api/Insure/getPreOrder", "").getJSONObject("data").getString("order_no");
        postStub("/stub/insure/pay", "order_no=" + no);
    }

    /** The newest intent that left the app (the dialer, the browser). */
    private Intent outside() {
        // The last entry is the newest, so a test reads the intent its latest tap sent out.
        return d.outside.get(d.outside.size() - 1);
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) d.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the copied text; with nothing copied there is
        // no clip to read.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A picture in the phone's gallery. */
    private String picture(String name) throws IOException {
        File f = new File(d.app.getCacheDir(), name);
        // A 40 by 30 bitmap filled with one colour is enough for the gallery and upload to treat
        // it as a photo.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // JPEG at quality 90 gives a real image file whose path the gallery pick can return.
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }
}
