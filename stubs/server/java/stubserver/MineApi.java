package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's calls of the mine center: statistics, history, schedule. The figures are worked
 * out from the orders the stand-in holds (seed-mine.json adds delivered and cancelled ones): a
 * delivered order is status "6" with its over_time, a cancelled one status "-1" with its
 * repeal_time. The courier earns an order's pay_fee and courier_tip; an order with a
 * need_pay_price is paid at the door, and the courier collects that money for its merchant.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) throws IOException {
        Store st = s.store;
        prepare(st);

        // the dashboard and the delivery mode
        s.route("/Api/Courier/getTodayMoneyStat", r -> todayStat(st, r.courier()));
        s.route("/Api/Courier/openOtherMode", r -> openMode(st, r.courier(), r.need("mode", "请选择配送模式")));

        // statistics, history, money collected at the door, salary
        s.route("/Api/Courier/getOrderStat", r -> orderStat(st, r.courier(), r.p("start_date"), r.p("end_date")));
        s.route("/Api/Campus/getOverOrders", r -> history(st, r.courier(), "6", "over_time", r));
        s.route("/Api/Campus/getRepealOrders", r -> history(st, r.courier(), "-1", "repeal_time", r));
        s.route("/Api/Receipt/getStat", r -> {
            JSONObject data = new JSONObject(true);
            data.put("total", money(sum(collected(st, r.courier(), day(r.need("date", "请选择日期"))), "need_pay_price")));
            return data;
        });
        s.route("/Api/Receipt/getOrders", r -> collectedOrders(st, r.courier(), day(r.need("date", "请选择日期"))));
        s.route("/Api/Courier/getAgency", r -> agency(st, r.courier()));
        s.route("/Api/Team/getCompensationLog", r -> compensation(st, r.courier(), r.i("page", 1)));

        // the shift calendar
        s.route("/Api/Courier/getCourierSchedulingList", r -> schedulingList(st, r.courier(), r.need("start_date", "请选择日期"), r.need("end_date", "请选择日期")));
        s.route("/Api/Courier/getCourierSchedulingInfo", r -> schedulingInfo(st, r.courier(), r.need("date", "请选择日期")));

        // the ranking and the orders a courier enters himself
        s.route("/Api/Courier/getRankList", r -> rankList(st, r.courier(), r.i("type", 1), r.p("period")));
        s.route("/Api/Order/getSelfEntryTeams", r -> selfEntryTeams(st, r.courier()));
        s.route("/Api/Order/addSelfEntryOrder", r -> addSelfEntry(st, r.courier(), r));
    }

    // ---- the seed ---------------------------------------------------------------------------

    /**
     * Seed items name their day as days ago: orders (placed_days_ago at placed_at, due_min,
     * took_min, repeal_at) and attendances (days_ago) get their dates.
     */
    static void prepare(Store st) {
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (!o.containsKey("placed_days_ago")) continue;
            String date = dayOffset(o.getIntValue("placed_days_ago"));
            long placed = OrderApi.millis(date + " " + o.getString("placed_at") + ":00");
            o.put("order_time", OrderApi.time(placed));
            o.put("grab_after", OrderApi.time(placed));
            o.put("deadline", OrderApi.time(placed + o.getLongValue("due_min") * 60_000L));
            if (o.containsKey("took_min")) o.put("over_time", OrderApi.time(placed + o.getLongValue("took_min") * 60_000L));
            if (o.containsKey("repeal_at")) o.put("repeal_time", date + " " + o.getString("repeal_at") + ":00");
            for (String k : new String[] {"placed_days_ago", "placed_at", "due_min", "took_min", "repeal_at"}) o.remove(k);
        }
        for (Object x : st.list("attendances")) {
            JSONObject a = (JSONObject) x;
            if (a.containsKey("days_ago")) a.put("date", dayOffset(a.getIntValue("days_ago")));
            a.remove("days_ago");
        }
    }

    /** The date (yyyy-MM-dd) so many days before today. */
    static String dayOffset(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A date as the app sends it (2026-12-3 or 2026-12-03) as yyyy-MM-dd; "" stays "" (no bound). */
    static String day(String date) {
        if (date.isEmpty()) return "";
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(date));
        } catch (ParseException e) {
            throw new ApiError(400, "日期格式不正确");
        }
    }

    // ---- orders and money -------------------------------------------------------------------

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double sum(List<JSONObject> orders, String field) {
        double total = 0;
        for (JSONObject o : orders) total += num(o.getString(field));
        return total;
    }

    /** What the courier earned with an order. */
    static double income(JSONObject o) {
        return num(o.getString("pay_fee")) + num(o.getString("courier_tip"));
    }

    /** The courier's orders of a status whose time (over_time, repeal_time) falls within the days; "" is open. */
    static List<JSONObject> orders(Store st, JSONObject c, String status, String timeField, String from, String to) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (!status.equals(o.getString("status")) || !c.getString("courier_id").equals(o.getString("courier_id"))
                || !within(o.getString(timeField), from, to)) continue;
            list.add(o);
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString(timeField)).reversed());
        return list;
    }

    static List<JSONObject> delivered(Store st, JSONObject c, String from, String to) {
        return orders(st, c, "6", "over_time", from, to);
    }

    static boolean onTime(JSONObject o) {
        return o.getString("over_time").compareTo(o.getString("deadline")) <= 0;
    }

    /** The orders delivered on a day whose price the courier took at the door. */
    static List<JSONObject> collected(Store st, JSONObject c, String date) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : delivered(st, c, date, date)) {
            if (num(o.getString("need_pay_price")) > 0) list.add(o);
        }
        return list;
    }

    static JSONObject todayStat(Store st, JSONObject c) {
        String today = dayOffset(0);
        List<JSONObject> list = delivered(st, c, today, today);
        double money = 0;
        for (JSONObject o : list) money += income(o);
        JSONObject data = new JSONObject(true);
        data.put("count", String.valueOf(list.size()));
        data.put("money", money(money));
        data.put("balance", MoneyApi.balance(st, c).getString("balance"));
        return data;
    }

    /** Modes: "0" grab and dispatch, "1" transit, "5" campus; the team decides which it runs. */
    static Object openMode(Store st, JSONObject c, String mode) {
        JSONObject modes = st.find("team_modes", "team_id", c.getString("team_id"));
        if (modes == null || !modes.getJSONArray("modes").contains(mode)) throw new ApiError(400, "团队未开启该配送模式");
        c.put("mode", mode);
        return null;
    }

    static JSONObject orderStat(Store st, JSONObject c, String startDate, String endDate) {
        List<JSONObject> list = delivered(st, c, day(startDate), day(endDate));
        int onTime = 0;
        long lateMinutes = 0;
        double fees = 0;
        for (JSONObject o : list) {
            fees += income(o);
            if (onTime(o)) {
                onTime++;
            } else {
                lateMinutes += (OrderApi.millis(o.getString("over_time")) - OrderApi.millis(o.getString("deadline"))) / 60_000L;
            }
        }
        int late = list.size() - onTime;
        JSONObject normal = new JSONObject(true);
        normal.put("order_count", String.valueOf(list.size()));
        normal.put("pay_fees", money(fees));
        normal.put("agency_money", money(sum(list, "need_pay_price")));
        normal.put("agency_customer_fee", money(sum(list, "addition_fee")));
        normal.put("ontime_order_count", String.valueOf(onTime));
        normal.put("overtime_order_count", String.valueOf(late));
        normal.put("total_times", lateMinutes + "分钟");
        normal.put("average_times", late == 0 ? "0" : String.format("%.1f", (double) lateMinutes / late));
        normal.put("ontime_scale", list.isEmpty() ? "0" : String.format("%.1f", onTime * 100.0 / list.size()));
        // the other modes' orders in the range: the center (campus delivery) orders the courier
        // received and finished there, by the dates of those records
        String from = day(startDate);
        String to = day(endDate);
        int accepted = 0;
        int finished = 0;
        for (Object x : st.list("center_orders")) {
            JSONObject o = (JSONObject) x;
            if (!c.getString("courier_id").equals(o.getString("courier_id"))) continue;
            if (within(recordTime(o, "已收单"), from, to)) accepted++;
            if ("finished".equals(o.getString("state")) && within(recordTime(o, "已送达"), from, to)) finished++;
        }
        JSONObject focus = new JSONObject(true);
        focus.put("accept_count", String.valueOf(accepted));
        focus.put("finish_count", String.valueOf(finished));
        // transit mode: the legs the courier carried campus orders, from their logs
        int[] legs = new int[4];
        for (Object x : st.list("campus_orders")) {
            JSONArray logs = ((JSONObject) x).getJSONArray("logs");
            String took = null;
            for (int i = 0; i < logs.size(); i++) {
                JSONObject l = logs.getJSONObject(i);
                String title = l.getString("title");
                if ("配送员已收单".equals(title)) took = "merchant";
                if ("配送员已取件".equals(title)) took = "station";
                boolean toStation = title.startsWith("已送达中转站");
                if (took == null || !toStation && !"已送达顾客".equals(title) || !byCourier(l, c) || !within(l.getString("time"), from, to)) continue;
                legs[("merchant".equals(took) ? 0 : 2) + (toStation ? 0 : 1)]++;
            }
        }
        JSONObject transfer = new JSONObject(true);
        String[] legNames = {"merchant_to_station", "merchant_to_customer", "station_to_station", "station_to_customer"};
        for (int i = 0; i < legs.length; i++) transfer.put(legNames[i], String.valueOf(legs[i]));
        // the orders the courier collected at merchants by code or by scan, by their collect_time,
        // and what became of them: cancelled, transferred on by him, delivered by him
        int[] scans = new int[4];
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            // the seed's collected orders name no collector: the courier who holds them
            String collector = o.containsKey("collector_id") ? o.getString("collector_id") : o.getString("courier_id");
            if (!c.getString("courier_id").equals(collector) || !within(o.getString("collect_time"), from, to)) continue;
            scans[0]++;
            if ("-1".equals(o.getString("status"))) scans[1]++;
            if (c.getString("courier_id").equals(o.getString("transfer_from"))) scans[2]++;
            if ("6".equals(o.getString("status")) && c.getString("courier_id").equals(o.getString("courier_id"))) scans[3]++;
        }
        JSONObject scan = new JSONObject(true);
        String[] scanNames = {"scan_order_total", "repeal_order_total", "transfer_order_total", "over_order_total"};
        for (int i = 0; i < scans.length; i++) scan.put(scanNames[i], String.valueOf(scans[i]));
        JSONObject data = new JSONObject(true);
        data.put("transfer_mode", transfer);
        data.put("normal_mode", normal);
        data.put("scan_mode", scan);
        data.put("focus_mode", focus);
        return data;
    }

    /** Whether a time (yyyy-MM-dd...) falls within the days; "" is open, a missing time is not. */
    static boolean within(String time, String from, String to) {
        if (time == null || time.length() < 10) return false;
        String date = time.substring(0, 10);
        return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
    }

    /** The time of a center order's newest record with this title, or null. */
    static String recordTime(JSONObject o, String title) {
        for (Object r : o.getJSONArray("records")) {
            if (title.equals(((JSONObject) r).getString("title"))) return ((JSONObject) r).getString("create_time");
        }
        return null;
    }

    /** A campus log entry made by this courier: by his id, or in the seed's entries by his phone and name. */
    static boolean byCourier(JSONObject log, JSONObject c) {
        if (log.getString("courier_id") != null) return c.getString("courier_id").equals(log.getString("courier_id"));
        return c.getString("tel").equals(log.getString("tel")) && c.getString("user_name").equals(log.getString("name"));
    }

    /** Delivered or cancelled orders, newest first, a page of size; update_time is when that happened. */
    static JSONArray history(Store st, JSONObject c, String status, String timeField, Req r) {
        List<JSONObject> list = orders(st, c, status, timeField, "", "");
        int size = r.i("size", 15);
        int page = r.i("page", 1);
        JSONArray a = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JSONObject v = OrderApi.view(st, list.get(i), c.getString("tag"));
            v.put("update_time", list.get(i).getString(timeField));
            // the history shows the distance in km, its unit added by the app
            double m = OrderApi.metres(list.get(i).getString("get_tag"), list.get(i).getString("customer_tag"));
            v.put("distance", m < 0 ? "-1" : String.format("%.1f", m / 1000));
            a.add(v);
        }
        return a;
    }

    static JSONArray collectedOrders(Store st, JSONObject c, String date) {
        JSONArray a = new JSONArray();
        for (JSONObject o : collected(st, c, date)) {
            JSONObject v = new JSONObject(true);
            for (String k : new String[] {"order_id", "get_name", "get_address", "customer_name", "customer_address", "over_time"}) v.put(k, o.getString(k));
            v.put("order_price", o.getString("need_pay_price"));
            a.add(v);
        }
        return a;
    }

    /** The money taken at the door, by merchant: an object keyed by merchant id. */
    static JSONObject agency(Store st, JSONObject c) {
        JSONObject team = st.find("teams", "team_id", c.getString("team_id"));
        Map<String, Double> totals = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JSONObject o : delivered(st, c, "", "")) {
            double price = num(o.getString("need_pay_price"));
            if (price <= 0) continue;
            totals.merge(o.getString("merchant_id"), price, Double::sum);
            names.put(o.getString("merchant_id"), o.getString("get_name"));
        }
        JSONObject data = new JSONObject(true);
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("team_name", team == null ? "" : team.getString("team_name"));
            item.put("merchant_name", names.get(e.getKey()));
            item.put("order_total", money(e.getValue()));
            data.put(e.getKey(), item);
        }
        return data;
    }

    /** The courier's settled salary periods, newest first, ten a page. */
    static JSONObject compensation(Store st, JSONObject c, int page) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object x : st.list("compensation_logs")) {
            JSONObject l = (JSONObject) x;
            if (c.getString("courier_id").equals(l.getString("courier_id"))) mine.add(l);
        }
        mine.sort(Comparator.comparing((JSONObject l) -> l.getString("start_time")).reversed());
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JSONObject v = (JSONObject) mine.get(i).clone();
            JSONObject team = st.find("teams", "team_id", v.getString("team_id"));
            v.put("team_name", team == null ? "" : team.getString("team_name"));
            list.add(v);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    // ---- the shift calendar -----------------------------------------------------------------

    /** The courier's shift for a day, or null: none, or a rest day (rest_weekdays: Calendar's 1 Sunday..7 Saturday). */
    static JSONObject shift(Store st, JSONObject c, String date) {
        JSONObject plan = st.find("courier_schedulings", "courier_id", c.getString("courier_id"));
        if (plan == null) return null;
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new ApiError(400, "日期格式不正确");
        }
        if (plan.getJSONArray("rest_weekdays").contains(cal.get(Calendar.DAY_OF_WEEK))) return null;
        return st.find("schedulings", "scheduling_id", plan.getString("scheduling_id"));
    }

    static JSONObject attendance(Store st, JSONObject c, String date) {
        for (Object x : st.list("attendances")) {
            JSONObject a = (JSONObject) x;
            if (c.getString("courier_id").equals(a.getString("courier_id")) && date.equals(a.getString("date"))) return a;
        }
        return null;
    }

    /** A worked day went wrong when the courier was late or did not come at all. */
    static boolean late(Store st, JSONObject c, String date) {
        JSONObject a = attendance(st, c, date);
        return a == null || a.getIntValue("late_minutes") > 0;
    }

    static JSONArray schedulingList(Store st, JSONObject c, String startDate, String endDate) {
        String from = day(startDate);
        String to = day(endDate);
        String today = dayOffset(0);
        JSONArray a = new JSONArray();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            cal.setTime(f.parse(from));
        } catch (ParseException e) {
            throw new ApiError(400, "日期格式不正确");
        }
        for (String date = from; date.compareTo(to) <= 0; cal.add(Calendar.DAY_OF_MONTH, 1), date = f.format(cal.getTime())) {
            boolean worked = shift(st, c, date) != null;
            JSONObject item = new JSONObject(true);
            item.put("date", date);
            item.put("scheduled", worked ? "1" : "0");
            item.put("be_late", worked && date.compareTo(today) < 0 && late(st, c, date) ? "1" : "0");
            a.add(item);
        }
        return a;
    }

    static String hours(int minutes) {
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    static JSONObject schedulingInfo(Store st, JSONObject c, String date) {
        date = day(date);
        JSONObject shift = shift(st, c, date);
        JSONObject info = new JSONObject(true);
        List<JSONObject> done = delivered(st, c, date, date);
        info.put("complete_num", done.size() + "单");
        if (shift == null) {
            info.put("scheduling_id", "0");
            info.put("scheduling_name", "休息");
            info.put("work_status", "0");
            for (String k : new String[] {"scheduling_duration", "scheduling_complete_num", "scheduling_online_time", "scheduling_least_order_num",
                "scheduling_late_time", "scheduling_exam_late_time", "assessment_least_online_time"}) {
                info.put(k, "--");
            }
            JSONObject a = attendance(st, c, date);
            info.put("duration", a == null ? "--" : hours(a.getIntValue("online_minutes")));
            return info;
        }
        info.put("scheduling_id", shift.getString("scheduling_id"));
        info.put("scheduling_name", shift.getString("scheduling_name"));
        info.put("time_period", shift.getJSONArray("time_period"));
        info.put("scheduling_least_order_num", shift.getString("least_order_num") + "单");
        info.put("assessment_least_online_time", shift.getString("least_online_time"));
        info.put("scheduling_exam_late_time", shift.getString("exam_late_time"));
        // orders delivered within the shift's periods
        int inShift = 0;
        for (JSONObject o : done) {
            String hm = o.getString("over_time").substring(11, 16);
            for (Object p : shift.getJSONArray("time_period")) {
                JSONObject period = (JSONObject) p;
                if (hm.compareTo(period.getString("min")) >= 0 && hm.compareTo(period.getString("max")) <= 0) {
                    inShift++;
                    break;
                }
            }
        }
        info.put("scheduling_complete_num", inShift + "单");
        JSONObject a = attendance(st, c, date);
        if (date.compareTo(dayOffset(0)) > 0 || a == null && date.equals(dayOffset(0))) {
            // still to come
            info.put("work_status", "1");
            for (String k : new String[] {"scheduling_duration", "duration", "scheduling_online_time", "scheduling_late_time"}) info.put(k, "--");
            for (String k : new String[] {"scheduling_online_status", "scheduling_order_status", "scheduling_state_status"}) info.put(k, "0");
            return info;
        }
        int least = shift.getIntValue("least_order_num");
        if (a == null) {
            info.put("work_status", "2");
            info.put("scheduling_duration", "0小时0分钟");
            info.put("duration", "0小时0分钟");
            info.put("scheduling_online_time", "未上线");
            info.put("scheduling_late_time", "--");
            info.put("scheduling_online_status", "2");
            info.put("scheduling_state_status", "2");
        } else {
            int late = a.getIntValue("late_minutes");
            String start = shift.getJSONArray("time_period").getJSONObject(0).getString("min");
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start.substring(0, 2)));
            cal.set(Calendar.MINUTE, Integer.parseInt(start.substring(3, 5)) + late);
            info.put("work_status", late > 0 ? "2" : "1");
            info.put("scheduling_duration", hours(a.getIntValue("scheduling_online_minutes")));
            info.put("duration", hours(a.getIntValue("online_minutes")));
            info.put("scheduling_online_time", new SimpleDateFormat("HH:mm").format(cal.getTime()) + "上线");
            info.put("scheduling_late_time", late > 0 ? late + "分钟" : "--");
            info.put("scheduling_online_status", a.getIntValue("scheduling_online_minutes") >= 300 ? "1" : "2");
            info.put("scheduling_state_status", late > 0 ? "2" : "1");
        }
        info.put("scheduling_order_status", inShift >= least ? "1" : "2");
        return info;
    }

    // ---- the ranking ------------------------------------------------------------------------

    /**
     * The team's couriers by one measure for this month ("now") or the last ("pre"): 1 orders,
     * 2 on-time rate, 3 score, 4 kilometres, 5 online hours, 6 income. A courier with nothing is
     * not on the list.
     */
    static JSONObject rankList(Store st, JSONObject c, int type, String period) {
        Calendar cal = Calendar.getInstance();
        if ("pre".equals(period)) cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String from = f.format(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String to = f.format(cal.getTime());
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : st.list("couriers")) {
            JSONObject k = (JSONObject) x;
            if (!c.getString("team_id").equals(k.getString("team_id"))) continue;
            List<JSONObject> done = delivered(st, k, from, to);
            double value = 0;
            switch (type) {
                case 1:
                    value = done.size();
                    break;
                case 2:
                    int onTime = 0;
                    for (JSONObject o : done) if (onTime(o)) onTime++;
                    value = done.isEmpty() ? 0 : Math.round(onTime * 100.0 / done.size());
                    break;
                case 3:
                    for (Object s : st.list("courier_scores")) {
                        JSONObject score = (JSONObject) s;
                        if (k.getString("courier_id").equals(score.getString("courier_id"))) value = score.getDoubleValue("score");
                    }
                    break;
                case 4:
                    for (JSONObject o : done) value += Math.max(0, OrderApi.metres(o.getString("get_tag"), o.getString("customer_tag"))) / 1000;
                    value = Math.round(value * 10) / 10.0;
                    break;
                case 5:
                    int minutes = 0;
                    for (Object y : st.list("attendances")) {
                        JSONObject a = (JSONObject) y;
                        String date = a.getString("date");
                        if (k.getString("courier_id").equals(a.getString("courier_id")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                            minutes += a.getIntValue("online_minutes");
                        }
                    }
                    value = Math.round(minutes / 6.0) / 10.0;
                    break;
                default:
                    for (JSONObject o : done) value += income(o);
            }
            if (value <= 0) continue;
            JSONObject row = new JSONObject(true);
            row.put("courier_id", k.getString("courier_id"));
            row.put("user_name", k.getString("user_name"));
            row.put("photo", k.getString("photo") == null ? "" : k.getString("photo"));
            row.put("value", type == 6 ? money(value) : value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
            row.put("sort", value);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getDoubleValue("sort")).reversed());
        JSONArray list = new JSONArray();
        JSONObject own = new JSONObject(true);
        own.put("user_name", c.getString("user_name"));
        own.put("photo", c.getString("photo") == null ? "" : c.getString("photo"));
        own.put("rank", "0");
        own.put("value", "0");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.get(i);
            row.remove("sort");
            if (row.getString("courier_id").equals(c.getString("courier_id"))) {
                own.put("rank", String.valueOf(i + 1));
                own.put("value", row.getString("value"));
            }
            row.remove("courier_id");
            list.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("own", own);
        data.put("list", list);
        return data;
    }

    // ---- self-entry orders ------------------------------------------------------------------

    /** The teams the courier may enter orders for (his own), with their merchants. */
    static JSONArray selfEntryTeams(Store st, JSONObject c) {
        JSONArray a = new JSONArray();
        JSONObject team = st.find("teams", "team_id", c.getString("team_id"));
        JSONObject entry = st.find("self_entry_merchants", "team_id", c.getString("team_id"));
        if (team == null || entry == null) return a;
        JSONArray merchants = new JSONArray();
        for (Object id : entry.getJSONArray("merchant_ids")) {
            JSONObject m = st.find("merchants", "merchant_id", id);
            JSONObject v = new JSONObject(true);
            v.put("merchant_id", m.getString("merchant_id"));
            v.put("merchant_name", m.getString("get_name"));
            merchants.add(v);
        }
        JSONObject t = new JSONObject(true);
        t.put("team_id", team.getString("team_id"));
        t.put("team_name", team.getString("team_name"));
        t.put("merchant", merchants);
        a.add(t);
        return a;
    }

    /** An order the courier took outside the app: it is his, to be picked up ("4"). */
    static Object addSelfEntry(Store st, JSONObject c, Req r) {
        if (!r.p("team_id").equals(c.getString("team_id"))) throw new ApiError(400, "请选择团队");
        JSONObject entry = st.find("self_entry_merchants", "team_id", c.getString("team_id"));
        String merchantId = r.need("merchant_id", "请选择商家");
        if (entry == null || !entry.getJSONArray("merchant_ids").contains(merchantId)) throw new ApiError(400, "商家不存在");
        r.need("customer_tel", "请填写顾客电话");
        r.need("customer_tag", "请选择顾客地址");
        long now = System.currentTimeMillis();
        int id = st.nextId("orders", "order_id");
        JSONObject o = new JSONObject(true);
        o.put("order_id", String.valueOf(id));
        o.put("order_no", r.p("order_no").isEmpty() ? "S" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", id % 10000) : r.p("order_no"));
        o.put("trade_no", o.getString("order_no"));
        o.put("order_mark", String.valueOf(st.list("orders").size() + 1));
        o.put("status", "4");
        o.put("state", "1");
        o.put("order_type", "1");
        o.put("order_from", r.p("order_from").isEmpty() ? "自展单" : r.p("order_from"));
        o.put("order_from_detail", o.getString("order_from"));
        o.put("order_from_type", 2);
        o.put("order_time", OrderApi.time(now));
        o.put("grab_after", OrderApi.time(now));
        o.put("accept_time", OrderApi.time(now));
        o.put("deadline", OrderApi.time(now + 45 * 60_000L));
        o.put("send_time_desc", r.p("send_time").isEmpty() ? "立即送达" : r.p("send_time"));
        o.put("pre_times", 0);
        o.put("dispatch_type", 1);
        o.put("dispatch_type_desc", "自展单");
        o.put("is_urgent", "0");
        o.put("is_special_delivery", "0");
        OrderApi.merchant(st, o, merchantId);
        o.put("customer_name", r.p("customer_name"));
        o.put("customer_sex", r.p("customer_sex"));
        o.put("customer_tel", r.p("customer_tel"));
        o.put("user_tel", r.p("customer_tel"));
        o.put("customer_address", r.p("customer_address"));
        o.put("customer_tag", r.p("customer_tag"));
        o.put("order_price", money(num(r.p("order_price"))));
        o.put("merchant_pay_fee", "0");
        o.put("need_pay_price", num(r.p("need_pay_price")) > 0 ? money(num(r.p("need_pay_price"))) : "0");
        o.put("pay_fee", money(num(r.p("pay_fee"))));
        o.put("pay_status", "2");
        o.put("pay_type", num(r.p("need_pay_price")) > 0 ? 2 : 1);
        o.put("refund_status", 0);
        o.put("courier_tip", "0");
        o.put("addition_fee", "0");
        o.put("addition_time", "");
        o.put("order_content", r.p("order_content"));
        o.put("order_content_arr", new JSONArray());
        o.put("order_note", r.p("order_note"));
        o.put("photo", "");
        JSONArray photos = new JSONArray();
        for (String p : r.p("order_photo").split(",")) if (!p.isEmpty()) photos.add(p);
        o.put("photos", photos);
        OrderApi.untouched(o);
        o.put("team_id", c.getString("team_id"));
        o.put("group_id", "");
        o.put("courier_id", c.getString("courier_id"));
        o.put("denied_by", new JSONArray());
        st.list("orders").add(o);
        return null;
    }
}
