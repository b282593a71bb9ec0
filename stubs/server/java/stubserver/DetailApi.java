package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's calls of the order detail: log, transfer, delay, exception, address. An order
 * keeps what happened to it under "logs" (title, name, tel, time; oldest first, as CampusApi
 * keeps a campus order's), its exceptions under abnormal_order_log (newest first: the detail
 * shows the first) and its delay applications under delay_log. A team's transfer settings are in
 * "transfer_rules", the places the address search knows in "places" (seed-detail.json).
 */
final class DetailApi {
    private DetailApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // an order's log as the detail screens read it (the order itself: OrderApi's getOrder); a
        // path another area serves as well hands on what it does not hold
        StubServer.Handler[] otherLog = new StubServer.Handler[1];
        otherLog[0] = s.route("/Api/Order/getOrderLog", r -> {
            JSONObject o = find(st, r.p("order_id"), r.p("trade_no"));
            if (o == null) return other(otherLog[0], r);
            r.courier();
            // newest first: the timeline marks its first step as the current one
            JSONArray logs = new JSONArray();
            JSONArray stored = o.getJSONArray("logs");
            if (stored != null) {
                for (int i = stored.size() - 1; i >= 0; i--) logs.add(stored.get(i));
            }
            return logs;
        });
        s.route("/Api/Order/getPathOrder", r -> pathOrders(st, r.courier(), r.need("order_ids", "请选择订单")));

        // transfer: the notice and the targets, then the transfer itself
        s.route("/Api/Order/getTransferInfo", r -> transferInfo(st, r.courier(), r.need("order_id", "请选择订单")));
        s.route("/Api/Order/transfer", r -> transfer(st, r.courier(), r));
        s.route("/Api/Order/transferOrder", r -> transfer(st, r.courier(), r));

