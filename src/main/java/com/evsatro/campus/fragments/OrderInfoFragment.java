/*
 * Shows the details of one delivery order and lets the courier act on it. onCreateView binds the
 * widgets, reads order_id from the arguments and calls fetchData, which GETs the order, parses it
 * into the order field and hands it to setOrderInfo to fill the screen. Clicks are ignored until
 * order is set. The phone rows place calls, and the two buttons open either a station-marking
 * dialog or an exception dialog. The exception dialog reports back through onMark or onCancel,
 * which POST a description and fetch the order again on success; the station dialog does the same
 * through onMarkSuccessfully.
 */
package com.evsatro.campus.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.gson.Gson;
import com.evsatro.campus.views.MarkStationDialog;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.Order;
import com.evsatro.transit.adapters.ExceptionTransAdapter;
import com.evsatro.transit.adapters.OrderContentAdapter;
import com.evsatro.transit.model.Abnormal_log;
import com.evsatro.transit.views.ExceptionDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ExpandAdapter;
import com.evsatro.views.LoadingDialog;
import com.evsatro.views.MyListView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 配送详情
 */
public class OrderInfoFragment extends Fragment implements View.OnClickListener,
        ExceptionDialog.IExceptionDialog, SwipeRefreshLayout.OnRefreshListener,MarkStationDialog.IMark {
    /**
     * Stored in onAttach and used as the context for dialogs, resources, phone calls and the image
     * browser, and its class tags the order GET request.
     */
    private Activity mActivity;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created on the first showProgressDialog call and reused after that. The field is typed as
     * ProgressDialog but holds a LoadingDialog.
     */
    private ProgressDialog loadingDialog;
    /**
     * Inflated only once and then kept, so a later onCreateView returns the same view. initView,
     * initVariables and fetchData still run again each time.
     */
    private View view;
    private String order_id;
    /**
     * Null until the first response with code 200. Each later successful fetch replaces it with a
     * newly parsed Order.
     */
    private Order order;
    private TextView tvTradeNo;            //配送单号
    private TextView tvPayFee;             //配送费
    private TextView tvOrderSend;          //预约送达
    private TextView tvPayOffline;         //是否线下代收
    private TextView tvDealPayFeePrice;    //代收金额
    private TextView tvGetName;            //取货人
    private TextView tvGetTel;             //取货电话
    private TextView tvGetAddress;         //取货地址
    private TextView tvCustomerName;       //送达人
    private TextView tvCustomerTel;        //送达电话
    private TextView tvCustomerAddress;    //送达地址
    private LinearLayout llFrom;           //订单来源
    private TextView tvFrom;               //订单来源
    private LinearLayout llOrderTime;      //下单时间
    private TextView tvOrderTime;          //下单时间
    private LinearLayout llOrderNo;        //订单编号
    private TextView tvOrderNo;            //订单编号
    private LinearLayout llOrderMark;      //外卖编号
    private TextView tvOrderMark;          //外卖编号
    private LinearLayout llPhoto;          //图片
    private TextView tvPhoto;             //图片
    private LinearLayout llNote;           //订单备注
    private TextView tvNote;               //订单备注
    private TextView tvContent;            //物品
    private MyListView lvContent;                //物品列表
    private TextView tvExpand1;            //扩充信息（1）
    private MyListView lvExpand1;                //扩充信息（1）
    private TextView tvPayStatus;          //支付状态
    private MyListView lvException;              //异常记录
    private ExceptionTransAdapter exceptionTransAdapter;
    /**
     * This same list instance is handed to the exception adapter, so it must be cleared and
     * refilled in place rather than reassigned, or the list view would keep showing the old rows.
     */
    private List<Abnormal_log> abnormal_logs = new ArrayList<Abnormal_log>();
    private TextView tvOrderPrice;         //订单金额
    private Button btnException;           //标记/解除异常
    private Button btnMarkStation;         //标记驿站

    /**
     * Created anew on each tap of the exception button. onMark and onCancel dismiss whichever
     * instance was created last, so they rely on the button having been tapped first.
     */
    private ExceptionDialog dialog;
    /**
     * Created on each tap of the station button and dismissed in onMarkSuccessfully.
     */
    private MarkStationDialog markStationDialog;

    /**
     * Builds the loading dialog once, not cancelable by touching outside it, and shows it again on
     * every later call.
     */
    private void showProgressDialog(){
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet, so error paths may call it freely.
     */
    private void dismissProgressDialog(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation is skipped when a view from an earlier call exists, but the widget lookups
        // below run again on it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_info, container, false);
        }
        // The order matters: initVariables needs lvException from initView, and fetchData needs
        // refreshLayout.
        initView(view);
        initVariables();
        fetchData();
        return view;
    }

    private void initView(View view){
        tvTradeNo = (TextView) view.findViewById(R.id.tv_trade_no);
        tvPayFee = (TextView) view.findViewById(R.id.tv_pay_fee);
        tvOrderSend = (TextView) view.findViewById(R.id.tv_order_send);
        tvDealPayFeePrice = (TextView) view.findViewById(R.id.tv_deal_pay_fee_price);
        tvPayOffline = (TextView) view.findViewById(R.id.tv_pay_offline);
        tvGetName = (TextView) view.findViewById(R.id.tv_get_name);
        tvGetTel = (TextView) view.findViewById(R.id.tv_get_tel);
        // Both phone rows send clicks to onClick, which dials the matching number.
        tvGetTel.setOnClickListener(this);
        tvGetAddress = (TextView) view.findViewById(R.id.tv_get_address);
        tvCustomerName = (TextView) view.findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) view.findViewById(R.id.tv_customer_tel);
        tvCustomerTel.setOnClickListener(this);
        tvCustomerAddress = (TextView) view.findViewById(R.id.tv_customer_address);
        llFrom = (LinearLayout) view.findViewById(R.id.ll_from);
        tvFrom = (TextView) view.findViewById(R.id.tv_from);
        llOrderTime = (LinearLayout) view.findViewById(R.id.ll_order_time);
        tvOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
        tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
        llOrderNo = (LinearLayout) view.findViewById(R.id.ll_order_no);
        tvOrderMark = (TextView) view.findViewById(R.id.tv_order_mark);
        llOrderMark = (LinearLayout) view.findViewById(R.id.ll_order_mark);
        tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        llPhoto = (LinearLayout) view.findViewById(R.id.ll_photo);
        tvNote = (TextView) view.findViewById(R.id.tv_note);
        llNote = (LinearLayout) view.findViewById(R.id.ll_note);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        lvContent = (MyListView) view.findViewById(R.id.lv_content);
        tvExpand1 = (TextView) view.findViewById(R.id.tv_expand1);
        lvExpand1 = (MyListView) view.findViewById(R.id.lv_expand1);
        tvPayStatus = (TextView) view.findViewById(R.id.tv_pay_status);
        lvException = (MyListView) view.findViewById(R.id.lv_exception);
        tvOrderPrice = (TextView) view.findViewById(R.id.tv_order_price);
        // 标记/解除异常
        btnException = (Button) view.findViewById(R.id.btn_exception);
        btnException.setOnClickListener(this);
        // 标记驿站
        btnMarkStation = (Button) view.findViewById(R.id.btn_mark_station);
        btnMarkStation.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // The refresh spinner cycles through these four colours.
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initVariables(){
        // Requires the fragment to have been created with an arguments Bundle. The order_id in it
        // is the only key this screen uses to load the order.
        order_id = getArguments().getString("order_id");
        // A new adapter is made on every onCreateView, but it is always bound to the same
        // abnormal_logs list.
        exceptionTransAdapter = new ExceptionTransAdapter();
        exceptionTransAdapter.setDatas(abnormal_logs);
        lvException.setAdapter(exceptionTransAdapter);
    }

    private void fetchData(){
        // Measures the layout before the spinner is turned on.
        refreshLayout.measure(0,0);
        refreshLayout.setRefreshing(true);
        OkHttpUtils.get()
                .url(UrlConstants.GET_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id",order_id)
                .tag(mActivity.getClass())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure, only a toast is shown and the spinner stopped; order
                // keeps its previous value.
                CommonUtils.toast("网络异常");
                refreshLayout.setRefreshing(false);
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A body that is not valid JSON throws JSONException, which is handled by the
                    // catch below.
                    JSONObject jsonObject = (JSONObject) JSON.parse(response);
                    refreshLayout.setRefreshing(false);
                    // Pull-to-refresh is turned off after the first parsed response, whatever its
                    // code. Later reloads come only from fetchData calls after a mark or cancel
                    // succeeds.
                    refreshLayout.setEnabled(false);
                    // Only code 200 counts as success; its data field is parsed again as an Order.
                    // Any other code shows the server's message and leaves the screen unchanged.
                    if (jsonObject.getIntValue("code") == 200) {
                        order = JSON.parseObject(jsonObject.getString("data"), Order.class);
                        setOrderInfo();
                    } else {
                        CommonUtils.toast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.toast("网络异常");
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Needs order to be non-null. Optional rows are hidden when their value is null or empty,
     * while the main fields show "-" instead.
     */
    private void setOrderInfo(){
        tvTradeNo.setText(String.format("配送单号：%s", order.getTrade_no()));
        // The fee counts as absent when it is null, empty or exactly "0.00". For example, "0.00"
        // shows a black "-", while "5.00" shows in red with a ￥ prefix after passing through
        // subZeroAndDot.
        if (order.getPay_fee() == null || order.getPay_fee().isEmpty() || order.getPay_fee().equals("0.00")){
            tvPayFee.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvPayFee.setText("-");
        }else {
            tvPayFee.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            tvPayFee.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getPay_fee())));
        }
        // Removes the leading "预约送达：" label text from the server description, because the row
        // already carries its own label.
        tvOrderSend.setText(order.getSend_time_desc()==null||order.getSend_time_desc().isEmpty()?
                "-":order.getSend_time_desc().replace("预约送达：",""));
        // This is an exact string match against "0". Any other value, such as "12", shows "需线下代收"
        // and the amount in red with a ￥ prefix.
        if (order.getNeed_pay_price().equals("0")){
            tvPayOffline.setText("无需代收");
            tvDealPayFeePrice.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvDealPayFeePrice.setText("-");
        }else {
            tvPayOffline.setText("需线下代收");
            tvDealPayFeePrice.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            tvDealPayFeePrice.setText(String.format("￥%s", order.getNeed_pay_price()));
        }
        // Only emptiness is checked for these six fields, so each of them is expected to be
        // non-null.
        tvGetName.setText(order.getGet_name().isEmpty()?"-":order.getGet_name());
        tvGetTel.setText(order.getGet_tel().isEmpty()?"-":order.getGet_tel());
        tvGetAddress.setText(order.getGet_address().isEmpty()?"-":order.getGet_address());
        tvCustomerName.setText(order.getCustomer_name().isEmpty()?"-":order.getCustomer_name());
        tvCustomerTel.setText(order.getCustomer_tel().isEmpty()?"-":order.getCustomer_tel());
        tvCustomerAddress.setText(order.getCustomer_address().isEmpty()?"-":order.getCustomer_address());
        // The same pattern repeats for source, order time, order number, takeaway number and note:
        // the whole row is set to GONE or VISIBLE.
        if (order.getOrder_from() == null || order.getOrder_from().isEmpty()) {
            llFrom.setVisibility(View.GONE);
        } else {
            llFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(order.getOrder_from());
        }
        if (order.getOrder_time() == null || order.getOrder_time().isEmpty()){
            llOrderTime.setVisibility(View.GONE);
        } else {
            llOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText(order.getOrder_time());
        }
        if (order.getOrder_no() == null || order.getOrder_no().isEmpty()){
            llOrderNo.setVisibility(View.GONE);
        } else {
            llOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText(order.getOrder_no());
        }
        if (order.getOrder_mark() == null || order.getOrder_mark().isEmpty()){
            llOrderMark.setVisibility(View.GONE);
        } else {
            llOrderMark.setVisibility(View.VISIBLE);
            tvOrderMark.setText(order.getOrder_mark());
        }
        if (order.getOrder_photo() == null || order.getOrder_photo().isEmpty()){
            llPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);
            // The listener is attached only when order_photo is non-empty. It opens a portrait
            // image browser anchored on tvPhoto.
            tvPhoto.setOnClickListener(view -> {
                // The photos list takes precedence when it has entries. Otherwise the single photo
                // URL is shown.
                if (order.getPhotos() != null && order.getPhotos().size() > 0) {
                    MNImageBrowser.with(mActivity)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList) order.getPhotos())
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            .setOnClickListener((activity, imageView, position, sourceObject) -> {
                                // Tapping the image closes the browser.
                                MNImageBrowser.finishImageBrowser();
                            })
                            .show(tvPhoto);
                }
                else {
                    MNImageBrowser.with(mActivity)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageEngine())
                            .setImageUrl(order.getPhoto())
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            .setOnClickListener((activity, imageView, position, sourceObject) -> {
                                MNImageBrowser.finishImageBrowser();
                            })
                            .show(tvPhoto);
                }
            });
        }
        if (order.getOrder_note() == null || order.getOrder_note().isEmpty()){
            llNote.setVisibility(View.GONE);
        } else {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(order.getOrder_note());
        }
        // custom holds a JSON array as text. fastjson splits it into objects, and Gson maps each
        // one to an ExpandInfo. When custom is null or empty, the expand views keep their layout
        // defaults.
        String custom = order.getCustom();
        if (custom != null && !custom.isEmpty()){
            JSONArray jsonArray = JSON.parseArray(custom);
            ArrayList<ExpandInfo> expandInfos = new ArrayList<>();
            if (jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    Gson gson = new Gson();
                    ExpandInfo owner = gson.fromJson(jsonArray.getJSONObject(i).toString(), ExpandInfo.class);
                    expandInfos.add(owner);
                }
            }
            if (expandInfos.size() > 0) {
                ExpandAdapter expandAdapter = new ExpandAdapter(mActivity, expandInfos);
                // The expand title is hidden in both branches; only the list's visibility depends
                // on whether any entries were parsed.
                tvExpand1.setVisibility(View.GONE);
                lvExpand1.setVisibility(View.VISIBLE);
                lvExpand1.setDividerHeight(0);
                lvExpand1.setAdapter(expandAdapter);
            } else {
                tvExpand1.setVisibility(View.GONE);
                lvExpand1.setVisibility(View.GONE);
            }
        }
        // An empty or null price hides the price view. Otherwise it shows as ￥ followed by the
        // subZeroAndDot result.
        if (order.getOrder_price() != null && order.getOrder_price().length() > 0){
            tvOrderPrice.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getOrder_price())));
        }else{
            tvOrderPrice.setVisibility(View.GONE);
        }
        if (order.getPay_status()!=null&&order.getPay_status().length()>0){
            // A status of "0" shows "-已经支付", and any other non-empty value shows "-货到付款". For
            // example, "1" shows "-货到付款".
            if (order.getPay_status().equals("0")){
                tvPayStatus.setText("-已经支付");
            } else {
                tvPayStatus.setText("-货到付款");
            }
        } else {
            tvPayStatus.setVisibility(View.GONE);
        }
        // The shared list is refilled and the adapter notified only when the log has entries. An
        // empty log leaves the list as it was.
        if (order.getAbnormal_log().size() > 0) {
            abnormal_logs.clear();
            abnormal_logs.addAll(order.getAbnormal_log());
            exceptionTransAdapter.notifyDataSetChanged();
        }
        // Statuses 0 and 2 offer marking an exception with a red button. Any other status, for
        // example 1, offers clearing it with a light green button.
        if (order.getAbnormal_status() == 0 || order.getAbnormal_status() == 2){
            btnException.setText("标记异常");
            btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red);
        }else{
            btnException.setText("解除异常");
            btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_green_light);
        }
        // The itemised content list is preferred. The plain order_content text is used only when
        // the list is null or empty, and it is hidden too if that text is empty.
        if (order.getOrder_content_arr() != null && order.getOrder_content_arr().size() != 0){
            lvContent.setVisibility(View.VISIBLE);
            OrderContentAdapter orderContentAdapter = new OrderContentAdapter();
            orderContentAdapter.setDatas(order.getOrder_content_arr());
            lvContent.setAdapter(orderContentAdapter);
        }else {
            String content = order.getOrder_content();
            lvContent.setVisibility(View.GONE);
            if (content != null && !content.isEmpty()){
                tvContent.setText(String.format("内容：%s", content));
            }else {
                tvContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads through the same path as the first load; onMarkSuccessfully
        // also comes here.
        fetchData();
    }

    @Override
    public void onClick(View v) {
        // Every branch reads the order field, so clicks are ignored until a successful fetch has
        // set it.
        if (order == null) {
            return;
        }
        // Each case matches a view ID that had this fragment set as its listener in initView.
        switch (v.getId()){
            case R.id.tv_get_tel: //取货点电话
                String get_tel = order.getGet_tel();
                CommonUtils.call(mActivity, get_tel);
                break;
            case R.id.tv_customer_tel: //送达点电话
                String customer_tel = order.getCustomer_tel();
                CommonUtils.call(mActivity, customer_tel);
                break;
            case R.id.btn_mark_station: //标记驿站
                Bundle bundle2 = new Bundle();
                // The station dialog receives only the order ID. It reports success back through
                // onMarkSuccessfully once setIMark has registered this fragment.
                bundle2.putString("order_id", order.getOrder_id());
                markStationDialog = MarkStationDialog.newInstance(bundle2);
                markStationDialog.setIMark(this);
                markStationDialog.show(getChildFragmentManager(), "MarkStationDialog");
                break;
            case R.id.btn_exception:
                // The dialog is given the current abnormal status and later calls onMark or
                // onCancel on the listener set below.
                dialog = ExceptionDialog.newInstance(order.getAbnormal_status());
                dialog.setOnExceptionListener(this);
                dialog.show(getChildFragmentManager(), "ExceptionDialog");
                break;
        }
    }

    @Override
    public void onMarkSuccessfully() {
        // Closes the station dialog before reloading, so the refreshed details reflect the new
        // mark.
        markStationDialog.dismiss();
        onRefresh();
    }

    @Override
    public void onMark(String desc) {
        // The loading dialog stays up until either callback runs; both callbacks dismiss it first.
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.MARK_ABNORMAL_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(OrderInfoFragment.class)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
                dismissProgressDialog();
            }
            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // On code 200 this shows a toast, reloads the order and closes the dialog. A
                    // different code shows the server message and also closes the dialog. A parse
                    // failure leaves the dialog open.
                    if (jsonObject.getIntValue("code") == 200) {
                        CommonUtils.toast("标记成功");
                        fetchData();
                        dialog.dismiss();
                    } else {
                        CommonUtils.toast(jsonObject.getString("message"));
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.toast("网络异常");
                }
            }
        });
    }

    @Override
    public void onCancel(String desc) {
        // Mirrors onMark but posts to the cancel endpoint, with the same order_id and desc
        // parameters and the same handling of the response.
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.CANCEL_ABNORMAL_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(OrderInfoFragment.class)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }
            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.getIntValue("code") == 200) {
                        CommonUtils.toast("解除成功");
                        fetchData();
                        dialog.dismiss();
                    } else {
                        CommonUtils.toast(jsonObject.getString("message"));
                        dialog.dismiss();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class, which are the mark and cancel POSTs. The order
        // GET is tagged with the activity class instead.
        OkHttpUtils.getInstance().cancelTag(OrderInfoFragment.class);
    }
}
