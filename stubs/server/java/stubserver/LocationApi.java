package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/** The Location calls of the stand-in: the courier's position reports and his phone's location log. */
final class LocationApi {
    private LocationApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Courier/uploadTag", r -> uploadTag(st, r.courier(), r));
        s.route("/Api/App/uploadLogFile", r -> uploadLog(st, r.courier(), r));
    }

    /** The phone's position: the courier's tag ("lng,lat") and its time, and one point of his track. */
    static Object uploadTag(Store st, JSONObject c, Req r) {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(r.need("longitude", "缺少经度"));
            lat = Double.parseDouble(r.need("latitude", "缺少纬度"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "位置有误");
        }
        String now = Store.now();
        c.put("tag", lng + "," + lat);
        c.put("tag_time", now);
        JSONObject point = new JSONObject(true);
        point.put("courier_id", c.getString("courier_id"));
        point.put("longitude", lng);
        point.put("latitude", lat);
        point.put("device_id", r.p("device_id"));
        point.put("time", now);
        st.list("positions").add(point);
        return null;
    }

    /** The location log the app wrote (the "file" part), kept with the courier and the time. */
    static Object uploadLog(Store st, JSONObject c, Req r) {
        byte[] bytes = r.files.get("file");
        if (bytes == null) throw new ApiError(400, "请选择日志文件");
        JSONObject log = new JSONObject(true);
        log.put("courier_id", c.getString("courier_id"));
        log.put("name", r.fileNames.get("file"));
        log.put("url", st.saveFile(r.fileNames.get("file"), "text/plain; charset=utf-8", bytes));
        log.put("content", new String(bytes, StandardCharsets.UTF_8));
        log.put("time", Store.now());
        st.list("location_logs").add(log);
        return null;
    }
}
