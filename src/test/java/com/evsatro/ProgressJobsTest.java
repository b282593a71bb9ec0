/*
 * Covers the courier's own order flow: arriving at and leaving the merchant, the different ways of
 * delivering, lockers, calls, navigation and order search. Before each test,
 * MainScreenJobsTest.phone() prepares the phone and location is granted; each test then signs in a
 * seed courier and opens 我的订单. Order cards are found by the address text they show, using
 * MainScreenJobsTest's row, reveal, seen and clickIn helpers. The test presses the card's buttons
 * and answers the dialogs and screens that follow, then asserts both the screen and the order
 * record in server.store. Steps that depend on position set d.gps first; the out-of-range tests
 * rely on the default position, which is away from the merchant.
 */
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
import com.evsatro.normalMode.activities.AddOrderInfoActivity;
import com.evsatro.normalMode.activities.DaoHangActivity;
import com.evsatro.normalMode.activities.LookAddressActivity;
import com.evsatro.normalMode.activities.MealBoxListActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.normalMode.activities.PutMealActivity;
import com.evsatro.normalMode.activities.SearchOrderActivity;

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
    /** Courier 12's (13800000012: door payments, lockers) and courier 13's (13800000013: photo proof). */
    static final String SEND_4101 = "青羊区人民南路一段88号天府广场北侧";
    static final String SEND_4102 = "青羊区人民中路一段1号天府广场西侧";
    static final String SEND_4103 = "锦江区人民南路一段97号天府广场南侧";
    static final String SEND_4104 = "青羊区人民中路一段12号";
    static final String SEND_4105 = "锦江区人民南路一段99号天府广场东南角";

    /** Beside 蜀大侠火锅(春熙路店), the merchant of 3001. */
    static final double[] AT_MERCHANT_1 = {30.65590, 104.08090};

    @Before
    public void freshPhone() throws ReflectiveOperationException {
        // Runs before every test, so each one starts from the same seed data and phone state.
        MainScreenJobsTest.phone();
        // Granted up front so that no permission prompt interrupts the location-based steps.
        shadowOf(d.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void j31ArriveAtTheMerchant() throws Exception {
        // Standing by the merchant keeps the arrival within range, so no range tip appears.
        d.gps(AT_MERCHANT_1[0], AT_MERCHANT_1[1]);
        openMyOrders();
        View card = row(d, PICKUP_3001);
        assertEquals("到店取货", text(card, "btn_main"));
        clickIn(d, card, "btn_main");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        // arrive_times goes from 0 to 1 on a successful arrival.
        assertEquals(1, order("3001").getIntValue("arrive_times"));
        // Worked example: d.gps(30.65590, 104.08090) is stored as "104.0809,30.6559", longitude
        // first with the trailing zeros dropped.
        assertEquals("104.0809,30.6559", order("3001").getString("arrive_tag"));
        assertEquals(0, order("3001").getIntValue("abnormal_status"));
        // The card's main button moves on to the next step once the arrival is saved.
        assertEquals("离店配送", text(row(d, PICKUP_3001), "btn_main"));
        // the other order to pick up is not touched
        assertEquals("到店取货", text(row(d, PICKUP_3002), "btn_main"));
    }

    @Test
    public void j31ArrivingOutOfRangeGoesOnAsAbnormal() throws Exception {
        // at 天府广场, 1.5 km from the merchant
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        // With no d.gps call the courier is out of range, so the tip dialog appears first.
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_ARRIVE) != null, 5000));
        // Nothing is recorded while the tip is open.
        assertEquals(0, order("3001").getIntValue("arrive_times"));
        d.click("继续");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        assertEquals(1, order("3001").getIntValue("arrive_times"));
        // Continuing past the tip records the arrival with abnormal_status 2 and the
        // arrival-position reason.
        assertEquals(2, order("3001").getIntValue("abnormal_status"));
        assertEquals("到店位置异常", order("3001").getString("abnormal_txt"));
        assertNull(d.findText(PICK_TIP_ARRIVE));
    }

    @Test
    public void j31ArrivingOutOfRangeWithAPhotoOfTheShop() throws Exception {
        grantCamera();
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_ARRIVE) != null, 5000));
        // Answers the tip with a photo instead of continuing bare.
        d.click("iv_pic");
        String photo = picture("shop.jpg", Color.YELLOW);
        assertTrue(d.waitFor(() -> d.pick(photo), 5000));
        // The delete button appears once the photo is attached, which is when continuing will send
        // it.
        assertTrue(d.waitFor(() -> d.find("btn_delete") != null, 5000));
        d.click("继续");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        JSONObject o = order("3001");
        assertEquals(1, o.getIntValue("arrive_times"));
        String url = o.getJSONArray("arrive_proof").getString(0);
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
        // The same uploaded URL is stored both as arrival proof and in the order's place pictures.
        assertEquals(url, o.getJSONArray("place_pictures").getJSONObject(0).getJSONArray("picture_urls").getString(0));
    }

    @Test
    public void j32LeaveTheMerchantWithTheMeal() throws Exception {
        // as arriving leaves it
        order("3001").put("arrive_times", 1);
        d.gps(AT_MERCHANT_1[0], AT_MERCHANT_1[1]);
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        assertTrue(d.waitFor(() -> "成功".equals(d.toast()), 5000));
        // Leaving moves the order to status "5" and, in range, with no abnormal mark.
        assertEquals("5", order("3001").getString("status"));
        assertEquals(0, order("3001").getIntValue("abnormal_status"));
        // reveal returns null because the card has left the 待取单 list.
        assertNull(reveal(d, PICKUP_3001));
        d.click("配送中");
        assertTrue(d.waitFor(() -> seen(d, PICKUP_3001) != null, 3000));
        // The order now appears under 配送中, where its main button confirms delivery.
        assertEquals("确认送达", text(row(d, PICKUP_3001), "btn_main"));
    }

    @Test
    public void j32LeavingOutOfRangeCanBeCancelled() throws Exception {
        order("3001").put("arrive_times", 1);
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_main");
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_LEAVE) != null, 5000));
        // Cancelling the tip sends nothing: the status stays "4" and the button keeps its label.
        d.click("取消");
        assertNull(d.findText(PICK_TIP_LEAVE));
        assertEquals("4", order("3001").getString("status"));
        assertEquals("离店配送", text(row(d, PICKUP_3001), "btn_main"));
    }

    @Test
    public void j33DeliverAfterTheCashOnDeliveryReminder() throws Exception {
        // the customer pays the 46 yuan at the door
        openDelivering("13800000012", SEND_4101);
        clickIn(d, row(d, SEND_4101), "btn_main");
        assertTrue(d.waitFor(() -> d.findText("已收取，确认送达") != null, 5000));
        // The reminder spells out the amount to collect before delivery is confirmed.
        assertNotNull(d.findText("当前订单存在未支付款项\n请联系用户收取代收款项后，再确认送达！\n需线下代收金额：￥46.00"));
        d.click("已收取，确认送达");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4101").getString("status"));
        assertEquals(0, order("4101").getIntValue("abnormal_status"));
        // over_time is set on delivery; only its presence is checked.
        assertNotNull(order("4101").getString("over_time"));
        assertNull(reveal(d, SEND_4101));
        // The other order in the list is untouched and stays visible.
        assertNotNull(reveal(d, SEND_4102));
    }

    @Test
    public void j33DeliveringOutOfRangeIsForcedAndMarkedAbnormal() throws Exception {
        openMyOrders();
        d.click("配送中");
        assertTrue(d.waitFor(() -> seen(d, SEND_4001) != null, 3000));
        clickIn(d, row(d, SEND_4001), "btn_main");
        // Out of range, delivery asks twice: first the range tip, then the usual confirmation.
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_OVER) != null, 5000));
        d.click("继续");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4001").getString("status"));
        // A forced delivery keeps abnormal_status 2, with the delivery-position reason.
        assertEquals(2, order("4001").getIntValue("abnormal_status"));
        assertEquals("送达位置异常", order("4001").getString("abnormal_txt"));
    }

    @Test
    public void j34DeliverWithPhotoProof() throws Exception {
        // the team asks courier 13 for a photo of each delivery
        grantCamera();
        openDelivering("13800000013", SEND_4105);
        clickIn(d, row(d, SEND_4105), "btn_main");
        assertTrue(d.waitFor(() -> d.find("btn_over_order") != null, 5000));
        // no photo yet
        d.click("btn_over_order");
        // Read without waiting, so the missing photo is caught on the phone.
        assertEquals("请上传图片凭证", d.toast());
        d.click("iv_pic");
        String photo = picture("door.jpg", Color.GREEN);
        assertTrue(d.waitFor(() -> d.pick(photo), 5000));
        assertTrue(d.waitFor(() -> d.find("btn_delete") != null, 5000));
        d.click("btn_over_order");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        // The photo is stored as proof before the final confirmation, while the order is still in
        // status "5".
        assertEquals(1, order("4105").getJSONArray("picture_proof").size());
        assertEquals("5", order("4105").getString("status"));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4105").getString("status"));
        String url = order("4105").getJSONArray("picture_proof").getString(0);
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void j35DeliverWithTheCustomersReceiptCode() throws Exception {
        openDelivering("13800000012", SEND_4102);
        clickIn(d, row(d, SEND_4102), "btn_main");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> d.find("pin_view") != null, 5000));
        // The code is read from the server's record, because the test cannot see the SMS.
        String code = order("4102").getString("receive_code");
        assertEquals(4, code.length());
        // the customer lost the SMS: a voice call reads the code to him
        d.click("tv_reacquire");
        assertTrue(d.waitFor(() -> "发送成功".equals(d.toast()), 5000));
        JSONObject call = server.store.list("voice_calls").getJSONObject(0);
        assertEquals("13900000042", call.getString("tel"));
        // Only the presence of the code in the call text is checked, not its exact wording.
        assertTrue(call.getString("content").contains(code));
        // a wrong code is refused
        assertTrue(d.type("pin_view", code.equals("0000") ? "1111" : "0000"));
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> "收货码错误，请重新输入".equals(textOf("tv_error")), 5000));
        // A wrong code leaves the order undelivered.
        assertEquals("5", order("4102").getString("status"));
        // One second passes before the right code is typed.
        d.pump(1000);
        assertTrue(d.type("pin_view", code));
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4102").getString("status"));
        // The code screen is gone once delivery succeeds.
        assertNull(d.find("pin_view"));
    }

    @Test
    public void j36CollectTheDoorPaymentByQrThenComplete() throws Exception {
        // the team lets its couriers collect at the door; the merchant's order is paid on delivery
        openDelivering("13800000012", SEND_4103);
        clickIn(d, row(d, SEND_4103), "btn_main");
        // The QR payment screen shows the amount the store holds for this order.
        assertTrue(d.waitFor(() -> "25.00".equals(textOf("tv_price")), 5000));
        assertNotNull(d.find("ll_wxpay"));
        assertNotNull(d.find("ll_alipay"));
        JSONObject pay = server.store.find("pay_codes", "order_id", "4103");
        assertEquals("25.00", pay.getString("amount"));
        // not paid yet: the payment service says so
        d.click("btn_back");
        // Going back before payment asks the payment service, and the unpaid tip appears instead
        // of delivery.
        assertTrue(d.waitFor(() -> d.find("tv_pay_tips") != null, 5000));
        // The same button now confirms delivery once payment has been checked.
        assertEquals("已核实，确认送达", textOf("btn_back"));
        assertEquals("5", order("4103").getString("status"));
        // the customer scans and pays
        postStub("/stub/payCodePaid", "order_id=4103");
        d.click("btn_repay");
        // The repay button closes the unpaid tip.
        assertNull(d.find("tv_pay_tips"));
        d.click("btn_back");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4103").getString("status"));
        assertNull(d.find("tv_price"));
    }

    @Test
    public void j37CompleteAPhotoPlacedOrderAtTheDropPoint() throws Exception {
        // placed by a photo of the customer's note: no drop point, the fee is worked out at delivery
        openDelivering("13800000012", SEND_4104);
        // the courier is at the customer's door, 5.1 km from the merchant
        d.gps(30.6300, 104.0800);
        clickIn(d, row(d, SEND_4104), "btn_main");
        assertTrue(d.waitForActivity(AddOrderInfoActivity.class, 5000));
        // The fee is worked out from the courier's position when the screen opens, and the wait
        // allows up to 8 seconds for it.
        assertTrue(d.waitFor(() -> "￥9.50".equals(textOf("tv_pay_fee")), 8000));
        assertEquals("距离：5.10km", textOf("tv_distance"));
        assertEquals("46.00", textOf("et_order_real_price"));
        String address = textOf("tv_address");
        assertTrue(address.length() > 0);
        // the price emptied by mistake
        d.type("et_order_real_price", "");
        assertEquals("", textOf("tv_pay_fee"));
        d.click("btn_confirm");
        // Saving with no price is refused and the order stays in status "5".
        assertTrue(d.waitFor(() -> "请填写订单金额".equals(d.toast()), 5000));
        assertEquals("5", order("4104").getString("status"));
        d.type("et_order_real_price", "52.00");
        // A new price brings the fee back; it stays 9.50 because the distance has not changed.
        assertTrue(d.waitFor(() -> "￥9.50".equals(textOf("tv_pay_fee")), 5000));
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
        JSONObject o = order("4104");
        assertEquals("6", o.getString("status"));
        assertEquals("9.50", o.getString("pay_fee"));
        assertEquals("52.00", o.getString("order_price"));
        // Worked example: d.gps(30.6300, 104.0800) is stored as "104.08,30.63", longitude first
        // with the trailing zeros dropped.
        assertEquals("104.08,30.63", o.getString("customer_tag"));
        // The address shown on the screen is the one saved with the order.
        assertEquals(address, o.getString("customer_address"));
    }

    @Test
    public void j37ADropPointFarOffIsDeliveredAsAbnormal() throws Exception {
        openDelivering("13800000012", SEND_4104);
        // 19 km from the merchant: beyond the team's price plan, taken for a bad fix
        d.gps(30.5000, 104.0700);
        clickIn(d, row(d, SEND_4104), "btn_main");
        assertTrue(d.waitForActivity(AddOrderInfoActivity.class, 5000));
        assertTrue(d.waitFor(() -> d.findText("定位异常，请重新定位！") != null, 8000));
        // Delivers despite the position warning.
        d.click("继续送达");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        JSONObject o = order("4104");
        assertEquals("6", o.getString("status"));
        // This abnormal case is stored with status 1, unlike the out-of-range taps, which store 2.
        assertEquals(1, o.getIntValue("abnormal_status"));
        assertEquals("异常：补全信息定位有误", o.getString("abnormal_txt"));
        // Worked example: d.gps(30.5000, 104.0700) is stored as "104.07,30.5".
        assertEquals("104.07,30.5", o.getString("customer_tag"));
    }

    @Test
    public void j38PutTheMealInANearbyLockerThenTakeItBack() throws Exception {
        // courier 12's team runs meal lockers
        openDelivering("13800000012", SEND_4101);
        // The put-meal button appears on courier 12's card because that team runs lockers.
        assertEquals("存餐", text(row(d, SEND_4101), "btn_put_meal"));
        clickIn(d, row(d, SEND_4101), "btn_put_meal");
        assertTrue(d.waitForActivity(MealBoxListActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("天府广场地铁站C口餐柜") != null, 5000));
        assertNotNull(d.findText("人民南路一段86号楼下餐柜"));
        // 1.6 km away: among the far ones
        assertNotNull(d.findText("华西医院门诊楼餐柜"));
        d.click("天府广场地铁站C口餐柜");
        assertTrue(d.waitForActivity(PutMealActivity.class, 3000));
        // The cell sizes and their free counts are read from the locker record.
        assertTrue(d.waitFor(() -> d.findText("小格口（空闲2）") != null, 5000));
        assertNotNull(d.findText("大格口（空闲1）"));
        d.click("btn_open");
        // the locker opens the cell a moment later
        assertTrue(d.waitFor(() -> "格口号：A01".equals(textOf("tv_cell_no")), 8000));
        JSONObject info = order("4101").getJSONObject("cupboard_info");
        // box_status 0 marks the meal as stored.
        assertEquals(0, info.getIntValue("box_status"));
        assertEquals("天府广场地铁站C口餐柜", info.getString("box_name"));
        // The pickup code shown on the screen matches the stored one.
        assertEquals("取餐码：" + info.getString("get_code"), textOf("tv_get_code"));
        d.back();
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
        // After going back, the card's button becomes the undo action.
        assertTrue(d.waitFor(() -> "撤销存餐".equals(text(row(d, SEND_4101), "btn_put_meal")), 5000));
        // taken back out: the cell opens again and is free
        clickIn(d, row(d, SEND_4101), "btn_put_meal");
        // Undoing asks first; the message is checked without a wait.
        assertNotNull(d.findText("请取走餐柜内的商品后关闭柜门"));
        d.click("确认");
        assertTrue(d.waitFor(() -> "存餐".equals(text(row(d, SEND_4101), "btn_put_meal")), 10000));
        // After the undo, box_status is -1, and the cell's order_id is emptied, freeing it.
        assertEquals(-1, order("4101").getJSONObject("cupboard_info").getIntValue("box_status"));
        JSONObject cell = server.store.find("cupboards", "box_id", "6001").getJSONArray("cells").getJSONObject(0);
        assertEquals("", cell.getString("order_id"));
    }

    @Test
    public void j39CallTheCustomerOrTheMerchant() throws Exception {
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_1");
        assertTrue(d.waitFor(() -> d.findText("拨打电话") != null, 3000));
        d.click("客户电话：13900000026");
        // The dial Intent is the last one recorded in d.outside.
        assertEquals("tel:13900000026", d.outside.get(d.outside.size() - 1).getData().toString());
        // One second passes before the same card's call picker is opened again.
        d.pump(1000);
        clickIn(d, row(d, PICKUP_3001), "btn_1");
        assertTrue(d.waitFor(() -> d.findText("拨打电话") != null, 3000));
        d.click("商户电话：02886660001");
        assertEquals("tel:02886660001", d.outside.get(d.outside.size() - 1).getData().toString());
    }

    @Test
    public void j40SendTheCustomerAVoiceNotice() throws Exception {
        openDelivering(SEND_4002);
        clickIn(d, row(d, SEND_4002), "btn_1");
        // The dialog shows the customer's number before the notice is sent.
        assertTrue(d.waitFor(() -> "顾客电话：13900000030".equals(textOf("tv_tel")), 3000));
        d.click("tv_send_message");
        assertTrue(d.waitFor(() -> "发送成功".equals(d.toast()), 5000));
        JSONObject call = server.store.list("voice_calls").getJSONObject(0);
        // The voice call record carries the order, the number and a fixed text.
        assertEquals("4002", call.getString("order_id"));
        assertEquals("13900000030", call.getString("tel"));
        assertEquals("您好，您的订单正在配送中，骑手即将送达，请保持电话畅通，注意接听。", call.getString("content"));
        // The send button is gone once the notice has been sent.
        assertNull(d.find("tv_send_message"));
    }

    @Test
    public void j41RideToTheMerchantOnTheInAppRoute() throws Exception {
        openMyOrders();
        clickIn(d, row(d, PICKUP_3001), "btn_navigate_start");
        assertTrue(d.waitForActivity(DaoHangActivity.class, 3000));
        // The title and address show that the route leads to the merchant.
        assertEquals("取货导航", textOf("tv_title"));
        assertEquals("锦江区春熙路南段8号", textOf("tv_address"));
        // The route text starts with 骑行 once route planning has replied.
        assertTrue(d.waitFor(() -> textOf("tv_route_info").startsWith("骑行"), 5000));
        // the order list's own route has no hand-over to map apps
        assertNull(d.find("btn_navigation"));
    }

    @Test
    public void j41HandTheGroupOrdersMerchantToAMapApp() throws Exception {
        // 腾讯地图 is installed on the phone
        d.install("com.tencent.map");
        // A group order is needed for the map-app hand-over, which the 我的订单 list does not offer.
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, NormalModeActivity.class));
        // The main screen's prompt is dismissed before the card is looked for.
        assertTrue(d.waitFor(() -> d.findText("!重要提示") != null, 5000));
        d.click("已设置");
        assertTrue(d.waitFor(() -> reveal(d, "武侯区国学巷37号华西医院住院部") != null, 3000));
        clickIn(d, row(d, "武侯区国学巷37号华西医院住院部"), "btn_navigate_start");
        assertTrue(d.waitForActivity(DaoHangActivity.class, 3000));
        assertTrue(d.waitFor(() -> textOf("tv_route_info").startsWith("骑行"), 5000));
        // Only the installed map app's option is offered.
        d.click("btn_navigation");
        assertNotNull(d.find("tvTmap"));
        assertNull(d.find("tvAmap"));
        d.click("tvTmap");
        Intent app = d.outside.get(d.outside.size() - 1);
        // The last outgoing Intent opens that app by its URI scheme, with the coordinate in the
        // URI.
        assertEquals("qqmap", app.getData().getScheme());
        assertTrue(app.getData().toString().contains("30.65585"));
    }

    @Test
    public void j42SeeTheOrdersPlacesOnAMap() throws Exception {
        // nothing in the tree opens it: as Android starts it from its Intent
        signIn("13800000001", "123456");
        // The order is fetched from the server and parsed into the app's model, so the extra
        // carries what the app itself would pass.
        com.evsatro.model.Order o = com.alibaba.fastjson.JSON.parseObject(
            sendingOrder("4001").toJSONString(), com.evsatro.model.Order.class);
        d.start(new Intent(d.app, LookAddressActivity.class).putExtra("order", o));
        assertEquals("取：龙抄手(锦里店) 武侯区武侯祠大街231号附1号", textOf("tv_start_addres"));
        assertEquals("送：" + SEND_4001, textOf("tv_end_address"));
        // Both distances are worked out from positions: the courier's to the pickup point, and the
        // pickup point's to the drop point.
        assertEquals("距取货点：2.1km", textOf("tv_distance_s2m"));
        assertEquals("取货点距送货点：1.4km", textOf("tv_distance_s2e"));
        d.click("tv_look_end_route");
        assertTrue(d.waitForActivity(DaoHangActivity.class, 3000));
        assertEquals("送货导航", textOf("tv_title"));
        assertEquals(SEND_4001, textOf("tv_address"));
    }

    @Test
    public void j44SearchOrdersInDeliveryAndDeliverOne() throws Exception {
        openMyOrders();
        d.click("iv_search");
        assertTrue(d.waitForActivity(SearchOrderActivity.class, 3000));
        // Searching by district matches orders in both states.
        search("武侯区");
        assertTrue(d.waitFor(() -> reveal(d, SEND_4001) != null, 3000));
        assertNotNull(reveal(d, PICKUP_3001));
        assertNotNull(reveal(d, PICKUP_3002));
        // An order outside that district is left out.
        assertNull(reveal(d, SEND_4002));
        // only those whose meal is out
        d.click("tv_type_2");
        search("钟水饺");
        // That search finds nothing because the matching order has not been picked up yet.
        assertTrue(d.waitFor(() -> d.findText("暂无订单") != null, 3000));
        // its meal is not out yet
        d.click("tv_type_1");
        // Switching back to the first type shows the same order again.
        assertTrue(d.waitFor(() -> reveal(d, PICKUP_3002) != null, 3000));
        assertNull(d.findText("暂无订单"));
        d.click("tv_type_2");
        search("13900000029");
        // A search by the customer's phone number finds the delivering order.
        assertTrue(d.waitFor(() -> reveal(d, SEND_4001) != null, 3000));
        // delivered from the results, out of range: as the list does it
        clickIn(d, row(d, SEND_4001), "btn_main");
        assertTrue(d.waitFor(() -> d.findText(PICK_TIP_OVER) != null, 5000));
        d.click("继续");
        assertTrue(d.waitFor(() -> d.findText("请确认是否送达订单？") != null, 5000));
        d.click("tv_ok");
        assertTrue(d.waitFor(() -> "送达成功".equals(d.toast()), 5000));
        assertEquals("6", order("4001").getString("status"));
        // Delivering from the search results behaves as it does from the list, including the
        // abnormal mark.
        assertEquals(2, order("4001").getIntValue("abnormal_status"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    static final String PICK_TIP_ARRIVE = "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作";
    /**
     * The three tips differ only in the step they name; tests wait for them to know which step is
     * being asked about.
     */
    static final String PICK_TIP_LEAVE = "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作";
    static final String PICK_TIP_OVER = "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作";

    /** The main screen as logging in leaves it, on 我的订单 (待取单 in front). */
    private void openMyOrders() throws IOException {
        // Waits for a 待取单 card, so the list has loaded before a test reads it.
        openMyOrders("13800000001");
        assertTrue(d.waitFor(() -> seen(d, PICKUP_3001) != null, 3000));
    }

    private void openMyOrders(String tel) throws IOException {
        // openMain leaves the phone on the main screen, from which 我的订单 is opened.
        openMain(tel);
        d.click("我的订单");
    }

    /** 我的订单 › 配送中, the card with this address in sight. */
    private void openDelivering(String address) throws IOException {
        openDelivering("13800000001", address);
    }

    /** The same for the seed courier with this phone number. */
    private void openDelivering(String tel, String address) throws IOException {
        openMyOrders(tel);
        d.click("配送中");
        // reveal also brings the card into sight, so it can be clicked.
        assertTrue(d.waitFor(() -> reveal(d, address) != null, 3000));
    }

    private void grantCamera() {
        // Shares the permission set of the photo tests; location was already granted before each
        // test.
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture in the phone's storage, as the camera leaves it. */
    private String picture(String name, int color) throws IOException {
        // A small JPEG is written to the cache directory, and its absolute path is returned for
        // d.pick.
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
        // Missing views and non-text views give an empty string, which keeps the waits polling.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Types the words and presses the keyboard's search key. */
    private void search(String words) {
        d.type("et_search", words);
        ((android.widget.EditText) d.find("et_search")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        d.settle();
    }

    /** One of the courier's orders on its way, as the 配送中 list gives it to the app from 天府广场. */
    private JSONObject sendingOrder(String id) throws IOException {
        // Queries the same list the app loads, with a fixed courier position, and authorises with
        // the saved token.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
            + "/Api/Order/getSendOrders?page=1&size=20&courier_tag=104.0657,30.6574").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + com.evsatro.util.SharedPreferenceUtil.getString("token"));
        try (java.io.InputStream in = c.getInputStream()) {
            for (Object x : com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONArray("orders")) {
                // Returns the order with this id, or null if the list does not contain it.
                if (id.equals(((JSONObject) x).getString("order_id"))) return (JSONObject) x;
            }
        }
        return null;
    }

    private JSONObject order(String id) {
        // Reads the live record, so each call sees the latest changes.
        return server.store.find("orders", "order_id", id);
    }

    private static String text(View card, String id) {
        // Unlike textOf, returns null when the card has no such text view.
        View v = in(card, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
