/*
 * Loads one order with a GET request, stores it in order, and renders every section from it in
 * setOrderInfo, which ends by drawing the team reports and the bottom buttons. The two list
 * sections are backed by lists owned here. These lists are cleared and refilled in place, so the
 * adapters built in initVariables stay bound to them. The first fetchData, pull to refresh and the
 * refresh bus action all run the same request, tagged with this class so onDestroy can cancel it.
 * Button taps read the last loaded order and do nothing before the first load succeeds.
 */
package com.evsatro.normalMode.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.FragmentOrderInfoNorBinding;
import com.example.runfastpeisong.databinding.ItemTimeDelayBinding;
import com.google.gson.Gson;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.normalMode.activities.ApplyDelayActivity;
import com.evsatro.normalMode.activities.ChangeAddressActivity;
import com.evsatro.normalMode.activities.TransferActivity;
import com.evsatro.normalMode.model.Abnormal_order_log;
import com.evsatro.pop.CommonTipsPop;
import com.evsatro.transit.adapters.OrderContentAdapter;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ExpandAdapter;
import com.evsatro.util.StringUtilsKt;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.Call;

/**
 * 订单信息 (OrderDetailNorActivity's first tab): the order of the "order_id" (or "trade_no")
 * argument with its points, goods, custom fields, notifications, exception log, delay requests and
 * team reports. Its buttons mark an exception, apply for a delay or transfer the order. Reloads on
 * "OrderInfoNorFragment.refreshOrderDetail" and closes the screen on
 * "OrderInfoNorFragment.transferFinish" (greenrobot bus).
 */
