/*
 * Shows the account-and-security menu and sends each tap to its screen: initView binds the back
 * button and three menu rows with this activity as their one click listener, and onClick
 * dispatches on the tapped view's id, either closing the screen or starting the activity for
 * changing the phone number, logging out, or viewing login devices.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

/**
 * 账号与安全
 */
public class AccountAndSecurityActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private LinearLayout llChangeTel;
    private LinearLayout llLogout;
    private LinearLayout llLoginDevice;
    private TextView tvTitle;

    /**
     * No extras or fields need preparing, because the screen shows only fixed menu rows.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_and_security);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llChangeTel = (LinearLayout) findViewById(R.id.ll_change_tel);
        llChangeTel.setOnClickListener(this);
        llLogout = (LinearLayout) findViewById(R.id.ll_logout);
        llLogout.setOnClickListener(this);
        llLoginDevice = (LinearLayout) findViewById(R.id.ll_login_device);
        llLoginDevice.setOnClickListener(this);

        tvTitle.setText("账号与安全");
    }

    @Override
    public void onClick(View v) {
        // Each case id matches a view registered in initView; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_change_tel:
                startActivity(new Intent(this, XiugaishoujiActivity.class));
                break;
            case R.id.ll_logout:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.ll_login_device:
                startActivity(new Intent(this, LoginDeviceActivity.class));
                break;
        }
    }

    /**
     * Nothing is loaded from the network; every row comes from the layout.
     */
    @Override
    protected void fetchData() {

    }
}
