/*
 * Exercises the main screen's order lists in Robolectric: grabbing from group lists, accepting and
 * declining assigned orders, and the my-orders tabs and filters. It also covers opening an order's
 * detail and fee rule, choosing orders for a route, and browsing an order's photos. Before each
 * test the phone is prepared the same way as in MainScreenJobsTest, whose static helpers find
 * order cards by the customer address they show. Every action is checked both in the UI and
 * against the stub server's order rows, which some tests edit first to set up a case. A second
 * courier's grab is made over raw HTTP with his own token, so two couriers can contend for one
 * order.
 */
package com.evsatro;

import static com.evsatro.MainScreenJobsTest.badge;
import static com.evsatro.MainScreenJobsTest.clickIn;
import static com.evsatro.MainScreenJobsTest.in;
import static com.evsatro.MainScreenJobsTest.reveal;
import static com.evsatro.MainScreenJobsTest.row;
import static com.evsatro.MainScreenJobsTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.activity.PathActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.normalMode.activities.CalcRuleActivity;
import com.evsatro.normalMode.activities.GroupActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.services.LocationService;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The main screen's order lists: jobs J25 to J30 and J43 to J48 of the job list, from the state logging in leaves. */
public class OrderListJobsTest extends AppTest {
    /** Seed orders by the customer's address their cards show. */
    static final String GROUP_1001 = "武侯区国学巷37号华西医院住院部";
    static final String GROUP_1002 = "武侯区一环路南一段24号四川大学望江校区东门";
    static final String GROUP_1003 = "青羊区青华路37号杜甫草堂北门";
    /**
     * Orders the team has assigned to courier 1, shown under the 指派单 tab.
     */
    static final String ASSIGNED_2001 = "武侯区武侯祠大街231号游客中心";
    static final String ASSIGNED_2002 = "青羊区窄巷子32号";
    /** 待取单: ready at the merchant; a pre-order, late. */
    static final String WAIT_3001 = "武侯区一环路南一段24号四川大学望江校区西门";
    static final String WAIT_3002 = "武侯区天府大道北段1700号环球中心W6区";
    /**
     * Orders on their way, listed under 配送中. The store keeps 4001 at status "5".
     */
    static final String SENDING_4001 = "武侯区国学巷37号华西医院门诊楼";
    static final String SENDING_4002 = "青羊区人民南路一段86号天府广场东侧";
    /**
     * Delivered orders, listed under 已送达.
     */
    static final String OVER_5001 = "锦江区中纱帽街8号太古里南区";
    static final String OVER_5002 = "锦江区春熙路北段1号";

    @Before
    public void freshPhone() throws ReflectiveOperationException {
        // Runs the main screen tests' phone preparation before each test, so both classes start
        // from the same phone state.
        MainScreenJobsTest.phone();
    }

    @Test
    public void j25AssignedOrdersWithTheDistanceFromThePhonesPlace() throws Exception {
        // Permissions are granted before the main screen opens, so the location service it starts
        // can read GPS at once.
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        openMain();
        // the location service the main screen starts reads the phone's GPS
        assertTrue(d.waitFor(() -> d.service(LocationService.class) != null, 8000));
        // A nonzero longitude in GlobalVariables means a fix has been stored. The distance labels
        // below are computed from it.
        assertTrue(d.waitFor(() -> GlobalVariables.INSTANCE.getLongitude() != 0, 3000));
        d.click("指派单");
        assertTrue(d.waitFor(() -> seen(d, ASSIGNED_2001) != null, 3000));
        View card = row(d, ASSIGNED_2001);
        assertEquals("龙抄手(锦里店)", text(card, "tv_get_name"));
        assertEquals("人工派单", text(card, "tv_dispatch_type"));
        assertEquals("接单", text(card, "btn_main"));
        assertEquals("拒绝", text(card, "btn_1"));
        // 天府广场 to 锦里 and on to 武侯祠
        assertEquals("2.1km", text(card, "tv_get_distance"));
        assertEquals("203m", text(card, "tv_customer_distance"));
        // The second assigned order is in the same list, further down.
        assertNotNull(reveal(d, ASSIGNED_2002));
    }

