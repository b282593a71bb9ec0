/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves and whose service is Getui's
   servers. Every call succeeds: the device's aliases are kept in memory. The SDK reports results only to a
   GTIntentService, which this app does not declare. */
package com.igexin.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private final Set<String> aliases = new LinkedHashSet<>();
    private boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        initialized = true;
    }

    /** true: the request was accepted. */
    public synchronized boolean bindAlias(Context context, String alias) {
        aliases.add(alias);
        return true;
    }

    /** isSelf: unbind from this device only. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        aliases.remove(alias);
        return true;
    }
}
