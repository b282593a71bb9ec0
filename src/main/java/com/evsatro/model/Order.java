/*
 * Holds every value the app reads about one order (status, timing, money, addresses, pictures and
 * logs), plus a few values the app sets itself: delayTime, isSelected and the ticking out_times.
 * Most fields are Strings as the server wrote them, so numbers must be parsed and flags compared
 * as text; the int and long fields read 0 when never set. Nested records hang off the order as
 * nullable references and lists. Getters return the stored objects and lists themselves, so edits
 * made through them change the order. getStatusString is the one piece of logic: it maps a status
 * code to its label.
 */
package com.evsatro.model;

import com.evsatro.normalMode.model.Abnormal_order_log;
import com.evsatro.transit.model.Abnormal_log;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An order as the server sends it (lists, detail, group orders). status: "2" open for grabbing,
 * "3" assigned and waiting for acceptance, "4" accepted and on the way to the pickup, "5"
 * delivering, "6" delivered. Passed between screens as a Serializable extra, so every nested class
 * is Serializable too.
 */
public class Order implements Serializable {
    /**
     * Three separate identifiers, all Strings; nothing here ties order_id, trade_no and order_no
     * together, so use whichever one the receiving call expects.
     */
    private String order_id;
    private String trade_no;
    private String order_no;
    private String order_mark;
    private String status;
    /**
     * state is a field separate from status, with no values defined here; do not pass it to
     * getStatusString.
     */
    private String state;
    private String order_type;
    /**
     * order_from and order_from_detail are free text as received; nothing here validates them.
     */
    private String order_from;
    private String order_from_detail;
    /**
     * order_from_type is an int beside the String order_from; it reads 0 when never set.
     */
    private int order_from_type;
    /**
     * order_time and update_time keep the server's text; as Strings they compare in time order
     * only if both share one fixed-width format.
     */
    private String order_time;
    private String update_time;
    private String send_time_desc;
    // expected delivery time in seconds; 0 means at once
    private long pre_times;
    // 1 system dispatch, 2 manual dispatch
    private int dispatch_type;
    private String dispatch_type_desc;
    /**
     * is_urgent and is_special_delivery are String flags; compare them as text.
     */
    private String is_urgent;
    private String is_special_delivery;
    private String get_name;
    private String get_tel;
    private String get_address;
    // pickup "lng,lat"
    private String get_tag;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    // delivery "lng,lat"
    private String customer_tag;
    /**
     * user_tel is a separate number from get_tel and customer_tel; all three are kept as text, so
     * leading zeros and a plus sign are preserved.
     */
    private String user_tel;
    // km to the customer, "-1" unknown
    private String distance;
    // distance to the pickup, "-1" unknown
    private String merchant_distance;
    /**
     * order_price through pay_fee are amounts as text; parse them before adding, since "5" + "2"
     * concatenates to "52".
     */
    private String order_price;
    private String merchant_pay_fee;
    // to collect in cash, "0" none
    private String need_pay_price;
    private String pay_fee;
    private String pay_status;
    /**
     * pay_type and refund_status are ints; both read 0 when never set.
     */
    private int pay_type;
    private int refund_status;
    /**
     * courier_tip and addition_fee are amounts as text like the prices; addition_time keeps its
     * own text and is not tied to pre_times here.
     */
    private String courier_tip;
    private String addition_fee;
    private String addition_time;
    /**
     * order_content is plain text and order_content_arr the itemised list; both can be set, and
     * nothing here keeps them consistent.
     */
    private String order_content;
    private List<OrderContentArr> order_content_arr;
    private String order_note;
    /**
     * order_photo, photo and photos are three separate picture fields: two single Strings and a
     * list.
     */
    private String order_photo;
    private String photo;
    private List<String> photos;
    // JSON array of custom fields (ExpandInfo)
    private String custom;
    /**
     * weight is text; parse it before comparing, since as Strings "10" sorts before "9".
     */
    private String weight;
    private String machine_code;
    private String meal_out;
    // "1": the fee is calculated on delivery (photo orders)
    private String need_calc_status;
    /**
     * need_receive_code and meal_out are String flags whose values are not defined here, and
     * machine_code is plain text; compare all of them as text.
     */
    private String need_receive_code;
    // JSON array of picture URLs
    private String picture_proof;
    /**
     * abnormal_status is an int that defaults to 0; abnormal_txt holds its text separately.
     */
    private int abnormal_status;
    private String abnormal_txt;
    /**
     * Both element types come from other packages. If either were not Serializable, serializing an
     * Order with a non-empty list of it would throw NotSerializableException.
     */
    private List<Abnormal_log> abnormal_log;
    private List<Abnormal_order_log> abnormal_order_log;
    /**
     * Team-reported exceptions grouped by report time; each group holds its own items and
     * pictures.
     */
    private List<TeamExceotion> report_list;
    // the courier's requests to extend the delivery time
    private List<DelayLog> delay_log;
    // seconds until the order may be grabbed
    private int count_down;
    // -1: out_times is the time left (negative when late); 0 and 1: time taken
    private int out_time_type;
    // seconds, ticked locally every second
    private long out_times;
    // above 0 once the courier reached the pickup
    private long arrive_times;
    /**
     * The four nested records are null until set, so check before reading their fields.
     */
    private Cupboard_info cupboard_info;
    private Prepared_info prepared_info;
    private Over_notify_status over_notify_status;
    private CourierFeeDetail courier_fee_detail;
    // local: the grab delay chosen for this order
    private int delayTime;
    // local: 1 when ticked in a list
    private int isSelected;

