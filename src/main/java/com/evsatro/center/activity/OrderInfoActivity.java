/*
 * Shows the details of one delivery order, looked up by the qr_id passed in the intent, and lets
 * the user toggle whether its merchant is collected. getOrderInfo fetches the order, stores the
 * response's data object in the shared data field, fills the header views and loads the record
 * list that the inner Adapter draws as a timeline. collectMerchant reads data to choose between
 * the add and remove endpoints, then calls getOrderInfo again so the icon and label reflect the
 * server's new is_collect value. A progress dialog is shown before each request, and both
 * callbacks close it on every path.
 */
package com.evsatro.center.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterOrderRecord;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * Relies on BaseActivity calling initView before initVariables, because initVariables attaches the
 * adapter to the RecyclerView that initView looks up.
 */
public class OrderInfoActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvMerchantName;
    private LinearLayout llQrMark;
    private TextView tvSuquence;
    private TextView tvOrderFrom;
    private LinearLayout llOrderFrom;
    private TextView tvOrderMark;
    private LinearLayout llOrderMark;
    private TextView tvOrderNo;
    private LinearLayout llOrderNo;
    private TextView tvTel;
    private LinearLayout llTel;
    private TextView tvCustomerAddress;
    private LinearLayout llCustomerAddress;
    private TextView tvStatus;
    private TextView tvUpdateTime;
    private RecyclerView recyclerView;
    private LinearLayout llContent;
    private ImageButton btnCollectionTips;
    private ImageView ivCollection;
    private TextView tvCollection;
    /**
     * Created in initVariables; it reads the records list below directly, so changes to that list
     * must be followed by a notify call.
     */
    private Adapter adapter;

    /**
     * Identifies the order to load; it is sent unchanged as the qr_id query parameter, so a
     * missing extra leaves it null.
     */
    private String qr_id;
    /**
     * Backing list for the adapter; it is cleared and refilled on each successful load rather than
     * replaced, so the adapter keeps the same list reference.
     */
    private List<CenterOrderRecord> records = new ArrayList<>();
    /**
     * Last successful response's data object; it is null until the first load succeeds, and
     * collectMerchant and the phone click handler both read it.
     */
    private JSONObject data;

    @Override
    protected void initView() {
        // Views are looked up only after the layout is set, otherwise findViewById would find
        // nothing.
        setContentView(R.layout.activity_center_order_info);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvMerchantName = findViewById(R.id.tv_merchant_name);
        llQrMark = findViewById(R.id.ll_qr_mark);
        tvSuquence = findViewById(R.id.tv_suquence);
        tvOrderFrom = findViewById(R.id.tv_order_from);
        llOrderFrom = findViewById(R.id.ll_order_from);
        tvOrderMark = findViewById(R.id.tv_order_mark);
        llOrderMark = findViewById(R.id.ll_order_mark);
        tvOrderNo = findViewById(R.id.tv_order_no);
        llOrderNo = findViewById(R.id.ll_order_no);
        tvTel = findViewById(R.id.tv_tel);
        llTel = findViewById(R.id.ll_tel);
        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        llCustomerAddress = findViewById(R.id.ll_customer_address);
        tvStatus = findViewById(R.id.tv_status);
        tvUpdateTime = findViewById(R.id.tv_update_time);
        recyclerView = findViewById(R.id.recycler_view);
        // Uses the project's own LinearLayoutManager subclass, whose code is not given here.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llContent = findViewById(R.id.ll_content);
        btnCollectionTips = findViewById(R.id.btn_collection_tips);
        btnCollectionTips.setOnClickListener(v -> CommonUtils.toast("收藏的商家订单置顶"));
        ivCollection = findViewById(R.id.iv_collection);
        tvCollection = findViewById(R.id.tv_collection);
        // The icon and the label both start the same collect toggle.
        ivCollection.setOnClickListener(v -> collectMerchant());
        tvCollection.setOnClickListener(v -> collectMerchant());

        tvTitle.setText("配送单详情");
    }

    @Override
    protected void initVariables() {
        // The adapter is attached here, not in initView, so the list is bound before fetchData
        // triggers the first load.
        qr_id = getIntent().getStringExtra("qr_id");
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        getOrderInfo();
    }

    /**
     * GET request carrying the common headers, with the class object as its OkHttpUtils tag; the
     * result is applied to the views only when code equals 200.
     */
    private void getOrderInfo () {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_CENTER_ORDER_INFO)
                .headers(CommonUtils.getHeader())
                .tag(OrderInfoActivity.class)
                .addParams("qr_id", qr_id)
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
                        // A null response is treated like a network error, and the views keep
                        // their previous state.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 shows the server's message and leaves data and
                        // the views unchanged.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The content container stays hidden until the first successful
                            // response arrives.
                            data = response.getJSONObject("data");
                            llContent.setVisibility(View.VISIBLE);
                            // Type "1" shows only the QR mark row with its sequence and hides the
                            // four order rows; type "2" does the reverse; any other type leaves
                            // every row's visibility as it was.
                            if ("1".equals(data.getString("type"))) {
                                llQrMark.setVisibility(View.VISIBLE);
                                llOrderMark.setVisibility(View.GONE);
                                llCustomerAddress.setVisibility(View.GONE);
                                llOrderFrom.setVisibility(View.GONE);
                                llOrderNo.setVisibility(View.GONE);
                                tvSuquence.setText(data.getString("suquence"));
                            } else if ("2".equals(data.getString("type"))) {
                                llQrMark.setVisibility(View.GONE);
                                llOrderMark.setVisibility(View.VISIBLE);
                                llCustomerAddress.setVisibility(View.VISIBLE);
                                llOrderFrom.setVisibility(View.VISIBLE);
                                llOrderNo.setVisibility(View.VISIBLE);
                                // The order mark is shown with a leading '#', so "12" is displayed
                                // as "#12".
                                tvOrderMark.setText(String.format("#%s", data.getString("order_mark")));
                                tvCustomerAddress.setText(data.getString("customer_address"));
                                tvOrderNo.setText(data.getString("order_no"));
                                tvOrderFrom.setText(data.getString("order_from"));
                            }
                            // Objects.equals treats a missing is_collect as not collected, so the
                            // off icon is shown.
                            if (Objects.equals(data.getString("is_collect"), "1")) {
                                ivCollection.setImageResource(R.drawable.collection_on);
                                tvCollection.setText("已收藏商家");
                            } else {
                                ivCollection.setImageResource(R.drawable.collection_off);
                                tvCollection.setText("收藏商家");
                            }
                            tvMerchantName.setText(data.getString("merchant_name"));
                            // An empty or missing phone number hides the whole phone row instead
                            // of showing a blank.
                            if (TextUtils.isEmpty(data.getString("tel"))) {
                                llTel.setVisibility(View.GONE);
                            } else {
                                llTel.setVisibility(View.VISIBLE);
                                tvTel.setText(data.getString("tel"));
                                // The listener reads tel from the data field at click time, so
                                // after a reload it dials the number from the latest response.
                                tvTel.setOnClickListener(v -> CommonUtils.call(OrderInfoActivity.this, data.getString("tel")));
                            }
                            // A status of "3" switches the label to the delivered-time caption;
                            // every other status uses the received-time caption.
                            tvStatus.setText(data.getString("status").equals("3") ? "送达时间" : "收单时间");
                            tvUpdateTime.setText(data.getString("update_time"));
                            // Clearing before adding stops a reload, for example after a collect
                            // toggle, from appending duplicate records; record is a JSON array
                            // string parsed into CenterOrderRecord objects.
                            records.clear();
                            records.addAll(JSON.parseArray(data.getString("record"), CenterOrderRecord.class));
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends merchant_id to the remove endpoint when is_collect is "1" and to the add endpoint
     * otherwise, so each click flips the current state.
     */
    private void collectMerchant () {
        showProgressDialog();
        OkHttpUtils.post()
                .url(Objects.equals(data.getString("is_collect"), "1") ? UrlConstants.REMOVE_COLLECTION_MERCHANT : UrlConstants.COLLECTION_MERCHANT)
                .headers(CommonUtils.getHeader())
                .addParams("merchant_id", data.getString("merchant_id"))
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
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The page is fetched again instead of is_collect being changed
                            // locally, so the icon always matches what the server returns.
                            getOrderInfo();
                        }
                    }
                });
    }

    /**
     * Draws the records as a vertical timeline where the first item is highlighted and a
     * connecting line runs down to the last item.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_order_record, parent, false));
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CenterOrderRecord record = records.get(position);
            // With a single record, that item gets the blue marker and main color but no line
            // below it; with three records, position 0 is blue with a line, position 1 is grey
            // with a line, and position 2 is grey without one.
            if (getItemCount() == 1) {
                holder.ivBlue.setVisibility(View.VISIBLE);
                holder.ivGrey.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
            } else {
                // The first of several records is the highlighted one, and its line joins it to
                // the next item.
                if (position == 0) {
                    holder.ivBlue.setVisibility(View.VISIBLE);
                    holder.ivGrey.setVisibility(View.GONE);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                    holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                    holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                } else if (position == getItemCount() - 1) {
                    holder.ivBlue.setVisibility(View.GONE);
                    holder.ivGrey.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.GONE);
                    holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                    holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                    holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                } else {
                    holder.ivBlue.setVisibility(View.GONE);
                    holder.ivGrey.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                    holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                    holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                    holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                }
            }
            // Text is set after the styling branch, so every position receives the title, info and
            // time of its own record.
            holder.tvTitle.setText(record.getTitle());
            holder.tvInfo.setText(record.getInfo());
            holder.tvCreateTime.setText(record.getCreate_time());
        }

        @Override
        public int getItemCount() {
            // Reads the shared records list, so the count matches whatever the latest successful
            // load put there.
            return records.size();
        }

        /**
         * Caches the item's two marker images, the connecting line and its three text views so
         * onBindViewHolder does not search for them again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivGrey, ivBlue;
            View line;
            TextView tvTitle, tvInfo, tvCreateTime;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivGrey = itemView.findViewById(R.id.iv_grey);
                line = itemView.findViewById(R.id.line);
                ivBlue = itemView.findViewById(R.id.iv_blue);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvInfo = itemView.findViewById(R.id.tv_info);
                tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            }
        }
    }
}
