/* Stand-in for the JPush Android SDK (cn.jpush.android.ups), which no registry serves: see JPushUPSManager. */
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult tokenResult);
}
