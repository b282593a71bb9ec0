/*
 * Shows the rider's insurance status. BaseActivity hooks drive it: initView binds views and sets
 * the title, and fetchData starts a GET to GET_INSURE_INFO under a progress dialog. A 200 reply
 * stores the "data" object and calls loadPageInfo. loadPageInfo then shows one of two scroll views
 * by "insuring" and fills banner, texts and contact row by "insure_type" and "insure_status".
 * Click handlers open related screens or dial numbers, and the introduction link reads insure_type
 * from the same stored data.
 */
package com.evsatro.activity.insurance;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.SimpleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;
import okhttp3.Request;

public class InsuranceActivity extends BaseActivity implements View.OnClickListener {

    private NestedScrollView nsvYicanbao;
    private NestedScrollView nsvWeicanbao;
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvApply;
    private ImageView banner;
    private TextView tvReport;
    private TextView tvIntroduction;
    private TextView tvRecord;
    private TextView tvDesc3;
    private TextView tvDesc4;
    private TextView tvQuestion;
    private TextView tvWeicanbaoTitle6;
    private LinearLayout llTel;
    private TextView tvWeicanbaoDesc;

    /**
     * Set only by a 200 response and null before that. loadPageInfo and the introduction click
     * both read it.
     */
    private JSONObject data;
    private LinearLayout llContent1ChinaLife;
    private TextView tvContent1Baigebao;
    /**
     * HTML fragment with font color tags, chosen per insurer type and rendered into tvApply.
     */
    private String applyText = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance);

        nsvYicanbao = findViewById(R.id.nsv_yicanbao);
        nsvWeicanbao = findViewById(R.id.nsv_weicanbao);
        tvApply = findViewById(R.id.tv_apply);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        banner = findViewById(R.id.banner);
        banner.setOnClickListener(this);
        tvReport = findViewById(R.id.tv_report);
        tvReport.setOnClickListener(this);
        tvIntroduction = findViewById(R.id.tv_introduction);
        tvIntroduction.setOnClickListener(this);
        tvRecord = findViewById(R.id.tv_record);
        tvDesc3 = findViewById(R.id.tv_desc3);
        tvDesc4 = findViewById(R.id.tv_desc4);

        tvRecord.setOnClickListener(this);
        tvQuestion = findViewById(R.id.tv_question);
        tvQuestion.setOnClickListener(this);
        tvWeicanbaoTitle6 = findViewById(R.id.tv_weicanbao_title6);
        llTel = findViewById(R.id.ll_tel);
        llTel.setOnClickListener(this);

        tvWeicanbaoDesc = findViewById(R.id.tv_weicanbao_desc);
        llContent1ChinaLife = findViewById(R.id.ll_content_1_china_life);
        tvContent1Baigebao = findViewById(R.id.tv_content_1_baigebao);

        tvTitle.setText("骑手保险");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        getInsureInfo();
    }

    private void getInsureInfo() {
        GetBuilder getBuilder = OkHttpUtils.get().url(UrlConstants.GET_INSURE_INFO);
        getBuilder.headers(CommonUtils.getHeader()).tag(InsuranceActivity.class).build().execute(new JSONCallBack() {

            // onBefore and onAfter bracket the request, so the progress dialog opens before it and
            // closes after either a success or an error.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgressDialog();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissProgressDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }

                // fastjson's getIntValue yields 0 for a missing code, so such a reply takes the
                // toast branch with whatever "message" holds.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    data = response.getJSONObject("data");
                    loadPageInfo();
                }
            }
        });
    }

    private void loadPageInfo() {
        // Only the exact string "1" counts as insured. Any other value, for example "0", shows the
        // not-insured scroll view instead.
        if (data.getString("insuring").equals("1")) {
            nsvYicanbao.setVisibility(View.VISIBLE);
            // insure_type "1" selects the first insurer's banner, review texts and application
            // hint; any other value selects the second. The two content views are toggled in
            // opposite directions, so only one of them is visible.
            if (data.getString("insure_type").equals("1")) {
                // 中国人寿
                banner.setImageResource(R.drawable.banner_china_life);
                tvDesc3.setText("等待中国人寿对资料进行审核。");
                tvDesc4.setText("资料审核通过后，中国人寿将赔付款支付到您的银行账号中。");
                applyText = "<font color='#999999'>治疗结束后，请出险人关注“中国人寿四川省分公司服务号”，选择</font>" +
                        "<font color='#0F8FFF'>“微服务”——“团险自助理赔”</font>"+
                        "<font color='#999999'>并上传相关资料。</font>";
                llContent1ChinaLife.setVisibility(View.VISIBLE);
                tvContent1Baigebao.setVisibility(View.GONE);
            } else {
                // 白鸽宝
                banner.setImageResource(R.drawable.banner_baigebao);
                tvDesc3.setText("等待白鸽宝对资料进行审核。");
                tvDesc4.setText("资料审核通过后，白鸽宝将赔付款支付到您的银行账号中。");
                applyText = "<font color='#999999'>治疗结束后，请出险人关注“白鸽陪你行”，输入</font>"+
                        "<font color='#0F8FFF'>理赔申请</font>"+
                        "<font color='#999999'>并上传相关资料。</font>";
                llContent1ChinaLife.setVisibility(View.GONE);
                tvContent1Baigebao.setVisibility(View.VISIBLE);
            }
            // Html.fromHtml turns the font tags into colored spans, giving grey text around one
            // blue-highlighted instruction.
            tvApply.setText(Html.fromHtml(applyText));
        } else {
            nsvWeicanbao.setVisibility(View.VISIBLE);
            // The sixth step title has a longer wording for any type other than "1".
            if(data.getString("insure_type").equals("1")){
                tvWeicanbaoTitle6.setText("投保成功");
            } else {
                tvWeicanbaoTitle6.setText("投保成功，生成电子保单");
            }
            // Status "0" shows the first-order hint and hides the contact row. Any other status
            // shows the row, which dials the team contact on tap.
            if (data.getString("insure_status").equals("0")) {
                tvWeicanbaoDesc.setText("完成当日首单配送，即可参保成功");
                llTel.setVisibility(View.GONE);
            } else {
                tvWeicanbaoDesc.setText("联系团队，立即开通参保资格");
                llTel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_introduction:
                // Passes on the same insure_type that chose this page's branch, so the
                // introduction screen matches it.
                startActivity(new Intent(this, InsuranceIntroductionActivity.class).putExtra("insure_type",data.getString("insure_type")));
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, InsuranceRecordActivity.class));
                break;
            case R.id.tv_question:
                startActivity(new Intent(this, InsuranceQuestionActivity.class));
                break;
            case R.id.ll_tel:
                // Dials the team contact number held on the global user's team.
                CommonUtils.call(this, GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel());
                break;
            case R.id.tv_report:
                // The positive button dials the hotline digits and then dismisses; the negative
                // one only dismisses.
                new SimpleDialog.Builder()
                        .setTitle("我要报案")
                        .setMessage("请拨打白鸽宝24小时客服热线进行申报\n4009-024-365")
                        .setPositiveButton("拨打电话", simpleDialog -> {
                            CommonUtils.call(this,"4009024365");
                            simpleDialog.dismiss();
                        })
                        .setNegativeButton("取消",DialogFragment::dismiss)
                        .show(this);
                break;
        }
    }
}
