/*
 * Keeps one process-wide connecting flag per push channel. Each flag starts false and changes only
 * through its setter. The fields are plain booleans with no synchronization, so a value written on
 * one thread is not guaranteed to be seen at once on another.
 */
package com.evsatro.push;

public enum PushState {
    INSTANCE;

    private boolean JPushConnecting = false;
    private boolean AliPushConnecting = false;
    private boolean GetuiConnecting = false;

    public boolean isJPushConnecting() {
        return JPushConnecting;
    }

    public void setJPushConnecting(boolean JPushConnecting) {
        this.JPushConnecting = JPushConnecting;
    }

    public boolean isAliPushConnecting() {
        return AliPushConnecting;
    }

    public void setAliPushConnecting(boolean aliPushConnecting) {
        AliPushConnecting = aliPushConnecting;
    }



    public boolean isGetuiConnecting() {
        return GetuiConnecting;
    }

    public void setGetuiConnecting(boolean getuiConnecting) {
        GetuiConnecting = getuiConnecting;
    }

    private boolean MiPushConnecting = false;

    public boolean isMiPushConnecting() {
        return MiPushConnecting;
    }

    public void setMiPushConnecting(boolean miPushConnecting) {
        MiPushConnecting = miPushConnecting;
    }
}
