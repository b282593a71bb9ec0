/*
 * Shows a fixed layout with a back button that finishes the activity. The fetchData and
 * initVariables overrides are empty, so no data is loaded.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

public class MakeMoneyActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_make_money);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
