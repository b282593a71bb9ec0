/*
 * Adapts PictureSelector's image calls to Glide through one shared instance. Every load first
 * checks that the context can still take a request, then builds a Glide request sized for its use.
 * The pause and resume pair acts on the request manager of the context it is given.
 */
package com.evsatro.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.runfastpeisong.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image engine, drawing the gallery's thumbnails and previews with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Built once when the class loads; the private constructor leaves createGlideEngine as the
     * only way to reach it.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    /**
     * The engine keeps no state, so one instance serves every picker.
     */
    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /**
     * Preview of one picture.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with throws for a destroyed Activity, so a load whose context fails
        // PictureSelector's check is dropped without a word.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview scaled to the given size.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override fixes the decoded size at maxWidth by maxHeight pixels instead of the view's
        // own size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Album cover in the folder list: a small rounded square.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The target is 180 by 180 scaled by sizeMultiplier 0.5, which gives 90 by 90 pixels.
        // CenterCrop runs before RoundedCorners, so the 8-pixel corners are cut on the image once
        // it is square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ic_loading)
                .into(imageView);
    }

    /**
     * Thumbnail in the picture grid.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // centerCrop fills the 200 by 200 cell, cutting whatever overflows instead of
        // letterboxing.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Requests paused for this context's request manager start again when resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
