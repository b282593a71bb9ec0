/*
 * Opens an order's detail as one seeded courier and follows each action it leads to: transfer,
 * exception reasons, address corrections, delay requests, the exception log, the route timeline
 * and a planned path. Each test signs in, drives the screens, then checks both the text shown and
 * the order record in the server's store. Helpers find views on the page actually in front, since
 * pagers keep neighbouring pages in the view tree. They also pick grid items by name, collect
 * number-picker wheels, write a small JPEG for the photo step and make GET calls with the stored
 * token.
 */
package com.evsatro;

import static com.evsatro.MainScreenJobsTest.reveal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.MoreExceptionActivity;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.activity.PathActivity;
import com.evsatro.activity.SearchAddress2Activity;
import com.evsatro.normalMode.activities.ApplyDelayActivity;
import com.evsatro.normalMode.activities.ChangeAddressActivity;
import com.evsatro.normalMode.activities.CorrectAddressActivity;
import com.evsatro.normalMode.activities.OrderDetailNorActivity;
import com.evsatro.normalMode.activities.TransferActivity;
import com.evsatro.util.SharedPreferenceUtil;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An order's detail and what it leads to: jobs J54 to J63 of the job list, as courier 王骑手 (seed-detail.json). */
public class DetailJobsTest extends AppTest {
    /**
     * The courier's login phone; j57 expects the same number shown beside his name in the latest
     * exception.
     */
    static final String WANG = "13800008001";

    @Test
    public void j54OrderDetailSections() throws IOException {
        openDetail("8001");
        // Order 8001 is seeded before pickup, which is why transfer and pickup-stage delay apply
        // to it below.
        assertEquals("待取货", text("tv_order_status"));
        // the top: pickup, customer, fee, note
        assertEquals("蜀大侠火锅(春熙路店)", text("tv_fetch_name"));
        assertEquals("孙女士", text("tv_delivery_name"));
        assertEquals("武侯区武侯祠大街231号游客中心", text("tv_delivery_address"));
        // The note is compared with its label prefix, as the whole TextView text.
        assertEquals("备注：多放香菜", text("tv_order_note"));
        // the status steps from the order's log
        see("骑手已接单 王骑手");
        see("订单已下单 孙女士");
        // goods, delivery, notices
        see("毛肚");
        see("MT88180001");
        see("失败");
        // the latest exception and the refused delay
        see("商家出餐慢，已联系顾客");
        see("暴雨路滑");
        see("已拒绝");
        assertNotNull(d.findText("转单"));
    }

    @Test
    public void j55TransferAnOrderToAnotherCourier() throws IOException {
        openDetail("8001");
        // The transfer button first shows a notice dialog; 转出订单 goes on to the courier list.
        d.click("btn_transfer");
        see("转单须知");
        d.click("转出订单");
        assertTrue(d.waitForActivity(TransferActivity.class, 3000));
        // the team's working couriers, and the resting one who cannot take it
        see("李骑手");
        see("张骑手");
        see("赵骑手");
        assertNotNull(d.findText("以下配送员暂不可转单"));
        // nobody chosen: the fee asked, then the team refuses
        front("btn_confirm").performClick();
        d.settle();
        d.type("et_fee", "2");
        d.click("tv_positive");
        see("请选择转单对象");
        d.click("知道了");
        // courier_id stays at its seeded "8001", so the refused transfer moved nothing.
        assertEquals("8001", order("8001").getString("courier_id"));
        pickInGrid("李骑手");
        front("btn_confirm").performClick();
        d.settle();
        // The allowed fee range, 1 to 5, is shown with the dialog; 2 falls inside it.
        see("本次转单需要支付转单费，金额1～5元");
        d.type("et_fee", "2");
        d.click("tv_positive");
        assertTrue(d.waitFor(() -> "转单成功".equals(d.toast()), 3000));
        JSONObject o = order("8001");
        // The order now belongs to courier 2 with status "3" and the fee stored as entered.
        assertEquals("2", o.getString("courier_id"));
        assertEquals("3", o.getString("status"));
        assertEquals("2", o.getString("transfer_fee"));
        // the transfer screen and the detail both close
        assertTrue(d.waitFor(() -> d.isEmpty(), 3000));
    }

