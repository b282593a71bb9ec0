package com.evsatro.model;

import java.util.ArrayList;

/**
 * A team and its merchants, for the legacy transfer popup.
 */
public class Tuanduidata {
    private ArrayList<TuanduiMerchant> merchant;

    public ArrayList<TuanduiMerchant> getMerchant() {
        return merchant;
    }

    public void setMerchant(ArrayList<TuanduiMerchant> merchant) {
        this.merchant = merchant;
    }
}
