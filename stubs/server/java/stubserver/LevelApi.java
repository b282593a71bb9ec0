package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The Level calls of the stand-in: the courier's level in the current cycle (a calendar month),
 * its figures worked out from his delivered orders, the level standards, the team's ranking, past
 * cycles; rewards and punishments, and the appeals against punishments.
 */
final class LevelApi {
    static final int PAGE_SIZE = 10;
    // AppealFragment stops paging below 15 rows
    static final int APPEAL_PAGE_SIZE = 15;
    static final String[] RULE_CONFIGS = {"complete_order_count_config", "complete_order_time_config", "good_comment_config",
        "punishment_get_config", "punishment_over_config", "bad_comment_config", "transorder_punish_config"};

    private LevelApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        dateSeed(st);
        s.route("/Api/Level/getCycleCheckData", r -> checkData(st, r.courier()));
        s.route("/Api/Level/getLevelDesc", r -> { r.courier(); return st.list("level_descs"); });
        s.route("/Api/Level/listRank", r -> rank(st, r.courier(), r.p("type")));
        s.route("/Api/Level/getCycleStatData", r -> records(st, r.courier(), r.i("page", 1)));
        s.route("/Api/RewardPunish/rewardPunishCenter", r -> center(st, r.courier()));
        s.route("/Api/RewardPunish/listRewardPunishLogs", r -> logs(st, r.courier(), r));
        s.route("/Api/RewardPunish/getLog", r -> logView(st, log(st, r.courier(), r.need("log_id", "请选择记录"))));
        s.route("/Api/RewardPunish/getNewRewardPunishRule", r -> rule(st, r.courier()));
        s.route("/Api/Appeal/appealPunish", r -> appeal(st, r.courier(), r));
        s.route("/Api/Appeal/listAppeal", r -> appeals(st, r.courier(), r.p("state"), r.i("page", 1)));
        s.route("/Api/Appeal/getAppealInfo", r -> appealView(st, appealOf(st, r.courier(), r.need("log_id", "请选择申诉"))));
    }

    /**
     * The seed's times are relative to today, so that "today" and "the last 7 days" always hold
     * something: "@-N HH:mm:ss" is N days ago, and a past cycle's cycles_ago its month.
     */
    static void dateSeed(Store st) {
        for (String list : new String[] {"reward_punish_logs", "appeals"}) {
            for (Object o : st.list(list)) {
                JSONObject j = (JSONObject) o;
                for (String k : new ArrayList<>(j.keySet())) {
                    String v = j.getString(k);
                    if (v != null && v.startsWith("@-")) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, -Integer.parseInt(v.substring(2, v.indexOf(' '))));
                        j.put(k, day(c.getTime()) + v.substring(v.indexOf(' ')));
                    }
                }
            }
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        for (Object o : st.list("level_records")) {
            JSONObject j = (JSONObject) o;
            if (!j.containsKey("cycles_ago")) continue;
            Calendar c = cycleStart();
            c.add(Calendar.MONTH, -j.getIntValue("cycles_ago"));
            j.put("start_time", f.format(c.getTime()));
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.DATE, -1);
            j.put("end_time", f.format(c.getTime()));
            j.remove("cycles_ago");
        }
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** The first day of the current cycle: cycles are calendar months. */
    static Calendar cycleStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    /** The courier's level number, as his record (model.User's open_level_func) holds it. */
    static int levelOf(Store st, JSONObject c) {
        JSONObject f = CourierView.of(st, c).getJSONObject("open_level_func");
        return f == null || f.getJSONObject("level_info") == null ? 1 : Math.max(1, f.getJSONObject("level_info").getIntValue("level"));
    }

    /**
     * The courier's figures of this cycle, worked out from his orders delivered in it: their
     * count, the share delivered by the deadline (percent, one decimal), and the mean of the
     * stars (1 to 5) that customers gave them (comment_star, one decimal; 0 while none is rated).
     */
    static JSONObject stats(Store st, JSONObject c) {
        List<JSONObject> done = MineApi.delivered(st, c, day(cycleStart().getTime()), "");
        int onTime = 0;
        int rated = 0;
        double stars = 0;
        for (JSONObject o : done) {
            if (MineApi.onTime(o)) onTime++;
            if (o.containsKey("comment_star")) {
                rated++;
                stars += o.getDoubleValue("comment_star");
            }
        }
        JSONObject s = new JSONObject(true);
        s.put("order_count", done.size());
        s.put("ontime_scale", done.isEmpty() ? 0 : Math.round(onTime * 1000.0 / done.size()) / 10.0);
        s.put("comment_score", rated == 0 ? 0 : Math.round(stars * 10 / rated) / 10.0);
        return s;
    }

    /** The three figures a level asks for (LevelCenterActivity.CheckData); zeros when there is no such level. */
    static JSONObject targets(Store st, int level) {
        JSONObject t = new JSONObject(true);
        JSONObject d = st.find("level_descs", "level", level);
        t.put("order_count", d == null ? 0 : d.getIntValue("target_order_count"));
        t.put("ontime_scale", d == null ? 0 : d.getFloatValue("target_ontime_scale"));
        t.put("comment_score", d == null ? 0 : d.getFloatValue("target_user_grade"));
        return t;
    }

    /** This cycle's figures against the targets to keep the level (grading) and to go up (level_up). */
    static JSONObject checkData(Store st, JSONObject c) {
        JSONObject s = stats(st, c);
        JSONObject now = new JSONObject(true);
        now.put("order_count", s.getIntValue("order_count"));
        now.put("ontime_scale", s.getFloatValue("ontime_scale"));
        now.put("comment_score", s.getFloatValue("comment_score"));
        int level = levelOf(st, c);
        JSONObject data = new JSONObject(true);
        data.put("now", now);
        data.put("grading", targets(st, level));
        data.put("level_up", targets(st, level + 1));
        Calendar end = cycleStart();
        String from = new SimpleDateFormat("yyyy.MM.dd").format(end.getTime());
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DATE, -1);
        data.put("extra_time", "考核周期：" + from + "-" + new SimpleDateFormat("yyyy.MM.dd").format(end.getTime()));
        return data;
    }

    /** The couriers of the courier's team with this cycle's figures, best first: type 1 orders, 2 on-time rate, 3 score. */
    static JSONArray rank(Store st, JSONObject me, String type) {
        String field = "2".equals(type) ? "ontime_scale" : "3".equals(type) ? "comment_score" : "order_count";
        JSONArray rows = new JSONArray();
        for (Object o : st.list("couriers")) {
            JSONObject c = (JSONObject) o;
            if (!me.getString("team_id").equals(c.getString("team_id"))) continue;
            JSONObject e = new JSONObject(true);
            e.put("user_name", c.getString("user_name"));
            e.put("photo", c.getString("photo") == null ? "" : c.getString("photo"));
            e.put("value", stats(st, c).getString(field));
            rows.add(e);
        }
        rows.sort(Comparator.comparingDouble((Object j) -> ((JSONObject) j).getDoubleValue("value")).reversed());
        return rows;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JSONObject listOf(List<?> items) {
        JSONObject data = new JSONObject(true);
        data.put("list", items);
        return data;
    }

    /** The courier's past cycles, newest first. */
    static JSONObject records(Store st, JSONObject c, int page) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : st.list("level_records")) {
            if (c.getString("courier_id").equals(((JSONObject) o).getString("courier_id"))) mine.add((JSONObject) o);
        }
        mine.sort(Comparator.comparing((JSONObject j) -> j.getString("start_time")).reversed());
        return listOf(page(mine, page, PAGE_SIZE));
    }

    static List<JSONObject> logsOf(Store st, JSONObject c) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : st.list("reward_punish_logs")) {
            if (c.getString("courier_id").equals(((JSONObject) o).getString("courier_id"))) mine.add((JSONObject) o);
        }
        mine.sort(Comparator.comparing((JSONObject j) -> j.getString("create_time")).reversed());
        return mine;
    }

    static JSONObject log(Store st, JSONObject c, String logId) {
        JSONObject log = st.get("reward_punish_logs", "log_id", logId, "记录不存在");
        if (!c.getString("courier_id").equals(log.getString("courier_id"))) throw new ApiError(400, "记录不存在");
        return log;
    }

    static JSONObject appealFor(Store st, String logId) {
        return st.find("appeals", "log_id", logId);
    }

    /** A reward or punishment as the app shows it: a punishment's money with its minus sign. */
    static JSONObject logView(Store st, JSONObject log) {
        JSONObject v = (JSONObject) log.clone();
        boolean punish = "2".equals(log.getString("type"));
        v.put("money", (punish ? "-" : "") + log.getString("money"));
        // a punishment may be appealed once
        v.put("can_appeal", punish && appealFor(st, log.getString("log_id")) == null ? "1" : "0");
        v.remove("courier_id");
        return v;
    }

    /** Dates the app sends: yyyy-MM-dd, or y-M-d from the calendar; empty is no bound. */
    static Date date(String s) {
        if (s.isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(s);
        } catch (ParseException e) {
            throw new ApiError(400, "日期格式不正确");
        }
    }

    /** Rewards (type 1) or punishments (type 2) made between start_time and end_time, both days included. */
    static JSONObject logs(Store st, JSONObject c, Req r) {
        Date start = date(r.p("start_time"));
        Date end = date(r.p("end_time"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject log : logsOf(st, c)) {
            if (!r.p("type").equals(log.getString("type"))) continue;
            Date d = date(log.getString("create_time").substring(0, 10));
            if (start != null && d.before(start) || end != null && d.after(end)) continue;
            found.add(logView(st, log));
        }
        return listOf(page(found, r.i("page", 1), PAGE_SIZE));
    }

    /** Rewards and punishments of today, this week (from Monday) and this month, and the appeal results not yet seen. */
    static JSONObject center(Store st, JSONObject c) {
        Calendar week = Calendar.getInstance();
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String[] names = {"today", "week", "month"};
        String[] from = {day(new Date()), day(week.getTime()), day(cycleStart().getTime())};
        JSONObject data = new JSONObject(true);
        for (int i = 0; i < names.length; i++) {
            double reward = 0;
            double punish = 0;
            for (JSONObject log : logsOf(st, c)) {
                if (log.getString("create_time").substring(0, 10).compareTo(from[i]) < 0) continue;
                if ("1".equals(log.getString("type"))) reward += log.getDoubleValue("money");
                else punish += log.getDoubleValue("money");
            }
            JSONObject sums = new JSONObject(true);
            sums.put("reward", String.format("%.2f", reward));
            sums.put("punish", String.format("%.2f", punish));
            data.put(names[i], sums);
        }
        int done = 0;
        int refused = 0;
        for (Object o : st.list("appeals")) {
            JSONObject a = (JSONObject) o;
            if (!c.getString("courier_id").equals(a.getString("courier_id")) || !"1".equals(a.getString("is_read"))) continue;
            if ("1".equals(a.getString("state"))) done++;
            if ("3".equals(a.getString("state"))) refused++;
        }
        data.put("done_notice", done);
        data.put("refuse_notice", refused);
        return data;
    }

    /** The courier's team's rules; each *_config is a JSON array text, as the app parses it. */
    static JSONObject rule(Store st, JSONObject c) {
        JSONObject rule = (JSONObject) st.db.getJSONObject("reward_punish_rule").clone();
        for (String k : RULE_CONFIGS) {
            rule.put(k, JSON.toJSONString(rule.get(k)));
        }
        return rule;
    }

    /** A reason and the pictures' addresses (comma-separated) against one of the courier's punishments. */
    static Object appeal(Store st, JSONObject c, Req r) {
        JSONObject log = log(st, c, r.need("log_id", "请选择要申诉的处罚"));
        if (!"2".equals(log.getString("type"))) throw new ApiError(400, "奖励记录无需申诉");
        if (appealFor(st, log.getString("log_id")) != null) throw new ApiError(400, "该处罚已申诉，请勿重复提交");
        JSONObject a = new JSONObject(true);
        a.put("appeal_id", String.valueOf(st.nextId("appeals", "appeal_id")));
        a.put("log_id", log.getString("log_id"));
        a.put("courier_id", c.getString("courier_id"));
        a.put("state", "2");
        a.put("is_read", "0");
        a.put("backup", r.need("reason", "请填写申诉理由"));
        a.put("backup_img", r.p("appeal_img"));
        a.put("refuse_reason", "");
        a.put("appeal_time", Store.now());
        a.put("audit_time", "");
        st.list("appeals").add(a);
        return null;
    }

    static JSONObject appealOf(Store st, JSONObject c, String logId) {
        JSONObject a = appealFor(st, logId);
        if (a == null || !c.getString("courier_id").equals(a.getString("courier_id"))) throw new ApiError(400, "申诉不存在");
        return a;
    }

    /** An appeal with the punishment it is against (model.AppealLog): the money without its sign. */
    static JSONObject appealView(Store st, JSONObject a) {
        JSONObject log = st.find("reward_punish_logs", "log_id", a.getString("log_id"));
        JSONObject v = (JSONObject) log.clone();
        v.remove("courier_id");
        v.put("category_desc", log.getString("type_desc"));
        for (String k : new String[] {"state", "is_read", "backup", "backup_img", "refuse_reason", "appeal_time", "audit_time"}) {
            v.put(k, a.getString(k));
        }
        return v;
    }

    /**
     * The courier's appeals in one state (1 passed, 2 pending, 3 refused), newest first. A result
     * comes with is_read "1" until the courier has had it listed once (the app marks such rows and
     * the center its tab).
     */
    static JSONObject appeals(Store st, JSONObject c, String state, int page) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : st.list("appeals")) {
            JSONObject a = (JSONObject) o;
            if (c.getString("courier_id").equals(a.getString("courier_id")) && state.equals(a.getString("state"))) mine.add(a);
        }
        mine.sort(Comparator.comparing((JSONObject j) -> j.getString("appeal_time")).reversed());
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject a : page(mine, page, APPEAL_PAGE_SIZE)) {
            shown.add(appealView(st, a));
            a.put("is_read", "0");
        }
        return listOf(shown);
    }
}
