/*
 * Converts between images and Base64 text. Bitmaps are JPEG-encoded first, files are encoded byte
 * for byte, and decoded text becomes a bitmap; the static methods share no state.
 */
package com.evsatro.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 text for uploads ("data:image/jpg;base64," + the result) and bitmaps from the server's
 * Base64 captcha images. The text carries no line breaks.
 */
public class Base64BitmapUtil {

    /**
     * The bitmap as JPEG, Base64 encoded.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the top of the 0 to 100 scale, so size is traded for fidelity, and the
        // whole JPEG sits in memory before encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 image data (without the "data:...;base64," prefix) into a bitmap, or null if
     * the bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException rather
        // than return null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The file's bytes, Base64 encoded as they are; null if the file cannot be read.
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        // A missing file has length 0, and FileInputStream then throws FileNotFoundException, an
        // IOException, so the method returns null.
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read() may fill only part of the buffer, so it loops. For example, a 10-byte file
            // read as 6 then 4 ends with read = 10. An early end of stream leaves read short, and
            // only those bytes are encoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
