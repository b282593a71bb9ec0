package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

/**
 * The Insure calls of the stand-in: the courier's insurance state (kept in the courier's record:
 * is_open_insure, insure_type, insure_status, insure_title, insure_message, insure_remark, pay_url),
 * insurance orders (a pre-order waits for the billing service, which here answers unpaid until a
 * test's /stub/insure/pay), policies, and accident declarations. Calls that put the courier to work
 * are refused while the day's insurance failed (222) or a required real name is missing (314).
 */
final class InsureApi {
    // InsureEnum's keys
    static final String INSURED = "-1";
    static final String STAY_INSURE = "0";
    static final String UN_INSURE = "1";
    static final String UN_JOIN = "16";
    static final String FAIL_INSURE = "8";
    static final String BALANCE_INSURE = "32";

    /** Calls that put the courier to work or on an order: the insurance and real-name gates apply. */
    static final String UPDATE_STATE = "/Api/Courier/updateState";
    static final String[] WORK = {UPDATE_STATE, "/Api/Order/grabOrder", "/Api/Order/acceptOrder",
        "/Api/Order/scanCollectOrder"};

    private InsureApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // each courier's insurance fields of seed-insure.json, laid over the courier's record
        for (Object o : st.list("insure_couriers")) {
            JSONObject fields = (JSONObject) o;
            JSONObject c = st.find("couriers", "courier_id", fields.getString("courier_id"));
            if (c != null) {
                c.putAll(fields);
                setStatus(c, c.getString("insure_status"));
            }
        }
        for (Object o : st.list("insure_policies")) putPolicyFile(st, (JSONObject) o);
        // the plan's clauses the scheme page opens (InsuranceSchemeActivity): a one-page PDF each
        String[] clauses = {"平安产险意外伤害保险（B款）条款", "平安非机动车第三者责任保险条款", "平安产险附加意外伤害住院津贴保险条款"};
        for (int i = 0; i < clauses.length; i++) st.putFile("/files/" + clauses[i] + ".pdf", "application/pdf", pdf("Ping An clause " + (i + 1) + " of 3"));
        for (Object o : st.list("insure_declares")) {
            for (Object photo : ((JSONObject) o).getJSONArray("scene_photos")) putPhoto(st, (String) photo);
        }

        s.route("/Api/Insure/getInsureInfo", r -> info(st, r.courier()));
        s.route("/Api/Insure/getPreOrder", r -> preOrder(st, r.courier()));
        s.route("/Api/Insure/checkInsurePayStatus", r -> {
            JSONObject order = unpaid(st, r.courier());
            if (order == null) throw new ApiError(204, "没有待支付的保单");
            JSONObject data = new JSONObject(true);
            data.put("order_no", order.getString("order_no"));
            data.put("pay_url", order.getString("order_url"));
            return data;
        });
        s.route("/Api/Insure/checkCourierInsureFail", r -> {
            JSONObject c = r.courier();
            JSONObject data = new JSONObject(true);
            data.put("fail_insure", failed(c) ? "1" : "0");
            data.put("desc", c.getString("insure_message"));
            return data;
        });
        // the courier closed the buy-insurance popup of the start: it is not offered again
        s.route("/Api/Insure/buyInsureDismiss", r -> {
            r.courier().put("insure_remark", "1");
            return null;
        });
        s.route("/Api/Insure/getInsureLog", r -> insureLog(st, r.courier(), r.p("date")));
        s.route("/Api/Insure/getInsureLogHsitory", r -> policies(st, r.courier(), r.p("date")));
        s.route("/Api/Insure/declareInsure", r -> declare(st, r.courier(), r));
        s.route("/Api/Insure/getDeclareList", r -> declares(st, r.courier(), r.i("page", 1)));
        // stands in for the billing service telling the server an insurance order was paid (tests only)
        s.route("/stub/insure/pay", r -> pay(st, st.get("insure_orders", "order_no", r.need("order_no", "order_no"), "订单不存在")));

