/*
 * Dialog fragment that shows a notification's title and content with one button whose action
 * depends on the notice type. newInstance stores the caller's Bundle, initVariables reads the
 * Serializable "notification" from it, and fetchData needs both the views from initViews and that
 * object. The host supplies a listener for the confirm case.
 */
package com.evsatro.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.model.Notification;

public class NotificationDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btn;
    private Notification notification;

    /**
     * arg must hold a Notification under "notification", since initVariables reads that key.
     */
    public static NotificationDialog newInstance(Bundle arg) {
        NotificationDialog notificationDialog = new NotificationDialog();
        notificationDialog.setArguments(arg);
        return notificationDialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_notification, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btn = (Button) view.findViewById(R.id.btn);
    }

    @Override
    protected void initVariables() {
        notification = (Notification) getArguments().getSerializable("notification");
    }

    @Override
    protected void fetchData() {
        tvTitle.setText(notification.getTitle());
        tvContent.setText(notification.getContent());
        // Type 2 gives a confirm button that calls the listener, and type 3 opens the order detail
        // for the trade number. Other types leave the button with its layout text and no click
        // action.
        switch (notification.getNotice_type()) {
            case 2:
                btn.setText("确认");
                // The listener is read at click time, so it must be set through
                // setOnNoticeDialogListener before the user taps.
                btn.setOnClickListener(view -> listener.onDismiss());
                break;
            case 3:
                btn.setText("查看订单");
                btn.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
                    intent.putExtra("trade_no", notification.getTrade_no());
                    mActivity.startActivity(intent);
                });
                break;
        }
    }

    public interface INoticeDialogListener {
        void onDismiss();
    }

    private INoticeDialogListener listener;

    public void setOnNoticeDialogListener(INoticeDialogListener listener) {
        this.listener = listener;
    }

}
