package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/** The app's own business: agreements, rules, releases and uploaded pictures. */
final class AppApi {
    private AppApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/App/getAgreements", r -> agreements(st, r));
        s.route("/Api/App/getOneAgreements", r -> new StubServer.Raw("text/html; charset=utf-8",
            st.get("agreements", "agreement_type", r.p("agreement_type"), "协议不存在").getString("content")));
        s.route("/Api/App/getRuleIds", r -> st.db.getJSONObject("rules"));
        // R.string.url_updata: the newest release (this build, oem "0", reads it inside the envelope)
        s.route("/Api/App/getVersion", r -> st.db.getJSONObject("release"));
        s.route("/Api/App/uploadImg", r -> upload(st, r));
        // stands in for publishing a new release: versionCode and description
        s.route("/stub/release", r -> release(st, r));
    }

    static JSONArray agreements(Store st, Req r) {
        JSONArray list = new JSONArray();
        for (Object o : st.list("agreements")) {
            JSONObject a = (JSONObject) ((JSONObject) o).clone();
            if (!"1".equals(r.p("is_content"))) a.remove("content");
            list.add(a);
        }
        return list;
    }

    static Object release(Store st, Req r) {
        JSONObject release = st.db.getJSONObject("release");
        release.put("versionCode", r.i("versionCode", release.getIntValue("versionCode") + 1));
        release.put("description", r.p("description"));
        String path = "/files/distributor-" + release.getIntValue("versionCode") + ".apk";
        st.putFile(path, "application/vnd.android.package-archive", ("release " + release.get("versionCode")).getBytes(StandardCharsets.UTF_8));
        release.put("downUrl", st.baseUrl + path);
        return release;
    }

    /** A picture sent as a data URL in the form field "stream", or as a file part; answers its address. */
    static Object upload(Store st, Req r) {
        r.courier();
        byte[] bytes;
        String name;
        if (!r.files.isEmpty()) {
            String field = r.files.keySet().iterator().next();
            bytes = r.files.get(field);
            name = r.fileNames.get(field);
        } else {
            String stream = r.need("stream", "请选择图片");
            bytes = java.util.Base64.getDecoder().decode(stream.substring(stream.indexOf(',') + 1));
            name = "image.jpg";
        }
        // the app reads "data" as the picture's address
        return st.saveFile(name, "image/jpeg", bytes);
    }
}
