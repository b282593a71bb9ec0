/*
 * Lets a courier complete a photo-sent order by supplying the missing delivery location and the
 * real order price, then marking it delivered. Location fixes from the map SDK go through
 * getWeiZhi. It stores latLng, reverse-geocodes it into address and tag, recenters the map and
 * drops a pin, and a successful geocode triggers calcOrderFee to fetch the pay fee and distance.
 * Edits to the price field re-run that calculation after a one-second debounce. Confirming runs
 * confirm, then an optional photo-proof dialog, then sendOrder; a 202 reply there opens a
 * receipt-code dialog whose callbacks call onConfirm or onSendVoice.
 */
package com.evsatro.normalMode.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.normalMode.activities.main.MainBridgeNumHelperKt;
import com.evsatro.normalMode.fragments.OrdersFragment;
import com.evsatro.normalMode.views.PicCertificateDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.EventBus;
import com.evsatro.views.ReceiptCodeDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Implements OnClickListener so that onClick can dispatch the back, info, confirm and get-address
 * views registered in onCreate.
 */
public class AddOrderInfoActivity extends BaseActivity implements View.OnClickListener {


    private MapView mapView;
    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnInfo;
    private RelativeLayout rlHeader;
    private TextView tvGetAddress;
    private TextView tvAddress;
    private LinearLayout llCustomerAddress;
    private EditText etOrderRealPrice;
    private LinearLayout llOrderRealPrice;
    private EditText etOrderFirstPrice;
    private LinearLayout llOrderFirstOrder;
    private TextView tvPayFee;
    private TextView tvDistance;
    private Button btnConfirm;
    private AMap aMap;
    private String city = "";
    /**
     * Last location fix; it stays null until the first one arrives, and getAddress does nothing
     * while it is null.
     */
    private LatLng latLng;
    /**
     * Sent as customer_tag in the form "longitude,latitude". It stays empty until a reverse
     * geocode succeeds, so a fee calculation triggered by typing before that sends an empty tag.
     */
    private String tag = "";
    /**
     * Formatted address from the last successful reverse geocode, sent as customer_address when
     * delivering.
     */
    private String address = "";
    /**
     * Filled from the launching intent in initVariables; every request below sends it.
     */
    private String order_id = "";  // 订单ID
    /**
     * Initial price taken from the intent to prefill the price field; requests read the field's
     * current text, not this value.
     */
    private String order_price = "";

