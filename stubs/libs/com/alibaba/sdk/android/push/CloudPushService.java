/* Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry serves: the push
   service as PushServiceFactory hands it out (only the calls the app makes). */
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** Binds an alias to this device. */
    void addAlias(String alias, CommonCallback callback);

    /** Unbinds the alias; null unbinds every alias of this device. */
    void removeAlias(String alias, CommonCallback callback);
}
