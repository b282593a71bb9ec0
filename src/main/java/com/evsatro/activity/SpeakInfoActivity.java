/*
 * Static screen that shows the voice-broadcast introduction layout under its title; the back
 * button only closes it, and nothing else is loaded.
 */
package com.evsatro.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

public class SpeakInfoActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_speak_info);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title is set in code here rather than taken from the layout.
        tvTitle.setText("语音播报介绍");
        btnBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }
}
