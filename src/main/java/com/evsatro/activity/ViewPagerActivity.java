/*
 * Shows three fixed full-screen guide images in a ViewPager; tapping the last one opens
 * LoginActivity and closes the guide. initViews builds the image views once from the pics array
 * and hands them to StartViewPagerAdapter. The page-change callbacks are registered on the pager
 * but have empty bodies.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.evsatro.adapters.StartViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private StartViewPagerAdapter vpAdapter;
    private List<View> views;

    // 引导图片资源
    private static final int[] pics = {R.drawable.whatsnew_00, R.drawable.whatsnew_01,
        R.drawable.whatsnew_02};

    private int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        // 初始化页面
        initViews();

    }

    private void initViews() {
        views = new ArrayList<View>();
        // 初始化引导图片列表
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(lp);
            // The image is set as a background, so it stretches to fill the page instead of
            // keeping its aspect ratio.
            iv.setBackgroundResource(pics[i]);

            views.add(iv);
        }
        // Only the third page is clickable; the fixed index 2 requires pics to hold at least three
        // entries, or this line throws.
        views.get(2).setOnClickListener(this);
        vp = findViewById(R.id.viewpager);
        // 初始化Adapter
        vpAdapter = new StartViewPagerAdapter(views);

        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);
    }

    /**
     * 设置当前引导页
     */
    private void setCurView(int position) {
        // Positions outside the pics range are ignored instead of being passed to the pager.
        if (position < 0 || position >= pics.length) {
            return;
        }

        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onClick(View v) {
        // Login starts before finish(), so the guide is removed from the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
