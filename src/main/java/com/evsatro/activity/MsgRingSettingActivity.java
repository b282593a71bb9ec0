/*
 * Lets the user view and change push and voice notification settings that are stored on the
 * server. fetchData requests the current config, and loadSwitchStatus maps its "1"/"0" fields onto
 * twelve switches. The same config is also copied into GlobalVariables and shared preferences.
 * Tapping any switch waits 700 ms, then setPushConfig posts the state of all twelve switches at
 * once and reloads the config afterwards, so the switches end up matching what the server returns.
 * A MessageEvent from EventBus updates the push status label, and that label decides whether the
 * push settings screen can be opened.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Objects;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgRingSettingActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;

    private ConstraintLayout clPushSetting;
    private ImageView ivPushArrow;
    private TextView tvPushTitle;
    private TextView tvPushStatus;

    /**
     * Each switch maps to one server field. setPushConfig writes these pairs and loadSwitchStatus
     * reads them back, so the two methods must be changed together.
     */
    private Switch switchGroupSpeak;
    private Switch switchZhipaiSpeak;
    private Switch switchGroupVoice;
    private Switch switchAcceptVoice;
    private Switch switchC11;
    private Switch switchC2c7;
    private Switch switchC17;
    private Switch switchC18;
    private Switch switchC10;
    private Switch switchC3;
    private Switch switchC21;
    private Switch switchC22;

    private TextView tvSpeakInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_msg_ring_setting);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvPushTitle = findViewById(R.id.tv_push_title);
        tvPushStatus = findViewById(R.id.tv_push_status);
        ivPushArrow = findViewById(R.id.iv_push_arrow);
        switchGroupSpeak = findViewById(R.id.switch_group_speak);
        switchZhipaiSpeak = findViewById(R.id.switch_zhipai_speak);
        switchGroupVoice = findViewById(R.id.switch_group_voice);
        switchAcceptVoice = findViewById(R.id.switch_accept_voice);
        switchC11 = findViewById(R.id.switch_c11);
        switchC2c7 = findViewById(R.id.switch_c2c7);
        switchC17 = findViewById(R.id.switch_c17);
        switchC18 = findViewById(R.id.switch_c18);
        switchC10 = findViewById(R.id.switch_c10);
        switchC3 = findViewById(R.id.switch_c3);
        switchC21 = findViewById(R.id.switch_c21);
        switchC22 = findViewById(R.id.switch_c22);
        clPushSetting = findViewById(R.id.cl_push_setting);

        tvTitle.setText("消息与铃声设置");

        btnBack.setOnClickListener(v -> {
            finish();
        });

        clPushSetting.setOnClickListener(v -> {
            goToPushSetting();
        });

        tvSpeakInfo = findViewById(R.id.tv_speak_info);
        tvSpeakInfo.setOnClickListener(v -> {
            startActivity(new Intent(this, SpeakInfoActivity.class));
        });
    }

    @Override
    protected void initVariables() {
        // Registered here and unregistered in onDestroy, so setPushState receives events only
        // while the screen exists.
        EventBus.getDefault().register(this);
        // addListeners needs the switches to have already been looked up by initView.
        addListeners();
    }

    @Override
    protected void fetchData() {
        // Starts the tag/alias query and the config request independently; neither waits for the
        // other.
        getAllTags();
        getPushConfig();
    }

    private void goToPushSetting() {
        // While the status label still contains the checking text, the push settings screen is not
        // opened and a toast is shown instead. The label only changes to a result when
        // setPushState receives its event.
        if (tvPushStatus.getText().toString().contains("检测")) {
            CommonUtils.toast("正在检测中...");
        } else {
            startActivity(new Intent(this, PushSettingActivity.class));
        }
    }

    private void getAllTags() {
        // Hands the push helper a query built from fixed action and sequence values. This method
        // does not read back any result.
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 5;
        bean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, bean);
    }

    private void getPushConfig() {
        // The progress dialog is shown in onBefore and dismissed in onAfter, so it closes on both
        // success and error.
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_PUSH_CONFIG).headers(CommonUtils.getHeader()).tag(MsgRingSettingActivity.class).build().execute(new JSONCallBack() {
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
                // A non-200 code shows the server message and leaves the switches as they were.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    // The data object drives the switches. It is also saved as JSON text to
                    // GlobalVariables and to shared preferences under "pushConfig".
                    loadSwitchStatus(response.getJSONObject("data"));
                    GlobalVariables.INSTANCE.setPushConfig(response.getJSONObject("data").toJSONString());
                    SharedPreferenceUtil.putString("pushConfig", response.getJSONObject("data").toJSONString());
                }
            }
        });
    }

    /**
     * Sends the full config, not just the switch that changed. Every switch is read at call time
     * and sent as "1" when checked and "0" otherwise. When setTag is true, PushHelper.setTags runs
     * once the request finishes.
     */
    private void setPushConfig(boolean setTag) {
        String groupSpeak = switchGroupSpeak.isChecked() ? "1" : "0";
        String zhipaiSpeak = switchZhipaiSpeak.isChecked() ? "1" : "0";
        String groupVoice = switchGroupVoice.isChecked() ? "1" : "0";
        String acceptVoice = switchAcceptVoice.isChecked() ? "1" : "0";
        String c11 = switchC11.isChecked() ? "1" : "0";
        String c2c7 = switchC2c7.isChecked() ? "1" : "0";
        String c17 = switchC17.isChecked() ? "1" : "0";
        String c18 = switchC18.isChecked() ? "1" : "0";
        String c10 = switchC10.isChecked() ? "1" : "0";
        String c3 = switchC3.isChecked() ? "1" : "0";
        String c21 = switchC21.isChecked() ? "1" : "0";
        String c22 = switchC22.isChecked() ? "1" : "0";


        Map<String, String> params = new HashMap<>();
        params.put("group_voice_type", groupSpeak);
        params.put("accept_voice_type", zhipaiSpeak);
        params.put("group_voice", groupVoice);
        params.put("accept_voice", acceptVoice);

        params.put("auto_send_courier", c11);
        params.put("team_cancel_order", c2c7);
        params.put("arrive_timeout_notice", c17);
        params.put("over_timeout_notice", c18);
        params.put("transfer_order", c10);
        params.put("transfer_deny", c3);
        params.put("chat_notice", c21);

        params.put("prepared_order_voice", c22);

        OkHttpUtils.post().url(UrlConstants.SET_COURIER_PUSH_CONFIG).headers(CommonUtils.getHeader()).params(params).tag(MsgRingSettingActivity.class).build().execute(new JSONCallBack() {
            // onAfter runs after both success and failure, so the config is always requested
            // again. After a rejected change, a successful reload puts the switches back to the
            // server's values. This callback does not close the progress dialog opened by the
            // click; the reload's onAfter dismisses it.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                getPushConfig();
                if (setTag) {
                    PushHelper.INSTANCE.setTags();
                }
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
                } else {
                    CommonUtils.toast("修改成功");
                }
            }
        });

    }

    private void addListeners() {
        switchGroupSpeak.setOnClickListener(new SwitchClickListener(switchGroupSpeak.getId()));
        switchZhipaiSpeak.setOnClickListener(new SwitchClickListener(switchZhipaiSpeak.getId()));
        switchGroupVoice.setOnClickListener(new SwitchClickListener(switchGroupVoice.getId()));
        switchAcceptVoice.setOnClickListener(new SwitchClickListener(switchAcceptVoice.getId()));
        switchC11.setOnClickListener(new SwitchClickListener(switchC11.getId()));
        switchC2c7.setOnClickListener(new SwitchClickListener(switchC2c7.getId()));
        switchC17.setOnClickListener(new SwitchClickListener(switchC17.getId()));
        switchC18.setOnClickListener(new SwitchClickListener(switchC18.getId()));
        switchC10.setOnClickListener(new SwitchClickListener(switchC10.getId()));
        switchC3.setOnClickListener(new SwitchClickListener(switchC3.getId()));
        switchC21.setOnClickListener(new SwitchClickListener(switchC21.getId()));
        switchC22.setOnClickListener(new SwitchClickListener(switchC22.getId()));
    }

    /**
     * One click handler type is shared by all twelve switches. A Switch has already toggled by the
     * time onClick runs. The setChecked calls in loadSwitchStatus do not invoke click listeners,
     * so only user taps lead to a save.
     */
    private class SwitchClickListener implements View.OnClickListener {
        private final int id;

        private SwitchClickListener(int which) {
            id = which;
        }

        @Override
        public void onClick(View v) {
            showProgressDialog();
            // Shows the progress dialog at once and saves 700 ms later through a Handler on the
            // main thread. Only the switch_group_voice switch passes true. For example, tapping
            // switchGroupVoice saves and then refreshes push tags, while tapping switchC11 saves
            // without refreshing them. Each tap schedules its own save, and each save sends the
            // switch states as they are when it runs.
            new Handler().postDelayed(() -> setPushConfig(id == R.id.switch_group_voice), 700);
        }
    }

    private void loadSwitchStatus(JSONObject jsonObject) {
        // Objects.equal handles null, so a missing field or any value other than "1" leaves the
        // switch unchecked.
        switchGroupSpeak.setChecked(Objects.equal(jsonObject.getString("group_voice_type"), "1"));
        switchZhipaiSpeak.setChecked(Objects.equal(jsonObject.getString("accept_voice_type"), "1"));
        switchGroupVoice.setChecked(Objects.equal(jsonObject.getString("group_voice"), "1"));
        switchAcceptVoice.setChecked(Objects.equal(jsonObject.getString("accept_voice"), "1"));
        switchC11.setChecked(Objects.equal(jsonObject.getString("auto_send_courier"), "1"));
        switchC2c7.setChecked(Objects.equal(jsonObject.getString("team_cancel_order"), "1"));
        switchC17.setChecked(Objects.equal(jsonObject.getString("arrive_timeout_notice"), "1"));
        switchC18.setChecked(Objects.equal(jsonObject.getString("over_timeout_notice"), "1"));
        switchC10.setChecked(Objects.equal(jsonObject.getString("transfer_order"), "1"));
        switchC3.setChecked(Objects.equal(jsonObject.getString("transfer_deny"), "1"));
        switchC21.setChecked(Objects.equal(jsonObject.getString("chat_notice"), "1"));
        switchC22.setChecked(Objects.equal(jsonObject.getString("prepared_order_voice"), "1"));
    }

    /**
     * Runs on the main thread because it writes to views, and it ignores events with any other
     * action name. When e.b is true it shows the normal state in green; when false, the abnormal
     * state in red.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushState(MessageEvent e) {
        if (e.action.equals("setPushState")) {
            if (e.b) {
                tvPushStatus.setText("正常");
                tvPushStatus.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                tvPushStatus.setText("异常");
                tvPushStatus.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initVariables, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
