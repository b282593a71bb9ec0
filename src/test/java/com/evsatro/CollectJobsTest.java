/*
 * Drives the order-collecting screens as courier 1 and checks each result against the server's
 * order store. A collected order there has status "5", courier_id "1" and a collect_time. Each
 * test signs in and opens a screen, by intent or through the menu. It taps views by id or text,
 * then asserts the toast or dialog shown and the stored record. collectAsCourier1 and call reuse
 * the token that signing in left in SharedPreferenceUtil, so HTTP calls act as the same courier as
 * the screen, while as logs a second courier in to act before the screen does.
 */
package com.evsatro;

import static com.evsatro.MainScreenJobsTest.reveal;
import static com.evsatro.MainScreenJobsTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.GetOrderActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.normalMode.activities.ReceivedGetOrderActivity;
import com.evsatro.normalMode.activities.ScanGetOrdersActivity;
import com.evsatro.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Collecting orders by code and by scan, and the received list: jobs J49 to J53, from the state logging in leaves. */
public class CollectJobsTest extends AppTest {
    /** Seed orders waiting at their merchants, by the customer's address. */
    static final String TAIL_5678_7001 = "锦江区总府路2号时代广场A座";
    static final String TAIL_5678_7002 = "锦江区东大街下东大街段99号";
    /**
     * The only seeded waiting order under tail 1234, so a lookup of 1234 returns a single row; j50
     * relies on that to collect it at once.
     */
    static final String TAIL_1234_7003 = "青羊区文殊院街66号";

    @Before
    public void freshPhone() throws ReflectiveOperationException {
        // Runs MainScreenJobsTest's phone setup before every test, so each test starts from the
        // same call whatever order the tests run in.
        MainScreenJobsTest.phone();
    }

