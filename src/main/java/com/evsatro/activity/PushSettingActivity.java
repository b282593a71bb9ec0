/*
 * Shows in one coloured line whether any push channel is connected and whether the system allows
 * notifications. The reconnect button starts the push channels again, binds the courier's tags
 * again and refreshes the line. The other button opens the system notification settings. Because
 * the state is read again in onResume, the line is current after returning from those settings.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;

import androidx.core.app.NotificationManagerCompat;

import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityPushSettingBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.push.PushState;
import com.evsatro.push.PushUtils;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.NotificationSeeting;
import com.evsatro.util.PushHelper;

/**
 * 推送设置：shows whether a push channel is connected and notifications are allowed, reconnects
 * the push channels (and binds the courier's topics again), or opens the system notification
 * settings.
 */
public class PushSettingActivity extends BaseViewBindActivity<ActivityPushSettingBinding> {

    @Override
    protected ActivityPushSettingBinding getViewBinding(LayoutInflater inflater) {
        return ActivityPushSettingBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setTitle("推送设置");
        getBinding().btnReconnect.setOnClickListener(v -> {
            // Channels are started with the application context, the tags are then bound again,
            // and showState reads PushState right afterwards, so it shows whatever the channels
            // report at that moment.
            PushUtils.INSTANCE.initPush(getApplicationContext(), this);
            PushHelper.INSTANCE.setTags();
            CommonUtils.toast("已重新连接推送");
            showState();
        });
        getBinding().btnIntoSetting.setOnClickListener(v -> NotificationSeeting.goToSetting(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system settings the notification switch may have changed.
        showState();
    }

    private void showState() {
        PushState state = PushState.INSTANCE;
        // A single channel reporting that it is connecting is enough to show the connection as
        // normal.
        boolean connected = state.isJPushConnecting() || state.isAliPushConnecting()
                || state.isMiPushConnecting() || state.isGetuiConnecting();
        boolean notifyOn = NotificationManagerCompat.from(this).areNotificationsEnabled();
        getBinding().tvConnectionState.setText((connected ? "推送连接：正常" : "推送连接：未连接")
                + "\n" + (notifyOn ? "通知权限：已开启" : "通知权限：未开启"));
        // The text is green only when a channel is connected and notifications are on; either one
        // missing turns the whole line red.
        getBinding().tvConnectionState.setTextColor(getResources().getColor(
                connected && notifyOn ? R.color.text_green : R.color.text_red));
    }
}
