/*
 * Shows a station's orders waiting to be taken, and lets the user take one order or pick several
 * and take them in one request, with the list filtered by kep tags. getWaitOrders reloads
 * campusOrdersAll, campusOrdersShow and keps from the server each time the page becomes visible,
 * on pull-to-refresh, on a tap on the empty view and after a successful take. The tag layout
 * narrows campusOrdersShow, which is the list the inner WaitTakeAdapter draws, and every selection
 * change ends in changeSelect to update the select-all checkbox and the count. EventBus messages
 * switch the rows between taking mode and selection mode through isEditedMode.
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

/**
 * 等待取货订单tab
 */

public class WaitTakeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private WaitTakeAdapter adapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private LinearLayout llSelectBar;
    private Button btnConfirm;
    private LinearLayout llNoOrder;
    private LinearLayout llSelectAll;

    /**
     * Set from the fragment arguments in initVariables and sent as station_id with every request
     * below.
     */
    private String station_id = "";
    /**
     * Full order list from the last successful load; only getWaitOrders fills it, and tag
     * filtering always starts from it.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    /**
     * Filtered subset that the adapter holds by reference, so it is only changed in place with
     * clear and addAll and is never reassigned; a new list object would leave the adapter drawing
     * the old one.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    /**
     * Tags for the flow layout; when the server sends any, index 0 is an added entry with id -1
     * meaning all orders.
     */
    private List<Kep> keps = new ArrayList<>();

    /**
     * Read by onBindViewHolder to choose between the take buttons and the selection circle on each
     * row.
     */
    private boolean isEditedMode = false;//是否处于编辑模式
    /**
     * Mirrors the select-all checkbox as changeSelect sets it; the select-all bar reads it to
     * decide whether a tap selects or clears.
     */
    private boolean isSelectAll = false;
    /**
     * 1 when every eligible shown order is selected, 0 otherwise; changeSelect recomputes it from
     * scratch on each call.
     */
    private int allSelect = 1;//是否全选


    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_take, container, false);

        // Registered here and unregistered in onDestroy, so editOrders and cancelEdit only fire
        // while the fragment exists. The pager makes the view again when this page comes back
        // from two tabs away: the fragment is registered already then.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        flowLayout = view.findViewById(R.id.flow_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        cbAllSelect = view.findViewById(R.id.cb_all_select);
        tvNum = view.findViewById(R.id.tv_num);
        llSelectBar = view.findViewById(R.id.ll_select_bar);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(view -> {
            confirm();
        });
        llNoOrder = view.findViewById(R.id.ll_no_order);
        // Tapping the empty-list placeholder retries the load.
        llNoOrder.setOnClickListener(view -> {
            onRefresh();
        });
        llSelectAll = view.findViewById(R.id.ll_select_all);
        llSelectAll.setOnClickListener(view -> {
            // Selecting marks only orders that have a named kep and are not abnormal
            // (abnormal_status "1"), while clearing resets every shown order, eligible or not.
            if (!isSelectAll) {
                for (CampusOrder campusOrder : campusOrdersShow) {
                    if (campusOrder.getKep() != null && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())
                            && !campusOrder.getAbnormal_status().equals("1")) {
                        campusOrder.setIsSelected(1);
                    }
                }
            } else {
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
            }
            // Rebinds all rows so the selection circles change colour, then recounts.
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // Requires arguments carrying station_id, because getArguments() is read without a check.
        station_id = getArguments().getString("station_id");
        // The adapter gets campusOrdersShow itself, so in-place edits of that list are what it
        // draws. mRecyclerView and flowLayout come from initViews, so this method needs initViews
        // to have run first.
        adapter = new WaitTakeAdapter(campusOrdersShow);
        mRecyclerView.setAdapter(adapter);
        tagAdapter = new TagAdapter<Kep>(keps) {
            @Override
            public View getView(FlowLayout parent, int position, Kep o) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flowLayout, false);
                tv.setText(o.getKep_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Filtering starts from campusOrdersAll each time, so switching tags never loses
                // orders; id -1 is the All entry added in getWaitOrders. Example: orders with kep
                // ids 3, 5 and 3 with tag 3 chosen leave two orders shown.
                String kep_id = keps.get(position).getKep_id();
                campusOrdersShow.clear();
                if (kep_id.equals("-1")) {
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    for (CampusOrder campusOrder : campusOrdersAll) {
                        if (campusOrder.getKep_id().equals(kep_id)) {
                            campusOrdersShow.add(campusOrder);
                        }
                    }
                }
                // Selections are dropped on every filter change, so the count and checkbox start
                // from zero for the new tag.
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // Only one tag can be chosen at a time, so onSelected always filters by a single kep_id.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * Loading is driven by visibility instead; see onVisibleToUserChanged.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Reloads every time the page turns visible, so the list is fetched again on each return
        // to this tab.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner even when the call comes from code rather than a pull; both callbacks
        // in getWaitOrders turn it off.
        mRefreshLayout.setRefreshing(true);
        getWaitOrders();
    }

    /**
     * 获取待领取列表
     */
    private void getWaitOrders() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_WAIT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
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
                        // A response counts as success only when its code field is 200; otherwise
                        // the server message is shown and the lists keep their old contents.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONObject jData = response.getJSONObject("data");
                        campusOrdersShow.clear();
                        campusOrdersAll.clear();
                        keps.clear();
                        // keps and orders arrive as JSON array strings inside data and are parsed
                        // with fastjson into model objects.
                        keps.addAll(JSON.parseArray(jData.getString("keps"), Kep.class));
                        // The All entry is added only when at least one real kep exists, so with
                        // no keps the tag layout is empty and the list is unfiltered. Selecting
                        // index 0 puts the highlight back on All after each reload.
                        if (keps.size() > 0) {
                            keps.add(0, new Kep("-1", "全部"));
                            tagAdapter.notifyDataChanged();
                            tagAdapter.setSelectedList(0);
                        } else {
                            tagAdapter.notifyDataChanged();
                        }
                        campusOrdersAll.clear();
                        campusOrdersShow.clear();
                        campusOrdersAll.addAll(JSON.parseArray(jData.getString("orders"), CampusOrder.class));
                        // A reload always shows all orders, whatever tag was chosen before.
                        campusOrdersShow.addAll(campusOrdersAll);
                        adapter.notifyDataSetChanged();
                        // The placeholder follows the full list, not the filtered one.
                        if (campusOrdersAll.size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                        // Recounts against the newly parsed objects so the checkbox and count
                        // match the fresh list.
                        changeSelect();
                    }
                });
    }

    /**
     * 修改选中个数
     */
    private void changeSelect() {
        // Starts by assuming all are selected; any eligible order that is not selected clears the
        // flag.
        allSelect = 1;
        int count = 0;
        for (CampusOrder campusOrder : campusOrdersShow) {
            // Only orders that are not abnormal and have a named kep count, the same rule the
            // select-all bar uses. Example: three eligible orders with two selected give count 2
            // and allSelect 0, so the box ends unchecked and the text shows 2.
            if (!campusOrder.getAbnormal_status().equals("1") && campusOrder.getKep() != null && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                if (campusOrder.getIsSelected() == 1) {
                    count++;
                } else {
                    allSelect = 0;
                }
            }
        }
        // An empty list must not read as all selected.
        if (campusOrdersShow.size() == 0) {
            allSelect = 0;
        }
        // A count of 0 also covers a non-empty list in which no order is eligible, where allSelect
        // would still be 1.
        if (allSelect == 0 || count == 0) {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        } else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        tvNum.setText("（已勾选：" + String.valueOf(count) + "单）");
    }

    /**
     * 确认取单
     */
    private void confirm() {
        // Unlike changeSelect, this looks at every selected shown order, without the kep or
        // abnormal check.
        boolean isSelect = false;
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                isSelect = true;
            }
        }
        if (!isSelect) {
            CommonUtils.toast("请选择订单");
            return;
        }
        showProgressDialog();
        StringBuilder stringBuffer = new StringBuilder();
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                stringBuffer.append(campusOrder.getOrder_id());
                stringBuffer.append(",");
            }
        }
        // Drops the trailing comma. The check above ensures at least one id was appended, so the
        // builder is not empty here. Example: orders 12 and 15 build "12,15," and send "12,15".
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        String order_ids = stringBuffer.toString();
        showProgressDialog();
        // Same endpoint as onTake, with order_ids carrying a comma-separated list.
        OkHttpUtils.post()
                .url(UrlConstants.COLLECT_STATION_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
                .addParams("order_ids", order_ids)
                .build()
                .execute(new JSONCallBack() {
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
                        // Reloads from the server so the list, tags and count reflect the take.
                        onRefresh();
                    }
                });
    }

    /**
     * position indexes campusOrdersShow, the same list the adapter binds, so it matches the tapped
     * row.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * Takes a single order by sending its id alone as order_ids to the batch endpoint; the button
     * listener checks abnormal_status before calling this.
     */
    public void onTake(int position) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.COLLECT_STATION_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
                .addParams("order_ids", campusOrdersShow.get(position).getOrder_id())
                .build()
                .execute(new JSONCallBack() {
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
        // Flips isSelected: 0 becomes 1, and any other value becomes 0.
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    /**
     * Every MessageEvent reaches both subscribers on the main thread, and each one acts only on
     * its own action string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editOrders(MessageEvent e) {
        if (e.action.equals("StationActivity0.editOrders")) {
            // Rows rebind to show selection circles; selections made earlier are kept.
            isEditedMode = true;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEdit(MessageEvent e) {
        if (e.action.equals("StationActivity.cancelEdit")) {
            // Leaving edit mode clears the selection of shown orders, so the next edit starts with
            // none.
            for(CampusOrder campusOrder : campusOrdersShow){
                campusOrder.setIsSelected(0);
            }
            isEditedMode = false;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds CampusOrder rows from the list passed in, which here is campusOrdersShow. It reads the
     * fragment's isEditedMode and calls back into its onSelect, onItemClick and onTake.
     */
    public class WaitTakeAdapter extends RecyclerView.Adapter<WaitTakeAdapter.ViewHolder> {

        /**
         * Typed loosely, but onBindViewHolder casts every element to CampusOrder.
         */
        private List<? extends Object> mDatas;

        public WaitTakeAdapter(List<? extends Object> datas) {
            mDatas = datas;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_take, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            CampusOrder campusOrder = (CampusOrder) mDatas.get(position);
            // An empty order mark hides both the mark and the order source.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? "-" : campusOrder.getOrder_mark());
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(campusOrder.getOrder_from());
            holder.tvMerchantName.setText(campusOrder.getGet_name());
            holder.tvNameAndTel.setText(TextUtils.isEmpty(campusOrder.getCustomer_name()) ? campusOrder.getCustomer_tel() : (campusOrder.getCustomer_name() + "   " + campusOrder.getCustomer_tel()));
            holder.tvAddress.setText(campusOrder.getCustomer_address());

            // abnormal_status "1" marks an abnormal order: its description is shown, and the take
            // and select taps below refuse it with a toast.
            if (campusOrder.getAbnormal_status().equals("1")) {
                holder.tvAbnormalDesc.setVisibility(View.VISIBLE);
                holder.tvAbnormalDesc.setText(campusOrder.getAbnormal_desc());
            } else {
                holder.tvAbnormalDesc.setVisibility(View.GONE);
            }
            // Station and kep labels hide when the object or its name is missing; because holders
            // are reused, each branch sets visibility explicitly.
            if (campusOrder.getStation() != null) {
                if (!TextUtils.isEmpty(campusOrder.getStation().getStation_name())) {
                    holder.tvStationName.setVisibility(View.VISIBLE);
                    holder.tvStationName.setText(campusOrder.getStation().getStation_name());
                } else {
                    holder.tvStationName.setVisibility(View.GONE);
                }
            } else {
                holder.tvStationName.setVisibility(View.GONE);
            }
            if (campusOrder.getKep() != null) {
                if (!TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                    holder.tvKepName.setVisibility(View.VISIBLE);
                    holder.tvKepName.setText(campusOrder.getKep().getKep_name());
                } else {
                    holder.tvKepName.setVisibility(View.GONE);
                }
            } else {
                holder.tvKepName.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, since a recycled holder may still carry the
            // other mode's listener.
            if (isEditedMode) {//选取模式
                holder.btnTake1.setVisibility(View.GONE);
                holder.btnTake.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.VISIBLE);
                // Blue marks a selected order and grey an unselected one.
                if (campusOrder.getIsSelected() == 1) {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
                } else {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
                }
                // The row and the circle both toggle selection, but only for orders that are not
                // abnormal.
                holder.itemView.setOnClickListener(view -> {
                    if(campusOrder.getAbnormal_status().equals("1")){
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
                holder.rlSelect.setOnClickListener(view -> {
                    if(campusOrder.getAbnormal_status().equals("1")){
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
            } else {//非选取模式
                holder.btnTake1.setVisibility(View.VISIBLE);
                holder.btnTake.setVisibility(View.VISIBLE);
                holder.rlSelect.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(view -> {
                    onItemClick(position);
                });
            }
            // Set in both modes; in selection mode the button is hidden, so this listener only
            // matters in taking mode.
            holder.btnTake.setOnClickListener(view -> {
                if(campusOrder.getAbnormal_status().equals("1")){
                    CommonUtils.toast("请先解除异常");
                    return;
                }
                onTake(position);
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up each row view once per holder, so binding does no view searches.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvOrderMark, tvOrderFrom, tvMerchantName, tvStationName, tvKepName, tvNameAndTel, tvAddress, tvAbnormalDesc;
            LinearLayout ll1;
            ImageView ivSelect, ivException;
            Button btnTake, btnTake1;
            RelativeLayout rlSelect;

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
                btnTake = itemView.findViewById(R.id.btn_take);
                btnTake1 = itemView.findViewById(R.id.btn_take1);
                ivException = itemView.findViewById(R.id.iv_exception);
            }
        }
    }
}
