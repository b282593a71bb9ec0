/*
 * Shows the insurance plan introduction as a web page inside a WebView, titled 保险方案. initView
 * inflates the layout and wires the back button. initVariables reads the insure_type extra and
 * configures the WebView. fetchData shows a loading dialog and loads a route chosen by
 * insure_type. The last two steps use webView, so they depend on initView having run first, and a
 * WebChromeClient closes the dialog once page progress passes 70.
 */
package com.evsatro.activity.insurance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.views.LoadingDialog;

/**
 * 保险方案介绍
 */
public class InsuranceIntroductionActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private WebView webView;
    /**
     * Holds the insure_type intent extra; "1" selects the introduction route in fetchData, and any
     * other value selects the baigeIntroduction route.
     */
    private String insure_type="";

    /**
     * Creates the loading dialog lazily and reuses it on later calls. It can be dismissed by
     * tapping outside or pressing back, and any exception while building or showing it is printed
     * and swallowed so the page load still goes ahead.
     */
    @Override
    protected void showProgressDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(true);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_introduction);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());

        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);

        tvTitle.setText("保险方案");
    }

    @Override
    protected void initVariables() {
        insure_type = getIntent().getStringExtra("insure_type");

        initWebView();
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        // The URL is the web_prefix string resource followed by a hash route, e.g. insure_type "1"
        // gives prefix + "/#/introduction". The dialog is shown before loading so the progress
        // callback has something to close.
        webView.loadUrl(getResources().getString(R.string.web_prefix) + "/#/"+ (insure_type.equals("1") ? "introduction": "baigeIntroduction"));
    }

    private void initWebView() {
        WebSettings wvSettings = webView.getSettings();
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wvSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //开启数据库存储
        wvSettings.setDatabaseEnabled(true);

        // A private app directory named database is created if needed, and its path is used as the
        // geolocation database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        wvSettings.setGeolocationDatabasePath(dir);
        //不使用缓存
        wvSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //允许访问文件
        wvSettings.setAllowFileAccess(true);
        wvSettings.setDomStorageEnabled(true);
        wvSettings.setGeolocationEnabled(true);
        wvSettings.setDefaultTextEncodingName("UTF-8");
        wvSettings.setSaveFormData(false);

        // The suffix is appended to the WebView's own default user agent, so the standard part of
        // the string is kept.
        String ua = wvSettings.getUserAgentString();
        wvSettings.setUserAgentString(ua+" /APPBT_ANDROID");

        wvSettings.setSupportZoom(false);
        wvSettings.setBuiltInZoomControls(true);
        // On API 21 and above, compatibility mode lets some insecure sub-resources load on secure
        // pages; older versions keep their default behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            wvSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remote debugging of page content is switched on only when the API level is at least 19
        // and the app is built as debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        //滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        //辅助WebView处理各种通知、请求事件的
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress update, so closing the dialog is requested for each value
                // from 71 to 100, not just once.
                if (newProgress > 70) {
                    //关闭加载对话框
                    dismissProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }


}