        // exceptions, delays and address corrections
        s.route("/Api/Order/updateAbnormalReason", r -> {
            JSONObject c = r.courier();
            JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
            String desc = r.need("desc", "请填写异常原因");
            JSONObject entry = abnormal(st, c, o, "1");
            entry.put("desc", desc);
            o.put("abnormal_status", 1);
            o.put("abnormal_txt", "异常：" + desc);
            log(o, c, "骑手上报异常：" + desc);
            return null;
        });
        s.route("/Api/Order/orderDelayApply", r -> delayApply(st, r.courier(), r));
        s.route("/Api/Order/updateCustomerAddress", r -> correct(st, r.courier(), r, "customer"));
        s.route("/Api/Order/updateGetAddress", r -> correct(st, r.courier(), r, "get"));
        s.route("/Api/App/searchAddress", r -> {
            r.courier();
            return search(st, r.need("key_words", "请输入地址关键字"), r.p("point"));
        });
    }

    private static Object other(StubServer.Handler h, Req r) throws java.io.IOException {
        if (h == null) throw new ApiError(400, "订单不存在");
        return h.handle(r);
    }

    /** An order of the order lists by its id, or else by its trade number; null when neither is known. */
    static JSONObject find(Store st, String orderId, String tradeNo) {
        if (!orderId.isEmpty()) return st.find("orders", "order_id", orderId);
        if (!tradeNo.isEmpty()) return st.find("orders", "trade_no", tradeNo);
        return null;
    }

    static void log(JSONObject o, JSONObject c, String title) {
        JSONArray logs = o.getJSONArray("logs");
        if (logs == null) {
            logs = new JSONArray();
            o.put("logs", logs);
        }
        JSONObject l = new JSONObject(true);
        l.put("title", title);
        l.put("name", c.getString("user_name"));
        l.put("tel", c.getString("tel"));
        l.put("time", Store.now());
        logs.add(l);
    }

    static String name(Store st, String courierId) {
        JSONObject c = st.find("couriers", "courier_id", courierId);
        return c == null ? "" : c.getString("user_name");
    }

    // ---- the orders of a path ------------------------------------------------------------------

    /** One row per id as the path lists them (an order twice: its pickup and its delivery). */
    static JSONArray pathOrders(Store st, JSONObject c, String orderIds) {
        JSONArray a = new JSONArray();
        for (String id : orderIds.split(",")) {
            if (id.trim().isEmpty()) continue;
            JSONObject o = OrderApi.held(st, c, id.trim(), "订单状态已改变，请刷新后重试", "4", "5");
            a.add(OrderApi.view(st, o, c.getString("tag")));
        }
        return a;
    }

    // ---- transfer ------------------------------------------------------------------------------

    static JSONObject transferRule(Store st, String teamId) {
        JSONObject rule = st.find("transfer_rules", "team_id", teamId);
        if (rule == null) throw new ApiError(400, "团队未开启转单");
        return rule;
    }

    /**
     * The team's notice and fee settings, with whom the order may go to: the team's working
     * couriers ("couriers"), those resting ("unauth_couriers", shown but not chosen), its groups.
     */
    static JSONObject transferInfo(Store st, JSONObject c, String orderId) {
        OrderApi.held(st, c, orderId, "订单状态已改变，请刷新后重试", "4", "5");
        JSONObject data = new JSONObject(true);
        data.putAll(transferRule(st, c.getString("team_id")));
        data.remove("team_id");
        JSONArray couriers = new JSONArray();
        JSONArray resting = new JSONArray();
        for (Object x : st.list("couriers")) {
            JSONObject other = (JSONObject) x;
            if (!c.getString("team_id").equals(other.getString("team_id")) || c.getString("courier_id").equals(other.getString("courier_id"))) {
                continue;
            }
            JSONObject v = new JSONObject(true);
            v.put("courier_id", other.getString("courier_id"));
            v.put("courier_name", other.getString("user_name"));
            ("0".equals(other.getString("state")) ? couriers : resting).add(v);
        }
        JSONArray groups = new JSONArray();
        for (Object x : st.list("order_groups")) {
            JSONObject g = (JSONObject) x;
            if (!c.getString("team_id").equals(g.getString("team_id"))) continue;
            JSONObject v = new JSONObject(true);
            v.put("group_id", g.getString("group_id"));
            v.put("group_name", g.getString("group_name"));
            v.put("order_count", String.valueOf(OrderApi.pool(st, c, g.getString("group_id")).size()));
            groups.add(v);
        }
        data.put("couriers", couriers);
        data.put("unauth_couriers", resting);
        data.put("groups", groups);
        return data;
    }

    /**
     * To a working courier of the team (transfer_id: he gets it assigned, to accept), to a group
     * of the team (group_id: into its pool) or back to the team (transfer_system "1"), with the fee
     * the team asks for (fee, within its range).
     */
    static JSONObject transfer(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
        JSONObject rule = transferRule(st, c.getString("team_id"));
        String to = r.p("transfer_id");
        String group = r.p("group_id");
        boolean team = "1".equals(r.p("transfer_system"));
        if (to.isEmpty() && group.isEmpty() && !team) throw new ApiError(400, "请选择转单对象");
        if (rule.getIntValue("open_transfer_fee") == 1 && r.path.endsWith("/transfer")) {
            BigDecimal fee;
            try {
                fee = new BigDecimal(r.need("fee", "请输入转单费"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "请输入转单费");
            }
            if (fee.compareTo(new BigDecimal(rule.getString("min_transfer_fee"))) < 0
                || fee.compareTo(new BigDecimal(rule.getString("max_transfer_fee"))) > 0) {
                throw new ApiError(400, "转单费需在" + rule.getString("min_transfer_fee") + "～" + rule.getString("max_transfer_fee") + "元之间");
            }
            o.put("transfer_fee", fee.toPlainString());
        }
        String title;
        if (!to.isEmpty()) {
            JSONObject target = st.get("couriers", "courier_id", to, "配送员不存在");
            if (!c.getString("team_id").equals(target.getString("team_id")) || to.equals(c.getString("courier_id"))) {
                throw new ApiError(400, "不能转给该配送员");
            }
            if (!"0".equals(target.getString("state"))) throw new ApiError(400, target.getString("user_name") + "休息中，无法接收转单");
            o.put("courier_id", to);
            if ("4".equals(o.getString("status"))) o.put("status", "3");
            title = "骑手转单给" + target.getString("user_name");
        } else if (!group.isEmpty()) {
            JSONObject g = st.get("order_groups", "group_id", group, "群不存在");
            if (!c.getString("team_id").equals(g.getString("team_id"))) throw new ApiError(400, "不能转到该群");
            o.put("group_id", group);
            o.put("courier_id", "");
            o.put("status", "2");
            o.put("grab_after", Store.now());
            title = "骑手转单到" + g.getString("group_name");
        } else {
            // back with the team, which dispatches it again: in no group's pool
            o.put("group_id", "");
            o.put("courier_id", "");
            o.put("status", "2");
            title = "骑手转单到团队";
        }
        o.put("transfer_from", c.getString("courier_id"));
        log(o, c, title);
        return OrderApi.stat(st, c);
    }

    // ---- exceptions ----------------------------------------------------------------------------

    /**
     * A new entry at the front of the order's exception log, reported by the courier: addresses,
     * tags, distance and fee as they are now on both sides (the caller changes the new side).
     */
    static JSONObject abnormal(Store st, JSONObject c, JSONObject o, String type) {
        JSONObject e = new JSONObject(true);
        e.put("create_time", Store.now());
        e.put("contact_name", c.getString("user_name"));
        e.put("contact_tel", c.getString("tel"));
        e.put("desc", "");
        e.put("abnormal_type", type);
        e.put("role", "courier");
        e.put("is_deduct", 0);
        e.put("relate_id", o.getString("order_id"));
        e.put("picture_proof", "");
        for (String k : new String[] {"get_address", "get_tag", "customer_address", "customer_tag", "pay_fee", "merchant_pay_fee"}) {
            e.put("old_" + k, o.getString(k));
            e.put("new_" + k, o.getString(k));
        }
        String km = km(o);
        e.put("old_distance", km);
        e.put("new_distance", km);
        JSONArray list = o.getJSONArray("abnormal_order_log");
        if (list == null) {
            list = new JSONArray();
            o.put("abnormal_order_log", list);
        }
        list.add(0, e);
        return e;
    }

    /** Pickup to customer in km, one decimal ("-1" unknown). */
    static String km(JSONObject o) {
        double m = OrderApi.metres(o.getString("get_tag"), o.getString("customer_tag"));
        return m < 0 ? "-1" : String.format("%.1f", m / 1000);
    }

    /**
     * The courier corrects the customer's ("customer") or the pickup's ("get") address and/or
     * point: new_customer_address / new_customer_tag (or new_get_...). The pickup can only be
     * corrected before the goods are picked up.
     */
    static Object correct(Store st, JSONObject c, Req r, String side) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
        if ("get".equals(side) && !"4".equals(o.getString("status"))) throw new ApiError(400, "订单已取货，无法变更取货地址");
        String address = r.p("new_" + side + "_address");
        String tag = r.p("new_" + side + "_tag");
        if (address.isEmpty() && tag.isEmpty()) throw new ApiError(400, "您未填写变更信息");
        if (!tag.isEmpty() && OrderApi.point(tag) == null) throw new ApiError(400, "坐标有误");
        JSONObject e = abnormal(st, c, o, "customer".equals(side) ? "2" : "3");
        e.put("desc", "customer".equals(side) ? "纠正送达地址" : "纠正取货地址");
        if (!address.isEmpty()) o.put(side + "_address", address);
        if (!tag.isEmpty()) o.put(side + "_tag", tag);
        e.put("new_" + side + "_address", o.getString(side + "_address"));
        e.put("new_" + side + "_tag", o.getString(side + "_tag"));
        e.put("new_distance", km(o));
        log(o, c, "customer".equals(side) ? "骑手纠正送达地址" : "骑手纠正取货地址");
        return null;
    }

    // ---- delays --------------------------------------------------------------------------------

    /**
     * A delay application (reason, scene "1" at the store or "2" on delivery, delay_time minutes
     * up to the team's limit for the scene, apply_photo the pictures, comma separated), waiting
     * for the team; one at a time.
     */
    static Object delayApply(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
        String reason = r.need("reason", "请输入延时原因");
        String scene = r.need("scene", "请选择延时时间");
        JSONObject v = CourierView.of(st, c);
        int limit;
        if ("1".equals(scene)) {
            if (!"4".equals(o.getString("status")) || o.getLongValue("arrive_times") > 0) throw new ApiError(400, "已到店，无法申请到店延时");
            limit = v.getIntValue("arrive_delay_time");
        } else if ("2".equals(scene)) {
            limit = v.getIntValue("over_delay_time");
        } else {
            throw new ApiError(400, "请选择延时时间");
        }
        int minutes = r.i("delay_time", 0);
        if (minutes <= 0 || minutes > limit) throw new ApiError(400, "延时时间超出团队设置");
        JSONArray photos = new JSONArray();
        for (String p : r.p("apply_photo").split(",")) {
            if (!p.isEmpty()) photos.add(p);
        }
        if ("1".equals(v.getString("delay_apply_picture_proof")) && photos.isEmpty()) throw new ApiError(400, "请上传图片凭证");
        JSONArray delays = o.getJSONArray("delay_log");
        if (delays == null) {
            delays = new JSONArray();
            o.put("delay_log", delays);
        }
        for (Object x : delays) {
            if ("0".equals(((JSONObject) x).getString("status"))) throw new ApiError(400, "已有待审核的延时申请");
        }
        JSONObject d = new JSONObject(true);
        d.put("update_time", Store.now());
        d.put("status", "0");
        d.put("reason", reason);
        d.put("scene", scene);
        d.put("delay_time", String.valueOf(minutes));
        d.put("reject_reason", "");
        d.put("apply_photo", photos);
        delays.add(0, d);
        log(o, c, ("1".equals(scene) ? "申请到店延时" : "申请送达延时") + minutes + "分钟");
        return null;
    }

    // ---- address search ------------------------------------------------------------------------

    /** The known places whose name or address holds the words, nearest to point ("lat,lng") first. */
    static JSONArray search(Store st, String words, String point) {
        String[] p = point.split(",");
        String from = p.length == 2 ? p[1].trim() + "," + p[0].trim() : "";
        List<JSONObject> found = new ArrayList<>();
        for (Object x : st.list("places")) {
            JSONObject place = (JSONObject) x;
            if (place.getString("name").contains(words) || place.getString("address").contains(words)
                || (place.getString("district") + place.getString("address")).contains(words)) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(OrderApi.metres(from, a.getString("location")), OrderApi.metres(from, b.getString("location"))));
        JSONArray a = new JSONArray();
        for (JSONObject place : found) {
            JSONObject v = new JSONObject(true);
            v.put("name", place.getString("name"));
            v.put("district", place.getString("district") + place.getString("address"));
            v.put("location", place.getString("location"));
            a.add(v);
        }
        return a;
    }
}
