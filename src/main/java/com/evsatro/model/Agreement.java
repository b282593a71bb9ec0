/*
 * Serializable data holder for one agreement. id and agreement_type are Strings, so compare them
 * as text, e.g. "0".equals(getId()) to detect that none is stored.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * A platform agreement. agreement_type: "1" disclaimer, "2" user agreement, "4" privacy policy; id
 * "0" means none stored.
 */
public class Agreement implements Serializable {
    private String id;
    private String title;
    private String agreement_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAgreement_type() {
        return agreement_type;
    }

    public void setAgreement_type(String agreement_type) {
        this.agreement_type = agreement_type;
    }
}
