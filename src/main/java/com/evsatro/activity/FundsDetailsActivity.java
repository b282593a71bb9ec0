/*
 * Pages through the courier's fund records into a list with sticky headers derived from each
 * record's create time. It supports pull-to-refresh, loading more on scroll, and a search dialog
 * that filters by type and time range. load sends the current page and filters, and onHttpRequest
 * either replaces the rows (refresh) or appends them, advancing mPage only when rows arrive. mPage
 * and the isLoading, isRefresh and isNoMore flags are shared by the scroll listener, onRefresh,
 * onSearch and the reply handler. The footer switches between loading, idle, end and hidden
 * states.
 */
package com.evsatro.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.FundsDetail;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FundsDetailsDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 资金明细
 */
public class FundsDetailsActivity extends BaseActivity implements View.OnClickListener, FundsDetailsDialog.OnSearch, SwipeRefreshLayout.OnRefreshListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnSearch;
    /**
     * Type filter chosen in the search dialog. Zero means no filter, and load then leaves the type
     * parameter out entirely.
     */
    private int type;
    private SwipeRefreshLayout mRefreshLayout;
    private StickyListHeadersListView mListView;
    private ProgressBar pbLoading;
    private TextView tvLoading;
    private LinearLayout llEnd;
    private LinearLayout llNoBalance;
    private TextView tvNoBalance;
    private Adapter adapter;
    //request flag
    private final int GET_CAPITAL_LIST=1;
    //current page
    private int mPage = 1;
    //total item count
    private int mTotalItemCount;
    //is loading
    private boolean isLoading = false;
    //is refresh
    private boolean isRefresh = true;
    //is there more
    private boolean isNoMore = false;
    //models的集合
    private List<FundsDetail> fundsDetails = new ArrayList<>();
    /**
     * Read from the launching intent in initVariables. fetchData treats an empty value as
     * self-service withdrawal being off and makes no request.
     */
    private String courier_withdraw_type="";
    /**
     * Time range from the search dialog. Both are empty until a search is made, and load always
     * sends them.
     */
    private String start_time ="",end_time="";
    /**
     * Kept so that onSearch can dismiss the dialog that called it.
     */
    private FundsDetailsDialog fundsDetailsDialog;

    @Override
    protected void initVariables() {
        courier_withdraw_type = getIntent().getStringExtra("courier_withdraw_type");
        adapter = new Adapter();
        mListView.setAdapter(adapter);
        // onScroll only records the total item count, and onScrollStateChanged uses it to decide
        // when to fetch the next page.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int lastVisibleItem = mListView.getLastVisiblePosition();

                // The next page loads only when scrolling has stopped, the last visible position
                // equals the last counted item, no load is pending, and the previous reply did not
                // signal the end.
                if (!isLoading
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisibleItem == mTotalItemCount - 1 && isNoMore == false) {
                    // Clearing isRefresh makes the reply append to the rows instead of replacing
                    // them. isLoading blocks further triggers until onHttpRequest clears it on the
                    // next reply.
                    isRefresh = false;
                    lvLoading();
                    load();
                    isLoading = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                mTotalItemCount = totalItemCount;
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_funds_details);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnSearch = (ImageButton) findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mListView = (StickyListHeadersListView) findViewById(R.id.list_view);
        // The footer is inflated once and attached to the list. The lv* helpers toggle its
        // spinner, text and end marker.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, null, false);
        pbLoading = (ProgressBar) footerView.findViewById(R.id.pb_loading);
        tvLoading = (TextView) footerView.findViewById(R.id.tv_loading);
        llEnd = (LinearLayout) footerView.findViewById(R.id.ll_end);
        mListView.addFooterView(footerView);
        llNoBalance = (LinearLayout) findViewById(R.id.ll_no_balance);
        tvNoBalance = (TextView) findViewById(R.id.tv_no_balance);

        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mRefreshLayout.setOnRefreshListener(this);

        tvTitle.setText("资金明细");
    }

    @Override
    protected void fetchData() {
        // An empty withdraw type shows a notice in place of the list, and no request is sent.
        if (courier_withdraw_type.equals("")){
            llNoBalance.setVisibility(View.VISIBLE);
            tvNoBalance.setText("团队未开启配送员自主提现功能\n暂无资金记录");
            mListView.setVisibility(View.GONE);
        }else{
            // The refresh spinner is started by hand here, because this first load does not come
            // from a pull gesture.
            mRefreshLayout.setRefreshing(true);
            load();
        }
    }

    /**
     * Builds the request from mPage and the current filters. The type is sent only when non-zero,
     * and the flag GET_CAPITAL_LIST is what onHttpRequest checks. The class tag lets onDestroy
     * cancel the request.
     */
    private void load() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        if (type != 0) {
            params.put("type", String.valueOf(type));
        }
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        doHttp(GET_CAPITAL_LIST,HttpMethod.GET,UrlConstants.GET_CAPITAL_LIST,params,FundsDetailsActivity.class);
    }

    @Override
    protected void onHttpRequest(int flag, JSONObject res) {
        // The refresh spinner stops on every reply, whether it succeeded or failed.
        mRefreshLayout.setRefreshing(false);
        // Reset for every reply, so a failed request does not block later scroll loads.
        isLoading = false;
        // On a failed scroll load, the footer returns to idle and mPage is unchanged, so the next
        // scroll to the bottom requests the same page again.
        if(res == null) {
            CommonUtils.toast("网络异常");
            if (!isRefresh) {
                lvLoadingComplete();
            }
            return;
        }

        if(res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            if (!isRefresh) {
                lvLoadingComplete();
            }
            return;
        }

        if (flag == GET_CAPITAL_LIST){
            List<FundsDetail> list= JSON.parseArray(res.getString("data"),FundsDetail.class);
            // On refresh, the old rows are cleared only when the reply arrives, so they stay
            // visible while the new first page loads.
            if (isRefresh) {
                fundsDetails.clear();
                adapter.notifyDataSetChanged();
            }
            // A first page with no rows shows the "no records" notice, sets isNoMore to block
            // scroll loads, and hides the whole footer.
            if (isRefresh && list.size() == 0) {
                llNoBalance.setVisibility(View.VISIBLE);
                tvNoBalance.setText("没有记录");
                isNoMore = true;
                lvNoData();
                return;
            }
            llNoBalance.setVisibility(View.GONE);
            // An empty later page shows the end marker. isNoMore stays set until a reply with rows
            // clears it.
            if (list.size() == 0) {
                lvLoadingEnd();
                isNoMore = true;
                return;
            }
            // For example, if page 1 returns rows, mPage becomes 2 and the next scroll load asks
            // for page 2. A failed or empty reply leaves mPage where it was.
            fundsDetails.addAll(list);
            adapter.notifyDataSetChanged();
            lvLoadingComplete();
            isNoMore = false;
            mPage++;
        }
    }

    /**
     * list view loading
     */
    private void lvLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
        llEnd.setVisibility(View.GONE);
    }

    /**
     * 加载完成
     */
    private void lvLoadingComplete() {
        // INVISIBLE, unlike the GONE used by the other helpers, keeps the footer's space reserved
        // while it is idle.
        pbLoading.setVisibility(View.INVISIBLE);
        tvLoading.setVisibility(View.INVISIBLE);
        llEnd.setVisibility(View.GONE);
    }

    /**
     * 加载到底部
     */
    private void lvLoadingEnd() {
        pbLoading.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        llEnd.setVisibility(View.VISIBLE);
    }

    /**
     * Used only when the first page is empty, where the no-records notice stands in for the
     * footer.
     */
    private void lvNoData() {
        pbLoading.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
    }

    /**
     * Restarts from page 1 and marks the load as a refresh, so the reply replaces the rows.
     * isNoMore is reset only if that reply brings rows.
     */
    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        mPage = 1;
        isRefresh = true;
        load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // A new dialog is built on each tap, and the field is pointed at it so onSearch
                // dismisses this same instance.
                fundsDetailsDialog = FundsDetailsDialog.newInstance(null);
                fundsDetailsDialog.setOnSearch(this);
                fundsDetailsDialog.show(getSupportFragmentManager(), "FundsDetailsDialog");
                break;
        }
    }

    /**
     * Unlike onRefresh, this clears the rows at once, before the request, so no results from the
     * old filters stay on screen while the filtered first page loads.
     */
    @Override
    public void onSearch(int type, String start_time, String end_time) {
        this.type = type;
        this.start_time = start_time;
        this.end_time = end_time;

        mRefreshLayout.setRefreshing(true);
        fundsDetails.clear();
        adapter.notifyDataSetChanged();
        mPage = 1;
        isRefresh = true;
        load();

        fundsDetailsDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(FundsDetailsActivity.class);
    }

    /**
     * Reads the activity's fundsDetails list directly, so every change to that list must be
     * followed by notifyDataSetChanged, as onHttpRequest and onSearch do.
     */
    private class Adapter extends BaseAdapter implements StickyListHeadersAdapter{

        @Override
        public int getCount() {
            return fundsDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return fundsDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated only when no recycled view is passed in. A recycled view brings
            // its holder back through its tag, which saves repeated view lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FundsDetailsActivity.this).inflate(R.layout.item_founds_detail, parent, false);
                holder.tvTitle=(TextView)convertView.findViewById(R.id.tv_title);
                holder.tvMoney=(TextView)convertView.findViewById(R.id.tv_money);
                holder.tvBalance=(TextView)convertView.findViewById(R.id.tv_balance);
                holder.tvTime=(TextView)convertView.findViewById(R.id.tv_time);
                holder.tvDesc=(TextView)convertView.findViewById(R.id.tv_desc);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FundsDetail fundsDetail =fundsDetails.get(position);
            holder.tvTitle.setText(fundsDetail.getTitle());

            //正数带 + 号显示为蓝色，负数显示为红色
            if (fundsDetail.getMoney() > 0){
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tvMoney.setText("+"+CommonUtils.subZeroAndDot(String.valueOf(fundsDetail.getMoney())));
            }else if(fundsDetail.getMoney() < 0){
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvMoney.setText(CommonUtils.subZeroAndDot(String.valueOf(fundsDetail.getMoney())));
            }else if (fundsDetail.getMoney() == 0){
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tvMoney.setText(CommonUtils.subZeroAndDot(String.valueOf(fundsDetail.getMoney())));
            }

            holder.tvBalance.setText("余额："+fundsDetail.getBalance());
            holder.tvTime.setText(fundsDetail.getCreate_time());

            if (fundsDetail.getType().equals("1")){//type 1 shows the trade number

                // The trade number line is hidden when the number is null or empty, so a recycled
                // row does not keep an older row's text showing.
                if (fundsDetail.getTrade_no()!=null&&!fundsDetail.getTrade_no().equals("")){
                    holder.tvDesc.setText("单号："+fundsDetail.getTrade_no());
                    holder.tvDesc.setVisibility(View.VISIBLE);
                }else {
                    holder.tvDesc.setVisibility(View.GONE);
                }

            }else {//other types show the remark

                if (fundsDetail.getDesc()!=null&&!fundsDetail.getDesc().equals("")){
                    holder.tvDesc.setText("备注："+fundsDetail.getDesc());
                    holder.tvDesc.setVisibility(View.VISIBLE);
                }else {
                    holder.tvDesc.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = LayoutInflater.from(FundsDetailsActivity.this).inflate(R.layout.header_founds_detail, parent, false);
                holder.tvTime=(TextView)convertView.findViewById(R.id.tv_time);

                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // Uses the first five characters of create_time, turns each "-" into 年 and appends 月.
            // A create_time shorter than five characters throws here.
            String time= fundsDetails.get(position).getCreate_time().substring(0, 5);
            time=time.replace("-", "年");
            holder.tvTime.setText(time+"月");

            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the char code of create_time's fifth character. The list places one
            // header over each run of adjacent rows with equal ids. Like getHeaderView, this needs
            // at least five characters.
            char month = fundsDetails.get(position).getCreate_time().substring(0, 5).charAt(4);

            return month;
        }

        class ViewHolder {
            TextView tvTitle;
            TextView tvMoney;
            TextView tvBalance;
            TextView tvTime;
            TextView tvDesc;
        }

        class HeaderViewHolder {
            TextView tvTime;
        }

    }
}
