/* Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), which no registry serves: only the members this app calls. */
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

/**
 * Collects the browser settings; show() opens the pictures full screen, one page each, at the
 * current position, with "n/total" on top. The engine loads each picture; a tap on one goes to the
 * click listener (without one it closes the browser). finishImageBrowser() closes it.
 */
public class MNImageBrowser {
    private static Dialog current;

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

    /**
     * This is only recorded. The library applies the chosen orientation to the browser, and this
     * stub never does.
     */
    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        this.screenOrientationType = type;
        return this;
    }

    /**
     * The view is ignored here. The library opens the browser as an activity of its own, while
     * this stub shows a full-screen dialog.
     */
    public void show(View view) {
        if (imageList == null || imageList.isEmpty()) return;
        finishImageBrowser();
        FragmentActivity activity = activity(context);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setGravity(Gravity.CENTER);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
                return v == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ProgressBar progress = new ProgressBar(container.getContext());
                page.addView(image, new FrameLayout.LayoutParams(-1, -1));
                page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                String url = imageList.get(position);
                if (imageEngine != null) imageEngine.loadImage(container.getContext(), url, image, progress, image);
                image.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(activity, image, position, url);
                    } else {
                        finishImageBrowser();
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + imageList.size());
            }
        });
        int at = Math.max(0, Math.min(currentPosition, imageList.size() - 1));
        pager.setCurrentItem(at, false);
        indicator.setText((at + 1) + "/" + imageList.size());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indicator, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (current == d) current = null;
        });
        current = dialog;
        dialog.show();
    }

    public static void finishImageBrowser() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private static FragmentActivity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) return (FragmentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