    @Test
    public void j57MarkAnOrderAbnormalWithAReason() throws IOException {
        openDetail("8001");
        // btn_exception opens ChangeAddressActivity, the screen for both the reason edit and the
        // address changes.
        d.click("btn_exception");
        assertTrue(d.waitForActivity(ChangeAddressActivity.class, 3000));
        d.click("编辑异常原因");
        see("修改异常原因");
        d.click("btn_confirm");
        // Confirming with no reason chosen only shows a toast and leaves the screen open.
        assertEquals("请填写异常原因", d.toast());
        d.click("地址定位不准确");
        d.click("btn_confirm");
        assertTrue(d.waitFor(() -> "提交成功".equals(d.toast()), 3000));
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        JSONObject o = order("8001");
        // The label is stored with an 异常： prefix, and the bare reason goes into the log at index
        // 0, so the newest entry comes first.
        assertEquals("异常：地址定位不准确", o.getString("abnormal_txt"));
        assertEquals("地址定位不准确", o.getJSONArray("abnormal_order_log").getJSONObject(0).getString("desc"));
        // the detail reloads: the label and the latest exception
        assertTrue(d.waitFor(() -> "异常：地址定位不准确".equals(text("tv_abnormal_label")), 3000));
        // The latest exception names the reporting courier with his login phone.
        see("王骑手 13800008001");
    }

    @Test
    public void j58CorrectTheCustomersAddressFromASearch() throws IOException {
        openDetail("8001");
        d.click("btn_exception");
        assertTrue(d.waitForActivity(ChangeAddressActivity.class, 3000));
        d.click("修改顾客地址");
        assertTrue(d.waitForActivity(CorrectAddressActivity.class, 3000));
        assertEquals("武侯区武侯祠大街231号游客中心", text("tv_address_old"));
        d.click("btn_update_tag");
        // Submitting before a new address is chosen is refused on the phone with a toast.
        assertEquals("您未填写变更信息", d.toast());
        d.click("et_address_new");
        assertTrue(d.waitForActivity(SearchAddress2Activity.class, 3000));
        d.type("et_search", "武侯祠");
        d.click("btnSearch");
        see("武侯祠");
        see("锦里古街");
        d.click("锦里古街");
        assertTrue(d.waitForActivity(CorrectAddressActivity.class, 3000));
        assertEquals("锦里古街", text("et_address_new"));
        // The detail text is appended to the chosen place, giving 锦里古街2号门 as the stored address.
        d.type("et_address_new_detail", "2号门");
        d.click("btn_update_tag");
        assertTrue(d.waitFor(() -> "操作成功".equals(d.toast()), 3000));
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        JSONObject o = order("8001");
        assertEquals("锦里古街2号门", o.getString("customer_address"));
        // customer_tag holds longitude then latitude, comma-separated; each is compared to the
        // picked place within 1e-6.
        String[] tag = o.getString("customer_tag").split(",");
        assertEquals(104.049420, Double.parseDouble(tag[0]), 1e-6);
        assertEquals(30.644870, Double.parseDouble(tag[1]), 1e-6);
        // An address correction is logged as abnormal_type "2", newest entry first.
        assertEquals("2", o.getJSONArray("abnormal_order_log").getJSONObject(0).getString("abnormal_type"));
        assertTrue(d.waitFor(() -> "锦里古街2号门".equals(text("tv_delivery_address")), 3000));
    }

    @Test
    public void j58AnOrderWithoutTheCustomersPlaceStillOpensTheSearch() throws IOException {
        // Clearing the stored coordinates before opening checks that the search still opens when
        // the order has no place.
        order("8001").put("customer_tag", "");
        openDetail("8001");
        d.click("btn_exception");
        assertTrue(d.waitForActivity(ChangeAddressActivity.class, 3000));
        d.click("修改顾客地址");
        assertTrue(d.waitForActivity(CorrectAddressActivity.class, 3000));
        d.click("et_address_new");
        assertTrue(d.waitForActivity(SearchAddress2Activity.class, 3000));
    }

    @Test
    public void j58ThePickupCannotMoveOnceTheGoodsArePickedUp() throws IOException {
        // Order 8002 is already picked up, which is why the pickup change below is refused.
        openDetail("8002");
        d.click("btn_exception");
        assertTrue(d.waitForActivity(ChangeAddressActivity.class, 3000));
        d.click("修改取货地址");
        assertTrue(d.waitForActivity(CorrectAddressActivity.class, 3000));
        d.click("et_address_new");
        assertTrue(d.waitForActivity(SearchAddress2Activity.class, 3000));
        d.type("et_search", "春熙路");
        d.click("btnSearch");
        see("春熙路步行街");
        d.click("春熙路步行街");
        assertTrue(d.waitForActivity(CorrectAddressActivity.class, 3000));
        d.click("btn_update_tag");
        // the team's answer, with its number to call
        see("变更地址失败！");
        see("订单已取货，无法变更取货地址");
        assertNotNull(d.findText("联系团队"));
        // get_tag keeps its seeded coordinates, so the refused change stored nothing.
        assertEquals("104.053500,30.669830", order("8002").getString("get_tag"));
    }

