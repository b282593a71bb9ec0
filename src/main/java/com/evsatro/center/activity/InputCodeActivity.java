/*
 * Looks up orders by a code the user types, lists the matches, and lets each listed order be
 * received or marked delivered. A tap on confirm, or an EventBus event with action
 * "inputCodeGetOrder", runs getOrder. getOrder sends a GET for the code. When the response carries
 * order_type 1, it opens ScanResultNoInfoActivity instead of filling the list. The orders field is
 * shared by getOrder and the inner Adapter. Each row button calls createOrder or sendOrder, and
 * both re-run getOrder on success and post refresh events. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.evsatro.center.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ConstantConditions")
public class InputCodeActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private EditText etInput;
    private ImageView ivClose;
    private TextView tvError;
    private TextView tvConfirm;
    private TextView tvResultNum;
    private RecyclerView recyclerView;
    private LinearLayout llResult;

    /**
     * Backing list read directly by the adapter. getOrder clears and refills this same instance,
     * so the adapter never needs a new list, only a notifyDataSetChanged call.
     */
    private List<CenterOrder> orders = new ArrayList<>();
    private Adapter adapter;

    @Override
    protected void initView() {
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_center_input_code);

        // From here on, the inputCodeGetOrder subscriber can receive events. The registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);
        ivClose = findViewById(R.id.iv_close);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvError = findViewById(R.id.tv_error);
        tvResultNum = findViewById(R.id.tv_result_num);
        llResult = findViewById(R.id.ll_result);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        tvTitle.setText("校园配送收单");
    }

    @Override
    protected void initVariables() {
        // Needs recyclerView, which initView assigns, to be non-null here.
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text. For example, an
                // emptied field leaves it GONE.
                if (TextUtils.isEmpty(s)) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // Keeps the soft keyboard shown so the code can be typed as soon as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 根据识别码获取订单
     */
    private void getOrder() {
        // With empty input, no request is made and only a toast appears. A string of spaces counts
        // as non-empty and is sent as typed.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            CommonUtils.toast("请输入识别码");
            return;
        }

        // Wipes the previous lookup's error text before a new request starts.
        tvError.setText("");
        // The code is captured once, so the callback forwards exactly the value that was
        // requested, even if the field is edited while the request runs.
        String code = etInput.getText().toString();
        showProgressDialog();
        OkHttpUtils.get().url(UrlConstants.GET_CENTER_ORDER_BY_DESCERN_CODE)
                .headers(CommonUtils.getHeader())
                .tag(InputCodeActivity.class)
                .addParams("code", code)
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

                        // On a non-200 code, the result header and list are hidden and the
                        // server's message goes into tvError. The orders list itself keeps its old
                        // contents, only hidden.
                        if (response.getIntValue("code") != 200) {
                            llResult.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tvError.setText(response.getString("message"));
                        } else {
                            JSONObject jsonObject = response.getJSONObject("data");
                            // With order_type 1, the whole data object is forwarded as a JSON
                            // string along with the code, and the list on this screen is left
                            // untouched.
                            if (jsonObject.getIntValue("order_type") == 1) {
                                Intent intent = new Intent(InputCodeActivity.this, ScanResultNoInfoActivity.class);
                                intent.putExtra("data", jsonObject.toJSONString());
                                intent.putExtra("code", code);
                                startActivity(intent);
                            } else {
                                // Otherwise data holds a nested "data" array of orders and a
                                // "count" field. The array replaces the list contents, and the
                                // count is shown with a suffix, for example "3" becomes "3条".
                                List<CenterOrder> list = JSON.parseArray(jsonObject.getString("data"), CenterOrder.class);
                                orders.clear();
                                orders.addAll(list);
                                adapter.notifyDataSetChanged();

                                llResult.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                tvResultNum.setText(jsonObject.getString("count") + "条");
                            }
                        }
                    }
                });
    }

    /**
     * 收单
     */
    private void createOrder(CenterOrder order) {
        // Receives an order, keyed by its master_order_id. Unlike getOrder, every failure here is
        // reported in an AlertDialog rather than a toast.
        OkHttpUtils.post().url(UrlConstants.CREATE_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(InputCodeActivity.class)
                .addParams("master_order_id", order.getMaster_order_id())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(InputCodeActivity.this)
                                .setMessage("网络异常")
                                .setPositiveButton("确认", (di, i) -> di.dismiss())
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage("网络异常")
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                            return;
                        }

                        if (response.getIntValue("code") != 200) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                        } else {
                            // On success the lookup runs again, with whatever text the field holds
                            // now, so the row's new status and button appear. Other screens are
                            // then told through EventBus to refresh.
                            CommonUtils.centerToast("收单成功");
                            getOrder();
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        }
                    }
                });
    }

    /**
     * 送达
     */
    private void sendOrder(CenterOrder order) {
        // Marks an order delivered. It is keyed by the order's own id, not the master_order_id
        // that createOrder uses.
        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.FINISH_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(InputCodeActivity.class)
                .addParams("order_id", order.getId())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(InputCodeActivity.this)
                                .setMessage("网络异常")
                                .setPositiveButton("确认", (di, i) -> di.dismiss())
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage("网络异常")
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                            return;
                        }

                        if (response.getIntValue("code") != 200) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("确认", (di, i) -> di.dismiss())
                                    .show();
                        } else {
                            // A successful delivery re-runs the lookup and posts two events,
                            // "insure" and "refreshCenterOrder", for other subscribers.
                            CommonUtils.centerToast("送达成功");
                            getOrder();
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. All three ids are the ones wired up in
        // initView.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_close:
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                etInput.setText("");
                break;
            case R.id.tv_confirm:
                getOrder();
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so getOrder can touch views and show
     * the progress dialog. Any other action string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inputCodeGetOrder(MessageEvent e) {
        if ("inputCodeGetOrder".equals(e.action)) {
            getOrder();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is torn down stops further events from reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds one row per entry in orders, with no header or footer, so an adapter position is also
     * the index into orders.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(InputCodeActivity.this);
            View view = inflater.inflate(R.layout.item_center_input_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final CenterOrder order = orders.get(position);

            holder.tvMerchantName.setText(order.getMerchant_name());
            // The customer name and phone share one text view, separated by a tab.
            holder.tvCustomerInfo.setText(order.getCustomer_name() + "\t" + order.getCustomer_tel());
            holder.tvOrderNo.setText(order.getOrder_no());
            // Status "1" means the order can be received and "2" means it can be delivered; any
            // other status clears the button's text and listener (and makes it unclickable again,
            // so a tap reaches the row) so a recycled holder carries nothing over from the
            // previously bound row.
            switch (order.getOrder_status()) {
                case "1":
                    holder.button.setText("收单");
                    // Setting a click listener also makes a View clickable again, which undoes the
                    // setClickable(false) of an earlier default-branch bind on this holder.
                    holder.button.setOnClickListener(view -> {
                        createOrder(order);
                    });
                    break;
                case "2":
                    holder.button.setText("送达");
                    holder.button.setOnClickListener(view -> {
                        sendOrder(order);
                    });
                    break;
                default:
                    holder.button.setText("");
                    holder.button.setOnClickListener(null);
                    holder.button.setClickable(false);
                    break;
            }
            // Tapping anywhere else on the row opens ScanResultWithInfoActivity. The order is
            // passed as an intent extra, so CenterOrder must be Parcelable or Serializable.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(InputCodeActivity.this, ScanResultWithInfoActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Caches the row's four views once per inflated item, so binding does no lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMerchantName;
            TextView button;
            TextView tvCustomerInfo;
            TextView tvOrderNo;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                button = itemView.findViewById(R.id.button);
                tvCustomerInfo = itemView.findViewById(R.id.tv_customer_info);
                tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            }
        }
    }
}
