/* Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), which no registry serves: only the members this app calls. */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Loads one picture of the browser into its ImageView. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
