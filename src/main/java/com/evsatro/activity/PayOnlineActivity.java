package com.evsatro.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayOnlineActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle, tvMoney, tvId;
    private LinearLayoutCompat llWxpay;
    private ImageView ivWxpay;
    private LinearLayoutCompat llAlipay;
    private ImageView ivAlipay;
    private Button btnPay;
    private WebView wvPay;

    /**
     * Holds the raw money extra for display only; the pay request sends just pay_type, not the
     * amount.
     */
    private String money = "";
    /**
     * Method code sent to the server: "1" for the ll_wxpay row, "2" for the ll_alipay row.
     * setPayType and the row clicks change it together with the checked icon.
     */
    private String pay_type = "1";

    /**
     * Guards the one-time script redirect used on Android 4.4.3 and 4.4.4; pay resets it to true
     * for each new type "1" URL, so the redirect runs once per payment.
     */
    boolean firstVisitWXH5PayUrl = true;//首次访问微信H5支付链接，true是，false否
    /**
     * True once a pay URL has been loaded; onResume polls the payment status only while this is
     * set, and checkPayLogStatus clears it when its request ends.
     */
    private boolean goToPay = false; //去微信或者支付宝支付页面标识
    /**
     * Server id of the pending payment, sent with the status query and emptied when that query
     * ends.
     */
    private String log_id = "";

    private Handler mHandler;
    @Override
    protected void initVariables() {
        // Main-looper handler that runs the delayed status check posted from onResume.
        mHandler = new Handler(Looper.getMainLooper());
        money = getIntent().getStringExtra("money");
        // tvMoney and btnPay are written here, so this must run after initView has bound them; a
        // missing money extra shows the word null after the currency sign.
        tvMoney.setText("￥" + money);
        btnPay.setText("立即支付￥" + money);
        setPayType();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_online);

        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvMoney = findViewById(R.id.tv_money);
        tvId = findViewById(R.id.tv_id);
        llWxpay = findViewById(R.id.ll_wxpay);
        ivWxpay = findViewById(R.id.iv_wxpay);
        llAlipay = findViewById(R.id.ll_alipay);
        ivAlipay = findViewById(R.id.iv_alipay);
        btnPay = findViewById(R.id.btn_pay);
        wvPay = findViewById(R.id.wv_pay);

        tvTitle.setText("订单支付");
        btnBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        llWxpay.setOnClickListener(this);
        llAlipay.setOnClickListener(this);

        setWebViewPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polls only after pay has loaded a URL, and waits two seconds after the screen comes back
        // before checking.
        if(goToPay) {
            // 从支付页面返回后查询支付结果
            mHandler.postDelayed(() -> {
                checkPayLogStatus();
            }, 2000);
        }
    }

    private void setPayType() {
        // Type "3" shows both rows with the ll_wxpay row preselected; a value other than "1", "2"
        // or "3" matches no case, leaving the rows as laid out and pay_type at "1".
        switch (GlobalVariables.INSTANCE.getUser().getTeam().getPayment_type()) {
            case "1":
                llWxpay.setVisibility(View.VISIBLE);
                llAlipay.setVisibility(View.GONE);
                ivWxpay.setImageResource(R.drawable.selected_on);
                pay_type = "1";
                break;
            case "2":
                llWxpay.setVisibility(View.GONE);
                llAlipay.setVisibility(View.VISIBLE);
                ivAlipay.setImageResource(R.drawable.selected_on);
                pay_type = "2";
                break;
            case "3":
                llWxpay.setVisibility(View.VISIBLE);
                llAlipay.setVisibility(View.VISIBLE);
                ivWxpay.setImageResource(R.drawable.selected_on);
                ivAlipay.setImageResource(R.drawable.select_off);
                pay_type = "1";
                break;
        }
    }
    private void checkPayLogStatus() {
        // Queries the status of the payment stored in log_id; onAfter resets log_id and goToPay
        // once the request ends, so each return from a payment page triggers one check.
        OkHttpUtils.get().url(UrlConstants.CHECK_PAY_LOG_STATUS)//
                .headers(CommonUtils.getHeader())
                .addParams("log_id",log_id)
                .build()//
                .execute(new JSONCallBack() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                        log_id = "";
                        goToPay = false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null body counts as a network failure.
                        if(response == null) {
                            dismissProgressDialog();
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        int code = response.getIntValue("code");
                        if (code == 200) {
                            JSONObject jsonObject = response.getJSONObject("data");

                            // Status "-1" means unpaid and only shows a toast; any other status
                            // counts as paid and opens the success screen, whose result arrives in
                            // onActivityResult.
                            if(jsonObject.getString("status").equals("-1")) {
                                CommonUtils.toast("未支付");
                            } else {
                                Intent intent = new Intent(PayOnlineActivity.this, PaySuccessActivity.class);
                                startActivityForResult(intent, PaySuccessActivity.PAY);
                            }
                        } else {
                            dismissProgressDialog();
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    private void pay() {
        // The dialog shown here is dismissed in both the error and the response callbacks.
        showProgressDialog();
        OkHttpUtils.get().url(UrlConstants.GET_APP_PAY_URL)//
                .headers(CommonUtils.getHeader())
                .addParams("pay_type", pay_type)
                .tag(DepositActivity.class)
                .build()//
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        int code = response.getIntValue("code");
                        if (code == 200) {
                            JSONObject jsonObject = response.getJSONObject("data");
                            CommonUtils.tag("pay_url",jsonObject.getString("pay_url"));
                            // Only a type "1" URL rearms the one-time redirect for wx.tenpay.com
                            // pages on Android 4.4.3 and 4.4.4.
                            if(pay_type.equals("1")) {
                                firstVisitWXH5PayUrl = true;
                            }
                            // Set before the page loads, so leaving for an external payment app
                            // and coming back triggers the status check in onResume.
                            goToPay = true;
                            wvPay.loadUrl(jsonObject.getString("pay_url"));
                            // Kept for the status query and cleared only when checkPayLogStatus
                            // finishes.
                            log_id = jsonObject.getString("log_id");
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the success screen under request code PAY closes this screen,
        // passing RESULT_OK on to its own caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == PaySuccessActivity.PAY) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.ll_wxpay:
                // Each row tap sets both icons and pay_type together, so the checked icon matches
                // the code that pay will send.
                ivWxpay.setImageResource(R.drawable.selected_on);
                ivAlipay.setImageResource(R.drawable.select_off);
                pay_type = "1";
                break;
            case R.id.ll_alipay:
                ivWxpay.setImageResource(R.drawable.select_off);
                ivAlipay.setImageResource(R.drawable.selected_on);
                pay_type = "2";
                break;
        }
    }

    private void setWebViewPay() {
        WebSettings settings = wvPay.getSettings();
        //适配手机屏幕，手机显示大小正常
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//是否允许执行JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置页面JS是否支持通过open打开的窗口(是否允许JS打开新窗口)
        settings.setDomStorageEnabled(true);//是否开启DOM存储API
        settings.setAllowContentAccess(true);//是否可访问Content Provider的资源，默认值true
        settings.setSupportZoom(true);//是否支持缩放
        // Appends a fixed marker to the default user agent string sent with every page request.
        settings.setUserAgentString(settings.getUserAgentString() + " /APPBT_ANDROID");
        settings.setBuiltInZoomControls(true);//是否使用其内置的变焦机制
        settings.setDisplayZoomControls(false);//是否使用内置缩放机制时显示屏幕缩放按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http subresources on https pages; called only on Lollipop and later, where
            // the method exists.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        wvPay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //(1) 拦截唤起微信
                if(url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.INSTANCE.toast("该手机没有安装微信");
                    }
                    return true;
                }

                // (2) 拦截支付宝唤起
                if(url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.INSTANCE.toast("该手机没有安装支付宝");
                    }
                    return true;
                }

                // (3) 处理微信H5支付
                if (url.contains("wx.tenpay.com")) {
                    String payUrl = getString(R.string.pay_url);
                    // On Android 4.4.3 and 4.4.4 the page is opened from a script inside HTML
                    // loaded with pay_url as its base URL; firstVisitWXH5PayUrl lets this happen
                    // once, and returning false lets the WebView go on with the URL it was given.
                    if ("4.4.3".equals(Build.VERSION.RELEASE)
                            || "4.4.4".equals(Build.VERSION.RELEASE)) {
                        if (firstVisitWXH5PayUrl) {
                            view.loadDataWithBaseURL(payUrl, "<script>window.location.href=\"" + url + "&redirect_url=" + payUrl + "\";</script>", "text/html", "utf-8", null);
                            firstVisitWXH5PayUrl = false;
                        }
                        return false;
                    } else {
                        // On other versions the URL is loaded again with pay_url as the Referer
                        // header, and returning true cancels the original load.
                        Map<String, String> extraHeaders = new HashMap<>(1);
                        extraHeaders.put("Referer", payUrl);
                        view.loadUrl(url + "&redirect_url=" + payUrl, extraHeaders);
                        return true;
                    }
                }

                // 其他非http链接交给系统处理
                if(url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Used on Android N and later; forwards to the String version so both paths share
                // one set of rules.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {

                }
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }
        });
    }


    @Override
    protected void fetchData() {

    }
}
