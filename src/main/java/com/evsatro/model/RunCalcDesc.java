/*
 * Serializable so the whole object can travel as an Intent extra, which also requires each
 * CalcDetail in calc_detail to be serializable.
 */
package com.evsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * How an errand order is priced at a level (passed to LevelCalcDialog).
 */
public class RunCalcDesc implements Serializable {
    private List<CalcDetail> calc_detail;

    public List<CalcDetail> getCalc_detail() {
        return calc_detail;
    }

    public void setCalc_detail(List<CalcDetail> calc_detail) {
        this.calc_detail = calc_detail;
    }
}
