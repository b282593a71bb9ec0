package stubserver;

import com.alibaba.fastjson.JSONObject;

/** The courier as the app reads it (model.User): the stored record less its password, with its team. */
final class CourierView {
    private CourierView() {
    }

    static JSONObject of(Store st, JSONObject c) {
        JSONObject v = new JSONObject(true);
        // every field the app reads, then what the record itself holds; the default real_name_auth
        // is auth_status 4 (未实名): a courier without his own record has not been verified
        v.putAll((JSONObject) st.db.getJSONObject("courier_defaults").clone());
        // the delay applications his team allows (seed-detail.json)
        JSONObject delay = st.find("delay_rules", "team_id", c.getString("team_id"));
        if (delay != null) {
            for (String k : delay.keySet()) {
                if (!"team_id".equals(k)) v.put(k, delay.get(k));
            }
        }
        v.putAll(c);
        // the profile's tag is the saved address's place; the record's own tag is where the phone last was
        v.put("tag", c.getOrDefault("address_tag", ""));
        v.remove("password");
        v.remove("login_code");
        JSONObject team = st.find("teams", "team_id", c.getString("team_id"));
        if (team != null) {
            // the app's contact buttons (联系团队) read the team's number as team_contact_tel
            JSONObject t = (JSONObject) team.clone();
            t.put("team_contact_tel", team.getString("contact_tel"));
            v.put("team", t);
            v.put("team_name", team.getString("team_name"));
        }
        return v;
    }
}
