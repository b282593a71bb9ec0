/*
 * Shows one notification passed in the intent and turns the part of its text naming the order
 * source into a link to that order's detail screen. The notification is read in initVariables and
 * used in fetchData, so it must arrive under the "notification" extra.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.model.Notification;

public class NotificationContentActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvNotificationTitle;
    private TextView tvContent;

    private Notification notification;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notification_content);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            finish();
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvNotificationTitle = (TextView) findViewById(R.id.tv_notification_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle.setText("通知消息");
    }

    @Override
    protected void initVariables() {
        notification = getIntent().getParcelableExtra("notification");
    }

    @Override
    protected void fetchData() {
        tvNotificationTitle.setText(notification.getTitle());
        tvTime.setText(notification.getCreate_time());
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the tap background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(getResources().getColor(R.color.transparent));
        tvContent.setText(notification.getContent());
        // The plain text set above is replaced in the finally block, so the content is shown
        // whether or not the link could be attached.
        SpannableString spannableString = new SpannableString(notification.getContent());
        try {
            String desc = notification.getOrder_from_desc();
            // The link covers the last occurrence of order_from_desc: for content "Order from Shop
            // A" and desc "Shop A", start is 11 and end is 17. If desc is absent, start is -1 and
            // setSpan throws, which the catch logs.
            int start = notification.getContent().lastIndexOf(desc);
            int end = start + desc.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(NotificationContentActivity.this, OrderDetailNewActivity.class);
                    intent.putExtra("trade_no", notification.getTrade_no());
                    startActivity(intent);
                }

                // Draws the link in the main colour with no underline or shadow.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.main));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tvContent.setText(spannableString);
        }
    }
}
