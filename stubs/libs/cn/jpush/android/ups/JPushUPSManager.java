/* Stand-in for the JPush Android SDK (cn.jpush.android.ups), which no registry serves and whose service is
   JiGuang's servers. Registration succeeds: the device gets a registration token (kept for the process) and the
   callback hears it with return code 0 on the main thread. */
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushUPSManager {

    private static String token;

    public static void registerToken(Context context, String appId, String appKey, String appSecret,
                                     UPSRegisterCallBack callBack) {
        synchronized (JPushUPSManager.class) {
            if (token == null) {
                // Made locally from a random UUID, not by JPush's servers; the app keys go unused.
                token = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            }
        }
        TokenResult result = new TokenResult(token, 0);
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
        }
    }
}
