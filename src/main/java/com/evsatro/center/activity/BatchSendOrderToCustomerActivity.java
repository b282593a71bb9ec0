/*
 * Confirms that a batch of orders has been handed to customers. initVariables takes the order ids
 * from the launching Intent. fetchData builds a warning text with the order count highlighted.
 * confirm posts the ids as one comma-separated parameter. On success it shows a toast, posts two
 * EventBus events so other screens refresh, and closes. On failure the screen stays open.
 */
package com.evsatro.center.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BatchSendOrderToCustomerActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnConfirm;
    /**
     * Replaced by the Intent's list in initVariables, so the empty list here only covers the time
     * before that call.
     */
    private ArrayList<String> orderIds = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_send_order_to_customer);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        tvTitle.setText("送至用户");
    }

    @Override
    protected void initVariables() {
        // Reads the ids under the "orderIds" key. The caller must supply them, because fetchData
        // and confirm both use this list.
        orderIds = getIntent().getStringArrayListExtra("orderIds");
    }

    @Override
    protected void fetchData() {
        // The count sits right after a three-character prefix. With 12 orders the span runs from
        // index 3 to 3 + "12".length() = 5, which covers exactly "12".
        String s = "已选择" + orderIds.size() + "单，请先确认是否准确送到顾客手中，送达用户后无法退回请谨慎操作";
        SpannableString string = new SpannableString(s);
        // Highlight the order count that follows the three-character prefix
        string.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#F2513F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View view) {
            }
        }, 3, 3 + String.valueOf(orderIds.size()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for ClickableSpan to receive touches, and a transparent
        // highlight keeps a tap from tinting the text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvContent.setText(string);
    }

    private void confirm() {
        showProgressDialog();
        // Guava's Joiner turns ["a1","b2"] into "a1,b2", and an empty list into an empty string.
        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_ORDER_TO_CUSTOMER)
                .headers(CommonUtils.getHeader())
                .addParams("order_ids", Joiner.on(",").join(orderIds))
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
                        // Only code 200 counts as success. Otherwise the server's message is shown
                        // and the screen stays open for a retry.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("送达成功");
                            // The "insure" and "refreshCenterOrder" events let subscribers reload
                            // before this screen finishes.
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, and their view ids pick the action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }
}
