/*
 * Loads one transit order by id from the server, fills the order screen from it, and lets the
 * rider call either party or switch the order's abnormal flag. fetchData is the single loader: it
 * runs on first show, on pull-to-refresh and after a successful mark or clear. Each success
 * replaces order and redraws every view through setOrderInfo. Clicks do nothing until an order has
 * loaded. Every request is tagged with the fragment class, which onDestroy uses to cancel whatever
 * is still pending.
 */
package com.evsatro.transit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.FragmentOrderInfoBinding;
import com.google.gson.Gson;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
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
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单信息 (中转): the order of the "order_id" argument with its pickup and delivery points, goods,
 * custom fields and exception log; the exception button marks the order abnormal or clears it.
 */
public class OrderInfoTransFragment extends BaseFragment implements View.OnClickListener,
        ExceptionDialog.IExceptionDialog, SwipeRefreshLayout.OnRefreshListener {

    private FragmentOrderInfoBinding binding;
    /**
     * Read from the arguments and used only for fetching; the mark and clear posts send the loaded
     * order's own id instead.
     */
    private String order_id;
    /**
     * Null until the first successful response. onClick checks it, and showPhotos and
     * postException are only reached after it is set.
     */
    private Order order;
    private ExceptionTransAdapter exceptionTransAdapter;
    /**
     * The adapter keeps this same list, so setOrderInfo refills it in place and notifies the
     * adapter instead of building a new one.
     */
    private final List<Abnormal_log> abnormal_logs = new ArrayList<>();
    /**
     * Kept so that postException can close the dialog that started it once the server answers.
     */
    private ExceptionDialog dialog;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderInfoBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        binding.tvGetTel.setOnClickListener(this);
        binding.tvCustomerTel.setOnClickListener(this);
        binding.btnException.setOnClickListener(this);
        // Stations belong to campus orders only.
        binding.btnMarkStation.setVisibility(View.GONE);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initVariables() {
        // The arguments must exist and hold "order_id"; with no arguments bundle, getArguments
        // returns null and this line throws before any request is made.
        order_id = getArguments().getString("order_id");
        exceptionTransAdapter = new ExceptionTransAdapter();
        exceptionTransAdapter.setDatas(abnormal_logs);
        binding.lvException.setAdapter(exceptionTransAdapter);
    }

    @Override
    protected void fetchData() {
        // The spinner goes on here and off in both callbacks, so pull-to-refresh and reloads after
        // marking look the same.
        binding.refreshLayout.setRefreshing(true);
        OkHttpUtils.get()
                .url(UrlConstants.GET_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)
                .tag(OrderInfoTransFragment.class)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.refreshLayout.setRefreshing(false);
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Stopped before the null check so the spinner clears on every answer.
                binding.refreshLayout.setRefreshing(false);
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the previous order on screen.
                if (response.getIntValue("code") == 200) {
                    order = JSON.parseObject(response.getString("data"), Order.class);
                    setOrderInfo();
                } else {
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });
    }

    private void setOrderInfo() {
        binding.tvTradeNo.setText(String.format("配送单号：%s", order.getTrade_no()));
        // An empty fee or exactly "0.00" shows a dash. Any other text, including "0", goes through
        // subZeroAndDot and gets a yuan sign.
        if (isEmpty(order.getPay_fee()) || "0.00".equals(order.getPay_fee())) {
            binding.tvPayFee.setText("-");
        } else {
            binding.tvPayFee.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getPay_fee())));
        }
        // Strips the "预约送达：" label from the server's text, so "预约送达：12:30" shows as "12:30".
        binding.tvOrderSend.setText(isEmpty(order.getSend_time_desc()) ? "-" : order.getSend_time_desc().replace("预约送达：", ""));
        // Only "0" means nothing to collect in cash.
        if (isEmpty(order.getNeed_pay_price()) || "0".equals(order.getNeed_pay_price())) {
            binding.tvPayOffline.setText("无需代收");
            binding.tvDealPayFeePrice.setText("-");
        } else {
            binding.tvPayOffline.setText("需线下代收");
            binding.tvDealPayFeePrice.setText(String.format("￥%s", order.getNeed_pay_price()));
        }
        binding.tvGetName.setText(orDash(order.getGet_name()));
        binding.tvGetTel.setText(orDash(order.getGet_tel()));
        binding.tvGetAddress.setText(orDash(order.getGet_address()));
        binding.tvCustomerName.setText(orDash(order.getCustomer_name()));
        binding.tvCustomerTel.setText(orDash(order.getCustomer_tel()));
        binding.tvCustomerAddress.setText(orDash(order.getCustomer_address()));

        // Each optional row hides itself when its value is empty, so a missing field takes no
        // space on the screen.
        showRow(binding.llFrom, binding.tvFrom, order.getOrder_from());
        showRow(binding.llOrderTime, binding.tvOrderTime, order.getOrder_time());
        showRow(binding.llOrderNo, binding.tvOrderNo, order.getOrder_no());
        showRow(binding.llOrderMark, binding.tvOrderMark, order.getOrder_mark());
        showRow(binding.llNote, binding.tvNote, order.getOrder_note());

        // The photo row opens the photo list, or the single photo when there is no list.
        if (isEmpty(order.getOrder_photo())) {
            binding.llPhoto.setVisibility(View.GONE);
        } else {
            binding.llPhoto.setVisibility(View.VISIBLE);
            // The listener is set only when the row is visible; the row's visibility follows
            // order_photo, while showPhotos reads photos and photo.
            binding.tvPhoto.setOnClickListener(v -> showPhotos());
        }

        // 扩充信息: the custom field is a JSON array of ExpandInfo.
        ArrayList<ExpandInfo> expandInfos = new ArrayList<>();
        // Each array element is turned back into a string and parsed with Gson into an ExpandInfo;
        // an empty or absent custom string leaves the list empty, which hides it below.
        if (!isEmpty(order.getCustom())) {
            JSONArray jsonArray = JSON.parseArray(order.getCustom());
            for (int i = 0; i < jsonArray.size(); i++) {
                expandInfos.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), ExpandInfo.class));
            }
        }
        // The heading of the extra-info block stays hidden in every case; only the list itself can
        // show.
        binding.tvExpand1.setVisibility(View.GONE);
        if (expandInfos.isEmpty()) {
            binding.lvExpand1.setVisibility(View.GONE);
        } else {
            binding.lvExpand1.setVisibility(View.VISIBLE);
            binding.lvExpand1.setDividerHeight(0);
            binding.lvExpand1.setAdapter(new ExpandAdapter(mActivity, expandInfos));
        }

        if (isEmpty(order.getOrder_price())) {
            binding.tvOrderPrice.setVisibility(View.GONE);
        } else {
            binding.tvOrderPrice.setVisibility(View.VISIBLE);
            binding.tvOrderPrice.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getOrder_price())));
        }
        // pay_status "0" is paid; anything else is cash on delivery.
        if (isEmpty(order.getPay_status())) {
            binding.tvPayStatus.setVisibility(View.GONE);
        } else {
            binding.tvPayStatus.setVisibility(View.VISIBLE);
            binding.tvPayStatus.setText("0".equals(order.getPay_status()) ? "-已经支付" : "-货到付款");
        }

        // Cleared first so a reload never appends to the previous load's log; a null log from the
        // server leaves the list empty.
        abnormal_logs.clear();
        if (order.getAbnormal_log() != null) {
            abnormal_logs.addAll(order.getAbnormal_log());
        }
        exceptionTransAdapter.notifyDataSetChanged();

        // Statuses 0 and 2 offer marking with a red button, and every other status offers clearing
        // with a green one. The same status is handed to ExceptionDialog when the button is
        // tapped.
        if (order.getAbnormal_status() == 0 || order.getAbnormal_status() == 2) {
            binding.btnException.setText("标记异常");
            binding.btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red);
        } else {
            binding.btnException.setText("解除异常");
            binding.btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_green_light);
        }

        // The goods list wins over the plain content text.
        if (order.getOrder_content_arr() != null && !order.getOrder_content_arr().isEmpty()) {
            // The goods list gets a fresh adapter on every load. In the else branch the plain text
            // shows with a "内容：" prefix, or nothing at all when it is empty too.
            binding.lvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.GONE);
            OrderContentAdapter orderContentAdapter = new OrderContentAdapter();
            orderContentAdapter.setDatas(order.getOrder_content_arr());
            binding.lvContent.setAdapter(orderContentAdapter);
        } else {
            binding.lvContent.setVisibility(View.GONE);
            if (isEmpty(order.getOrder_content())) {
                binding.tvContent.setVisibility(View.GONE);
            } else {
                binding.tvContent.setVisibility(View.VISIBLE);
                binding.tvContent.setText(String.format("内容：%s", order.getOrder_content()));
            }
        }
    }

    private void showPhotos() {
        MNImageBrowser browser = MNImageBrowser.with(mActivity)
                .setCurrentPosition(0)
                .setImageEngine(new GlideImageEngine())
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener((activity, imageView, position, sourceObject) -> MNImageBrowser.finishImageBrowser());
        // The list is copied into a new ArrayList for the browser. Tapping any image closes the
        // browser, which always opens at the first picture.
        if (order.getPhotos() != null && !order.getPhotos().isEmpty()) {
            browser.setImageList(new ArrayList<>(order.getPhotos()));
        } else {
            browser.setImageUrl(order.getPhoto());
        }
        browser.show(binding.tvPhoto);
    }

    private static boolean isEmpty(String s) {
        // Only null and "" count as empty; a string of spaces still shows as text.
        return s == null || s.isEmpty();
    }

    private static String orDash(String s) {
        return isEmpty(s) ? "-" : s;
    }

    /**
     * A row that hides when its text is null or empty.
     */
    private static void showRow(View row, android.widget.TextView textView, String text) {
        if (isEmpty(text)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    @Override
    public void onClick(View v) {
        // Before the first load there is no number to call and no order to mark, so taps are
        // ignored.
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_get_tel:
                CommonUtils.call(mActivity, order.getGet_tel());
                break;
            case R.id.tv_customer_tel:
                CommonUtils.call(mActivity, order.getCustomer_tel());
                break;
            case R.id.btn_exception:
                dialog = ExceptionDialog.newInstance(order.getAbnormal_status());
                dialog.setOnExceptionListener(this);
                dialog.show(getChildFragmentManager(), "ExceptionDialog");
                break;
        }
    }

    @Override
    public void onMark(String desc) {
        // onMark and onCancel differ only in endpoint and success toast; both send the text the
        // dialog collected as desc.
        postException(UrlConstants.MARK_ABNORMAL_ORDER, desc, "标记成功");
    }

    @Override
    public void onCancel(String desc) {
        postException(UrlConstants.CANCEL_ABNORMAL_ORDER, desc, "解除成功");
    }

    /**
     * Marks or clears the exception, then reloads the order so the button and the log follow.
     */
    private void postException(String url, String desc, String successText) {
        // Blocks the screen until the post answers; both callbacks dismiss the progress dialog
        // before anything else.
        showProgressDialog();
        OkHttpUtils.post()
                .url(url)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(OrderInfoTransFragment.class)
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
                // The exception dialog closes on any non-null answer, success or not. It stays
                // open after a network error or a null response, so the rider can try again.
                dialog.dismiss();
                if (response.getIntValue("code") == 200) {
                    CommonUtils.toast(successText);
                    fetchData();
                } else {
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag is the class, so this cancels pending requests of every instance of this
        // fragment, not just this one.
        OkHttpUtils.getInstance().cancelTag(OrderInfoTransFragment.class);
    }
}
