/*
 * Maps an ImageGetterType to a getter, building a fresh instance on every call.
 */
package com.evsatro.image.imageGetter;

import android.content.Context;

/**
 * Gives the image getter for a source.
 */
public class ImageGetterFactory {

    public enum ImageGetterType {
        CAMERA,
        ALBUM
    }

    public static IImageGetter getImageGetter(ImageGetterType type, Context context) {
        switch (type) {
            case CAMERA:
                return new CameraIImageGetter(context);
            case ALBUM:
            // ALBUM and default share one branch; a null type throws NullPointerException at the
            // switch.
            default:
                return new AlbumIImageGetter(context);
        }
    }
}
