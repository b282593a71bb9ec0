/*
 * Displays the deposit agreement text. The title combines the user's deposit name with "协议", and
 * fetchData requests the description from the server, writing data.deposit_desc into the content
 * view on code 200. Errors, a null body and non-200 codes only show a toast, and a pending request
 * is cancelled when the screen is destroyed.
 */
package com.evsatro.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;

public class DepositProtocolActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_deposit_protocol);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> { finish(); });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);

        tvTitle.setText(GlobalVariables.INSTANCE.getUser().getDeposit_name() + "协议");
    }

    @Override
    protected void fetchData() {
        getDepositDesc();
    }

    private void getDepositDesc() {
        // The progress dialog opened here is closed as the first step of both onError and
        // onResponse, so each outcome closes it.
        showProgressDialog();
        GetBuilder builder = OkHttpUtils
                .get()
                .url(UrlConstants.GET_DEPOSIT_DESC)
                .headers(CommonUtils.getHeader());
        builder.tag(DepositProtocolActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // getIntValue yields 0 for a missing code, which takes the toast branch
                        // with the body's message.
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            JSONObject jsonObject = response.getJSONObject("data");
                            tvContent.setText(jsonObject.getString("deposit_desc"));
                        }
                    }
                });
    }

    /**
     * Cancels the description request if it is still in flight when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(DepositProtocolActivity.class);
    }
}
