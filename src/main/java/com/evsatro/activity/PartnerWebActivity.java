/*
 * Shows one web page in a WebView with JavaScript and DOM storage switched on. The address is the
 * web_prefix string resource followed by "/#/partner", and the first load carries the headers from
 * CommonUtils.getHeader(). Back first steps through the page's own history and closes the screen
 * only when none is left. The WebView is destroyed before the activity's own teardown.
 */
package com.evsatro.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityPartnerWebBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.util.CommonUtils;

/**
 * 小合伙人：the team's partner page (web), shown when partner_master is 1. The page is web_prefix
 * + "/#/partner", loaded with the app's request headers so it knows the courier.
 */
public class PartnerWebActivity extends BaseViewBindActivity<ActivityPartnerWebBinding> {

    @Override
    protected ActivityPartnerWebBinding getViewBinding(LayoutInflater inflater) {
        return ActivityPartnerWebBinding.inflate(inflater);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setTitle("小合伙人");
        WebView webView = getBinding().webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app, which is what gives canGoBack a history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getResources().getString(R.string.web_prefix) + "/#/partner", CommonUtils.getHeader());
    }

    @Override
    public void onBackPressed() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        getBinding().webView.destroy();
        super.onDestroy();
    }
}
