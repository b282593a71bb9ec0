/*
 * Fetches the reward and punishment rules from the server when the screen loads and builds one
 * section for each rule kind. The data string of the response is parsed into the nested Rule
 * class, whose fields come in pairs. In each pair, a flag shows the section when it equals "1",
 * and a config string holds a JSON array of rows. loadRule walks the seven pairs in a fixed order;
 * for each enabled section it makes the section visible and adds one row view per array entry to
 * its item container. Reward rows get a plus sign before the money, and punishment rows a minus
 * sign.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.DoubleItemL;
import com.evsatro.views.TripleItemL;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * loadRule only ever makes sections visible. Nothing in this class hides one.
 */
public class RewardPunishRuleActivity extends BaseActivity{
    private ImageButton btnBack;
    private TextView tvTitle;

    /**
     * Each rule kind has two views: the ...Item container receives the generated rows, and the
     * outer layout is the section that loadRule makes visible.
     */
    private LinearLayout llCompleteOrderCountItem;
    private LinearLayout llCompleteOrderCount;
    private LinearLayout llCompleteOrderTimeItem;
    private LinearLayout llCompleteOrderTime;
    private LinearLayout llGoodCommentItem;
    private LinearLayout llGoodComment;
    private LinearLayout llPunishmentGetItem;
    private LinearLayout llPunishmentGet;
    private LinearLayout llPunishmentOverItem;
    private LinearLayout llPunishmentOver;
    private LinearLayout llTransorderPunishItem;
    private LinearLayout llTransorderPunish;
    private LinearLayout llBadCommentItem;
    private LinearLayout llBadComment;

    /**
     * Holds the parsed server data. It is written only in the success branch of the response
     * callback and read by loadRule.
     */
    private Rule rule;

    /**
     * Binds the back button to finish, looks up the container pairs and sets a fixed title. No
     * rule data is shown here.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_rule);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            finish();
        });
        tvTitle = findViewById(R.id.tv_title);
        llCompleteOrderCountItem = findViewById(R.id.ll_complete_order_count_item);
        llCompleteOrderCount = findViewById(R.id.ll_complete_order_count);
        llCompleteOrderTimeItem = findViewById(R.id.ll_complete_order_time_item);
        llCompleteOrderTime = findViewById(R.id.ll_complete_order_time);
        llGoodCommentItem = findViewById(R.id.ll_good_comment_item);
        llGoodComment = findViewById(R.id.ll_good_comment);
        llPunishmentGetItem = findViewById(R.id.ll_punishment_get_item);
        llPunishmentGet = findViewById(R.id.ll_punishment_get);
        llPunishmentOverItem = findViewById(R.id.ll_punishment_over_item);
        llPunishmentOver = findViewById(R.id.ll_punishment_over);
        llTransorderPunishItem = findViewById(R.id.ll_transorder_punish_item);
        llTransorderPunish = findViewById(R.id.ll_transorder_punish);
        llBadCommentItem = findViewById(R.id.ll_bad_comment_item);
        llBadComment = findViewById(R.id.ll_bad_comment);

        tvTitle.setText("奖惩规则");
    }

    /**
     * Nothing to prepare here; all state comes from the server through fetchData.
     */
    @Override
    protected void initVariables() {

    }

    /**
     * Requests the rules once. Nothing here reloads them, so after a failed load every section
     * stays as the layout defines it.
     */
    @Override
    protected void fetchData() {
        getRule();
    }

