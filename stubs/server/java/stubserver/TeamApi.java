package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    /**
     * The teams nearest the courier's last position first (those without a known place last), a
     * page of them, each with the merchants it delivers for and the couriers it has.
     */
    static JSONObject nearTeams(Store st, JSONObject c, int page) {
        List<JSONObject> teams = new ArrayList<>();
        for (Object o : st.list("teams")) teams.add((JSONObject) o);
        teams.sort(Comparator.comparingDouble((JSONObject t) -> {
            double m = OrderApi.metres(c.getString("tag"), t.getString("tag"));
            return m < 0 ? Double.MAX_VALUE : m;
        }));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(teams.size(), page * PAGE_SIZE); i++) {
            JSONObject t = (JSONObject) teams.get(i).clone();
            String id = t.getString("team_id");
            t.put("merchant_count", String.valueOf(merchants(st, id).size()));
            int couriers = 0;
            for (Object o : st.list("couriers")) {
                if (id.equals(((JSONObject) o).getString("team_id"))) couriers++;
            }
            t.put("courier_count", String.valueOf(couriers));
            t.put("connected", id.equals(c.getString("team_id")) ? 1 : 0);
            list.add(t);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** The merchants a team delivers for: those of its orders, and its campus and center merchants. */
    static Set<String> merchants(Store st, String teamId) {
        Set<String> ids = new HashSet<>();
        for (Object o : st.list("orders")) {
            JSONObject j = (JSONObject) o;
            if (teamId.equals(j.getString("team_id")) && j.getString("merchant_id") != null) ids.add("order:" + j.getString("merchant_id"));
        }
        for (String list : new String[] {"campus_merchants", "center_merchants"}) {
            for (Object o : st.list(list)) {
                if (teamId.equals(((JSONObject) o).getString("team_id"))) ids.add(list + ":" + ((JSONObject) o).getString("merchant_id"));
            }
        }
        return ids;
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
