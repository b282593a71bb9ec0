package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's calls of the orders collected by code and by scan. A courier at the merchant
 * collects an order that waits there for a courier (status "2" or "3", of his team and not
 * another courier's): by the last four digits of the customer's phone on the receipt (a ","
 * stands for a digit he cannot read), or by scanning the receipt's QR code (the order's trade or
 * order number). Collecting hands him the goods: the order is his, on its way ("5"), with its
 * collect_time; the received list holds those until he delivers them.
 */
final class CollectApi {
    private CollectApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Order/getOrderByTelCode", r -> {
            JSONObject c = r.courier();
            String code = r.need("tel_code", "请输入客户手机尾号");
            if (code.length() != 4) throw new ApiError(400, "请输入客户手机尾号后四位");
            JSONArray a = new JSONArray();
            for (JSONObject o : waiting(st, c)) {
                if (tail(o.getString("customer_tel"), code)) a.add(OrderApi.view(st, o, OrderApi.position(c, r.p("courier_tag"))));
            }
            return a;
        });
        s.route("/Api/Order/acceptOrderByTelCode", r -> {
            JSONObject c = r.courier();
            collect(st, c, r.need("order_id", "请选择订单"));
            return OrderApi.stat(st, c);
        });
        s.route("/Api/Order/batchCollectOrdersByTelCode", r -> {
            JSONObject c = r.courier();
            allowed(st, c);
            int ok = 0;
            int failed = 0;
            for (String id : r.need("order_id", "请选择订单").split(",")) {
                if (id.trim().isEmpty()) continue;
                try {
                    collect(st, c, id.trim());
                    ok++;
                } catch (ApiError e) {
                    failed++;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("success_count", String.valueOf(ok));
            data.put("fail_count", String.valueOf(failed));
            return data;
        });
        s.route("/Api/Order/scanCollectOrder", r -> {
            JSONObject c = r.courier();
            String code = r.need("qrcode", "未识别到二维码").trim();
            JSONObject o = st.find("orders", "trade_no", code);
            if (o == null) o = st.find("orders", "order_no", code);
            if (o == null) throw new ApiError(400, "未找到该订单，请核对小票");
            return OrderApi.view(st, collect(st, c, o.getString("order_id")), OrderApi.position(c, r.p("courier_tag")));
        });
        s.route("/Api/Order/listCollectOrders", r -> {
            JSONObject c = r.courier();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : OrderApi.held(st, c, "5")) {
                if (o.getString("collect_time") != null) list.add(o);
            }
            list.sort(Comparator.comparing((JSONObject o) -> o.getString("collect_time")).reversed());
            JSONArray a = new JSONArray();
            for (JSONObject o : list) a.add(OrderApi.view(st, o, c.getString("tag")));
            return a;
        });
        s.route("/Api/Order/batchOverOrders", r -> {
            JSONObject c = r.courier();
            List<JSONObject> list = new ArrayList<>();
            for (String id : r.need("order_ids", "请选择订单").split(",")) {
                if (!id.trim().isEmpty()) list.add(OrderApi.held(st, c, id.trim(), "订单状态已改变，请刷新后重试", "5"));
            }
            if (list.isEmpty()) throw new ApiError(400, "请选择订单");
            for (JSONObject o : list) {
                o.put("status", "6");
                o.put("over_time", Store.now());
            }
            return OrderApi.stat(st, c);
        });
    }

    /** The orders of the courier's team waiting at their merchants for a courier, newest first. */
    static List<JSONObject> waiting(Store st, JSONObject c) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (collectable(o, c)) list.add(o);
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("order_time")).reversed());
        return list;
    }

    static boolean collectable(JSONObject o, JSONObject c) {
        String status = o.getString("status");
        String holder = o.getString("courier_id");
        return c.getString("team_id").equals(o.getString("team_id"))
            && ("2".equals(status) || ("3".equals(status) && c.getString("courier_id").equals(holder)));
    }

    /** The phone's last four digits against the code; a "," matches any digit. */
    static boolean tail(String tel, String code) {
        String digits = tel == null ? "" : tel.replaceAll("\\D", "");
        if (digits.length() < 4) return false;
        String last = digits.substring(digits.length() - 4);
        for (int i = 0; i < 4; i++) {
            if (code.charAt(i) != ',' && code.charAt(i) != last.charAt(i)) return false;
        }
        return true;
    }

    /** Only a courier his team lets collect may. */
    static void allowed(Store st, JSONObject c) {
        if (CourierView.of(st, c).getIntValue("scan_collect_mode") == 0) throw new ApiError(400, "您的团队未对您开放收单权限");
    }

    /** The courier takes the order's goods at the merchant: it is his, on its way. */
    static JSONObject collect(Store st, JSONObject c, String orderId) {
        allowed(st, c);
        JSONObject o = st.get("orders", "order_id", orderId, "订单不存在");
        if (!c.getString("team_id").equals(o.getString("team_id"))) throw new ApiError(400, "订单不存在");
        if (c.getString("courier_id").equals(o.getString("courier_id")) && o.getString("collect_time") != null) {
            throw new ApiError(400, "您已收取该订单");
        }
        if (!collectable(o, c)) throw new ApiError(400, "订单已被其他骑手收取");
        o.put("status", "5");
        o.put("courier_id", c.getString("courier_id"));
        o.put("collect_time", Store.now());
        o.put("collector_id", c.getString("courier_id"));
        return o;
    }
}