public class OrderInfoNorFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private FragmentOrderInfoNorBinding binding;
    /**
     * Replaced by the loaded order's id after each successful load, so later refreshes query by id
     * even when the screen was opened with a trade number.
     */
    private String order_id;
    private String trade_no;
    /**
     * Null until the first successful load; onClick returns early while it is null.
     */
    private Order order;
    /**
     * Owned here and handed to ExceptionNorAdapter once; setOrderInfo refills it in place instead
     * of replacing it.
     */
    private final List<Abnormal_order_log> abnormal_order_logs = new ArrayList<>();
    private ExceptionNorAdapter exceptionAdapter;
    /**
     * Follows the same in-place rule as the exception list, and TimeDelayAdapter reads it through
     * the outer instance.
     */
    private final List<Order.DelayLog> delayLogs = new ArrayList<>();
    private TimeDelayAdapter timeDelayAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus actions reach this fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the root is handed to the base class's view field.
        binding = FragmentOrderInfoNorBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.tvCopyTradeNo.setOnClickListener(this);
        binding.llGetTel.setOnClickListener(this);
        binding.llCustomerTel.setOnClickListener(this);
        binding.tvCheckMachineCode.setOnClickListener(this);
        binding.tvPhoto.setOnClickListener(this);
        binding.btnException.setOnClickListener(this);
        binding.btnApplyDelay.setOnClickListener(this);
        binding.btnTransfer.setOnClickListener(this);
        // Only the layout manager is set here; renderTeamException installs a new adapter on each
        // render.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        // Either argument may be missing; fetchData falls back to trade_no when order_id is null
        // or empty.
        order_id = getArguments().getString("order_id");
        trade_no = getArguments().getString("trade_no");
        exceptionAdapter = new ExceptionNorAdapter(mActivity, abnormal_order_logs);
        binding.lvException.setAdapter(exceptionAdapter);
        timeDelayAdapter = new TimeDelayAdapter();
        binding.lvTimeDelay.setAdapter(timeDelayAdapter);
    }

    @Override
    protected void fetchData() {
        // Both callbacks turn the spinner off first, before any early return.
        binding.refreshLayout.setRefreshing(true);
        // The order id when known, else the trade number.
        boolean byId = !TextUtils.isEmpty(order_id);
        // Example: order_id null and trade_no T1 sends trade_no=T1, while order_id 88 sends
        // order_id=88 and ignores trade_no. The tag lets onDestroy cancel this request.
        OkHttpUtils.get()
                .url(UrlConstants.GET_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams(byId ? "order_id" : "trade_no", byId ? order_id : trade_no)
                .tag(OrderInfoNorFragment.class)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.refreshLayout.setRefreshing(false);
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                binding.refreshLayout.setRefreshing(false);
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // Any code other than 200 shows the server message and leaves the previously
                // rendered order on screen.
                if (response.getIntValue("code") == 200) {
                    order = JSON.parseObject(response.getString("data"), Order.class);
                    order_id = order.getOrder_id();
                    setOrderInfo();
                } else {
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });
    }

    private void setOrderInfo() {
        // 送达时间
        binding.tvSendTime.setText(order.getSend_time_desc());
        // A pre_times above 0 marks a booked order, where is_urgent "1" gets prefer_label and
        // anything else gets pre_label; 0 or below gets current_label.
        if (order.getPre_times() > 0) {
            binding.ivSendTimeType.setImageResource("1".equals(order.getIs_urgent()) ? R.drawable.prefer_label : R.drawable.pre_label);
        } else {
            binding.ivSendTimeType.setImageResource(R.drawable.current_label);
        }

        binding.tvTradeNo.setText(String.format("配送单号：%s", order.getTrade_no()));
        // need_calc_status "1" wins over the fee; otherwise an empty pay_fee shows - and 12.5
        // shows ￥12.5.
        binding.tvPayFee.setText("1".equals(order.getNeed_calc_status()) ? "送达后计价"
                : isEmpty(order.getPay_fee()) ? "-" : String.format("￥%s", order.getPay_fee()));
        // Only an empty value or the exact text "0" hides the amount to collect.
        if (isEmpty(order.getNeed_pay_price()) || "0".equals(order.getNeed_pay_price())) {
            binding.llNeedPay.setVisibility(View.GONE);
        } else {
            binding.llNeedPay.setVisibility(View.VISIBLE);
            binding.tvNeedPay.setText(String.format("￥%s", order.getNeed_pay_price()));
        }

        // 取货点、送达点
        binding.tvGetName.setText(isEmpty(order.getGet_name()) ? "未命名" : order.getGet_name());
        binding.tvGetTel.setText(orDash(order.getGet_tel()));
        binding.tvGetAddress.setText(orDash(order.getGet_address()));
        binding.tvCustomerName.setText(isEmpty(order.getCustomer_name()) ? "未命名" : order.getCustomer_name());
        binding.tvCustomerTel.setText(orDash(order.getCustomer_tel()));
        binding.tvCustomerAddress.setText(orDash(order.getCustomer_address()));

        // Each optional row hides itself when its value is null or empty.
        showRow(binding.llFrom, binding.tvFrom, order.getOrder_from());
        showRow(binding.llOrderTime, binding.tvOrderTime, order.getOrder_time());
        showRow(binding.llOrderNo, binding.tvOrderNo, order.getOrder_no());
        showRow(binding.llOrderMark, binding.tvOrderMark, order.getOrder_mark());
        showRow(binding.llNote, binding.tvNote, order.getOrder_note());
        // The photo row shows when either the single order_photo or a non-empty photos list
        // exists; onClick prefers the list.
        boolean hasPhoto = !isEmpty(order.getOrder_photo()) || (order.getPhotos() != null && !order.getPhotos().isEmpty());
        binding.llPhoto.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        binding.llMachineCode.setVisibility(isEmpty(order.getMachine_code()) ? View.GONE : View.VISIBLE);

        // 货品：the goods list wins over the plain content text.
        if (order.getOrder_content_arr() != null && !order.getOrder_content_arr().isEmpty()) {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.lvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.GONE);
            // A new adapter is built on each render and filled with the latest goods list.
            OrderContentAdapter contentAdapter = new OrderContentAdapter();
            contentAdapter.setDatas(order.getOrder_content_arr());
            binding.lvContent.setAdapter(contentAdapter);
        } else if (!isEmpty(order.getOrder_content())) {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.lvContent.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(order.getOrder_content());
        } else {
            binding.llContent.setVisibility(View.GONE);
        }

        // 扩充信息: the custom field is a JSON array of ExpandInfo.
        ArrayList<ExpandInfo> expandInfos = new ArrayList<>();
        // Each array element is written out by fastjson and read back with Gson into ExpandInfo.
        if (!isEmpty(order.getCustom())) {
            JSONArray jsonArray = JSON.parseArray(order.getCustom());
            for (int i = 0; i < jsonArray.size(); i++) {
                expandInfos.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), ExpandInfo.class));
            }
        }
        // These two expand views are always hidden here, and only lvExpand1 is used.
        binding.tvExpand1.setVisibility(View.GONE);
        binding.lvExpand2.setVisibility(View.GONE);
        if (expandInfos.isEmpty()) {
            binding.lvExpand1.setVisibility(View.GONE);
        } else {
            binding.lvExpand1.setVisibility(View.VISIBLE);
            binding.lvExpand1.setDividerHeight(0);
            binding.lvExpand1.setAdapter(new ExpandAdapter(mActivity, expandInfos));
        }

        if (isEmpty(order.getOrder_price())) {
            binding.llTotalPrice.setVisibility(View.GONE);
        } else {
            binding.llTotalPrice.setVisibility(View.VISIBLE);
            binding.tvOrderPrice.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getOrder_price())));
        }
        // An empty pay_status hides the suffix; "0" shows 已经支付 and every other value shows 货到付款.
        if (isEmpty(order.getPay_status())) {
            binding.tvPayStatus.setVisibility(View.GONE);
        } else {
            binding.tvPayStatus.setVisibility(View.VISIBLE);
            binding.tvPayStatus.setText("0".equals(order.getPay_status()) ? "-已经支付" : "-货到付款");
        }

        // 通知状态
        Order.Over_notify_status notify = order.getOver_notify_status();
        // A null notify status passes null for all four, which setNotifyState shows as 未通知.
        setNotifyState(binding.tvMsgState, notify == null ? null : notify.getMsg_status());
        setNotifyState(binding.tvVoiceState, notify == null ? null : notify.getVoice_status());
        setNotifyState(binding.tvIMState, notify == null ? null : notify.getIm_status());
        setNotifyState(binding.tvPersonState, notify == null ? null : notify.getManual_status());

        // 异常记录
        abnormal_order_logs.clear();
        // A null log list leaves the cleared list empty, which hides the view below.
        if (order.getAbnormal_order_log() != null) {
            abnormal_order_logs.addAll(order.getAbnormal_order_log());
        }
        exceptionAdapter.notifyDataSetChanged();
        binding.lvException.setVisibility(abnormal_order_logs.isEmpty() ? View.GONE : View.VISIBLE);

        // 延时申请
        delayLogs.clear();
        // Refills the delay requests in place, the same way as the exception log above.
        if (order.getDelay_log() != null) {
            delayLogs.addAll(order.getDelay_log());
        }
        timeDelayAdapter.notifyDataSetChanged();
        binding.lvTimeDelay.setVisibility(delayLogs.isEmpty() ? View.GONE : View.VISIBLE);

        // Both read the freshly assigned order, so they run after the fields above.
        renderTeamException();
        renderButtons();
    }

    /**
     * "0" not notified, "1" done, "-1" failed.
     */
    private void setNotifyState(TextView textView, String state) {
        // Any value other than "1" or "-1", null included, falls through to 未通知.
        if ("1".equals(state)) {
            textView.setText("成功");
            textView.setTextColor(mActivity.getResources().getColor(R.color.text_green));
        } else if ("-1".equals(state)) {
            textView.setText("失败");
            textView.setTextColor(mActivity.getResources().getColor(R.color.text_red));
        } else {
            textView.setText("未通知");
            textView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * 团队上报的异常 (order_type 4 only): one card per report, each with its label / text rows.
     */
    private void renderTeamException() {
        List<Order.TeamExceotion> reports = order.getReport_list();
        // Hidden unless order_type is "4" and at least one report exists.
        if (!"4".equals(order.getOrder_type()) || reports == null || reports.isEmpty()) {
            binding.cTeamException.setVisibility(View.GONE);
            return;
        }
        binding.cTeamException.setVisibility(View.VISIBLE);
        // The reports are copied into a new list, so the adapter does not share the order's list.
        binding.rvContent.setAdapter(new BaseQuickAdapter<Order.TeamExceotion, BaseViewHolder>(
                R.layout.item_order_nor_team_exception, new ArrayList<>(reports)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Order.TeamExceotion report) {
                holder.<TextView>getView(R.id.tv_team_exception_time).setText(report.getReport_time());
                RecyclerView rvItems = holder.getView(R.id.rv_team_exception);
                // Each bound card gets its own layout manager and adapter for its rows.
                rvItems.setLayoutManager(new LinearLayoutManager(mActivity));
                // A report without items renders an empty inner list.
                List<Order.ItemTeamExceptionDetail> items = report.getItems() == null ? new ArrayList<>() : report.getItems();
                rvItems.setAdapter(new BaseQuickAdapter<Order.ItemTeamExceptionDetail, BaseViewHolder>(
                        R.layout.item_order_nor_team_exception_detail, new ArrayList<>(items)) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder itemHolder, Order.ItemTeamExceptionDetail item) {
                        itemHolder.<TextView>getView(R.id.tv_label).setText(item.getLabel());
                        itemHolder.<TextView>getView(R.id.tv_text).setText(item.getText());
                        TextView tvPic = itemHolder.getView(R.id.tv_pic);
                        // The 查看 link appears only when the row has photos, and its listener
                        // captures that row's item.
                        if (item.getPhotos() == null || item.getPhotos().isEmpty()) {
                            tvPic.setVisibility(View.GONE);
                        } else {
                            tvPic.setVisibility(View.VISIBLE);
                            tvPic.setText("查看");
                            tvPic.setOnClickListener(v -> showImages(new ArrayList<>(item.getPhotos()), tvPic));
                        }
                    }
                });
            }
        });
    }

    /**
     * As the order detail's bottom bar: the buttons show while the order is being picked up or
     * delivered (status 4 or 5); photo-task orders (order_type 4) cannot apply for a delay.
     */
    private void renderButtons() {
        String status = order.getStatus();
        binding.llBtnException.setVisibility("4".equals(status) || "5".equals(status) ? View.VISIBLE : View.GONE);
        binding.btnException.setText("标记异常");
        // Only order_type "4" hides the delay button; every other type shows it.
        binding.btnApplyDelay.setVisibility("4".equals(order.getOrder_type()) ? View.GONE : View.VISIBLE);
        // 专人直送订单不能转单
        boolean special = "1".equals(order.getIs_special_delivery());
        // Only the background changes for special delivery. The button stays clickable, and
        // onClick shows a toast instead of transferring.
        binding.btnTransfer.setBackgroundResource(special ? R.drawable.bg_corner_r_20_disable : R.drawable.bg_corner_r_20_0f8fff);
    }

    /**
     * Null and empty are treated alike throughout this screen.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String orDash(String s) {
        return isEmpty(s) ? "-" : s;
    }

    private static void showRow(View row, TextView textView, String text) {
        if (isEmpty(text)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Always opens at the first image, and a tap on any image closes the browser; from is the view
     * passed to show.
     */
    private void showImages(ArrayList<String> images, View from) {
        MNImageBrowser.with(mActivity)
                .setCurrentPosition(0)
                .setImageEngine(new GlideImageEngine())
                .setImageList(images)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener((activity, imageView, position, sourceObject) -> MNImageBrowser.finishImageBrowser())
                .show(from);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reruns the same request as the first load.
        fetchData();
    }

    @Override
    public void onClick(View v) {
        // Taps made before the first successful load are ignored.
        if (order == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_copy_trade_no) {
            // A null trade number is copied as empty text, and the toast shows only when
            // copyClipBoard reports success.
            if (StringUtilsKt.copyClipBoard(order.getTrade_no() == null ? "" : order.getTrade_no(), mActivity)) {
                CommonUtils.toast("复制成功");
            }
        } else if (id == R.id.ll_get_tel) {
            CommonUtils.call(mActivity, order.getGet_tel());
        } else if (id == R.id.ll_customer_tel) {
            CommonUtils.call(mActivity, order.getCustomer_tel());
        } else if (id == R.id.tv_check_machine_code) {
            new AlertDialog.Builder(mActivity).setTitle("取货码").setMessage(order.getMachine_code()).show();
        } else if (id == R.id.tv_photo) {
            // Example: photos [a, b] opens those two; an empty or null list opens just
            // order_photo.
            if (order.getPhotos() != null && !order.getPhotos().isEmpty()) {
                showImages(new ArrayList<>(order.getPhotos()), binding.tvPhoto);
            } else {
                ArrayList<String> one = new ArrayList<>();
                one.add(order.getOrder_photo());
                showImages(one, binding.tvPhoto);
            }
        } else if (id == R.id.btn_exception) {
            // The exception button opens ChangeAddressActivity with the whole order as an extra.
            Intent intent = new Intent(mActivity, ChangeAddressActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
        } else if (id == R.id.btn_apply_delay) {
            Intent intent = new Intent(mActivity, ApplyDelayActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
        } else if (id == R.id.btn_transfer) {
            // The same special-delivery flag that greys out the button blocks the transfer here.
            if ("1".equals(order.getIs_special_delivery())) {
                CommonUtils.toast("专人直送订单无法转单，请联系团队处理");
            } else {
                transfer();
            }
        }
    }

    /**
     * Shows the team's transfer notice; "转出订单" opens TransferActivity with the transfer targets and
     * fee settings of the same answer.
     */
    private void transfer() {
        // Both callbacks close the progress dialog before anything else.
        showProgressDialog();
        OkHttpUtils.get()
                .url(OrderDetailNewActivity.GET_TRANSFER_INFO)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .tag(OrderInfoNorFragment.class)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                // A null response shows the network toast, and a non-200 code shows the server's
                // message.
                if (response == null || response.getIntValue("code") != 200) {
                    CommonUtils.toast(response == null ? "网络异常" : response.getString("message"));
                    return;
                }
                JSONObject data = response.getJSONObject("data");
                // The notice comes from the same answer that is then handed on, so the next screen
                // gets the settings the user just read.
                new CommonTipsPop(mActivity, "转单须知", data.getString("transfer_notice"), "转出订单", "取消",
                        pop -> {
                            pop.dismiss();
                            Intent intent = new Intent(mActivity, TransferActivity.class);
                            // The same JSON goes under both data and transferData.
                            intent.putExtra("data", data.toJSONString());
                            intent.putExtra("transferData", data.toJSONString());
                            intent.putExtra("order_id", order.getOrder_id());
                            startActivity(intent);
                            // The Java lambdas implement Kotlin function types, so each one
                            // returns Unit.INSTANCE.
                            return Unit.INSTANCE;
                        },
                        pop -> {
                            pop.dismiss();
                            return Unit.INSTANCE;
                        }).show(false, Gravity.START);
            }
        });
    }

    /**
     * Delivered on the main thread, so fetchData and finish can touch the views and the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("OrderInfoNorFragment.refreshOrderDetail".equals(event.action)) {
            fetchData();
        } else if ("OrderInfoNorFragment.transferFinish".equals(event.action)) {
            // Closes the host activity, not just this fragment.
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any request still tagged with this class, both the order load and the transfer
        // lookup.
        OkHttpUtils.getInstance().cancelTag(OrderInfoNorFragment.class);
    }

    /**
     * 延时申请记录: one row per request with its status, reason, length, feedback and up to three
     * photos.
     */
    private class TimeDelayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return delayLogs.size();
        }

        @Override
        public Object getItem(int position) {
            return delayLogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids because the rows have no stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemTimeDelayBinding item;
            // The binding is kept in the row's tag, so recycled rows reuse it instead of inflating
            // again.
            if (convertView == null) {
                item = ItemTimeDelayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemTimeDelayBinding) convertView.getTag();
            }
            Order.DelayLog log = delayLogs.get(position);
            // The dashed separator is hidden above the first row only.
            item.dashView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            item.tvTitle.setText("延时申请");
            item.tvTime.setText(log.getUpdate_time());
            // "1" means approved and "-1" rejected; anything else, null included, shows 待审核.
            if ("1".equals(log.getStatus())) {
                item.tvStatus.setText("已通过");
                item.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.text_green));
            } else if ("-1".equals(log.getStatus())) {
                item.tvStatus.setText("已拒绝");
                item.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            } else {
                item.tvStatus.setText("待审核");
                item.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.text_blue));
            }
            // Example: scene "1" with delay_time 15 gives 到店延时15分钟, and any other scene reads
            // 送达延时.
            item.tvSceneTime.setText(("1".equals(log.getScene()) ? "到店延时" : "送达延时") + log.getDelay_time() + "分钟");
            item.tvReason.setText(log.getReason());
            // Feedback shows only when the reject reason has text, prefixed with 反馈信息：.
            if (OrderInfoNorFragment.isEmpty(log.getReject_reason())) {
                item.tvRejectReason.setVisibility(View.GONE);
            } else {
                item.tvRejectReason.setVisibility(View.VISIBLE);
                item.tvRejectReason.setText("反馈信息：" + log.getReject_reason());
            }
            // A null photo list counts as empty and hides the whole strip.
            List<String> photos = log.getApply_photo() == null ? new ArrayList<>() : log.getApply_photo();
            item.llPhotos.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
            ImageView[] views = {item.ivPhoto1, item.ivPhoto2, item.ivPhoto3};
            // Example: five photos fill three thumbnails, and tapping any of them opens all five
            // from the first.
            for (int i = 0; i < views.length; i++) {
                if (i < photos.size()) {
                    views[i].setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(photos.get(i)).into(views[i]);
                    views[i].setOnClickListener(v -> showImages(new ArrayList<>(photos), v));
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space, so the filled thumbnails
                    // keep their positions.
                    views[i].setVisibility(View.INVISIBLE);
                }
            }
            return item.getRoot();
        }
    }
}
