/* Stand-in for the JPush Android SDK (cn.jpush.android.ups), which no registry serves: the answer to
   JPushUPSManager.registerToken. */
package cn.jpush.android.ups;

public class TokenResult {

    private final String token;
    private final int returnCode;

    TokenResult(String token, int returnCode) {
        this.token = token;
        this.returnCode = returnCode;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenResult{token='" + token + "', returnCode=" + returnCode + "}";
    }
}
