/*
 * Settings menu in which each row opens its own settings screen, and the logout button asks for
 * confirmation before calling CommonUtils.logout. The order-settings row is shown only when the
 * current user's is_open_own_app_config is "1". initVariables makes that decision, so
 * GlobalVariables must already hold a user and initView must already have bound the row.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;

/**
 * 软件设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;//返回按钮
    private TextView tvTitle;//标题
    private Button btnLogout;//退出登录
    private LinearLayout llAccountAndSecurity;//账号与安全
    private LinearLayout llAboutUs;//关于我们
    private LinearLayout llMsgRingSetting;//消息提示音设置
    private LinearLayout llOrderSetting;//订单设置
    private LinearLayout llPhoneSetting;//电话设置


    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        // 返回按钮
        this.btnBack = (ImageButton) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(this);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.btnLogout = (Button) findViewById(R.id.btn_logout);
        this.btnLogout.setOnClickListener(this);
        this.llAccountAndSecurity = (LinearLayout) findViewById(R.id.ll_account_and_security);
        this.llAccountAndSecurity.setOnClickListener(this);
        this.llAboutUs = (LinearLayout) findViewById(R.id.ll_about_us);
        this.llAboutUs.setOnClickListener(this);
        this.llMsgRingSetting = (LinearLayout) findViewById(R.id.ll_msg_ring_setting);
        this.llMsgRingSetting.setOnClickListener(this);
        this.llOrderSetting = (LinearLayout) findViewById(R.id.ll_order_setting);
        this.llOrderSetting.setOnClickListener(this);
        this.llPhoneSetting = (LinearLayout) findViewById(R.id.ll_phone_setting);
        this.llPhoneSetting.setOnClickListener(this);

        this.tvTitle.setText("软件设置");

    }


    @Override
    protected void initVariables() {
        //是否开启自有应用配置
        if (TextUtils.equals(GlobalVariables.INSTANCE.getUser().getIs_open_own_app_config(), "1")) {
            this.llOrderSetting.setVisibility(View.VISIBLE);
        } else {
            this.llOrderSetting.setVisibility(View.GONE);
        }
    }


    @Override
    protected void fetchData() {

    }


    /**
     * 退出登录
     */
    private void logout() {
        // Cancel only dismisses the dialog; the whole logout is left to CommonUtils.logout, and
        // this activity does not finish itself.
        new AlertDialog.Builder(this).setMessage("确认退出登录？")
                .setPositiveButton("确认", (dialog, which) -> CommonUtils.logout())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }


    @Override
    public void onClick(View v) {
        // Each case maps a clickable view id to its action, so a new row needs both a listener in
        // initView and a case here.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.ll_account_and_security://账号与安全
                startActivity(new Intent(SettingActivity.this, AccountAndSecurityActivity.class));
                break;
            case R.id.ll_about_us://关于我们
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;

            case R.id.ll_msg_ring_setting://消息提示音设置
                startActivity(new Intent(SettingActivity.this, MsgRingSettingActivity.class));
                break;

            // Reachable only when initVariables left this row visible.
            case R.id.ll_order_setting: //订单设置
                startActivity(new Intent(SettingActivity.this, OrderSettingActivity.class));
                break;

            case R.id.ll_phone_setting://电话设置
                startActivity(new Intent(SettingActivity.this, PhoneSettingActivity.class));
                break;

        }

    }

}