    /**
     * Fixed at 1, so serialized Orders stay readable across compatible field changes; changing it
     * makes previously serialized data fail with InvalidClassException. The nested classes declare
     * none, so their values are computed from their structure.
     */
    private static final long serialVersionUID = 1L;

    /** The text shown for a status code; an unknown code gives "". */
    public static String getStatusString(String status) {
        // A String switch calls hashCode on status, so a null status throws NullPointerException;
        // "4" gives 待取货 and "7" falls through to the default.
        switch (status) {
            case "2":
                return "待抢单";
            case "3":
                return "待接单";
            case "4":
                return "待取货";
            case "5":
                return "配送中";
            case "6":
                return "已送达";
            default:
                return "";
        }
    }

    /** One item of the goods list. */
    public static class OrderContentArr implements Serializable {
        /**
         * name, quantity and price are all text; quantity and price stay null for an item built by
         * the single-name constructor.
         */
        private String name;
        private String quantity;
        private String price;

        /**
         * Leaves every field null, to be filled through the setters.
         */
        public OrderContentArr() {
        }

        /** A goods list made of the order's plain content text. */
        public OrderContentArr(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /** The locker the meal was put in; box_status -1 not put in, 0 waiting for pickup, 1 taken. */
    public static class Cupboard_info implements Serializable {
        /**
         * An int, so a value that was never set reads 0, the same as waiting for pickup; -1 must
         * be set explicitly to mean not put in.
         */
        private int box_status;
        private String box_name;
        /**
         * get_code is text, so any leading zeros such as "0123" are kept.
         */
        private String get_code;

        public int getBox_status() {
            return box_status;
        }

        public void setBox_status(int box_status) {
            this.box_status = box_status;
        }

        public String getBox_name() {
            return box_name;
        }

        public void setBox_name(String box_name) {
            this.box_name = box_name;
        }

        public String getGet_code() {
            return get_code;
        }

        public void setGet_code(String get_code) {
            this.get_code = get_code;
        }
    }

    /** The merchant's meal-ready state, with the colour to show it in. */
    public static class Prepared_info implements Serializable {
        private String prepared_desc;
        /**
         * The colour is a String in whatever form the server sends; nothing here parses it.
         */
        private String prepared_color;

        public String getPrepared_desc() {
            return prepared_desc;
        }

        public void setPrepared_desc(String prepared_desc) {
            this.prepared_desc = prepared_desc;
        }

        public String getPrepared_color() {
            return prepared_color;
        }

        public void setPrepared_color(String prepared_color) {
            this.prepared_color = prepared_color;
        }
    }

    /** How the customer was told of the delivery per channel: "0" not told, "1" done, "-1" failed. */
    public static class Over_notify_status implements Serializable {
        /**
         * msg_status, voice_status, im_status and manual_status each hold one channel's result as
         * text; a null value matches none of the three codes.
         */
        private String msg_status;
        private String voice_status;
        private String im_status;
        private String manual_status;

        public String getMsg_status() {
            return msg_status;
        }

        public void setMsg_status(String msg_status) {
            this.msg_status = msg_status;
        }

        public String getVoice_status() {
            return voice_status;
        }

        public void setVoice_status(String voice_status) {
            this.voice_status = voice_status;
        }

        public String getIm_status() {
            return im_status;
        }

        public void setIm_status(String im_status) {
            this.im_status = im_status;
        }

        public String getManual_status() {
            return manual_status;
        }

        public void setManual_status(String manual_status) {
            this.manual_status = manual_status;
        }
    }

    /** The breakdown of the courier's fee. */
    public static class CourierFeeDetail implements Serializable {
        /**
         * Detail money values are text: summing "3.5" and "1.0" as Strings gives "3.51.0", so
         * parse each one before adding. The list is an ArrayList, which is itself Serializable.
         */
        private ArrayList<Detail> detail;

        public static class Detail implements Serializable {
            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public ArrayList<Detail> getDetail() {
            return detail;
        }

        public void setDetail(ArrayList<Detail> detail) {
            this.detail = detail;
        }
    }

    /** Exceptions a team reported at one time. */
    public static class TeamExceotion implements Serializable {
        /**
         * report_time is one timestamp shared by every item in the group.
         */
        private String report_time;
        private List<ItemTeamExceptionDetail> items;

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public List<ItemTeamExceptionDetail> getItems() {
            return items;
        }

        public void setItems(List<ItemTeamExceptionDetail> items) {
            this.items = items;
        }
    }

    /** One reported exception item with its pictures. */
    public static class ItemTeamExceptionDetail implements Serializable {
        private String label;
        private String text;
        /**
         * photos stays null when no pictures were set for an item; check before iterating.
         */
        private List<String> photos;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }

    /** One request to extend the delivery time. status "0" pending, "1" passed, "-1" refused; scene "1" at the shop. */
    public static class DelayLog implements Serializable {
        private String update_time;
        private String status;
        /**
         * reason, scene and delay_time are text; delay_time must be parsed before any time
         * arithmetic.
         */
        private String reason;
        private String scene;
        private String delay_time;
        private String reject_reason;
        /**
         * apply_photo holds the pictures attached to the request and is null until set.
         */
        private List<String> apply_photo;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public List<String> getApply_photo() {
            return apply_photo;
        }

        public void setApply_photo(List<String> apply_photo) {
            this.apply_photo = apply_photo;
        }
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_from_detail() {
        return order_from_detail;
    }

    public void setOrder_from_detail(String order_from_detail) {
        this.order_from_detail = order_from_detail;
    }

    public int getOrder_from_type() {
        return order_from_type;
    }

    public void setOrder_from_type(int order_from_type) {
        this.order_from_type = order_from_type;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSend_time_desc() {
        return send_time_desc;
    }

    public void setSend_time_desc(String send_time_desc) {
        this.send_time_desc = send_time_desc;
    }

    /**
     * Seconds as a long: 1800 means 30 minutes. The at-once value 0 is also what a never-set field
     * reads.
     */
    public long getPre_times() {
        return pre_times;
    }

    public void setPre_times(long pre_times) {
        this.pre_times = pre_times;
    }

    /**
     * An int; any value other than 1 or 2, including the default 0, falls outside the two cases.
     * dispatch_type_desc holds the matching text separately.
     */
    public int getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(int dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public String getDispatch_type_desc() {
        return dispatch_type_desc;
    }

    public void setDispatch_type_desc(String dispatch_type_desc) {
        this.dispatch_type_desc = dispatch_type_desc;
    }

    public String getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getIs_special_delivery() {
        return is_special_delivery;
    }

    public void setIs_special_delivery(String is_special_delivery) {
        this.is_special_delivery = is_special_delivery;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_tel() {
        return get_tel;
    }

    public void setGet_tel(String get_tel) {
        this.get_tel = get_tel;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    /**
     * Split on the comma. Longitude comes first, so "116.40,39.90" gives lng 116.40 and lat 39.90,
     * and these must be swapped for LatLng(latitude, longitude).
     */
    public String getGet_tag() {
        return get_tag;
    }

    public void setGet_tag(String get_tag) {
        this.get_tag = get_tag;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    /**
     * Uses the same longitude-first order as get_tag, so swap the parts before building a LatLng.
     */
    public String getCustomer_tag() {
        return customer_tag;
    }

    public void setCustomer_tag(String customer_tag) {
        this.customer_tag = customer_tag;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    /**
     * Test for "-1" before parsing, or the unknown marker becomes a distance of -1;
     * merchant_distance uses the same marker.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMerchant_distance() {
        return merchant_distance;
    }

    public void setMerchant_distance(String merchant_distance) {
        this.merchant_distance = merchant_distance;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getMerchant_pay_fee() {
        return merchant_pay_fee;
    }

    public void setMerchant_pay_fee(String merchant_pay_fee) {
        this.merchant_pay_fee = merchant_pay_fee;
    }

    /**
     * Compare by parsed value rather than as text, because "0.00" is not equal to "0" as a String.
     */
    public String getNeed_pay_price() {
        return need_pay_price;
    }

    public void setNeed_pay_price(String need_pay_price) {
        this.need_pay_price = need_pay_price;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getCourier_tip() {
        return courier_tip;
    }

    public void setCourier_tip(String courier_tip) {
        this.courier_tip = courier_tip;
    }

    public String getAddition_fee() {
        return addition_fee;
    }

    public void setAddition_fee(String addition_fee) {
        this.addition_fee = addition_fee;
    }

    public String getAddition_time() {
        return addition_time;
    }

    public void setAddition_time(String addition_time) {
        this.addition_time = addition_time;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this order.
     */
    public List<OrderContentArr> getOrder_content_arr() {
        return order_content_arr;
    }

    public void setOrder_content_arr(List<OrderContentArr> order_content_arr) {
        this.order_content_arr = order_content_arr;
    }

    public String getOrder_note() {
        return order_note;
    }

    public void setOrder_note(String order_note) {
        this.order_note = order_note;
    }

    public String getOrder_photo() {
        return order_photo;
    }

    public void setOrder_photo(String order_photo) {
        this.order_photo = order_photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the stored list itself; it is null if none was set.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * A null or empty value means no custom fields; otherwise parse the array into ExpandInfo
     * entries and read each entry's type before its value.
     */
    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMachine_code() {
        return machine_code;
    }

    public void setMachine_code(String machine_code) {
        this.machine_code = machine_code;
    }

    public String getMeal_out() {
        return meal_out;
    }

    public void setMeal_out(String meal_out) {
        this.meal_out = meal_out;
    }

    /**
     * Compare with "1".equals(...), so any other value, including null, fails that test.
     */
    public String getNeed_calc_status() {
        return need_calc_status;
    }

    public void setNeed_calc_status(String need_calc_status) {
        this.need_calc_status = need_calc_status;
    }

    public String getNeed_receive_code() {
        return need_receive_code;
    }

    public void setNeed_receive_code(String need_receive_code) {
        this.need_receive_code = need_receive_code;
    }

    /**
     * Unlike photos, which is already a list, this must be parsed from JSON first; null means no
     * proof is stored.
     */
    public String getPicture_proof() {
        return picture_proof;
    }

    public void setPicture_proof(String picture_proof) {
        this.picture_proof = picture_proof;
    }

    public int getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(int abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    public String getAbnormal_txt() {
        return abnormal_txt;
    }

    public void setAbnormal_txt(String abnormal_txt) {
        this.abnormal_txt = abnormal_txt;
    }

    public List<Abnormal_log> getAbnormal_log() {
        return abnormal_log;
    }

    public void setAbnormal_log(List<Abnormal_log> abnormal_log) {
        this.abnormal_log = abnormal_log;
    }

    public List<Abnormal_order_log> getAbnormal_order_log() {
        return abnormal_order_log;
    }

    public void setAbnormal_order_log(List<Abnormal_order_log> abnormal_order_log) {
        this.abnormal_order_log = abnormal_order_log;
    }

    public List<TeamExceotion> getReport_list() {
        return report_list;
    }

    public void setReport_list(List<TeamExceotion> report_list) {
        this.report_list = report_list;
    }

    /**
     * Returns the stored list itself. Each DelayLog has its own status, the list keeps the order
     * it was received in, and nothing here picks out the latest entry.
     */
    public List<DelayLog> getDelay_log() {
        return delay_log;
    }

    public void setDelay_log(List<DelayLog> delay_log) {
        this.delay_log = delay_log;
    }

    /**
     * An int: 90 means one minute thirty seconds, and 0, which is also the default, means no wait
     * remains.
     */
    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    /**
     * With -1, an out_times of 300 means five minutes left and -120 means two minutes late; with 0
     * or 1, 300 means five minutes taken.
     */
    public int getOut_time_type() {
        return out_time_type;
    }

    public void setOut_time_type(int out_time_type) {
        this.out_time_type = out_time_type;
    }

    /**
     * Ticking changes only this instance; replacing the order with a fresh copy resets the value
     * to that copy's.
     */
    public long getOut_times() {
        return out_times;
    }

    public void setOut_times(long out_times) {
        this.out_times = out_times;
    }

    public long getArrive_times() {
        return arrive_times;
    }

    public void setArrive_times(long arrive_times) {
        this.arrive_times = arrive_times;
    }

    /**
     * Null when no locker record was set, so check before calling getBox_status().
     */
    public Cupboard_info getCupboard_info() {
        return cupboard_info;
    }

    public void setCupboard_info(Cupboard_info cupboard_info) {
        this.cupboard_info = cupboard_info;
    }

    public Prepared_info getPrepared_info() {
        return prepared_info;
    }

    public void setPrepared_info(Prepared_info prepared_info) {
        this.prepared_info = prepared_info;
    }

    public Over_notify_status getOver_notify_status() {
        return over_notify_status;
    }

    public void setOver_notify_status(Over_notify_status over_notify_status) {
        this.over_notify_status = over_notify_status;
    }

    public CourierFeeDetail getCourier_fee_detail() {
        return courier_fee_detail;
    }

    public void setCourier_fee_detail(CourierFeeDetail courier_fee_detail) {
        this.courier_fee_detail = courier_fee_detail;
    }

    /**
     * Not transient, so the chosen delay travels with the order when it is serialized.
     */
    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 0, the default, when not ticked; not transient, so a serialized copy keeps the selection.
     */
    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
