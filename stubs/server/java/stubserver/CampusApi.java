package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The Campus calls of the stand-in: transit (campus) mode. An order of campus_orders goes
 * at_merchant → collected (by a courier) → at_station (on a kep of the station it was marked for)
 * → taken (by a courier) → delivered, or from collected straight to delivered; an order with
 * self_take "1" waits at its station for the customer, who is notified. Each step is logged.
 */
final class CampusApi {
    private CampusApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Campus/getTransferMerchants", r -> merchants(st, r.courier()));
        s.route("/Api/Campus/markMerchant", r -> markMerchants(st, r.courier(), r.p("merchant_ids")));
        s.route("/Api/Campus/getMerchantOrders", r -> {
            JSONObject c = r.courier();
            JSONObject m = merchant(st, c, r.need("merchant_id", "请选择商户"));
            return ordersWithStations(st, select(st, o -> is(o, "at_merchant") && m.getString("merchant_id").equals(o.getString("merchant_id"))));
        });
        s.route("/Api/Campus/collectMerchantOrders", r -> {
            JSONObject c = r.courier();
            List<JSONObject> list = orders(st, c, r.need("order_ids", "请选择订单"));
            for (JSONObject o : list) {
                if (!is(o, "at_merchant")) throw new ApiError(400, "订单" + o.getString("order_mark") + "已被收取");
                if (o.getString("kep_id").isEmpty()) throw new ApiError(400, "请先标记站点");
                notAbnormal(o);
            }
            for (JSONObject o : list) move(o, c, "collected", "配送员已收单");
            return null;
        });
        s.route("/Api/Campus/getCollectOrders", r -> {
            JSONObject c = r.courier();
            return ordersWithStations(st, select(st, o -> is(o, "collected") && mine(o, c)));
        });
        s.route("/Api/Campus/sendMerchantStation", r -> {
            JSONObject c = r.courier();
            List<JSONObject> list = collected(st, c, r);
            List<String> names = new ArrayList<>();
            for (JSONObject o : list) {
                names.add(st.get("campus_stations", "station_id", o.getString("station_id"), "请先标记站点").getString("station_name"));
            }
            for (int i = 0; i < list.size(); i++) move(list.get(i), c, "at_station", "已送达中转站：" + names.get(i));
            return null;
        });
        s.route("/Api/Campus/sendMerchantCustomer", r -> {
            JSONObject c = r.courier();
            for (JSONObject o : collected(st, c, r)) move(o, c, "delivered", "已送达顾客");
            return null;
        });
        s.route("/Api/Campus/getStationStat", r -> {
            JSONObject c = r.courier();
            JSONArray list = new JSONArray();
            for (JSONObject station : teamStations(st, c)) {
                String id = station.getString("station_id");
                JSONObject stat = new JSONObject(true);
                stat.put("wait_get_count", String.valueOf(select(st, o -> waiting(o, id)).size()));
                stat.put("get_count", String.valueOf(select(st, o -> is(o, "taken") && id.equals(o.getString("station_id"))).size()));
                JSONObject v = (JSONObject) station.clone();
                v.put("stat", stat);
                list.add(v);
            }
            return list;
        });
        s.route("/Api/Campus/getWaitOrders", r -> {
            JSONObject station = station(st, r.courier(), r);
            String id = station.getString("station_id");
            return ordersWithKeps(st, station, select(st, o -> waiting(o, id)));
        });
        s.route("/Api/Campus/collectStationOrders", r -> {
            JSONObject c = r.courier();
            JSONObject station = station(st, c, r);
            List<JSONObject> list = orders(st, c, r.need("order_ids", "请选择订单"));
            for (JSONObject o : list) {
                if (!waiting(o, station.getString("station_id"))) throw new ApiError(400, "订单" + o.getString("order_mark") + "不在本站点待取");
                notAbnormal(o);
            }
            for (JSONObject o : list) move(o, c, "taken", "配送员已取件");
            return null;
        });
        s.route("/Api/Campus/getGetOrders", r -> {
            JSONObject c = r.courier();
            JSONObject station = station(st, c, r);
            String id = station.getString("station_id");
            return ordersWithKeps(st, station, select(st, o -> is(o, "taken") && mine(o, c) && id.equals(o.getString("station_id"))));
        });
        s.route("/Api/Campus/sendStationCustomer", r -> {
            JSONObject c = r.courier();
            station(st, c, r);
            List<JSONObject> list = orders(st, c, r.need("order_ids", "请选择订单"));
            for (JSONObject o : list) {
                if (!is(o, "taken") || !mine(o, c)) throw new ApiError(400, "订单" + o.getString("order_mark") + "不是您已取的订单");
                notAbnormal(o);
            }
            for (JSONObject o : list) move(o, c, "delivered", "已送达顾客");
            return null;
        });
        s.route("/Api/Campus/getCustomerOrders", r -> {
            JSONObject station = station(st, r.courier(), r);
            String id = station.getString("station_id");
            JSONObject data = new JSONObject(true);
            data.put("notify", st.list("campus_notify_states"));
            data.put("orders", views(st, select(st, o -> is(o, "at_station") && "1".equals(o.getString("self_take"))
                && id.equals(o.getString("station_id")))));
            return data;
        });
        s.route("/Api/Campus/contactCustomer", r -> {
            JSONObject c = r.courier();
            JSONObject o = orders(st, c, r.need("order_id", "请选择订单")).get(0);
            if (!is(o, "at_station") || !"1".equals(o.getString("self_take"))) throw new ApiError(400, "订单不在站点待顾客自取");
            o.put("notify_status", "1");
            log(o, c, "已通知顾客到站取件");
            return null;
        });
        s.route("/Api/Campus/getTeamStations", r -> {
            JSONArray list = new JSONArray();
            list.addAll(teamStations(st, r.courier()));
            return list;
        });
        s.route("/Api/Campus/markOrderStation", r -> {
            JSONObject c = r.courier();
            JSONObject o = orders(st, c, r.need("order_id", "请选择订单")).get(0);
            String kepId = r.need("kep_id", "请选择快递柜");
            JSONObject station = null;
            for (JSONObject t : teamStations(st, c)) {
                for (Object k : t.getJSONArray("keps")) {
                    if (kepId.equals(((JSONObject) k).getString("kep_id"))) station = t;
                }
            }
            if (station == null) throw new ApiError(400, "快递柜不存在");
            if (!is(o, "at_merchant") && !is(o, "collected")) throw new ApiError(400, "订单已到站，不能再标记站点");
            o.put("kep_id", kepId);
            o.put("station_id", station.getString("station_id"));
            log(o, c, "标记站点：" + station.getString("station_name") + " " + kep(station, kepId).getString("kep_name"));
            return null;
        });
        s.route("/Api/Campus/markAbnormalOrder", r -> {
            JSONObject c = r.courier();
            JSONObject o = orders(st, c, r.need("order_id", "请选择订单")).get(0);
            String desc = r.need("desc", "请填写异常说明");
            if ("1".equals(o.getString("abnormal_status"))) throw new ApiError(400, "订单已是异常状态");
            abnormal(o, c, "1", desc);
            o.put("abnormal_desc", desc);
            log(o, c, "标记异常：" + desc);
            return null;
        });
        s.route("/Api/Campus/cancelAbnormalOrder", r -> {
            JSONObject c = r.courier();
            JSONObject o = orders(st, c, r.need("order_id", "请选择订单")).get(0);
            String desc = r.need("desc", "请填写解除说明");
            if (!"1".equals(o.getString("abnormal_status"))) throw new ApiError(400, "订单不是异常状态");
            abnormal(o, c, "2", desc);
            o.put("abnormal_desc", "");
            log(o, c, "解除异常：" + desc);
            return null;
        });
        // the detail and the route log serve every order: campus orders here, the others where
        // the order area answers them
        StubServer.Handler[] otherOrder = new StubServer.Handler[1];
        otherOrder[0] = s.route("/Api/Campus/getOrder", r -> {
            JSONObject o = find(st, r.p("order_id"), r.p("trade_no"));
            if (o == null) return other(otherOrder[0], r);
            r.courier();
            return detail(st, o);
        });
        StubServer.Handler[] otherLog = new StubServer.Handler[1];
        otherLog[0] = s.route("/Api/Order/getOrderLog", r -> {
            JSONObject o = find(st, r.p("order_id"), "");
            if (o == null) return other(otherLog[0], r);
            r.courier();
            JSONArray logs = new JSONArray();
            JSONArray stored = o.getJSONArray("logs");
            for (int i = stored.size() - 1; i >= 0; i--) logs.add(stored.get(i));
            return logs;
        });
    }

    private static Object other(StubServer.Handler h, Req r) throws java.io.IOException {
        if (h == null) throw new ApiError(400, "订单不存在");
        return h.handle(r);
    }

    // ---- merchants -------------------------------------------------------------------------

    /** The merchants of the courier's team, his marked ones first, each with its orders to collect. */
    static JSONArray merchants(Store st, JSONObject c) {
        JSONArray marked = new JSONArray();
        JSONArray others = new JSONArray();
        for (Object x : st.list("campus_merchants")) {
            JSONObject m = (JSONObject) x;
            if (!m.getString("team_id").equals(c.getString("team_id"))) continue;
            String id = m.getString("merchant_id");
            JSONObject v = new JSONObject(true);
            v.put("merchant_id", id);
            v.put("merchant_name", m.getString("merchant_name"));
            v.put("mark", marked(st, c, id) ? 1 : 0);
            v.put("order_count", String.valueOf(select(st, o -> is(o, "at_merchant") && id.equals(o.getString("merchant_id"))).size()));
            (marked(st, c, id) ? marked : others).add(v);
        }
        marked.addAll(others);
        return marked;
    }

    private static boolean marked(Store st, JSONObject c, String merchantId) {
        for (Object x : st.list("campus_merchant_marks")) {
            JSONObject k = (JSONObject) x;
            if (k.getString("courier_id").equals(c.getString("courier_id")) && k.getString("merchant_id").equals(merchantId)) return true;
        }
        return false;
    }

    /** The courier's marked merchants become exactly these ("": none). */
    static Object markMerchants(Store st, JSONObject c, String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            list.add(merchant(st, c, id.trim()).getString("merchant_id"));
        }
        String courierId = c.getString("courier_id");
        st.list("campus_merchant_marks").removeIf(k -> courierId.equals(((JSONObject) k).getString("courier_id")));
        for (String id : list) {
            JSONObject k = new JSONObject(true);
            k.put("courier_id", courierId);
            k.put("merchant_id", id);
            st.list("campus_merchant_marks").add(k);
        }
        return null;
    }

    private static JSONObject merchant(Store st, JSONObject c, String id) {
        JSONObject m = st.find("campus_merchants", "merchant_id", id);
        if (m == null || !m.getString("team_id").equals(c.getString("team_id"))) throw new ApiError(400, "商户不存在");
        return m;
    }

    // ---- stations --------------------------------------------------------------------------

    static List<JSONObject> teamStations(Store st, JSONObject c) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : st.list("campus_stations")) {
            JSONObject t = (JSONObject) x;
            if (t.getString("team_id").equals(c.getString("team_id"))) list.add(t);
        }
        return list;
    }

    /** The team's station the request names. */
    private static JSONObject station(Store st, JSONObject c, Req r) {
        String id = r.need("station_id", "请选择站点");
        for (JSONObject t : teamStations(st, c)) {
            if (t.getString("station_id").equals(id)) return t;
        }
        throw new ApiError(400, "站点不存在");
    }

    private static JSONObject kep(JSONObject station, String kepId) {
        for (Object k : station.getJSONArray("keps")) {
            if (kepId.equals(((JSONObject) k).getString("kep_id"))) return (JSONObject) k;
        }
        return null;
    }

    // ---- orders ----------------------------------------------------------------------------

    private static boolean is(JSONObject o, String status) {
        return status.equals(o.getString("status"));
    }

    private static boolean mine(JSONObject o, JSONObject c) {
        return c.getString("courier_id").equals(o.getString("courier_id"));
    }

    /** At the station for a courier to take on (not for the customer to pick up). */
    private static boolean waiting(JSONObject o, String stationId) {
        return is(o, "at_station") && !"1".equals(o.getString("self_take")) && stationId.equals(o.getString("station_id"));
    }

    private static List<JSONObject> select(Store st, Predicate<JSONObject> t) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : st.list("campus_orders")) {
            if (t.test((JSONObject) x)) list.add((JSONObject) x);
        }
        return list;
    }

    private static JSONObject find(Store st, String orderId, String tradeNo) {
        if (!orderId.isEmpty()) return st.find("campus_orders", "order_id", orderId);
        return tradeNo.isEmpty() ? null : st.find("campus_orders", "trade_no", tradeNo);
    }

    /** The orders of a comma list of ids, all of them the courier's team's. */
    private static List<JSONObject> orders(Store st, JSONObject c, String ids) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject o = st.find("campus_orders", "order_id", id.trim());
            if (o == null || !merchantOf(st, o).getString("team_id").equals(c.getString("team_id"))) {
                throw new ApiError(400, "订单不存在");
            }
            list.add(o);
        }
        return list;
    }

    private static List<JSONObject> collected(Store st, JSONObject c, Req r) {
        List<JSONObject> list = orders(st, c, r.need("order_ids", "请选择订单"));
        for (JSONObject o : list) {
            if (!is(o, "collected") || !mine(o, c)) throw new ApiError(400, "订单" + o.getString("order_mark") + "不是您已收的订单");
            notAbnormal(o);
        }
        return list;
    }

    private static void notAbnormal(JSONObject o) {
        if ("1".equals(o.getString("abnormal_status"))) throw new ApiError(400, "请先解除异常");
    }

    private static JSONObject merchantOf(Store st, JSONObject o) {
        return st.find("campus_merchants", "merchant_id", o.getString("merchant_id"));
    }

    private static void move(JSONObject o, JSONObject c, String status, String title) {
        o.put("status", status);
        o.put("courier_id", c.getString("courier_id"));
        log(o, c, title);
    }

    private static void log(JSONObject o, JSONObject c, String title) {
        JSONObject l = new JSONObject(true);
        l.put("title", title);
        l.put("name", c.getString("user_name"));
        l.put("tel", c.getString("tel"));
        l.put("time", Store.now());
        l.put("courier_id", c.getString("courier_id"));
        o.getJSONArray("logs").add(l);
    }

    private static void abnormal(JSONObject o, JSONObject c, String status, String desc) {
        JSONObject role = new JSONObject(true);
        role.put("name", c.getString("user_name"));
        role.put("tel", c.getString("tel"));
        JSONObject l = new JSONObject(true);
        l.put("abnormal_status", status);
        l.put("desc", desc);
        l.put("create_time", Store.now());
        l.put("role_info", role);
        o.getJSONArray("abnormal_log").add(l);
        o.put("abnormal_status", status);
    }

    /** An order as the campus lists read it (campus.model.CampusOrder). */
    private static JSONObject view(Store st, JSONObject o) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[] {"order_id", "order_mark", "order_from", "customer_name", "customer_tel", "customer_address",
            "abnormal_status", "abnormal_desc", "station_id", "kep_id", "notify_status", "backups"}) {
            v.put(k, o.get(k));
        }
        v.put("get_name", merchantOf(st, o).getString("merchant_name"));
        JSONObject station = st.find("campus_stations", "station_id", o.getString("station_id"));
        if (station != null) {
            JSONObject sv = new JSONObject(true);
            sv.put("station_id", station.getString("station_id"));
            sv.put("station_name", station.getString("station_name"));
            v.put("station", sv);
            v.put("kep", kep(station, o.getString("kep_id")));
        }
        return v;
    }

    private static JSONArray views(Store st, List<JSONObject> orders) {
        JSONArray a = new JSONArray();
        for (JSONObject o : orders) a.add(view(st, o));
        return a;
    }

    /** The orders with the stations they are marked for, to filter them by. */
    private static JSONObject ordersWithStations(Store st, List<JSONObject> orders) {
        Map<String, JSONObject> stations = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            JSONObject t = st.find("campus_stations", "station_id", o.getString("station_id"));
            if (t != null && !stations.containsKey(t.getString("station_id"))) {
                JSONObject sv = new JSONObject(true);
                sv.put("station_id", t.getString("station_id"));
                sv.put("station_name", t.getString("station_name"));
                stations.put(t.getString("station_id"), sv);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("stations", new JSONArray(new ArrayList<>(stations.values())));
        data.put("orders", views(st, orders));
        return data;
    }

    /** The orders with the station's keps, to filter them by. */
    private static JSONObject ordersWithKeps(Store st, JSONObject station, List<JSONObject> orders) {
        JSONObject data = new JSONObject(true);
        data.put("keps", station.getJSONArray("keps"));
        data.put("orders", views(st, orders));
        return data;
    }

    /** An order as its detail screen reads it (model.Order). */
    private static JSONObject detail(Store st, JSONObject o) {
        JSONObject m = merchantOf(st, o);
        JSONObject v = new JSONObject(true);
        for (String k : new String[] {"order_id", "trade_no", "order_no", "order_mark", "order_from", "order_time",
            "customer_name", "customer_tel", "customer_address", "pay_fee", "order_price", "need_pay_price", "pay_status",
            "order_content", "order_note", "abnormal_log"}) {
            v.put(k, o.get(k));
        }
        v.put("get_name", m.getString("merchant_name"));
        v.put("get_tel", m.getString("tel"));
        v.put("get_address", m.getString("address"));
        v.put("abnormal_status", o.getIntValue("abnormal_status"));
        v.put("abnormal_txt", o.getString("abnormal_desc"));
        return v;
    }
}
