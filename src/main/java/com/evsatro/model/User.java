/*
 * Holds one user's profile and settings as a plain mutable data object. Each field is read and
 * written only through a matching getter and setter that copy the value in or out with no checks.
 * Five nested static holder classes carry grouped sub-records: team, spread, real-name auth, a
 * level function and its level info. Nothing is computed or validated, and no call order is
 * required: an object is built with the implicit no-argument constructor and filled one field at a
 * time. Reference fields start as null and primitive int fields start as 0. The nested records
 * exist only once their setter is called.
 */
package com.evsatro.model;

import java.util.List;

/**
 * Has no equals, hashCode or toString override, so two User objects with identical field values
 * are unequal under equals and print in the default Object form. Nothing is synchronized, so an
 * instance shared between threads needs outside locking around its setters.
 */
public class User {
    /**
     * Every String field here starts as null and stays null until its setter runs, so callers
     * reading address, tel, names and similar values must allow for null.
     */
    private String address;
    private String alias;
    /**
     * Primitive int fields such as this one read 0 when never set, so a getter cannot tell an
     * unset value from an explicit 0. The few fields declared as Integer keep that distinction by
     * starting as null.
     */
    private int allow_quick_collect;
    private String area;
    private String area_name;
    /**
     * Boxed, so it can be null. Unboxing the result of getArrive_delay_time into an int throws
     * NullPointerException while the field has never been set.
     */
    private Integer arrive_delay_time;
    private int arrive_pay_code;
    private String bind_oem;
    private String bind_wx;
    private String city;
    private String city_name;
    private String courier_id;
    private String courier_order;
    private String courier_position_upload;
    private String delay_apply_picture_proof;
    private int delayed_grab_order;
    private String deposit_name;
    private int focus_status;
    private String group_order;
    private int hand_refresh_group_order;
    private String insure_force_type;
    private String insure_message;
    private String insure_remark;
    private String insure_status;
    private String insure_title;
    private String insure_type;
    private int is_insure;
    private int is_open_insure;
    private String is_open_own_app_config;
    private int is_set_addition_info;
    /**
     * Also boxed and with no initializer, so it is null until one of its two setters runs. The int
     * and Integer overloads both write this one field.
     */
    private Integer is_show_order_note;
    private int is_transfer;
    private String need_auth_photo;
    private int open_chat_func;
    private int open_cupboard_func;
    /**
     * This field and real_name_auth, spread and team are null until set. A chain such as
     * getOpen_level_func().getLevel_info().getLevel() therefore throws NullPointerException if
     * either link is missing.
     */
    private Open_level_func open_level_func;
    private String open_nav;
    private int open_rank_func;
    private String openid;
    private Integer over_delay_time;
    private String pay_url;
    private String photo;
    private int picture_proof;
    private String province;
    private String province_name;
    private int rank_display_set;
    private Real_name_auth real_name_auth;
    private String role;
    private int scan_collect_mode;
    private String scheduling_name;
    private String sex;
    private int show_send_page;
    private SpreadBean spread;
    private String state;
    private String tag;
    /**
     * This field is kept apart from team_id below: setting one never updates the other. For
     * example, setTeam_id with one value and setTeam with a TeamBean holding another leaves both
     * values readable and different.
     */
    private TeamBean team;
    private String team_id;
    private String tel;
    private String top_courier_order;
    /**
     * The list is stored and returned by reference with no copy. Adding to the list from
     * getTopics, or later to the list passed to setTopics, changes this user's topics too. The
     * field is null until set.
     */
    private List<String> topics;
    private String user_id;
    private String user_name;
    /**
     * Unlike the other Integer fields, this one starts at 0 rather than null, so
     * getGroup_grab_order_style returns 0 until a setter changes it. Passing null to the Integer
     * setter can still make it null.
     */
    private Integer group_grab_order_style = 0;
    /**
     * The explicit = 0 initializers on these int fields match the value Java gives by default, so
     * a fresh object reads 0 for each of them.
     */
    private int group_grab_order_button = 0;
    private int leave_send_func = 0;
    private int over_func = 0;
    private int leave_picture_proof = 0;


    /**
     * One of two overloads that write the same field. A call with an Integer argument or a literal
     * null resolves here and stores the value as is, including null. A plain int argument picks
     * setGroup_grab_order_style(int) further down, because an exact primitive match is preferred
     * over boxing.
     */
    public void setGroup_grab_order_style(Integer group_grab_order_style) {
        this.group_grab_order_style = group_grab_order_style;
    }

