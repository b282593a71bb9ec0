/*
 * Asks for a code typed into a pin field and hands it to a listener that the caller sets. The
 * "isAlliance" argument switches the secondary link between a call action and a resend action and
 * hides the tips line. The "position" argument is read into a field. Errors are shown through
 * setErrorMessage, which tints the pin field red, and the next pin event clears the message and
 * restores the normal tint.
 */
package com.evsatro.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.goodiebag.pinview.Pinview;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.NoFastClickUtils;

/**
 * description: 输入验证码
 */
public class ReceiptCodeDialog extends BaseDialogFragment {
    private Pinview pinview;
    private TextView tvReacquire;
    private Button btnConfirm;
    private IReceiptCodeClick listener;
    private TextView tvError;
    private ImageView ivClose;
    private int position;
    private TextView tvTips;
    private Boolean isAlliance;

    /**
     * The bundle should carry the keys read here, "isAlliance" and "position"; initVariables reads
     * its arguments without a null check.
     */
    public static ReceiptCodeDialog newInstance(Bundle arg) {
        ReceiptCodeDialog dialog = new ReceiptCodeDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout's own shape shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAlliance = bundle.getBoolean("isAlliance", false);
        }
        view = inflater.inflate(R.layout.dialog_receipt_code, container, false);

        pinview = view.findViewById(R.id.pin_view);
        tvReacquire = view.findViewById(R.id.tv_reacquire);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvError = view.findViewById(R.id.tv_error);
        ivClose = view.findViewById(R.id.iv_close);
        tvTips = view.findViewById(R.id.tv_tips);

        ivClose.setOnClickListener(view1 -> dismiss());

        // The listener must be set with setIReceiptClick before any tap, since every handler calls
        // it directly; taps that the fast-click check flags for this view id are dropped.
        btnConfirm.setOnClickListener(view1 -> {
            if (!NoFastClickUtils.isFastClick(view1.getId())) {
                listener.onConfirm(pinview.getValue());
            }
        });

        // In this mode the reacquire link calls onCall; otherwise it calls onSendVoice.
        if (isAlliance) {
            tvReacquire.setText("点击联系团队");
            tvReacquire.setOnClickListener(view1 -> {
                if (!NoFastClickUtils.isFastClick(view1.getId())) {
                    listener.onCall();
                }
            });
        } else {
            tvReacquire.setText("点击重新获取");
            tvReacquire.setOnClickListener(view1 -> {
                if (!NoFastClickUtils.isFastClick(view1.getId())) {
                    listener.onSendVoice();
                }
            });
        }

        if (isAlliance) {
            // INVISIBLE rather than GONE keeps the tips' space, so the layout does not shift
            // between the two modes.
            tvTips.setVisibility(View.INVISIBLE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }


        // Any pin event, whether typed or set in code, clears the error and returns the border to
        // the normal drawable, undoing setErrorMessage.
        pinview.setPinViewEventListener((pinview, fromUser) -> {
            tvError.setText("");
            pinview.setPinBackgroundRes(R.drawable.bg_corner_5dp_solid_white_stroke_blue);
        });

    }

    @Override
    protected void initVariables() {
        position = getArguments().getInt("position");
    }

    /**
     * Needs the views from initViews to exist, since it writes to tvError and pinview directly.
     */
    public void setErrorMessage(String msg) {
        tvError.setText(msg);
        pinview.setPinBackgroundRes(R.drawable.bg_corner_5dp_solid_white_stroke_red);
    }

    public void setIReceiptClick(IReceiptCodeClick listener) {
        this.listener = listener;
    }

    public interface IReceiptCodeClick {

        void onSendVoice();


        /**
         * Default no-op, so callers that never use the alliance mode need not implement it.
         */
        default void onCall() {
        }

        void onConfirm(String value);

    }
}
