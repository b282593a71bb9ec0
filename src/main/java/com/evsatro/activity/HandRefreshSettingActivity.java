/*
 * Lets the user pick one of two layout modes for grabbing group orders, shows a preview image for
 * the selected mode and sends the choice to the server. The radio group is preset from the cached
 * user's hand_refresh_group_order value, its change listener swaps the preview drawable, and
 * save() posts the selection as 0 or 1. Only a response with code 200 writes the value back into
 * the cached user, posts a "getUserInfo" MessageEvent on the default EventBus and closes the
 * screen. Any failure shows a toast and leaves the screen open so the user can retry.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class HandRefreshSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;

    private RadioGroup rgSetting;
    private RadioButton rbHandRefresh1;
    private RadioButton rbHandRefresh0;

    private ImageView imageView;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_hand_refresh_setting);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener((v) -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("群抢单排版模式");

        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener((v) -> save());

        rgSetting = findViewById(R.id.rg_setting);
        rbHandRefresh1 = findViewById(R.id.rb_hand_refresh_1);
        rbHandRefresh0 = findViewById(R.id.rb_hand_refresh_0);

        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        // The preview image follows the selection only through this listener, so a check() made
        // before it is registered leaves the image unchanged. It handles both the preset from
        // loadHandRefreshStatus and the user's own taps.
        rgSetting.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_hand_refresh_0:
                    imageView.setImageResource(R.drawable.hand_refresh_0);
                    break;

                case R.id.rb_hand_refresh_1:
                    imageView.setImageResource(R.drawable.hand_refresh_1);
                    break;

                default:
                    break;
            }
        });
    }

    @Override
    protected void fetchData() {
        loadHandRefreshStatus();
    }

    private void loadHandRefreshStatus() {
        // Only the value 1 selects the first option. A stored 0, or any other value such as 2,
        // falls through to rb_hand_refresh_0.
        if (GlobalVariables.INSTANCE.getUser().getHand_refresh_group_order() == 1) {
            rgSetting.check(R.id.rb_hand_refresh_1);
        } else {
            rgSetting.check(R.id.rb_hand_refresh_0);
        }
    }

    private void save() {
        // Any id other than rb_hand_refresh_0 maps to 1, so even -1 from a group with nothing
        // checked would send 1. The variable is final so the callback below can store the same
        // value.
        final int order = (rgSetting.getCheckedRadioButtonId() == R.id.rb_hand_refresh_0) ? 0 : 1;

        OkHttpUtils.post().url(UrlConstants.SET_REFRESH_GROUP_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("hand_refresh_group_order", String.valueOf(order))
                .build().execute(new JSONCallBack() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // A progress dialog covers the request while it runs and is closed again in
                // onAfter.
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
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // A non-200 code shows the server's own message and leaves the cached user
                // untouched, so the old setting stays in effect.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    CommonUtils.toast("修改成功");
                    // Updating the cached user here means the next time this screen opens,
                    // loadHandRefreshStatus preselects the saved option.
                    GlobalVariables.INSTANCE.getUser().setHand_refresh_group_order(order);
                    EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                    finish();
                }
            }
        });
    }
}
