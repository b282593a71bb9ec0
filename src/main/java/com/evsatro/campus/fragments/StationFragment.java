/*
 * Shows per-station statistics from the station-stat endpoint in a vertical list and opens a
 * station's detail screen on tap. Each time the fragment becomes visible, or on swipe, onRefresh
 * shows the spinner and issues the request. The response replaces the contents of stations, the
 * same list the adapter was built with, and notifies it. On a null response or a code other than
 * 200 a message is shown and the existing list is kept.
 */
package com.evsatro.campus.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.StationActivity;
import com.evsatro.campus.adapters.StationAdapter;
import com.evsatro.campus.model.Station;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IRecyclerViewItemClick {
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;


    private static String ARG_PARAM = "param_key";
    private String argParam;

    private List<Station> stations = new ArrayList<>();
    private StationAdapter adapter;

    /**
     * Stores param in the fragment's argument bundle under ARG_PARAM, where the framework keeps it
     * if it recreates the fragment.
     */
    public static StationFragment newInstance(String param) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_station, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

    }

    @Override
    protected void initVariables() {
        // The adapter is built on the stations field itself, which is why the fetch refills that
        // list in place instead of assigning a new one.
        adapter = new StationAdapter(stations);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Intentionally empty; loading is triggered by onVisibleToUserChanged.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Fetches again on every return to visibility, so the statistics are current whenever the
        // tab is shown.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getStationStat();
    }

    private void getStationStat() {
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_STATION_STAT)
                .headers(CommonUtils.getHeader())
                .tag(StationFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // The spinner is turned off before any checks, so it stops on success, on
                        // a null body and on an error code alike.
                        mRefreshLayout.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // An error code returns early, keeping the last successfully loaded
                        // stations on screen.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }

                        // Expects the station array directly under "data"; the list is emptied and
                        // refilled from it.
                        stations.clear();
                        stations.addAll(JSON.parseArray(response.getString("data"), Station.class));

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, StationActivity.class);
        // The Station object itself is passed as the extra, indexed by the same list the adapter
        // renders.
        intent.putExtra("station", stations.get(position));
        startActivity(intent);
    }
}
