package com.evsatro;

import static com.evsatro.MainScreenJobsTest.clickIn;
import static com.evsatro.MainScreenJobsTest.in;
import static com.evsatro.MainScreenJobsTest.reveal;
import static com.evsatro.MainScreenJobsTest.row;
import static com.evsatro.MainScreenJobsTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.activities.NormalModeActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The progress of the courier's own orders: jobs J31 to J42 and J44 of the job list, from the
 * state logging in leaves, on the main screen's 我的订单 (待取单, 配送中).
 */
public class ProgressJobsTest extends AppTest {
    /** Seed orders of courier 1 by the customer's address their cards show. */
    static final String PICKUP_3001 = "武侯区一环路南一段24号四川大学望江校区西门";
    static final String PICKUP_3002 = "武侯区天府大道北段1700号环球中心W6区";
    static final String SEND_4001 = "武侯区国学巷37号华西医院门诊楼";
    static final String SEND_4002 = "青羊区人民南路一段86号天府广场东侧";

    /** Beside 蜀大侠火锅(春熙路店), the merchant of 3001. */
    static final double[] AT_MERCHANT_1 = {30.65590, 104.08090};

    @Before
    public void freshPhone() throws ReflectiveOperationException {
        MainScreenJobsTest.phone();
        shadowOf(d.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void j31ArriveAtTheMerchant() throws Exception {
        d.gps(AT_MERCHANT_1[0], AT_MERCHANT_1[1]);
        openMyOrders();
        View card = row(d, PICKUP_3001);
        assertEquals("到店取货", text(card, "btn_main"));
        clickIn(d, card, "btn_main");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        assertEquals(1, order("3001").getIntValue("arrive_times"));
        assertEquals("104.0809,30.6559", order("3001").getString("arrive_tag"));
        assertEquals(0, order("3001").getIntValue("abnormal_status"));
        assertEquals("离店配送", text(row(d, PICKUP_3001), "btn_main"));
        // the other order to pick up is not touched
        assertEquals("到店取货", text(row(d, PICKUP_3002), "btn_main"));
    }

    @Test
    public void j31ArrivingOutOfRangeGoesOnAsAbnormal() throws Exception {
        // at 天府广场, 1.5 km from the merchant
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_ARRIVE) != null, 5000));
        assertEquals(0, order("3001").getIntValue("arrive_times"));
        d.click("继续");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        assertEquals(1, order("3001").getIntValue("arrive_times"));
        assertEquals(2, order("3001").getIntValue("abnormal_status"));
        assertEquals("到店位置异常", order("3001").getString("abnormal_txt"));
        assertNull(d.findText(PICK_TIP_ARRIVE));
    }

    @Test
    public void j32LeaveTheMerchantWithTheMeal() throws Exception {
        // as arriving leaves it
        order("3001").put("arrive_times", 1);
        d.gps(AT_MERCHANT_1[0], AT_MERCHANT_1[1]);
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        assertEquals("5", order("3001").getString("status"));
        assertEquals(0, order("3001").getIntValue("abnormal_status"));
        assertNull(reveal(d, PICKUP_3001));
        d.click("配送中");
        assertTrue(d.waitFor(() -> seen(d, PICKUP_3001) != null, 3000));
        assertEquals("确认送达", text(row(d, PICKUP_3001), "btn_main"));
    }

    @Test
    public void j32LeavingOutOfRangeCanBeCancelled() throws Exception {
        order("3001").put("arrive_times", 1);
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_LEAVE) != null, 5000));
        d.click("取消");
        assertNull(d.findText(PICK_TIP_LEAVE));
        assertEquals("4", order("3001").getString("status"));
        assertEquals("离店配送", text(row(d, PICKUP_3001), "btn_main"));
    }

    @Test
    public void j33DeliverAfterTheCashOnDeliveryReminder() throws Exception {
        // the customer pays the 46 yuan at the door
        order("4002").put("pay_status", "1");
        openMyOrders();
        d.click("配送中");
        assertTrue(d.waitFor(() -> reveal(d, SEND_4002) != null, 3000));
        clickIn(d, row(d, SEND_4002), "btn_main");
        assertTrue(d.waitFor(() -> d.findText("已收取，确认送达") != null, 5000));
        assertNotNull(d.findText("当前订单存在未支付款项\n请联系用户收取代收款项后，再确认送达！\n需线下代收金额：￥46.00"));
        d.click("已收取，确认送达");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4002").getString("status"));
        assertEquals(0, order("4002").getIntValue("abnormal_status"));
        assertNotNull(order("4002").getString("over_time"));
        assertNull(reveal(d, SEND_4002));
        assertNotNull(reveal(d, SEND_4001));
    }

    @Test
    public void j33DeliveringOutOfRangeIsForcedAndMarkedAbnormal() throws Exception {
        openMyOrders();
        d.click("配送中");
        assertTrue(d.waitFor(() -> seen(d, SEND_4001) != null, 3000));
        clickIn(d, row(d, SEND_4001), "btn_main");
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_OVER) != null, 5000));
        d.click("继续");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4001").getString("status"));
        assertEquals(2, order("4001").getIntValue("abnormal_status"));
        assertEquals("送达位置异常", order("4001").getString("abnormal_txt"));
    }

    @Test
    public void j34DeliverWithPhotoProof() throws Exception {
        // the team asks for a photo of each delivery
        courier("1").put("picture_proof", 1);
        grantCamera();
        openDelivering(SEND_4002);
        clickIn(d, row(d, SEND_4002), "btn_main");
        assertTrue(d.waitFor(() -> d.find("btn_over_order") != null, 5000));
        // no photo yet
        d.click("btn_over_order");
        assertEquals("请上传图片凭证", d.toast());
        d.click("iv_pic");
        String photo = picture("door.jpg", Color.GREEN);
        assertTrue(d.waitFor(() -> d.pick(photo), 5000));
        assertTrue(d.waitFor(() -> d.find("btn_delete") != null, 5000));
        d.click("btn_over_order");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        assertEquals(1, order("4002").getJSONArray("picture_proof").size());
        assertEquals("5", order("4002").getString("status"));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4002").getString("status"));
        String url = order("4002").getJSONArray("picture_proof").getString(0);
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void j35DeliverWithTheCustomersReceiptCode() throws Exception {
        order("4002").put("need_receive_code", "1");
        openDelivering(SEND_4002);
        clickIn(d, row(d, SEND_4002), "btn_main");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> d.find("pin_view") != null, 5000));
        String code = order("4002").getString("receive_code");
        assertEquals(4, code.length());
        // the customer lost the SMS: a voice call reads the code to him
        d.click("tv_reacquire");
        assertTrue(d.waitFor(() -> "发送成功".equals(d.toast()), 5000));
        JSONObject call = server.store.list("voice_calls").getJSONObject(0);
        assertEquals("13900000030", call.getString("tel"));
        assertTrue(call.getString("content").contains(code));
        // a wrong code is refused
        pin(code.equals("0000") ? "1111" : "0000");
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> "收货码错误，请重新输入".equals(textOf("tv_error")), 5000));
        assertEquals("5", order("4002").getString("status"));
        d.pump(1000);
        pin(code);
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4002").getString("status"));
        assertNull(d.find("pin_view"));
    }

    @Test
    public void j36CollectTheDoorPaymentByQrThenComplete() throws Exception {
        // the team lets its couriers collect at the door; the merchant's order is paid on delivery
        courier("1").put("arrive_pay_code", 1);
        order("4002").put("order_from_type", 2);
        order("4002").put("pay_type", 2);
        order("4002").put("merchant_pay_fee", "25.00");
        openDelivering(SEND_4002);
        clickIn(d, row(d, SEND_4002), "btn_main");
        assertTrue(d.waitFor(() -> "25.00".equals(textOf("tv_price")), 5000));
        assertNotNull(d.find("ll_wxpay"));
        assertNotNull(d.find("ll_alipay"));
        JSONObject pay = server.store.find("pay_codes", "order_id", "4002");
        assertEquals("25.00", pay.getString("amount"));
        // not paid yet: the payment service says so
        d.click("btn_back");
        assertTrue(d.waitFor(() -> d.find("tv_pay_tips") != null, 5000));
        assertEquals("已核实，确认送达", textOf("btn_back"));
        assertEquals("5", order("4002").getString("status"));
        // the customer scans and pays
        postStub("/stub/payCodePaid", "order_id=4002");
        d.click("btn_repay");
        assertNull(d.find("tv_pay_tips"));
        d.click("btn_back");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4002").getString("status"));
        assertNull(d.find("tv_price"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    static final String PICK_TIP_ARRIVE = "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作";
    static final String PICK_TIP_LEAVE = "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作";
    static final String PICK_TIP_OVER = "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作";

    /** The main screen as logging in leaves it, on 我的订单 (待取单 in front). */
    private void openMyOrders() throws IOException {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, NormalModeActivity.class));
        assertTrue(d.waitFor(() -> d.findText("!重要提示") != null, 5000));
        d.click("已设置");
        d.pump(500);
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, PICKUP_3001) != null, 3000));
    }

    /** 我的订单 › 配送中, the card with this address in sight. */
    private void openDelivering(String address) throws IOException {
        openMyOrders();
        d.click("配送中");
        assertTrue(d.waitFor(() -> reveal(d, address) != null, 3000));
    }

    /** Types a code into the receipt code's boxes, one digit each. */
    private void pin(String code) {
        android.view.ViewGroup boxes = (android.view.ViewGroup) d.find("pin_view");
        for (int i = 0; i < code.length(); i++) {
            ((android.widget.EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        d.pump(100);
    }

    private void grantCamera() {
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture in the phone's storage, as the camera leaves it. */
    private String picture(String name, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(d.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    private String textOf(String id) {
        View v = d.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private JSONObject order(String id) {
        return server.store.find("orders", "order_id", id);
    }

    private static String text(View card, String id) {
        View v = in(card, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
