/*
 * Binds eight request paths to handlers that read and change the courier's JSON object and the
 * Store's lists in place, answering with data, with null for success with no data, or with a Raw
 * envelope, and rejecting bad input by throwing ApiError 400. The profile update accepts a
 * province, city and county only when each one's parent_id matches the area above it. The archive
 * upload checks every row before it writes any, so one bad row leaves nothing saved, and it takes
 * new ids of at least 5001. auth clones the default real_name_auth into the courier the first time
 * it is needed, so the info and verify calls always share one record. For a card picture, readCard
 * turns dark cells into bits, which recognise then matches with regular expressions. realNameAuth
 * refuses a courier who is already verified, and it counts a card as expired only once a whole day
 * has passed after its end date.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

/** The stand-in's calls of the personal info, real-name verification. */
final class ProfileApi {
    /** Cells in each row of an ID picture's printed text (see readCard). */
    static final int CARD_COLUMNS = 32;

    private ProfileApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Courier/updateCourier", r -> updateCourier(st, r.courier(), r));
        s.route("/Api/App/getAreaInfo", r -> areaInfo(st));
        s.route("/Api/App/searchAddressCity", r -> searchCity(st, r.p("search")));
        s.route("/Api/Courier/getCourierFile", r -> courierFile(st, r.courier()));
        s.route("/Api/Courier/insertCourierFile", r -> insertCourierFile(st, r.courier(), r));
        s.route("/Api/Verify/getAuthInfo", r -> authInfo(st, r.courier()));
        s.route("/Api/Verify/recogniseImg", r -> recognise(st, r));
        s.route("/Api/Verify/realNameAuth", r -> realNameAuth(st, r.courier(), r));
    }

    static JSONObject area(Store st, String id) {
        return id.isEmpty() ? null : st.find("areas", "area_id", id);
    }

    /**
     * The profile form: name, sex, province/city/county ids, avatar, address and its "lng,lat" tag,
     * kept as address_tag, apart from the phone's position (tag) that the location upload changes.
     */
    static Object updateCourier(Store st, JSONObject c, Req r) {
        String name = r.need("user_name", "请填写姓名");
        String sex = r.need("sex", "请选择性别");
        JSONObject province = area(st, r.p("province"));
        JSONObject city = area(st, r.p("city"));
        JSONObject county = area(st, r.p("area"));
        if (province == null || city == null || county == null) throw new ApiError(400, "请选择所在地区");
        if (!city.getString("parent_id").equals(province.getString("area_id"))
                || !county.getString("parent_id").equals(city.getString("area_id"))) {
            throw new ApiError(400, "所在地区有误");
        }
        String address = r.need("address", "请选择常用地址");
        String tag = r.need("tag", "请选择常用地址");
        c.put("user_name", name);
        c.put("sex", sex);
        c.put("province", province.getString("area_id"));
        c.put("province_name", province.getString("area_name"));
        c.put("city", city.getString("area_id"));
        c.put("city_name", city.getString("area_name"));
        c.put("area", county.getString("area_id"));
        c.put("area_name", county.getString("area_name"));
        c.put("photo", r.p("photo"));
        c.put("address", address);
        c.put("address_tag", tag);
        return null;
    }

    /** province: {id: name}; city: {parent id: [{area_id, area_name}]}, a province's cities and a city's counties. */
    static JSONObject areaInfo(Store st) {
        JSONObject province = new JSONObject(true);
        JSONObject city = new JSONObject(true);
        for (Object o : st.list("areas")) {
            JSONObject a = (JSONObject) o;
            if ("0".equals(a.getString("parent_id"))) {
                province.put(a.getString("area_id"), a.getString("area_name"));
            } else {
                JSONArray children = city.getJSONArray(a.getString("parent_id"));
                if (children == null) {
                    children = new JSONArray();
                    city.put(a.getString("parent_id"), children);
                }
                JSONObject child = new JSONObject(true);
                child.put("area_id", a.getString("area_id"));
                child.put("area_name", a.getString("area_name"));
                children.add(child);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("province", province);
        data.put("city", city);
        return data;
    }

    /** The groups of city names, each with only the names holding the search text. */
    static JSONArray searchCity(Store st, String search) {
        JSONArray groups = new JSONArray();
        for (Object o : st.list("address_cities")) {
            JSONObject g = (JSONObject) o;
            JSONArray names = new JSONArray();
            for (Object n : g.getJSONArray("lists")) {
                if (n.toString().contains(search)) names.add(n);
            }
            if (names.isEmpty()) continue;
            JSONObject group = new JSONObject(true);
            group.put("title", g.getString("title"));
            group.put("lists", names);
            groups.add(group);
        }
        return groups;
    }

    /** The archive fields the courier's team asks for, with what the courier has filled in. */
    static JSONObject courierFile(Store st, JSONObject c) {
        JSONArray list = new JSONArray();
        for (Object o : st.list("file_fields")) {
            JSONObject f = (JSONObject) o;
            if (!f.getString("team_id").equals(c.getString("team_id"))) continue;
            JSONObject row = new JSONObject(true);
            JSONObject saved = savedFile(st, c, f.getString("field_id"));
            row.put("id", saved == null ? "" : saved.getString("id"));
            row.put("type", f.getString("type"));
            row.put("field_id", f.getString("field_id"));
            row.put("field_name", f.getString("field_name"));
            row.put("field_value", saved == null ? "" : saved.getString("field_value"));
            list.add(row);
        }
        JSONObject data = new JSONObject(true);
        // 1 not yet approved by the team, 2 approved (locked)
        data.put("attestation", c.getString("file_attestation") == null ? "1" : c.getString("file_attestation"));
        data.put("team_set_field", list.isEmpty() ? "-1" : "1");
        data.put("list", list);
        return data;
    }

    static JSONObject savedFile(Store st, JSONObject c, String fieldId) {
        for (Object o : st.list("courier_files")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("courier_id").equals(c.getString("courier_id")) && f.getString("field_id").equals(fieldId)) return f;
        }
        return null;
    }

    /** content: [{id, field_id, field_value}]; the values wait for the team's approval again. */
    static Object insertCourierFile(Store st, JSONObject c, Req r) {
        if ("2".equals(c.getString("file_attestation"))) throw new ApiError(400, "已认证，无法修改");
        JSONArray content = JSON.parseArray(r.need("content", "请填写档案信息"));
        for (Object o : content) {
            JSONObject row = (JSONObject) o;
            JSONObject field = st.get("file_fields", "field_id", row.getString("field_id"), "档案项不存在");
            if (row.getString("field_value") == null || row.getString("field_value").isEmpty()) {
                throw new ApiError(400, "请填写" + field.getString("field_name"));
            }
        }
        for (Object o : content) {
            JSONObject row = (JSONObject) o;
            JSONObject saved = savedFile(st, c, row.getString("field_id"));
            if (saved == null) {
                saved = new JSONObject(true);
                saved.put("id", String.valueOf(Math.max(5001, st.nextId("courier_files", "id"))));
                saved.put("courier_id", c.getString("courier_id"));
                saved.put("field_id", row.getString("field_id"));
                st.list("courier_files").add(saved);
            }
            saved.put("field_value", row.getString("field_value"));
        }
        c.put("file_attestation", "1");
        c.put("is_set_addition_info", 0);
        return null;
    }

    static JSONObject auth(Store st, JSONObject c) {
        JSONObject auth = c.getJSONObject("real_name_auth");
        if (auth == null) {
            auth = (JSONObject) st.db.getJSONObject("courier_defaults").getJSONObject("real_name_auth").clone();
            c.put("real_name_auth", auth);
        }
        return auth;
    }

    /** What the courier sent for verification; status 1 once it is verified (auth_status 1). */
    static JSONObject authInfo(Store st, JSONObject c) {
        JSONObject auth = auth(st, c);
        JSONObject data = new JSONObject(true);
        for (String k : new String[] {"real_name", "id_card", "start_time", "expire_time", "id_card_fornt", "id_card_back", "id_card_hand"}) {
            data.put(k, auth.getString(k) == null ? "" : auth.getString(k));
        }
        data.put("status", auth.getIntValue("auth_status") == 1 ? 1 : 0);
        data.put("auth_status", auth.getIntValue("auth_status"));
        return data;
    }

    /**
     * Stands in for the ID-card OCR service. It cannot read glyphs, so it reads the card's printed
     * text from what the stand-in can read in a picture: a grid of square cells, CARD_COLUMNS a row
     * from the top left, each dark cell a 1 bit, eight bits a byte (UTF-8), ending at a zero byte
     * (see readCard). type 0: the emblem side, "有效期限 yyyy.MM.dd-yyyy.MM.dd" ("长期" for no end);
     * type 1: the portrait side, "姓名 X" and "公民身份号码 N". What it cannot read comes back empty.
     */
    static JSONObject recognise(Store st, Req r) {
        r.courier();
        String url = r.need("image_urls", "请上传身份证照片");
        Store.Blob picture = url.startsWith(st.baseUrl) ? st.file(url.substring(st.baseUrl.length())) : null;
        if (picture == null) throw new ApiError(400, "图片不存在");
        String text = readCard(picture.bytes);
        JSONObject data = new JSONObject(true);
        if ("0".equals(r.p("type"))) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("有效期限\\s*(\\d{4}\\.\\d{2}\\.\\d{2})\\s*-\\s*(\\d{4}\\.\\d{2}\\.\\d{2}|长期)").matcher(text);
            data.put("start_date", m.find() ? m.group(1) : "");
            data.put("end_date", data.getString("start_date").isEmpty() ? "" : m.group(2));
        } else {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("姓名\\s*(\\S+)").matcher(text);
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("公民身份号码\\s*(\\d{17}[\\dXx])").matcher(text);
            data.put("real_name", name.find() ? name.group(1) : "");
            data.put("id_card", id.find() ? id.group(1).toUpperCase() : "");
        }
        return data;
    }

    /** The text a picture's cell grid carries, or "" when it carries none that reads. */
    static String readCard(byte[] bytes) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return "";
        }
        if (image == null) return "";
        double cell = image.getWidth() / (double) CARD_COLUMNS;
        int rows = (int) Math.round(image.getHeight() / cell);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bits = 0;
        int value = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < CARD_COLUMNS; col++) {
                int rgb = image.getRGB((int) ((col + 0.5) * cell), (int) ((row + 0.5) * cell));
                int light = ((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff);
                value = (value << 1) | (light < 384 ? 1 : 0);
                if (++bits == 8) {
                    if (value == 0) return new String(out.toByteArray(), StandardCharsets.UTF_8);
                    out.write(value);
                    bits = 0;
                    value = 0;
                }
            }
        }
        return "";
    }

    /**
     * The courier's verification: every field and the two sides of the card, a card still valid
     * (error_type 2 when expired); it then waits for the team's review (auth_status 0).
     */
    static Object realNameAuth(Store st, JSONObject c, Req r) {
        JSONObject auth = auth(st, c);
        if (auth.getIntValue("auth_status") == 1) throw new ApiError(400, "已实名认证");
        String name = r.need("real_name", "请填写真实姓名");
        String idCard = r.need("id_card", "请填写身份证号");
        String start = r.need("start_time", "请选择有效期");
        String expire = r.need("expire_time", "请选择有效期");
        if (r.p("id_card_fornt").isEmpty() || r.p("id_card_back").isEmpty()) throw new ApiError(400, "请上传身份证照片");
        if (!idCard.matches("\\d{17}[\\dXx]")) throw new ApiError(400, "身份证号格式有误");
        if (!"0".equals(expire)) {
            try {
                Date end = new SimpleDateFormat("yyyy.MM.dd").parse(expire);
                if (end.getTime() + 24L * 3600 * 1000 <= System.currentTimeMillis()) {
                    // the envelope with the error's kind in its data, which the screen branches on
                    JSONObject env = new JSONObject(true);
                    env.put("code", 400);
                    env.put("message", "身份证已过期，请重新上传！");
                    env.put("data", JSON.parseObject("{\"error_type\": \"2\"}"));
                    return new StubServer.Raw(env);
                }
            } catch (ParseException e) {
                throw new ApiError(400, "有效期格式有误");
            }
        }
        auth.put("real_name", name);
        auth.put("id_card", idCard.toUpperCase());
        auth.put("start_time", start);
        auth.put("expire_time", expire);
        auth.put("id_card_fornt", r.p("id_card_fornt"));
        auth.put("id_card_back", r.p("id_card_back"));
        auth.put("id_card_hand", r.p("id_card_hand"));
        auth.put("auth_status", 0);
        auth.put("desc", "");
        auth.put("time", Store.now());
        return null;
    }
}
