/*
 * Runs the splash screen's startup chain: on first launch it fetches the agreements and shows
 * them, then checks a remote version descriptor, and either offers an update or routes to the next
 * screen. The steps run strictly in sequence: fetchData calls showAgreeDialog, which leads to
 * getNewVersion, which leads to either showUpdate or launchActivity. Error paths in the version
 * and agreement callbacks fall through to the next step, so a failed request does not stop
 * startup. An update download is saved in the app's files directory and handed to the installer,
 * and the download link is opened in another app when that fails. All requests are tagged with
 * this class so onDestroy can cancel them together.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Agreement;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.DialogUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ThreadManager;
import com.evsatro.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zy.devicelibrary.UtilsApp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public class StartActivity extends BaseActivity {
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Time of the last Back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long exitTime = 0;
    private ProgressDialog progressDialog = null;
    private boolean mForceGoMain = false;
    /**
     * Main-thread handler whose queue is cleared in both launchActivity and onDestroy, so no
     * pending callback runs after the activity finishes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * True until launchActivity first runs, because the "isone" preference defaults to true and
     * launchActivity sets it to false; it decides whether the guide pages or login come first.
     */
    private boolean isOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the system bars so the splash layout fills the whole screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void initView() {
        // Read once here because launchActivity needs it later, after the network round trips have
        // finished.
        isOne = SharedPreferenceUtil.getBoolean("isone", true);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void fetchData() {
        // Starts the startup chain; both branches of showAgreeDialog go on to getNewVersion.
        showAgreeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // 显示同意协议弹窗
    private void showAgreeDialog() {
        // 是否已显示过协议弹窗
        boolean isShowAgree = DeviceConfigUtil.getBoolean("showAgreementDialog", false);
        // Once the flag is set, the agreement fetch is skipped and only the version check runs.
        if (isShowAgree) {
            getNewVersion();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("is_content", "1");
            GetBuilder builder = OkHttpUtils
                .get()
                .url(UrlConstants.GET_AGREEMENTS).params(map).tag(StartActivity.class);
            builder.build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed agreement fetch does not block startup; it moves straight on to
                        // the version check.
                        getNewVersion();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        try {
                            // The raw "data" array is cached under "agreements" before parsing, so
                            // it is stored even if parsing or the dialog fails afterwards.
                            SharedPreferenceUtil.putString("agreements", response.getString("data"));
                            List<Agreement> agreements = JSON.parseArray(response.getString("data"), Agreement.class);
                            // getNewVersion runs only when the dialog invokes this callback, so
                            // the version check waits for the user to respond to the agreements.
                            DialogUtils.INSTANCE.showAgreement(agreements, StartActivity.this, false, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    getNewVersion();
                                    return null;
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }

    // 获取更新
    private void getNewVersion() {

        // The update URL comes from a string resource, so each build can point at its own update
        // endpoint.
        OkHttpUtils.get()
            .url(getString(R.string.url_updata))
            .tag(StartActivity.class)
            .build()
            .execute(new JSONCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    launchActivity();
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    if (response == null) {
                        launchActivity();
                    } else {
                        // When the oem string resource is "0", the version info is nested under
                        // "data"; otherwise the whole response body is used as the version object.
                        if (getString(R.string.oem).equals("0")) {
                            response = response.getJSONObject("data");
                        }
                        if (response != null) {
                            // Only a remote versionCode greater than the fixed 766 offers an
                            // update: 767 shows the dialog, while 766 or a missing field
                            // (fastjson's getIntValue returns 0) goes straight to launchActivity.
                            if (response.getIntValue("versionCode") > 766) {
                                showUpdate(response);

                            } else {
                                launchActivity();
                            }
                        } else {
                            launchActivity();
                        }
                    }
                }
            });
    }

    // 显示更新
    private void showUpdate(final JSONObject data) {
        alertDialogBuilder = new AlertDialog.Builder(this, 5);
        alertDialogBuilder.setTitle("检测到新版本");
        if (!TextUtils.isEmpty(data.getString("description"))) {
            // The description is shown only when it is non-empty, with a heading line in front of
            // it.
            alertDialogBuilder.setMessage("更新内容如下:\n" + data.getString("description"));
        }
        // The download URL is read from the same data object when the button is pressed.
        alertDialogBuilder.setPositiveButton("升级", (dialog, which) -> downApkInApp(data.getString("downUrl")));

        // 实现取消方法
        alertDialogBuilder.setNegativeButton("取消", (dialog, which) -> launchActivity());

        // 实现监听点击空白方法
        alertDialogBuilder.setOnCancelListener(dialog -> launchActivity());

        // When the description contains the fixed end-of-maintenance notice, the update becomes
        // mandatory: the dialog cannot be cancelled, and the negative button is replaced so that
        // it closes this activity instead of continuing startup.
        if (!TextUtils.isEmpty(data.getString("description")) && data.getString("description").contains("您当前使用的版本过低，已停止维护，请更新到最新应用。")) {
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("退出应用", (dialog, which) -> finish());
        }

        // The buttons exist only after show(), which is why their colours are set afterwards.
        AlertDialog dialog = alertDialogBuilder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.main));
    }

    // 应用内下载
    private void downApkInApp(String downUrl) {
        // The dialog must exist before the download starts, because inProgress writes to the
        // progressDialog field.
        createProgressDialog();

        OkHttpUtils.get()
            .url(downUrl)
            .tag(StartActivity.class)
            .build()
            .execute(new FileCallBack(getFilesDir().getAbsolutePath(), "distributor.apk") {

                @Override
                public void inProgress(float progress, long total, int id) {

                    // progress is a fraction from 0 to 1, scaled to the 0–100 range set by setMax;
                    // for example, 0.425 shows as 42.
                    progressDialog.setProgress((int) (100 * progress));
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                    CommonUtils.toast("下载失败");

                    // On failure the download link is opened with ACTION_VIEW so another app can
                    // fetch the APK, and this activity closes without routing to a next screen.
                    Uri uri = Uri.parse(downUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }


                @Override
                public void onResponse(File response, int id) {
                    // Dismissed before the install attempt, so the dialog is gone whichever branch
                    // follows.
                    progressDialog.dismiss();
                    try {
                        AndPermission.with(StartActivity.this)
                            .install()
                            .file(response)
                            .start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Same fallback as a failed download: the link opens externally and the
                        // splash closes.
                        CommonUtils.toast("安装失败");

                        Uri uri = Uri.parse(downUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        finish();
                    }
                }
            });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving takes two Back presses within 2000 ms: the first shows a hint and consumes the
        // event, and a second press inside that window finishes the activity and still passes on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.INSTANCE.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return true;

            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(StartActivity.this, 5);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("app升级下载");
        progressDialog.setProgress(-progressDialog.getProgress());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIcon(com.binioter.guideview.R.mipmap.ic_launcher);
        progressDialog.setMessage("下载中，请稍后...");
        progressDialog.show();
    }

    // 启动界面
    private void launchActivity() {
        try {
            // Any exception is only logged, so routing still goes ahead if this initialisation
            // fails.
            UtilsApp.init(RunFastApplication.getAppInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        // With is_oem equal to 1, a first run goes to login; otherwise a first run shows the guide
        // pages. After the first run, both go to NormalModeActivity when a token is stored and to
        // login when it is empty.
        if (getResources().getInteger(R.integer.is_oem) == 1) {
            if (isOne) {
                intent.setClass(StartActivity.this, LoginActivity.class);
            } else {
                if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getToken())) {
                    intent.setClass(StartActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(StartActivity.this, NormalModeActivity.class);
                }
            }
        } else {
            if (isOne) {
                intent.setClass(StartActivity.this, ViewPagerActivity.class);
            } else {
                if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getToken())) {
                    intent.setClass(StartActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(StartActivity.this, NormalModeActivity.class);
                }
            }
        }

        // Cleared before the next screen starts, so later launches skip the first-run branch even
        // if the user never finishes the guide.
        SharedPreferenceUtil.putBoolean("isone", false);
        startActivity(intent);

        // Drops any pending main-thread callbacks now that the splash is finishing.
        mHandler.removeCallbacksAndMessages(null);

        finish();
    }

    /**
     * Posts the code and error_info with a fixed app name to the advertisement count endpoint; the
     * call is submitted to ThreadManager's pool because execute() here is synchronous and must
     * stay off the main thread.
     */
    private void adCount(int code, String error_info) {
        HashMap<String, String> map = new HashMap();
        map.put("app_name", "快跑者配送端");
        map.put("code", String.valueOf(code));
        map.put("error_info", error_info);
        ThreadManager.getThreadPollProxy().execute(() -> {
            try {
                PostFormBuilder postFormBuilder = OkHttpUtils
                    .post()
                    .url(UrlConstants.UPLOAD_ADVERTISEMENT_COUNT);
                postFormBuilder.params(map)
                    .build()
                    .execute();
            } catch (IOException e) {
                // Failures are only logged, and the request is not retried.
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every in-flight request tagged with this class, including a running update
        // download.
        OkHttpUtils.getInstance().cancelTag(StartActivity.class);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
