/*
 * Loads one appeal record by the id passed in the launching intent and shows its status, evidence
 * pictures and order or comment details. initVariables reads the id and attaches the picture
 * adapter, fetchData sends a GET request, and the callback parses the reply's data field into
 * appealLog before loadInfo fills the views. The content container is made visible only on a code
 * 200 reply. picUrls is shared: loadInfo fills it and PicAdapter reads it. onClick reads
 * appealLog, so the phone taps depend on a completed load.
 */
package com.evsatro.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.AppealLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 申述详情
 */
public class AppealDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private LinearLayout llAuditTime;
    private TextView tvAuditTime;
    private TextView tvStatus;
    private TextView tvInformation;
    private TextView tvAppealTime;
    private TextView tvCourierName;
    private TextView tvBackup;
    private MyGridView gvPic;
    private View viewGetDot;
    private TextView tvGetName;
    private TextView tvGetTel;
    private LinearLayout llGet;
    private TextView tvGetAddress;
    private View viewCustomerDot;
    private TextView tvCustomerName;
    private TextView tvCustomerTel;
    private LinearLayout llCustomer;
    private TextView tvCustomerAddress;
    private ConstraintLayout clOrderInfo;
    private TextView tvTradeNo;
    private LinearLayout llTradeNo;
    private TextView tvCreateTime;
    private TextView tvMoney;
    private TextView tvDesc;
    private TextView tvComment;
    private LinearLayout llComment;
    private LinearLayout llContent;

    /**
     * Backing list for PicAdapter; loadInfo appends to it and then notifies the adapter, so the
     * grid redraws from this list.
     */
    private List<String> picUrls = new ArrayList<>();

    /**
     * Appeal id taken from the intent extra "log_id" and sent as the request parameter of the same
     * name.
     */
    private String log_id = "";
    private AppealLog appealLog;
    private PicAdapter adapter;

    private TextView tvTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_appeal_detail);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llAuditTime = (LinearLayout) findViewById(R.id.ll_audit_time);
        tvAuditTime = (TextView) findViewById(R.id.tv_audit_time);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvInformation = (TextView) findViewById(R.id.tv_information);
        tvAppealTime = (TextView) findViewById(R.id.tv_appeal_time);
        tvCourierName = (TextView) findViewById(R.id.tv_courier_name);
        tvBackup = (TextView) findViewById(R.id.tv_backup);
        gvPic = (MyGridView) findViewById(R.id.gv_pic);
        viewGetDot = findViewById(R.id.view_get_dot);
        tvGetName = (TextView) findViewById(R.id.tv_get_name);
        tvGetTel = (TextView) findViewById(R.id.tv_get_tel);
        llGet = (LinearLayout) findViewById(R.id.ll_get);
        tvGetAddress = (TextView) findViewById(R.id.tv_get_address);
        viewCustomerDot = findViewById(R.id.view_customer_dot);
        tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) findViewById(R.id.tv_customer_tel);
        llCustomer = (LinearLayout) findViewById(R.id.ll_customer);
        tvCustomerAddress = (TextView) findViewById(R.id.tv_customer_address);
        clOrderInfo = (ConstraintLayout) findViewById(R.id.cl_order_info);
        tvTradeNo = (TextView) findViewById(R.id.tv_trade_no);
        llTradeNo = (LinearLayout) findViewById(R.id.ll_trade_no);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llContent = (LinearLayout) findViewById(R.id.ll_content);

        tvCustomerTel.setOnClickListener(this);
        tvGetTel.setOnClickListener(this);

        tvTitle.setText("申述详情");
    }

    @Override
    protected void initVariables() {
        // gvPic is bound in initView, so this method relies on initView having run first; the
        // adapter is attached before any data arrives, so the grid stays empty until loadInfo
        // fills picUrls.
        log_id = getIntent().getStringExtra("log_id");
        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        getAppealInfo();
    }

    private void getAppealInfo() {
        // Both callbacks dismiss this dialog, so every completed request closes it.
        showProgressDialog();

        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(UrlConstants.GET_APPEAL_INFO);

        // Sends the common headers and the appeal id; the reply is a JSON object whose code field
        // decides success.
        getBuilder
                .headers(CommonUtils.getHeader())
                .addParams("log_id", log_id)
                .tag(RewardPunishDetailActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();

                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // Dismissed first so that every return path below leaves no dialog on
                        // screen.
                        dismissProgressDialog();

                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // Only code 200 counts as success: the content is revealed and the data
                        // field is parsed into appealLog; any other code shows the server's
                        // message text instead.
                        int code = response.getIntValue("code");
                        if (code == 200) {
                            llContent.setVisibility(View.VISIBLE);
                            appealLog = JSON.parseObject(response.getString("data"), AppealLog.class);

                            loadInfo();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    private void loadInfo() {
        // The audit-time row is hidden when audit_time is null or empty.
        llAuditTime.setVisibility(TextUtils.isEmpty(appealLog.getAudit_time()) ? View.GONE : View.VISIBLE);
        tvAuditTime.setText(appealLog.getAudit_time());

        // State codes map to label, color and background: "1" approved, "2" pending, "3" rejected.
        // On rejection the information line shows the refusal reason rather than fixed text. A
        // value outside these three leaves the status views as laid out.
        String state = appealLog.getState();
        switch (state) {
            case "1":  //已通过
                tvStatus.setText("已通过");
                tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_green);

                tvInformation.setText("您的申述已通过，罚款已返还至账户");

                break;

            case "2":  //待处理
                tvStatus.setText("待处理");
                tvStatus.setTextColor(getResources().getColor(R.color.text_orange));
                tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_yellow);

                tvInformation.setText("您的申述已提交，待管理员审核");

                break;

            case "3":  //已拒绝
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_red);

                tvInformation.setText(appealLog.getRefuse_reason());

                break;
        }

        tvAppealTime.setText(appealLog.getAppeal_time());
        // The courier name comes from the logged-in user held in GlobalVariables, not from the
        // appeal record.
        tvCourierName.setText(GlobalVariables.INSTANCE.getUser().getUser_name());
        tvBackup.setText(appealLog.getBackup());


        // backup_img is a comma-separated list of picture URLs. For example, "a.jpg,b.jpg" becomes
        // two entries and the grid shows two pictures. A null or empty value leaves the grid
        // empty.
        if (!TextUtils.isEmpty(appealLog.getBackup_img())) {
            picUrls.addAll(Arrays.asList(appealLog.getBackup_img().split(",")));

            adapter.notifyDataSetChanged();
        }

        // When show_order is "1", the trade number and order block are shown and the comment row
        // is hidden. Any other value does the reverse and shows the record's comment.
        if (appealLog.getShow_order().equals("1")) {
            llTradeNo.setVisibility(View.VISIBLE);
            tvTradeNo.setText(appealLog.getTrade_no());

            clOrderInfo.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        } else {
            llTradeNo.setVisibility(View.GONE);

            clOrderInfo.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);

            tvComment.setText(appealLog.getComment());
        }

        // Missing names and addresses show "-", while missing phone numbers show an empty string,
        // so an absent number leaves its tappable label blank.
        tvGetName.setText(TextUtils.isEmpty(appealLog.getGet_name()) ? "-" : appealLog.getGet_name());
        tvGetTel.setText(TextUtils.isEmpty(appealLog.getGet_tel()) ? "" : appealLog.getGet_tel());
        tvGetAddress.setText(TextUtils.isEmpty(appealLog.getGet_address()) ? "-" : appealLog.getGet_address());
        tvCustomerName.setText(TextUtils.isEmpty(appealLog.getCustomer_name()) ? "-" : appealLog.getCustomer_name());
        tvCustomerTel.setText(TextUtils.isEmpty(appealLog.getCustomer_tel()) ? "" : appealLog.getCustomer_tel());
        tvCustomerAddress.setText(TextUtils.isEmpty(appealLog.getCustomer_address()) ? "-" : appealLog.getCustomer_address());
        tvCreateTime.setText(appealLog.getCreate_time());
        tvMoney.setText(appealLog.getMoney());
        tvDesc.setText(appealLog.getDesc());
    }

    @Override
    public void onClick(View v) {
        // Phone taps dial the raw numbers from appealLog, not the text shown in the labels.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_get_tel:
                CommonUtils.call(this, appealLog.getGet_tel());
                break;
            case R.id.tv_customer_tel:
                CommonUtils.call(this, appealLog.getCustomer_tel());
                break;
        }
    }

    /**
     * Read-only grid adapter over picUrls; each item's position doubles as its id.
     */
    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return picUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return picUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View-holder pattern: a new row inflates the layout and caches its child views in the
            // tag, and a recycled row reuses them, so findViewById runs once per created row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic, null);
                holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.btnDelete = (ImageButton) convertView.findViewById(R.id.btn_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each bind loads the URL at this position into the image with a loading placeholder,
            // so a recycled row is rebound to its new position's picture.
            ImageLoader.loadImageFromHttp(parent.getContext(), picUrls.get(position), R.drawable.ic_loading, holder.ivPic);

            // The item layout carries a delete button; it is hidden here because this screen only
            // displays the pictures.
            holder.btnDelete.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }
}
