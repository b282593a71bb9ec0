/*
 * Lists the courier's withdrawal records page by page, with pull-to-refresh and load-more at the
 * bottom of the list. Each request goes through doHttp with the GET_WITHDRAW_LIST flag and comes
 * back in onHttpRequest. isRefresh there decides whether the page replaces the list or is appended
 * to it, and mPage advances after each non-empty page. isLoading prevents overlapping load-more
 * requests, and isNoMore stops them once an empty page comes back. When courier_withdraw_type is
 * empty, nothing is requested and a notice is shown instead.
 */
package com.evsatro.activity;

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
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.WithdrawRecord;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawHistoryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	private ImageButton btnBack;
	private TextView tvTitle;
	private SwipeRefreshLayout mRefreshLayout;
	private RecyclerView mRecyclerView;

	private LoadMoreWrapper adapter;
	/**
	 * Request flag passed to doHttp and checked in onHttpRequest to recognise the list response.
	 */
	private final int GET_WITHDRAW_LIST = 1;
	private List<WithdrawRecord> withdrawRecords = new ArrayList<>();
	/**
	 * Next page to request, counting from 1; it is reset to 1 on refresh and incremented only
	 * after a page that has records.
	 */
	private int mPage = 1;
	private boolean isLoading = false;
	/**
	 * True when the next response should replace the list instead of being appended; it starts
	 * true for the first load.
	 */
	private boolean isRefresh = true;
	//数据加载完成
	private boolean isNoMore = false;
	private String courier_withdraw_type = "";
	private LinearLayout llNoBalance;
	private TextView tvNoBalance;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_withdraw_history);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		tvTitle = (TextView) findViewById(R.id.tv_title);
		mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		tvTitle.setText("提现记录");
		mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

		llNoBalance = findViewById(R.id.ll_no_balance);
		tvNoBalance = findViewById(R.id.tv_no_balance);


		mRefreshLayout.setColorSchemeColors(android.graphics.Color.BLUE, android.graphics.Color.GREEN, android.graphics.Color.RED, android.graphics.Color.YELLOW);
		mRefreshLayout.measure(0, 0);
		//刷新控件的监听
		mRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void initVariables() {
		courier_withdraw_type = getIntent().getStringExtra("courier_withdraw_type");
		Adapter adapter = new Adapter();
		// The inner Adapter is wrapped by LoadMoreWrapper, which supplies the loading footer;
		// notifications and load states go to the wrapper.
		this.adapter = new LoadMoreWrapper(adapter);
		mRecyclerView.setAdapter(this.adapter);
		mRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
			@Override
			public void onLoadMore() {
				// Load-more is skipped while a request is in flight or after an empty page has
				// marked the end of the list.
				if (!isNoMore && !isLoading) {
					// 加载中
					WithdrawHistoryActivity.this.adapter.setLoadState(WithdrawHistoryActivity.this.adapter.LOADING);
					isRefresh = false;
					load();
					isLoading = true;
				}
			}
		});
	}

	@Override
	protected void fetchData() {
		// An empty type means the team has not enabled courier self-withdrawal, so the list is
		// hidden and a notice shown without any request.
		if (courier_withdraw_type.equals("")) {
			llNoBalance.setVisibility(View.VISIBLE);
			tvNoBalance.setText("团队未开启配送员自主提现功能\n暂无资金记录");
			mRecyclerView.setVisibility(View.GONE);
		} else {
			mRefreshLayout.setRefreshing(true);
			load();
		}
	}

	@Override
	protected void onHttpRequest(int flag, JSONObject res) {
		// Runs for every response, success or failure, so the refresh spinner always stops.
		mRefreshLayout.setRefreshing(false);


		// A null result is treated as a network failure; the footer goes back to its complete
		// state so load-more can be tried again.
		if (res == null) {
			isLoading = false;
			adapter.setLoadState(adapter.LOADING_COMPLETE);
			CommonUtils.toast("网络异常");
			return;
		} else if (res.getInteger("code") != 200) {
			isLoading = false;
			adapter.setLoadState(adapter.LOADING_COMPLETE);
			CommonUtils.toast(res.getString("message"));
			return;
		}


		if (flag == GET_WITHDRAW_LIST) {
			isLoading = false;
			List<WithdrawRecord> withdrawRecordList = JSON.parseArray(res.getString("data"), WithdrawRecord.class);
			// A refresh clears the old records before the new page is added, so refreshing never
			// duplicates rows.
			if (isRefresh) {
				withdrawRecords.clear();
				adapter.notifyDataSetChanged();
			}
			// An empty first page shows the no-records notice and returns early, leaving mPage at
			// 1.
			if (isRefresh && withdrawRecordList.size() == 0) {
				llNoBalance.setVisibility(View.VISIBLE);
				tvNoBalance.setText("没有记录");
				return;
			} else {
				llNoBalance.setVisibility(View.GONE);
			}


			// An empty later page marks the end; isNoMore then blocks load-more until a refresh
			// returns a page with records.
			if (withdrawRecordList.size() == 0) {
				// 没有更多数据
				adapter.setLoadState(adapter.LOADING_END);
				isNoMore = true;
				return;
			} else {
				withdrawRecords.addAll(withdrawRecordList);
				adapter.notifyDataSetChanged();
				// 加载完成
				adapter.setLoadState(adapter.LOADING_COMPLETE);
			}

			isNoMore = false;
			// For example, after pages 1 and 2 both return records, mPage is 3 and the next scroll
			// to the end requests page 3.
			mPage++;
		}
	}

	private void load() {
		HashMap<String, String> param = new HashMap<>();
		param.put("page", String.valueOf(mPage));
		doHttp(GET_WITHDRAW_LIST, HttpMethod.GET, UrlConstants.GET_WITHDRAW_LIST, param, WithdrawHistoryActivity.class);
	}

	@Override
	public void onRefresh() {
		mRefreshLayout.setRefreshing(true);
		// A refresh restarts from page 1; isNoMore is not reset here, but it becomes false once
		// the refreshed page has records.
		mPage = 1;
		isRefresh = true;
		load();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OkHttpUtils.getInstance().cancelTag(WithdrawHistoryActivity.class);
	}

	private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			WithdrawRecord withdrawRecord = withdrawRecords.get(position);
			holder.tvAccount.setText(withdrawRecord.getAccount());
			holder.tvMoney.setText("￥" + withdrawRecord.getMoney());
			// An update_time of "0" falls back to showing create_time.
			holder.tvTime.setText(withdrawRecord.getUpdate_time().equals("0") ? withdrawRecord.getCreate_time() : withdrawRecord.getUpdate_time());
			// Status "1", "2" and "3" map to waiting, succeeded and failed, each with its own
			// colour; any other value clears the text.
			switch (withdrawRecord.getStatus()) {

				case "1":
					holder.tvStatus.setText("等待提现");
					holder.tvStatus.setTextColor(getResources().getColor(R.color.text_blue));
					break;
				case "2":
					holder.tvStatus.setText("提现成功");
					holder.tvStatus.setTextColor(getResources().getColor(R.color.text_green));
					break;
				case "3":
					holder.tvStatus.setText("提现失败");
					holder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
					break;
				default:
					holder.tvStatus.setText("");
					break;
			}
			holder.tvStatusDesc.setText(withdrawRecord.getDesc());
			// The payer label uses the current user's team name from GlobalVariables, so it is the
			// same on every row.
			holder.tvTeam.setText("打款方（" + GlobalVariables.INSTANCE.getUser().getTeam().getTeam_name() + "）");

		}

		@Override
		public int getItemCount() {
			return withdrawRecords.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			TextView tvAccount, tvMoney, tvTime, tvStatus, tvStatusDesc;
			View viewLine;
			TextView tvTeam;

			public ViewHolder(View itemView) {
				super(itemView);
				tvAccount = itemView.findViewById(R.id.tv_account);
				tvMoney = itemView.findViewById(R.id.tv_money);
				tvTime = itemView.findViewById(R.id.tv_time);
				tvStatus = itemView.findViewById(R.id.tv_status);
				tvStatusDesc = itemView.findViewById(R.id.tv_status_desc);
				viewLine = itemView.findViewById(R.id.view_line);
				tvTeam = itemView.findViewById(R.id.tv_team);
			}
		}
	}
}
