/* Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), which no registry serves: only the members this app calls. */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

/**
 * Collects the browser settings. show() only records the browser as open (no full-screen pager
 * here); finishImageBrowser() closes it again.
 */
public class MNImageBrowser {
    private static MNImageBrowser current;

    private final Context context;
    private int currentPosition;
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private OnClickListener onClickListener;
    private ImageBrowserConfig.ScreenOrientationType screenOrientationType;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /** A single picture: the list becomes just this url. */
    public MNImageBrowser setImageUrl(String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        this.imageList = list;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        this.screenOrientationType = type;
        return this;
    }

    public void show(View view) {
        current = this;
    }

    public static void finishImageBrowser() {
        current = null;
    }
}
