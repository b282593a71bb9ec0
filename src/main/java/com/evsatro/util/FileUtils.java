/*
 * Static helpers for files: checking that a file has content, measuring free external storage,
 * building a save path while creating its directory, appending timestamped log text under the
 * external storage root, and writing a string into the app's private files. The helpers share no
 * state and can be called in any order.
 */
package com.evsatro.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件相关工具类
 */

public class FileUtils {

    /**
     * Returns true only when the file's length is above zero, so a missing file and an empty one
     * both give false; the log calls put the whole message in the tag argument and leave the
     * message empty.
     */
    public static boolean isFileExists(String fileFullPath) {
        File check = new File(fileFullPath);
        Log.d("is file exists:" + fileFullPath + ":" + check.exists() + "space" + check.length(), "");
        boolean exists = check.length() > 0;
        Log.d("is file exists:" + fileFullPath + ":" + check.exists() + " space" + check.length(), "");
        return exists;
    }

    public static long getSDFreeSize() {
        // 取得SD卡文件路径
        File path = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(path.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        // 空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes gives
        // 4096000.
        return freeBlocks * blockSize;
    }

    /**
     * Joins the directory and file name with "/" and creates the directory and any missing
     * parents; the file itself is not created, and the mkdirs result is not checked.
     */
    public static String getSaveFileFullPath(String downloadSavePath, String containSuffixFileName) {

        String savePath = null;
        savePath = downloadSavePath + "/" + containSuffixFileName;
        File file = new File(downloadSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return savePath;
    }


    public static void saveLog(String cont) {
        // Text is saved only while external storage is mounted; otherwise the call does nothing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/tfhelper";

            Log.d("path rnu:" + path, "");
            SaveDataFile fileSave = new SaveDataFile(path, "log");
            String content = cont;
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            String date = sDateFormat.format(new Date());

            // Appends the current local time on a new line, formatted with the yyyy-MM-dd HH:mm:ss
            // pattern.
            content = content + "\n" + "time:" + date;
            // Each call opens, writes and closes the log file in that order.
            fileSave.openFile(true);
            fileSave.saveDataToFile(content);
            fileSave.closeFile();
        }
    }

    /**
     * 写文件
     *
     * @param context
     * @param file
     * @param saveString
     * @param model      Context.MODE_PRIVATE 覆盖原文件
     *                   Context.MODE_APPEND 追加写到原文件末尾
     */
    public static void write(Context context, File file, String saveString, int model) {
        // Empty text writes nothing and leaves any existing file untouched; a null string throws
        // NullPointerException here.
        if (saveString.isEmpty()) {
            Log.e("File", "FileContents.isEmpty()");
            return;
        }

        BufferedWriter bw = null;

        try {
            // Only the file's name is used: openFileOutput opens it in the app's private files
            // directory, whatever directory the File object names.
            FileOutputStream stream = context.openFileOutput(file.getName(), model);
            bw = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));

            bw.write(saveString);
        } catch (IOException e) {
            Log.e("File", e.getMessage());
        } finally {
            // Closing the writer flushes its buffer and closes the stream; if opening failed, bw
            // is still null and nothing is closed.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
