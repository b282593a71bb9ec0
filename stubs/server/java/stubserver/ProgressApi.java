package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The stand-in's calls of the order progress: arrive, pick up, deliver (with proof, a receipt
 * code or a door payment), photo-placed orders, lockers, notices and the search of the courier's
 * orders. Each step checks the courier's place (the tag the app sends) against the merchant's or
 * the customer's within his team's range (seed-progress.json "distance_rules"); out of range it
 * answers 214 unless the courier goes on (is_force_*), which marks the order abnormal.
 */
final class ProgressApi {
    /** A team without its own rule: metres allowed around the merchant and the customer. */
    static final int DEFAULT_RANGE = 500;
    /** The locker opens a cell a moment after it is asked to. */
    static final long OPEN_BOX_MS = 1500;
    /** Boxes within this many metres are near, the others within FAR_M far. */
    static final int NEAR_M = 1000;
    static final int FAR_M = 5000;

    private ProgressApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Order/arriveOrder", r -> arrive(st, r.courier(), r));
        s.route("/Api/Order/arrLeaveGetUploadImg", r -> placePictures(st, r.courier(), r));
        s.route("/Api/Order/checkDistanceOut", r -> checkDistance(st, r.courier(), r));
        s.route("/Api/Order/leaveSendOrder", r -> leave(st, r.courier(), r));
        s.route("/Api/Order/overOrder", r -> over(st, r.courier(), r));
        s.route("/Api/Order/uploadPictureProof", r -> proof(st, r.courier(), r));
        s.route("/Api/Order/sendReceiveCodeVoice", r -> receiveCodeVoice(st, r.courier(), r));
        s.route("/Api/Order/getPayCodeImg", r -> payCode(st, r.courier(), r));
        s.route("/Api/Order/checkPayCodeImgPayStatus", r -> payStatus(st, r.courier(), r));
        s.route("/Api/Order/calcImgOrder", r -> calcImgOrder(st, r.courier(), r));
        s.route("/Api/Order/overImgOrder", r -> overImgOrder(st, r.courier(), r));
        s.route("/Api/Order/getNearCupboardBoxList", r -> boxes(st, r.courier(), r));
        s.route("/Api/Order/getCupboardCellTypes", r -> cellTypes(st, r.courier(), r));
        s.route("/Api/Order/putMeal", r -> putMeal(st, r.courier(), r));
        s.route("/Api/Order/cancelPutMeal", r -> cancelPutMeal(st, r.courier(), r));
        s.route("/Api/Order/getOpenBoxResult", r -> openBoxResult(st, r.courier(), r));
        s.route("/Api/Order/sendVoiceNotice", r -> voiceNotice(st, r.courier(), r));
        // stands in for the customer's phone: what the last voice call to a number said
        s.route("/stub/call", r -> lastCall(st, r.need("tel", "tel")));
        s.route("/Api/Order/listSearchSendingOrders", r -> search(st, r.courier(), r));

