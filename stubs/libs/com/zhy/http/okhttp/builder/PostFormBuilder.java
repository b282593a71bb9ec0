/* Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: only the members this app calls. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST: a url-encoded form, or a multipart form once a file is added. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<Upload> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Upload(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (Upload f : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(contentType(f.filename)), f.file);
                multipart.addFormDataPart(f.key, f.filename, fileBody);
            }
            // No upload progress here: okhttputils wraps this body so it reports
            // Callback.inProgress, while this stub sends it as it is.
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body);
        return new RequestCall(RequestCall.withHeaders(builder, headers).build(), id);
    }

    private static String contentType(String filename) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        return type == null ? "application/octet-stream" : type;
    }

    private static class Upload {
        final String key;
        final String filename;
        final File file;

        Upload(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
