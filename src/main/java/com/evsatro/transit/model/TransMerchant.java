/*
 * Holds one merchant row and orders rows by firstLetter, so sorting a list groups merchants by
 * initial. The field must be set on every row before sorting, because compareTo reads it from both
 * sides.
 */
package com.evsatro.transit.model;

/**
 * A merchant in the transit lists; mark 1 means the courier marked it. firstLetter is set locally
 * (pinyin initial, "#" for none, "☆" for marked) and orders the A-Z list.
 */
public class TransMerchant implements Comparable<TransMerchant> {
    private String merchant_id;
    private String merchant_name;
    /**
     * An int, unlike the String count, so an unset mark is 0 and reads as not marked.
     */
    private int mark;
    private String order_count;
    private String firstLetter;

    /** By first letter, with "#" after every letter. */
    @Override
    public int compareTo(TransMerchant o) {
        boolean hash = "#".equals(firstLetter);
        boolean otherHash = "#".equals(o.firstLetter);
        if (hash || otherHash) {
            // Two "#" rows compare equal, so a stable sort keeps their input order; "#" against
            // "B" gives 1, which places "#" later.
            return hash == otherHash ? 0 : (hash ? 1 : -1);
        }
        // This compares by char code, so the "☆" of marked merchants sorts after the letters A-Z
        // but still before "#". firstLetter must not be null on either side, or this throws.
        return firstLetter.compareTo(o.firstLetter);
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
