package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The Setting calls: the courier's order and push settings, notices, the team's qualifications
 * and disclaimer, and the app's filing number.
 */
final class SettingApi {
    /** The push switches of the ring settings, each "1" or "0". */
    static final List<String> PUSH_FIELDS = Arrays.asList("group_voice_type", "accept_voice_type", "group_voice",
        "accept_voice", "auto_send_courier", "team_cancel_order", "arrive_timeout_notice", "over_timeout_notice",
        "transfer_order", "transfer_deny", "chat_notice", "prepared_order_voice");

    private SettingApi() {
    }

    static void register(StubServer s) throws IOException {
        Store st = s.store;
        s.route("/Api/Courier/setCourierConfig", r -> courierConfig(r.courier(), r));
        s.route("/Api/Courier/setRefreshGroupOrder", r -> {
            r.courier().put("hand_refresh_group_order", flag(r, "hand_refresh_group_order"));
            return null;
        });
        s.route("/Api/Courier/getCourierPushConfig", r -> pushConfig(st, r.courier()));
        s.route("/Api/Courier/setCourierPushConfig", r -> setPushConfig(st, r.courier(), r));
        s.route("/Api/Notice/getCourierNotice", r -> notices(st, r.courier()));
        s.route("/Api/Notice/getNoReadNoticeCount", r -> unreadCount(st, r.courier()));
        s.route("/Api/Notice/courierSetNoticeStatus", r -> readNotice(st, r.courier(), r));
        s.route("/Api/Notice/delAllReadNotice", r -> deleteRead(st, r.courier()));
        s.route("/Api/Team/getTeamAuth", r -> teamAuth(st, r));
        s.route("/Api/Team/getTeamAgreement", r -> {
            r.courier();
            JSONObject a = st.get("team_agreements", "team_id", r.need("team_id", "请选择团队"), "团队暂未设置免责声明");
            JSONObject data = new JSONObject(true);
            data.put("title", a.getString("title"));
            data.put("content", a.getString("content"));
            return data;
        });
        s.route("/Api/App/getFilingsNumber", r -> st.db.getJSONObject("app_info"));
        // the business licence the team uploaded
        st.putFile("/files/team-1-license.png", "image/png", licence());
    }

    /** One of the order-list settings the app sends; the record keeps the type the app reads. */
    static Object courierConfig(JSONObject c, Req r) {
        boolean any = false;
        if (!r.p("courier_order").isEmpty()) {
            c.put("courier_order", choice(r, "courier_order", 4));
            any = true;
        }
        if (!r.p("group_order").isEmpty()) {
            c.put("group_order", choice(r, "group_order", 2));
            any = true;
        }
        for (String field : new String[] {"is_show_order_note", "open_chat_func"}) {
            if (!r.p(field).isEmpty()) {
                c.put(field, flag(r, field));
                any = true;
            }
        }
        if (!any) throw new ApiError(400, "请选择设置项");
        return null;
    }

    /** "0".."max" */
    private static String choice(Req r, String field, int max) {
        int v = r.i(field, -1);
        if (v < 0 || v > max) throw new ApiError(400, "参数错误");
        return String.valueOf(v);
    }

    /** 0 or 1 */
    private static int flag(Req r, String field) {
        int v = r.i(field, -1);
        if (v != 0 && v != 1) throw new ApiError(400, "参数错误");
        return v;
    }

    /** The courier's own push settings, made from the defaults the first time they are asked for. */
    static JSONObject pushConfig(Store st, JSONObject c) {
        JSONObject p = st.find("push_configs", "courier_id", c.getString("courier_id"));
        if (p == null) {
            p = new JSONObject(true);
            p.put("courier_id", c.getString("courier_id"));
            p.putAll(st.db.getJSONObject("push_config_defaults"));
            st.list("push_configs").add(p);
        }
        return p;
    }

    static Object setPushConfig(Store st, JSONObject c, Req r) {
        JSONObject p = pushConfig(st, c);
        for (String field : PUSH_FIELDS) {
            String v = r.p(field);
            if (v.isEmpty()) continue;
            if (!v.equals("0") && !v.equals("1")) throw new ApiError(400, "参数错误");
            p.put(field, v);
        }
        return null;
    }

    /** The courier's notices, newest first. */
    static JSONObject notices(Store st, JSONObject c) {
        JSONArray list = new JSONArray();
        for (Object o : st.list("notices")) {
            JSONObject n = (JSONObject) o;
            if (n.getString("courier_id").equals(c.getString("courier_id"))) list.add(n);
        }
        list.sort((a, b) -> ((JSONObject) b).getString("create_time").compareTo(((JSONObject) a).getString("create_time")));
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** The red dot on the main screen's bell: how many notices are unread; and how many chat messages (the bottom bar's chat). */
    static JSONObject unreadCount(Store st, JSONObject c) {
        int count = 0;
        for (Object o : notices(st, c).getJSONArray("list")) {
            if ("0".equals(((JSONObject) o).getString("status"))) count++;
        }
        int chats = 0;
        for (Object o : st.list("chat_messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("courier_id").equals(c.getString("courier_id")) && "0".equals(m.getString("status"))) chats++;
        }
        JSONObject data = new JSONObject(true);
        data.put("count", String.valueOf(count));
        data.put("chat_count", String.valueOf(chats));
        return data;
    }

    static Object readNotice(Store st, JSONObject c, Req r) {
        JSONObject n = st.get("notices", "notice_id", r.need("notice_id", "请选择通知"), "通知不存在");
        if (!n.getString("courier_id").equals(c.getString("courier_id"))) throw new ApiError(400, "通知不存在");
        n.put("status", "1");
        return null;
    }

    /** Removes the courier's read notices; unread ones stay. */
    static Object deleteRead(Store st, JSONObject c) {
        for (Iterator<Object> it = st.list("notices").iterator(); it.hasNext(); ) {
            JSONObject n = (JSONObject) it.next();
            if (n.getString("courier_id").equals(c.getString("courier_id")) && "1".equals(n.getString("status"))) {
                it.remove();
            }
        }
        return null;
    }

    /** The team's qualifications: its name, address and logo with the licence and backup numbers; status "1" when certified. */
    static JSONObject teamAuth(Store st, Req r) {
        r.courier();
        JSONObject team = st.get("teams", "team_id", r.need("team_id", "请选择团队"), "团队不存在");
        JSONObject auth = st.find("team_auths", "team_id", team.getString("team_id"));
        JSONObject data = new JSONObject(true);
        data.put("status", auth == null ? "0" : auth.getString("status"));
        data.put("team_name", team.getString("team_name"));
        data.put("address", team.getString("address"));
        data.put("photo", team.getString("photo"));
        String img = auth == null ? "" : auth.getString("business_img");
        data.put("business_img", img.startsWith("/") ? st.baseUrl + img : img);
        data.put("backup_contact_tel", auth == null ? "" : auth.getString("backup_contact_tel"));
        return data;
    }

    private static byte[] licence() throws IOException {
        BufferedImage img = new BufferedImage(160, 110, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF3E9D2));
        g.fillRect(0, 0, 160, 110);
        g.setColor(new Color(0xB22222));
        g.drawRect(6, 6, 147, 97);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }
}
