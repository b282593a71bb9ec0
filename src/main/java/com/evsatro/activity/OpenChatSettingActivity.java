/*
 * Lets the user choose between two chat-entry options, previews the choice and saves it to the
 * server. The radio group starts from the open_chat_func value on the cached user, each change
 * swaps the preview image, and save posts the selection. On success the cached user is updated, a
 * getUserInfo MessageEvent is posted on the default EventBus, and the screen closes.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class OpenChatSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioGroup rgSetting;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_open_chat_setting);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            finish();
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("在线聊天入口");
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(view -> {
            save();
        });
        rgSetting = findViewById(R.id.rg_setting);
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        // check() in loadOpenChat notifies this listener when it changes the selection, so the
        // preview follows the stored value as long as this listener is set first.
        rgSetting.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_open_chat_0:
                    imageView.setImageResource(R.drawable.open_chat_0);
                    break;
                case R.id.rb_open_chat_1:
                    imageView.setImageResource(R.drawable.open_chat_1);
                    break;
            }
        });
    }

    @Override
    protected void fetchData() {
        loadOpenChat();
    }

    private void loadOpenChat() {
        // Only the value 1 selects rb_open_chat_1; 0 or any other value falls back to
        // rb_open_chat_0.
        if (GlobalVariables.INSTANCE.getUser().getOpen_chat_func() == 1) {
            rgSetting.check(R.id.rb_open_chat_1);
        } else {
            rgSetting.check(R.id.rb_open_chat_0);
        }
    }

    private void save() {
        // Any id other than rb_open_chat_0 maps to 1, including -1 when nothing is checked; e.g.
        // rb_open_chat_1 sends "1" in the request.
        int open_chat_func = rgSetting.getCheckedRadioButtonId() == R.id.rb_open_chat_0 ? 0 : 1;
        OkHttpUtils.post()
                .url(UrlConstants.SET_COURIER_CONFIG)
                .headers(CommonUtils.getHeader())
                .addParams("open_chat_func", String.valueOf(open_chat_func))
                .build()
                .execute(new JSONCallBack() {
                    // onBefore and onAfter bracket the request, so the progress dialog is shown
                    // and hidden around both success and error.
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
                    public void onResponse(JSONObject response, int id) {
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("修改成功");
                        // The cached user is updated only after a 200 code, so a rejected or
                        // failed save leaves the screen open with the old stored value.
                        GlobalVariables.INSTANCE.getUser().setOpen_chat_func(open_chat_func);
                        EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                        finish();
                    }
                });
    }
}
