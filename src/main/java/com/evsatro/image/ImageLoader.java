/*
 * Static helpers that start a Glide load into an ImageView, using one drawable as both placeholder
 * and error image. The overloads differ only in lifecycle owner and source.
 */
package com.evsatro.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into ImageViews through Glide; the placeholder also stands in when loading fails.
 */
public class ImageLoader {

    public static void loadImageFromHttp(Context context, String url, int placeholderRes, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle: an Activity stops it when
        // destroyed, and the application context never does.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * Tied to the fragment's lifecycle, so the load stops when the fragment goes away.
     */
    public static void loadImageFromHttp(Fragment fragment, String url, int placeholderRes, ImageView imageView) {
        Glide.with(fragment)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    public static void loadImageFromRes(Context context, int res, int placeholderRes, ImageView imageView) {
        // A resource id goes through the same pipeline, so a failed decode also shows the
        // placeholder.
        Glide.with(context)
                .load(res)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }
}
