package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in's state: the lists of seed.json (couriers, teams, orders, agreements...), read and
 * changed by the calls, plus what lives only in memory (tokens, captcha and SMS codes, files).
 */
public class Store {
    public final JSONObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new java.util.LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> loginFailures = new HashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    final Random random = new Random();
    String baseUrl = "http://127.0.0.1:" + StubServer.PORT;

    /** A file the stand-in serves: an uploaded picture, a page, a release. */
    public static class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        // each area's own data beside it: seed-order.json, seed-money.json...
        // a list that several areas give (orders, merchants) holds the items of each
        for (String area : new String[] {"order", "progress", "collect", "detail", "mine", "money", "level", "setting",
                "insure", "campus", "center", "profile", "location"}) {
            try (InputStream in = Store.class.getResourceAsStream("seed-" + area + ".json")) {
                if (in != null) {
                    JSONObject part = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
                    for (String key : part.keySet()) {
                        if (db.get(key) instanceof JSONArray && part.get(key) instanceof JSONArray) {
                            db.getJSONArray(key).addAll(part.getJSONArray(key));
                        } else {
                            db.put(key, part.get(key));
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("seed-" + area + ".json", e);
            }
        }
    }

    public JSONArray list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    /** The first item of a list whose field has the value, or null. */
    public JSONObject find(String list, String field, Object value) {
        for (Object o : list(list)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(value).equals(j.getString(field))) return j;
        }
        return null;
    }

    /** Like find, but a missing item is the caller's mistake: 400 with the message. */
    public JSONObject get(String list, String field, Object value, String message) {
        JSONObject j = find(list, field, value);
        if (j == null) throw new ApiError(400, message);
        return j;
    }

    public int nextId(String list, String field) {
        int max = 0;
        for (Object o : list(list)) {
            max = Math.max(max, ((JSONObject) o).getIntValue(field));
        }
        return max + 1;
    }

    /** The code of the newest image code, as the courier reads it off the screen. */
    public String lastCaptcha() {
        String last = null;
        for (String code : captchas.values()) last = code;
        return last;
    }

    /** The SMS code last sent to a number, as the courier's phone shows it. */
    public String lastSms(String tel) {
        return smsCodes.get(tel);
    }

    public JSONObject courierByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("couriers", "courier_id", id);
    }

    String newToken(String courierId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, courierId);
        return token;
    }

    /** Ends every session of a courier (logout elsewhere, a cancelled account). */
    public void dropTokens(String courierId) {
        tokens.values().removeIf(courierId::equals);
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Keeps a file and returns the address it is served at. */
    public String saveFile(String name, String type, byte[] bytes) {
        String path = "/files/" + UUID.randomUUID().toString().substring(0, 8) + "-" + name;
        files.put(path, new Blob(type, bytes));
        return baseUrl + path;
    }

    void putFile(String path, String type, byte[] bytes) {
        files.put(path, new Blob(type, bytes));
    }

    Blob file(String path) {
        Blob b = files.get(path);
        if (b == null && path.startsWith("/web")) {
            // the web pages the app opens from web_prefix: one plain page each
            String page = "<html><body><h3>" + path.substring(path.lastIndexOf('/') + 1) + "</h3></body></html>";
            b = new Blob("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        return b;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
