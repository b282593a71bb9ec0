/*
 * Pairs the targets a courier must reach for one level with that level's rewards and two pricing
 * descriptions. The nested MerchantCalcDesc and RunCalcDesc objects are held by reference and stay
 * null until set. All the targets and amounts are Strings.
 */
package com.evsatro.model;

/**
 * One courier level's standards and rewards, from GET_LEVEL_DESC.
 */
public class LevelDesc {
    private String level_name;
    /**
     * target_order_count, target_ontime_scale and target_user_grade are this level's thresholds as
     * text; parse them before comparing, because as Strings "100" sorts before "95".
     */
    private String target_order_count;
    private String target_ontime_scale;
    private String target_user_grade;
    private String hand_order_count;
    /**
     * award_money is text; parse it before any sum or comparison.
     */
    private String award_money;
    /**
     * Pricing for merchant-sent orders at this level; its calc_detail list holds one CalcDetail
     * per pricing line.
     */
    private MerchantCalcDesc merchant_calc_desc;
    /**
     * The second pricing description, kept apart from the merchant one.
     */
    private RunCalcDesc run_calc_desc;

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getTarget_order_count() {
        return target_order_count;
    }

    public void setTarget_order_count(String target_order_count) {
        this.target_order_count = target_order_count;
    }

    public String getTarget_ontime_scale() {
        return target_ontime_scale;
    }

    public void setTarget_ontime_scale(String target_ontime_scale) {
        this.target_ontime_scale = target_ontime_scale;
    }

    public String getTarget_user_grade() {
        return target_user_grade;
    }

    public void setTarget_user_grade(String target_user_grade) {
        this.target_user_grade = target_user_grade;
    }

    public String getHand_order_count() {
        return hand_order_count;
    }

    public void setHand_order_count(String hand_order_count) {
        this.hand_order_count = hand_order_count;
    }

    public String getAward_money() {
        return award_money;
    }

    public void setAward_money(String award_money) {
        this.award_money = award_money;
    }

    public MerchantCalcDesc getMerchant_calc_desc() {
        return merchant_calc_desc;
    }

    public void setMerchant_calc_desc(MerchantCalcDesc merchant_calc_desc) {
        this.merchant_calc_desc = merchant_calc_desc;
    }

    public RunCalcDesc getRun_calc_desc() {
        return run_calc_desc;
    }

    public void setRun_calc_desc(RunCalcDesc run_calc_desc) {
        this.run_calc_desc = run_calc_desc;
    }
}