    /**
     * Created only in confirm, and only when the user's picture_proof rule is nonzero.
     */
    private PicCertificateDialog picCertificateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_order_info);

        mapView = findViewById(R.id.map_view);
        // The MapView must receive onCreate with the saved state before getMap is called below;
        // the later lifecycle overrides forward the remaining callbacks.
        mapView.onCreate(savedInstanceState);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnInfo = findViewById(R.id.btn_info);
        btnInfo.setOnClickListener(this);
        rlHeader = findViewById(R.id.rl_header);
        tvGetAddress = findViewById(R.id.tv_get_address);
        tvGetAddress.setOnClickListener(this);
        tvAddress = findViewById(R.id.tv_address);
        llCustomerAddress = findViewById(R.id.ll_customer_address);
        etOrderRealPrice = findViewById(R.id.et_order_real_price);
        llOrderRealPrice = findViewById(R.id.ll_order_real_price);
        etOrderFirstPrice = findViewById(R.id.et_order_first_price);
        llOrderFirstOrder = findViewById(R.id.ll_order_first_order);
        tvPayFee = findViewById(R.id.tv_pay_fee);
        tvDistance = findViewById(R.id.tv_distance);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        aMap = mapView.getMap();

        // When the user's city name equals either of the two literal strings, the province name is
        // stored in city instead.
        if (GlobalVariables.INSTANCE.getUser().getCity_name().equals("市辖区") || GlobalVariables.INSTANCE.getUser().getCity_name().equals("县")) {

            city = GlobalVariables.INSTANCE.getUser().getProvince_name();

        } else {

            city = GlobalVariables.INSTANCE.getUser().getCity_name();
        }

        // This style plus setMyLocationEnabled starts SDK positioning without the dot on the map.
        // The same setup is repeated in the get-address click and in the 202 relocate dialog.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);//不显示定位蓝点
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // Each position update is converted and passed to getWeiZhi. Every fix therefore
        // re-geocodes, moves the pin and, once geocoding succeeds, recalculates the fee.
        aMap.setOnMyLocationChangeListener(location -> {

            getWeiZhi(new LatLonPoint(
                    location.getLatitude(),
                    location.getLongitude()
            ));
        });

        order_price = getIntent().getStringExtra("order_price");
        // The prefill is set before the TextWatcher is attached, so it does not schedule a fee
        // request.
        etOrderRealPrice.setText(order_price);

        etOrderRealPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field clears the fee and distance instead of calling the server.
                // Otherwise each edit cancels any pending runnable and posts it again one second
                // later. Typing "2" then "5" within a second therefore sends a single request with
                // price "25".
                if(TextUtils.isEmpty(s.toString())) {

                    resetFeeAndDis();
                }
                else {

                    if (runnable != null) {

                        handler.removeCallbacks(runnable);
                    }
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
    }





    @Override
    protected void initView() {

    }

    @Override
    protected void initVariables() {

        // getStringExtra yields null if the extra is absent, replacing the empty-string default.
        order_id = getIntent().getStringExtra("order_id");
    }


    /**
     * Pin placed at latLng by addMarkerInScreenCenter; a new one is created after each recenter.
     */
    Marker screenMarker = null;

    /**
     * Reverse-geocodes latLng asynchronously with a search radius of 500 and results of the AMAP
     * type. Only when rCode is 1000 does the callback update the address text, address and tag and
     * then call calcOrderFee; any other code leaves them unchanged. If the GeocodeSearch
     * constructor throws AMapException, the exception is printed and nothing else changes.
     */
    private void getAddress() {

        if (latLng != null) {

            try {
                GeocodeSearch geocoderSearch = new GeocodeSearch(this);
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                        latLng.latitude, latLng.longitude), 500, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                        if (rCode == 1000) {

                            tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                            address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                            // Longitude comes first: longitude 116.4 and latitude 39.9 give
                            // "116.4,39.9".
                            tag = latLng.longitude + "," + latLng.latitude;
                            calcOrderFee();
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    }
                });
            } catch (AMapException e) {

                e.printStackTrace();
            }
        }
    }


    /**
     * Entry point for every location fix. latLng is assigned first because both getAddress and
     * addMarkerInScreenCenter read the field rather than a parameter.
     */
    private void getWeiZhi(LatLonPoint mLatLng) {

        latLng = new LatLng(mLatLng.getLatitude(), mLatLng.getLongitude());

        getAddress();

        addMarkerInScreenCenter();
    }



    /**
     * Moves the camera to latLng at zoom 16 with no tilt or bearing. After a one-second delay it
     * replaces the pins with a single purple pin. The lambda reads latLng when it runs, so a newer
     * fix that arrives within that second is the one pinned.
     */
    private void addMarkerInScreenCenter() {

        //移动地图
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));

        new Handler().postDelayed(() -> {

            //移除多余的图标
            for(Marker marker : aMap.getMapScreenMarkers()) {

                // Clearing all screen markers before adding one keeps a single pin on the map
                // across repeated fixes.
                marker.remove();
            }

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.purple_pin);

            // An anchor of 0.5, 0.5 centres the icon on the coordinate rather than placing its
            // bottom edge there.
            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor));

            screenMarker.setPosition(latLng);

        }, 1000);
    }





    @Override
    protected void fetchData() {

    }


    /**
     * Created during activity construction on the main thread, so the debounced runnable runs on
     * the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Posted and cancelled by the price TextWatcher so that only the last edit within one second
     * triggers calcOrderFee.
     */
    private Runnable runnable = () -> {

        calcOrderFee();
    };


    /**
     * Posts order_id, tag and the current price text to CALC_IMG_ORDER. A progress dialog is shown
     * first and dismissed on every callback path. A 200 reply displays pay_fee and distance from
     * data. A 202 reply shows the relocate dialog and also displays them. Other codes toast the
     * message and reset the labels, and a network error or null response resets them as well.
     */
    private void calcOrderFee() {

        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.CALC_IMG_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(AddOrderInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("customer_tag", tag)
                .addParams("order_price", etOrderRealPrice.getText().toString())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        dismissProgressDialog();
                        CommonUtils.toast("计算配送费失败");
                        resetFeeAndDis();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {

                        dismissProgressDialog();
                        if(response == null) {

                            CommonUtils.toast("计算配送费失败");
                            resetFeeAndDis();
                            return;
                        }

                        // Two ways out of a 202: the positive button restarts positioning so a new
                        // fix re-geocodes, and the negative button reports the location as
                        // abnormal and then proceeds to delivery.
                        if(response.getIntValue("code") == 202) {

                            new AlertDialog
                                    .Builder(AddOrderInfoActivity.this)
                                    .setMessage("定位异常，请重新定位！")
                                    .setPositiveButton("确认", (di, i) -> {

                                        di.dismiss();

                                        MyLocationStyle myLocationStyle;
                                        myLocationStyle = new MyLocationStyle();
                                        myLocationStyle.showMyLocation(false);//不显示定位蓝点
                                        myLocationStyle.myLocationType(0);
                                        aMap.setMyLocationStyle(myLocationStyle);
                                        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

                                        // Sets the location listener again so the next fix runs
                                        // the same getWeiZhi path as at startup.
                                        aMap.setOnMyLocationChangeListener(location -> {

                                            getWeiZhi(new LatLonPoint(
                                                    location.getLatitude(),
                                                    location.getLongitude()
                                            ));
                                        });
                                    })
                                    .setNegativeButton("继续送达", (dialog, i) -> {

                                        // Posts UPDATE_ABNORMAL_REASON with a fixed description
                                        // for order_id. Only on a 200 reply does it close the
                                        // dialog and call confirm, which delivers with the current
                                        // address and tag.
                                        showProgressDialog();
                                        OkHttpUtils.post()
                                                .url(UrlConstants.UPDATE_ABNORMAL_REASON)
                                                .addParams("order_id", order_id)
                                                .addParams("desc", "补全信息定位有误")
                                                .headers(CommonUtils.getHeader())
                                                .tag(AddOrderInfoActivity.class)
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
                                                        if(response == null) {

                                                            CommonUtils.toast("网络异常");
                                                            return;
                                                        }

                                                        if(response.getIntValue("code") != 200) {

                                                            CommonUtils.toast(response.getString("message"));
                                                        }
                                                        else {

                                                            dialog.dismiss();
                                                            confirm();
                                                        }
                                                    }
                                                });
                                    })
                                    .show();

                            // show() does not block, so the fee and distance from data are written
                            // at once behind the open dialog.
                            JSONObject jsonObject = response.getJSONObject("data");
                            // pay_fee "8.5" is shown as "￥8.5" and distance "3.2" as "距离：3.2km".
                            tvPayFee.setText(String.format("￥%s", jsonObject.getString("pay_fee")));
                            tvDistance.setText(String.format("距离：%skm", jsonObject.getString("distance")));

                        }
                        else if(response.getIntValue("code") == 200) {

                            JSONObject jsonObject = response.getJSONObject("data");
                            tvPayFee.setText(String.format("￥%s", jsonObject.getString("pay_fee")));
                            tvDistance.setText(String.format("距离：%skm", jsonObject.getString("distance")));
                        }
                        else {

                            CommonUtils.toast(response.getString("message"));

                            resetFeeAndDis();
                        }
                    }
                });
    }



    /**
     * Restores the cleared state: an empty fee and the distance label prefix without a number.
     */
    private void resetFeeAndDis() {


        tvPayFee.setText("");
        tvDistance.setText("距离：");

    }



    private void confirm() {

        // The rule value is also passed to the dialog so it can decide what proof to ask for.
        int rule = GlobalVariables.INSTANCE.getUser().getPicture_proof();
        // 需要拍照凭证时先上传照片，否则直接送达
        if(rule != 0) {


            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            bundle.putString("buttonName", "确认送达");
            bundle.putInt("rule", rule);

            picCertificateDialog = PicCertificateDialog.newInstance(bundle);
            // Delivery proceeds only after the dialog reports the upload finished; goToOtherPage
            // does nothing here.
            picCertificateDialog.setIPicCertificate(new PicCertificateDialog.IPicCertificate() {
                @Override
                public void onUploadOver() {

                    sendOrder();
                }

                @Override
                public void goToOtherPage() {

                }
            });

            picCertificateDialog.show(getSupportFragmentManager(), "PicCertificateDialog");

        }
        else {

            sendOrder();
        }
    }


    /**
     * Posts OVER_IMG_ORDER with order_id, address, tag and the current price text. On 200 it posts
     * a main-screen count event built from data, toasts success and finishes the activity. Any
     * other code toasts the server message, and a 202 additionally opens the receipt-code dialog.
     */
    private void sendOrder() {

        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.OVER_IMG_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(AddOrderInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("customer_address", address)
                .addParams("customer_tag", tag)
                .addParams("order_price", etOrderRealPrice.getText().toString())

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
                        if(response == null) {

                            CommonUtils.toast("网络异常");
                            return;
                        }

                        if(response.getIntValue("code") != 200) {

                            CommonUtils.toast(response.getString("message"));

                            if(response.getIntValue("code") == 202) {

                                Bundle bundle = new Bundle();
                                // The dialog gets an empty bundle; its confirm and voice callbacks
                                // route to this activity's onConfirm and onSendVoice, and onCall
                                // does nothing.
                                receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle);
                                receiptCodeDialog.setIReceiptClick(new ReceiptCodeDialog.IReceiptCodeClick() {
                                    @Override
                                    public void onConfirm(String receiveCode) {

                                        AddOrderInfoActivity.this.onConfirm(receiveCode);
                                    }

                                    @Override
                                    public void onSendVoice() {

                                        AddOrderInfoActivity.this.onSendVoice();
                                    }

                                    @Override
                                    public void onCall() {

                                    }
                                });
                                receiptCodeDialog.show(getSupportFragmentManager(), "ReceiptCodeDialog");
                            }
                        }
                        else {

                            EventBus.Companion.getInstance().post(MainBridgeNumHelperKt.createMainMarkNumEventBean(response.getJSONObject("data")));
                            CommonUtils.toast("送达成功");
                            finish();
                        }
                    }
                });
    }

    private ReceiptCodeDialog receiptCodeDialog;
    /**
     * Repeats the sendOrder request with receive_code added. Success is handled the same way, but
     * any non-200 reply, including 202, only toasts the message, so the receipt dialog is not
     * reopened from here.
     */
    public void onConfirm(String receiveCode) {

        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.OVER_IMG_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(AddOrderInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("receive_code", receiveCode)
                .addParams("customer_address", address)
                .addParams("customer_tag", tag)
                .addParams("order_price", etOrderRealPrice.getText().toString())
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
                        if(response == null) {

                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if(response.getIntValue("code") != 200) {

                            CommonUtils.toast(response.getString("message"));
                        }
                        else {
                            EventBus.Companion.getInstance().post(MainBridgeNumHelperKt.createMainMarkNumEventBean(response.getJSONObject("data")));
                            CommonUtils.toast("送达成功");
                            finish();
                        }
                    }
                });
    }


    /**
     * Asks the server to deliver the receive code by voice for order_id. It only toasts the
     * outcome and leaves the receipt dialog open so the code can still be entered.
     */
    public void onSendVoice() {

        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment.class)
                .addParams("order_id", order_id)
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
                        if(response == null) {

                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if(response.getIntValue("code") != 200) {

                            CommonUtils.toast(response.getString("message"));
                        }
                        else {

                            CommonUtils.toast("发送成功");
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {

        // Dispatches only the four views given this listener in onCreate; other ids fall through
        // without action.
        switch (v.getId()) {

            case R.id.btn_back:

                finish();

                break;
            case R.id.btn_info:

                // Purely informational: it explains that photo orders lack delivery coordinates,
                // so the distance and fee need the completed info.
                new AlertDialog
                        .Builder(AddOrderInfoActivity.this)
                        .setTitle("提示")
                        .setMessage("拍照发单的订单因缺少送达坐标，无法获取订单距离。请补全订单信息后，方可按计价方案核算应得配送费。")
                        .setPositiveButton("知道了", (di, i) -> {

                            di.dismiss();
                        })
                        .show();

                break;
            case R.id.btn_confirm:

                // Runs the same path as the negative button of the 202 dialog, but without
                // reporting an abnormal location.
                confirm();

                break;
            case R.id.tv_get_address:

                // Manual relocate: re-enabling positioning and setting the listener again makes
                // the next fix re-geocode, move the pin and recalculate the fee.
                MyLocationStyle myLocationStyle;
                myLocationStyle = new MyLocationStyle();
                myLocationStyle.showMyLocation(false);//不显示定位蓝点
                myLocationStyle.myLocationType(0);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

                aMap.setOnMyLocationChangeListener(location -> {

                    getWeiZhi(new LatLonPoint(
                            location.getLatitude(),
                            location.getLongitude()
                    ));
                });

                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The Bundle written here is the one handed back to mapView.onCreate when the activity is
        // recreated.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }
}
