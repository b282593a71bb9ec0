/*
 * Shows a paged list of nearby teams and lets the courier send a connect request to one of them.
 * fetchData requests the first page behind a progress dialog. After that, the scroll listener set
 * up in initVariables asks for further pages while isLoading and isNoMore allow it. Each page
 * request carries mPage, and its reply reaches onHttpRequest under GET_NEAR_TEAM, where the teams
 * are appended to nearbyTeams, the footer state is updated and mPage advances. A connect tap from
 * the adapter posts the chosen team's id and only shows a toast on success.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.adapters.NearbyTeamAdapter;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.NearbyTeam;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyTeamActivity extends BaseActivity implements View.OnClickListener, NearbyTeamAdapter.INearbyTeam {

    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private LoadMoreWrapper adapter;
    private List<NearbyTeam> nearbyTeams = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page, so a failed
     * reply leads to the same page being asked for on the next scroll.
     */
    private int mPage = 1;

    private final int GET_NEAR_TEAM = 1;
    private final int CONNECT = 2;

    /**
     * Set while a scroll-triggered page request is out, so repeated scroll callbacks do not start
     * more requests; isNoMore stays true after an empty page and stops paging.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_nearby_tuandui);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        // This local adapter shadows the field, which is why the wrapper is assigned through
        // this.adapter and reached in the listener through NearbyTeamActivity.this.adapter.
        NearbyTeamAdapter adapter = new NearbyTeamAdapter(nearbyTeams);
        adapter.setListener(this);
        this.adapter = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(this.adapter);
        mRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isNoMore && !isLoading) {
                    NearbyTeamActivity.this.adapter.setLoadState(NearbyTeamActivity.this.adapter.LOADING);
                    load();
                    isLoading = true;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        load();
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject res) {
        dismissProgressDialog();
        super.onHttpRequest(requestCode, res);
        if (requestCode == GET_NEAR_TEAM) {
            isLoading = false;
            // The footer is reset for every page reply before the null and error checks, so a
            // failed reply does not leave the loading indicator showing.
            adapter.setLoadState(adapter.LOADING_COMPLETE);
        }
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            return;
        }
        switch (requestCode) {
            case GET_NEAR_TEAM:
                // Cleared before the parse; an error code or null response also clears it above,
                // so paging can continue.
                isLoading = false;
                JSONObject data = JSON.parseObject(res.getString("data"));
                List<NearbyTeam> teams = JSON.parseArray(data.getString("list"), NearbyTeam.class);
                // Example: page 1 returns 10 teams, so the list grows to 10 and mPage becomes 2;
                // if page 2 then returns none, the footer switches to LOADING_END and isNoMore
                // blocks further loads.
                if (teams.size() == 0) {
                    adapter.setLoadState(adapter.LOADING_END);
                    isNoMore = true;
                } else {
                    nearbyTeams.addAll(teams);
                    adapter.notifyDataSetChanged();
                    adapter.setLoadState(adapter.LOADING_COMPLETE);
                    mPage++;
                    isNoMore = false;
                }
                break;
            case CONNECT:
                CommonUtils.toast("消息发送成功");
                break;
        }
    }


    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        doHttp(GET_NEAR_TEAM, HttpMethod.GET, UrlConstants.GET_NEAR_TEAM, params, NearbyTeamActivity.class);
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
    public void onConnect(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        // The position indexes nearbyTeams directly; type is sent as the fixed value 2 together
        // with that team's team_id.
        params.put("object_id", nearbyTeams.get(position).getTeam_id());
        doHttp(CONNECT, HttpMethod.POST, UrlConstants.CONNECT, params, NearbyTeamActivity.class);
    }
}
