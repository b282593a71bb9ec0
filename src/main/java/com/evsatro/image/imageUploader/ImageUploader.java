/*
 * Gets images from the camera or the album through ImageGetterFactory and uploads each one to
 * UrlConstants.UPLOAD_IMG as a base64 data URI in the stream form field. Results reach an
 * IImageUploader: onStart once images are picked, then onSuccess with the response data or onFail
 * with a message for each image, and onFinish when the work is over. Each request carries the
 * ImageUploader.class tag so destroy can cancel it.
 */
package com.evsatro.image.imageUploader;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.imageGetter.IGetImage;
import com.evsatro.image.imageGetter.ImageGetterFactory;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ImageUploader {

    public void uploadImageFromCamera(Context context, IImageUploader imageUploader) {
        ImageGetterFactory.getImageGetter(ImageGetterFactory.ImageGetterType.CAMERA, context).getImage(new IGetImage() {
            @Override
            public void onSuccess(List<String> paths) {
                // onStart fires only after an image is obtained; a getter failure skips it and
                // goes straight to onFail and onFinish.
                imageUploader.onStart();
                // Only the first path is uploaded, which matches the single-element list the
                // camera getter supplies.
                String str = Base64BitmapUtil.imageToBase64(paths.get(0));
                Map<String, String> params = new HashMap<>();
                params.put("stream", "data:image/jpg;base64," + str);
                OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).tag(ImageUploader.class).headers(CommonUtils.getHeader()).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        imageUploader.onFail("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A JSON body with code 200 counts as success and its data string is
                        // passed on; any other code forwards the server's message field.
                        JSONObject responseObj = JSON.parseObject(response);
                        if (responseObj.getIntValue("code") == 200) {
                            imageUploader.onSuccess(responseObj.getString("data"));
                        } else {
                            imageUploader.onFail(responseObj.getString("message"));
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // OkHttpUtils calls onAfter after either onResponse or onError, so
                        // onFinish follows every request outcome.
                        super.onAfter(id);
                        imageUploader.onFinish();
                    }
                });
            }

            @Override
            public void onFail(String reason) {
                imageUploader.onFail(reason);
                imageUploader.onFinish();
            }
        });
    }

    public void uploadImageFromAlbum(Context context, int num, IImageUploader imageUploader) {
        ImageGetterFactory.getImageGetter(ImageGetterFactory.ImageGetterType.ALBUM,context).getImage(num, new IGetImage() {
            @Override
            public void onSuccess(List<String> paths) {
                imageUploader.onStart();
                // The counters are one-element arrays because the anonymous callbacks can only
                // capture effectively final locals, yet they must change the count.
                final int[] selectedNum = {paths.size()};
                final int[] postedNum = {0};
                // All requests are started in turn without waiting, so onSuccess and onFail may
                // arrive once per image and in any order; each image is base64-encoded before its
                // request is built.
                for (String path : paths) {
                    String str = Base64BitmapUtil.imageToBase64(path);
                    Map<String, String> params = new HashMap<>();
                    params.put("stream", "data:image/jpg;base64," + str);
                    OkHttpUtils.post()
                            .url(UrlConstants.UPLOAD_IMG)
                            .tag(ImageUploader.class)
                            .headers(CommonUtils.getHeader())
                            .params(params)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    imageUploader.onFail("上传失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    JSONObject responseObj = JSON.parseObject(response);
                                    if (responseObj.getIntValue("code") == 200) {
                                        imageUploader.onSuccess(responseObj.getString("data"));
                                    } else {
                                        imageUploader.onFail(responseObj.getString("message"));
                                    }
                                }

                                @Override
                                public void onAfter(int id) {
                                    super.onAfter(id);
                                    // onFinish fires once, after the last request ends: with three
                                    // paths the count goes 1, 2, 3, and only the third call equals
                                    // selectedNum. With an empty list no request is sent and
                                    // onFinish is never called.
                                    if (++postedNum[0] == selectedNum[0]) {
                                        imageUploader.onFinish();
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFail(String reason) {
                imageUploader.onFail(reason);
                imageUploader.onFinish();
            }
        });
    }

    public void destroy() {
        // Cancels by class tag, so it stops pending uploads started by every ImageUploader
        // instance, not only this one.
        OkHttpUtils.getInstance().cancelTag(ImageUploader.class);
    }
}
