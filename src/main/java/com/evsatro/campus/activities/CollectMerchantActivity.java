/*
 * Lets a courier mark merchants as frequently used. It fetches the merchant list into
 * campusMerchants, shows it in a three-column grid, flips a merchant's mark flag on each tap, and
 * posts the ids of all marked merchants when Save is pressed. campusMerchants is the one list
 * shared by the adapter, the tap handler and save(), so the grid always shows the flags that
 * save() will read. A successful save closes the screen; a failed one leaves it open with the
 * flags as the user set them.
 */
package com.evsatro.campus.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.adapters.CollectMerchantAdapter;
import com.evsatro.campus.fragments.ReceivingFragment;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.activities.CollectMerchantTransActivity;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectMerchantActivity extends BaseActivity implements View.OnClickListener, IRecyclerViewItemClick {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RecyclerView mRecyclerView;
    private CollectMerchantAdapter adapter;

    /**
     * Filled by getMerchants() and edited in place by onItemClick(); each change is followed by
     * notifyDataSetChanged() so the grid redraws.
     */
    private List<CampusMerchant> campusMerchants = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collect_merchant);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tvTitle.setText("标记商户");

    }

    @Override
    protected void initVariables() {
        // The explanatory dialog is shown every time the screen is set up, before any merchant
        // data has arrived.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("配送员可选择将固定负责收单的商户标记为常用商户。常用商户将默认展示在商户列表最前面。")
                .setPositiveButton("知道了", (di, i) -> {
                    di.dismiss();
                })
                .show();
        adapter = new CollectMerchantAdapter(campusMerchants);
        adapter.setIRecyclerViewItemClick(this);
        // Uses mRecyclerView, so initView() must already have run before this method.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // The progress dialog opened here is closed by either callback of getMerchants().
        showProgressDialog();
        getMerchants();
    }
    private void save(){
        // With no merchants loaded there is nothing to save, so no request is sent.
        if (campusMerchants.isEmpty()){
            return;
        }
        List<String> merchantIds = new ArrayList<>();
        for (CampusMerchant campusMerchant : campusMerchants){
            if (campusMerchant.getMark() == 1){
                merchantIds.add(campusMerchant.getMerchant_id());
            }
        }
        // Joins the marked ids by writing a comma before each id and then dropping the first
        // character: ids "12" and "34" give ",12,34" and then "12,34". When nothing is marked, the
        // size check skips the builder, whose deleteCharAt(0) would throw on an empty buffer, and
        // an empty string is sent instead.
        String merchant_ids = "";
        if (merchantIds.size() != 0){
            StringBuilder builder = new StringBuilder();
            for (String s : merchantIds){
                builder.append(",");
                builder.append(s);
            }
            builder.deleteCharAt(0);
            merchant_ids = builder.toString();
        }
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.MARK_MERCHANT)
                .headers(CommonUtils.getHeader())
                .addParams("merchant_ids",merchant_ids)
                .tag(CollectMerchantTransActivity.class)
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
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 shows the server's message and keeps the screen
                        // open so the user can retry; only success closes it.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("标记成功");
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // Toggles the flag: 0 becomes 1 and any other value becomes 0, and then the whole grid is
        // redrawn.
        if (campusMerchants.get(position).getMark() == 0){
            campusMerchants.get(position).setMark(1);
            adapter.notifyDataSetChanged();
        }else {
            campusMerchants.get(position).setMark(0);
            adapter.notifyDataSetChanged();
        }
    }

    private void getMerchants(){
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_TRANSFER_MERCHANTS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivingFragment.class)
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
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // Appends the parsed "data" array to the list the adapter already
                            // displays, then redraws.
                            campusMerchants.addAll(JSON.parseArray(response.getString("data"),CampusMerchant.class));
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }
}
