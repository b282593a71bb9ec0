/*
 * Bean for one report. apply_time and create_time are separate Strings, and nothing here orders or
 * compares them.
 */
package com.evsatro.model;

import java.util.List;

/**
 * One accident report from GET_DECLARE_LIST with the scene photo URLs.
 */
public class InsuranceReportRecord {
    private String apply_time;
    private String create_time;
    private String detail_address;
    /**
     * Holds the list object it is given and is null until setScene_photos is called, so check for
     * null or empty before indexing.
     */
    private List<String> scene_photos;

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public List<String> getScene_photos() {
        return scene_photos;
    }

    public void setScene_photos(List<String> scene_photos) {
        this.scene_photos = scene_photos;
    }
}
