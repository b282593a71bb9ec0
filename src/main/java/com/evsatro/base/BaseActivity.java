/*
 * Base for screens that build the UI, set fields and start loading through three subclass hooks
 * called in a fixed order from onCreate. It also offers a shared loading dialog and an HTTP
 * helper. doHttp sends a GET or POST through OkHttpUtils and hands each result to onHttpRequest
 * with the caller's flag, as a parsed JSON object or as null on failure. Requests tagged with the
 * activity's own class are cancelled in onDestroy.
 */
package com.evsatro.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.example.runfastpeisong.R;
import com.evsatro.http.HttpMethod;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily on the first showProgressDialog and reused after that; stays null until then.
     */
    protected ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is fixed: views first, then fields, then data loading, so a subclass's
        // fetchData runs only after both earlier hooks.
        initView();
        initVariables();
        fetchData();
    }


    protected void showProgressDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
                // The back key can cancel it, but taps outside cannot.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the dialog was never created; any exception from dismissing is printed and
     * swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * flag comes back unchanged so one onHttpRequest override can tell requests apart, and tag
     * groups requests for OkHttpUtils cancelTag. A transport error and a body fastjson cannot
     * parse both reach onHttpRequest as null. An HttpMethod other than GET or POST sends nothing
     * and never calls back.
     */
    protected void doHttp(final int flag, HttpMethod method, String url, Map<String, String> params,
                          Class tag) {
        switch (method) {
            case GET:
                OkHttpUtils.get()
                        .url(url)
                        .headers(CommonUtils.getHeader())
                        .params(params)
                        .tag(tag)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                onHttpRequest(flag, null);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    onHttpRequest(flag, JSON.parseObject(response));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onHttpRequest(flag, null);
                                }
                            }
                        });
                break;
            case POST:
                OkHttpUtils.post()
                        .url(url)
                        .headers(CommonUtils.getHeader())
                        .params(params)
                        .tag(tag)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                onHttpRequest(flag, null);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    onHttpRequest(flag, JSON.parseObject(response));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onHttpRequest(flag, null);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Default ignores results; overrides must handle res == null.
     */
    protected void onHttpRequest(int flag, com.alibaba.fastjson.JSONObject res) {

    }

    protected abstract void initView();

    protected abstract void initVariables();

    protected abstract void fetchData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests tagged with this activity's runtime class are cancelled here; requests
        // given another tag in doHttp keep running.
        OkHttpUtils.getInstance().cancelTag(getClass());
    }
}
