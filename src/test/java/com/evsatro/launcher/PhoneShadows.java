/*
 * Robolectric shadows that answer as a device would: getBitmap decodes the bytes the
 * ContentResolver serves for the Uri, and resolveActivity retries a package-targeted Intent
 * without its data when nothing matched.
 */
package com.evsatro.launcher;

import android.app.ApplicationPackageManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.IOException;
import java.io.InputStream;

/** What the phone answers where Robolectric's own shadows answer a stand-in (the launcher's and the tests' @Config). */
public class PhoneShadows {

    /** MediaStore's getBitmap reads the picture at the Uri, as Android does (Robolectric answers a blank square). */
    @Implements(MediaStore.Images.Media.class)
    public static class Media {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // decodeStream gives null for bytes that are no image, and the stream closes either
            // way.
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * An app on the phone answers the VIEW intents aimed at its package, with the link schemes it
     * declares (amapuri...): one the launcher installs (Driver.install) answers them whatever their data.
     */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class Packages extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected ResolveInfo resolveActivity(Intent intent, int flags) {
            ResolveInfo found = super.resolveActivity(intent, flags);
            // The ordinary match wins; only an Intent with both package and data that matched
            // nothing is retried.
            if (found != null || intent.getPackage() == null || intent.getData() == null) return found;
            // Dropping only the data lets a VIEW Intent with an undeclared scheme resolve to its
            // package, and the copy leaves the caller's Intent unchanged.
            return super.resolveActivity(new Intent(intent).setData(null), flags);
        }
    }
}
