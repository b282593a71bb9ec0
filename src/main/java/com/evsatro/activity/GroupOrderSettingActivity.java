/*
 * Settings screen for the order of orders in the grab group, chosen from three rows holding the
 * values "0", "1" and "2", each with a check icon. On load, the check goes on the row that matches
 * the user's group_order in GlobalVariables. A tap posts the new value to the courier config
 * endpoint. Only after the server reports code 200 does the code update the cached user, post a
 * "getUserInfo" EventBus event and move the check mark. An extra section is made visible only when
 * the user's top_courier_order is "1".
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class GroupOrderSettingActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton btnBack;
    private TextView tvTitle;
    private ConstraintLayout cl1;
    private TextView tv1Title;
    private TextView tv1Sub;
    private ImageView iv1Check;
    private ConstraintLayout cl0;
    private TextView tv0Title;
    private TextView tv0Sub;
    private ImageView iv0Check;
    private ConstraintLayout cl2;
    private TextView tv2Title;
    private TextView tv2Sub;
    private ImageView iv2Check;
    private LinearLayout llSpeciallyPerson;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_group_order_setting);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        cl1 = findViewById(R.id.cl_1);
        tv1Title = findViewById(R.id.tv_1_title);
        tv1Sub = findViewById(R.id.tv_1_sub);
        iv1Check = findViewById(R.id.iv_1_check);
        cl0 = findViewById(R.id.cl_0);
        tv0Title = findViewById(R.id.tv_0_title);
        tv0Sub = findViewById(R.id.tv_0_sub);
        iv0Check = findViewById(R.id.iv_0_check);
        cl2 = findViewById(R.id.cl_2);
        tv2Title = findViewById(R.id.tv_2_title);
        tv2Sub = findViewById(R.id.tv_2_sub);
        iv2Check = findViewById(R.id.iv_2_check);
        llSpeciallyPerson = findViewById(R.id.ll_specially_person);


        cl0.setOnClickListener(this);
        cl1.setOnClickListener(this);
        cl2.setOnClickListener(this);

        tvTitle.setText("抢单群订单顺序");
        btnBack.setOnClickListener(this);

        // The null check comes before equals so a missing value does not throw; for any value but
        // "1", the section keeps whatever visibility the layout gives it.
        if(GlobalVariables.INSTANCE.getUser().getTop_courier_order()!=null&&GlobalVariables.INSTANCE.getUser().getTop_courier_order().equals("1")){
            llSpeciallyPerson.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        loadGroupOrder();
    }

    private void loadGroupOrder(){
        // All three checks are hidden first so that exactly one ends up visible.
        iv0Check.setVisibility(View.GONE);
        iv1Check.setVisibility(View.GONE);
        iv2Check.setVisibility(View.GONE);
        String order = GlobalVariables.INSTANCE.getUser().getGroup_order();
        switch (order){
            case "0":
                iv0Check.setVisibility(View.VISIBLE);
                break;
            case "1":
                iv1Check.setVisibility(View.VISIBLE);
                break;
            case "2":
                iv2Check.setVisibility(View.VISIBLE);
                break;
            // Any value other than "0", "1" or "2" falls back to showing row 0 as selected.
            default:
                iv0Check.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The value is sent as a string. The screen changes only inside onResponse, so a failed or
     * rejected request leaves the old selection showing.
     */
    private void setGroupOrder(String group_order){
        OkHttpUtils.post()
                .url(UrlConstants.SET_COURIER_CONFIG)
                .headers(CommonUtils.getHeader())
                .addParams("group_order",group_order)
                .tag(GroupOrderSettingActivity.class)
                .build()
                .execute(new JSONCallBack(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject json, int id) {
                        if(json==null){
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if(json.getIntValue("code")!=200){
                            CommonUtils.toast(json.getString("message"));
                            return;
                        }
                        CommonUtils.toast("修改成功");
                        // The cached user is updated only after the server accepts the value,
                        // keeping local state in step with the server.
                        GlobalVariables.INSTANCE.getUser().setGroup_order(group_order);
                        // Posts an event asking subscribers to refresh user info, so other screens
                        // can reload the new setting.
                        EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                        // Same hide-then-show mapping as loadGroupOrder, applied to the value just
                        // saved.
                        iv0Check.setVisibility(View.GONE);
                        iv1Check.setVisibility(View.GONE);
                        iv2Check.setVisibility(View.GONE);
                        switch (group_order){
                            case "0":
                                iv0Check.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                iv1Check.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                iv2Check.setVisibility(View.VISIBLE);
                                break;
                            default:
                                iv0Check.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each row sends its own value; tapping the row that is already selected still sends a
        // request.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_0:
                setGroupOrder("0");
                break;
            case R.id.cl_1:
                setGroupOrder("1");
                break;
            case R.id.cl_2:
                setGroupOrder("2");
                break;
        }
    }
}
