/*
 * Opens a full-screen, portrait-only browser over picList, loading each picture through
 * GlideImageEngine and starting at position.
 */
package com.evsatro.util

import android.content.Context
import android.view.View
import com.evsatro.image.GlideImageEngine
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig

class PicUtils {

    companion object {
        /**
         * 大图浏览：opens the pictures full screen at position; a tap on a picture closes it.
         * @param view the view the browser opens from
         */
        fun openImageBrowser(context: Context, picList: ArrayList<String>, view: View, position: Int) {
            MNImageBrowser.with(context)
                .setCurrentPosition(position)
                .setImageEngine(GlideImageEngine())
                .setImageList(picList)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener { _, _, _, _ -> MNImageBrowser.finishImageBrowser() }
                .show(view)
        }
    }
}