    @Test
    public void j26GrabAGroupOrderFromTheList() throws Exception {
        openMain();
        assertNotNull(reveal(d, GROUP_1003));
        assertNotNull(reveal(d, GROUP_1002));
        // Grabbing 1001 gives it status "4" and courier "1" and removes its card. The group tab's
        // badge then counts the two orders left.
        clickIn(d, row(d, GROUP_1001), "btn_main");
        assertTrue(d.waitFor(() -> "抢单成功".equals(d.toast()), 3000));
        assertEquals("4", order("1001").getString("status"));
        assertEquals("1", order("1001").getString("courier_id"));
        assertNull(reveal(d, GROUP_1001));
        assertEquals("2", badge(d, "群抢单"));
    }

    @Test
    public void j27GrabInOneGroupsList() throws Exception {
        // his own setting (设置 › 订单设置 › 群抢单列表样式): by group
        assertEquals("1", courier("1").getString("is_open_own_app_config"));
        signIn("13800000001", "123456");
        // The list style is put after signIn and before showMain, so the main screen opens in the
        // by-group style.
        com.evsatro.util.SharedPreferenceUtil.putInt("group_list_style", 1);
        showMain();
        assertTrue(d.waitFor(() -> seen(d, "春熙路商圈群") != null, 3000));
        // The group's name label sits in the row that also holds its order count, so the count is
        // read from the label's parent.
        View group = (View) seen(d, "春熙路商圈群").getParent();
        assertEquals("2", text(group, "tv_order_count"));
        d.click("春熙路商圈群");
        assertTrue(d.waitForActivity(GroupActivity.class, 3000));
        assertTrue(d.waitFor(() -> seen(d, GROUP_1001) != null, 3000));
        // The group's count of 2 matches its list, which does not hold 1003.
        assertNull(reveal(d, GROUP_1003));
        // Tapping the card's content, not a button, opens the order dialog whose tv_action does
        // the grab.
        tap(row(d, GROUP_1002));
        assertTrue(d.waitFor(() -> "抢单".equals(textOf("tv_action")), 3000));
        d.click("tv_action");
        assertTrue(d.waitFor(() -> "抢单成功".equals(d.toast()), 3000));
        assertEquals("4", order("1002").getString("status"));
        assertEquals("1", order("1002").getString("courier_id"));
        assertNull(reveal(d, GROUP_1002));
    }

    @Test
    public void j28GrabANewOrderInItsDialogOnceTheCountdownEnds() throws Exception {
        // The team rule's countdown is set to 4 before the screen loads. The six-second wait in
        // the dialog below outlasts it.
        server.store.find("team_rules", "team_id", "1").put("grab_count_down", 4);
        openMain();
        // A new order is placed through the stub endpoint, and ll_refresh_small reloads the list
        // so its card appears. The returned data supplies the order_id checked at the end.
        JSONObject placed = JSON.parseObject(postStub("/stub/order", "merchant_id=2&customer_name=韩先生"
            + "&customer_tel=13900000040&customer_address=锦江区红星路二段70号&customer_tag=104.084100,30.664500&pay_fee=7.50"))
            .getJSONObject("data");
        d.click("ll_refresh_small");
        View card = row(d, "锦江区红星路二段70号");
        assertTrue(text(card, "btn_main").startsWith("抢单倒计时："));
        // too early
        clickIn(d, card, "btn_main");
        assertEquals("团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单", d.toast());
        // The dialog runs its own countdown and switches to the plain grab label once it ends.
        tap(card);
        assertTrue(d.waitFor(() -> textOf("tv_action").startsWith("抢单倒计时："), 3000));
        assertTrue(d.waitFor(() -> "抢单".equals(textOf("tv_action")), 6000));
        d.click("tv_action");
        assertTrue(d.waitFor(() -> "抢单成功".equals(d.toast()), 3000));
        assertEquals("4", order(placed.getString("order_id")).getString("status"));
        assertEquals("1", order(placed.getString("order_id")).getString("courier_id"));
        assertNull(d.find("tv_action"));
    }

    @Test
    public void j28AnOrderAnotherCourierGrabbedFirstIsRefused() throws Exception {
        openMain();
        View card = row(d, GROUP_1001);
        // 李骑手 of the same group is quicker
        assertEquals(200, JSON.parseObject(grabAs("13800000002@cn02", "123456", "1001")).getIntValue("code"));
        // The other courier's grab answered 200 first, so this tap is refused and the order keeps
        // courier_id "2".
        clickIn(d, card, "btn_main");
        assertTrue(d.waitFor(() -> "手慢了，订单已被抢走".equals(d.toast()), 3000));
        assertEquals("2", order("1001").getString("courier_id"));
        // and a second grab of his is refused too
        assertEquals(400, JSON.parseObject(grabAs("13800000002@cn02", "123456", "1001")).getIntValue("code"));
    }

