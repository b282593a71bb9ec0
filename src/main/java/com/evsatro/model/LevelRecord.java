/*
 * One row of the courier's level history: the level reached, the cycle's start and end, and the
 * three results the level was judged on.
 */
package com.evsatro.model;

/**
 * The courier's level in one past cycle (GET_CYCLE_STAT_DATA); level_num runs from 1 to 5.
 */
public class LevelRecord {
    /**
     * An int, unlike the other numbers here, so it can drive a switch or an index directly; within
     * 1 to 5, subtract 1 to index a five-element array, so level 3 uses index 2.
     */
    private int level_num;
    private String level_name;
    /**
     * start_time and end_time bound the cycle and keep the server's text unparsed.
     */
    private String start_time;
    private String end_time;
    private String order_count;
    /**
     * ontime_scale and comment_score are Strings; parse them before comparing against the matching
     * LevelDesc target.
     */
    private String ontime_scale;
    private String comment_score;

    public int getLevel_num() {
        return level_num;
    }

    public void setLevel_num(int level_num) {
        this.level_num = level_num;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOntime_scale() {
        return ontime_scale;
    }

    public void setOntime_scale(String ontime_scale) {
        this.ontime_scale = ontime_scale;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }
}
