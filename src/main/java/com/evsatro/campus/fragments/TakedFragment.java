/*
 * Lists the station's taken orders in a swipe-refreshable list, filtered by a single-choice row of
 * kep tags, and sends orders to customers either one at a time or, in edit mode, several at once.
 * A refresh runs when the fragment becomes visible, on swipe, on a tap on the empty view and after
 * each successful send. It GETs the keps and orders for station_id and refills campusOrdersAll and
 * campusOrdersShow. The adapter binds campusOrdersShow directly, and each selection flag lives on
 * its CampusOrder object. changeSelect must run after any change to flags or to the shown list so
 * the select-all checkbox, isSelectAll and the count text agree. EventBus messages switch edit
 * mode on and off.
 */
package com.evsatro.campus.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Kep;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String station_id = "";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Every order from the last successful response; the tag filter copies from here into
     * campusOrdersShow, so both lists hold the same objects and share their selection flags.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    /**
     * The list the adapter binds and the only list confirm, onSend, onSelect and changeSelect
     * read, so orders hidden by the tag filter are never sent.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    private TakedAdapter adapter;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private List<Kep> keps = new ArrayList<>();
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private LinearLayout llSelectBar;
    private Button btnConfirm;
    /**
     * Read by the adapter on each bind to choose between the send buttons and the selection box.
     */
    private boolean isEditedMode = false;
    private LinearLayout llNoOrder,llSelectAll;
    /**
     * Written only by changeSelect; the select-all row reads it to decide whether to select or to
     * clear.
     */
    private boolean isSelectAll = false;
    /**
     * A 1/0 flag that changeSelect resets to 1 on each call and lowers to 0 when an eligible order
     * is unselected.
     */
    private int allSelect = 1;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_taked,container,false);
        // Registration lets editOrders and cancelEdit receive events on the main thread.
        EventBus.getDefault().register(this);
        flowLayout = view.findViewById(R.id.flow_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0,0);
        cbAllSelect = view.findViewById(R.id.cb_all_select);
        tvNum = view.findViewById(R.id.tv_num);
        llSelectBar = view.findViewById(R.id.ll_select_bar);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            confirm();
        });
        llNoOrder = view.findViewById(R.id.ll_no_order);
        llNoOrder.setOnClickListener(v -> {
            onRefresh();
        });
        llSelectAll = view.findViewById(R.id.ll_select_all);
        // Toggles on isSelectAll, which changeSelect derives, not on the checkbox state. Selecting
        // marks only orders that are not abnormal and have a kep name, matching the orders
        // changeSelect counts.
        // Deselecting clears every shown order.
        llSelectAll.setOnClickListener(v -> {
            if (!isSelectAll){
                for (CampusOrder campusOrder : campusOrdersShow){
                    if (!campusOrder.getAbnormal_status().equals("1")&&campusOrder.getKep()!=null&&!TextUtils.isEmpty(campusOrder.getKep().getKep_name()))
                        campusOrder.setIsSelected(1);
                }
            }else{
                for (CampusOrder campusOrder : campusOrdersShow){
                    campusOrder.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // The fragment must be created with an arguments bundle; station_id is sent with every
        // request below.
        station_id = getArguments().getString("station_id");
        // The adapter keeps this same list instance, so clearing and refilling campusOrdersShow
        // and calling notifyDataSetChanged updates the list without a new adapter.
        adapter = new TakedAdapter(campusOrdersShow);
        mRecyclerView.setAdapter(adapter);
        tagAdapter = new TagAdapter<Kep>(keps){
            @Override
            public View getView(FlowLayout parent, int position, Kep o) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector,
                        flowLayout, false);
                tv.setText(o.getKep_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                String kep_id = keps.get(position).getKep_id();
                campusOrdersShow.clear();
                if (kep_id.equals("-1")){
                    campusOrdersShow.addAll(campusOrdersAll);
                }else{
                    for (CampusOrder campusOrder:campusOrdersAll){
                        if (campusOrder.getKep_id().equals(kep_id))
                            campusOrdersShow.add(campusOrder);
                    }
                }
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // One tag at most can be selected, which makes the tag row a single-choice filter.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        if (isVisibleToUser)
            onRefresh();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because this method is also called directly, not only by a
        // swipe.
        mRefreshLayout.setRefreshing(true);
        getTakedOrders();
    }

    private void getTakedOrders(){
        OkHttpUtils.get()
                .url(UrlConstants.GET_GET_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id",station_id)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The spinner is stopped on both error and response paths.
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
                // On any code other than 200 the server message is toasted and the current lists
                // stay as they were.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                JSONObject object = response.getJSONObject("data");
                campusOrdersShow.clear();
                campusOrdersAll.clear();
                keps.clear();
                // Keps arrive as a JSON array string under data.keps.
                keps.addAll(JSON.parseArray(object.getString("keps"),Kep.class));
                // The extra tag is prepended only when the server returned at least one kep; with
                // none the tag row is left empty.
                if (keps.size()>0){
                    // "-1" is the tag that shows orders of every kep
                    keps.add(0,new Kep("-1","全部"));
                    tagAdapter.notifyDataChanged();
                    // Marks the prepended tag as selected so the tag row matches the unfiltered
                    // list filled below.
                    tagAdapter.setSelectedList(0);
                }else{
                    tagAdapter.notifyDataChanged();
                }
                campusOrdersAll.clear();
                campusOrdersShow.clear();
                // The orders are newly parsed objects, so selections made before the refresh are
                // discarded, and the whole list is shown whichever tag was chosen earlier.
                campusOrdersAll.addAll(JSON.parseArray(object.getString("orders"),CampusOrder.class));
                campusOrdersShow.addAll(campusOrdersAll);
                adapter.notifyDataSetChanged();

                // The empty view depends on the full list, and a tap on it triggers another
                // refresh.
                if (campusOrdersAll.size()==0)
                    llNoOrder.setVisibility(View.VISIBLE);
                else
                    llNoOrder.setVisibility(View.GONE);

                changeSelect();
            }
        });
    }

    /**
     * Counts only eligible orders: not abnormal and with a non-empty kep name. Example: three
     * shown orders, one abnormal, two eligible and both selected gives selected = 2 and allSelect
     * = 1, so the box is checked and the count is 2. If one of the two is unselected, allSelect
     * becomes 0, the box is unchecked and the count is 1.
     */
    private void changeSelect(){
        allSelect = 1;
        int selected = 0;
        for (int i=0;i<campusOrdersShow.size();i++){
            if (!campusOrdersShow.get(i).getAbnormal_status().equals("1")){
                if (campusOrdersShow.get(i).getKep()!=null&&!TextUtils.isEmpty(campusOrdersShow.get(i).getKep().getKep_name())){
                    if (campusOrdersShow.get(i).getIsSelected()==1) {
                        selected++;
                    }else{
                        allSelect = 0;
                    }
                }
            }
        }
        // An empty list never counts as all selected; when every shown order is ineligible,
        // selected stays 0 and the check below also leaves the box unchecked.
        if (campusOrdersShow.size()==0)
            allSelect = 0;
        if (allSelect!=0&&selected!=0) {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        else {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        }
        tvNum.setText("（已勾选："+String.valueOf(selected)+"单）");
    }

    private void confirm(){
        // Sending stops with a toast unless at least one shown order is selected, which also means
        // the builder below ends with a comma to strip.
        boolean selected = false;
        for (CampusOrder campusOrder:campusOrdersShow){
            if (campusOrder.getIsSelected()==1)
                selected = true;
        }
        if (!selected) {
            CommonUtils.toast("请选择订单");
            return;
        }

        showProgressDialog();
        StringBuilder sb = new StringBuilder();
        for (CampusOrder campusOrder : campusOrdersShow){
            if (campusOrder.getIsSelected()==1){
                sb.append(campusOrder.getOrder_id());
                sb.append(",");
            }
        }
        // Drops the trailing comma, so two selected orders with ids 12 and 15 give "12,15".
        sb.deleteCharAt(sb.length()-1);
        String ids = sb.toString();
        showProgressDialog();
        // Uses the same endpoint as onSend, with a comma-joined id list; success reloads the list,
        // and edit mode stays on.
        OkHttpUtils.post()
                .url(UrlConstants.SEND_STATION_CUSTOMER)
                .headers(CommonUtils.getHeader())
                .tag(TakedFragment.class)
                .addParams("station_id",station_id)
                .addParams("order_ids",ids)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                CommonUtils.toast("取单成功");
                onRefresh();
            }
        });
    }

    /**
     * The position comes from the bind and indexes campusOrdersShow as it is at click time.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id",campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * Sends a single order; the adapter rejects abnormal orders before this is called.
     */
    public void onSend(int position) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.SEND_STATION_CUSTOMER)
                .headers(CommonUtils.getHeader())
                .tag(TakedFragment.class)
                .addParams("station_id",station_id)
                .addParams("order_ids",campusOrdersShow.get(position).getOrder_id())
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                CommonUtils.toast("取单成功");
                onRefresh();
            }
        });
    }

    public void onSelect(int position) {
        // A flag of 0 becomes 1 and any other value becomes 0.
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected()==0?1:0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    /**
     * Both subscribers receive every MessageEvent and act only when the action string matches;
     * this one matches "StationActivity1.editOrders".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editOrders(MessageEvent messageEvent){
        if (messageEvent.action.equals("StationActivity1.editOrders")) {
            // Rebinding after the flag flips shows the selection boxes and hides the send buttons
            // on every row.
            isEditedMode = true;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEdit(MessageEvent messageEvent){
        // Leaving edit mode clears the flags of the shown orders, so a later edit mode starts with
        // a count of 0.
        if (messageEvent.action.equals("StationActivity.cancelEdit")) {
            for (CampusOrder campusOrder : campusOrdersShow)
                campusOrder.setIsSelected(0);
            isEditedMode = false;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.GONE);
        }
    }


    /**
     * Binds a list of CampusOrder held as List<?>; each item is cast on bind.
     */
    public class TakedAdapter extends RecyclerView.Adapter<TakedAdapter.ViewHolder> {
        private List<?> mDatas;

        public TakedAdapter(List<?> mDatas) {
            this.mDatas = mDatas;
        }

        @NonNull
        @Override
        public TakedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taked, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TakedAdapter.ViewHolder holder, int position) {
            CampusOrder item = (CampusOrder) mDatas.get(position);
            // The mark view is hidden when the mark is empty, and tvOrderFrom follows the same
            // order-mark test.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(item.getOrder_mark())?View.GONE:View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(item.getOrder_mark())?"-":item.getOrder_mark());
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(item.getOrder_mark())?View.GONE:View.VISIBLE);
            holder.tvOrderFrom.setText(item.getOrder_from());
            holder.tvMerchantName.setText(item.getGet_name());
            // Shows only the phone number when the customer name is empty, otherwise the name and
            // the number separated by three spaces.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(item.getCustomer_name())?item.getCustomer_tel():item.getCustomer_name()+"   "+item.getCustomer_tel());
            holder.tvAddress.setText(item.getCustomer_address());
            // Abnormal orders, marked by abnormal_status "1", show their description.
            if (item.getAbnormal_status().equals("1")){
                holder.tvAbnormalDesc.setVisibility(View.VISIBLE);
                holder.tvAbnormalDesc.setText(item.getAbnormal_desc());
            }
            else {
                holder.tvAbnormalDesc.setVisibility(View.GONE);
            }

            // Both branches set visibility because holders are recycled and would otherwise keep
            // another row's state.
            if (item.getStation()!=null){
                if (!TextUtils.isEmpty(item.getStation().getStation_name())) {
                    holder.tvStationName.setVisibility(View.VISIBLE);
                    holder.tvStationName.setText(item.getStation().getStation_name());
                }else{
                    holder.tvStationName.setVisibility(View.GONE);
                }
            }else{
                holder.tvStationName.setVisibility(View.GONE);
            }
            if (item.getKep()!=null){
                if (!TextUtils.isEmpty(item.getKep().getKep_name())){
                    holder.tvKepName.setVisibility(View.VISIBLE);
                    holder.tvKepName.setText(item.getKep().getKep_name());
                }else{
                    holder.tvKepName.setVisibility(View.GONE);
                }
            }else{
                holder.tvKepName.setVisibility(View.GONE);
            }

            // In edit mode the row shows a selection box whose background is blue when selected
            // and grey when not.
            if (isEditedMode){
                holder.btnSend1.setVisibility(View.GONE);
                holder.btnSend.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.VISIBLE);
                if (item.getIsSelected()==1) {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
                }
                else {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
                }
                // The row and the box both refuse to toggle abnormal orders, so those orders never
                // become selected through a tap.
                holder.itemView.setOnClickListener(v -> {
                    if (item.getAbnormal_status().equals("1")){
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
                holder.rlSelect.setOnClickListener(v -> {
                    if (item.getAbnormal_status().equals("1")){
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
            }else{
                holder.btnSend1.setVisibility(View.VISIBLE);
                holder.btnSend.setVisibility(View.VISIBLE);
                holder.rlSelect.setVisibility(View.GONE);
                // Outside edit mode a tap on the row opens the order detail screen instead of
                // toggling selection.
                holder.itemView.setOnClickListener(v -> TakedFragment.this.onItemClick(position));
            }
            // This listener is set in both modes but only reachable outside edit mode, where
            // btnSend is visible.
            holder.btnSend.setOnClickListener(v -> {
                if (item.getAbnormal_status().equals("1")){
                    CommonUtils.toast("请先解除异常");
                    return;
                }
                TakedFragment.this.onSend(position);
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up each row's views once per holder so binding only sets content and visibility.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvOrderMark,tvOrderFrom,tvMerchantName,tvStationName,tvKepName,tvNameAndTel,tvAddress,tvAbnormalDesc;
            LinearLayout ll1;
            RelativeLayout rlSelect;
            ImageView ivSelect,ivException;
            Button btnSend,btnSend1;
            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                tvStationName = itemView.findViewById(R.id.tv_station_name);
                tvKepName = itemView.findViewById(R.id.tv_kep_name);
                ll1 = itemView.findViewById(R.id.ll_1);
                tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = itemView.findViewById(R.id.tv_abnormal_desc);
                ivSelect = itemView.findViewById(R.id.iv_select);
                rlSelect = itemView.findViewById(R.id.rl_select);
                btnSend = itemView.findViewById(R.id.btn_send);
                btnSend1 = itemView.findViewById(R.id.btn_send1);
                ivException = itemView.findViewById(R.id.iv_exception);
            }
        }

    }

}
