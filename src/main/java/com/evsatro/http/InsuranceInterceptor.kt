/*
 * OkHttp interceptor that reads each response's JSON code and, for code 222 or
 * ErrorCode.VERIFIED_FAIL, shows a prompt and swaps in a body whose message is emptied. Other
 * codes and non-JSON bodies pass through untouched. Any exception is printed and the response
 * built so far is returned.
 */
package com.evsatro.http

import com.alibaba.fastjson.JSON
import com.evsatro.application.RunFastApplication
import com.evsatro.global.ErrorCode
import com.evsatro.util.InsuranceUtils
import com.evsatro.util.showVerifiedNameCommonTips

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

class InsuranceInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        try {
            // Peeks up to 1024*1024 = 1,048,576 bytes without consuming the body; a longer body is
            // cut off, so parsing may fail and fall into the catch.
            var resultJson =
                JSON.parseObject(response.peekBody((1024 * 1024).toLong()).string())
            when (resultJson.getIntValue("code")) {
                222 -> {
                    // 参保失败提示
                    InsuranceUtils.showInsuranceFailPop(resultJson)
                    // Blanking the message means downstream handlers see an empty message instead
                    // of the server's text.
                    resultJson.put("message", "")
                    // The rebuilt body is labelled text/plain whatever the original content type
                    // was.
                    val body = ResponseBody.create(
                        MediaType.get("text/plain"),
                        JSON.toJSONString(resultJson)
                    )
                    response = response.newBuilder().body(body).build()
                }
                ErrorCode.VERIFIED_FAIL -> {
                    // 实名认证失败提示
                    if (RunFastApplication.getCurrentActivity() != null) {
                        val activity = RunFastApplication.getCurrentActivity()
                        showVerifiedNameCommonTips(activity)
                        resultJson.put("message", "")
                        val body = ResponseBody.create(
                            MediaType.get("text/plain"),
                            JSON.toJSONString(resultJson)
                        )
                        response = response.newBuilder().body(body).build()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
