/*
 * Shows a modal consent dialog whose body text has three tappable links and whose two buttons run
 * a two-step flow. The first "negative" tap swaps the body for a second message and rewires both
 * buttons: one now reports refusal, and the other rebuilds the first state through initView and
 * initVariables. Every user choice goes to the single OnClick callback held in onClick. The dialog
 * itself never dismisses in this code, and the back key and outside touches cannot close it.
 */
package com.evsatro.views;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;


public class AgreementDialog extends BaseDialogFragment {

    private TextView tvContent;
    private TextView tvDisagree;

    private TextView tvNegative;
    private TextView tvPositive;

    private OnClick onClick;
    /**
     * isUpdate is read only inside initView, so it must be set before the views are created for
     * the changed title to appear.
     */
    public boolean isUpdate=false;

    public static AgreementDialog newInstance(Bundle arg) {
        AgreementDialog fragment = new AgreementDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void  initViews (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_agreement, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // A decor padding of 30dp on each side, with a MATCH_PARENT width and a transparent window
        // background, leaves side margins and shows only the layout's own shape.
        window.getDecorView().setPadding(CommonUtils.dp2px(30), 0, CommonUtils.dp2px(30), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true consumes the back key, so together with setCanceledOnTouchOutside(false)
        // no system gesture can cancel the dialog; every other key returns false and keeps default
        // handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                return true;
            }
            return false;
        });

        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvDisagree = (TextView) view.findViewById(R.id.tv_disagree);
        tvNegative = (TextView) view.findViewById(R.id.tv_negative);

        initView();
    }

    /**
     * Puts the dialog into its first state. Both buttons get their listeners reassigned on every
     * call, which discards the second-state listeners when this is called again from the positive
     * button.
     */
    private void initView() {
        // The first negative tap switches to the second state. This handler reads tvPositive only
        // at click time, after it has been assigned further below.
        tvNegative.setOnClickListener(view->{
            tvContent.setVisibility(View.GONE);
            tvDisagree.setVisibility(View.VISIBLE);

            tvNegative.setText("退出应用");
            tvNegative.setOnClickListener(view1 -> {
                onClick.onDisagree();
            });
            tvPositive.setOnClickListener(view1 -> {
                // Running initView and then initVariables restores the first-state listeners,
                // labels and visibility, and rebuilds the linked body text.
                initView();
                initVariables();
            });
            tvPositive.setText("去同意");
        });

        tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        // onClick is dereferenced without a null check, so setOnClick must be called before the
        // user can tap any button or link.
        tvPositive.setOnClickListener(view->{
            onClick.onAgree();
        });

        if(isUpdate){
            ((TextView)view.findViewById(R.id.tv_title)).setText("服务协议和隐私政策已更新");
        }

        tvContent.setVisibility(View.VISIBLE);
        tvDisagree.setVisibility(View.GONE);

        tvNegative.setText("不同意");

        tvPositive.setText("同意");
    }

    @Override
    protected void fetchData () {

    }

    @Override
    protected void  initVariables () {
        // The three spans below use fixed character offsets into this string, so any change in its
        // wording moves the links. Each span is end-exclusive and covers four characters: 112 to
        // 116, 117 to 121 and 122 to 126.
        String content = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款、包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读用户协议、隐私政策、免责协议了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

        SpannableString spannableString =  new SpannableString(content);

        ClickableSpan userPurpose = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClickUserAgreement();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(userPurpose,112,116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyPolicy =   new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClickPrivacyPolicy();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(privacyPolicy,117,121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan disclaimerAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClickDisclaimerAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(disclaimerAgreement,122,126, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan receives taps only through LinkMovementMethod, and the transparent
        // highlight stops a tinted background from showing on a pressed link.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvContent.setText(spannableString);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Callbacks for the three links and for the final agree and refuse choices.
     */
    public interface  OnClick {

        void onClickUserAgreement();

        void onClickPrivacyPolicy();

        void onClickDisclaimerAgreement();

        void onAgree();

        void onDisagree();

    }

}
