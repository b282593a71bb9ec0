/*
 * Lets the user hand a batch of already chosen orders to one courier at the next station.
 * initVariables reads the order ids and filter tags from the launching intent. It shows the order
 * count, with the number styled, and the joined filter names. It writes into views found in
 * initView, so initView has to run first. fetchData loads all center couriers into a single-select
 * tag layout, and its callbacks keep selectedCourier current. The transfer button posts the joined
 * order ids with that courier's id, reports the success and fail counts, broadcasts a refresh
 * event and closes the screen.
 */
package com.evsatro.center.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterCourier;
import com.evsatro.center.model.Tag;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

// 批量中转
public class BatchTransferActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvOrderCount;
    private TextView tvFilter;
    private TagFlowLayout flowLayout;
    private Button btnTransfer;

    /**
     * Replaced wholesale by the "orderIds" intent extra in initVariables, so this empty list only
     * lasts until then; the extra must be present because its size is read at once.
     */
    private ArrayList<String> orderIds = new ArrayList<>();
    private ArrayList<Tag> filterTags = new ArrayList<>();
    /**
     * Shared with the adapter built in setCourierAdapter: it is cleared and refilled in place, so
     * adapter positions index straight into this list.
     */
    private List<CenterCourier> couriers = new ArrayList<>();

    /**
     * Null means no courier is chosen; the adapter's onSelected sets it, unSelected clears it, and
     * transfer checks it before any request is sent.
     */
    private CenterCourier selectedCourier;

    private TagAdapter tagAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_transfer_activity);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvOrderCount = findViewById(R.id.tv_order_count);
        tvFilter = findViewById(R.id.tv_filter);
        flowLayout = findViewById(R.id.flow_layout);
        btnTransfer = findViewById(R.id.btn_transfer);
        btnTransfer.setOnClickListener(this);

        tvTitle.setText("批量中转");
    }

    @Override
    protected void initVariables() {
        orderIds = getIntent().getStringArrayListExtra("orderIds");
        filterTags = getIntent().getParcelableArrayListExtra("filterTags");

        // ---订单数量---
        String str = "已选中" + orderIds.size() + "单，请选择下一站点对应的配送员";

        SpannableString ss = new SpannableString(str);
        // Used only for its drawing style: onClick is empty, so tapping the number does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                // 去掉下划线
                ds.setUnderlineText(false);
                // 去掉阴影
                ds.clearShadowLayer();
                //加粗
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // The span covers just the digits, which start after the three-character prefix; with 12
        // orders the digit string has length 2, giving the range 3 to 5.
        int start = 3;
        int end = start + String.valueOf(orderIds.size()).length();
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan draws and reacts only when the TextView has LinkMovementMethod, and the
        // transparent highlight keeps a tap from tinting the number.
        tvOrderCount.setMovementMethod(LinkMovementMethod.getInstance());  // 开始响应点击事件
        tvOrderCount.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvOrderCount.setText(ss);

        // ---筛选条件---
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : filterTags) {
            tagNames.add(tag.getTag_name());
        }
        // Tags named A and B give "筛选条件：A、B"; an empty tag list leaves only the prefix.
        tvFilter.setText("筛选条件：" + Joiner.on("、").join(tagNames));
    }

    @Override
    protected void fetchData() {
        // The dialog is dismissed first in every callback path, including the error branch and a
        // null response.
        showProgressDialog();
        GetBuilder builder = OkHttpUtils.get();
        builder.url(UrlConstants.GET_ALL_CENTER_COURIER);
        builder.headers(CommonUtils.getHeader());
        RequestCall request = builder.build();
        request.execute(new JSONCallBack() {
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

                int code = response.getIntValue("code");
                if (code != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    couriers.clear();
                    // On code 200 the "data" array is parsed into CenterCourier objects and the
                    // adapter is rebuilt; any other code shows the server's message and leaves the
                    // list as it was.
                    couriers.addAll(JSON.parseArray(response.getString("data"), CenterCourier.class));
                    setCourierAdapter();
                }
            }
        });
    }

    private void setCourierAdapter() {
        tagAdapter = new TagAdapter<CenterCourier>(couriers) {
            @Override
            public View getView(FlowLayout parent, int position, CenterCourier courier) {
                TextView tv = (TextView) LayoutInflater.from(BatchTransferActivity.this).inflate(R.layout.tv_tag, flowLayout, false);
                tv.setText(courier.getCourier_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                selectedCourier = couriers.get(position);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Compares references, so deselecting a courier clears the choice only when it is
                // the one stored; both come from the same couriers list.
                if (selectedCourier == couriers.get(position)) {
                    selectedCourier = null;
                }
            }
        };
        // Limits the layout to one selected tag, which keeps selectedCourier a single value.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    // 中转
    private void transfer() {
        if (selectedCourier == null) {
            CommonUtils.toast("请选择配送员");
            return;
        }

        showProgressDialog();
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(UrlConstants.TRANSFER_ALL_OUT_ORDER);
        builder.headers(CommonUtils.getHeader());
        // Ids are sent as one comma-joined string, e.g. ids a1 and b2 become "a1,b2".
        builder.addParams("order_ids", Joiner.on(",").join(orderIds));
        builder.addParams("accept_courier_id", selectedCourier.getCourier_id());
        RequestCall request = builder.build();
        request.execute(new JSONCallBack() {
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

                int code = response.getIntValue("code");
                if (code != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // data holds the counts of orders moved and not moved, and both appear in one
                    // toast; a batch where some orders fail still takes this branch and closes the
                    // screen.
                    CommonUtils.toast("转出成功" + jsonObject.getString("success") + "单\n转出失败" + jsonObject.getString("fail") + "单");

                    // Subscribers listening for "refreshCenterOrder" receive it while this screen
                    // closes.
                    EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));  // 通知订单界面刷新列表

                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_transfer:
                transfer();
                break;
            default: break;
        }
    }
}