    @Test
    public void j29AcceptAnAssignedOrder() throws Exception {
        openMain();
        d.click("指派单");
        assertTrue(d.waitFor(() -> seen(d, ASSIGNED_2001) != null, 3000));
        clickIn(d, row(d, ASSIGNED_2001), "btn_main");
        assertTrue(d.waitFor(() -> "接单成功".equals(d.toast()), 3000));
        assertEquals("4", order("2001").getString("status"));
        assertEquals("1", order("2001").getString("courier_id"));
        assertNull(reveal(d, ASSIGNED_2001));
        assertEquals("1", badge(d, "指派单"));
    }

    @Test
    public void j29AnOrderTheTeamGaveToAnotherCannotBeAccepted() throws Exception {
        openMain();
        d.click("指派单");
        assertTrue(d.waitFor(() -> seen(d, ASSIGNED_2001) != null, 3000));
        // meanwhile the team hands it to 李骑手
        order("2001").put("courier_id", "2");
        clickIn(d, row(d, ASSIGNED_2001), "btn_main");
        assertTrue(d.waitFor(() -> "订单已不在您的指派单中".equals(d.toast()), 3000));
        assertEquals("3", order("2001").getString("status"));
        assertEquals("2", order("2001").getString("courier_id"));
    }

    @Test
    public void j30DeclineAnAssignedOrder() throws Exception {
        openMain();
        d.click("指派单");
        assertTrue(d.waitFor(() -> reveal(d, ASSIGNED_2002) != null, 3000));
        clickIn(d, row(d, ASSIGNED_2002), "btn_1");
        assertTrue(d.waitFor(() -> "拒单成功".equals(d.toast()), 3000));
        // back in its group's pool for the others, not for him
        assertEquals("2", order("2002").getString("status"));
        // Declining empties courier_id, adds "1" to denied_by and sets status "2". The group badge
        // rises to 3 while the assigned one falls to 1, yet the card does not come back for him.
        assertEquals("", order("2002").getString("courier_id"));
        assertTrue(order("2002").getJSONArray("denied_by").contains("1"));
        assertNull(reveal(d, ASSIGNED_2002));
        assertEquals("1", badge(d, "指派单"));
        assertEquals("3", badge(d, "群抢单"));
    }