    @Test
    public void j59ApplyForADelayWithAPhoto() throws Exception {
        openDetail("8001");
        d.click("申请延时");
        assertTrue(d.waitForActivity(ApplyDelayActivity.class, 3000));
        d.pump(500);
        d.type("et_reason", "顾客电话打不通，等待回电");
        d.click("btn_submit");
        assertEquals("请选择延时时间", d.toast());
        d.click("ll_time");
        List<NumberPicker> wheels = wheels();
        assertEquals(2, wheels.size());
        // Setting the second wheel to 4 is expected to show 5 minutes, and delay_time "5" is
        // stored later, so the shown and sent values agree.
        wheels.get(1).setValue(4);
        d.click("tv_confirm");
        assertEquals("到店延时 5分钟", text("tv_scene_time"));
        // the team asks for a picture
        d.click("btn_submit");
        assertEquals("请上传图片凭证", d.toast());
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector ignores an open within 600 ms of the last one (SystemClock), which
        // Robolectric's clock, starting near zero, would be
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the last open a second before now puts the next open outside the 600 ms window.
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        d.cameraApp();
        d.click("iv_pic");
        // Writes a real JPEG into the cache dir so the picker has a file path to return.
        String photo = picture("shop.jpg");
        // the permission check runs in the background before the camera opens
        assertTrue(d.waitFor(() -> d.pick(photo), 5000));
        // A grid count of 2 after one photo is what the test takes as the photo being in place.
        assertTrue(d.waitFor(() -> ((GridView) d.find("gv_pic")).getCount() == 2, 3000));
        d.click("btn_submit");
        assertTrue(d.waitFor(() -> "申请已提交，请继续完成配送".equals(d.toast()), 3000));
        // The application is stored pending (status "0"), for scene "1", 5 minutes, with one
        // photo.
        JSONObject delay = order("8001").getJSONArray("delay_log").getJSONObject(0);
        assertEquals("0", delay.getString("status"));
        assertEquals("1", delay.getString("scene"));
        assertEquals("5", delay.getString("delay_time"));
        assertEquals(1, delay.getJSONArray("apply_photo").size());
        // back on the detail: the new application, waiting for the team
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        see("顾客电话打不通，等待回电");
        see("待审核");
    }

    @Test
    public void j60TheAbnormalChangeLog() throws IOException {
        openDetail("8001");
        // Searching inside v_exception picks that block's tv_right rather than any other view with
        // the same id.
        View more = in(d.find("v_exception"), "tv_right");
        assertTrue(more.performClick());
        d.settle();
        assertTrue(d.waitForActivity(MoreExceptionActivity.class, 3000));
        see("异常记录");
        see("商家出餐慢，已联系顾客");
        see("顾客改到游客中心取餐");
        // the address change moved the customer and raised the fee
        see("3.5km(变更前3.4km)");
        see("7.00元(变更前6.50元)");
    }

    @Test
    public void j61TheDeliveryRouteTimeline() throws IOException {
        signIn(WANG, "123456");
        // The timeline screen is opened directly with the order id and status as intent extras.
        d.start(new Intent(d.app, OrderDetailNorActivity.class).putExtra("order_id", "8002").putExtra("status", "5"));
        d.click("配送路线");
        see("骑手已取货");
        see("骑手已到店");
        see("订单已下单");
        // the newest step first
        RecyclerView list = (RecyclerView) front("recycler_view");
        // Child 0 of the list is the newest step, here the pickup.
        assertEquals("骑手已取货", ((TextView) in(list.getChildAt(0), "tv_route")).getText().toString());
    }

