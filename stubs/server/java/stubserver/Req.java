package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** One call to the stand-in: its path, parameters (query, form or multipart), files and headers. */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** Every value of each multipart field, in order (a field sent more than once: "scene_photos[]"). */
    final Map<String, java.util.List<String>> lists = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    final Store store;

    Req(String method, String path, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A parameter, or "" when the app did not send it. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** A parameter the call cannot do without: 400 when it is missing or empty. */
    public String need(String name, String message) {
        String v = p(name);
        if (v.isEmpty()) throw new ApiError(400, message);
        return v;
    }

    /** Every value sent under a name (a multipart field repeated, e.g. "scene_photos[]"). */
    public java.util.List<String> all(String name) {
        return lists.getOrDefault(name, java.util.Collections.emptyList());
    }

    public int i(String name, int fallback) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The courier whose token the Authorization header carries; 401 when none is logged in. */
    public JSONObject courier() {
        String auth = header("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").trim();
        JSONObject c = store.courierByToken(token);
        if (c == null) throw new ApiError(401, "登录失效，请重新登录");
        return c;
    }
}
