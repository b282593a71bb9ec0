/*
 * Connects the image browser to Glide. The progress view is shown before the load starts and
 * hidden by whichever listener callback ends it, success or failure.
 */
package com.evsatro.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * Image browser engine: loads each picture with Glide, showing the browser's progress view until
 * the picture arrives or fails.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView) {
        // Made visible before the request starts, so even a load served from memory, whose
        // listener can fire at once, ends with the view hidden.
        progressView.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        // Returning false marks the event as not handled here, so Glide still
                        // updates the target as usual; hiding the progress view is the listener's
                        // only effect.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // On success, false again lets Glide set the drawable on imageView itself.
                        progressView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }
}
