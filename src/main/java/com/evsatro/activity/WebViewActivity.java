/*
 * Shows one web page inside the screen and hands payment-app links to other apps. initView reads
 * the intent extras, sets up the web view and loads the page. The web view client sends every
 * navigation through openOutside, and the chrome client fills the head bar from the page title.
 * The title field is shared between initView and that later chrome callback, and back walks the
 * web view's history before closing the screen.
 */
package com.evsatro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.runfastpeisong.databinding.ActivityWebViewBinding;
import com.evsatro.base.BaseViewBindActivity;

/**
 * 网页：shows the page at the "url" extra (the insurance pay / pre-order pages). The head bar shows
 * the "title" extra, or the page's own title when none is given.
 */
public class WebViewActivity extends BaseViewBindActivity<ActivityWebViewBinding> {

    private String title;

    @Override
    protected ActivityWebViewBinding getViewBinding(LayoutInflater inflater) {
        return ActivityWebViewBinding.inflate(inflater);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Kept in a field because the chrome callback reads it after the page loads; a null or
        // empty extra lets the page title win.
        title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        getBinding().inHeadBar.tvTitle.setText(title == null ? "" : title);
        getBinding().inHeadBar.btnBack.setOnClickListener(v -> onBackPressed());

        WebView webView = getBinding().webview;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the web view from loading the link itself; false lets http
                // and https links load in place.
                return openOutside(request.getUrl());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title given by the caller is kept.
                if (TextUtils.isEmpty(title)) {
                    getBinding().inHeadBar.tvTitle.setText(pageTitle);
                }
            }
        });
        // Without a url extra nothing is loaded and only the head bar shows.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * http(s) pages stay in the web view; other schemes (alipays://, weixin:// of the pay pages)
     * go to the app that handles them.
     */
    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        // If no installed app handles the scheme, startActivity throws; the error is only printed
        // and the link still counts as handled, so the web view does not load it either.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the web view first: after following two links it
        // takes two presses to reach the first page and a third to close the screen.
        if (getBinding().webview.canGoBack()) {
            getBinding().webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        getBinding().webview.destroy();
        super.onDestroy();
    }
}
