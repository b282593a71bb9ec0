package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Logging in, registering, passwords, SMS and image codes, devices and the account itself. */
final class AuthApi {
    /** Failed logins of a number after which the image code is asked for (answer 207). */
    static final int FAILURES_BEFORE_CAPTCHA = 3;

    private AuthApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Verify/getImageVerify", r -> imageVerify(st));
        s.route("/Api/Verify/sendMessage", r -> sendMessage(st, r));
        s.route("/Api/Auth/login", r -> login(st, r));
        s.route("/Api/Auth/register", r -> registerCourier(st, r));
        s.route("/Api/Auth/forgetPassword", r -> forgetPassword(st, r));
        s.route("/Api/Auth/checkMultiTeam", r -> multiTeam(st, r.need("tel", "请输入手机号")));
        s.route("/Api/Auth/updateAccount", r -> updateAccount(st, r));
        s.route("/Api/Auth/cancelAccount", r -> cancelAccount(st, r));
        s.route("/Api/Courier/getDeviceList", r -> devices(st, r.courier()));
        s.route("/Api/Courier/saveDeviceInfo", r -> saveDevice(st, r.courier(), r));
        // stands in for the courier's phone: the last SMS code sent to a number
        s.route("/stub/sms", r -> st.smsCodes.get(r.need("tel", "tel")));
    }

    /** A random code drawn into a PNG, sent as a data URL with the vid that names it. */
    static JSONObject imageVerify(Store st) throws IOException {
        String code = st.code(4);
        String vid = UUID.randomUUID().toString();
        st.captchas.put(vid, code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(30, 60, 160));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code, 14, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        JSONObject data = new JSONObject(true);
        data.put("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        data.put("vid", vid);
        return data;
    }

    static void checkImageCode(Store st, Req r) {
        String code = st.captchas.get(r.p("vid"));
        if (code == null || !code.equals(r.p("image_code"))) throw new ApiError(400, "图形验证码错误");
    }

    static void checkSms(Store st, String tel, String code) {
        if (code.isEmpty() || !code.equals(st.smsCodes.get(tel))) throw new ApiError(400, "短信验证码错误");
        st.smsCodes.remove(tel);
    }

    static Object sendMessage(Store st, Req r) {
        String tel = phone(r.need("tel", "请输入手机号"));
        checkImageCode(st, r);
        boolean known = st.find("couriers", "tel", tel) != null;
        if ("1".equals(r.p("mess_type")) && known) throw new ApiError(400, "该手机号已注册");
        if ("2".equals(r.p("mess_type")) && !known) throw new ApiError(400, "该手机号未注册");
        st.smsCodes.put(tel, st.code(r.i("length", 6)));
        return null;
    }

    /** "13800000000@abc" is the number plus the code of one of its teams. */
    static String phone(String tel) {
        int at = tel.indexOf('@');
        return at < 0 ? tel : tel.substring(0, at);
    }

    /** The couriers a login name means: all of the number's, or the one in the named team. */
    static JSONArray accounts(Store st, String tel) {
        JSONArray found = new JSONArray();
        int at = tel.indexOf('@');
        for (Object o : st.list("couriers")) {
            JSONObject c = (JSONObject) o;
            if (!c.getString("tel").equals(phone(tel))) continue;
            if (at >= 0 && !tel.substring(at + 1).equals(c.getString("login_code"))) continue;
            found.add(c);
        }
        return found;
    }

    static JSONObject login(Store st, Req r) {
        String tel = r.need("tel", "请输入手机号");
        String number = phone(tel);
        int failures = st.loginFailures.getOrDefault(number, 0);
        if (failures >= FAILURES_BEFORE_CAPTCHA) {
            String code = st.captchas.get(r.p("vid"));
            if (code == null || !code.equals(r.p("image_code"))) throw new ApiError(207, "请输入正确的图形验证码");
        }
        JSONArray found = accounts(st, tel);
        if (found.size() > 1) throw new ApiError(400, "该手机号属于多个团队，请选择登录名");
        JSONObject c = found.isEmpty() ? null : found.getJSONObject(0);
        if (c == null || !c.getString("password").equals(r.p("password"))) {
            st.loginFailures.put(number, ++failures);
            if (failures >= FAILURES_BEFORE_CAPTCHA) throw new ApiError(207, "账号或密码错误，请输入图形验证码");
            throw new ApiError(400, "账号或密码错误");
        }
        st.loginFailures.remove(number);
        JSONObject data = new JSONObject(true);
        data.put("token", st.newToken(c.getString("courier_id")));
        data.put("courier", CourierView.of(st, c));
        // a courier signed up through a spread waits for its team (the spread page), choosing none
        data.put("need_select_team", "0".equals(c.getString("team_id")) && "0".equals(c.getString("spread_id")) ? "1" : "0");
        return data;
    }

    static Object registerCourier(Store st, Req r) {
        String tel = r.need("tel", "请输入手机号");
        checkImageCode(st, r);
        if (st.find("couriers", "tel", tel) != null) throw new ApiError(400, "该手机号已注册");
        checkSms(st, tel, r.p("code"));
        JSONObject c = new JSONObject(true);
        c.put("courier_id", String.valueOf(st.nextId("couriers", "courier_id")));
        c.put("tel", tel);
        c.put("password", r.need("password", "请输入密码"));
        c.put("user_name", "骑手" + tel.substring(tel.length() - 4));
        c.put("sex", r.p("sex"));
        c.put("team_id", "0");
        c.put("login_code", "");
        c.put("state", "0");
        st.list("couriers").add(c);
        return null;
    }

    static Object forgetPassword(Store st, Req r) {
        String tel = r.need("tel", "请输入手机号");
        checkImageCode(st, r);
        JSONArray found = accounts(st, tel);
        if (found.size() != 1) throw new ApiError(400, found.isEmpty() ? "该手机号未注册" : "请选择登录名");
        checkSms(st, phone(tel), r.p("code"));
        found.getJSONObject(0).put("password", r.need("password", "请输入密码"));
        return null;
    }

    static JSONArray multiTeam(Store st, String tel) {
        JSONArray teams = new JSONArray();
        for (Object o : accounts(st, phone(tel))) {
            JSONObject c = (JSONObject) o;
            JSONObject team = st.find("teams", "team_id", c.getString("team_id"));
            JSONObject t = new JSONObject(true);
            t.put("team_name", team == null ? "" : team.getString("team_name"));
            // what the app appends to the number as "<tel>@<login name>"
            t.put("login_name", c.getString("login_code"));
            teams.add(t);
        }
        return teams;
    }

    static Object updateAccount(Store st, Req r) {
        JSONObject c = r.courier();
        if (!c.getString("tel").equals(r.p("tel"))) throw new ApiError(400, "原手机号不正确");
        checkImageCode(st, r);
        checkSms(st, c.getString("tel"), r.p("code"));
        String newTel = r.need("new_tel", "请输入新手机号");
        if (st.find("couriers", "tel", newTel) != null) throw new ApiError(400, "该手机号已被使用");
        c.put("tel", newTel);
        return null;
    }

    static Object cancelAccount(Store st, Req r) {
        JSONObject c = r.courier();
        st.list("couriers").remove(c);
        st.dropTokens(c.getString("courier_id"));
        return null;
    }

    /** The phone the courier is logged in on: its latest login time, newest first in the list. */
    static Object saveDevice(Store st, JSONObject c, Req r) {
        String id = r.need("device_id", "缺少设备号");
        st.list("devices").removeIf(o -> id.equals(((JSONObject) o).getString("device_id"))
            && c.getString("courier_id").equals(((JSONObject) o).getString("courier_id")));
        JSONObject device = new JSONObject(true);
        device.put("device_id", id);
        device.put("device_name", r.p("device_name"));
        device.put("device_model", r.p("device_model"));
        device.put("time", Store.now());
        device.put("courier_id", c.getString("courier_id"));
        st.list("devices").add(0, device);
        return null;
    }

    static JSONArray devices(Store st, JSONObject c) {
        JSONArray list = new JSONArray();
        for (Object o : st.list("devices")) {
            if (c.getString("courier_id").equals(((JSONObject) o).getString("courier_id"))) list.add(o);
        }
        return list;
    }
}
