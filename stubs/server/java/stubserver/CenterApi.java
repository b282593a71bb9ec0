package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Center calls of the stand-in: campus delivery (the app's center package). A center order is
 * "wait" at its merchant, "received" by a center courier, then "finished" (handed to the
 * customer, or picked up by the customer), "site" (sent on to a station) or moved to another
 * center courier. Platform orders (type "2") carry the customer's details; sticker orders
 * (type "1") are made when a courier receives a merchant's QR sticker and types the phone.
 * The QR sticker reads R.string.center_qr + "center_<merchant>_<sequence>_<code>".
 */
final class CenterApi {
    private CenterApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Center/getAllTag", r -> teamList(st, "center_tags", r.courier()));
        s.route("/Api/Center/getAllSite", r -> sites(st, r.courier()));
        s.route("/Api/Center/getAllCenterCourier", r -> couriers(st, r.courier()));
        s.route("/Api/Center/getCenterOrderList", r -> orderList(st, r.courier(), r.i("type", 1)));
        s.route("/Api/Center/getCenterOrderInfo", r -> orderInfo(st, r.courier(), r));
        s.route("/Api/Center/changeTag", r -> changeTag(st, r.courier(), r));
        s.route("/Api/Center/focusCustomerGetNotify", r -> notifyCustomers(st, r.courier(), r));
        s.route("/Api/Center/sendOrderToCustomer", r -> sendToCustomer(st, r.courier(), r));
        s.route("/Api/Center/sendOrdersToSite", r -> sendToSite(st, r.courier(), r));
        s.route("/Api/Center/transferAllOutOrder", r -> transfer(st, r.courier(), r));
        s.route("/Api/Center/collectionMerchant", r -> collect(st, r.courier(), r, true));
        s.route("/Api/Center/removeCollectionMerchant", r -> collect(st, r.courier(), r, false));
        s.route("/Api/Center/getCenterWaitMerchants", r -> waitMerchants(st, r.courier()));
        s.route("/Api/Center/getCenterMerchantsWaitOrders", r -> merchantWaitOrders(st, r.courier(), r));
        s.route("/Api/Center/getCenterSiteOrder", r -> siteCounts(st, r.courier()));
        s.route("/Api/Center/checkCenterQrOrder", r -> checkQr(st, r.courier(), r.need("code", "无效的二维码")));
        s.route("/Api/Center/createCenterOrder", r -> create(st, r.courier(), r));
        s.route("/Api/Center/continuityScanCode", r -> continuityScan(st, r.courier(), r));
        s.route("/Api/Center/selfTakeQrOrder", r -> selfTakeQr(st, r.courier(), r));
        s.route("/Api/Center/scanOverOrder", r -> scanOver(st, r.courier(), r));
        s.route("/Api/Center/getCenterOrderByDescernCode", r -> byDescernCode(st, r.courier(), r));
        s.route("/Api/Center/finishCenterOrder", r -> finish(st, r.courier(), r));
        s.route("/Api/Center/setCenterOrderTel", r -> setTel(st, r.courier(), r));
    }

    // ---- views ------------------------------------------------------------------------------

    /** The items of a seed list that belong to the courier's team, less the team field. */
    static JSONArray teamList(Store st, String list, JSONObject c) {
        JSONArray a = new JSONArray();
        for (Object o : st.list(list)) {
            JSONObject j = (JSONObject) o;
            if (j.getString("team_id").equals(c.getString("team_id"))) {
                JSONObject v = (JSONObject) j.clone();
                v.remove("team_id");
                a.add(v);
            }
        }
        return a;
    }

    static JSONArray sites(Store st, JSONObject c) {
        return teamList(st, "center_sites", c);
    }

    /** The other couriers of the center, who may take orders over. */
    static JSONArray couriers(Store st, JSONObject c) {
        JSONArray a = new JSONArray();
        for (Object o : teamList(st, "center_couriers", c)) {
            if (!((JSONObject) o).getString("courier_id").equals(c.getString("courier_id"))) a.add(o);
        }
        return a;
    }

    static boolean collected(Store st, JSONObject c, String merchantId) {
        for (Object o : st.list("center_collections")) {
            JSONObject j = (JSONObject) o;
            if (j.getString("courier_id").equals(c.getString("courier_id")) && j.getString("merchant_id").equals(merchantId)) {
                return true;
            }
        }
        return false;
    }

    static JSONArray tags(Store st, List<String> ids) {
        JSONArray a = new JSONArray();
        for (Object o : st.list("center_tags")) {
            JSONObject t = (JSONObject) o;
            if (ids.contains(t.getString("tag_id"))) {
                JSONObject v = new JSONObject(true);
                v.put("tag_id", t.getString("tag_id"));
                v.put("tag_name", t.getString("tag_name"));
                a.add(v);
            }
        }
        return a;
    }

    /** An order as the app reads it (center.model.CenterOrder, the detail screen). */
    static JSONObject view(Store st, JSONObject c, JSONObject o) {
        JSONObject v = new JSONObject(true);
        for (String f : new String[] {"id", "master_order_id", "qr_id", "order_no", "order_mark", "order_from", "order_content",
            "type", "suquence", "merchant_id", "tel", "customer_name", "customer_tel", "customer_address", "update_time"}) {
            v.put(f, o.getString(f));
        }
        String state = o.getString("state");
        v.put("order_status", "wait".equals(state) ? "1" : "received".equals(state) ? "2" : "3");
        v.put("status", "wait".equals(state) ? "0" : "received".equals(state) ? "1" : "site".equals(state) ? "2" : "3");
        JSONObject m = st.find("center_merchants", "merchant_id", o.getString("merchant_id"));
        v.put("merchant_name", m == null ? "" : m.getString("merchant_name"));
        v.put("is_collect", collected(st, c, o.getString("merchant_id")) ? 1 : 0);
        v.put("tags", tags(st, o.getJSONArray("tag_ids").toJavaList(String.class)));
        return v;
    }

    static void record(JSONObject o, String title, String info) {
        JSONObject rec = new JSONObject(true);
        rec.put("title", title);
        rec.put("info", info);
        rec.put("create_time", Store.now());
        o.getJSONArray("records").add(0, rec);
        o.put("update_time", rec.getString("create_time"));
    }

    static String name(JSONObject c) {
        return c.getString("user_name");
    }

    static boolean mine(JSONObject c, JSONObject o) {
        return c.getString("courier_id").equals(o.getString("courier_id"));
    }

    static List<JSONObject> teamOrders(Store st, JSONObject c) {
        List<JSONObject> a = new ArrayList<>();
        for (Object o : st.list("center_orders")) {
            JSONObject j = (JSONObject) o;
            if (j.getString("team_id").equals(c.getString("team_id"))) a.add(j);
        }
        return a;
    }

    static JSONObject order(Store st, JSONObject c, String id) {
        JSONObject o = st.get("center_orders", "id", id, "订单不存在");
        if (!o.getString("team_id").equals(c.getString("team_id"))) throw new ApiError(400, "订单不存在");
        return o;
    }

    /** An order the courier holds: the only ones he may tag, hand over or finish. */
    static JSONObject held(Store st, JSONObject c, String id) {
        JSONObject o = order(st, c, id);
        if (!mine(c, o) || !"received".equals(o.getString("state"))) throw new ApiError(400, "订单不在您手上");
        return o;
    }

    static List<String> ids(Req r) {
        String ids = r.need("order_ids", "请选择订单");
        return Arrays.asList(ids.split(","));
    }

    // ---- lists ------------------------------------------------------------------------------

    /**
     * type 1: the orders the courier holds (收单订单); 2: those he handed to customers (已完成);
     * 3: every order that has left his hands (历史订单). The collected merchants' orders come
     * first, then the newest.
     */
    static JSONObject orderList(Store st, JSONObject c, int type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : teamOrders(st, c)) {
            String state = o.getString("state");
            boolean held = mine(c, o) && "received".equals(state);
            boolean handled = o.getJSONArray("handlers").contains(c.getString("courier_id"));
            if ((type == 1 && held) || (type == 2 && mine(c, o) && "finished".equals(state)) || (type == 3 && handled && !held)) {
                found.add(o);
            }
        }
        found.sort((a, b) -> {
            int ca = collected(st, c, a.getString("merchant_id")) ? 1 : 0;
            int cb = collected(st, c, b.getString("merchant_id")) ? 1 : 0;
            if (ca != cb) return cb - ca;
            return b.getString("update_time").compareTo(a.getString("update_time"));
        });
        JSONArray list = new JSONArray();
        for (JSONObject o : found) list.add(view(st, c, o));
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    static JSONObject orderInfo(Store st, JSONObject c, Req r) {
        JSONObject o = st.find("center_orders", "qr_id", r.need("qr_id", "订单不存在"));
        if (o == null || !o.getString("team_id").equals(c.getString("team_id"))) throw new ApiError(400, "订单不存在");
        JSONObject v = view(st, c, o);
        v.put("record", o.getJSONArray("records"));
        return v;
    }

    /** Merchants with orders waiting to be received, the collected ones first. */
    static JSONArray waitMerchants(Store st, JSONObject c) {
        JSONArray first = new JSONArray();
        JSONArray rest = new JSONArray();
        for (Object mo : st.list("center_merchants")) {
            JSONObject m = (JSONObject) mo;
            if (!m.getString("team_id").equals(c.getString("team_id"))) continue;
            int count = 0;
            for (JSONObject o : teamOrders(st, c)) {
                if ("wait".equals(o.getString("state")) && o.getString("merchant_id").equals(m.getString("merchant_id"))) count++;
            }
            if (count == 0) continue;
            JSONObject v = (JSONObject) m.clone();
            v.remove("team_id");
            v.put("count", String.valueOf(count));
            (collected(st, c, m.getString("merchant_id")) ? first : rest).add(v);
        }
        first.addAll(rest);
        return first;
    }

    static JSONArray merchantWaitOrders(Store st, JSONObject c, Req r) {
        String merchantId = r.need("merchant_id", "商家不存在");
        JSONArray a = new JSONArray();
        for (JSONObject o : teamOrders(st, c)) {
            if ("wait".equals(o.getString("state")) && o.getString("merchant_id").equals(merchantId)) a.add(view(st, c, o));
        }
        return a;
    }

    /**
     * Each station's counts: accept_num the orders it has taken in, transfer_confirm those sent
     * to it and not yet confirmed, surplus those still there (not yet with the customer).
     */
    static JSONArray siteCounts(Store st, JSONObject c) {
        JSONArray a = sites(st, c);
        for (Object so : a) {
            JSONObject s = (JSONObject) so;
            int accepted = 0, unconfirmed = 0, surplus = 0;
            for (JSONObject o : teamOrders(st, c)) {
                if (!"site".equals(o.getString("state")) || !o.getString("site_id").equals(s.getString("site_id"))) continue;
                String siteState = o.getString("site_state");
                if ("0".equals(siteState)) unconfirmed++;
                else accepted++;
                if (!"2".equals(siteState)) surplus++;
            }
            s.put("accept_num", String.valueOf(accepted));
            s.put("transfer_confirm", String.valueOf(unconfirmed));
            s.put("surplus", String.valueOf(surplus));
        }
        return a;
    }

    // ---- tags, notices, collections -----------------------------------------------------------

    static Object changeTag(Store st, JSONObject c, Req r) {
        JSONObject o = held(st, c, r.need("order_id", "订单不存在"));
        JSONArray ids = new JSONArray();
        for (String id : r.p("tag_ids").split(",")) {
            if (!id.isEmpty() && st.find("center_tags", "tag_id", id) != null) ids.add(id);
        }
        o.put("tag_ids", ids);
        return null;
    }

    /** Tells each customer that the order is here to pick up: an SMS the stand-in keeps. */
    static Object notifyCustomers(Store st, JSONObject c, Req r) {
        List<JSONObject> orders = new ArrayList<>();
        for (String id : ids(r)) orders.add(held(st, c, id));
        for (JSONObject o : orders) {
            JSONObject n = new JSONObject(true);
            n.put("order_id", o.getString("id"));
            n.put("tel", o.getString("tel"));
            n.put("content", "您的外卖已到，请尽快取餐");
            n.put("courier_id", c.getString("courier_id"));
            n.put("time", Store.now());
            st.list("center_notices").add(n);
            record(o, "已通知取餐", "配送员" + name(c) + "已通知顾客取餐");
        }
        return null;
    }

    static Object collect(Store st, JSONObject c, Req r, boolean on) {
        String merchantId = st.get("center_merchants", "merchant_id", r.need("merchant_id", "商家不存在"), "商家不存在").getString("merchant_id");
        boolean was = collected(st, c, merchantId);
        if (on && !was) {
            JSONObject j = new JSONObject(true);
            j.put("courier_id", c.getString("courier_id"));
            j.put("merchant_id", merchantId);
            st.list("center_collections").add(j);
        } else if (!on && was) {
            st.list("center_collections").removeIf(o -> ((JSONObject) o).getString("courier_id").equals(c.getString("courier_id"))
                && ((JSONObject) o).getString("merchant_id").equals(merchantId));
        }
        return null;
    }

    // ---- handing orders on -----------------------------------------------------------------------

    static void finishOrder(JSONObject o, String title, String info) {
        o.put("state", "finished");
        record(o, title, info);
    }

    /** Each order the courier holds goes to its customer; the rest fail. */
    static Object sendToCustomer(Store st, JSONObject c, Req r) {
        int success = 0, fail = 0;
        for (String id : ids(r)) {
            JSONObject o = st.find("center_orders", "id", id);
            if (o != null && mine(c, o) && "received".equals(o.getString("state"))) {
                finishOrder(o, "已送达", "配送员" + name(c) + "已送达顾客");
                success++;
            } else {
                fail++;
            }
        }
        if (success == 0) throw new ApiError(400, "所选订单均已不在您手上");
        return counts("success_num", success, "fail_num", fail);
    }

    static Object sendToSite(Store st, JSONObject c, Req r) {
        List<String> ids = ids(r);
        JSONObject site = st.get("center_sites", "site_id", r.need("site_id", "请选择站点"), "站点不存在");
        int success = 0, fail = 0;
        for (String id : ids) {
            JSONObject o = st.find("center_orders", "id", id);
            if (o != null && mine(c, o) && "received".equals(o.getString("state"))) {
                o.put("state", "site");
                o.put("site_id", site.getString("site_id"));
                o.put("site_state", "0");
                record(o, "已送至站点", "配送员" + name(c) + "已送至" + site.getString("site_name"));
                success++;
            } else {
                fail++;
            }
        }
        return counts("success_num", success, "fail_num", fail);
    }

    /** The orders move to another center courier, who holds them from now on. */
    static Object transfer(Store st, JSONObject c, Req r) {
        List<String> ids = ids(r);
        JSONObject to = null;
        for (Object o : couriers(st, c)) {
            if (((JSONObject) o).getString("courier_id").equals(r.p("accept_courier_id"))) to = (JSONObject) o;
        }
        if (to == null) throw new ApiError(400, "请选择配送员");
        int success = 0, fail = 0;
        for (String id : ids) {
            JSONObject o = st.find("center_orders", "id", id);
            if (o != null && mine(c, o) && "received".equals(o.getString("state"))) {
                o.put("courier_id", to.getString("courier_id"));
                if (!o.getJSONArray("handlers").contains(to.getString("courier_id"))) o.getJSONArray("handlers").add(to.getString("courier_id"));
                record(o, "已中转", "配送员" + name(c) + "已转给" + to.getString("courier_name"));
                success++;
            } else {
                fail++;
            }
        }
        return counts("success", success, "fail", fail);
    }

    static JSONObject counts(String a, int na, String b, int nb) {
        JSONObject data = new JSONObject(true);
        data.put(a, String.valueOf(na));
        data.put(b, String.valueOf(nb));
        return data;
    }

    // ---- scanning and receiving ---------------------------------------------------------------

    /** The sticker code a scanned QR text or a typed code names, or null. */
    static JSONObject sticker(Store st, String code) {
        return st.find("center_qrs", "code", code);
    }

    /**
     * What a sticker stands for: type 1, a sticker not yet received (its merchant and number);
     * type 2, the order made from it, which its courier may now hand to the customer.
     */
    static JSONObject checkQr(Store st, JSONObject c, String code) {
        JSONObject q = sticker(st, code);
        if (q == null) throw new ApiError(400, "无效的二维码");
        JSONObject o = st.find("center_orders", "qr_id", code);
        JSONObject result = new JSONObject(true);
        if (o == null) {
            JSONObject m = st.get("center_merchants", "merchant_id", q.getString("merchant_id"), "商家不存在");
            JSONObject data = new JSONObject(true);
            data.put("id", "");
            data.put("merchant_id", m.getString("merchant_id"));
            data.put("merchant_name", m.getString("merchant_name"));
            data.put("suquence", q.getString("suquence"));
            data.put("tel", "");
            data.put("update_time", "");
            data.put("tags", new JSONArray());
            result.put("type", 1);
            result.put("data", data);
            return result;
        }
        if ("finished".equals(o.getString("state")) || "site".equals(o.getString("state"))) throw new ApiError(400, "该订单已送达");
        if (!mine(c, o)) throw new ApiError(400, "该订单已被其他配送员收单");
        result.put("type", 2);
        result.put("data", view(st, c, o));
        return result;
    }

    static void receive(JSONObject c, JSONObject o, String how) {
        o.put("state", "received");
        o.put("courier_id", c.getString("courier_id"));
        if (!o.getJSONArray("handlers").contains(c.getString("courier_id"))) o.getJSONArray("handlers").add(c.getString("courier_id"));
        record(o, "已收单", "配送员" + name(c) + how);
    }

    static JSONObject byOrderNo(Store st, JSONObject c, String no) {
        for (JSONObject o : teamOrders(st, c)) {
            if (no.equals(o.getString("order_no"))) return o;
        }
        return null;
    }

    /**
     * Receiving, three ways: master_order_id (a platform order found by its code), code with tel
     * and tag_ids (a sticker, which becomes a new order), or codes (a merchant's ticket number
     * scanned: received at once when waiting; 202 with the order when the courier already holds
     * it, to hand it to the customer).
     */
    static Object create(Store st, JSONObject c, Req r) {
        if (!r.p("master_order_id").isEmpty()) {
            JSONObject o = null;
            for (JSONObject j : teamOrders(st, c)) {
                if (r.p("master_order_id").equals(j.getString("master_order_id"))) o = j;
            }
            if (o == null) throw new ApiError(400, "订单不存在");
            if (!"wait".equals(o.getString("state"))) throw new ApiError(400, "该订单已被收单");
            receive(c, o, "已收单");
            return null;
        }
        if (!r.p("code").isEmpty()) {
            JSONObject q = sticker(st, r.p("code"));
            if (q == null) throw new ApiError(400, "无效的二维码");
            if (st.find("center_orders", "qr_id", q.getString("code")) != null) throw new ApiError(400, "该二维码已收单");
            String tel = r.p("tel");
            if (tel.isEmpty()) throw new ApiError(400, "请填写顾客手机号");
            JSONArray tagIds = new JSONArray();
            for (String id : r.p("tag_ids").split(",")) {
                if (!id.isEmpty()) tagIds.add(id);
            }
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(st.nextId("center_orders", "id")));
            o.put("team_id", c.getString("team_id"));
            o.put("type", "1");
            for (String f : new String[] {"master_order_id", "order_no", "order_mark", "order_from", "order_content",
                "customer_name", "customer_tel", "customer_address", "site_id", "site_state", "courier_id"}) {
                o.put(f, "");
            }
            o.put("qr_id", q.getString("code"));
            o.put("merchant_id", q.getString("merchant_id"));
            o.put("suquence", q.getString("suquence"));
            o.put("tel", tel);
            o.put("tag_ids", tagIds);
            o.put("handlers", new JSONArray());
            o.put("records", new JSONArray());
            o.put("create_time", Store.now());
            st.list("center_orders").add(o);
            receive(c, o, "扫码收单");
            return null;
        }
        JSONObject o = byOrderNo(st, c, r.need("codes", "请扫描订单码"));
        if (o == null) throw new ApiError(400, "未找到该订单");
        if ("wait".equals(o.getString("state"))) {
            receive(c, o, "扫码收单");
            return null;
        }
        if (mine(c, o) && "received".equals(o.getString("state"))) {
            JSONObject env = new JSONObject(true);
            env.put("code", 202);
            env.put("message", "该订单已收单");
            env.put("data", view(st, c, o));
            return new StubServer.Raw(env);
        }
        throw new ApiError(400, "finished".equals(o.getString("state")) || "site".equals(o.getString("state")) ? "该订单已送达" : "该订单已被其他配送员收单");
    }

    /** One code of a continuous scan: result 1 when received now, 0 with the reason otherwise. */
    static JSONObject continuityScan(Store st, JSONObject c, Req r) {
        JSONObject o = byOrderNo(st, c, r.need("codes", "请扫描订单码"));
        if (o == null) throw new ApiError(400, "未找到该订单");
        JSONObject data = new JSONObject(true);
        data.put("num", o.getString("order_mark"));
        data.put("order_no", o.getString("order_no"));
        if ("wait".equals(o.getString("state"))) {
            receive(c, o, "扫码收单");
            data.put("result", "1");
            data.put("msg", "收单成功");
        } else {
            data.put("result", "0");
            boolean received = "received".equals(o.getString("state"));
            data.put("msg", received && mine(c, o) ? "您已收过该订单" : received ? "该订单已被其他配送员收单" : "该订单已送达");
        }
        return data;
    }

    /** The order a customer shows for self-pickup: its ticket number or its sticker. */
    static JSONObject selfTakeQr(Store st, JSONObject c, Req r) {
        String codes = r.need("codes", "请扫描订单码");
        String prefix = st.baseUrl + "/qr/";
        JSONObject o;
        if (codes.startsWith(prefix)) {
            String[] parts = codes.substring(prefix.length()).split("_");
            o = parts.length > 3 ? st.find("center_orders", "qr_id", parts[3]) : null;
        } else {
            o = byOrderNo(st, c, codes);
        }
        if (o == null || !o.getString("team_id").equals(c.getString("team_id"))) throw new ApiError(400, "未找到该订单");
        if (!mine(c, o) || !"received".equals(o.getString("state"))) throw new ApiError(400, "该订单不在您手上");
        return view(st, c, o);
    }

    static Object scanOver(Store st, JSONObject c, Req r) {
        JSONObject o = held(st, c, r.need("id", "订单不存在"));
        finishOrder(o, "顾客自提", "顾客已从配送员" + name(c) + "处自提");
        return null;
    }

    /**
     * A code typed by hand: a sticker's code (order_type 1, as a scan of it answers), or the last
     * four digits (or more) of a customer's phone: the team's orders for that phone that wait or
     * that the courier holds.
     */
    static JSONObject byDescernCode(Store st, JSONObject c, Req r) {
        String code = r.need("code", "请输入识别码");
        if (sticker(st, code) != null) {
            JSONObject result = checkQr(st, c, code);
            result.put("order_type", 1);
            return result;
        }
        JSONArray list = new JSONArray();
        if (code.length() >= 4) {
            for (JSONObject o : teamOrders(st, c)) {
                boolean open = "wait".equals(o.getString("state")) || (mine(c, o) && "received".equals(o.getString("state")));
                if (open && o.getString("customer_tel").endsWith(code)) list.add(view(st, c, o));
            }
        }
        if (list.isEmpty()) throw new ApiError(400, "没有找到识别码对应的订单");
        JSONObject result = new JSONObject(true);
        result.put("order_type", 2);
        result.put("data", list);
        result.put("count", String.valueOf(list.size()));
        return result;
    }

    static Object finish(Store st, JSONObject c, Req r) {
        JSONObject o = held(st, c, r.need("order_id", "订单不存在"));
        if (!r.p("tel").isEmpty()) o.put("tel", r.p("tel"));
        finishOrder(o, "已送达", "配送员" + name(c) + "已送达顾客");
        return null;
    }

    static Object setTel(Store st, JSONObject c, Req r) {
        JSONObject o = held(st, c, r.need("order_id", "订单不存在"));
        String tel = r.p("tel");
        if (!tel.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
        o.put("tel", tel);
        record(o, "修改电话", "配送员" + name(c) + "修改顾客电话为" + tel);
        return null;
    }
}
