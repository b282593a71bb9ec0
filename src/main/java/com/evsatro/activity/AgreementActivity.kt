/*
 * Displays one agreement as HTML in a WebView. The HTML comes either from a string passed in the
 * agreement extra or, when that extra is absent, from the body of a GET request built from the
 * type, the id and the user's team. The WebView is configured before any content loads, and link
 * navigation stays inside it through MyWebViewClient. A progress dialog covers the request and is
 * dismissed in both the success and the error callback.
 */
package com.evsatro.activity

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.runfastpeisong.databinding.ActivityAgreementBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class AgreementActivity : BaseActivity() {
    /**
     * Inflated on first access, which is setContentView in initView, so every later use of binding
     * sees the same views.
     */
    val binding: ActivityAgreementBinding by lazy {
        ActivityAgreementBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        setContentView(binding.getRoot())
        binding.rlHead.btnBack.setOnClickListener{ view -> finish() }
        binding.webview.settings.setDomStorageEnabled(true)
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.setBuiltInZoomControls(true)
        binding.webview.settings.displayZoomControls = false
        binding.webview.settings
            .setAllowFileAccess(true)
        binding.webview.settings
            .setAllowContentAccess(true)
        binding.webview.settings
            .setLoadsImagesAutomatically(true)
        binding.webview.settings
            .setBlockNetworkImage(false)
        binding.webview.settings
            .setBlockNetworkLoads(false)
        binding.webview.settings
            .setDatabaseEnabled(true)
        binding.webview.settings
            .setGeolocationEnabled(true)
        binding.webview.settings
            .setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webview.settings
            .setMediaPlaybackRequiresUserGesture(false)
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webview.settings.setSaveFormData(true)
        binding.webview.settings.setUserAgentString(null)
        binding.webview.settings.setNeedInitialFocus(true)
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.setSupportMultipleWindows(false)
        binding.webview.setWebChromeClient(MyWebChromeClient())
        binding.webview.setWebViewClient(MyWebViewClient())

        val type = intent.getStringExtra("type") ?: ""
        // Types "1" and "10" are requested without a team, so teamId is "" and the id extra is
        // sent instead. For any other type, e.g. "5", the user's team_id is used, and id falls
        // back to the extra only if that team_id is null or empty; otherwise id is "".
        val teamId = if (arrayListOf("1", "10").contains(type)) "" else GlobalVariables.INSTANCE.user?.team_id ?: ""
        val id = if (teamId.isEmpty()) intent.getStringExtra("id") else ""
        binding.rlHead.tvTitle.setText(intent.getStringExtra("title"))
        // An agreement extra holds ready-made HTML, and no request is made for it. A head with a
        // fixed-scale viewport is prepended so the text fits the screen width without zooming.
        val agreement = intent.getStringExtra("agreement")
        if (agreement != null) {
            val htmlDataString =
                "<head>\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n"+
                        "</head>" + agreement
            binding.webview.loadDataWithBaseURL(null, htmlDataString, "text/html", "utf-8", null)
        } else {
            showProgressDialog()
            OkHttpUtils.get()
                .url(UrlConstants.GET_ONE_AGREEMENTS)
                .headers(CommonUtils.getHeader())
                .tag(AboutUsActivity::class.java)
                .addParams("type", "1")
                .addParams("agreement_type", type)
                .addParams("team_id", teamId)
                .addParams("id", id)
                .addParams("is_origin", "0")
                .build().execute(object : StringCallback() {
                    override fun onResponse(response: String?, id: Int) {
                        dismissProgressDialog()
                        // The whole response body is rendered as HTML as it is, with no check of a
                        // code field.
                        if (response != null) {
                            binding.webview.loadDataWithBaseURL(
                                null,
                                response,
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                    }

                })
        }
    }

    /**
     * Adds no behaviour: onJsAlert defers to the default handling.
     */
    class MyWebChromeClient : WebChromeClient(){

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }

    inner class MyWebViewClient : WebViewClient(){
        /**
         * Returning true after loadUrl keeps every tapped link in this WebView instead of handing
         * it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

        }
    }

    /**
     * Nothing to set up or fetch here, because all loading happens in initView.
     */
    override fun initVariables() {

    }

    override fun fetchData() {
    }
}