        // stands in for the payment service telling that the customer paid the door QR (tests only)
        s.route("/stub/payCodePaid", r -> {
            JSONObject pay = st.get("pay_codes", "order_id", r.need("order_id", "请选择订单"), "没有收款码");
            pay.put("pay_status", "0");
            pay.put("pay_time", Store.now());
            return pay;
        });
    }

    // ---- places and rules --------------------------------------------------------------------

    /** The team's ranges in metres: arrive_range, leave_range, over_range. */
    static int range(Store st, JSONObject c, String name) {
        JSONObject rule = st.find("distance_rules", "team_id", c.getString("team_id"));
        return rule == null || !rule.containsKey(name) ? DEFAULT_RANGE : rule.getIntValue(name);
    }

    /** Whether the courier's place is within the range of a tag; an unknown place is not. */
    static boolean within(Store st, JSONObject c, String sent, String target, String rangeName) {
        double m = OrderApi.metres(OrderApi.position(c, sent), target);
        return m >= 0 && m <= range(st, c, rangeName);
    }

    static void abnormal(JSONObject o, String why) {
        o.put("abnormal_status", 2);
        o.put("abnormal_txt", why);
    }

    static JSONArray split(String list) {
        JSONArray a = new JSONArray();
        for (String p : list.split(",")) {
            if (!p.trim().isEmpty()) a.add(p.trim());
        }
        return a;
    }

    /** The counts of the lists, with the order as it now is. */
    static JSONObject answer(Store st, JSONObject c, JSONObject o, String tag) {
        JSONObject data = OrderApi.stat(st, c);
        data.put("order_info", OrderApi.view(st, o, OrderApi.position(c, tag)));
        return data;
    }

    // ---- arrive, leave, deliver --------------------------------------------------------------

    /** At the merchant: within arrive_range of its tag, or going on as abnormal. */
    static JSONObject arrive(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4");
        if (o.getLongValue("arrive_times") > 0) throw new ApiError(400, "已到店，请勿重复操作");
        String tag = r.p("courier_tag");
        boolean near = within(st, c, tag, o.getString("get_tag"), "arrive_range");
        if (!near && !"1".equals(r.p("is_force_arrive"))) throw new ApiError(214, "您当前未在到店取货范围内");
        if (!near) abnormal(o, "到店位置异常");
        o.put("arrive_times", 1);
        o.put("arrive_time", Store.now());
        o.put("arrive_tag", tag);
        if (!r.p("picture_proof").isEmpty()) o.put("arrive_proof", split(r.p("picture_proof")));
        return answer(st, c, o, tag);
    }

    /** The pictures a courier out of range takes where he is, kept with the order. */
    static JSONObject placePictures(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
        JSONArray pictures = split(r.need("picture_urls", "请上传图片"));
        JSONObject taken = new JSONObject(true);
        taken.put("tag", r.p("tag"));
        taken.put("picture_urls", pictures);
        taken.put("create_time", Store.now());
        JSONArray all = o.getJSONArray("place_pictures");
        if (all == null) {
            all = new JSONArray();
            o.put("place_pictures", all);
        }
        all.add(taken);
        JSONObject data = new JSONObject(true);
        data.put("picture_urls", String.join(",", pictures.toJavaList(String.class)));
        return data;
    }

    /** option "5" leaving the merchant (leave_range of it), "6" delivering (over_range of the customer). */
    static Object checkDistance(Store st, JSONObject c, Req r) {
        String option = r.need("option", "参数错误");
        String orderId = r.need("order_id", "请选择订单");
        String tag = r.p("courier_tag");
        if ("5".equals(option)) {
            JSONObject o = OrderApi.held(st, c, orderId, "订单状态已改变，请刷新后重试", "4");
            if (!within(st, c, tag, o.getString("get_tag"), "leave_range")) throw new ApiError(214, "您当前未在离店配送范围内");
        } else {
            JSONObject o = OrderApi.held(st, c, orderId, "订单状态已改变，请刷新后重试", "5");
            if (!within(st, c, tag, o.getString("customer_tag"), "over_range")) throw new ApiError(214, "您当前未在允许送达范围内");
        }
        return null;
    }

    /** 离店配送: the order, picked up, is on its way. */
    static JSONObject leave(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4");
        if (o.getLongValue("arrive_times") <= 0) throw new ApiError(400, "请先到店取货");
        String tag = r.p("courier_tag");
        boolean checked = CourierView.of(st, c).getIntValue("leave_send_func") != 0;
        boolean near = !checked || within(st, c, tag, o.getString("get_tag"), "leave_range");
        if (!near && !"1".equals(r.p("is_force_leave"))) throw new ApiError(214, "您当前未在离店配送范围内");
        if (!near) abnormal(o, "离店位置异常");
        o.put("status", "5");
        o.put("meal_out", "1");
        o.put("leave_time", Store.now());
        o.put("leave_tag", tag);
        if (!r.p("picture_proof").isEmpty()) o.put("leave_proof", split(r.p("picture_proof")));
        return answer(st, c, o, tag);
    }

    /**
     * 确认送达: an order that asks for the customer's receipt code gets it (202 until it is
     * given, refused when wrong); out of over_range it is 214 unless forced (abnormal).
     */
    static JSONObject over(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5");
        String tag = r.p("courier_tag");
        if ("1".equals(o.getString("need_receive_code"))) checkReceiveCode(st, o, r.p("receive_code"));
        boolean checked = CourierView.of(st, c).getIntValue("over_func") != 0;
        boolean near = !checked || within(st, c, tag, o.getString("customer_tag"), "over_range");
        if (!near && !"1".equals(r.p("is_force_over"))) throw new ApiError(214, "您当前未在允许送达范围内");
        if (!near) abnormal(o, "送达位置异常");
        deliver(o, tag, r.p("picture_proof"));
        return answer(st, c, o, tag);
    }

    static void deliver(JSONObject o, String tag, String proof) {
        o.put("status", "6");
        o.put("over_time", Store.now());
        o.put("over_tag", tag);
        if (!proof.isEmpty()) o.put("picture_proof", split(proof));
    }

    /** The code the customer got when the order was placed (made here on first need). */
    static String receiveCode(Store st, JSONObject o) {
        if (o.getString("receive_code") == null || o.getString("receive_code").isEmpty()) o.put("receive_code", st.code(4));
        return o.getString("receive_code");
    }

    static void checkReceiveCode(Store st, JSONObject o, String given) {
        String code = receiveCode(st, o);
        if (given.isEmpty()) throw new ApiError(202, "请输入顾客的收货码");
        if (!code.equals(given)) throw new ApiError(400, "收货码错误，请重新输入");
    }

    /** Proof pictures of the delivery, kept with the order before it is completed. */
    static Object proof(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
        o.put("picture_proof", split(r.need("picture_urls", "请上传图片凭证")));
        return null;
    }

    /** The customer's phone rings and a voice reads the receipt code. */
    static Object receiveCodeVoice(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5");
        if (!"1".equals(o.getString("need_receive_code"))) throw new ApiError(400, "该订单无需收货码");
        call(st, o, o.getString("customer_tel"), "receive_code", "您的收货码是" + receiveCode(st, o) + "，请告知骑手");
        return null;
    }

    static void call(Store st, JSONObject o, String tel, String kind, String content) {
        if (tel == null || tel.isEmpty()) throw new ApiError(400, "没有客户电话号码");
        JSONObject call = new JSONObject(true);
        call.put("order_id", o.getString("order_id"));
        call.put("tel", tel);
        call.put("kind", kind);
        call.put("content", content);
        call.put("create_time", Store.now());
        st.list("voice_calls").add(call);
    }

    static String lastCall(Store st, String tel) {
        String said = null;
        for (Object o : st.list("voice_calls")) {
            if (tel.equals(((JSONObject) o).getString("tel"))) said = ((JSONObject) o).getString("content");
        }
        return said;
    }

    // ---- payment at the door -----------------------------------------------------------------

    /** The WeChat and Alipay codes of the payment service for what the customer still owes. */
    static JSONObject payCode(Store st, JSONObject c, Req r) throws IOException {
        // on the way, or delivered: the history shows a cash-on-delivery order's QR again
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5", "6");
        if (new BigDecimal(o.getString("merchant_pay_fee")).signum() <= 0) throw new ApiError(400, "该订单无需收款");
        JSONObject pay = st.find("pay_codes", "order_id", o.getString("order_id"));
        if (pay == null) {
            pay = new JSONObject(true);
            pay.put("order_id", o.getString("order_id"));
            pay.put("amount", o.getString("merchant_pay_fee"));
            pay.put("pay_status", "1");
            String pay_url = st.baseUrl + "/pay/" + o.getString("trade_no");
            pay.put("wx_url", st.saveFile("wx-" + o.getString("order_id") + ".png", "image/png", qr(pay_url + "?way=wx")));
            pay.put("ali_url", st.saveFile("ali-" + o.getString("order_id") + ".png", "image/png", qr(pay_url + "?way=ali")));
            st.list("pay_codes").add(pay);
        }
        JSONObject data = new JSONObject(true);
        data.put("wx_url", pay.getString("wx_url"));
        data.put("ali_url", pay.getString("ali_url"));
        return data;
    }

    /** pay_status "0" paid, "1" not yet: the payment service answers unpaid until it is told. */
    static JSONObject payStatus(Store st, JSONObject c, Req r) {
        OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5", "6");
        JSONObject pay = st.find("pay_codes", "order_id", r.p("order_id"));
        JSONObject data = new JSONObject(true);
        data.put("pay_status", pay == null ? "1" : pay.getString("pay_status"));
        return data;
    }

    /** The content as a QR code that a scanner reads (ZXing), 8 pixels a module. */
    static byte[] qr(String content) throws IOException {
        BitMatrix bits;
        try {
            bits = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        int cell = 8;
        BufferedImage img = new BufferedImage(bits.getWidth() * cell, bits.getHeight() * cell, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                if (bits.get(x, y)) g.fillRect(x * cell, y * cell, cell, cell);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    // ---- photo-placed orders -----------------------------------------------------------------

    /**
     * The fee of the team's price plan for the drop point the courier fixed: a start price for
     * the first kilometres, then a price per kilometre. A drop point beyond max_km of the
     * merchant is taken for a bad fix: 202, with the fee still worked out.
     */
    static JSONObject calcImgOrder(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5");
        return fee(st, c, o, r, true);
    }

    static JSONObject fee(Store st, JSONObject c, JSONObject o, Req r, boolean badFixIs202) {
        String tag = r.need("customer_tag", "未获取到送达位置，请重新定位");
        double m = OrderApi.metres(o.getString("get_tag"), tag);
        if (m < 0) throw new ApiError(400, "未获取到送达位置，请重新定位");
        BigDecimal km = BigDecimal.valueOf(m / 1000).setScale(2, RoundingMode.HALF_UP);
        JSONObject plan = st.find("price_plans", "team_id", c.getString("team_id"));
        if (plan == null) throw new ApiError(400, "团队未设置计价方案");
        BigDecimal extra = km.subtract(plan.getBigDecimal("start_km")).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING);
        BigDecimal pay = plan.getBigDecimal("start_fee").add(extra.multiply(plan.getBigDecimal("km_fee"))).setScale(2, RoundingMode.HALF_UP);
        JSONObject data = new JSONObject(true);
        data.put("pay_fee", pay.toPlainString());
        data.put("distance", km.toPlainString());
        if (badFixIs202 && km.compareTo(plan.getBigDecimal("max_km")) > 0) throw new ApiError(202, "定位异常，请重新定位", data);
        return data;
    }

    /** Completes a photo-placed order at the drop point, with its fee, price and receipt code. */
    static JSONObject overImgOrder(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5");
        String address = r.need("customer_address", "未获取到送达地址，请重新定位");
        String price = r.need("order_price", "请填写订单金额");
        JSONObject fee = fee(st, c, o, r, false);
        if ("1".equals(o.getString("need_receive_code"))) checkReceiveCode(st, o, r.p("receive_code"));
        o.put("customer_address", address);
        o.put("customer_tag", r.p("customer_tag"));
        o.put("order_price", price);
        o.put("pay_fee", fee.getString("pay_fee"));
        o.put("need_calc_status", "0");
        deliver(o, r.p("customer_tag"), "");
        return answer(st, c, o, r.p("customer_tag"));
    }

    // ---- lockers ------------------------------------------------------------------------------

    /** The lockers with a free cell near the courier's place (tag). */
    static JSONObject boxes(Store st, JSONObject c, Req r) {
        String tag = OrderApi.position(c, r.p("tag"));
        if (OrderApi.point(tag) == null) throw new ApiError(400, "未获取到您的位置，请开启定位后重试");
        JSONArray near = new JSONArray();
        JSONArray far = new JSONArray();
        List<JSONObject> sorted = new ArrayList<>();
        for (Object x : st.list("cupboards")) sorted.add((JSONObject) x);
        sorted.sort(java.util.Comparator.comparingDouble(b -> OrderApi.metres(tag, b.getString("tag"))));
        for (JSONObject b : sorted) {
            double m = OrderApi.metres(tag, b.getString("tag"));
            JSONObject v = new JSONObject(true);
            v.put("box_id", b.getString("box_id"));
            v.put("box_name", b.getString("box_name"));
            v.put("distance", OrderApi.distance(tag, b.getString("tag")));
            if (m <= NEAR_M) near.add(v);
            else if (m <= FAR_M) far.add(v);
        }
        JSONObject data = new JSONObject(true);
        data.put("near", near);
        data.put("far", far);
        return data;
    }

    static JSONArray cellTypes(Store st, JSONObject c, Req r) {
        JSONObject box = st.get("cupboards", "box_id", r.need("box_id", "请选择餐柜"), "餐柜不存在");
        JSONArray a = new JSONArray();
        for (Object x : box.getJSONArray("cell_types")) {
            JSONObject t = (JSONObject) x;
            int free = 0;
            for (Object y : box.getJSONArray("cells")) {
                JSONObject cell = (JSONObject) y;
                if (t.getString("cell_type").equals(cell.getString("cell_type")) && cell.getString("order_id").isEmpty()) free++;
            }
            JSONObject v = new JSONObject(true);
            v.put("cell_type", t.getString("cell_type"));
            v.put("cell_type_name", t.getString("cell_type_name"));
            v.put("free_num", free);
            a.add(v);
        }
        return a;
    }

    /** Opens a free cell of the type for the order: the locker answers on its own time. */
    static JSONObject putMeal(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5");
        if (o.getJSONObject("cupboard_info").getIntValue("box_status") == 0) throw new ApiError(400, "该订单已存餐");
        JSONObject box = st.get("cupboards", "box_id", r.need("box_id", "请选择餐柜"), "餐柜不存在");
        String type = r.need("cell_type", "请选择格口类型");
        JSONObject cell = null;
        for (Object y : box.getJSONArray("cells")) {
            JSONObject x = (JSONObject) y;
            if (type.equals(x.getString("cell_type")) && x.getString("order_id").isEmpty()) {
                cell = x;
                break;
            }
        }
        if (cell == null) throw new ApiError(400, "该类型格口已满，请选择其他格口");
        cell.put("order_id", o.getString("order_id"));
        JSONObject open = opening(st, o, box, cell, "put");
        open.put("get_code", st.code(6));
        JSONObject data = new JSONObject(true);
        data.put("cupboard_order_id", open.getString("cupboard_order_id"));
        return data;
    }

    /** The courier takes the meal back out: the cell opens again and is freed. */
    static JSONObject cancelPutMeal(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "5", "6");
        if (o.getJSONObject("cupboard_info").getIntValue("box_status") != 0) throw new ApiError(400, "该订单未存餐或已被取走");
        JSONObject put = null;
        for (Object x : st.list("cupboard_orders")) {
            JSONObject p = (JSONObject) x;
            if (o.getString("order_id").equals(p.getString("order_id")) && "put".equals(p.getString("kind"))
                && "1".equals(p.getString("open_status"))) put = p;
        }
        if (put == null) throw new ApiError(400, "该订单未存餐");
        JSONObject box = st.get("cupboards", "box_id", put.getString("box_id"), "餐柜不存在");
        JSONObject cell = null;
        for (Object y : box.getJSONArray("cells")) {
            JSONObject x = (JSONObject) y;
            if (x.getString("cell_no").equals(put.getString("cell_no"))) cell = x;
        }
        JSONObject open = opening(st, o, box, cell, "cancel");
        JSONObject data = new JSONObject(true);
        data.put("cupboard_order_id", open.getString("cupboard_order_id"));
        return data;
    }

    static JSONObject opening(Store st, JSONObject o, JSONObject box, JSONObject cell, String kind) {
        JSONObject open = new JSONObject(true);
        open.put("cupboard_order_id", String.valueOf(Math.max(st.nextId("cupboard_orders", "cupboard_order_id"), 6001)));
        open.put("order_id", o.getString("order_id"));
        open.put("box_id", box.getString("box_id"));
        open.put("box_name", box.getString("box_name"));
        open.put("cell_no", cell.getString("cell_no"));
        open.put("kind", kind);
        open.put("open_status", "0");
        open.put("ask_millis", System.currentTimeMillis());
        st.list("cupboard_orders").add(open);
        return open;
    }

    /** 200 once the cell is open (and the order's locker state follows), else 201: wait. */
    static JSONObject openBoxResult(Store st, JSONObject c, Req r) {
        JSONObject open = st.get("cupboard_orders", "cupboard_order_id", r.need("cupboard_order_id", "参数错误"), "开箱记录不存在");
        JSONObject o = OrderApi.held(st, c, open.getString("order_id"), "订单状态已改变，请刷新后重试", "5", "6");
        if ("0".equals(open.getString("open_status"))) {
            if (System.currentTimeMillis() - open.getLongValue("ask_millis") < OPEN_BOX_MS) throw new ApiError(201, "正在开箱，请稍候");
            open.put("open_status", "1");
            open.put("open_time", Store.now());
            JSONObject info = o.getJSONObject("cupboard_info");
            if ("put".equals(open.getString("kind"))) {
                info.put("box_status", 0);
                info.put("box_name", open.getString("box_name"));
                info.put("get_code", open.getString("get_code"));
            } else {
                JSONObject box = st.get("cupboards", "box_id", open.getString("box_id"), "餐柜不存在");
                for (Object y : box.getJSONArray("cells")) {
                    JSONObject x = (JSONObject) y;
                    if (x.getString("cell_no").equals(open.getString("cell_no"))) x.put("order_id", "");
                }
                info.put("box_status", -1);
                info.put("box_name", "");
                info.put("get_code", "");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("cell_no", open.getString("cell_no"));
        data.put("get_code", open.getString("get_code"));
        return data;
    }

    // ---- notices and search ------------------------------------------------------------------

    /** A voice notice of a template to the customer of one of the courier's orders. */
    static Object voiceNotice(Store st, JSONObject c, Req r) {
        JSONObject o = OrderApi.held(st, c, r.need("order_id", "请选择订单"), "订单状态已改变，请刷新后重试", "4", "5");
        JSONObject t = st.get("voice_templates", "template_id", r.need("template_id", "请选择通知模板"), "通知模板不存在");
        String tel = r.need("tel", "没有客户电话号码");
        if (!o.getString("customer_tel").startsWith(tel)) throw new ApiError(400, "号码与订单不符");
        call(st, o, tel, "notice", t.getString("content"));
        return null;
    }

    /**
     * The courier's orders to pick up and on their way whose number, mark, customer, phone,
     * address or merchant has the words; prepared_status "1" those whose meal is out, "-1" not yet.
     */
    static JSONArray search(Store st, JSONObject c, Req r) {
        String words = r.p("search");
        String prepared = r.p("prepared_status");
        JSONArray a = new JSONArray();
        List<JSONObject> orders = new ArrayList<>(OrderApi.held(st, c, "4"));
        orders.addAll(OrderApi.held(st, c, "5"));
        for (JSONObject o : orders) {
            if ("1".equals(prepared) && !"1".equals(o.getString("meal_out"))) continue;
            if ("-1".equals(prepared) && "1".equals(o.getString("meal_out"))) continue;
            boolean hit = words.isEmpty();
            for (String k : new String[] {"order_no", "order_mark", "customer_name", "customer_tel", "customer_address", "get_name"}) {
                if (!hit && o.getString(k) != null && o.getString(k).contains(words)) hit = true;
            }
            if (hit) a.add(OrderApi.view(st, o, c.getString("tag")));
        }
        return a;
    }
}