    /**
     * Shows the progress dialog before the request. Both callbacks dismiss it first, so it never
     * stays up after a response or an error.
     */
    private void getRule() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_NEW_REWARD_PUNISH_RULE)
                .headers(CommonUtils.getHeader())
                .tag(RewardPunishRuleActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error leaves rule and every section unchanged.
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        // A null response is handled like a network error.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                        } else {
                            // A non-200 code shows the server's message and leaves rule unchanged,
                            // so no section is built.
                            if (response.getIntValue("code") != 200) {
                                CommonUtils.toast(response.getString("message"));
                            } else {
                                // The "data" string is parsed into Rule; loadRule shows nothing
                                // when the result is null and skips sections whose flag is absent.
                                rule = JSON.parseObject(response.getString("data"), Rule.class);
                                loadRule();
                            }
                        }
                    }
                });
    }

    /**
     * Each flag is compared with "1" by calling equals on the constant, so a flag missing from the
     * server data is treated as not shown. Rows are added without clearing first, so a second call
     * would duplicate them.
     */
    private void loadRule() {
        if (rule == null) {
            return;
        }
        // Order-count rewards: each config entry gives a count and a money amount. An entry with
        // count "10" and money "5" becomes a two-column row with "10" and "+5".
        if ("1".equals(rule.getComplete_order_count())) {
            llCompleteOrderCount.setVisibility(View.VISIBLE);
            // The config string must be a JSON array, and each entry is read as a JSON object
            // through getString. A money key missing from an entry gives null, which string
            // concatenation turns into "+null".
            JSONArray completeOrderCountConfig = JSON.parseArray(rule.getComplete_order_count_config());
            for (int i = 0; i < completeOrderCountConfig.size(); i++) {
                JSONObject completeOrderCountItem = completeOrderCountConfig.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(completeOrderCountItem.getString("count"), "+" + completeOrderCountItem.getString("money"));
                llCompleteOrderCountItem.addView(doubleItemL);
            }
        }
        // Time-window rewards use three columns: the window as start_time~end_time, the order
        // count, and +money. For example, start_time "11:00", end_time "13:00", count "5" and
        // money "3" give "11:00~13:00", "5" and "+3". The loop reuses the order-count variable
        // names but reads the time config.
        if ("1".equals(rule.getComplete_order_time())) {
            llCompleteOrderTime.setVisibility(View.VISIBLE);
            JSONArray completeOrderCountConfig = JSON.parseArray(rule.getComplete_order_time_config());
            for (int i = 0; i < completeOrderCountConfig.size(); i++) {
                JSONObject completeOrderCountItem = completeOrderCountConfig.getJSONObject(i);
                TripleItemL tripleItemL = new TripleItemL(this);
                tripleItemL.setDatas(completeOrderCountItem.getString("start_time") + "~" + completeOrderCountItem.getString("end_time"),
                        completeOrderCountItem.getString("count"), "+" + completeOrderCountItem.getString("money"));
                llCompleteOrderTimeItem.addView(tripleItemL);
            }
        }
        // Good-comment rewards pair the star value with +money, so star "5" and money "2" give "5"
        // and "+2".
        if ("1".equals(rule.getGood_comment())) {
            llGoodComment.setVisibility(View.VISIBLE);
            JSONArray goodCommentConfig = JSON.parseArray(rule.getGood_comment_config());
            for (int i = 0; i < goodCommentConfig.size(); i++) {
                JSONObject goodCommentItem = goodCommentConfig.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(goodCommentItem.getString("star"), "+" + goodCommentItem.getString("money"));
                llGoodCommentItem.addView(doubleItemL);
            }
        }
        // This section and the next two share one shape: a start~end range in the first column and
        // the money with a minus sign. For example, start "1", end "3" and money "10" give "1~3"
        // and "-10".
        if ("1".equals(rule.getPunishment_get())) {
            llPunishmentGet.setVisibility(View.VISIBLE);
            JSONArray punishmentGetConfig = JSON.parseArray(rule.getPunishment_get_config());
            for (int i = 0; i < punishmentGetConfig.size(); i++) {
                JSONObject punishmentGetItem = punishmentGetConfig.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(punishmentGetItem.getString("start") + "~" + punishmentGetItem.getString("end"), "-" + punishmentGetItem.getString("money"));
                llPunishmentGetItem.addView(doubleItemL);
            }
        }
        // Same row shape as the previous section, read from punishment_over_config into its own
        // container.
        if ("1".equals(rule.getPunishment_over())) {
            llPunishmentOver.setVisibility(View.VISIBLE);
            JSONArray punishmentOverConfig = JSON.parseArray(rule.getPunishment_over_config());
            for (int i = 0; i < punishmentOverConfig.size(); i++) {
                JSONObject punishmentOverItem = punishmentOverConfig.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(punishmentOverItem.getString("start") + "~" + punishmentOverItem.getString("end"), "-" + punishmentOverItem.getString("money"));
                llPunishmentOverItem.addView(doubleItemL);
            }
        }
        // Same start~end and minus-money shape, read from transorder_punish_config.
        if ("1".equals(rule.getTransorder_punish())) {
            llTransorderPunish.setVisibility(View.VISIBLE);
            JSONArray transorderPunishConfig = JSON.parseArray(rule.getTransorder_punish_config());
            for (int i = 0; i < transorderPunishConfig.size(); i++) {
                JSONObject transorderPunishItem = transorderPunishConfig.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(transorderPunishItem.getString("start") + "~" + transorderPunishItem.getString("end"), "-" + transorderPunishItem.getString("money"));
                llTransorderPunishItem.addView(doubleItemL);
            }
        }
        // Bad-comment punishments mirror the good-comment section, but the money gets a minus
        // sign.
        if ("1".equals(rule.getBad_comment())) {
            llBadComment.setVisibility(View.VISIBLE);
            JSONArray badCommentConfig = JSON.parseArray(rule.getBad_comment_config());
            for (int i = 0; i < badCommentConfig.size(); i++) {
                JSONObject badCommentItem = badCommentConfig.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(badCommentItem.getString("star"), "-" + badCommentItem.getString("money"));
                llBadCommentItem.addView(doubleItemL);
            }
        }
    }

    /**
     * Target type for fastjson's parse of the data string. Every field is kept as a String, so
     * flags are compared as text and the configs are parsed again as arrays in loadRule.
     */
    private static class Rule {
        /**
         * Fields alternate between a section flag and its config, as complete_order_count does
         * with complete_order_count_config. The getter and setter names keep the underscore keys,
         * so each JSON key maps onto the field of the same name.
         */
        private String complete_order_count;
        private String complete_order_count_config;
        private String complete_order_time;
        private String complete_order_time_config;
        private String good_comment;
        private String good_comment_config;
        private String punishment_get;
        private String punishment_get_config;
        private String punishment_over;
        private String punishment_over_config;
        private String bad_comment;
        private String bad_comment_config;
        private String transorder_punish;
        private String transorder_punish_config;

        public String getComplete_order_count() {
            return complete_order_count;
        }

        public void setComplete_order_count(String complete_order_count) {
            this.complete_order_count = complete_order_count;
        }

        public String getComplete_order_count_config() {
            return complete_order_count_config;
        }

        public void setComplete_order_count_config(String complete_order_count_config) {
            this.complete_order_count_config = complete_order_count_config;
        }

        public String getComplete_order_time() {
            return complete_order_time;
        }

        public void setComplete_order_time(String complete_order_time) {
            this.complete_order_time = complete_order_time;
        }

        public String getComplete_order_time_config() {
            return complete_order_time_config;
        }

        public void setComplete_order_time_config(String complete_order_time_config) {
            this.complete_order_time_config = complete_order_time_config;
        }

        public String getGood_comment() {
            return good_comment;
        }

        public void setGood_comment(String good_comment) {
            this.good_comment = good_comment;
        }

        public String getGood_comment_config() {
            return good_comment_config;
        }

        public void setGood_comment_config(String good_comment_config) {
            this.good_comment_config = good_comment_config;
        }

        public String getPunishment_get() {
            return punishment_get;
        }

        public void setPunishment_get(String punishment_get) {
            this.punishment_get = punishment_get;
        }

        public String getPunishment_get_config() {
            return punishment_get_config;
        }

        public void setPunishment_get_config(String punishment_get_config) {
            this.punishment_get_config = punishment_get_config;
        }

        public String getPunishment_over() {
            return punishment_over;
        }

        public void setPunishment_over(String punishment_over) {
            this.punishment_over = punishment_over;
        }

        public String getPunishment_over_config() {
            return punishment_over_config;
        }

        public void setPunishment_over_config(String punishment_over_config) {
            this.punishment_over_config = punishment_over_config;
        }

        public String getBad_comment() {
            return bad_comment;
        }

        public void setBad_comment(String bad_comment) {
            this.bad_comment = bad_comment;
        }

        public String getBad_comment_config() {
            return bad_comment_config;
        }

        public void setBad_comment_config(String bad_comment_config) {
            this.bad_comment_config = bad_comment_config;
        }

        public String getTransorder_punish() {
            return transorder_punish;
        }

        public void setTransorder_punish(String transorder_punish) {
            this.transorder_punish = transorder_punish;
        }

        public String getTransorder_punish_config() {
            return transorder_punish_config;
        }

        public void setTransorder_punish_config(String transorder_punish_config) {
            this.transorder_punish_config = transorder_punish_config;
        }
    }
}
