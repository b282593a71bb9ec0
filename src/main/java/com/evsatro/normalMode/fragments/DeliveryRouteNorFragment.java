/*
 * Fragment that fetches an order's log over HTTP GET and shows it as a route timeline through
 * DeliveryRouteAdapter. initViews builds the RecyclerView. initVariables reads order_id and
 * trade_no from the arguments and attaches the adapter with an empty list, so it must run after
 * initViews. fetchData then requests the log and swaps the parsed entries into the adapter. Each
 * request is tagged with this class, which lets onDestroy cancel any request still running.
 */
package com.evsatro.normalMode.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.OrderTimeinfo;
import com.evsatro.normalMode.adapters.DeliveryRouteAdapter;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 普通版配送路线界面
 */
public class DeliveryRouteNorFragment extends BaseFragment {
    private String order_id;
    private String trade_no;
    private RecyclerView mRecyclerView;

    /**
     * Starts empty so the adapter has a non-null list before the first response, and is replaced,
     * not filled in, when data arrives.
     */
    private List<OrderTimeinfo> orderTimeinfos = new ArrayList<>();
    private DeliveryRouteAdapter adapter;


    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_delivery_route, container, false);
        mRecyclerView =  (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

    }

    @Override
    protected void initVariables() {
        // getArguments() must be set when the fragment is created, or this line throws before the
        // adapter is attached.
        order_id = getArguments().getString("order_id");
        trade_no = getArguments().getString("trade_no");

        // The adapter gets the host activity as its context, and that context is later used to
        // place phone calls.
        adapter = new DeliveryRouteAdapter(mActivity);
        adapter.setDatas(orderTimeinfos);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        Map<String, String> map = new HashMap<>();
        // Only one key is sent: trade_no when order_id is absent, else order_id. With both null
        // the request goes out with no parameters.
        if (order_id == null) {
            map.put("trade_no", trade_no);
        } else {
            map.put("order_id", order_id);
        }
        // The headers come from CommonUtils.getHeader(). The tag ties the call to onDestroy's
        // cancelTag.
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_ORDER_LOG)
                .headers(CommonUtils.getHeader())
                .params(map)
                .tag(DeliveryRouteNorFragment.class)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and transport failures only show a toast, and the list stays as
                        // it was.
                        CommonUtils.toast("网络异常");

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            // Only code 200 updates the list. Any other code is dropped silently,
                            // with no toast.
                            if (jsonObject.getIntValue("code") == 200) {
                                // The parsed list replaces the field and is handed to the adapter,
                                // and then notifyDataSetChanged redraws all rows.
                                orderTimeinfos = JSON.parseArray(jsonObject.getString("data"), OrderTimeinfo.class);
                                adapter.setDatas(orderTimeinfos);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A malformed body shows the same toast as a network failure.
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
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
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still running under this class's tag, so callbacks do not arrive after
        // the fragment is destroyed.
        OkHttpUtils.getInstance().cancelTag(DeliveryRouteNorFragment.class);
    }
}
