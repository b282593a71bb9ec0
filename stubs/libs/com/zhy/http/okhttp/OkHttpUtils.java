/* Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: only the members this app calls. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry point: one shared OkHttpClient; requests run on OkHttp's dispatcher, the parse step on the
 * worker thread and every callback on the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils shared;

    private final OkHttpClient client;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        client = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /** The first call wins: later calls keep the client that is already in use. */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (shared == null) {
            synchronized (OkHttpUtils.class) {
                if (shared == null) {
                    shared = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return shared;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Runs the call asynchronously; called by RequestCall.execute(Callback). */
    public <T> void execute(final RequestCall requestCall, final Callback<T> callback) {
        final int id = requestCall.getId();
        // A null callback is not replaced here, whereas okhttputils falls back to a default
        // callback that does nothing.
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResult(call, new IOException("call cancelled"), callback, id);
                        return;
                    }
                    // a non-2xx answer is reported through onError
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("HTTP " + response.code() + " from the server"), callback, id);
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    sendSuccessResult(result, callback, id);
                } catch (Exception e) {
                    sendFailResult(call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    <T> void sendFailResult(final Call call, final Exception e, final Callback<T> callback, final int id) {
        runOnMain(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    <T> void sendSuccessResult(final T result, final Callback<T> callback, final int id) {
        runOnMain(() -> {
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }

    /** Runs at once on the main thread, otherwise posts there (progress, onBefore, results). */
    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainThread.post(runnable);
        }
    }
}
