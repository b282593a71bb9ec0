/*
 * Edits the current user's is_show_order_note flag, which sets whether order notes are shown.
 * fetchData checks the radio button matching the cached user value, and the listener set in
 * initVariables swaps the preview image on each change. Save posts 0 or 1 to the courier-config
 * endpoint. On a 200 reply it updates the cached user, posts a "getUserInfo" MessageEvent on the
 * default EventBus, and closes. On any other reply it shows the server message and stays open.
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

/**
 * 订单备注显示设置
 */
public class ShowOrderNoteSettingActivity extends BaseActivity {
    private ImageButton btnBack;//返回按钮
    private TextView tvTitle;//标题
    private Button btnSave;//保存
    private RadioGroup rgSetting;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_show_order_note_setting);
        // 返回按钮
        this.btnBack = (ImageButton) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(v -> finish());
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.tvTitle.setText("订单备注设置");

        this.btnSave = (Button) findViewById(R.id.btn_save);
        this.btnSave.setOnClickListener(v -> save());


        this.rgSetting = (RadioGroup) findViewById(R.id.rg_setting);
        this.imageView = (ImageView) findViewById(R.id.image_view);
    }


    @Override
    protected void initVariables() {
        //选择监听
        this.rgSetting.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_show_note_0: //不要显示备注
                    imageView.setImageResource(R.drawable.show_note_0);
                    break;

                case R.id.rb_show_note_1: //要显示备注
                    imageView.setImageResource(R.drawable.show_note_1);
                    break;
            }
        });


    }


    @Override
    protected void fetchData() {
        this.loadShowNote();
    }

    /**
     * 设置显示状态
     */
    private void loadShowNote() {
        // Only an explicit 1 selects showing notes; a missing user, a null flag or any other
        // number falls back to the hide option.
        if (GlobalVariables.INSTANCE.getUser() != null && GlobalVariables.INSTANCE.getUser().getIs_show_order_note() != null && GlobalVariables.INSTANCE.getUser().getIs_show_order_note() == 1) {
            this.rgSetting.check(R.id.rb_show_note_1);
        } else {
            this.rgSetting.check(R.id.rb_show_note_0);
        }
    }

    private void save() {
        // Anything other than the hide button is sent as 1, including no selection at all
        // (getCheckedRadioButtonId returns -1).
        final int is_show_order_note = this.rgSetting.getCheckedRadioButtonId() == R.id.rb_show_note_0 ? 0 : 1;
        OkHttpUtils.post().url(UrlConstants.SET_COURIER_CONFIG).headers(CommonUtils.getHeader())
                .addParams("is_show_order_note", is_show_order_note + "")
                .build().execute(new JSONCallBack() {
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

                int code = response.getIntValue("code");
                String message = response.getString("message");

                if (code == 200) {
                    CommonUtils.toast("修改成功");
                    // The cached user is updated before the event is posted, so code that reacts
                    // to it reads the new value; getUser() must not be null here.
                    GlobalVariables.INSTANCE.getUser().setIs_show_order_note(is_show_order_note);
                    EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                    finish();
                } else {
                    CommonUtils.toast(message);
                }
            }
        });
    }

}
