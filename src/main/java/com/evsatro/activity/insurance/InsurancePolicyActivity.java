/*
 * Shows the policy lookup screen, whose only actions are going back, opening the policy website in
 * an external app and starting a call to the service number. All three are routed through one
 * onClick switch on the view id.
 */
package com.evsatro.activity.insurance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.util.CommonUtils;

/**
 * 保单查询
 */
public class InsurancePolicyActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton btnBack;
    private TextView tvWebUrl;
    private TextView tvTitle;
    private TextView tvTel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_policy);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvWebUrl = (TextView) findViewById(R.id.tv_web_url);
        tvWebUrl.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTel = (TextView) findViewById(R.id.tv_tel);
        tvTel.setOnClickListener(this);

        tvTitle.setText("保单查询");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_web_url:
                // ACTION_VIEW hands the address to whichever installed app handles web links, so
                // the page opens outside this activity.
                Uri uri = Uri.parse("https://ecssmobile.e-chinalife.com:8082/ocs/jsp/index.jsp");//指定网址
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);//创建Intent，使用ACTION_VIEW
                startActivity(intent);
                break;
            case R.id.tv_tel:
                // Dialing is delegated to CommonUtils.call, with this activity passed as the
                // context.
                CommonUtils.call(this, "028-95519");
                break;
            default:
        }
    }
}
