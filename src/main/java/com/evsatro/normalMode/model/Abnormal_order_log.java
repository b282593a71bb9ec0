/*
 * Holds one record of a change to an order as a plain Serializable bean. Most fields come in
 * old_/new_ pairs: pay fee, merchant pay fee, distance, get address and tag, and customer address
 * and tag. Alongside them sit a type, create time, description, related id, role, proof picture
 * and contact details. Every value except is_deduct is kept as a String, so fees and distances are
 * neither parsed nor checked here. Each getter returns exactly what its setter last stored, with
 * no copying or validation, so a field that was never set reads as null.
 */
package com.evsatro.normalMode.model;

import java.io.Serializable;

public class Abnormal_order_log implements Serializable {
    /**
     * The only primitive field: an object whose setter was never called reports 0, so a stored 0
     * cannot be told apart from a missing value.
     */
    private int is_deduct;
    private String abnormal_type;
    private String create_time;
    private String desc;
    private String relate_id;
    private String role;
    /**
     * Each old_/new_ pair keeps two values of the same item side by side. Nothing here requires
     * both halves to be set, so either may be null independently of the other.
     */
    private String new_pay_fee;
    /**
     * Fees are text, so any arithmetic such as the difference between old and new pay fee needs
     * parsing first, and a value like "" or "abc" is accepted here without complaint.
     */
    private String old_pay_fee;
    private String new_merchant_pay_fee;
    private String picture_proof;  //证明截图
    private String old_merchant_pay_fee;
    /**
     * Distances are also strings, so comparing them as text gives the wrong order for numbers:
     * "10" sorts before "9". Convert them to numbers before comparing.
     */
    private String new_distance;
    private String old_distance;
    private String new_customer_tag;
    private String old_get_address;
    private String new_get_address;
    private String old_get_tag;
    private String new_get_tag;
    private String old_customer_address;
    private String new_customer_address;
    private String old_customer_tag;
    /**
     * Contact phone and name are stored separately; setting one never touches the other.
     */
    private String contact_tel;
    private String contact_name;

    public String getAbnormal_type() {
        return abnormal_type;
    }

    public void setAbnormal_type(String abnormal_type) {
        this.abnormal_type = abnormal_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(String relate_id) {
        this.relate_id = relate_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getNew_pay_fee() {
        return new_pay_fee;
    }

    public void setNew_pay_fee(String new_pay_fee) {
        this.new_pay_fee = new_pay_fee;
    }

    public String getOld_pay_fee() {
        return old_pay_fee;
    }

    public void setOld_pay_fee(String old_pay_fee) {
        this.old_pay_fee = old_pay_fee;
    }

    public String getNew_merchant_pay_fee() {
        return new_merchant_pay_fee;
    }

    public void setNew_merchant_pay_fee(String new_merchant_pay_fee) {
        this.new_merchant_pay_fee = new_merchant_pay_fee;
    }

    public String getPicture_proof() {
        return picture_proof;
    }

    public void setPicture_proof(String picture_proof) {
        this.picture_proof = picture_proof;
    }

    public String getOld_merchant_pay_fee() {
        return old_merchant_pay_fee;
    }

    public void setOld_merchant_pay_fee(String old_merchant_pay_fee) {
        this.old_merchant_pay_fee = old_merchant_pay_fee;
    }

    public String getNew_distance() {
        return new_distance;
    }

    public void setNew_distance(String new_distance) {
        this.new_distance = new_distance;
    }

    public String getOld_distance() {
        return old_distance;
    }

    public void setOld_distance(String old_distance) {
        this.old_distance = old_distance;
    }

    public String getNew_customer_tag() {
        return new_customer_tag;
    }

    public void setNew_customer_tag(String new_customer_tag) {
        this.new_customer_tag = new_customer_tag;
    }

    public String getOld_get_address() {
        return old_get_address;
    }

    public void setOld_get_address(String old_get_address) {
        this.old_get_address = old_get_address;
    }

    public String getNew_get_address() {
        return new_get_address;
    }

    public void setNew_get_address(String new_get_address) {
        this.new_get_address = new_get_address;
    }

    public String getOld_get_tag() {
        return old_get_tag;
    }

    public void setOld_get_tag(String old_get_tag) {
        this.old_get_tag = old_get_tag;
    }

    public String getNew_get_tag() {
        return new_get_tag;
    }

    public void setNew_get_tag(String new_get_tag) {
        this.new_get_tag = new_get_tag;
    }

    public String getOld_customer_address() {
        return old_customer_address;
    }

    public void setOld_customer_address(String old_customer_address) {
        this.old_customer_address = old_customer_address;
    }

    public String getNew_customer_address() {
        return new_customer_address;
    }

    public void setNew_customer_address(String new_customer_address) {
        this.new_customer_address = new_customer_address;
    }

    public String getOld_customer_tag() {
        return old_customer_tag;
    }

    public void setOld_customer_tag(String old_customer_tag) {
        this.old_customer_tag = old_customer_tag;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    /**
     * Returns the primitive directly, so callers always get a number, 0 by default, never null.
     */
    public int getIs_deduct() {
        return is_deduct;
    }

    public void setIs_deduct(int is_deduct) {
        this.is_deduct = is_deduct;
    }
}
