/*
 * Shows a message dialog whose title, text, two optional buttons, cancelable flag and cancel
 * callback are gathered by a Builder. The private constructor copies them into the fragment. The
 * Builder either adds the fragment to an activity's or a fragment's manager, or returns it unshown
 * from build. initViews inflates the layout and sizes the window, and initVariables then fills
 * those views from the copied fields, so it relies on initViews having run first. Because the
 * fields live only in memory, a dialog recreated from saved state closes itself.
 */
package com.evsatro.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

/**
 * description: 通用的消息提示Diglog
 */
public class SimpleDialog extends BaseDialogFragment {

    private String title;// 标题
    private CharSequence message;// 消息
    private String negativeText;// 取消按钮文字
    private String positiveText;// 确认按钮文字
    private boolean cancelable;
    private OnClickListener positiveListener;// 确认按钮监听事件
    private OnClickListener negativeListener;// 取消按钮监听事件
    private OnCancelListener cancelListener;// 监听取消事件

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvNegative;
    private TextView tvPositive;


    /**
     * Public no-argument constructor so the fragment framework can instantiate it; every field
     * then stays null or false, and onCreate closes such a copy.
     */
    public SimpleDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made anew by the fragment manager (the phone turned, the process restored), the dialog
        // has lost its builder's text and listeners, so it closes instead of showing empty.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    /**
     * Copies the builder's values once, so later calls on the same Builder do not change this
     * dialog, and one Builder can make several dialogs.
     */
    private SimpleDialog(Builder builder) {
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        positiveListener = builder.positiveListener;
        negativeText = builder.negativeText;
        negativeListener = builder.negativeListener;
        cancelable = builder.cancelable;
        cancelListener = builder.cancelListener;
    }


    @Override
    protected void fetchData() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.simple_dialog, container, false);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Padding of 40dp on each side of a full-width window leaves side margins; on a 360dp-wide
        // screen the content is 280dp wide.
        window.getDecorView().setPadding(CommonUtils.dp2px(40), 0, CommonUtils.dp2px(40), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        tvTitle = view.findViewById(R.id.tv_title);
        tvMessage = view.findViewById(R.id.tv_message);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvPositive = view.findViewById(R.id.tv_positive);
    }

    @Override
    protected void initVariables() {
        // A null or empty title removes the title view entirely, so the message moves up to the
        // top.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        tvMessage.setText(message);

        // A button with no listener keeps whatever visibility the layout gives it, and its text is
        // set only here. A click runs only the listener, which must dismiss the dialog itself if
        // it should close.
        if (negativeListener != null) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(negativeText);
            tvNegative.setOnClickListener(v -> negativeListener.onClick(SimpleDialog.this));
        }

        if (positiveListener != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveText);
            tvPositive.setOnClickListener(view -> positiveListener.onClick(SimpleDialog.this));
        }

        // Applies the builder's flag to back presses and outside touches; the flag is true unless
        // setCancelable(false) was called.
        setCancelable(cancelable);
    }


    /**
     * When a cancel listener exists it replaces the default handling instead of running alongside
     * it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        } else {
            super.onCancel(dialog);
        }
    }


    public static final class Builder {
        private String title;// 标题
        private CharSequence message;// 消息
        private String positiveText;// 确认按钮文字
        private OnClickListener positiveListener;// 确认按钮监听事件
        private String negativeText;// 取消按钮文字
        private OnClickListener negativeListener;// 取消按钮监听事件
        /**
         * Defaults to true, so a dialog can be cancelled unless the caller turns this off.
         */
        private boolean cancelable = true;
        private OnCancelListener cancelListener;// 监听取消事件


        public Builder setTitle(String val) {
            this.title = val;
            return this;
        }

        public Builder setMessage(CharSequence val) {
            this.message = val;
            return this;
        }

        public Builder setPositiveButton(String positiveText, OnClickListener val) {
            this.positiveText = positiveText;
            this.positiveListener = val;
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnClickListener val) {
            this.negativeText = negativeText;
            this.negativeListener = val;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public Builder setOnOnCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }


        /**
         * commitAllowingStateLoss lets the show go through even after the activity has saved its
         * state, though the dialog can then be lost on recreation. Every dialog uses the same tag,
         * so the tag does not tell several open ones apart.
         */
        public SimpleDialog show(FragmentActivity activity) {
            SimpleDialog simpleDialog = new SimpleDialog(this);
            activity.getSupportFragmentManager().beginTransaction().add(simpleDialog, "SimpleDialog")
                    .commitAllowingStateLoss();

            return simpleDialog;
        }

        /**
         * Uses the fragment's child manager, so the dialog belongs to that fragment and goes away
         * with it.
         */
        public SimpleDialog show(Fragment context) {
            SimpleDialog simpleDialog = new SimpleDialog(this);
            context.getChildFragmentManager().beginTransaction().add(simpleDialog, "SimpleDialog")
                    .commitAllowingStateLoss();

            return simpleDialog;
        }

        /**
         * Returns a dialog that is not yet added to any manager; the caller must show it.
         */
        public SimpleDialog build() {
            return new SimpleDialog(this);
        }

    }


    /**
     * Both callbacks receive the fragment itself, so they can dismiss it.
     */
    public interface OnCancelListener {
        void onCancel(DialogFragment dialogFragment);
    }

    public interface OnClickListener {
        void onClick(DialogFragment dialogFragment);
    }

}
