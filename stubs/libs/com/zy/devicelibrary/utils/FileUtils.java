/* Stand-in for devicelibrary (com.zy.devicelibrary), which no registry serves: only the members this app
   calls. The device id lives in a text file on the external storage (the app's external files dir, or its
   files dir when there is none), so it stays the same for this device across runs. */
package com.zy.devicelibrary.utils;

import android.content.Context;

import com.zy.devicelibrary.UtilsApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FileUtils {

    static final String DEVICE_FILE = "deviceId.txt";

    /**
     * The id stored in the device file; the first call makes one (a random UUID without dashes) and
     * writes it. Needs UtilsApp.init first. "" when the file can be neither read nor written.
     */
    public static synchronized String getSDDeviceTxt() {
        File file = new File(storageDir(UtilsApp.getApp()), DEVICE_FILE);
        try {
            if (file.isFile()) {
                String id = read(file).trim();
                if (!id.isEmpty()) {
                    return id;
                }
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(id.getBytes(StandardCharsets.UTF_8));
            }
            return id;
        } catch (IOException e) {
            return "";
        }
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static File storageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
