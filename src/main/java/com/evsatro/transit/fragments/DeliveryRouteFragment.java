/*
 * Loads and lists the log entries for one order. It reads order_id from its arguments, attaches a
 * DeliveryRouteAdapter over an initially empty list to a RecyclerView, and then requests the order
 * log over HTTP. On code 200 the parsed OrderTimeinfo list replaces the adapter's data and the
 * list redraws. Other codes toast the server's message, and network or JSON errors toast a fixed
 * message. The root view is inflated once and reused, but every onCreateView call fetches again.
 */
package com.evsatro.transit.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

/**
 * 路由轨迹
 */
public class DeliveryRouteFragment extends Fragment {
    /**
     * Cached root view, kept across onCreateView calls so the layout is inflated only once per
     * fragment instance.
     */
    private View view;
    /**
     * Host activity captured in onAttach, later used as the adapter's context and as the request
     * tag.
     */
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private String order_id;
    private List<OrderTimeinfo> orderTimeinfos = new ArrayList<>();
    private DeliveryRouteAdapter adapter;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view == null){
            view = inflater.inflate(R.layout.fragment_delivery_route,container,false);
        }
        // Requires an arguments Bundle; without one, getArguments returns null and this line
        // throws.
        order_id = getArguments().getString("order_id");
        // The order matters: initView creates the RecyclerView that initVariables attaches the
        // adapter to, and the adapter must exist before fetchData's callback uses it.
        initView(view);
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
        adapter.setDatas(orderTimeinfos);
        mRecyclerView.setAdapter(adapter);
    }

    private void fetchData(){
        // The tag puts this request under the activity class, so OkHttpUtils can cancel it by that
        // tag.
        OkHttpUtils.get()
                .url(UrlConstants.GET_ORDER_LOG)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)
                .tag(mActivity.getClass())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = JSON.parseObject(response);
                            // Only code 200 counts as success. The data field is parsed as an
                            // OrderTimeinfo array into a new list object, so setDatas is called
                            // again before notifying, or the adapter would keep the old list.
                            if(object.getIntValue("code")==200){
                                orderTimeinfos = JSON.parseArray(object.getString("data"), OrderTimeinfo.class);
                                adapter.setDatas(orderTimeinfos);
                                adapter.notifyDataSetChanged();
                            }else{
                                CommonUtils.toast(object.getString("message"));
                            }
                        } catch (JSONException e) {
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
}
