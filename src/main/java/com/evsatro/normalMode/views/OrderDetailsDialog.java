/*
 * Shows one order's details in a title-less dialog and passes the user's choice to a listener set
 * by the caller. A Serializable order comes in through the arguments bundle. onCreateView inflates
 * the layout, binds the widgets, reads the order and then fills the widgets, in that order because
 * filling needs both. Most fields go into a header view placed above a ListView, whose rows come
 * from the order's custom JSON array, and each optional field hides its row when empty. The close
 * icon and the action button call back through IOrderDetailsClick, and the order status picks both
 * the button's label and its callback.
 */
package com.evsatro.normalMode.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.runfastpeisong.R;
import com.google.gson.Gson;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.Order;
import com.evsatro.util.ExpandAdapter;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class OrderDetailsDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    /**
     * Host activity captured in onAttach; it is used to inflate the header, build the row adapter
     * and open the image browser, so it must be set before onCreateView runs.
     */
    private Activity mActivity;
    private ListView listView ;
    private Button button;
    private Order order;
    private TextView tvGetName, tvGetAddress, tvCustomerAddress, tvCustomerName, tvOrderMark, tvDistanceToOrder;
    private TextView tvPayOffline, tvOrderFromDetail, tvOrderFrom, tvOrderTime,
            tvTradeNo, tvOrderContent, tvOrderNote, tvPhoto, tvSendTimeDesc;
    private LinearLayout llContent;
    private LinearLayout llOrderFromDtail, llOrderTime, llOrderId, llOrderContent, llOrderNote, llOrderPhoto;
    private View line;
    private ImageView ivClose;
    /**
     * Receives close, grab and accept events; onClick calls it without a null check, so it has to
     * be set through setOnOrderDeatailsClick before the dialog can be tapped.
     */
    private IOrderDetailsClick listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * The bundle must carry a Serializable Order under the key "order"; initVariables reads it
     * back, and loadData dereferences it with no null check.
     */
    public static OrderDetailsDialog newInstance(Bundle b){
        OrderDetailsDialog fragment = new OrderDetailsDialog();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog window receives its content,
        // which DialogFragment does only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A color value of 0 is fully transparent, so only the layout's own background is drawn
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_order_details, container);
        }
        // These three calls must keep this order: loadData writes into the views found by initView
        // and reads the order loaded by initVariables.
        initView(view);
        initVariables();
        loadData();
        return view;
    }

    private void initView(View view) {

        tvSendTimeDesc = view.findViewById(R.id.tv_send_time_desc);

        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        tvDistanceToOrder = view.findViewById(R.id.tv_distance_to_order);

        listView = view.findViewById(R.id.list_view);

        button = view.findViewById(R.id.button);
        button.setOnClickListener(this);

        // Inflated against listView with attachToRoot false, so it gets list layout params but
        // joins the list only through addHeaderView below.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_order_details_dialog, listView, false);

        tvGetName = headerView.findViewById(R.id.tv_get_name);
        tvGetAddress = headerView.findViewById(R.id.tv_get_address);
        tvCustomerAddress = headerView.findViewById(R.id.tv_customer_address);
        tvCustomerName = headerView.findViewById(R.id.tv_customer_name);
        llContent = headerView.findViewById(R.id.ll_content);
        tvPayOffline = headerView.findViewById(R.id.tv_pay_offline);
        // Unlike the fields around them, these two are looked up in the dialog's own layout rather
        // than in the header.
        tvOrderMark = view.findViewById(R.id.tv_order_mark);
        tvOrderFrom = view.findViewById(R.id.tv_order_from);

        tvOrderTime = headerView.findViewById(R.id.tv_order_time);
        llOrderFromDtail = headerView.findViewById(R.id.ll_order_from_detail);
        tvOrderFromDetail = headerView.findViewById(R.id.tv_order_from_detail);
        llOrderTime = headerView.findViewById(R.id.ll_order_time);
        tvTradeNo = headerView.findViewById(R.id.tv_trade_no);
        llOrderId = headerView.findViewById(R.id.ll_order_id);
        tvOrderContent = headerView.findViewById(R.id.tv_order_content);
        llOrderContent= headerView.findViewById(R.id.ll_order_content);
        tvOrderNote = headerView.findViewById(R.id.tv_order_note);
        llOrderNote= headerView.findViewById(R.id.ll_order_note);
        tvPhoto = headerView.findViewById(R.id.tv_photo);
        llOrderPhoto = headerView.findViewById(R.id.ll_order_photo);
        // The header is added here, before loadData sets the adapter, so it sits above every
        // custom row.
        listView.addHeaderView(headerView);
        line = headerView.findViewById(R.id.line);
    }

    private void initVariables() {
        order = (Order) getArguments().getSerializable("order");
    }

    public OrderDetailsDialog() {
    }

    /**
     * Copies each order field into its widget. A field that is null or empty hides its whole row
     * (the enclosing LinearLayout), so the header shows only what the order carries.
     */
    private void loadData(){
        tvSendTimeDesc.setText(order.getSend_time_desc());
        tvGetName.setText(TextUtils.isEmpty(order.getGet_name()) ? "未命名" : order.getGet_name());
        tvGetAddress.setText(order.getGet_address());
        // The customer block and its divider are hidden only when both name and address are empty;
        // if just the name is empty, the fallback label is shown in its place.
        if(TextUtils.isEmpty(order.getCustomer_name()) && TextUtils.isEmpty(order.getCustomer_address())){
            tvCustomerName.setVisibility(View.GONE);
            tvCustomerAddress.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else{
            tvCustomerName.setVisibility(View.VISIBLE);
            tvCustomerAddress.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvCustomerName.setText(TextUtils.isEmpty(order.getCustomer_name()) ? "未命名" : order.getCustomer_name());
            tvCustomerAddress.setText(order.getCustomer_address());
        }

        // Distance is a string: null hides the view, "-1" shows the unknown label, and any other
        // value is shown with a "km" suffix, e.g. "2.5" becomes the prefix followed by "2.5km".
        if(order.getDistance() == null){
            tvDistanceToOrder.setVisibility(View.GONE);
        }else{
            tvDistanceToOrder.setVisibility(View.VISIBLE);
            tvDistanceToOrder.setText(order.getDistance().equals("-1") ? "订单：未知" : ("订单：" + order.getDistance() + "km"));
        }

        if (TextUtils.isEmpty(order.getOrder_mark())) {
            tvOrderMark.setVisibility(View.GONE);
        } else {
            tvOrderMark.setVisibility(View.VISIBLE);
            tvOrderMark.setText("#" + order.getOrder_mark());
        }
        // Any need_calc_status other than "1", null included, shows the collection line. A price
        // of "0" shows the no-collection text; any other value follows the ￥ sign, e.g. "12.5"
        // shows as ￥12.5.
        if (!"1".equals(order.getNeed_calc_status())) {
            tvPayOffline.setVisibility(View.VISIBLE);
            if (order.getNeed_pay_price().equals("0")) {
                tvPayOffline.setText("无需代收");
            } else {
                tvPayOffline.setText("需代收￥" + order.getNeed_pay_price());
            }
        } else {
            tvPayOffline.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(order.getOrder_from())) {
            tvOrderFrom.setVisibility(View.GONE);
        } else {
            tvOrderFrom.setVisibility(View.VISIBLE);
            tvOrderFrom.setText(order.getOrder_from());
        }
        if (order.getOrder_from_detail() != null && !order.getOrder_from_detail().isEmpty()) {

            llOrderFromDtail.setVisibility(View.VISIBLE);
            tvOrderFromDetail.setText(order.getOrder_from_detail());

        } else {
            llOrderFromDtail.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(order.getOrder_time())) {
            llOrderTime.setVisibility(View.GONE);
        } else {
            llOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText(order.getOrder_time());
        }
        if (TextUtils.isEmpty(order.getOrder_no())) {
            llOrderId.setVisibility(View.GONE);

        } else {
            llOrderId.setVisibility(View.VISIBLE);
            tvTradeNo.setText(order.getOrder_no());
        }

        if (TextUtils.isEmpty(order.getOrder_content())) {
            llOrderContent.setVisibility(View.GONE);
        } else {
            llOrderContent.setVisibility(View.VISIBLE);
            tvOrderContent.setText(order.getOrder_content());
        }
        if (TextUtils.isEmpty(order.getOrder_note())) {
            llOrderNote.setVisibility(View.GONE);

        } else {
            llOrderNote.setVisibility(View.VISIBLE);
            tvOrderNote.setText(order.getOrder_note());
        }
        if (TextUtils.isEmpty(order.getPhoto())) {
            llOrderPhoto.setVisibility(View.GONE);

        } else {
            llOrderPhoto.setVisibility(View.VISIBLE);

            // The tap handler is attached only when getPhoto is non-empty. It opens the browser at
            // the first image: the photos list when it has entries, otherwise the single photo
            // URL. Tapping an image in either viewer closes it.
            tvPhoto.setOnClickListener(v -> {
                if(order.getPhotos() != null && order.getPhotos().size() > 0){
                MNImageBrowser
                        .with(mActivity)
                        .setCurrentPosition(0)//初始化位置
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(order.getPhotos() == null ? new ArrayList<>() : (ArrayList) order.getPhotos())
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener((activity, view, position, name) -> MNImageBrowser.finishImageBrowser())
                        .show(tvPhoto);}
                else {
                    MNImageBrowser
                            .with(mActivity)
                            .setCurrentPosition(0)//初始化位置
                            .setImageEngine(new GlideImageEngine())
                            .setImageUrl(order.getPhoto())
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            .setOnClickListener((activity, view, position, name) -> MNImageBrowser.finishImageBrowser())
                            .show(tvPhoto);
                }

            });
        }

        // The adapter is attached even when custom is empty, leaving the list with the header
        // only; rows are then added to the same list in place, which is why notifyDataSetChanged
        // follows.
        ArrayList<ExpandInfo> list = new ArrayList<>();
        ExpandAdapter adapter = new ExpandAdapter(mActivity,list);
        listView.setAdapter(adapter);
        String custom = order.getCustom();
        if(custom != null && !custom.isEmpty()){
            // custom holds a JSON array. Each element is turned back into text and parsed by Gson
            // into an ExpandInfo, so an array of two objects gives two rows under the header.
            JSONArray jsonArray = JSON.parseArray(custom);
            if(jsonArray.size()>0){
                for(int i = 0;i < jsonArray.size();i++){
                    ExpandInfo info = new Gson().fromJson(jsonArray.getJSONObject(i).toString(),ExpandInfo.class);
                    list.add(info);
                }
            }

            adapter.notifyDataSetChanged();
        }

        // Only statuses "2" and "3" relabel the button; for any other status it keeps the layout's
        // text, and onClick does nothing for it.
        if ("2".equals(order.getStatus())) {
            button.setText("抢单");
        } else if ("3".equals(order.getStatus())) {
            button.setText("接单");
        }
    }


    @Override
    public void onClick(View v) {
        // The close icon always reaches listener.onClose. The button passes the same order back
        // and picks grab or accept with the same status test used for its label.
        switch (v.getId()){
            case R.id.iv_close:
                listener.onClose();
                break;
            case R.id.button:
                if ("2".equals(order.getStatus())) {
                    listener.onDialogGrab(order);
                } else if ("3".equals(order.getStatus())) {
                    listener.onDialogAccept(order);
                }
                break;
        }
    }

    public void setOnOrderDeatailsClick(IOrderDetailsClick listener){
        this.listener = listener;
    }

    /**
     * Callbacks for the dialog's host. The dialog never dismisses itself, so each handler decides
     * whether to close it.
     */
    public interface IOrderDetailsClick{
        void onDialogGrab(Order order);
        void onDialogAccept(Order order);
        void onClose();

    }
}
