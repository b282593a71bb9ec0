/*
 * Loads the time log of one order, named by "order_id" in the arguments, and lists it. The view is
 * inflated once and kept, and each onCreateView then finds the list, attaches the adapter and
 * starts the request, in that order. On code 200 the parsed entries replace the adapter's data.
 * Otherwise the server message or a network toast is shown.
 */
package com.evsatro.campus.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.OrderTimeinfo;
import com.evsatro.normalMode.adapters.DeliveryRouteAdapter;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DeliveryRouteFragment extends Fragment {

    private View view;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private DeliveryRouteAdapter adapter;

    private String order_id;
    private List<OrderTimeinfo> orderTimeinfos = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because the layout manager, the adapter and the request tag all need the
        // host activity, and onAttach runs before onCreateView.
        mActivity = activity;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view from an earlier onCreateView instead of inflating it again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_delivery_route, container, false);
        }
        // The creator must supply "order_id" in the arguments.
        order_id = getArguments().getString("order_id");
        initView(view);
        // Must run after initView, because it attaches the adapter to the list found there.
        initVariables();
        fetchData();

        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    private void initVariables() {
        adapter = new DeliveryRouteAdapter(mActivity);
        // The adapter starts with the empty list until the response arrives.
        adapter.setDatas(orderTimeinfos);
        mRecyclerView.setAdapter(adapter);
    }

    private void fetchData() {
        OkHttpUtils.get().url(UrlConstants.GET_ORDER_LOG).headers(CommonUtils.getHeader())
                .addParams("order_id", order_id).tag(mActivity.getClass()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A response that is not valid JSON lands in the catch. An empty body gives a
                    // null object, which is reported the same way.
                    JSONObject object = JSON.parseObject(response);
                    if (object == null) {
                        CommonUtils.toast("网络异常");
                        return;
                    }
                    int code = object.getIntValue("code");
                    if (code == 200) {
                        // The field now points at the parsed list, and the adapter is given that
                        // same new list before the redraw.
                        orderTimeinfos = JSON.parseArray(object.getString("data"), OrderTimeinfo.class);
                        adapter.setDatas(orderTimeinfos);
                        adapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.toast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.toast("网络异常");
                }
            }
        });
    }

}
