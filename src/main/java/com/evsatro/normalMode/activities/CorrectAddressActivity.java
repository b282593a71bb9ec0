/*
 * Lets the user correct the stored coordinate and address of an order's customer point or pickup
 * point on a map, then submits the correction to the server. The "flag" extra picks between the
 * two cases. It decides the marker icons, the old address shown, which stored tag is parsed, and
 * which URL and parameter names are sent. A new point comes from a map tap, reverse-geocoded with
 * Geocoder, or from a SelectAddressEvent posted after the search screen; both paths write the
 * shared newPoint and replace newMarker. On submit, if a point was picked, a single location fix
 * is taken first and sent with the request; a 200 reply triggers refresh events and a return to
 * the order detail screen.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.runfastpeisong.R;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.activity.SearchAddress2Activity;
import com.evsatro.base.BaseActivity;
import com.evsatro.event.RefreshActivityEvent;
import com.evsatro.event.SelectAddressEvent;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DisplayUtilsKt;
import com.evsatro.util.EventBus;
import com.evsatro.util.ViewKt;
import com.evsatro.views.SimpleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Map lifecycle calls are forwarded to mapView by hand in the overrides at the end. The old point
 * is drawn once; the new point is held as a single replaceable marker.
 */
public class CorrectAddressActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private AMap aMap;
    private ImageButton btnBack;

    private TextView tvTitle;
    private TextView tvAddressOld;
    private TextView etAddressNew;
    private EditText etAddressNewDetail;
    private Button btnUpdateTag;

    private Order order;
    /**
     * Stays null when the order has no usable tag for the chosen flag, or when geocoding finds
     * nothing; later code falls back to the global current location or to newPoint.
     */
    private LatLonPoint oldPoint = null;
    /**
     * Starts at (0, 0), which updateAddress reads as "no new point picked". Tap and event handlers
     * change it in place, so the reference itself never changes.
     */
    private LatLonPoint newPoint = new LatLonPoint(0, 0);
    /**
     * Holds only the most recent new-point marker, so each new pick removes it before adding a
     * replacement.
     */
    private Marker newMarker = null;

    private BitmapDescriptor markerOld;
    private BitmapDescriptor markerNew;
    private Drawable drawableOld;
    private Drawable drawableNew;
    private ImageView ivNewImage;
    private ImageView ivOldImage;
    private Geocoder geocoder;
    /**
     * Subscription to the app's event bus. It is kept so onDestroy can unregister it.
     */
    private Disposable selectAddressEvent;

    /**
     * Expected to be "customer" or "get"; any other value matches none of the branches in
     * initVariables, getOldPoint or updateAddress.
     */
    private String flag = "";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_correct_address);
        mapView = (MapView) findViewById(R.id.map_view);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAddressOld = (TextView) findViewById(R.id.tv_address_old);
        tvAddressOld.setOnClickListener(this);

        etAddressNew = (TextView) findViewById(R.id.et_address_new);
        etAddressNewDetail = (EditText) findViewById(R.id.et_address_new_detail);
        ivNewImage = (ImageView) findViewById(R.id.iv_new_image);
        ivOldImage = (ImageView) findViewById(R.id.iv_old_image);
        initEvent();

        // Clicks are throttled to one per 500 ms, so a double tap cannot open two search screens.
        // The chosen address comes back through the SelectAddressEvent subscription in initEvent,
        // not through an activity result.
        ViewKt.throttleClicks(etAddressNew, 500, view -> {
            etAddressNewDetail.clearFocus();
            Intent intent1 = new Intent(this, SearchAddress2Activity.class);
                    intent1.putExtra("address", etAddressNew.getText().toString().trim());
                    // Passes the search screen a "lat,lng" hint. This is the order's old point if
                    // known, otherwise the global current position, e.g. "31.2,121.5". Note this
                    // is latitude first, unlike the stored tags.
                    intent1.putExtra("point", oldPoint != null
                            ? oldPoint.getLatitude() + "," + oldPoint.getLongitude()
                            : GlobalVariables.INSTANCE.getLatitude() + "," + GlobalVariables.INSTANCE.getLongitude());
                    startActivity(intent1);
                return null;
        });

        btnUpdateTag = (Button) findViewById(R.id.btn_update_tag);
        btnUpdateTag.setOnClickListener(this);

        tvTitle.setText("纠正坐标");
    }

    @Override
    protected void initVariables() {
        // Requires "order" and "flag" extras; flag is compared with equals directly, so it must be
        // present.
        order = (Order) getIntent().getSerializableExtra("order");
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("customer")) {
            markerOld = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_marker_old));
            markerNew = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_marker_new));
            drawableOld = getResources().getDrawable(R.drawable.end_point);
            drawableNew = getResources().getDrawable(R.drawable.end_point_red);
            tvAddressOld.setText(!TextUtils.isEmpty(order.getCustomer_address())?order.getCustomer_address():"");
        } else if (flag.equals("get")) {
            markerOld = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_marker_old));
            markerNew = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_marker_new));
            drawableOld = getResources().getDrawable(R.drawable.start_point);
            drawableNew = getResources().getDrawable(R.drawable.start_point_red);
            tvAddressOld.setText(!TextUtils.isEmpty(order.getGet_address())?order.getGet_address():"");
        }
        // Bounds are set to each drawable's minimum size, so the icons draw at their natural
        // dimensions.
        drawableOld.setBounds(0, 0, drawableOld.getMinimumWidth(), drawableOld.getMinimumHeight());
        drawableNew.setBounds(0, 0, drawableNew.getMinimumWidth(), drawableNew.getMinimumHeight());

        ivNewImage.setImageDrawable(drawableNew);
        ivOldImage.setImageDrawable(drawableOld);

        // The map must be obtained before getOldPoint, which moves the camera and adds markers on
        // aMap.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        getOldPoint();

        // Each tap replaces the new marker and stores the tapped position in newPoint. The address
        // field is filled from the first Geocoder result, if any; on an IOException the field
        // keeps its previous text while newPoint still changes.
        aMap.setOnMapClickListener(lng -> {
            if (newMarker != null) {
                newMarker.remove();
            }
            newMarker = aMap.addMarker(new MarkerOptions().position(lng).icon(markerNew));
            newPoint.setLatitude(lng.latitude);
            newPoint.setLongitude(lng.longitude);
            try {
                // A synchronous Geocoder lookup made on the UI thread inside the tap callback.
                // geocoder is assigned further down in this method, before any tap can arrive.
                List<Address> addressList = geocoder.getFromLocation(lng.latitude, lng.longitude, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    etAddressNew.setText(addressList.get(0).getAddressLine(0));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        geocoder = new Geocoder(this);
    }

    private void initEvent() {
        // Subscribes on a new thread but delivers on the main thread, because the handler touches
        // views and the map. Only SelectAddressEvent objects are acted on; other bus events are
        // ignored.
        selectAddressEvent = EventBus.Companion.getInstance().toObservable(Object.class)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof SelectAddressEvent) {
                        newPoint.setLatitude(((SelectAddressEvent) o).getLatitude());
                        newPoint.setLongitude(((SelectAddressEvent) o).getLongitude());
                        etAddressNew.setText(((SelectAddressEvent) o).getAddress());
                        if (newMarker != null) {
                            newMarker.remove();
                        }
                        LatLng newPoints = new LatLng(newPoint.getLatitude(), newPoint.getLongitude());
                        // With no old point, both bounds corners are the new point, so the camera
                        // just centres on it.
                        LatLng oldPoints = oldPoint != null ? new LatLng(oldPoint.getLatitude(), oldPoint.getLongitude()) : newPoints;
                        newMarker = aMap.addMarker(new MarkerOptions().position(newPoints).icon(markerNew));
                        LatLngBounds bounds = LatLngBounds.builder().include(newPoints).include(oldPoints).build();
                        // Frames both the old and new point, with 80 dp of padding on two sides
                        // and 0 on the other two.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, DisplayUtilsKt.dp2px(80), DisplayUtilsKt.dp2px(80), 0, 0));
                    }
                });
    }

    /**
     * Reads the customer_tag or get_tag of the order, depending on flag. If the tag holds a comma,
     * it becomes oldPoint and gets a marker; otherwise the camera centres on the global current
     * position at zoom 16.
     */
    public void getOldPoint() {
        String point = "";
        if (flag.equals("customer")) {
            point = order.getCustomer_tag();
        } else if (flag.equals("get")) {
            point = order.getGet_tag();
        }
        // the tag is stored as "longitude,latitude"
        if (point != null && !point.isEmpty() && point.contains(",")) {
            // Splits the tag twice: index 1 is latitude and index 0 is longitude. For example
            // "121.47,31.23" gives latitude 31.23 and longitude 121.47. A non-numeric part would
            // throw NumberFormatException here.
            oldPoint = new LatLonPoint(Double.parseDouble(point.split(",")[1]), Double.parseDouble(point.split(",")[0]));
            markOldPoint();
        }
        // Reached with oldPoint still null only when the tag was missing or had no comma.
        if (oldPoint == null) {
            LatLng currentLngLat = new LatLng(GlobalVariables.INSTANCE.getLatitude(), GlobalVariables.INSTANCE.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLngLat, 16, 0, 0));
            aMap.moveCamera(update);
        }
    }

    /**
     * Looks up the old point by geocoding the customer address within the user's city. It shows a
     * toast and stops early when either is empty. The result arrives asynchronously in
     * onGeocodeSearched.
     */
    private void getOldLatLngFromAddress() throws AMapException {
        String city = GlobalVariables.INSTANCE.getUser().getCity();
        if (city == null || city.isEmpty()) {
            CommonUtils.toast("没有原坐标");
            return;
        }
        if (order.getCustomer_address() == null || order.getCustomer_address().length() <= 0) {
            CommonUtils.toast("没有原坐标");
            return;
        }
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // AMap search returns 1000 for success. Only the first geocode match is used, and
                // any other outcome shows the same toast.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        oldPoint = address.getLatLonPoint();
                        markOldPoint();
                    } else {
                        CommonUtils.toast("没有原坐标");
                    }
                } else {
                    CommonUtils.toast("没有原坐标");
                }
            }
        });
        GeocodeQuery query = new GeocodeQuery(order.getCustomer_address(), city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Centres the camera on oldPoint at zoom 16 and adds its marker. The caller must set oldPoint
     * first. This marker is not kept in a field, so nothing removes it later.
     */
    private void markOldPoint() {
        LatLng oldLngLat = new LatLng(oldPoint.getLatitude(), oldPoint.getLongitude());
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(oldLngLat, 16, 0, 0));
        aMap.moveCamera(update);
        aMap.addMarker(new MarkerOptions().position(oldLngLat).icon(markerOld));
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_address_old) {
            // Tapping the old address only recentres the map, and does nothing when no old point
            // is known.
            if (oldPoint != null) {
                LatLng currentLngLat = new LatLng(oldPoint.getLatitude(), oldPoint.getLongitude());
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLngLat, 16, 0, 0));
                aMap.moveCamera(update);
            }
        } else if (id == R.id.btn_update_tag) {
            updateAddress();
        }
    }

    /**
     * Shows the server's failure message. The positive button dials the team contact number from
     * the global user and then closes the dialog.
     */
    private void showErrorDialog(String message) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.setTitle("变更地址失败！");
        builder.setMessage(message);
        builder.setPositiveButton("联系团队", dialog -> {
            CommonUtils.call(this, GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel());
            dialog.dismiss();
        }).setNegativeButton("取消", DialogFragment::dismiss);
        builder.build().show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Both flag branches follow the same flow and differ only in URL and parameter names. The
     * address parameter is sent only when the address field has text, and the tag parameters only
     * when a new point was picked. With neither, it shows a toast and sends nothing.
     */
    private void updateAddress() {
        if (flag.equals("customer")) {
            // Rejects only when both coordinates are zero and the address is blank. An address
            // typed with no point goes through the plain POST branch below.
            if (newPoint.getLatitude() == 0 && newPoint.getLongitude() == 0 && etAddressNew.getText().toString().trim().isEmpty()) {
                CommonUtils.toast("您未填写变更信息");
                return;
            }
            final Map<String, String> map = new HashMap<>();
            if (!etAddressNew.getText().toString().trim().isEmpty()) {
                // The address and detail are joined with no separator. For example "Main St 5" and
                // "Room 2" become "Main St 5Room 2".
                map.put("new_customer_address", etAddressNew.getText().toString().trim() + etAddressNewDetail.getText().toString().trim());
            }
            map.put("order_id", order.getOrder_id());
            // Both coordinates must be non-zero to count as a picked point. If either is zero, the
            // request is sent without any tags.
            if (newPoint.getLatitude() != 0 && newPoint.getLongitude() != 0) {
                showProgressDialog();
                try {
                    // A single SignIn-purpose location fix is requested. The POST is sent only
                    // from its listener, so the request waits for the device position.
                    AMapLocationClient locationClient = new AMapLocationClient(this);
                    AMapLocationClientOption clientOption = new AMapLocationClientOption();
                    AMapLocationClientOption.AMapLocationPurpose purpose = AMapLocationClientOption.AMapLocationPurpose.SignIn;
                    clientOption.setLocationPurpose(purpose);
                    clientOption.setOnceLocation(true);
                    locationClient.setLocationOption(clientOption);
                    locationClient.setLocationListener(aMapLocation -> {
                        // Both tags are written as "longitude,latitude", matching the format
                        // getOldPoint parses.
                        map.put("current_tag", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                        map.put("new_customer_tag", newPoint.getLongitude() + "," + newPoint.getLatitude());
                        OkHttpUtils.post()
                                .url(UrlConstants.UPDATE_CUSTOMER_ADDRESS)
                                .headers(CommonUtils.getHeader())
                                .params(map)
                                .tag(CorrectAddressActivity.class)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissProgressDialog();
                                        CommonUtils.toast("网络异常");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        dismissProgressDialog();
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        // Any reply code except 200 shows the failure dialog with
                                        // the server message and stays on this screen.
                                        if (jsonObject.getIntValue("code") != 200) {
                                            showErrorDialog(jsonObject.getString("message"));
                                            return;
                                        }

                                        CommonUtils.toast(jsonObject.getString("message"));
                                        // Notifies the order detail screen through two separate
                                        // buses, and then brings it to the front.
                                        EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                                        Intent intent = new Intent(CorrectAddressActivity.this, OrderDetailNewActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing
                                        // OrderDetailNewActivity in the back stack and closes the
                                        // activities above it, this one included.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                    });
                    locationClient.startLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The no-point path posts right away with only order_id and the address, without a
                // location fix.
                showProgressDialog();
                OkHttpUtils.post()
                        .url(UrlConstants.UPDATE_CUSTOMER_ADDRESS)
                        .headers(CommonUtils.getHeader())
                        .params(map)
                        .tag(CorrectAddressActivity.class)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissProgressDialog();
                                CommonUtils.toast("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                dismissProgressDialog();
                                JSONObject jsonObject = JSON.parseObject(response);
                                if (jsonObject.getIntValue("code") != 200) {
                                    showErrorDialog(jsonObject.getString("message"));
                                    return;
                                }
                                CommonUtils.toast(jsonObject.getString("message"));
                                EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                                Intent intent = new Intent(CorrectAddressActivity.this, OrderDetailNewActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
            }
        } else if (flag.equals("get")) {
            // Same checks as the customer branch, but with the get_* parameter names and
            // UPDATE_GET_ADDRESS.
            if (newPoint.getLatitude() == 0 && newPoint.getLongitude() == 0 && etAddressNew.getText().toString().trim().isEmpty()) {
                CommonUtils.toast("您未填写变更信息");
                return;
            }
            final Map<String, String> map = new HashMap<>();
            map.put("order_id", order.getOrder_id());
            if (!etAddressNew.getText().toString().trim().isEmpty()) {
                map.put("new_get_address", etAddressNew.getText().toString().trim() + etAddressNewDetail.getText().toString().trim());
            }
            // As in the customer branch, a picked point triggers a location fix before the POST is
            // sent.
            if (newPoint.getLatitude() != 0 && newPoint.getLongitude() != 0) {
                showProgressDialog();
                try {
                    AMapLocationClient locationClient = new AMapLocationClient(this);
                    AMapLocationClientOption clientOption = new AMapLocationClientOption();
                    AMapLocationClientOption.AMapLocationPurpose purpose = AMapLocationClientOption.AMapLocationPurpose.SignIn;
                    clientOption.setLocationPurpose(purpose);
                    clientOption.setOnceLocation(true);
                    locationClient.setLocationOption(clientOption);
                    locationClient.setLocationListener(aMapLocation -> {
                        map.put("current_tag", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                        map.put("new_get_tag", newPoint.getLongitude() + "," + newPoint.getLatitude());
                        OkHttpUtils.post()
                                .url(UrlConstants.UPDATE_GET_ADDRESS)
                                .headers(CommonUtils.getHeader())
                                .params(map)
                                .tag(CorrectAddressActivity.class)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissProgressDialog();
                                        CommonUtils.toast("网络异常");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        dismissProgressDialog();
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        if (jsonObject.getIntValue("code") != 200) {
                                            showErrorDialog(jsonObject.getString("message"));
                                            return;
                                        }
                                        CommonUtils.toast(jsonObject.getString("message"));
                                        EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                                        Intent intent = new Intent(CorrectAddressActivity.this, OrderDetailNewActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                    });
                    locationClient.startLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showProgressDialog();
                OkHttpUtils.post()
                        .url(UrlConstants.UPDATE_GET_ADDRESS)
                        .headers(CommonUtils.getHeader())
                        .params(map)
                        .tag(CorrectAddressActivity.class)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissProgressDialog();
                                CommonUtils.toast("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                dismissProgressDialog();
                                JSONObject jsonObject = JSON.parseObject(response);
                                if (jsonObject.getIntValue("code") != 200) {
                                    showErrorDialog(jsonObject.getString("message"));
                                    return;
                                }
                                CommonUtils.toast(jsonObject.getString("message"));
                                // The no-argument overload shows a route-replanned notice unless
                                // the "is_path" extra is true.
                                showErrorDialog();
                                EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                                Intent intent = new Intent(CorrectAddressActivity.this, OrderDetailNewActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
            }
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it relies on mapView having been assigned during that
        // call.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes the event subscription so the bus stops delivering to this finished activity.
        EventBus.Companion.getInstance().unRegister(selectAddressEvent);
    }

    private void showErrorDialog() {
        // Returns without a dialog when the activity was opened with "is_path" set to true.
        if (getIntent().getBooleanExtra("is_path", false)) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.setTitle("提示")
                .setMessage("检测到坐标有变动已重新为您规划路线")
                .setNegativeButton("取消", DialogFragment::dismiss)
                .setPositiveButton("好的", DialogFragment::dismiss);
        builder.show(this);
    }
}
