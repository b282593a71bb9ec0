/* Stand-in for Tiny (com.zxy.tiny), an image compression library which no registry serves: only the members
   this app calls. Compressed images go to the compress directory, "tiny" under the app's cache dir;
   clearCompressDirectory() deletes it with everything in it. */
package com.zxy.tiny;

import android.app.Application;

import java.io.File;

public class Tiny {

    static final String COMPRESS_DIRECTORY = "tiny";

    private static final Tiny instance = new Tiny();

    private Application application;

    public static Tiny getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /** Deletes the compress directory; true when it is gone afterwards. Needs init first. */
    public boolean clearCompressDirectory() {
        if (application == null) {
            throw new IllegalStateException("Tiny.getInstance().init(Application) has not been called");
        }
        File dir = new File(application.getCacheDir(), COMPRESS_DIRECTORY);
        return delete(dir);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
