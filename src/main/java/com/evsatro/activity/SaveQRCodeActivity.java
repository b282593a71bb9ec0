/*
 * Shows one of two bundled payment QR-code images with a matching title, chosen by the "type"
 * string in the launching Intent: "1" selects the WeChat image and "2" the Alipay one. initView
 * binds the views, initVariables reads the extra, and fetchData applies the choice, so
 * initVariables must run before fetchData.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

/**
 * 保存二维码
 */
public class SaveQRCodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;//返回按钮
    private TextView tvTitle;//标题
    private ImageView imageView;
    /**
     * initVariables replaces this with the Intent extra, so the launching Intent must carry "type"
     * because fetchData calls equals on it directly.
     */
    private String type = "";//1微信 2支付宝


    @Override
    protected void initView() {
        setContentView(R.layout.activity_save_qrcode);
        // 返回按钮
        this.btnBack = (ImageButton) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(this);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);

        this.imageView=(ImageView) findViewById(R.id.image_view);
    }


    @Override
    protected void initVariables() {
        this.type=this.getIntent().getStringExtra("type");
    }


    @Override
    protected void fetchData() {
        // Any value other than "1" or "2" leaves the title and image as the layout defines them.
        if (this.type.equals("1")){
            this.tvTitle.setText("微信下载收款二维码");
            this.imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.save_wx_qrcode));
        }else if (this.type.equals("2")){
            this.tvTitle.setText("支付宝下载收款二维码");
            this.imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.save_alipay_qrcode));
        }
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
