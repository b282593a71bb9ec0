/*
 * Shows the meal-box cupboards near the courier's current position, in a "near" grid and a "far"
 * grid, and lets the user pick one to store an order's meal. fetchData asks for location
 * permission and, once it is granted, starts a single AMap location fix. The fix's
 * "longitude,latitude" string goes to getBox, which loads both lists into nearBoxes and farBoxes.
 * Each adapter reads one of those lists directly. Tapping a box opens PutMealActivity with the
 * order, box and customer phone, and a RESULT_OK from it closes this screen too. initVariables
 * attaches adapters to rvNear and rvFar, so initView must have run first.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MealBox;
import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.Global;
import com.evsatro.util.GridSpaceItemDecoration;
import com.evsatro.views.SimpleDialog;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MealBoxListActivity extends BaseActivity {
    private ImageButton btnBack;

    private TextView tvTitle;
    private TextView tvTip;
    private RecyclerView rvNear;
    private LinearLayoutCompat llFar;
    private RecyclerView rvFar;

    /**
     * Both lists are handed to their adapters by reference, and getBox refills them in place.
     * Reassigning either field would leave the adapter showing the old list.
     */
    private List<MealBox> nearBoxes = new ArrayList<>();
    private List<MealBox> farBoxes = new ArrayList<>();
    private Adapter nearAdapter;
    private Adapter farAdapter;
    private String orderId;
    private String customerTel;
    /**
     * Stays null until the permission callback creates it, so it is only set once location access
     * is granted.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void initView() {
        setContentView(R.layout.meal_box_list_activity);
        tvTitle = findViewById(R.id.tv_title);
        btnBack = findViewById(R.id.btn_back);
        rvNear = findViewById(R.id.rv_near);
        llFar = findViewById(R.id.ll_far);
        rvFar = findViewById(R.id.rv_far);
        tvTip = findViewById(R.id.tv_tip);
        btnBack.setOnClickListener(v -> {
            finish();
        });
        tvTitle.setText("存餐");
        tvTip.setOnClickListener(view -> {
            // The team phone number is wrapped in a font tag so that Html.fromHtml renders it in
            // colour inside the dialog. The call button reads the same number again from the
            // global user.
            String phone = "<font color='#338FFF'>" + GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel() + "</font>";
            new SimpleDialog.Builder()
                    .setTitle("联系团队")
                    .setMessage(Html.fromHtml(phone))
                    .setNegativeButton("取消", dialog -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("拨打电话", dialog -> {
                        CommonUtils.call(this, GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel());
                        dialog.dismiss();
                    })
                    .show(this)
            ;
        });

        // Both grids get the same decoration, built from 3 and two 20dp values converted to
        // pixels, so near and far items are spaced alike.
        rvNear.addItemDecoration(new GridSpaceItemDecoration(3, CommonUtils.dp2px(20), CommonUtils.dp2px(20)));
        rvFar.addItemDecoration(new GridSpaceItemDecoration(3, CommonUtils.dp2px(20), CommonUtils.dp2px(20)));
    }

    @Override
    protected void initVariables() {
        // orderId and customerTel are not used here; selectBox passes them unchanged to
        // PutMealActivity. Either may be null if the launching intent did not supply it.
        orderId = getIntent().getStringExtra("orderId");
        customerTel = getIntent().getStringExtra("customerTel");
        nearAdapter = new Adapter(nearBoxes);
        rvNear.setAdapter(nearAdapter);
        farAdapter = new Adapter(farBoxes);
        rvFar.setAdapter(farAdapter);
    }

    @Override
    protected void fetchData() {
        getLocation();
    }

    private void getLocation() {
        // The permission notice is shown before the request and dismissed in both the granted and
        // the denied branch.
        PermissionNotifyPop.INSTANCE.show(this, PermissionNotifyType.LOCATION);
        AndPermission.with(this)
                .runtime()
                .permission(Global.localPermissions)
                .onGranted(permissions -> {
                    try {
                        PermissionNotifyPop.INSTANCE.dismiss();
                        // The catch covers creating and configuring the client. A failure is only
                        // printed, so no boxes load and the user sees no message.
                        mLocationClient = new AMapLocationClient(this);//初始化定位
                        mLocationOption = new AMapLocationClientOption();//初始化AMapLocationClientOption对象

                        mLocationOption.setMockEnable(false);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                        // With a one-shot location the listener fires once per start, so getBox
                        // runs once for each granted request.
                        mLocationOption.setOnceLocation(true);//只定位一次
                        mLocationOption.setOnceLocationLatest(true);
                        mLocationOption.setNeedAddress(false);//不返回地址信息
                        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
                        mLocationClient.setLocationListener(new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation aMapLocation) {
                                // The tag is longitude first, then latitude, joined by a comma.
                                // For example, longitude 116.4 and latitude 39.9 give
                                // "116.4,39.9".
                                getBox(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                            }
                        });
                        mLocationClient.startLocation();//启动定位

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                })
                .onDenied(v -> {
                    PermissionNotifyPop.INSTANCE.dismiss();
                })
                .start();
    }

    private void getBox(String location) {
        // The progress dialog is dismissed in both onError and onResponse, so it closes whichever
        // way the request ends.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_NEAR_CUPBOARD_BOX_LIST)
                .headers(CommonUtils.getHeader())
                .addParams("tag", location)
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
                } else {
                    // Any code other than 200 shows the server's message and leaves both grids as
                    // they were.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"));
                    } else {
                        JSONObject data = response.getJSONObject("data");
                        // The "near" and "far" arrays are read from the data object and parsed
                        // into MealBox lists.
                        List<MealBox> nearList = JSON.parseArray(data.getString("near"), MealBox.class);
                        List<MealBox> farList = JSON.parseArray(data.getString("far"), MealBox.class);
                        nearBoxes.clear();
                        nearBoxes.addAll(nearList);
                        nearAdapter.notifyDataSetChanged();
                        // The near list is always replaced. The far list is replaced only when the
                        // new one has items; an empty result hides the whole far section instead.
                        if (farList.isEmpty()) {
                            llFar.setVisibility(View.GONE);
                        } else {
                            llFar.setVisibility(View.VISIBLE);
                            farBoxes.clear();
                            farBoxes.addAll(farList);
                            farAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * The adapter keeps the list it is given without copying it, so edits to nearBoxes or farBoxes
     * appear after notifyDataSetChanged.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private List<MealBox> boxes;

        public Adapter(List<MealBox> boxes) {
            this.boxes = boxes;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_box_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvName.setText(boxes.get(position).getBox_name());
            // The click handler uses the position captured at bind time to choose which box to
            // open.
            holder.tvName.setOnClickListener(view -> {
                //跳转页面
                selectBox(boxes.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return boxes.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * The put-meal screen is started for a result with request code 0, which onActivityResult
     * handles.
     */
    private void selectBox(MealBox box) {
        Intent intent = new Intent(MealBoxListActivity.this, PutMealActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("box_id", box.getBox_id());
        intent.putExtra("box_name", box.getBox_name());
        intent.putExtra("customerTel", customerTel);
        this.startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the put-meal screen also closes this list, so the user goes straight
        // back to the screen that opened it. Any other result keeps the list open for another
        // choice.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
