/*
 * Two static helpers that use the platform networking classes directly: a connectivity check and a
 * blocking POST. The POST sends the body as UTF-8 form data with the same header map the OkHttp
 * requests use, returns the body text, and turns every error into null.
 */
package com.evsatro.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evsatro.util.CommonUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HttpURLConnection helpers for the few screens that do not go through OkHttpUtils.
 */
public class HttpGetUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked; null info, as with no network at all, gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Blocking form POST of an already joined "a=1&b=2" body with the app's common headers. Must
     * run off the main thread. Returns the response body, or null when the request fails.
     */
    public static String getURLResponsePost(String urlString, String params) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setRequestMethod("POST");
            // The read timeout applies to each read, not to the whole response, so a slow body can
            // take longer than 40 s in total.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // Must be set before getOutputStream, or the body cannot be written.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // These headers are set after Content-Type, so a Content-Type entry in the common map
            // would replace it.
            for (Map.Entry<String, String> header : CommonUtils.getHeader().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                // params is sent as is, so values must already be URL-encoded. A null params
                // throws here and the method returns null.
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so a multi-line body comes back joined into one
                    // line.
                    sb.append(line);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // Runs on success and failure alike, releasing the connection.
                conn.disconnect();
            }
        }
    }
}
