/*
 * Shows a payment success screen that returns RESULT_OK to its caller and closes, either when back
 * or confirm is tapped or on its own three seconds after initVariables runs.
 */
package com.evsatro.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    /**
     * Request code PayOnlineActivity uses to start this screen and to recognize its result.
     */
    public static int PAY = 10001;

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnConfirm;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initVariables() {
        mHandler.postDelayed(this::back, 3000);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        btnConfirm = findViewById(R.id.btn_confirm);

        tvTitle.setText("支付成功");
        btnBack.setOnClickListener(view -> back());
        btnConfirm.setOnClickListener(view -> back());
    }

    @Override
    protected void fetchData(){

    }

    private void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending auto-close first, so the delayed back does not run after this one.
        mHandler.removeCallbacksAndMessages(null);
        back();
    }

    @Override
    protected void onDestroy() {
        // Clears the delayed back when the screen closes another way first, such as a button tap,
        // so it never runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
