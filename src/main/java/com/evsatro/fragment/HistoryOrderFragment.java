/*
 * Shows one courier's history orders as a paged list with pull-to-refresh and load-more on scroll.
 * The "type" argument chooses the request: 1 fetches orders labelled "已完成" and 2 fetches orders
 * labelled "已撤销". fetchData and onRefresh reset to page 1 and call load, which sends a GET with
 * page and size. onHttpRequest parses the returned array into the shared orders list and advances
 * mPage. The flags isLoading, isRefresh and isNoMore tie the scroll listener to the response
 * handler, and the inner OrderAdapter renders each order in the list as one row.
 */
package com.evsatro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.runfastpeisong.R;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseFragment;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.Order;
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 校园版
 * 历史订单列表
 * */
public class HistoryOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Read from the fragment arguments. 1 selects the over-orders request and the "已完成" label, 2
     * selects the repeal-orders request and the "已撤销" label, and any other value makes load() send
     * no request at all.
     */
    private int type;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    private LoadMoreWrapper adapter;
    private LinearLayout llNoOrder;
    private OrderAdapter orderAdapter;
    /**
     * Single list that onHttpRequest writes and OrderAdapter reads; adapter positions index it
     * directly, so every change to it must be followed by a notify on the wrapper.
     */
    private List<Order> orders = new ArrayList<>();

    /**
     * Next page to request, starting at 1. onRefresh resets it, and it only advances after a
     * non-empty page has been added.
     */
    private int mPage=1;

    /**
     * isLoading blocks overlapping load-more requests, isRefresh tells the response handler to
     * replace the list rather than append to it, and isNoMore stops scroll loading after an empty
     * page.
     */
    private boolean isLoading = false;
    private boolean isRefresh = true;
    private boolean isNoMore = false;

    /**
     * Request codes passed to doHttp and handed back as the flag in onHttpRequest, so the handler
     * knows which request answered.
     */
    private final int GET_OVER_ORDERS=1;
    private final int GET_REPEAL_ORDERS=2;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_order, container, false);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setOnRefreshListener(this);

        llNoOrder = view.findViewById(R.id.ll_no_order);
    }

    @Override
    protected void initVariables() {

        // Needs a non-null arguments bundle. A missing "type" key reads as 0, which matches
        // neither case in load(), so the list would stay empty.
        type = getArguments().getInt("type");

        orderAdapter = new OrderAdapter();
        // The wrapper, not orderAdapter, is attached to the RecyclerView. Its load states drive
        // the footer, and the notify calls in onHttpRequest go through it.
        adapter = new LoadMoreWrapper(orderAdapter);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Both checks together stop a second page request while one is pending or after
                // the last page. Setting isRefresh to false makes the response append to the list
                // instead of clearing it.
                if (!isNoMore && !isLoading) {
                    //加载中
                    adapter.setLoadState(adapter.LOADING);
                    isRefresh=false;
                    load();
                    isLoading = true;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // The first load takes the same path as a pull-to-refresh, so it shows the spinner and
        // requests page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        // isNoMore is not cleared here. It only turns false again when a non-empty page arrives,
        // which a successful page-1 response does.
        mPage=1;
        isRefresh=true;
        load();
    }

    @Override
    protected void onHttpRequest(int flag, JSONObject res) {

        // Cleared before any branch, so every outcome, including the error returns below, ends the
        // spinner and re-enables load-more.
        mRefreshLayout.setRefreshing(false);
        isLoading=false;

        // A null response means the request itself failed. The list and page number are left as
        // they were, and another page may be requested.
        if(res==null){
            CommonUtils.toast("网络异常");
            // The footer is reset only for a load-more. A failed refresh leaves the footer alone,
            // and the current list stays on screen.
            if (!isRefresh) adapter.setLoadState(adapter.LOADING_COMPLETE);
            return;
        }

        // Any code other than 200 counts as a failure. The server's message is toasted and the
        // list, page and isNoMore flag are left unchanged.
        if (res.getIntValue("code")!=200){
            CommonUtils.toast(res.getString("message"));
            if (!isRefresh) adapter.setLoadState(adapter.LOADING_COMPLETE);
            return;
        }

        String data = res.getString("data");

        switch (flag){
            case GET_OVER_ORDERS:
            case GET_REPEAL_ORDERS:
                isLoading=false;
                // Both request flags share this branch, because both endpoints return the same
                // array of orders under "data".
                List<Order> results = JSON.parseArray(data,Order.class);
                // On refresh the old rows are dropped before the new page is added, so page 1
                // replaces the list instead of being appended to it.
                if (isRefresh){
                    orders.clear();
                    adapter.notifyDataSetChanged();//刷新adapter
                }
                // An empty first page shows the empty-list placeholder and returns early. mPage
                // stays at 1 and the footer state is not touched.
                if (isRefresh&&results.size()==0){
                    llNoOrder.setVisibility(View.VISIBLE);
                    return;
                }
                llNoOrder.setVisibility(View.GONE);
                // An empty later page sets the footer to its end state, and isNoMore keeps the
                // scroll listener from asking again.
                if (results.size()==0) {
                    //没有更多
                    adapter.setLoadState(adapter.LOADING_END);
                    isNoMore=true;
                } else {
                    // Orders in the new page that equal (by Order.equals) ones already held are
                    // removed and then re-added at the end, so a repeated order appears once, in
                    // its newest position.
                    orders.removeAll(results);
                    orders.addAll(results);
                    adapter.notifyDataSetChanged();//刷新adapter
                    //加载完成
                    adapter.setLoadState(adapter.LOADING_COMPLETE);
                    // Example: a refresh that gets 15 orders leaves mPage at 2, so the next scroll
                    // to the bottom requests page=2.
                    mPage++;
                    isNoMore=false;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void load(){
        HashMap<String,String> options = new HashMap<>();
        // The page size is fixed at 15 rows. mPage is read at call time, so whichever path last
        // set it decides which page is requested.
        options.put("page", String.valueOf(mPage));
        options.put("size", "15");
        // The switch on type picks both the endpoint and the request code. The code comes back as
        // the flag in onHttpRequest.
        switch (type){
            case 1:
                doHttp(GET_OVER_ORDERS, HttpMethod.GET, UrlConstants.CAMPUS_GET_OVER_ORDERS,options, HistoryOrderFragment.class);
                break;
            case 2:
                doHttp(GET_REPEAL_ORDERS, HttpMethod.GET, UrlConstants.CAMPUS_GET_REPEAL_ORDERS,options, HistoryOrderFragment.class);
                break;
        }
    }

    /**
     * 展示收款二维码
     * */
    public void onShowReceiptMoneyQR(Order order){
        // The dialog gets the order id and the merchant_pay_fee value as "order_price". It is
        // shown through the child fragment manager under a fixed tag.
        Bundle args = new Bundle();
        args.putString("order_id", order.getOrder_id());
        args.putString("order_price", order.getMerchant_pay_fee());
        ReceiptMoneyQRDialog.newInstance(args).show(getChildFragmentManager(),"ReceiptMoneyQRDialog");
    }

    /**
     * Binds each entry of the fragment's orders list to one item_history_order row. It reads the
     * outer type field for the status label and the outer mActivity for inflation and navigation.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder>{

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvTimer;
            TextView tvOrderTime;
            TextView tvDistance;
            TextView tvGetName;
            TextView tvGetAddress;
            TextView tvCustomerName;
            TextView tvCustomerAddress;
            TextView tvUpdateTime;
            TextView tvStatus;
            Button btnReceipt;
            LinearLayout llCupboardInfo;
            TextView tvBoxName;
            TextView tvBoxStatus;
            TextView tvGetCode;
            TextView tvDispatchType;
            TextView tvRefundStatus;
            //待支付金额
            LinearLayout llNeedPay;
            TextView tvNeedPay;
            //照片
            LinearLayout llPhotos;
            ImageView ivPhoto1;
            ImageView ivPhoto2;
            ImageView ivPhoto3;
            TextView tvNum;
            //专送单标识
            ImageView ivSpecially;

            /**
             * All child views are looked up once per holder. Because holders are recycled,
             * onBindViewHolder must set every state on every bind.
             */
            public ViewHolder(View itemView){
                super(itemView);
                tvTimer=itemView.findViewById(R.id.tv_timer);
                tvOrderTime=itemView.findViewById(R.id.tv_order_time);
                tvDistance=itemView.findViewById(R.id.tv_distance);
                tvGetName=itemView.findViewById(R.id.tv_get_name);
                tvGetAddress=itemView.findViewById(R.id.tv_get_address);
                tvCustomerName=itemView.findViewById(R.id.tv_customer_name);
                tvCustomerAddress=itemView.findViewById(R.id.tv_customer_address);
                tvUpdateTime=itemView.findViewById(R.id.tv_update_time);
                tvStatus=itemView.findViewById(R.id.tv_status);
                btnReceipt=itemView.findViewById(R.id.btn_receipt);
                llCupboardInfo=itemView.findViewById(R.id.ll_cupboard_info);
                tvBoxName=itemView.findViewById(R.id.tv_box_name);
                tvBoxStatus=itemView.findViewById(R.id.tv_box_status);
                tvGetCode=itemView.findViewById(R.id.tv_get_code);
                tvDispatchType=itemView.findViewById(R.id.tv_dispatch_type);
                tvRefundStatus=itemView.findViewById(R.id.tv_refund_status);
                llNeedPay=itemView.findViewById(R.id.ll_need_pay);
                tvNeedPay=itemView.findViewById(R.id.tv_need_pay);
                llPhotos=itemView.findViewById(R.id.ll_photos);
                ivPhoto1=itemView.findViewById(R.id.iv_photo1);
                ivPhoto2=itemView.findViewById(R.id.iv_photo2);
                ivPhoto3=itemView.findViewById(R.id.iv_photo3);
                tvNum=itemView.findViewById(R.id.tv_num);
                ivSpecially = itemView.findViewById(R.id.iv_specially);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_history_order,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // The position indexes orders directly, so the wrapper must not shift positions ahead
            // of the order rows.
            Order order = orders.get(position);

            // An empty or null get_name falls back to "未命名". get_address is shown as it is.
            holder.tvGetName.setText(TextUtils.isEmpty(order.getGet_name())?"未命名" : order.getGet_name());
            holder.tvGetAddress.setText(order.getGet_address());
            // The customer name, or "未命名" if empty, is joined to the phone number by a tab.
            holder.tvCustomerName.setText((TextUtils.isEmpty(order.getCustomer_name())?"未命名\t":order.getCustomer_name()+"\t") +
                    order.getUser_tel());
            holder.tvCustomerAddress.setText(order.getCustomer_address());
            // A distance of exactly "-1" shows an unknown label, and any other value gets a "km"
            // suffix. getDistance must not return null here.
            holder.tvDistance.setText(order.getDistance().equals("-1")?"距离：未知":"距离："+order.getDistance()+"km");
            holder.tvOrderTime.setText(String.format("下单：%s",order.getOrder_time()));
            holder.tvUpdateTime.setText(order.getUpdate_time());
            // The status label comes from the fragment's type, not from the order. Example: type 2
            // labels every row "已撤销".
            if (type==1){
                holder.tvStatus.setText("已完成");
            }else if (type==2){
                holder.tvStatus.setText("已撤销");
            }

            // At most three thumbnails are shown. Example: 5 photos fill all three slots and show
            // "共5张", while 2 photos fill two slots and hide the count.
            if (order.getPhotos()!=null&&order.getPhotos().size()>0){
                holder.llPhotos.setVisibility(View.VISIBLE);

                switch (order.getPhotos().size()){
                    case 1:
                        holder.ivPhoto1.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the unused slots' space in the row, and clickability is
                        // turned off so empty slots do not open the browser.
                        holder.ivPhoto2.setVisibility(View.INVISIBLE);
                        holder.ivPhoto3.setVisibility(View.INVISIBLE);
                        holder.tvNum.setVisibility(View.GONE);
                        holder.ivPhoto1.setClickable(true);
                        holder.ivPhoto2.setClickable(false);
                        holder.ivPhoto3.setClickable(false);
                        Glide.with(requireContext()).load(order.getPhotos().get(0)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto1);
                        break;
                    case 2:
                        holder.ivPhoto1.setVisibility(View.VISIBLE);
                        holder.ivPhoto2.setVisibility(View.VISIBLE);
                        holder.ivPhoto3.setVisibility(View.INVISIBLE);
                        holder.tvNum.setVisibility(View.GONE);
                        holder.ivPhoto1.setClickable(true);
                        holder.ivPhoto2.setClickable(true);
                        holder.ivPhoto3.setClickable(false);
                        Glide.with(requireContext()).load(order.getPhotos().get(0)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto1);
                        Glide.with(requireContext()).load(order.getPhotos().get(1)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto2);
                        break;
                    case 3:
                        holder.ivPhoto1.setVisibility(View.VISIBLE);
                        holder.ivPhoto2.setVisibility(View.VISIBLE);
                        holder.ivPhoto3.setVisibility(View.VISIBLE);
                        holder.tvNum.setVisibility(View.GONE);
                        holder.ivPhoto1.setClickable(true);
                        holder.ivPhoto2.setClickable(true);
                        holder.ivPhoto3.setClickable(true);
                        Glide.with(requireContext()).load(order.getPhotos().get(0)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto1);
                        Glide.with(requireContext()).load(order.getPhotos().get(1)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto2);
                        Glide.with(requireContext()).load(order.getPhotos().get(2)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto3);
                        break;
                    default:
                        holder.ivPhoto1.setVisibility(View.VISIBLE);
                        holder.ivPhoto2.setVisibility(View.VISIBLE);
                        holder.ivPhoto3.setVisibility(View.VISIBLE);
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.ivPhoto1.setClickable(true);
                        holder.ivPhoto2.setClickable(true);
                        holder.ivPhoto3.setClickable(true);
                        Glide.with(requireContext()).load(order.getPhotos().get(0)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto1);
                        Glide.with(requireContext()).load(order.getPhotos().get(1)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto2);
                        Glide.with(requireContext()).load(order.getPhotos().get(2)).placeholder(R.drawable.ic_loading).into(holder.ivPhoto3);
                        holder.tvNum.setText("共"+order.getPhotos().size()+"张");
                        break;
                }

            }else {
                holder.llPhotos.setVisibility(View.GONE);
            }

            // Each thumbnail opens the image browser at its own index over the full photo list.
            // The cast requires getPhotos to return an ArrayList. These listeners are set even
            // when the photo row is hidden.
            holder.ivPhoto1.setOnClickListener(v -> MNImageBrowser.with(requireContext()).setCurrentPosition(0)
                    .setImageEngine(new GlideImageEngine()).setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .setImageList((ArrayList<String>) order.getPhotos()).show(holder.ivPhoto1));
            holder.ivPhoto2.setOnClickListener(v -> MNImageBrowser.with(requireContext()).setCurrentPosition(1)
                    .setImageEngine(new GlideImageEngine()).setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .setImageList((ArrayList<String>) order.getPhotos()).show(holder.ivPhoto2));
            holder.ivPhoto3.setOnClickListener(v -> MNImageBrowser.with(requireContext()).setCurrentPosition(2)
                    .setImageEngine(new GlideImageEngine()).setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .setImageList((ArrayList<String>) order.getPhotos()).show(holder.ivPhoto3));

            // The "1" comparison is null-checked, so a missing flag hides the special-delivery
            // badge.
            if (order.getIs_special_delivery() != null && order.getIs_special_delivery().equals("1")){
                holder.ivSpecially.setVisibility(View.VISIBLE);
            }else {
                holder.ivSpecially.setVisibility(View.GONE);
            }

            // Sets the label, colour and border by dispatch type, and any unknown value is styled
            // like type 1. The dispatch_type_desc block below then overrides the text and
            // visibility but keeps these colours.
            switch (order.getDispatch_type()){
                case 1:
                    holder.tvDispatchType.setText("系统派单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.blue));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue);
                    break;
                case 2:
                    holder.tvDispatchType.setText("人工派单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.yellow));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow);
                    break;
                case 3:
                    holder.tvDispatchType.setText("骑手转单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.cyan_blue));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_cyan_blue);
                    break;
                default:
                    holder.tvDispatchType.setText("系统派单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.blue));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue);
                    break;
            }

            // Any exception here, such as a null need_pay_price, hides the amount row. The check
            // is an exact string match, so "0" hides the row but "0.00" would show "￥0.00".
            try{
                if("1".equals(order.getNeed_calc_status())){
                    holder.llNeedPay.setVisibility(View.GONE);
                }else {
                    holder.llNeedPay.setVisibility(View.VISIBLE);
                    if (order.getNeed_pay_price().equals("0")){
                        holder.llNeedPay.setVisibility(View.GONE);
                    }else {
                        holder.llNeedPay.setVisibility(View.VISIBLE);
                        holder.tvNeedPay.setText("￥"+order.getNeed_pay_price());
                    }
                }
            }catch (Exception e){
                holder.llNeedPay.setVisibility(View.GONE);
            }

            // A non-empty description replaces the label set by the dispatch switch. An empty or
            // null description hides the tag completely.
            if (order.getDispatch_type_desc() != null && !order.getDispatch_type_desc().equals("")){
                holder.tvDispatchType.setVisibility(View.VISIBLE);
                holder.tvDispatchType.setText(order.getDispatch_type_desc());
            }else {
                holder.tvDispatchType.setVisibility(View.GONE);
            }

            // The refund tag is shown only when refund_status is 1. Every other value hides it,
            // which also resets recycled rows.
            if (order.getRefund_status()==1){
                holder.tvRefundStatus.setVisibility(View.VISIBLE);
            }else {
                holder.tvRefundStatus.setVisibility(View.GONE);
            }

            // out_times is split as seconds. Example: 3725 gives 0 days, 1 hour, 2 minutes and 5
            // seconds, shown as "1时2分5秒". 86400 or more, in either sign, shows "超过一天".
            long timer = order.getOut_times();
            long day = timer / (60L * 60 * 24);
            long hour = (timer / (60 * 60)) % 24;
            long minute = (timer / 60) % 60;
            long second = timer %60;
            if (Math.abs(day)>=1){
                holder.tvTimer.setText("超过一天");
            }else {
                if (hour==0&&minute==0){
                    holder.tvTimer.setText(second+"秒");
                }else if (hour==0){
                    holder.tvTimer.setText(minute + "分" + second + "秒");
                }else {
                    holder.tvTimer.setText(hour + "时" + minute + "分" + second + "秒");
                }
            }
            // Tapping the row opens the order detail screen, passing only this order's id.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
                intent.putExtra("order_id",order.getOrder_id());
                mActivity.startActivity(intent);
            });

            //是否展示“收款”按钮
            if(GlobalVariables.INSTANCE.getUser().getArrive_pay_code()==1 && order.getOrder_from_type()==2){
                holder.btnReceipt.setVisibility(View.VISIBLE);
                if(order.getPay_type()==2){
                    //待收款
                    holder.btnReceipt.setBackgroundResource(R.drawable.bg_corner_2dp_blue);
                    holder.btnReceipt.setText("货到付款");
                    holder.btnReceipt.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.btnReceipt.setOnClickListener(v -> onShowReceiptMoneyQR(order));
                }else if(order.getPay_type()==4){
                    //已收款
                    holder.btnReceipt.setBackgroundResource(R.drawable.bg_corner_2dp_solid_light_blue_stroke_blue);
                    holder.btnReceipt.setText("支付成功");
                    holder.btnReceipt.setTextColor(Color.parseColor("#348EFE"));
                    // The empty listener replaces any QR listener left from an earlier bind of
                    // this recycled holder, so a paid order does not open the dialog.
                    holder.btnReceipt.setOnClickListener(v -> {

                    });
                }else{
                    holder.btnReceipt.setVisibility(View.GONE);
                }
            }else{
                holder.btnReceipt.setVisibility(View.GONE);
            }

            // getCupboard_info must not be null. -1 hides the cupboard block, and 0 or 1 show the
            // box name, pickup code and status. Any other value leaves the block as the previous
            // bind left it.
            switch (order.getCupboard_info().getBox_status()){
                case -1:
                    holder.llCupboardInfo.setVisibility(View.GONE);
                    break;
                case 0:
                    holder.llCupboardInfo.setVisibility(View.VISIBLE);
                    holder.tvBoxName.setText(order.getCupboard_info().getBox_name());
                    holder.tvGetCode.setText(order.getCupboard_info().getGet_code());
                    holder.tvBoxStatus.setText("待取餐");
                    break;
                case 1:
                    holder.llCupboardInfo.setVisibility(View.VISIBLE);
                    holder.tvBoxName.setText(order.getCupboard_info().getBox_name());
                    holder.tvGetCode.setText(order.getCupboard_info().getGet_code());
                    holder.tvBoxStatus.setText("已取餐");
                    break;
            }

        }

        @Override
        public int getItemCount() {
            // The item count is exactly the size of orders, so any notify must match what has been
            // added to or removed from it.
            return orders.size();
        }
    }

}
