/*
 * Lists merchants from the transfer-merchants endpoint in a three-column grid with a live name
 * filter, and opens a merchant's screen on tap. A refresh, run on every return to visibility or on
 * swipe, reloads campusMerchantsAll and resets campusMerchantsShow to the full list. Typing in the
 * search box rebuilds campusMerchantsShow from campusMerchantsAll. The adapter is given
 * campusMerchantsShow, so both paths change that list in place and then notify it.
 */
package com.evsatro.campus.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.MerchantActivity;
import com.evsatro.campus.adapters.MerchantAdapter;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReceivingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IRecyclerViewItemClick {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Unfiltered merchants from the last successful fetch; the search filter always reads from
     * this list.
     */
    private List<CampusMerchant> campusMerchantsAll = new ArrayList<>();
    /**
     * The visible subset the adapter was built with; it is only cleared and refilled, never
     * replaced.
     */
    private List<CampusMerchant> campusMerchantsShow = new ArrayList<>();
    private MerchantAdapter adapter;
    private MaterialEditText etSearch;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_receiving, container, false);

        etSearch = (MaterialEditText) view.findViewById(R.id.et_search);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

    }

    @Override
    protected void initVariables() {
        adapter = new MerchantAdapter(campusMerchantsShow);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-sensitive substring match of the typed text against merchant_name; empty
                // text matches every merchant, so clearing the box restores the full list. E.g.
                // "Tea" matches "Milk Tea House" but not "tea corner".
                campusMerchantsShow.clear();
                for (CampusMerchant campusMerchant : campusMerchantsAll) {
                    if (campusMerchant.getMerchant_name().contains(editable)) {
                        campusMerchantsShow.add(campusMerchant);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);

        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, MerchantActivity.class);
        // Passes the merchant object itself as an extra, so CampusMerchant must be a type
        // Intent.putExtra accepts.
        intent.putExtra("campusMerchant", campusMerchantsShow.get(position));
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getMerchants();

        // Clearing the text triggers the filter against the old campusMerchantsAll, because the
        // request is still in flight; the response then replaces both lists.
        etSearch.setText("");
    }


    private void getMerchants() {

        OkHttpUtils
                .get()
                .url(UrlConstants.GET_TRANSFER_MERCHANTS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivingFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        // Expects the merchant array directly under "data"; any other code shows
                        // the server message and leaves the lists untouched.
                        if (response.getIntValue("code") == 200) {

                            // Clears the show list before refilling so stale filter results cannot
                            // survive the reload.
                            campusMerchantsShow.clear();
                            campusMerchantsAll.clear();
                            campusMerchantsAll.addAll(JSON.parseArray(response.getString("data"), CampusMerchant.class));
                            campusMerchantsShow.addAll(campusMerchantsAll);
                            adapter.notifyDataSetChanged();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }

                });
    }

}
