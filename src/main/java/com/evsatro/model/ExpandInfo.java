/*
 * value is always a raw String whose meaning depends on type, so read type first and then parse
 * value to match, e.g. as JSON for type "2".
 */
package com.evsatro.model;

/**
 * A custom field of an order, read from its custom JSON array (type "1" text, "2" address JSON,
 * "3" picture URLs).
 */
public class ExpandInfo<T> {
    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
