/*
 * Fields are public and mutable, and each constructor sets only its own. Unset fields keep Java
 * defaults: null for s1, s2 and bitmap, 0 for i, and false for b.
 */
package com.evsatro.model;

import android.graphics.Bitmap;

/**
 * The app-wide EventBus message. action names what happened (subscribers compare it and ignore
 * the rest); the other fields carry the values that go with it, and each action uses only the
 * ones it needs.
 */
public class MessageEvent {
    public String action;
    public String s1;
    public String s2;
    public int i;
    public boolean b;
    public Bitmap bitmap;

    public MessageEvent(String action) {
        this.action = action;
    }

    public MessageEvent(String action, String s1) {
        this.action = action;
        this.s1 = s1;
    }

    public MessageEvent(String action, String s1, String s2) {
        this.action = action;
        this.s1 = s1;
        this.s2 = s2;
    }

    /**
     * An event sent with i = 0 cannot be told apart from one built without i, and the same holds
     * for b = false, so neither value can carry a distinct meaning.
     */
    public MessageEvent(String action, int i) {
        this.action = action;
        this.i = i;
    }

    public MessageEvent(String action, boolean b) {
        this.action = action;
        this.b = b;
    }

    /** s1 is the uploaded picture's URL, bitmap the picture itself. */
    public MessageEvent(String action, String s1, Bitmap bitmap) {
        this.action = action;
        this.s1 = s1;
        this.bitmap = bitmap;
    }
}
