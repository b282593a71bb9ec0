package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Teams: the ones a courier may join, and the requests to join them. */
final class TeamApi {
    static final int PAGE_SIZE = 10;

    private TeamApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Team/getNearTeam", r -> nearTeams(st, r.courier(), r.i("page", 1)));
        s.route("/Api/Team/connect", r -> connect(st, r.courier(), r));
    }

    static JSONObject nearTeams(Store st, JSONObject c, int page) {
        JSONArray list = new JSONArray();
        JSONArray teams = st.list("teams");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(teams.size(), page * PAGE_SIZE); i++) {
            JSONObject t = (JSONObject) teams.getJSONObject(i).clone();
            t.put("connected", t.getString("team_id").equals(c.getString("team_id")) ? 1 : 0);
            list.add(t);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** type 2: the courier asks the team object_id to take him on; the team decides later. */
    static Object connect(Store st, JSONObject c, Req r) {
        JSONObject team = st.get("teams", "team_id", r.need("object_id", "请选择团队"), "团队不存在");
        for (Object o : st.list("team_requests")) {
            JSONObject q = (JSONObject) o;
            if (q.getString("courier_id").equals(c.getString("courier_id")) && q.getString("team_id").equals(team.getString("team_id"))) {
                throw new ApiError(400, "已申请，请等待团队同意");
            }
        }
        JSONObject q = new JSONObject(true);
        q.put("courier_id", c.getString("courier_id"));
        q.put("team_id", team.getString("team_id"));
        q.put("type", r.p("type"));
        q.put("time", Store.now());
        st.list("team_requests").add(q);
        return null;
    }
}
