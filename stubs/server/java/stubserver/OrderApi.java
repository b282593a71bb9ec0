package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The Order calls of the stand-in, and the main screen's own (work state, to-do items, black apps,
 * failed notices). An order of seed-order.json is the app's Order plus what only the server keeps:
 * team_id, group_id, courier_id (who holds or was assigned it), merchant_id, denied_by and its
 * times (order_time, deadline, grab_after, over_time...). status: "2" in its group's pool, "3"
 * assigned and waiting for the courier, "4" taken, to be picked up, "5" delivering, "6" delivered.
 * An action on an order is one helper here (grab, accept, deny...): it finds the order with
 * {@link #held}, changes its status and times, and answers {@link #stat}, the counts the lists show.
 */
final class OrderApi {
    static final int PAGE_SIZE = 20;
    /** What only the server keeps of an order: left out of what the app gets. */
    static final Set<String> INTERNAL = new HashSet<>(Arrays.asList("team_id", "group_id", "courier_id",
        "merchant_id", "denied_by", "deadline", "grab_after", "over_time", "grab_time", "accept_time"));
    /** A position older than this is no real-time position any more. */
    static final long POSITION_FRESH_MS = 10 * 60 * 1000L;

    private OrderApi() {
    }

    static void register(StubServer s) throws IOException {
        Store st = s.store;
        prepare(st);

        // the main screen: work state, the to-do items before taking orders, the checks it runs
        s.route("/Api/Courier/getStateCheck", r -> stateCheck(st, r.courier()));
        s.route("/Api/Courier/updateState", r -> updateState(st, r.courier(), r));
        s.route("/Api/Courier/checkUserWaitOrderStatus", r -> waitItems(st, r.courier()));
        s.route("/Api/Courier/checkCourierGpsState", r -> gpsState(r.courier()));
        s.route("/Api/Notice/getFailNotifyNum", r -> {
            JSONObject data = new JSONObject(true);
            data.put("fail_num", String.valueOf(failedNotices(st, r.courier()).size()));
            return data;
        });
        s.route("/Api/Notice/getFailNotifyOrders", r -> failedNotices(st, r.courier()));
        s.route("/Api/App/getBlackApps", r -> st.list("black_apps"));
        s.route("/Api/App/getPartnerModule", r -> {
            JSONObject c = r.courier();
            JSONObject data = new JSONObject(true);
            data.put("partner_master", rule(st, r.p("team_id").isEmpty() ? c.getString("team_id") : r.p("team_id"))
                .getIntValue("partner_master"));
            return data;
        });

        // the order lists
        s.route("/Api/Order/getGroupOrders", r -> {
            JSONObject c = r.courier();
            return list(st, c, pool(st, c, null), r);
        });
        s.route("/Api/Order/getGroupOrderCount", r -> groupCounts(st, r.courier()));
        s.route("/Api/Order/getAppointGroupOrders", r -> {
            JSONObject c = r.courier();
            JSONObject g = st.get("order_groups", "group_id", r.need("group_id", "请选择群"), "群不存在");
            if (!member(g, c)) throw new ApiError(400, "您不在该群中");
            return page(st, pool(st, c, g.getString("group_id")), r);
        });
        s.route("/Api/Order/getAssignOrders", r -> {
            JSONObject c = r.courier();
            return list(st, c, held(st, c, "3"), r);
        });
        s.route("/Api/Order/getWaitOrdersTrans2", r -> {
            JSONObject c = r.courier();
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject o : held(st, c, "4")) {
                if ("1".equals(r.p("prepared_status")) && !"1".equals(o.getString("meal_out"))) continue;
                if ("1".equals(r.p("pre_order")) && o.getLongValue("pre_times") <= 0) continue;
                if ("1".equals(r.p("outtime")) && !late(o)) continue;
                orders.add(o);
            }
            return list(st, c, orders, r);
        });
        s.route("/Api/Order/getSendOrders", r -> {
            JSONObject c = r.courier();
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject o : held(st, c, "5")) {
                if ("1".equals(r.p("outtime")) && !late(o)) continue;
                orders.add(o);
            }
            return list(st, c, orders, r);
        });
        s.route("/Api/Order/getOverOrders", r -> {
            JSONObject c = r.courier();
            List<JSONObject> orders = held(st, c, "6");
            orders.sort(Comparator.comparing((JSONObject o) -> o.getString("over_time")).reversed());
            return list(st, c, orders, r);
        });
        s.route("/Api/Order/checkOverTimeOver", r -> overTime(st, r.courier()));
        s.route("/Api/Order/getRoutePath", r -> routePath(st, r.courier(), r.need("order_ids", "请选择订单")));
        // the full detail of one order (by order_id, or trade_no); the campus area answers its own first
        s.route("/Api/Campus/getOrder", r -> {
            JSONObject c = r.courier();
            return view(st, ofTeam(st, c, r.p("order_id"), r.p("trade_no")), position(c, r.p("courier_tag")));
        });

        // taking orders: one helper per action
        s.route("/Api/Order/grabOrder", r -> grab(st, r.courier(), r.need("order_id", "请选择订单")));
        s.route("/Api/Order/acceptOrder", r -> accept(st, r.courier(), r.need("order_id", "请选择订单")));
        s.route("/Api/Order/denyOrder", r -> deny(st, r.courier(), r.need("order_id", "请选择订单")));

        // stands in for a customer placing an order (and, with courier_id, the team dispatching it)
        s.route("/stub/order", r -> view(st, place(st, r), ""));
    }

    // ---- the seed --------------------------------------------------------------------------

    /** Seed orders name their merchant and their age in minutes: they become places and times. */
    static void prepare(Store st) throws IOException {
        long now = System.currentTimeMillis();
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            merchant(st, o, o.getString("merchant_id"));
            if (o.containsKey("placed_min_ago")) {
                // today's orders stay today's when the server starts soon after midnight
                long placed = Math.max(now - o.getLongValue("placed_min_ago") * 60_000L, millis(MineApi.dayOffset(0) + " 00:00:00"));
                o.put("order_time", time(placed));
                o.put("deadline", time(placed + o.getLongValue("due_min") * 60_000L));
                o.put("grab_after", time(placed));
                if (o.containsKey("took_min")) o.put("over_time", time(placed + o.getLongValue("took_min") * 60_000L));
                o.remove("placed_min_ago");
                o.remove("due_min");
                o.remove("took_min");
            }
            if (!o.containsKey("denied_by")) o.put("denied_by", new JSONArray());
            if (o.getJSONArray("photos") == null) continue;
            for (Object p : o.getJSONArray("photos")) {
                st.putFile((String) p, "image/png", photo(((String) p).hashCode()));
            }
        }
    }

    static void merchant(Store st, JSONObject o, String merchantId) {
        JSONObject m = st.get("merchants", "merchant_id", merchantId, "商家不存在");
        for (String k : new String[] {"get_name", "get_tel", "get_address", "get_tag"}) o.put(k, m.getString(k));
        o.put("merchant_id", merchantId);
    }

    /** A photo the customer attached to the order. */
    static byte[] photo(int seed) throws IOException {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFFFFFF & (seed | 0x404040)));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    // ---- rules, times and places -------------------------------------------------------------

    /** The team's work and order rules; a team without any: free to switch, nothing asked. */
    static JSONObject rule(Store st, String teamId) {
        JSONObject r = st.find("team_rules", "team_id", teamId);
        if (r == null) {
            r = new JSONObject(true);
            r.put("allow_courier_state", 1);
            r.put("need_attendance", 0);
            r.put("grab_count_down", 0);
            r.put("partner_master", 0);
        }
        return r;
    }

    /** What a new order starts with: no meal out, no calculation or code asked, not abnormal, never arrived, no locker. */
    static void untouched(JSONObject o) {
        o.put("custom", "[]");
        o.put("meal_out", "0");
        o.put("need_calc_status", "0");
        o.put("need_receive_code", "0");
        o.put("abnormal_status", 0);
        o.put("abnormal_txt", "");
        o.put("arrive_times", 0);
        JSONObject cupboard = new JSONObject(true);
        cupboard.put("box_status", -1);
        cupboard.put("box_name", "");
        cupboard.put("get_code", "");
        o.put("cupboard_info", cupboard);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long millis(String time) {
        if (time == null || time.isEmpty()) return 0;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static boolean late(JSONObject o) {
        return millis(o.getString("deadline")) < System.currentTimeMillis();
    }

    /** A tag "longitude,latitude", or null when there is none (an unknown GPS fix is 0,0). */
    static double[] point(String tag) {
        if (tag == null) return null;
        String[] p = tag.split(",");
        if (p.length != 2) return null;
        try {
            double lng = Double.parseDouble(p[0].trim());
            double lat = Double.parseDouble(p[1].trim());
            return lng == 0 && lat == 0 ? null : new double[] {lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Straight-line metres between two tags; -1 when either is unknown. */
    static double metres(String from, String to) {
        double[] a = point(from);
        double[] b = point(to);
        if (a == null || b == null) return -1;
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String distance(String from, String to) {
        double m = metres(from, to);
        if (m < 0) return "-1";
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }

    /** Where the courier is: the tag the app sent, else the last position it uploaded. */
    static String position(JSONObject c, String sent) {
        return point(sent) != null ? sent : c.getString("tag");
    }

    // ---- orders as the app reads them --------------------------------------------------------

    /** An order as the app reads it: its timers and distances worked out for now and this place. */
    static JSONObject view(Store st, JSONObject o, String courierTag) {
        JSONObject v = new JSONObject(true);
        for (String k : o.keySet()) {
            if (!INTERNAL.contains(k)) v.put(k, o.get(k));
        }
        long now = System.currentTimeMillis();
        long placed = millis(o.getString("order_time"));
        switch (o.getString("status")) {
            case "2":
            case "3":
                // waiting for a courier: the time since it was placed
                v.put("out_time_type", 1);
                v.put("out_times", (now - placed) / 1000);
                break;
            case "4":
            case "5":
                // on its way: the time left until its deadline (negative once late)
                v.put("out_time_type", -1);
                v.put("out_times", (millis(o.getString("deadline")) - now) / 1000);
                break;
            default:
                v.put("out_time_type", 0);
                v.put("out_times", Math.max(0, millis(o.getString("over_time")) - placed) / 1000);
        }
        v.put("count_down", "2".equals(o.getString("status"))
            ? Math.max(0, (millis(o.getString("grab_after")) - now + 999) / 1000) : 0);
        v.put("merchant_distance", distance(courierTag, o.getString("get_tag")));
        v.put("distance", distance(o.getString("get_tag"), o.getString("customer_tag")));
        v.put("photo", url(st, o.getString("photo")));
        JSONArray photos = new JSONArray();
        if (o.getJSONArray("photos") != null) {
            for (Object p : o.getJSONArray("photos")) photos.add(url(st, (String) p));
        }
        v.put("photos", photos);
        return v;
    }

    static String url(Store st, String path) {
        return path != null && path.startsWith("/files/") ? st.baseUrl + path : path;
    }

    /** The courier's orders in a status, newest first. */
    static List<JSONObject> held(Store st, JSONObject c, String status) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (status.equals(o.getString("status")) && c.getString("courier_id").equals(o.getString("courier_id"))) list.add(o);
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("order_time")).reversed());
        return list;
    }

    /** One order of the courier in one of the statuses; 400 with the message otherwise. */
    static JSONObject held(Store st, JSONObject c, String orderId, String message, String... statuses) {
        JSONObject o = st.get("orders", "order_id", orderId, "订单不存在");
        if (!c.getString("courier_id").equals(o.getString("courier_id")) || !Arrays.asList(statuses).contains(o.getString("status"))) {
            throw new ApiError(400, message);
        }
        return o;
    }

    /** An order of the courier's team, by its id or else its trade number; 400 when there is none. */
    static JSONObject ofTeam(Store st, JSONObject c, String orderId, String tradeNo) {
        JSONObject o = orderId.isEmpty() ? (tradeNo.isEmpty() ? null : st.find("orders", "trade_no", tradeNo))
            : st.find("orders", "order_id", orderId);
        if (o == null || !c.getString("team_id").equals(o.getString("team_id"))) throw new ApiError(400, "订单不存在");
        return o;
    }

    static boolean member(JSONObject group, JSONObject c) {
        return group.getJSONArray("courier_ids").contains(c.getString("courier_id"));
    }

    /** The open orders of the courier's groups (one group's when groupId is set), newest first. */
    static List<JSONObject> pool(Store st, JSONObject c, String groupId) {
        Set<String> groups = new HashSet<>();
        for (Object x : st.list("order_groups")) {
            JSONObject g = (JSONObject) x;
            if (member(g, c) && (groupId == null || groupId.equals(g.getString("group_id")))) groups.add(g.getString("group_id"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            if ("2".equals(o.getString("status")) && groups.contains(o.getString("group_id"))
                && !o.getJSONArray("denied_by").contains(c.getString("courier_id"))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("order_time")).reversed());
        return list;
    }

    /** The counts of the main screen's lists: 群抢单, 指派单, 新任务 (both), 待取单, 配送中. */
    static JSONObject stat(Store st, JSONObject c) {
        int group = pool(st, c, null).size();
        int assigned = held(st, c, "3").size();
        JSONArray counts = new JSONArray();
        for (int n : new int[] {group, assigned, group + assigned, held(st, c, "4").size(), held(st, c, "5").size()}) {
            counts.add(String.valueOf(n));
        }
        JSONObject data = new JSONObject(true);
        data.put("order_stat", counts);
        return data;
    }

    /** One page of orders (page, size) as views. */
    static JSONArray page(Store st, List<JSONObject> orders, Req r) {
        int size = Math.max(1, r.i("size", PAGE_SIZE));
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        String tag = position(r.courier(), r.p("courier_tag"));
        JSONArray a = new JSONArray();
        for (int i = from; i < Math.min(orders.size(), from + size); i++) a.add(view(st, orders.get(i), tag));
        return a;
    }

    /** A list's answer: a page of orders and the counts. */
    static JSONObject list(Store st, JSONObject c, List<JSONObject> orders, Req r) {
        JSONObject data = stat(st, c);
        data.put("orders", page(st, orders, r));
        return data;
    }

    static JSONArray groupCounts(Store st, JSONObject c) {
        JSONArray a = new JSONArray();
        for (Object x : st.list("order_groups")) {
            JSONObject g = (JSONObject) x;
            if (!member(g, c)) continue;
            JSONObject v = new JSONObject(true);
            v.put("group_id", g.getString("group_id"));
            v.put("group_name", g.getString("group_name"));
            v.put("order_count", String.valueOf(pool(st, c, g.getString("group_id")).size()));
            a.add(v);
        }
        return a;
    }

    static JSONObject overTime(Store st, JSONObject c) {
        JSONObject data = new JSONObject(true);
        data.put("has_over_time_order", "0");
        data.put("status", "");
        for (String status : new String[] {"4", "5"}) {
            for (JSONObject o : held(st, c, status)) {
                if (late(o)) {
                    data.put("has_over_time_order", "1");
                    data.put("status", status);
                    return data;
                }
            }
        }
        return data;
    }

    /**
     * The stops of the chosen orders in the shortest order found: always the nearest stop next,
     * from where the courier is, a delivery only after its pickup ("4" pickup, "5" delivery).
     */
    static JSONArray routePath(Store st, JSONObject c, String orderIds) {
        List<JSONObject> left = new ArrayList<>();
        for (String id : orderIds.split(",")) {
            if (id.trim().isEmpty()) continue;
            JSONObject o = held(st, c, id.trim(), "订单状态已改变，请刷新后重试", "4", "5");
            if ("4".equals(o.getString("status"))) left.add(stop(o, "4"));
            left.add(stop(o, "5"));
        }
        if (left.isEmpty()) throw new ApiError(400, "请选择订单");
        JSONArray path = new JSONArray();
        Set<String> picked = new HashSet<>();
        String at = c.getString("tag");
        while (!left.isEmpty()) {
            JSONObject next = null;
            double best = Double.MAX_VALUE;
            for (JSONObject s : left) {
                String id = s.getString("order_id");
                boolean waiting = "5".equals(s.getString("type")) && !picked.contains(id) && hasPickup(left, id);
                if (waiting) continue;
                double m = metres(at, s.getString("tag"));
                if (next == null || (m >= 0 && m < best)) {
                    next = s;
                    best = m < 0 ? Double.MAX_VALUE : m;
                }
            }
            left.remove(next);
            if ("4".equals(next.getString("type"))) picked.add(next.getString("order_id"));
            path.add(next);
            at = next.getString("tag");
        }
        return path;
    }

    static boolean hasPickup(List<JSONObject> stops, String orderId) {
        for (JSONObject s : stops) {
            if ("4".equals(s.getString("type")) && orderId.equals(s.getString("order_id"))) return true;
        }
        return false;
    }

    static JSONObject stop(JSONObject o, String type) {
        boolean pickup = "4".equals(type);
        JSONObject s = new JSONObject(true);
        s.put("order_id", o.getString("order_id"));
        s.put("type", type);
        s.put("tag", o.getString(pickup ? "get_tag" : "customer_tag"));
        s.put("name", o.getString(pickup ? "get_name" : "customer_name"));
        s.put("address", o.getString(pickup ? "get_address" : "customer_address"));
        s.put("order_mark", o.getString("order_mark"));
        return s;
    }

    // ---- taking orders -----------------------------------------------------------------------

    /** Grabbing takes an open order of one of the courier's groups; the first to grab gets it. */
    static JSONObject grab(Store st, JSONObject c, String orderId) {
        JSONObject o = st.get("orders", "order_id", orderId, "订单不存在");
        if (!"0".equals(c.getString("state"))) throw new ApiError(400, "休息中，请先开启接单");
        JSONObject g = st.find("order_groups", "group_id", o.getString("group_id"));
        if (!"2".equals(o.getString("status")) || g == null || !member(g, c)) throw new ApiError(400, "手慢了，订单已被抢走");
        if (millis(o.getString("grab_after")) > System.currentTimeMillis()) {
            throw new ApiError(400, "团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单");
        }
        o.put("status", "4");
        o.put("courier_id", c.getString("courier_id"));
        o.put("grab_time", Store.now());
        return stat(st, c);
    }

    /** Accepting an order the team assigned to the courier: it is his to pick up. */
    static JSONObject accept(Store st, JSONObject c, String orderId) {
        JSONObject o = held(st, c, orderId, "订单已不在您的指派单中", "3");
        o.put("status", "4");
        o.put("accept_time", Store.now());
        return stat(st, c);
    }

    /** Declining an assigned order: it goes back to its group's pool, for the others. */
    static JSONObject deny(Store st, JSONObject c, String orderId) {
        JSONObject o = held(st, c, orderId, "订单已不在您的指派单中", "3");
        o.put("status", "2");
        o.put("courier_id", "");
        o.getJSONArray("denied_by").add(c.getString("courier_id"));
        return stat(st, c);
    }

    /**
     * A customer's new order at a merchant (merchant_id, customer_name, customer_tel,
     * customer_address, customer_tag, pay_fee, order_note, order_content), in a group's pool
     * (group_id), or assigned by the team to a courier (courier_id).
     */
    static JSONObject place(Store st, Req r) {
        JSONObject g = st.get("order_groups", "group_id", r.p("group_id").isEmpty() ? "1" : r.p("group_id"), "群不存在");
        long now = System.currentTimeMillis();
        int id = Math.max(st.nextId("orders", "order_id"), 6001);
        JSONObject o = new JSONObject(true);
        o.put("order_id", String.valueOf(id));
        o.put("order_no", "P" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", id % 10000));
        o.put("trade_no", "MT" + (88000000 + id));
        o.put("order_mark", String.valueOf(st.list("orders").size() + 1));
        o.put("status", r.p("courier_id").isEmpty() ? "2" : "3");
        o.put("state", "1");
        o.put("order_type", "1");
        o.put("order_from", "美团");
        o.put("order_from_detail", "美团外卖");
        o.put("order_from_type", 1);
        o.put("order_time", time(now));
        o.put("deadline", time(now + 45 * 60_000L));
        o.put("grab_after", time(now + rule(st, g.getString("team_id")).getLongValue("grab_count_down") * 1000L));
        o.put("send_time_desc", "立即送达");
        o.put("pre_times", 0);
        o.put("dispatch_type", r.p("courier_id").isEmpty() ? 1 : 2);
        o.put("dispatch_type_desc", r.p("courier_id").isEmpty() ? "" : "人工派单");
        o.put("is_urgent", "0");
        o.put("is_special_delivery", "0");
        merchant(st, o, r.p("merchant_id").isEmpty() ? "1" : r.p("merchant_id"));
        o.put("customer_name", r.p("customer_name"));
        o.put("customer_tel", r.p("customer_tel"));
        o.put("user_tel", r.p("customer_tel"));
        o.put("customer_address", r.p("customer_address"));
        o.put("customer_tag", r.p("customer_tag"));
        o.put("order_price", r.p("order_price").isEmpty() ? "30.00" : r.p("order_price"));
        o.put("merchant_pay_fee", "0");
        o.put("need_pay_price", "0");
        o.put("pay_fee", r.p("pay_fee").isEmpty() ? "6.00" : r.p("pay_fee"));
        o.put("pay_status", "2");
        o.put("pay_type", 1);
        o.put("refund_status", 0);
        o.put("courier_tip", "0");
        o.put("addition_fee", "0");
        o.put("addition_time", "");
        o.put("order_content", r.p("order_content"));
        o.put("order_content_arr", new JSONArray());
        o.put("order_note", r.p("order_note"));
        o.put("photo", "");
        o.put("photos", new JSONArray());
        untouched(o);
        o.put("team_id", g.getString("team_id"));
        o.put("group_id", g.getString("group_id"));
        o.put("courier_id", r.p("courier_id"));
        o.put("denied_by", new JSONArray());
        st.list("orders").add(o);
        return o;
    }

    // ---- the main screen ---------------------------------------------------------------------

    /** The deposit the courier's team asks for is not paid yet (the billing service answers unpaid). */
    static boolean depositDue(Store st, JSONObject c) {
        JSONObject conf = st.find("deposit_configs", "team_id", c.getString("team_id"));
        if (conf == null || conf.getIntValue("open_deposit") != 1) return false;
        JSONObject paid = st.find("deposits", "courier_id", c.getString("courier_id"));
        return paid == null || new java.math.BigDecimal(paid.getString("paid_deposit")).signum() <= 0;
    }

    /** What switching the work state takes: a deposit (only to start work), an approval, a place. */
    static JSONObject stateCheck(Store st, JSONObject c) {
        JSONObject rule = rule(st, c.getString("team_id"));
        JSONObject data = new JSONObject(true);
        data.put("need_deposit", !"0".equals(c.getString("state")) && depositDue(st, c) ? 1 : 0);
        data.put("allow_courier_state", rule.getIntValue("allow_courier_state"));
        data.put("need_attendance", rule.getIntValue("need_attendance"));
        return data;
    }

    /**
     * state "0" starts work, "-1" rests. Where the team checks attendance the courier's place
     * (tag) must be within its range, unless he confirms (force_check "1"). Where the team
     * approves the switch, it is an application (reason, photo_list) that waits for the team.
     */
    static Object updateState(Store st, JSONObject c, Req r) {
        String state = r.need("state", "请选择工作状态");
        if (!"0".equals(state) && !"-1".equals(state)) throw new ApiError(400, "请选择工作状态");
        if ("0".equals(state) && depositDue(st, c)) {
            throw new ApiError(400, "请先缴纳" + CourierView.of(st, c).getString("deposit_name") + "，才可开启接单");
        }
        JSONObject rule = rule(st, c.getString("team_id"));
        boolean away = false;
        if (rule.getIntValue("need_attendance") == 1) {
            if (point(r.p("tag")) == null) throw new ApiError(400, "未获取到您的位置，请开启定位后重试");
            away = metres(r.p("tag"), rule.getString("attendance_tag")) > rule.getDoubleValue("attendance_range");
            if (away && !"1".equals(r.p("force_check"))) throw new ApiError(214, "您未在规定地点进行操作");
        }
        if (rule.getIntValue("allow_courier_state") == 0) {
            if (r.p("reason").isEmpty()) throw new ApiError(400, "请填写申请原因");
            JSONObject apply = new JSONObject(true);
            apply.put("apply_id", String.valueOf(st.nextId("state_applies", "apply_id")));
            apply.put("courier_id", c.getString("courier_id"));
            apply.put("state", state);
            apply.put("reason", r.p("reason"));
            JSONArray photos = new JSONArray();
            for (String p : r.p("photo_list").split(",")) {
                if (!p.isEmpty()) photos.add(p);
            }
            apply.put("photo_list", photos);
            apply.put("tag", r.p("tag"));
            apply.put("is_abnormal", away ? 1 : 0);
            apply.put("status", "0");
            apply.put("create_time", Store.now());
            st.list("state_applies").add(apply);
            return null;
        }
        c.put("state", state);
        c.put("state_time", Store.now());
        c.put("state_abnormal", away ? 1 : 0);
        return null;
    }

    /**
     * What a resting courier must finish before taking orders: "1" the deposit, "2" the real
     * name his team requires, "3" the insurance his team requires.
     */
    static JSONArray waitItems(Store st, JSONObject c) {
        JSONArray items = new JSONArray();
        if ("0".equals(c.getString("state"))) return items;
        JSONObject v = CourierView.of(st, c);
        if (depositDue(st, c)) {
            JSONObject conf = st.find("deposit_configs", "team_id", c.getString("team_id"));
            items.add(item("1", "缴纳" + v.getString("deposit_name"),
                "团队要求缴纳" + conf.getString("deposit") + "元" + v.getString("deposit_name") + "后才可接单"));
        }
        JSONObject auth = v.getJSONObject("real_name_auth");
        if (auth != null && auth.getIntValue("is_force") == 1 && auth.getIntValue("auth_status") != 1) {
            items.add(item("2", "完成实名认证", "团队要求完成实名认证后才可接单"));
        }
        if ("1".equals(v.getString("insure_force_type")) && !"-1".equals(v.getString("insure_status"))) {
            items.add(item("3", "购买保障计划", "团队要求购买当日保障后才可接单"));
        }
        return items;
    }

    static JSONObject item(String type, String title, String desc) {
        JSONObject j = new JSONObject(true);
        j.put("type", type);
        j.put("title", title);
        j.put("desc", desc);
        return j;
    }

    /** A working courier whose phone sent no position lately (tag, tag_time) is reported. */
    static JSONObject gpsState(JSONObject c) {
        JSONObject data = new JSONObject(true);
        boolean fresh = point(c.getString("tag")) != null
            && System.currentTimeMillis() - millis(c.getString("tag_time")) < POSITION_FRESH_MS;
        boolean bad = "0".equals(c.getString("state")) && !fresh;
        data.put("tag_state", bad ? 1 : 0);
        data.put("tag_remind", bad ? "超过10分钟未收到您的实时位置，请检查定位权限和网络" : "");
        return data;
    }

    /** Delivered orders whose notice to the customer (SMS, voice call or message) failed. */
    static JSONArray failedNotices(Store st, JSONObject c) {
        JSONArray a = new JSONArray();
        for (JSONObject o : held(st, c, "6")) {
            JSONObject n = o.getJSONObject("over_notify_status");
            if (n == null) continue;
            if ("-1".equals(n.getString("msg_status")) || "-1".equals(n.getString("voice_status")) || "-1".equals(n.getString("im_status"))) {
                a.add(view(st, o, ""));
            }
        }
        return a;
    }
}
