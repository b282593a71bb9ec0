/* Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry serves and whose
   service is Aliyun's servers. Every call succeeds: the device's aliases are kept in memory and the callback
   hears onSuccess on the main thread, as the SDK reports it. */
package com.alibaba.sdk.android.push.noonesdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {

    private static final CloudPushService service = new MemoryPushService();

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static class MemoryPushService implements CloudPushService {

        /**
         * The aliases live only in this process's memory and are gone after a restart, whereas the
         * SDK binds them to the device on Aliyun's servers.
         */
        private final Set<String> aliases = new LinkedHashSet<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            aliases.add(alias);
            succeed(callback);
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
            succeed(callback);
        }

        private void succeed(CommonCallback callback) {
            if (callback != null) {
                mainHandler.post(() -> callback.onSuccess("success"));
            }
        }
    }
}
