/*
 * saveLog writes the content to logcat under one tag, then stores it as a row that holds both the
 * day key and a full timestamp to the second.
 */
package com.evsatro.util;

import android.util.Log;

import com.evsatro.model.LogEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 运行日志：each line is written to logcat and kept as a LogEvent row in the local database, dated
 * by day (CommonUtils.getDate()); the main screen deletes the rows of earlier days.
 */
public class AliLogSaveUtil {

    private static final String TAG = "AliLog";

    public static void saveLog(String content) {
        // String.valueOf turns null content into "null" for logcat, while the row stores the null
        // itself.
        Log.i(TAG, String.valueOf(content));
        LogEvent logEvent = new LogEvent();
        // The day key groups the rows, so the cleanup of older days can match whole days.
        logEvent.setDate(CommonUtils.getDate());
        logEvent.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        logEvent.setContent(content);
        logEvent.save();
    }
}
