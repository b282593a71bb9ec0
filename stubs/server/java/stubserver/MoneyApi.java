package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The Money calls: the courier's balance and its movements (funds details), withdrawals to a
 * payee account, the payee accounts themselves, and the deposit. The team's withdraw config says
 * how withdrawals are paid: withdraw_type "1" the team pays by hand to the payee QR the courier
 * uploads (courier_withdraw_type "1" WeChat, "2" Alipay), "2" WeChat pays automatically to the
 * courier's bound WeChat, "3" Alipay to the courier's Alipay account. Paying the deposit goes
 * through a billing service that can't be had here: a pay log stays unpaid until a test marks it
 * paid with /stub/deposit/pay.
 */
final class MoneyApi {
    static final int PAGE_SIZE = 10;

    private MoneyApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        dateSeed(st);
        // the payee QR codes the seed's accounts were set with
        for (Object o : st.list("payee_accounts")) {
            String photo = ((JSONObject) o).getString("account_photo");
            if (photo != null && photo.startsWith("/files/")) st.putFile(photo, "image/png", qrPicture(st, (JSONObject) o));
        }
        s.route("/Api/Courier/getBalance", r -> balanceView(st, r.courier()));
        s.route("/Api/Courier/getCourierConf", r -> courierConf(st, r.courier()));
        s.route("/Api/Courier/getCapitalList", r -> capitalList(st, r.courier(), r));
        s.route("/Api/Withdraw/getWithdrawType", r -> withdrawType(st, r.courier()));
        s.route("/Api/Withdraw/getConfig", r -> withdrawConfig(st, r.courier()));
        s.route("/Api/Withdraw/withdrawCash", r -> withdraw(st, r.courier(), r));
        s.route("/Api/Withdraw/getWithdrawList", r -> withdrawList(st, r.courier(), r.i("page", 1)));
        s.route("/Api/Withdraw/getAccountConfig", r -> accountView(st, account(st, r.courier(), r.p("account_type"))));
        s.route("/Api/Withdraw/setConfig", r -> setAccount(st, r.courier(), r));
        s.route("/Api/Deposit/getDeposit", r -> deposit(st, r.courier()));
        s.route("/Api/Deposit/getDepositDesc", r -> {
            JSONObject data = new JSONObject(true);
            data.put("deposit_desc", depositConfig(st, r.courier()).getString("deposit_desc"));
            return data;
        });
        s.route("/Api/Deposit/listDepositLogs", r -> depositLogs(st, r.courier()));
        s.route("/Api/Deposit/getAppPayUrl", r -> payUrl(st, r.courier(), r.p("pay_type")));
        s.route("/Api/Deposit/checkPayLogStatus", r -> payStatus(st, r.courier(), r.p("log_id")));
        // stands in for the payment service telling the server a pay log was paid (tests only)
        s.route("/stub/deposit/pay", r -> paid(st, r.need("log_id", "log_id")));
    }

    /** The seed's times are relative to today: "@-N HH:mm:ss" is N days ago at that time. */
    static void dateSeed(Store st) {
        for (String list : new String[] {"capital_logs", "withdrawals", "deposit_logs"}) {
            for (Object o : st.list(list)) {
                JSONObject j = (JSONObject) o;
                for (String k : new ArrayList<>(j.keySet())) {
                    String v = j.getString(k);
                    if (v != null && v.startsWith("@-")) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, -Integer.parseInt(v.substring(2, v.indexOf(' '))));
                        j.put(k, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + v.substring(v.indexOf(' ')));
                    }
                }
            }
        }
    }

    // ---- balance ----------------------------------------------------------------------------

    static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    static JSONObject balance(Store st, JSONObject c) {
        JSONObject b = st.find("balances", "courier_id", c.getString("courier_id"));
        if (b == null) {
            b = new JSONObject(true);
            b.put("courier_id", c.getString("courier_id"));
            b.put("balance", "0.00");
            st.list("balances").add(b);
        }
        return b;
    }

    /** The team's withdraw config; a team without one has no self-service withdrawal. */
    static JSONObject withdrawConf(Store st, JSONObject c) {
        JSONObject w = st.find("withdraw_configs", "team_id", c.getString("team_id"));
        if (w == null) {
            w = new JSONObject(true);
            w.put("withdraw_type", "1");
            w.put("courier_withdraw_type", "");
            w.put("apply_withdraw_type", "1");
            w.put("enable_withdraw", "0");
            w.put("withdraw_money", "0");
            w.put("withdraw_limit_text", "团队未开启配送员自主提现");
        }
        return w;
    }

    /** What the courier has withdrawn and the team has not yet paid. */
    static BigDecimal pending(Store st, JSONObject c) {
        BigDecimal sum = money("0");
        for (Object o : st.list("withdrawals")) {
            JSONObject w = (JSONObject) o;
            if (w.getString("courier_id").equals(c.getString("courier_id")) && "1".equals(w.getString("status"))) {
                sum = sum.add(money(w.getString("money")));
            }
        }
        return sum;
    }

    static JSONObject balanceView(Store st, JSONObject c) {
        JSONObject conf = withdrawConf(st, c);
        String balance = balance(st, c).getString("balance");
        JSONObject data = new JSONObject(true);
        data.put("balance", balance);
        data.put("can_withdraw", balance);
        data.put("withdraw", pending(st, c).toPlainString());
        data.put("enable_withdraw", conf.getString("enable_withdraw"));
        data.put("withdraw_limit_text", conf.getString("withdraw_limit_text"));
        return data;
    }

    static JSONObject courierConf(Store st, JSONObject c) {
        JSONObject data = new JSONObject(true);
        data.put("courier_withdraw_type", withdrawConf(st, c).getString("courier_withdraw_type"));
        return data;
    }

    /** A movement of the balance, kept as a funds detail with the balance after it. */
    static JSONObject move(Store st, JSONObject c, String type, String title, BigDecimal amount, String tradeNo, String desc) {
        JSONObject b = balance(st, c);
        BigDecimal after = money(b.getString("balance")).add(amount);
        b.put("balance", after.toPlainString());
        JSONObject log = new JSONObject(true);
        log.put("capital_id", String.valueOf(st.nextId("capital_logs", "capital_id")));
        log.put("courier_id", c.getString("courier_id"));
        log.put("type", type);
        log.put("title", title);
        log.put("money", amount.toPlainString());
        log.put("balance", after.toPlainString());
        log.put("trade_no", tradeNo);
        log.put("desc", desc);
        log.put("create_time", Store.now());
        st.list("capital_logs").add(log);
        return log;
    }

    static Date time(String s) {
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(s);
        } catch (ParseException e) {
            throw new ApiError(400, "时间格式错误");
        }
    }

    /** The courier's rows of a list, newest first, one page of them. */
    static List<JSONObject> newestFirst(Store st, String list, JSONObject c) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st.list(list)) {
            JSONObject j = (JSONObject) o;
            if (j.getString("courier_id").equals(c.getString("courier_id"))) rows.add(j);
        }
        rows.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
        return rows;
    }

    static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** Funds details of one type (none: all) between two times (empty: any), as model.FundsDetail. */
    static JSONArray capitalList(Store st, JSONObject c, Req r) {
        String type = r.p("type");
        Date start = r.p("start_time").isEmpty() ? null : time(r.p("start_time"));
        Date end = r.p("end_time").isEmpty() ? null : time(r.p("end_time"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject j : newestFirst(st, "capital_logs", c)) {
            Date at = time(j.getString("create_time"));
            if (!type.isEmpty() && !type.equals(j.getString("type"))) continue;
            if (start != null && at.before(start) || end != null && at.after(end)) continue;
            rows.add(j);
        }
        JSONArray a = new JSONArray();
        for (JSONObject j : page(rows, r.i("page", 1))) {
            JSONObject v = new JSONObject(true);
            for (String k : new String[] {"type", "title", "money", "balance", "trade_no", "desc"}) v.put(k, j.get(k));
            // the list groups rows under "yy年MM月" headers cut from the time's first five characters
            v.put("create_time", new SimpleDateFormat("yy-MM-dd HH:mm").format(time(j.getString("create_time"))));
            a.add(v);
        }
        return a;
    }

    // ---- withdrawal -------------------------------------------------------------------------

    /** The payee account type withdrawals go to: the Alipay account, or the one the team chose. */
    static String payeeType(JSONObject conf) {
        switch (conf.getString("withdraw_type")) {
            case "2":
                return "1";
            case "3":
                return "2";
            default:
                return conf.getString("courier_withdraw_type");
        }
    }

    static JSONObject account(Store st, JSONObject c, String accountType) {
        for (Object o : st.list("payee_accounts")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("courier_id").equals(c.getString("courier_id")) && a.getString("account_type").equals(accountType)) {
                return a;
            }
        }
        return null;
    }

    /** Where the money goes, as the courier reads it. */
    static String accountLabel(JSONObject conf, JSONObject account) {
        if ("2".equals(conf.getString("withdraw_type"))) return "微信零钱";
        return ("2".equals(account.getString("account_type")) ? "支付宝：" : "微信：") + account.getString("account");
    }

    static boolean bound(Store st, JSONObject c, JSONObject conf) {
        // WeChat payouts go to the WeChat the courier bound on the team's web page
        if ("2".equals(conf.getString("withdraw_type"))) return "1".equals(CourierView.of(st, c).getString("bind_wx"));
        return account(st, c, payeeType(conf)) != null;
    }

    static JSONObject withdrawType(Store st, JSONObject c) {
        JSONObject conf = withdrawConf(st, c);
        JSONObject data = new JSONObject(true);
        data.put("withdraw_type", conf.getString("withdraw_type"));
        data.put("apply_withdraw_type", conf.getString("apply_withdraw_type"));
        data.put("bind", bound(st, c, conf) ? 1 : 0);
        return data;
    }

    /** The account a withdrawal goes to; 204 sends the courier to set one. */
    static JSONObject payee(Store st, JSONObject c, JSONObject conf) {
        if (!bound(st, c, conf)) throw new ApiError(204, "您还未设置收款账户，请先设置收款账户");
        JSONObject a = account(st, c, payeeType(conf));
        return a == null ? new JSONObject() : a;
    }

    static JSONObject withdrawConfig(Store st, JSONObject c) {
        JSONObject conf = withdrawConf(st, c);
        JSONObject data = new JSONObject(true);
        data.put("account", accountLabel(conf, payee(st, c, conf)));
        data.put("withdraw", balance(st, c).getString("balance"));
        data.put("withdraw_money", conf.getString("withdraw_money"));
        return data;
    }

    static Object withdraw(Store st, JSONObject c, Req r) {
        JSONObject conf = withdrawConf(st, c);
        if (!"1".equals(conf.getString("enable_withdraw")) || "2".equals(conf.getString("apply_withdraw_type"))) {
            throw new ApiError(400, "团队已关闭申请提现");
        }
        JSONObject account = payee(st, c, conf);
        BigDecimal amount;
        try {
            amount = money(r.need("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0) throw new ApiError(400, "请输入正确的提现金额");
        if (amount.compareTo(money(conf.getString("withdraw_money"))) < 0) {
            throw new ApiError(400, "提现金额不能低于起提金额" + conf.getString("withdraw_money") + "元");
        }
        if (amount.compareTo(money(balance(st, c).getString("balance"))) > 0) throw new ApiError(400, "提现金额超出可提现金额");
        String label = accountLabel(conf, account);
        JSONObject log = move(st, c, "4", "资金提现", amount.negate(), "", "提现至" + label);
        JSONObject w = new JSONObject(true);
        w.put("withdraw_id", String.valueOf(st.nextId("withdrawals", "withdraw_id")));
        w.put("courier_id", c.getString("courier_id"));
        w.put("account", label);
        w.put("money", amount.toPlainString());
        w.put("status", "1");
        w.put("desc", "等待配送团队审核打款");
        w.put("create_time", log.getString("create_time"));
        w.put("update_time", "0");
        st.list("withdrawals").add(w);
        return null;
    }

    static JSONArray withdrawList(Store st, JSONObject c, int page) {
        JSONArray a = new JSONArray();
        for (JSONObject w : page(newestFirst(st, "withdrawals", c), page)) {
            JSONObject v = (JSONObject) w.clone();
            v.remove("courier_id");
            a.add(v);
        }
        return a;
    }

    // ---- payee accounts ---------------------------------------------------------------------

    static JSONObject accountView(Store st, JSONObject a) {
        if (a == null) return null;
        JSONObject v = (JSONObject) a.clone();
        v.remove("courier_id");
        String photo = v.getString("account_photo");
        v.put("account_photo", photo == null ? "" : photo.startsWith("/") ? st.baseUrl + photo : photo);
        return v;
    }

    /** Sets the courier's payee account of one type; an SMS code, when sent, must be the one sent to him. */
    static Object setAccount(Store st, JSONObject c, Req r) {
        String type = r.need("account_type", "请选择收款方式");
        if (!type.equals("1") && !type.equals("2")) throw new ApiError(400, "请选择收款方式");
        String name = r.need("account_name", "请输入收款人姓名");
        String number = r.need("account", "请输入收款账号");
        if (r.params.containsKey("code")) AuthApi.checkSms(st, c.getString("tel"), r.p("code"));
        JSONObject a = account(st, c, type);
        if (!r.p("account_id").isEmpty() && (a == null || !a.getString("account_id").equals(r.p("account_id")))) {
            throw new ApiError(400, "收款账户不存在");
        }
        if (a == null) {
            a = new JSONObject(true);
            a.put("account_id", String.valueOf(st.nextId("payee_accounts", "account_id")));
            a.put("courier_id", c.getString("courier_id"));
            a.put("account_type", type);
            a.put("account_photo", "");
            st.list("payee_accounts").add(a);
        }
        a.put("account", number);
        a.put("account_name", name);
        if (!r.p("account_photo").isEmpty()) a.put("account_photo", r.p("account_photo"));
        return null;
    }

    /** A payee's receipt code: the QR code of the link that pays his account. */
    static byte[] qrPicture(Store st, JSONObject account) {
        try {
            return ProgressApi.qr(st.baseUrl + "/pay/payee/" + account.getString("account_id"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- deposit ----------------------------------------------------------------------------

    static JSONObject depositConfig(Store st, JSONObject c) {
        JSONObject d = st.find("deposit_configs", "team_id", c.getString("team_id"));
        if (d == null) {
            d = new JSONObject(true);
            d.put("open_deposit", 0);
            d.put("deposit", "0");
            d.put("deposit_desc", "");
        }
        return d;
    }

    static JSONObject depositOf(Store st, JSONObject c) {
        JSONObject d = st.find("deposits", "courier_id", c.getString("courier_id"));
        if (d == null) {
            d = new JSONObject(true);
            d.put("courier_id", c.getString("courier_id"));
            d.put("paid_deposit", "0");
            st.list("deposits").add(d);
        }
        return d;
    }

    static JSONObject deposit(Store st, JSONObject c) {
        JSONObject conf = depositConfig(st, c);
        JSONObject data = new JSONObject(true);
        data.put("paid_deposit", depositOf(st, c).getString("paid_deposit"));
        data.put("open_deposit", conf.getIntValue("open_deposit"));
        data.put("deposit", conf.getString("deposit"));
        return data;
    }

    static JSONArray depositLogs(Store st, JSONObject c) {
        JSONArray a = new JSONArray();
        for (JSONObject j : newestFirst(st, "deposit_logs", c)) {
            JSONObject v = (JSONObject) j.clone();
            v.remove("courier_id");
            a.add(v);
        }
        return a;
    }

    /** Opens a pay log for the deposit due and answers the payment page (WeChat H5 "1", Alipay "2"). */
    static JSONObject payUrl(Store st, JSONObject c, String payType) {
        JSONObject team = st.find("teams", "team_id", c.getString("team_id"));
        String allowed = team == null || team.getString("payment_type") == null ? "0" : team.getString("payment_type");
        if (!payType.equals("1") && !payType.equals("2")) throw new ApiError(400, "请选择支付方式");
        if (!allowed.equals("3") && !allowed.equals(payType)) throw new ApiError(400, "团队未开启该支付方式");
        JSONObject conf = depositConfig(st, c);
        if (conf.getIntValue("open_deposit") != 1 || money(depositOf(st, c).getString("paid_deposit")).signum() > 0) {
            throw new ApiError(400, "无需缴纳" + CourierView.of(st, c).getString("deposit_name"));
        }
        JSONObject log = new JSONObject(true);
        log.put("log_id", String.valueOf(st.nextId("pay_logs", "log_id")));
        log.put("courier_id", c.getString("courier_id"));
        log.put("pay_type", payType);
        log.put("money", conf.getString("deposit"));
        log.put("status", "-1");
        log.put("create_time", Store.now());
        st.list("pay_logs").add(log);
        JSONObject data = new JSONObject(true);
        data.put("log_id", log.getString("log_id"));
        data.put("pay_url", st.baseUrl + "/web/pay/" + ("1".equals(payType) ? "wxpay" : "alipay") + "?log_id=" + log.getString("log_id"));
        return data;
    }

    static JSONObject payStatus(Store st, JSONObject c, String logId) {
        JSONObject log = st.find("pay_logs", "log_id", logId);
        if (log == null || !log.getString("courier_id").equals(c.getString("courier_id"))) throw new ApiError(400, "支付记录不存在");
        JSONObject data = new JSONObject(true);
        data.put("log_id", logId);
        data.put("status", log.getString("status"));
        return data;
    }

    /** The payment service's word that a pay log was paid: the deposit is paid and logged. */
    static Object paid(Store st, String logId) {
        JSONObject log = st.get("pay_logs", "log_id", logId, "支付记录不存在");
        if ("1".equals(log.getString("status"))) return log;
        log.put("status", "1");
        log.put("pay_time", Store.now());
        JSONObject c = st.get("couriers", "courier_id", log.getString("courier_id"), "配送员不存在");
        JSONObject d = depositOf(st, c);
        d.put("paid_deposit", money(d.getString("paid_deposit")).add(money(log.getString("money"))).stripTrailingZeros().toPlainString());
        JSONObject row = new JSONObject(true);
        row.put("log_id", String.valueOf(st.nextId("deposit_logs", "log_id")));
        row.put("courier_id", c.getString("courier_id"));
        row.put("type", "1");
        row.put("type_desc", "缴纳" + CourierView.of(st, c).getString("deposit_name"));
        row.put("deposit", log.getString("money"));
        row.put("desc", "1".equals(log.getString("pay_type")) ? "微信支付" : "支付宝支付");
        row.put("create_time", log.getString("pay_time"));
        st.list("deposit_logs").add(row);
        return log;
    }
}
