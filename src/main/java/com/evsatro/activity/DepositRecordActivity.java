/*
 * Lists the courier's deposit payments and deductions, with pull-to-refresh. Every refresh,
 * whether from the swipe gesture, fetchData or a tap on the empty view, shows the spinner and
 * fetches the full log list. A successful response replaces the contents of the shared deposits
 * list, which the inner adapter reads directly. An empty result hides the list and shows a
 * tappable empty view; otherwise the adapter is notified and the list is shown. Each row colours
 * and signs its amount by type.
 */
package com.evsatro.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Deposit;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DepositRecordActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoRecord;
    /**
     * The single backing list, owned by the activity. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same object.
     */
    private List<Deposit> deposits = new ArrayList<>();
    private DepositRecordActivity.Adapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_deposit_record);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0,0);
        mRefreshLayout.setOnRefreshListener(this);
        llNoRecord = (LinearLayout) findViewById(R.id.ll_no_record);
        llNoRecord.setOnClickListener(this);
        tvTitle.setText("缴纳记录");
    }

    /**
     * Uses mRecyclerView, which only initView assigns, so initView must already have run when this
     * is called.
     */
    @Override
    protected void initVariables() {
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        onRefresh();
    }

    /**
     * Serves the swipe gesture, the initial fetch and retries from the empty view. Turning the
     * spinner on here makes refreshes started in code look the same as a swipe.
     */
    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getLogs();
    }

    private void getLogs() {
        GetBuilder builder = OkHttpUtils
                .get()
                .url(UrlConstants.LIST_DEPOSIT_LOGS)
                .headers(CommonUtils.getHeader());
        builder.tag(DepositRecordActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is switched off first in both callbacks, so every outcome
                        // ends it.
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        mRefreshLayout.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        } else {

                            // Old entries are dropped only after a 200 response, so a failed
                            // refresh keeps the previous list on screen.
                            deposits.clear();
                            deposits.addAll(JSON.parseArray(response.getString("data"), Deposit.class));

                            // With zero entries, the refresh layout itself is hidden, so the swipe
                            // gesture is unavailable and the tappable ll_no_record view is the
                            // only way to retry.
                            if(deposits.size()==0) {
                                mRefreshLayout.setVisibility(View.GONE);
                                llNoRecord.setVisibility(View.VISIBLE);
                            }else {
                                adapter.notifyDataSetChanged();
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                llNoRecord.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Tapping the empty view reruns the same refresh as a swipe.
            case R.id.ll_no_record:
                onRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(DepositRecordActivity.class);
    }

    /**
     * Binds rows straight from the activity's deposits list, so its item count changes only when
     * getLogs refills that list.
     */
    private class Adapter extends RecyclerView.Adapter<DepositRecordActivity.Adapter.ViewHolder> {

        @Override
        public DepositRecordActivity.Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            DepositRecordActivity.Adapter.ViewHolder viewHolder
                    = new DepositRecordActivity.Adapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_deposit, viewGroup, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(DepositRecordActivity.Adapter.ViewHolder viewHolder, int position) {
            Deposit deposit = deposits.get(position);
            viewHolder.tvTypeDesc.setText(deposit.getType_desc());
            viewHolder.tvTime.setText(deposit.getCreate_time());

            // Type "1" shows the amount in green with a plus sign, and type "2" in red with a
            // minus. For a deposit of "100" with type "2", the text is "-100". Any other type
            // skips both branches and leaves tvMoney as it was.
            if (deposit.getType().equals("1")){
                viewHolder.tvMoney.setTextColor(getResources().getColor(R.color.text_green));
                viewHolder.tvMoney.setText(String.format("+%s", deposit.getDeposit()));
            }else if (deposit.getType().equals("2")){
                viewHolder.tvMoney.setTextColor(getResources().getColor(R.color.text_red));
                viewHolder.tvMoney.setText(String.format("-%s", deposit.getDeposit()));
            }

            viewHolder.tvDesc.setText(deposit.getDesc());
        }

        @Override
        public int getItemCount() {
            return deposits.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTypeDesc;
            TextView tvMoney;
            TextView tvTime;
            TextView tvDesc;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTypeDesc = itemView.findViewById(R.id.tv_type_desc);
                tvMoney = itemView.findViewById(R.id.tv_money);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvDesc = itemView.findViewById(R.id.tv_desc);
            }
        }
    }
}