    @Test
    public void j45MyOrdersTabsAndTheirFilters() throws Exception {
        openMain();
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) != null, 3000));
        assertNotNull(reveal(d, WAIT_3002));
        // 李骑手's order to pick up is not his
        assertNull(reveal(d, "锦江区红星路三段1号IFS"));
        // The filters toggle and combine. 已出餐 alone keeps 3001, adding 预订单 leaves none, and
        // tapping 已出餐 again leaves only 预订单, which keeps 3002. 全部 clears them.
        tapText("已出餐");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) != null && reveal(d, WAIT_3002) == null, 3000));
        // and a pre-order: none is both
        tapText("预订单");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) == null && d.find("ll_no_order") != null, 3000));
        tapText("已出餐");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3002) != null && reveal(d, WAIT_3001) == null, 3000));
        tapText("全部");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) != null, 3000));

        tapText("配送中");
        assertTrue(d.waitFor(() -> seen(d, SENDING_4001) != null, 3000));
        assertNotNull(reveal(d, SENDING_4002));
        assertEquals("确认送达", text(row(d, SENDING_4002), "btn_main"));
        // nothing on its way is late yet
        tapText("已超时");
        // ll_no_order is the empty-list view a tab shows when no order matches its filter.
        assertTrue(d.waitFor(() -> reveal(d, SENDING_4001) == null && d.find("ll_no_order") != null, 3000));

        tapText("已送达");
        assertTrue(d.waitFor(() -> reveal(d, OVER_5001) != null, 3000));
        assertNotNull(reveal(d, OVER_5002));
        // the lists only read: every order still where it was
        assertEquals("4", order("3002").getString("status"));
        assertEquals("5", order("4001").getString("status"));
    }

    @Test
    public void j43OpenAnOrdersFullDetailFromItsCard() throws Exception {
        openMain();
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) != null, 3000));
        tap(row(d, WAIT_3001));
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        assertTrue(d.waitFor(() -> seen(d, "钱先生") != null, 3000));
        assertEquals("待取货", textOf("tv_order_status"));
        assertEquals("蜀大侠火锅(春熙路店)", textOf("tv_fetch_name"));
        assertEquals(WAIT_3001, textOf("tv_delivery_address"));
        assertNotNull(reveal(d, "MT88120006"));
        d.back();
        assertTrue(d.waitForActivity(NormalModeActivity.class, 3000));
    }

    @Test
    public void j43AnOrderOfAnotherTeamHasNoDetail() throws Exception {
        openMain();
        // The order is moved to team 2 in the store. Its detail screen is then started directly
        // with order_id and status extras, and the server reports it as not found.
        order("3001").put("team_id", "2");
        d.start(new Intent(d.app, OrderDetailNewActivity.class).putExtra("order_id", "3001").putExtra("status", "4"));
        assertTrue(d.waitFor(() -> "订单不存在".equals(d.toast()), 3000));
        assertNull(seen(d, "钱先生"));
    }

    @Test
    public void j47TheFeeBreakdownAndItsPricingRule() throws Exception {
        openMain();
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) != null, 3000));
        tap(row(d, WAIT_3001));
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        assertTrue(d.waitFor(() -> seen(d, "配送收入") != null, 3000));
        assertNotNull(reveal(d, "￥8.00"));
        // the fee's 详情 is further down the page: the courier draws the page up to it
        View more = d.findText("详情");
        // requestRectangleOnScreen with immediate true asks the scrolling parents to bring the
        // whole view into sight. pump gives the scroll time to finish before the click lands.
        more.requestRectangleOnScreen(new android.graphics.Rect(0, 0, more.getWidth(), more.getHeight()), true);
        d.pump(100);
        d.click("详情");
        assertTrue(d.waitFor(() -> seen(d, "基础配送费") != null, 3000));
        assertNotNull(seen(d, "距离加价"));
        assertNotNull(seen(d, "合计"));
        assertNotNull(seen(d, "8.00元"));
        d.click("tv_rule");
        assertTrue(d.waitForActivity(CalcRuleActivity.class, 3000));
        assertTrue(d.waitFor(() -> seen(d, "配送费构成") != null, 3000));
        assertNotNull(seen(d, "午高峰补贴"));
        assertNotNull(seen(d, "1.00元"));
        // back on the order, the phone turns: the order comes back, the breakdown closed
        d.back();
        assertTrue(d.waitForActivity(OrderDetailNewActivity.class, 3000));
        // Rotation recreates the activity. The order detail comes back, but the breakdown that was
        // open is gone.
        d.rotate();
        assertTrue(d.top() instanceof OrderDetailNewActivity);
        assertNull(seen(d, "基础配送费"));
    }

    @Test
    public void j46SelectOrdersOfBothListsForTheRoute() throws Exception {
        openMain();
        d.click("我的订单");
        assertTrue(d.waitFor(() -> seen(d, WAIT_3001) != null, 3000));
        assertNull(d.find("tvPath"));
        // tvPath appears only once an order is selected. Selections made in one tab carry over to
        // the other.
        clickIn(d, row(d, WAIT_3001), "ivSelect");
        assertNotNull(d.find("tvPath"));
        clickIn(d, row(d, WAIT_3002), "ivSelect");
        // tapped again: out of the route
        clickIn(d, row(d, WAIT_3001), "ivSelect");
        tapText("配送中");
        assertTrue(d.waitFor(() -> seen(d, SENDING_4001) != null, 3000));
        clickIn(d, row(d, SENDING_4001), "ivSelect");
        d.click("tvPath");
        assertTrue(d.waitForActivity(PathActivity.class, 3000));
        // 3002's pickup and delivery, and 4001's delivery
        assertTrue(textOf("tvInfo").startsWith("共3个取送点"));
        assertNull(seen(d, "第4站"));
    }

    @Test
    public void j46AnOrderWithoutCoordinatesCannotJoinTheRoute() throws Exception {
        // 3002's customer_tag is blanked before the list loads, so its card has no coordinates.
        // Selecting it raises the dialog instead of adding it to the route.
        order("3002").put("customer_tag", "");
        openMain();
        d.click("我的订单");
        assertTrue(d.waitFor(() -> reveal(d, WAIT_3002) != null, 3000));
        clickIn(d, row(d, WAIT_3002), "ivSelect");
        assertTrue(d.waitFor(() -> d.findText("当前订单无准确坐标,无法进行路径规划,请重新选择") != null, 3000));
        d.click("确定");
        assertNull(d.find("tvPath"));
    }

    @Test
    public void j48BrowseAnOrdersPhotosFromItsCard() throws Exception {
        openMain();
        View card = row(d, GROUP_1002);
        // ll_photos shows on this card because 1002 carries photos. The 2/2 counter below shows
        // there are two.
        assertEquals(View.VISIBLE, in(card, "ll_photos").getVisibility());
        clickIn(d, card, "iv_photo2");
        assertTrue(d.waitFor(() -> seen(d, "2/2") != null, 3000));
        // the customer's photo, as the server keeps it (120x90, fitted to the screen)
        assertTrue(d.waitFor(() -> shownPhoto() != null, 5000));
        android.graphics.drawable.Drawable photo = shownPhoto().getDrawable();
        // For a 120 by 90 picture, width times 3 equals height times 4 (360 = 360). This holds for
        // any scaled size that keeps the 4:3 ratio.
        assertEquals(photo.getIntrinsicWidth() * 3, photo.getIntrinsicHeight() * 4);
        // A tap on the shown photo closes the browser and returns to the list with the card.
        assertTrue(shownPhoto().performClick());
        d.settle();
        assertNull(seen(d, "2/2"));
        assertNotNull(seen(d, GROUP_1002));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The main screen as logging in leaves it, the phone-setting guide answered. */
    private void openMain() throws IOException {
        // Passes courier 1's phone number to the inherited openMain(String).
        openMain("13800000001");
    }

    /** A tap on an order card (on its content, not one of its buttons). */
    private void tap(View card) {
        // Clicks the card's first child, which holds its content, so none of the card's buttons is
        // hit. A card that is not a ViewGroup or has no child throws.
        assertTrue(((android.view.ViewGroup) card).getChildAt(0).performClick());
        d.settle();
    }

    /** The picture the photo browser shows (the top window's loaded one), or null. */
    private android.widget.ImageView shownPhoto() {
        java.util.List<View> windows = d.windows();
        // Only the first window in d.windows() is searched. Null comes back when no window is open
        // or nothing in it has loaded.
        View page = windows.isEmpty() ? null : windows.get(0);
        return page == null ? null : loaded(page);
    }

    private static android.widget.ImageView loaded(View v) {
        // A depth-first search that returns the first shown ImageView whose drawable has a
        // positive intrinsic width. Hidden views and drawables of width 0 are skipped until the
        // picture has loaded.
        if (v instanceof android.widget.ImageView && v.isShown() && ((android.widget.ImageView) v).getDrawable() != null
            && ((android.widget.ImageView) v).getDrawable().getIntrinsicWidth() > 0) {
            return (android.widget.ImageView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.ImageView found = loaded(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on a text shown on the page in front (another page may hold the same tag). */
    private void tapText(String text) {
        // seen returns the matching view on the page in front, so the same tag held by another
        // page behind it is ignored.
        View v = seen(d, text);
        assertNotNull("not shown: " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        d.settle();
    }

    private JSONObject order(String id) {
        return server.store.find("orders", "order_id", id);
    }

    private static String text(View card, String id) {
        View v = in(card, id);
        // A missing or non-text view reads as null here, while textOf below gives "".
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private String textOf(String id) {
        View v = d.find(id);
        // A missing view reads as "" so predicates such as startsWith can be polled without null
        // checks.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Another courier logs in on his phone and grabs the order; the answer's envelope. */
    private String grabAs(String loginName, String password, String orderId) throws IOException {
        // Logs the second courier in through the stub's login endpoint. The token it returns is
        // sent as a bearer header on the grab.
        String token = JSON.parseObject(postStub("/Api/Auth/login", "tel=" + loginName + "&password=" + password))
            .getJSONObject("data").getString("token");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/Api/Order/grabOrder").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The form body carries the order id and the second courier's coordinates.
        c.getOutputStream().write(("order_id=" + orderId + "&courier_tag=104.080980,30.655850").getBytes(StandardCharsets.UTF_8));
        // Returns the raw response body for the caller to parse its code field, which is 200 for
        // the first grab and 400 for a repeat.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
