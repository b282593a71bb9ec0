/*
 * Plain serializable holder for one exception-log entry: each field is set and read through its
 * own setter and getter, and the person who acted is a nested Role_info object. Every value, the
 * time included, is kept as the String it was given, and nothing here parses or checks it.
 */
package com.evsatro.transit.model;

import java.io.Serializable;

/**
 * One exception mark or unmark on an order (abnormal_status "1" marked), with who did it.
 */
public class Abnormal_log implements Serializable {
    private String abnormal_status;
    private String desc;
    private String create_time;
    /**
     * Null until setRole_info is called, so readers of the name or tel must handle a missing
     * Role_info.
     */
    private Role_info role_info;

    /**
     * Static nested, so a Role_info needs no outer Abnormal_log instance and is serializable on
     * its own.
     */
    public static class Role_info implements Serializable {
        private String name;
        private String tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    public String getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(String abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Role_info getRole_info() {
        return role_info;
    }

    public void setRole_info(Role_info role_info) {
        this.role_info = role_info;
    }
}
