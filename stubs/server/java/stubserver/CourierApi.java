package stubserver;

/** The courier's own record. */
final class CourierApi {
    private CourierApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Courier/getInfo", r -> CourierView.of(st, r.courier()));
        s.route("/Api/Courier/getAuthInfo", r -> authInfo(st, r.courier()));
    }

    /** The courier's real-name state, with the text the main screen's hint shows for it. */
    static com.alibaba.fastjson.JSONObject authInfo(Store st, com.alibaba.fastjson.JSONObject c) {
        com.alibaba.fastjson.JSONObject auth = (com.alibaba.fastjson.JSONObject) CourierView.of(st, c).getJSONObject("real_name_auth").clone();
        if (auth.getString("desc") == null || auth.getString("desc").isEmpty()) {
            switch (auth.getIntValue("auth_status")) {
                case 0:
                    auth.put("desc", "实名认证审核中，请耐心等待");
                    break;
                case 2:
                    auth.put("desc", "实名认证未通过，请重新认证");
                    break;
                default:
                    auth.put("desc", "您还未完成实名认证，请尽快完成认证");
            }
        }
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject(true);
        data.put("real_name_auth", auth);
        return data;
    }
}
