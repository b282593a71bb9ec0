/*
 * Lets the user pick an accident location on an AMap map and returns its name and address to the
 * caller. Whenever the camera settles, the map centre is stored and a nearby POI search fills the
 * shared addresses list. Typing a keyword instead fills the same list from city-limited input tips
 * while the map area collapses. Tapping a row moves the camera there and sets isForceSelect, so
 * the POI search that this camera move triggers keeps that row first and selected. The confirm
 * button returns addressSelect as a RESULT_OK result, and MapView lifecycle calls are forwarded
 * from the activity.
 */
package com.evsatro.activity.insurance;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.model.Address;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择出险地址
 */
public class InsuranceMapActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnConfirm;
    private MapView mapView;
    private ImageView ivMyLocation;
    private RelativeLayout rlMapView;
    private EditText etSearch;
    private TextView tvCancel;
    private LinearLayout llSearch;
    private RecyclerView recyclerView;
    private LinearLayout llNoAddress;

    private Adapter adapter;

    /**
     * City name from the intent; searchAddress uses it with city limiting, so keyword tips come
     * only from that city.
     */
    private String city = "";
    /**
     * Latest search text; it also drives the highlight applied to each row's name.
     */
    private String keyword = "";

    private AMap aMap;
    /**
     * Last camera target reported by onCameraChangeFinish. It stays null until the camera first
     * settles, and the cancel action reruns the nearby search only when it is set.
     */
    private LatLng latLng;

    /**
     * Backs the adapter; each nearby search or keyword search clears it and fills it again.
     */
    private List<Address> addresses = new ArrayList<>();
    private Address addressSelect = new Address();//选择的地址
    /**
     * Set when the user taps a row. It tells the next nearby-search result to pin addressSelect at
     * index 0, and that result handler then resets it.
     */
    private boolean isForceSelect = false;

    /**
     * Expanded height of the map area, read once after a delay and used as the target height when
     * the map is shown again.
     */
    private int mapHeight = 0;
    /**
     * Created once by addMarker and reused on later location updates.
     */
    private Marker screenMarker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_map);
        initView();

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.map_view);
        ivMyLocation = (ImageView) findViewById(R.id.iv_my_location);
        ivMyLocation.setOnClickListener(this);
        rlMapView = (RelativeLayout) findViewById(R.id.rl_map_view);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoAddress = (LinearLayout) findViewById(R.id.ll_no_address);

        // The MapView must get onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);


        tvTitle.setText("出险地址");
        city = getIntent().getStringExtra("city");

        initMap();
        initListener();

        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        //设置定位蓝点的样式，不显示定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Each location fix moves the camera to that point at zoom 16. The resulting camera-finish
        // event runs the nearby search, and addMarker creates the centre pin on the first fix.
        aMap.setOnMyLocationChangeListener(location -> {
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 16f, 0, 0)));
            addMarker();
        });

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The settled target is kept for the cancel action and searched around, so
                // dragging the map refreshes the list.
                latLng = cameraPosition.target;
                getAddressFromCoordinate(cameraPosition.target);
            }
        });
    }

    private void initListener() {
        // The height is read after a 900 ms delay rather than at once, because a view reports
        // height 0 before its first layout pass; until then mapHeight stays 0.
        new Handler().postDelayed(() -> mapHeight = rlMapView.getHeight(), 900);

        etSearch.setOnClickListener(view -> {
            hideOrShowMap(false);
        });

        // Gaining focus collapses the map for searching, and losing focus expands it again.
        etSearch.setOnFocusChangeListener((view, visible) -> {
            if (visible) {
                hideOrShowMap(false);
            } else {
                hideOrShowMap(true);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                // An empty keyword does not clear the list; it only rebinds the rows with the
                // empty keyword.
                if (!TextUtils.isEmpty(keyword)) {
                    searchAddress();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 根据经纬度获取周边地址
     * @param latLng 中心点坐标
     */
    private void getAddressFromCoordinate(LatLng latLng) {
        // An empty keyword and type combined with a bound make this an around-point search,
        // returning up to 30 POIs from the first page within 3000 m of the given point.
        com.amap.api.services.poisearch.PoiSearch.Query query = new com.amap.api.services.poisearch.PoiSearch.Query("", "", "");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 3000));// 设置周边搜索的中心点以及半径
            poiSearch.searchPOIAsyn();

            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // 1000 is the success code; on any other code or a null result, the current
                    // list is left unchanged.
                    if (i != 1000 || poiResult == null) {
                        return;
                    }
                    addresses.clear();
                    for (PoiItem poiItem : poiResult.getPois()) {
                        if (poiItem.getLatLonPoint() != null) {
                            // While a selection is forced, POIs whose title equals the selected
                            // name are skipped so the chosen address is not listed twice.
                            if (!isForceSelect || !poiItem.getTitle().equals(addressSelect.getName())) {
                                Address address = new Address();
                                address.setName(poiItem.getTitle());
                                address.setAddress(poiItem.getSnippet());
                                address.setLatLng(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                                addresses.add(address);
                            }
                        }
                    }
                    // Example: the user taps "A", and the camera move returns A, B and C. A is
                    // dropped above, so the list becomes A, B, C with A first and selected.
                    // Without a forced selection the first POI becomes the selection, and an empty
                    // result leaves the previous selection in place.
                    if (isForceSelect) {
                        addresses.add(0, addressSelect);
                        isForceSelect = false;
                    } else if (!addresses.isEmpty()) {
                        addressSelect = addresses.get(0);
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.smoothScrollToPosition(0);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据关键词查询地址
     */
    private void searchAddress() {
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, city);
        inputtipsQuery.setCityLimit(true);//限制在当前城市
        Inputtips inputtips = new Inputtips(this, inputtipsQuery);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                if (rCode == 1000) {// 正确返回
                    addresses.clear();
                    for (int i=0; i<list.size(); i++) {
                        Tip tip = list.get(i);
                        // Tips without a coordinate are skipped because selectAddress needs a
                        // coordinate to move the camera.
                        if (tip.getPoint() != null) {
                            Address address = new Address();
                            address.setName(tip.getName());
                            // District and street address are joined without a separator.
                            address.setAddress(tip.getDistrict() + tip.getAddress());
                            address.setLatLng(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
                            addresses.add(address);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    // An empty result hides the list and shows the no-address view instead.
                    if (addresses.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        llNoAddress.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        llNoAddress.setVisibility(View.GONE);
                    }
                }
            }
        });
        inputtips.requestInputtipsAsyn();
        // These steps run right after the request is sent, not in the callback. clear is called on
        // the current selection, and confirm stays hidden until the map is shown again.
        addressSelect.clear();
        btnConfirm.setVisibility(View.GONE);
    }

    private void addMarker(){
        // Converts the current camera target to screen pixels. setPositionByPixels fixes the
        // marker to that screen point, so it stays put while the map moves under it.
        LatLng latLng = aMap.getCameraPosition().target;
        Projection projection = aMap.getProjection();
        Point markerPoint = projection.toScreenLocation(latLng);
        // Only the first call creates the marker; later calls change nothing.
        if (screenMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5F, 0.5F);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));
            screenMarker = aMap.addMarker(markerOptions);
            screenMarker.setPositionByPixels(markerPoint.x, markerPoint.y);
        }
    }

    private void selectAddress(Address address) {
        addressSelect = address;

        // Animating the camera fires onCameraChangeFinish, which starts the nearby search that
        // pins this address when isForceSelect is set.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(address.getLatLng(), 16f, 0, 0)));
    }

    private void hideOrShowMap(boolean isSearch) {
        // Both animators start from the current height, so an interrupted animation continues
        // smoothly, and only one is started per call. isSearch true expands the map to mapHeight,
        // restores the transparent search bar and shows confirm. False collapses the map to 0 and
        // shows the cancel text.
        final ValueAnimator hide = ValueAnimator.ofInt(rlMapView.getHeight(), 0);
        ValueAnimator show = ValueAnimator.ofInt(rlMapView.getHeight(), mapHeight);

        hide.setDuration(500);
        show.setDuration(500);
        // Each frame writes the animated height into the layout params and requests layout, since
        // changing the params alone does not resize the view.
        show.addUpdateListener(valueAnimator -> {//监听数值的变化并赋值
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = rlMapView.getLayoutParams();
            layoutParams.height = val;
            rlMapView.requestLayout();
        });

        hide.addUpdateListener(valueAnimator -> {//监听数值的变化并赋值
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = rlMapView.getLayoutParams();
            layoutParams.height = val;
            rlMapView.requestLayout();
        });

        if (isSearch) {
            llSearch.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            etSearch.setBackgroundResource(R.drawable.bg_corner_20dp_white);
            tvCancel.setVisibility(View.GONE);
            show.start();
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            llSearch.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            etSearch.setBackgroundResource(R.drawable.bg_corner_20dp_grey);
            tvCancel.setVisibility(View.VISIBLE);
            hide.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive each of these lifecycle calls from the activity to manage its
        // rendering and resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_confirm://确认地址
                // Returns the current selection's name and address to the caller.
                Intent intent = new Intent();
                intent.putExtra("name", addressSelect.getName());
                intent.putExtra("address", addressSelect.getAddress());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_my_location://我的位置
                // Re-enabling location requests a new fix, and its listener recentres the camera.
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.showMyLocation(false);
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
                aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                break;
            case R.id.tv_cancel://取消关键词查询
                // Clearing the text fires afterTextChanged with an empty keyword. The nearby
                // search below then refills the list for the last map centre.
                etSearch.setText("");
                hideOrShowMap(true);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tvCancel.getWindowToken(), 0);
                if (latLng != null) {
                    getAddressFromCoordinate(latLng);
                }
                break;
            default:
        }
    }

    private void setTextColor(TextView textView, String item, String string) {
        SpannableString spanString = new SpannableString(string);
        // Pattern.quote makes the keyword literal, so e.g. "a.b" matches only that exact text, and
        // every occurrence is coloured.
        Pattern p = Pattern.compile(Pattern.quote(item));
        Matcher m = p.matcher(spanString);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#228AFB"));
            spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_insurance_address, viewGroup, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            Address address = addresses.get(position);
            // The name is shown with each occurrence of the current keyword highlighted.
            setTextColor(viewHolder.tvName, keyword, address.getName());
            viewHolder.tvAddress.setText(TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress());

            // The check mark is matched by name, so all rows sharing the selected name are marked.
            if (address.getName().equals(addressSelect.getName())) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCheck.setVisibility(View.GONE);
            }

            // The flag is set synchronously after selectAddress, before the camera animation
            // finishes, so the nearby search that follows sees it.
            viewHolder.itemView.setOnClickListener(view -> {
                selectAddress(address);
                isForceSelect = true;
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tvCancel.getWindowToken(), 0);
                hideOrShowMap(true);
                // Rebinds all rows so the check mark moves to the tapped address.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvName;
            private TextView tvAddress;
            private ImageView ivCheck;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                tvName = itemView.findViewById(R.id.tv_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }
    }
}
