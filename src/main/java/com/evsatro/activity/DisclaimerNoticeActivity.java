/*
 * Shows the team's disclaimer text. initView wires the back button and two text views, and
 * fetchData loads the title and content for the logged-in user's team with a GET request. The
 * reply then fills those views. Requests are tagged with the class, so onDestroy can cancel any
 * that are still pending.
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

import okhttp3.Call;

/**
 * 免责声明
 */
public class DisclaimerNoticeActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_agreement);
        btnBack=(ImageButton)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v->finish());
        tvTitle=(TextView)findViewById(R.id.tv_title);
        tvContent=(TextView)findViewById(R.id.tv_content);
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        // The team_id comes from the global user, so a user must be logged in before this screen
        // opens. The class tag is the key that onDestroy later cancels by.
        OkHttpUtils.get().url(UrlConstants.GET_TEAM_AGREEMENT)
                .headers(CommonUtils.getHeader())
                .addParams("team_id", GlobalVariables.INSTANCE.getUser().getTeam_id())
                .tag(DisclaimerNoticeActivity.class)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                // A null reply gets the same toast as a transport error, and nothing is shown on
                // screen.
                if(response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if(response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    // Only reached when the reply code is 200. The data object is expected to
                    // carry both the title and content keys.
                    JSONObject jsonObject= response.getJSONObject("data");
                    tvTitle.setText(jsonObject.getString("title"));
                    tvContent.setText(jsonObject.getString("content"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this class, so no reply callback writes to views after
        // the activity has finished.
        OkHttpUtils.getInstance().cancelTag(DisclaimerNoticeActivity.class);
    }
}
