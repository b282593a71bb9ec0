/*
 * Runs around every call on the request thread. It lets the call go through, then looks only at
 * JSON bodies. When the code is 401, it posts the popup to the main thread and swaps in a
 * rewritten body. A response that cannot be parsed goes back untouched.
 */
package com.evsatro.http

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.evsatro.application.RunFastApplication
import com.evsatro.util.showReLoginPop

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Session check for every request.
 *
 * The server answers a request whose token is missing, unknown or expired with HTTP 200 and the
 * body {"code": 401, "message": "登录失效，请重新登录", "data": null} (401 = unauthorised, the token
 * travels in the Authorization header). No screen branches on 401 itself: this interceptor shows
 * the re-login popup on the current screen (AppUtils.showReLoginPop, which shows it once until the
 * next screen resumes) and blanks the message so callers that toast it show nothing more.
 */
class ReloginInterceptor : Interceptor {

    companion object {
        // 登录失效
        const val RELOGIN_CODE = 401
    }

    /**
     * Bound to the main looper when the interceptor is built, so the interceptor may be created on
     * any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        // Only JSON answers carry the envelope: files and pages pass as they are.
        if (response.body()?.contentType()?.subtype() != "json") {
            return response
        }
        try {
            // peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the real
            // body; a longer object is cut there, fails to parse, and the catch returns the
            // response as it was.
            val resultJson =
                JSON.parseObject(response.peekBody((1024 * 1024).toLong()).string())
            // getIntValue gives 0 when code is absent, so only an explicit 401 matches.
            if (resultJson != null && resultJson.getIntValue("code") == RELOGIN_CODE) {
                val message = resultJson.getString("message")
                // The popup is a view, so it is shown from the main thread; the request thread
                // goes on at once.
                mainHandler.post {
                    RunFastApplication.getCurrentActivity().showReLoginPop(message)
                }
                // The posted lambda already holds the original text, so blanking the copy does not
                // blank the popup.
                resultJson.put("message", "")
                val body = ResponseBody.create(
                    MediaType.get("text/plain"),
                    JSON.toJSONString(resultJson)
                )
                val original = response
                response = original.newBuilder().body(body).build()
                // The peeked copy is all that is read, so the network body is released here.
                original.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