    @Test
    public void j49CollectByThePhonesTailOneAtATimeAndInBatch() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, MineCenterActivity.class));
        d.click("ll_get_order");
        assertTrue(d.waitForActivity(GetOrderActivity.class, 3000));
        // 5 ? 7 8: the digit he cannot read stands open
        keys("btn_5", "btn_asterisk", "btn_7", "btn_8");
        // The count in tv_tips is the proof that the open digit matched: 5?78 finds exactly 7001
        // and 7002.
        assertTrue(d.waitFor(() -> "该手机尾号共查询出2条记录，请核实后收单".equals(textOf("tv_tips")), 3000));
        assertNotNull(reveal(d, TAIL_5678_7001));
        assertNotNull(reveal(d, TAIL_5678_7002));
        // 许先生's order ends in 5678 too, but 李骑手 has it
        assertNull(reveal(d, "武侯区武侯祠大街264号"));
        // The batch button first asks to confirm, quoting the number of listed orders, here 2.
        d.click("btn_get_all_order");
        assertTrue(d.waitFor(() -> d.findText("共计2单，是否确认收单") != null, 3000));
        d.click("确定");
        // The toast reports successes and failures on two lines; 2 and 0 mean both listed orders
        // were accepted.
        assertTrue(d.waitFor(() -> "收单成功2单\n收单失败0单".equals(d.toast()), 3000));
        assertCollected("7001");
        assertCollected("7002");

        // A new tail replaces the list; 7003 is the only order under 1234, so one row is expected.
        keys("btn_1", "btn_2", "btn_3", "btn_4");
        assertTrue(d.waitFor(() -> seen(d, TAIL_1234_7003) != null, 3000));
        // A single order is collected from its own row's button, found by climbing from the
        // address text.
        clickInRow(TAIL_1234_7003, "btn_get_order");
        assertTrue(d.waitFor(() -> "收单成功".equals(d.toast()), 3000));
        assertCollected("7003");
        // textOf also returns "" when tv_1 is missing or not a TextView, so this holds in either
        // case.
        assertEquals("", textOf("tv_1"));
        // nothing is left under that tail
        keys("btn_1", "btn_2", "btn_3", "btn_4");
        // Querying the same tail again shows 0 records, proving 7003 left the waiting list once
        // collected.
        assertTrue(d.waitFor(() -> "该手机尾号共查询出0条记录，请核实后收单".equals(textOf("tv_tips")), 3000));
    }

    @Test
    public void j49AnOrderAnotherCourierCollectedFirstIsRefused() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, GetOrderActivity.class));
        keys("btn_1", "btn_2", "btn_3", "btn_4");
        assertTrue(d.waitFor(() -> seen(d, TAIL_1234_7003) != null, 3000));
        // 郑骑手, whom his team lets collect by scan too, is quicker at the counter
        assertEquals(200, JSON.parseObject(as("13800000013", "123456", "/Api/Order/acceptOrderByTelCode", "order_id=7003"))
            .getIntValue("code"));
        // Courier 13 collected 7003 over HTTP after the row was listed, so this tap reaches the
        // server's refusal.
        clickInRow(TAIL_1234_7003, "btn_get_order");
        assertTrue(d.waitFor(() -> "订单已被其他骑手收取".equals(d.toast()), 3000));
        // The store still names courier 13, so the refused tap changed nothing.
        assertEquals("13", order("7003").getString("courier_id"));
    }

    @Test
    public void j49ScanAReceiptFromTheCodeScreen() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, GetOrderActivity.class));
        d.click("btn_scan_qr");
        assertTrue(d.scan("MT88127001"));
        assertTrue(d.waitFor(() -> "收单成功".equals(d.toast()), 3000));
        assertCollected("7001");
        // After a successful scan the flow must return to the code screen it started from.
        assertTrue(d.waitForActivity(GetOrderActivity.class, 3000));
    }

    @Test
    public void j50CollectByCodeInTheScanCollectScreen() throws Exception {
        openCollect();
        d.click("录码收单");
        // one order under the tail: collected at once
        keys("btn_1", "btn_2", "btn_3", "btn_4");
        assertTrue(d.waitFor(() -> "收单成功".equals(d.toast()), 3000));
        assertCollected("7003");
        // Tail 5678 has two orders, so they are listed instead of collected at once, and the batch
        // flow follows.
        keys("btn_5", "btn_6", "btn_7", "btn_8");
        assertTrue(d.waitFor(() -> reveal(d, TAIL_5678_7001) != null, 3000));
        assertNotNull(reveal(d, TAIL_5678_7002));
        d.click("btn_get_all_order");
        assertTrue(d.waitFor(() -> d.findText("共计2单，是否确认收单") != null, 3000));
        d.click("确定");
        assertTrue(d.waitFor(() -> "收单成功2单\n收单失败0单".equals(d.toast()), 3000));
        assertCollected("7001");
        assertCollected("7002");
    }

    @Test
    public void j50TheBatchIsRefusedOnceTheTeamClosedCollecting() throws Exception {
        openCollect();
        d.click("录码收单");
        keys("btn_5", "btn_6", "btn_7", "btn_8");
        assertTrue(d.waitFor(() -> reveal(d, TAIL_5678_7001) != null, 3000));
        // The mode is switched off on courier 1's record only after the list is shown, so only the
        // server sees the change.
        courier("1").put("scan_collect_mode", 0);
        d.click("btn_get_all_order");
        // the screen checks the profile it already had (its getInfo keeps no answer); the server refuses
        assertTrue(d.waitFor(() -> d.findText("共计2单，是否确认收单") != null, 3000));
        d.click("确定");
        assertTrue(d.waitFor(() -> "您的团队未对您开放收单权限".equals(d.toast()), 3000));
        // 7001 keeps its seeded status "2", so the refused batch collected nothing.
        assertEquals("2", order("7001").getString("status"));
    }

    @Test
    public void j51ScanAnOrdersCodeToCollectIt() throws Exception {
        openCollect();
        // a receipt of no order first
        assertTrue(d.scan("MT00000000"));
        // An unknown receipt code answers with a dialog that must be dismissed before the next
        // scan.
        assertTrue(d.waitFor(() -> d.findText("未找到该订单，请核对小票") != null, 3000));
        d.click("知道了");
        // Scanning 7003's receipt collects it directly, with the result shown in a dialog rather
        // than a toast.
        assertTrue(d.scan("MT88127003"));
        assertTrue(d.waitFor(() -> d.findText("收单成功") != null, 3000));
        assertCollected("7003");
        d.click("知道了");
        // the same receipt again
        assertTrue(d.scan("MT88127003"));
        // An order this courier already holds gives its own message, distinct from j49's
        // other-courier refusal.
        assertTrue(d.waitFor(() -> d.findText("您已收取该订单") != null, 3000));
    }

    @Test
    public void j52TheReceivedOrdersDeliveredTogether() throws Exception {
        openCollect();
        // Collecting over HTTP with courier 1's token fills the received list with three rows
        // without using the keypad.
        collectAsCourier1("7001", "7002", "7003");
        d.click("已收订单");
        assertTrue(d.waitForActivity(ReceivedGetOrderActivity.class, 3000));
        assertTrue(d.waitFor(() -> reveal(d, TAIL_5678_7001) != null, 3000));
        assertNotNull(reveal(d, TAIL_1234_7003));
        // none chosen yet
        d.click("btn_confirm");
        assertEquals("请选择订单", d.toast());
        // Select-all picks 7001, 7002 and 7003; tapping 7002's selector then unticks it, leaving
        // two to deliver.
        d.click("ll_select_all");
        clickInRow(TAIL_5678_7002, "rl_select");
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> d.findText("确认送达所选订单么？") != null, 3000));
        d.click("确认送达");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 3000));
        // Delivered orders move to status "6"; 7002, left out, keeps the collected status "5".
        assertEquals("6", order("7001").getString("status"));
        assertEquals("6", order("7003").getString("status"));
        assertEquals("5", order("7002").getString("status"));
        // The list reloads after delivery: 7001 is gone and 7002 remains.
        assertTrue(d.waitFor(() -> seen(d, TAIL_5678_7001) == null && seen(d, TAIL_5678_7002) != null, 3000));
    }

    @Test
    public void j53OpenACollectedOrdersDetail() throws Exception {
        signIn("13800000001", "123456");
        collectAsCourier1("7002");
        d.start(new Intent(d.app, ReceivedGetOrderActivity.class));
        assertTrue(d.waitFor(() -> seen(d, TAIL_5678_7002) != null, 3000));
        // Climbs from the address text to the item view directly under the RecyclerView, since
        // that view takes the row's tap.
        View row = seen(d, TAIL_5678_7002);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // performClick returns true only when that view has a click listener, so this also proves
        // the row is tappable.
        assertTrue(row.performClick());
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        // Waiting on the customer's name shows the detail has loaded before its fields are read.
        assertTrue(d.waitFor(() -> seen(d, "朱先生") != null, 3000));
        assertEquals("配送中", textOf("tv_order_status"));
        assertEquals("钟水饺(太古里店)", textOf("tv_fetch_name"));
        // The delivery code lies further down the detail, so reveal is used to bring it into view.
        assertNotNull(reveal(d, "EL77227002"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The scan-collect screen (J18 opens it from the main screen's bottom bar), the camera allowed. */
    private void openCollect() throws IOException {
        signIn("13800000001", "123456");
        // Camera and storage are granted up front so the scan screen can open its camera without a
        // permission prompt.
        shadowOf(d.app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.start(new Intent(d.app, ScanGetOrdersActivity.class));
        // The 录码收单 tab showing marks the screen as built and ready for clicks.
        assertTrue(d.waitFor(() -> d.findText("录码收单") != null, 3000));
    }

    /** Courier 1 collects the orders with the token logging in left on his phone. */
    private void collectAsCourier1(String... ids) throws IOException {
        // Reads the token signIn stored, so these calls act as the same courier the screen shows.
        String token = SharedPreferenceUtil.getString("token");
        for (String id : ids) {
            // Each order must come back with code 200; a refusal fails the test at that id.
            assertEquals(200, JSON.parseObject(call(token, "/Api/Order/acceptOrderByTelCode", "order_id=" + id)).getIntValue("code"));
        }
    }

    private void keys(String... ids) {
        // Each key must be found and clicked; a missing id fails at once rather than entering a
        // shorter code.
        for (String id : ids) assertTrue(d.click(id));
    }

    private void clickInRow(String text, String id) {
        // Searches each ancestor in turn, so the first match is the nearest: the button in the
        // same row, not another row's.
        View v = reveal(d, text);
        assertNotNull(v);
        View target = null;
        // Stops at the root, where the parent is no longer a View; assertNotNull then fails.
        while (target == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            target = v.findViewById(v.getResources().getIdentifier(id, "id", v.getContext().getPackageName()));
        }
        assertNotNull(target);
        assertTrue(target.performClick());
        d.settle();
    }

    private void assertCollected(String id) {
        // Status "5", courier "1" and a set collect_time together mean courier 1 collected it;
        // each check re-reads the store.
        assertEquals("5", order(id).getString("status"));
        assertEquals("1", order(id).getString("courier_id"));
        assertNotNull(order(id).getString("collect_time"));
    }

    private JSONObject order(String id) {
        return server.store.find("orders", "order_id", id);
    }

    private String textOf(String id) {
        View v = d.find(id);
        // Returns "" both for an empty TextView and for a view that is missing or not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Another courier logs in on his phone and makes the call; the answer's envelope. */
    private String as(String loginName, String password, String path, String form) throws IOException {
        // Logs in through postStub with the other courier's phone and password, then takes
        // data.token from the reply.
        String token = JSON.parseObject(postStub("/Api/Auth/login", "tel=" + loginName + "&password=" + password))
            .getJSONObject("data").getString("token");
        return call(token, path, form);
    }

    private String call(String token, String path, String form) throws IOException {
        // setDoOutput makes HttpURLConnection send a POST; the form goes as the body, with the
        // token as a Bearer header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException on an HTTP error status, so only successful bodies are
        // returned.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