        // the work calls of the courier and order areas (registered before this one): the gate
        // answers first, then the call itself
        for (String path : WORK) {
            StubServer.Handler[] work = new StubServer.Handler[1];
            work[0] = s.route(path, r -> {
                Object refused = refuse(st, r);
                if (refused != null) return refused;
                if (work[0] == null) return envelope(404, "没有该接口", null);
                return work[0].handle(r);
            });
        }
    }

    /** Sets the status and the title and message the app shows for it. */
    static void setStatus(JSONObject c, String status) {
        String title;
        String message;
        switch (status == null ? "" : status) {
            case INSURED:
                title = "保障生效中";
                message = "今日保障已生效，安心配送";
                break;
            case STAY_INSURE:
                title = "待参保";
                message = "完成当日首单配送，即可参保成功";
                break;
            case UN_JOIN:
                title = "暂无参保资格";
                message = "您暂不符合参保条件，如有疑问请联系团队";
                break;
            case FAIL_INSURE:
                title = "投保失败";
                message = "今日保障投保失败，请联系团队处理";
                break;
            case BALANCE_INSURE:
                title = "投保失败";
                message = "账户余额不足，今日保障投保失败\n您可以购买其他保障服务，保障配送安全";
                break;
            default:
                status = UN_INSURE;
                title = "保障未购买";
                message = "建议上线前为自己购买一份保障，保障人身财产安全";
        }
        c.put("insure_status", status);
        c.put("insure_title", title);
        c.put("insure_message", message);
    }

    static boolean failed(JSONObject c) {
        String status = c.getString("insure_status");
        return FAIL_INSURE.equals(status) || BALANCE_INSURE.equals(status);
    }

    static boolean open(JSONObject c) {
        return c.getIntValue("is_open_insure") != 0;
    }

    /** The courier's real-name record, the default one when the record has none. */
    static JSONObject realName(Store st, JSONObject c) {
        return CourierView.of(st, c).getJSONObject("real_name_auth");
    }

    static boolean verified(Store st, JSONObject c) {
        return realName(st, c).getIntValue("auth_status") == 1;
    }

    /** The page of the courier's insurance (InsuranceNew2Activity, InsuranceActivity). */
    static JSONObject info(Store st, JSONObject c) {
        JSONObject v = CourierView.of(st, c);
        JSONObject data = new JSONObject(true);
        for (String k : new String[] {"is_open_insure", "insure_type", "insure_force_type", "insure_status", "insure_title", "insure_message"}) {
            data.put(k, v.get(k));
        }
        data.put("insuring", INSURED.equals(v.getString("insure_status")) ? "1" : "0");
        JSONObject order = unpaid(st, c);
        data.put("pay_url", order == null ? "" : order.getString("order_url"));
        data.put("age", String.valueOf(age(realName(st, c).getString("id_card"))));
        JSONObject team = st.find("teams", "team_id", c.getString("team_id"));
        data.put("contact_tel", team == null ? "" : team.getString("contact_tel"));
        return data;
    }

    /** Age from the birth date of an 18-digit ID card number; 0 when there is none. */
    static int age(String idCard) {
        if (idCard == null || idCard.length() != 18) return 0;
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat("yyyyMMdd").parse(idCard.substring(6, 14)));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
            return age;
        } catch (ParseException e) {
            return 0;
        }
    }

    static JSONObject unpaid(Store st, JSONObject c) {
        for (Object o : st.list("insure_orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("courier_id").equals(c.getString("courier_id")) && "0".equals(order.getString("status"))) {
                return order;
            }
        }
        return null;
    }

    /** The courier's plan, by insure_type. */
    static JSONObject plan(Store st, JSONObject c) {
        JSONObject plan = st.db.getJSONObject("insure_plans").getJSONObject(CourierView.of(st, c).getString("insure_type"));
        if (plan == null) throw new ApiError(400, "团队未配置投保方案");
        return plan;
    }

    /** An insurance order waiting to be paid on its pay page; the one already waiting, if any. */
    static JSONObject preOrder(Store st, JSONObject c) {
        if (!open(c)) throw new ApiError(400, "团队未开启投保");
        if (INSURED.equals(c.getString("insure_status"))) throw new ApiError(400, "今日保障已生效，无需重复购买");
        // the insured person is named on the policy
        if (!verified(st, c)) throw new ApiError(314, "请先完成实名认证");
        JSONObject order = unpaid(st, c);
        if (order == null) {
            JSONObject plan = plan(st, c);
            order = new JSONObject(true);
            String no = "INS" + Store.now().replaceAll("[^0-9]", "") + String.format("%04d", st.list("insure_orders").size() + 1);
            order.put("order_no", no);
            order.put("courier_id", c.getString("courier_id"));
            order.put("type", CourierView.of(st, c).getString("insure_type"));
            order.put("money", plan.getString("money"));
            order.put("status", "0");
            order.put("create_time", Store.now());
            order.put("pay_time", "");
            String page = "/web/insurePay/" + no;
            order.put("order_url", st.baseUrl + page);
            st.putFile(page, "text/html; charset=utf-8", ("<html><body><h3>" + plan.getString("type_desc") + "</h3><p>订单号：" + no
                + "</p><p>应付金额：" + plan.getString("money") + "元</p><p>待支付</p></body></html>").getBytes(StandardCharsets.UTF_8));
            st.list("insure_orders").add(order);
        }
        c.put("pay_url", order.getString("order_url"));
        JSONObject data = new JSONObject(true);
        data.put("order_no", order.getString("order_no"));
        data.put("order_url", order.getString("order_url"));
        return data;
    }

    /** The billing service's word that an order was paid: the courier is insured for the day. */
    static JSONObject pay(Store st, JSONObject order) {
        if (!"0".equals(order.getString("status"))) throw new ApiError(400, "订单已支付");
        order.put("status", "1");
        order.put("pay_time", Store.now());
        JSONObject c = st.get("couriers", "courier_id", order.getString("courier_id"), "骑手不存在");
        setStatus(c, INSURED);
        c.put("pay_url", "");
        JSONObject plan = plan(st, c);
        String day = Store.now().substring(0, 10);
        JSONObject policy = new JSONObject(true);
        policy.put("policy_id", String.valueOf(st.nextId("insure_policies", "policy_id")));
        policy.put("courier_id", c.getString("courier_id"));
        policy.put("type", order.getString("type"));
        policy.put("type_desc", plan.getString("type_desc"));
        policy.put("company_name", plan.getString("company_name"));
        policy.put("real_name", realName(st, c).getString("real_name"));
        // the broker's own order number stands for the policy of type 4; the others get the insurer's
        policy.put("insure_no", "4".equals(order.getString("type")) ? "" : "P" + order.getString("order_no").substring(3));
        policy.put("order_no", order.getString("order_no"));
        policy.put("money", order.getString("money"));
        policy.put("create_time", day + " 00:00:00");
        policy.put("expire_time", day + " 23:59:59");
        policy.put("policy_path", "/files/policy-" + order.getString("order_no") + ".pdf");
        st.list("insure_policies").add(policy);
        putPolicyFile(st, policy);
        return order;
    }

    /** The courier's policies, newest first; with a date, those in force that day. */
    static JSONArray policies(Store st, JSONObject c, String date) {
        String day = day(date);
        JSONArray list = new JSONArray();
        JSONArray all = st.list("insure_policies");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            if (!p.getString("courier_id").equals(c.getString("courier_id"))) continue;
            if (!day.isEmpty() && (day.compareTo(p.getString("create_time").substring(0, 10)) < 0
                || day.compareTo(p.getString("expire_time").substring(0, 10)) > 0)) continue;
            JSONObject item = (JSONObject) p.clone();
            item.put("policy_url", st.baseUrl + p.getString("policy_path"));
            item.remove("policy_path");
            list.add(item);
        }
        return list;
    }

    /** "2026-3-5" as the date pickers send it, to "2026-03-05"; "" stays "". */
    static String day(String date) {
        if (date.isEmpty()) return "";
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(f.parse(date));
        } catch (ParseException e) {
            throw new ApiError(400, "日期格式错误");
        }
    }

    /** The older record page: the policy of that day (the newest without one); empty when none. */
    static JSONObject insureLog(Store st, JSONObject c, String date) {
        JSONArray list = policies(st, c, date);
        if (list.isEmpty()) return new JSONObject();
        JSONObject p = list.getJSONObject(0);
        JSONObject data = new JSONObject(true);
        for (String k : new String[] {"type", "type_desc", "company_name", "real_name", "money", "create_time", "expire_time"}) {
            data.put(k, p.getString(k));
        }
        data.put("insure_no", p.getString("insure_no").isEmpty() ? p.getString("order_no") : p.getString("insure_no"));
        return data;
    }

    /**
     * An accident declared: with the place, the time and the scene photos a report
     * (InsuranceReportActivity); without them the courier telling the insurer by phone.
     */
    static Object declare(Store st, JSONObject c, Req r) {
        JSONObject d = new JSONObject(true);
        d.put("declare_id", String.valueOf(st.nextId("insure_declares", "declare_id")));
        d.put("courier_id", c.getString("courier_id"));
        if (r.p("apply_time").isEmpty() && r.p("accident_address").isEmpty()) {
            d.put("way", "tel");
        } else {
            d.put("way", "report");
            d.put("accident_address", r.need("accident_address", "请选择出险地址"));
            d.put("detail_address", r.need("detail_address", "请填写详细地址"));
            d.put("apply_time", r.need("apply_time", "请选择出险时间"));
            JSONArray photos = new JSONArray();
            photos.addAll(r.all("scene_photos[]"));
            if (photos.isEmpty()) throw new ApiError(400, "请上传现场照片");
            d.put("scene_photos", photos);
        }
        d.put("create_time", Store.now());
        st.list("insure_declares").add(d);
        return null;
    }

    /** The courier's accident reports, newest first, ten a page. */
    static JSONArray declares(Store st, JSONObject c, int page) {
        JSONArray mine = new JSONArray();
        JSONArray all = st.list("insure_declares");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject d = all.getJSONObject(i);
            if (d.getString("courier_id").equals(c.getString("courier_id")) && "report".equals(d.getString("way"))) mine.add(d);
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(mine.size(), page * 10); i++) {
            JSONObject d = mine.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("apply_time", d.getString("apply_time"));
            item.put("create_time", d.getString("create_time"));
            item.put("detail_address", d.getString("accident_address") + " " + d.getString("detail_address"));
            JSONArray photos = new JSONArray();
            for (Object photo : d.getJSONArray("scene_photos")) {
                String p = (String) photo;
                photos.add(p.startsWith("/") ? st.baseUrl + p : p);
            }
            item.put("scene_photos", photos);
            list.add(item);
        }
        return list;
    }

    /**
     * The refusal of a work call, or null to let it through: 222 (with the insurance state the
     * app copies) while the day's insurance failed, when going to work or taking an order; 314
     * on an order while the team requires a real name the courier has not had verified.
     */
    static Object refuse(Store st, Req r) {
        JSONObject c = r.courier();
        boolean toWork = !UPDATE_STATE.equals(r.path) || "0".equals(r.p("state"));
        if (toWork && failed(c)) {
            JSONObject data = info(st, c);
            return envelope(222, c.getString("insure_title"), data);
        }
        if (!UPDATE_STATE.equals(r.path) && realName(st, c).getIntValue("is_force") == 1 && !verified(st, c)) {
            return envelope(314, "当前未完成实名认证，暂时无法操作订单", null);
        }
        return null;
    }

    static StubServer.Raw envelope(int code, String message, Object data) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("message", message);
        env.put("data", data);
        return new StubServer.Raw(env);
    }

    /** The electronic policy the insurer issues: a one-page PDF naming the policy. */
    static void putPolicyFile(Store st, JSONObject p) {
        String no = p.getString("insure_no").isEmpty() ? p.getString("order_no") : p.getString("insure_no");
        String text = "Policy " + no + "  " + p.getString("create_time") + " - " + p.getString("expire_time");
        st.putFile(p.getString("policy_path"), "application/pdf", pdf(text));
    }

    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A scene photo of the seed data: a small picture served at its path. */
    static void putPhoto(Store st, String path) {
        if (!path.startsWith("/files/")) return;
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(120, 140, 160));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        st.putFile(path, "image/jpeg", out.toByteArray());
    }
}
