/*
 * Lists center stations fetched from the server in a single request, and pull-to-refresh reloads
 * the whole list. fetchData and each swipe both go through onRefresh, which shows the spinner and
 * calls getStations. The callback hides the spinner on every outcome. On a 200 code it replaces
 * the station list and refreshes the LoadMoreWrapper that wraps the inner adapter. The inner
 * adapter reads the same stations list, so the list and the wrapper's notify call must change
 * together, and initViews must run before initVariables, which uses mRecyclerView.
 */
package com.evsatro.center.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.model.CenterStation;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private Adapter adapter;
    /**
     * Wraps the inner adapter and is the adapter attached to the RecyclerView, so change
     * notifications and load-state updates go through it rather than through adapter.
     */
    private LoadMoreWrapper wrapperAdapter;

    private List<CenterStation> stations = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_center_station, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout.setColorSchemeColors(0xff0000ff, 0xff00ff00, 0xffff0000, 0xffffff00);
        mRefreshLayout.measure(0, 0);
        // The fragment itself handles the swipe gesture through onRefresh.
        mRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initVariables() {
        adapter = new Adapter();
        wrapperAdapter = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    protected void fetchData() {
        onRefresh();
    }


    /**
     * Sends a GET with the common headers and no paging parameters, tagged with this class so
     * OkHttpUtils can group the request by that tag.
     */
    private void getStations() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_CENTER_SITE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(StationFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast( "网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // The spinner is stopped before any branch, so neither a null body nor a
                        // server error leaves it running.
                        mRefreshLayout.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast(  "网络异常");
                            return;
                        }
                        // Any code other than 200 shows the server's message and leaves the
                        // current stations on screen.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(  response.getString("message"));
                        } else {
                            // 网络请求成功
                            stations.clear();
                            // The list is cleared before adding, so each refresh fully replaces
                            // it: reloading 3 stations twice leaves 3 rows, not 6.
                            stations.addAll(JSON.parseArray(response.getString("data"), CenterStation.class));
                            wrapperAdapter.notifyDataSetChanged();
                            // The request has no paging, so the state goes straight to LOADING_END
                            // after every successful load.
                            wrapperAdapter.setLoadState(wrapperAdapter.LOADING_END);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Setting refreshing here also shows the spinner when the call comes from fetchData rather
        // than from a swipe.
        mRefreshLayout.setRefreshing(true);
        getStations();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvStationName, tvStationAddress, tvAcceptNum, tvTransferConfirm, tvSurplus;

            public ViewHolder(View itemView) {
                super(itemView);
                tvStationName = (TextView) itemView.findViewById(R.id.tv_station_name);
                tvStationAddress = (TextView) itemView.findViewById(R.id.tv_station_address);
                tvAcceptNum = (TextView) itemView.findViewById(R.id.tv_accept_num);
                tvTransferConfirm = (TextView) itemView.findViewById(R.id.tv_transfer_confirm);
                tvSurplus = (TextView) itemView.findViewById(R.id.tv_surplus);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_station, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // getItemCount returns the station count, so position indexes straight into the
            // stations list.
            CenterStation station = stations.get(position);

            holder.tvStationName.setText(station.getSite_name());
            holder.tvStationAddress.setText(station.getSite_address());
            holder.tvSurplus.setText(station.getSurplus());
            holder.tvAcceptNum.setText(station.getAccept_num());
            holder.tvTransferConfirm.setText(station.getTransfer_confirm());
        }

        @Override
        public int getItemCount() {
            return stations.size();
        }
    }
}
