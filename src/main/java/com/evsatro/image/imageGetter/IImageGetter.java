/*
 * Contract for image sources, with single and multiple picks both reporting through IGetImage.
 */
package com.evsatro.image.imageGetter;

import android.content.Context;

/**
 * A source of local images (camera or album).
 */
public interface IImageGetter {
    /**
     * Gets one image.
     */
    void getImage(IGetImage iGetImage);

    /**
     * Gets up to selectNum images.
     */
    void getImage(int selectNum, IGetImage iGetImage);

    /**
     * Returns an IImageGetter, so the call can start a chain.
     */
    IImageGetter setContext(Context context);
}