    /**
     * Sub-record for the spread contact. Its four String fields start null, and each has a plain
     * getter and setter with no checks.
     */
    public static class SpreadBean {
        private String contact_tel;
        private String spread_id;
        private String spread_name;
        private String spread_tel;

        public String getContact_tel() {
            return this.contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getSpread_id() {
            return this.spread_id;
        }

        public void setSpread_id(String spread_id) {
            this.spread_id = spread_id;
        }

        public String getSpread_name() {
            return this.spread_name;
        }

        public void setSpread_name(String spread_name) {
            this.spread_name = spread_name;
        }

        public String getSpread_tel() {
            return this.spread_tel;
        }

        public void setSpread_tel(String spread_tel) {
            this.spread_tel = spread_tel;
        }
    }

    /**
     * Level details nested inside Open_level_func. level is an int and so reads 0 until set, while
     * extra_time and level_name read null.
     */
    public static class Level_info {
        private String extra_time;
        private int level;
        private String level_name;

        public String getLevel_name() {
            return this.level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getLevel() {
            return this.level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getExtra_time() {
            return this.extra_time;
        }

        public void setExtra_time(String extra_time) {
            this.extra_time = extra_time;
        }
    }

    /**
     * Pairs a status string with an optional Level_info. getLevel_info returns the stored object
     * itself, so changing that object's fields changes what this record holds.
     */
    public static class Open_level_func {
        private Level_info level_info;
        private String status;

        public Level_info getLevel_info() {
            return this.level_info;
        }

        public void setLevel_info(Level_info level_info) {
            this.level_info = level_info;
        }

        public String getStatus() {
            return this.status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Real-name verification record. auth_status and is_force are ints defaulting to 0, the three
     * strings default to null, and none of the setters checks or normalizes its input.
     */
    public static class Real_name_auth {
        private int auth_status;
        private String desc;
        private String id_card;
        private int is_force;
        private String real_name;

        public int getIs_force() {
            return this.is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public int getAuth_status() {
            return this.auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public String getDesc() {
            return this.desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId_card() {
            return this.id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getReal_name() {
            return this.real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    /**
     * Team sub-record. Its three telephone-like fields (contact_tel, team_contact_tel, team_tel)
     * are stored independently, and its team_id is separate from the team_id field on User.
     */
    public static class TeamBean {
        private String contact_tel;
        private String payment_type;
        private String team_contact_tel;
        private String team_id;
        private String team_name;
        private String team_tel;

        public String getTeam_id() {
            return this.team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return this.team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getTeam_tel() {
            return this.team_tel;
        }

        public void setTeam_tel(String team_tel) {
            this.team_tel = team_tel;
        }

        public String getContact_tel() {
            return this.contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getPayment_type() {
            return this.payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getTeam_contact_tel() {
            return this.team_contact_tel;
        }

        public void setTeam_contact_tel(String team_contact_tel) {
            this.team_contact_tel = team_contact_tel;
        }
    }

    public String getScheduling_name() {
        return this.scheduling_name;
    }

    public void setScheduling_name(String scheduling_name) {
        this.scheduling_name = scheduling_name;
    }

    /**
     * Held as a String, while the similarly named picture_proof and leave_picture_proof are ints,
     * so the two kinds are read and compared differently.
     */
    public String getDelay_apply_picture_proof() {
        return this.delay_apply_picture_proof;
    }

    public void setDelay_apply_picture_proof(String delay_apply_picture_proof) {
        this.delay_apply_picture_proof = delay_apply_picture_proof;
    }

    public String getNeed_auth_photo() {
        return this.need_auth_photo;
    }

    public void setNeed_auth_photo(String need_auth_photo) {
        this.need_auth_photo = need_auth_photo;
    }

    public String getTop_courier_order() {
        return this.top_courier_order;
    }

    public void setTop_courier_order(String top_courier_order) {
        this.top_courier_order = top_courier_order;
    }

    public String getOpen_nav() {
        return this.open_nav;
    }

    public void setOpen_nav(String open_nav) {
        this.open_nav = open_nav;
    }

    public void setLeave_send_func(int leave_send_func) {
        this.leave_send_func = leave_send_func;
    }

    public int getLeave_send_func() {
        return this.leave_send_func;
    }

    public String getInsure_status() {
        return this.insure_status;
    }

    public void setInsure_status(String insure_status) {
        this.insure_status = insure_status;
    }

    public String getInsure_title() {
        return this.insure_title;
    }

    public void setInsure_title(String insure_title) {
        this.insure_title = insure_title;
    }

    public void setOver_func(int over_func) {
        this.over_func = over_func;
    }

    public int getOver_func() {
        return this.over_func;
    }

    public void setLeave_picture_proof(int leave_picture_proof) {
        this.leave_picture_proof = leave_picture_proof;
    }

    public int getLeave_picture_proof() {
        return this.leave_picture_proof;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTeam_id() {
        return this.team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    /**
     * Returns null rather than 0 when unset; check before unboxing.
     */
    public Integer getArrive_delay_time() {
        return this.arrive_delay_time;
    }

    public void setArrive_delay_time(Integer arrive_delay_time) {
        this.arrive_delay_time = arrive_delay_time;
    }

    /**
     * Same rule as getArrive_delay_time: null until set, so unboxing needs a prior null check.
     */
    public Integer getOver_delay_time() {
        return this.over_delay_time;
    }

    public void setOver_delay_time(Integer over_delay_time) {
        this.over_delay_time = over_delay_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBind_wx() {
        return this.bind_wx;
    }

    public void setBind_wx(String bind_wx) {
        this.bind_wx = bind_wx;
    }

    public String getBind_oem() {
        return this.bind_oem;
    }

    public void setBind_oem(String bind_oem) {
        this.bind_oem = bind_oem;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCourier_position_upload() {
        return this.courier_position_upload;
    }

    public void setCourier_position_upload(String courier_position_upload) {
        this.courier_position_upload = courier_position_upload;
    }

    public int getShow_send_page() {
        return this.show_send_page;
    }

    public void setShow_send_page(int show_send_page) {
        this.show_send_page = show_send_page;
    }

    public String getProvince_name() {
        return this.province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return this.area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    /**
     * Hands out the stored list itself, so changes made through the result show up on this user.
     */
    public List<String> getTopics() {
        return this.topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCourier_id() {
        return this.courier_id;
    }

    public void setCourier_id(String courier_id) {
        this.courier_id = courier_id;
    }

    /**
     * Returns the stored TeamBean itself, not a copy, so setters called on the result change this
     * user's team data.
     */
    public TeamBean getTeam() {
        return this.team;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public SpreadBean getSpread() {
        return this.spread;
    }

    public void setSpread(SpreadBean spread) {
        this.spread = spread;
    }

    /**
     * Returns the boxed field, which is null until either setter has run; assign the result to an
     * int only after a null check.
     */
    public Integer getIs_show_order_note() {
        return this.is_show_order_note;
    }

    /**
     * The int overload boxes its argument before storing it. It shares the field with
     * setIs_show_order_note(Integer) further down, and a plain int argument resolves here rather
     * than there.
     */
    public void setIs_show_order_note(int is_show_order_note) {
        this.is_show_order_note = is_show_order_note;
    }

    public int getIs_set_addition_info() {
        return this.is_set_addition_info;
    }

    public void setIs_set_addition_info(int is_set_addition_info) {
        this.is_set_addition_info = is_set_addition_info;
    }

    public int getScan_collect_mode() {
        return this.scan_collect_mode;
    }

    public void setScan_collect_mode(int scan_collect_mode) {
        this.scan_collect_mode = scan_collect_mode;
    }

    public int getAllow_quick_collect() {
        return this.allow_quick_collect;
    }

    public void setAllow_quick_collect(int allow_quick_collect) {
        this.allow_quick_collect = allow_quick_collect;
    }

    /**
     * Returns the stored Open_level_func by reference; null until setOpen_level_func is called.
     */
    public Open_level_func getOpen_level_func() {
        return this.open_level_func;
    }

    public void setOpen_level_func(Open_level_func open_level_func) {
        this.open_level_func = open_level_func;
    }

    public String getRole() {
        return this.role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getDelayed_grab_order() {
        return this.delayed_grab_order;
    }

    public void setDelayed_grab_order(int delayed_grab_order) {
        this.delayed_grab_order = delayed_grab_order;
    }

    public int getOpen_rank_func() {
        return this.open_rank_func;
    }

    public void setOpen_rank_func(int open_rank_func) {
        this.open_rank_func = open_rank_func;
    }

    public int getPicture_proof() {
        return this.picture_proof;
    }

    public void setPicture_proof(int picture_proof) {
        this.picture_proof = picture_proof;
    }

    public int getArrive_pay_code() {
        return this.arrive_pay_code;
    }

    public void setArrive_pay_code(int arrive_pay_code) {
        this.arrive_pay_code = arrive_pay_code;
    }

    /**
     * Returns the stored Real_name_auth by reference, so its auth_status and is_force can be
     * changed through the result; null until set.
     */
    public Real_name_auth getReal_name_auth() {
        return this.real_name_auth;
    }

    public void setReal_name_auth(Real_name_auth real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    /**
     * is_insure and is_open_insure are separate ints written by separate setters. The class keeps
     * no relation between them or with the insure_* strings.
     */
    public int getIs_insure() {
        return this.is_insure;
    }

    public void setIs_insure(int is_insure) {
        this.is_insure = is_insure;
    }

    public int getIs_open_insure() {
        return this.is_open_insure;
    }

    public void setIs_open_insure(int is_open_insure) {
        this.is_open_insure = is_open_insure;
    }

    public int getOpen_chat_func() {
        return this.open_chat_func;
    }

    public void setOpen_chat_func(int open_chat_func) {
        this.open_chat_func = open_chat_func;
    }

    public int getIs_transfer() {
        return this.is_transfer;
    }

    public void setIs_transfer(int is_transfer) {
        this.is_transfer = is_transfer;
    }

    public int getFocus_status() {
        return this.focus_status;
    }

    public void setFocus_status(int focus_status) {
        this.focus_status = focus_status;
    }

    public int getOpen_cupboard_func() {
        return this.open_cupboard_func;
    }

    public void setOpen_cupboard_func(int open_cupboard_func) {
        this.open_cupboard_func = open_cupboard_func;
    }

    public int getHand_refresh_group_order() {
        return this.hand_refresh_group_order;
    }

    public void setHand_refresh_group_order(int hand_refresh_group_order) {
        this.hand_refresh_group_order = hand_refresh_group_order;
    }

    public String getDeposit_name() {
        return this.deposit_name;
    }

    public void setDeposit_name(String deposit_name) {
        this.deposit_name = deposit_name;
    }

    public String getGroup_order() {
        return this.group_order;
    }

    public void setGroup_order(String group_order) {
        this.group_order = group_order;
    }

    public String getCourier_order() {
        return this.courier_order;
    }

    public void setCourier_order(String courier_order) {
        this.courier_order = courier_order;
    }

    public int getRank_display_set() {
        return this.rank_display_set;
    }

    public void setRank_display_set(int rank_display_set) {
        this.rank_display_set = rank_display_set;
    }

    public String getIs_open_own_app_config() {
        return this.is_open_own_app_config;
    }

    public void setIs_open_own_app_config(String is_open_own_app_config) {
        this.is_open_own_app_config = is_open_own_app_config;
    }

    /**
     * Returns Integer, so it is 0 on a fresh object but null if setGroup_grab_order_style(Integer)
     * was called with null.
     */
    public Integer getGroup_grab_order_style() {
        return this.group_grab_order_style;
    }

    /**
     * Primitive overload that autoboxes value into the same field the Integer setter writes. For
     * example, setGroup_grab_order_style(2) lands here, and getGroup_grab_order_style then returns
     * 2.
     */
    public void setGroup_grab_order_style(int value) {
        this.group_grab_order_style = value;
    }

    public int getGroup_grab_order_button() {
        return this.group_grab_order_button;
    }

    public void setGroup_grab_order_button(int group_grab_order_button) {
        this.group_grab_order_button = group_grab_order_button;
    }

    /**
     * Integer overload of the setter above. Unlike the int version it can store null, which
     * returns the field to its unset state.
     */
    public void setIs_show_order_note(Integer is_show_order_note) {
        this.is_show_order_note = is_show_order_note;
    }

    public String getInsure_force_type() {
        return this.insure_force_type;
    }

    public void setInsure_force_type(String insure_force_type) {
        this.insure_force_type = insure_force_type;
    }

    public String getInsure_type() {
        return this.insure_type;
    }

    public void setInsure_type(String insure_type) {
        this.insure_type = insure_type;
    }

    public String getInsure_message() {
        return this.insure_message;
    }

    public void setInsure_message(String insure_message) {
        this.insure_message = insure_message;
    }

    public String getInsure_remark() {
        return this.insure_remark;
    }

    public void setInsure_remark(String insure_remark) {
        this.insure_remark = insure_remark;
    }

    /**
     * Kept as a plain string with no format checks; null until set.
     */
    public String getPay_url() {
        return this.pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