    @Test
    public void j62TheOrdersOnAPlannedPath() throws IOException {
        signIn(WANG, "123456");
        // The route is fetched first and handed to PathActivity as JSON with the ids; the three
        // stops are a pickup and the two customers listed below.
        JSONArray stops = JSON.parseObject(get("/Api/Order/getRoutePath?order_ids=8001,8002")).getJSONArray("data");
        assertEquals(3, stops.size());
        d.start(new Intent(d.app, PathActivity.class).putExtra("data", stops.toJSONString()).putExtra("ids", "8001,8002"));
        d.click("imPath");
        see("路径订单");
        see("蜀大侠火锅(春熙路店)");
        see("孙女士");
        see("周先生");
        d.click("周先生");
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        assertTrue(d.waitFor(() -> "周先生".equals(text("tv_delivery_name")), 3000));
        // A picked-up order shows 配送中; tv_distance must then match digits with at most one decimal
        // plus km, e.g. 3km or 3.5km, and its own text is the failure message.
        assertEquals("配送中", text("tv_order_status"));
        // picked up: the way from the pickup to the customer, with its unit
        assertTrue(text("tv_distance"), text("tv_distance").matches("\\d+(\\.\\d)?km"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private void openDetail(String orderId) throws IOException {
        // Signs in as the courier first, so the detail loads with his token.
        signIn(WANG, "123456");
        d.start(new Intent(d.app, OrderDetailNewActivity.class).putExtra("order_id", orderId));
        // A non-empty pickup name shows the detail has loaded from the server; it is given 5000
        // ms.
        assertTrue(d.waitFor(() -> !text("tv_fetch_name").isEmpty(), 5000));
    }

    private String text(String id) {
        View v = d.find(id);
        // Returns "" both for an empty TextView and for a view that is missing or not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** A text on screen (a list scrolled to it), waiting a while for it. */
    private void see(String text) {
        // On failure the message carries a dump of the current screen, to show what was there
        // instead.
        if (!d.waitFor(() -> reveal(d, text) != null, 3000)) {
            throw new AssertionError("not on screen: " + text + "\n" + d.screen());
        }
    }

    private static View in(View parent, String id) {
        // Resolves the id name to a resource id at run time, scoped to the given parent;
        // getIdentifier returns 0 for an unknown name.
        return parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
    }

    /** The view with this id on the page in front (a pager keeps its other pages beside it). */
    private View front(String id) {
        // Checks every window in turn and returns the first match; failing all, the screen dump
        // goes into the error.
        int res = d.app.getResources().getIdentifier(id, "id", d.app.getPackageName());
        for (View root : d.windows()) {
            View v = front(root, res);
            if (v != null) return v;
        }
        throw new AssertionError("no " + id + " in front\n" + d.screen());
    }

    private static View front(View v, int res) {
        // Invisible or gone subtrees are skipped entirely, so a hidden copy is never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == res) {
            // A match counts only if its left edge lies on screen, x from 0 up to the display
            // width; with width 1080, a neighbouring page at x 1080 or at x -1080 is skipped.
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < v.getResources().getDisplayMetrics().widthPixels) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = front(g.getChildAt(i), res);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on the grid's item with this name, on the page in front. */
    private void pickInGrid(String name) {
        GridView grid = (GridView) front("grid_view");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            // Only the grid's created children are searched, so the name must be among the items
            // it has laid out; each item's name is read from zhuandan_check.
            if (name.contentEquals(((TextView) in(item, "zhuandan_check")).getText())) {
                // Child index plus the first visible position gives the adapter position, e.g.
                // child 1 with first visible 3 is position 4.
                int position = grid.getFirstVisiblePosition() + i;
                // performItemClick goes through the grid's item click listener, as a real tap
                // would.
                grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
                d.settle();
                return;
            }
        }
        throw new AssertionError("no " + name + " to pick");
    }

    /** The wheels of the open picker. */
    private List<NumberPicker> wheels() {
        List<NumberPicker> found = new ArrayList<>();
        // Only the first entry of windows() is searched for the open picker.
        wheels(d.windows().get(0), found);
        return found;
    }

    private static void wheels(View v, List<NumberPicker> found) {
        // A NumberPicker is not descended into, so its own inner views are never collected as
        // extra wheels.
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) wheels(g.getChildAt(i), found);
        }
    }

    private String picture(String name) {
        try {
            File f = new File(d.app.getCacheDir(), name);
            // A 40 by 30 bitmap filled with one colour, saved as JPEG at quality 90; pick takes
            // the returned absolute path.
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return f.getAbsolutePath();
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** A call with the signed-in courier's token, as the app makes it. */
    private String get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // A plain GET carrying the token signIn stored; an HTTP error status makes getInputStream
        // throw.
        c.setRequestProperty("Authorization", "Bearer " + SharedPreferenceUtil.getString("token"));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JSONObject order(String id) {
        return server.store.find("orders", "order_id", id);
    }
}
