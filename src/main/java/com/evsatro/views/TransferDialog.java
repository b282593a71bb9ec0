/*
 * Dialog that reads a typed amount, checks it against the optional bounds in the transfer JSON and
 * passes it to the listener. The hint text is built from the bounds when initViews runs, while
 * confirm reads the bounds again on every click. Without setTransferData the empty default object
 * gives a hint with no range and no bounds to check. The listener only ever receives an amount
 * that passed every check.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

import java.math.BigDecimal;

/**
 * 转单费: asks for the fee to go with a transfer when the team charges one (open_transfer_fee
 * is 1 in the transfer data). The optional min_transfer_fee / max_transfer_fee of that data bound
 * the amount. Confirming a valid amount closes the dialog and hands the fee to the listener.
 */
public class TransferDialog extends BaseDialogFragment {

    /**
     * Starts as an empty object, so getBigDecimal finds no bounds when setTransferData was never
     * called.
     */
    private JSONObject transferData = new JSONObject();
    private OnTransferListener listener;

    private EditText etFee;

    public interface OnTransferListener {
        void onTransfer(BigDecimal fee);
    }

    public void setTransferData(JSONObject transferData) {
        this.transferData = transferData;
    }

    public void setTransferListener(OnTransferListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Side padding on the decor view, together with MATCH_PARENT width, leaves a 40 dp margin
        // on the left and right of the dialog.
        window.getDecorView().setPadding(CommonUtils.dp2px(40), 0, CommonUtils.dp2px(40), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        view = inflater.inflate(R.layout.dialog_transfer, container, false);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(rangeTips());
        etFee = view.findViewById(R.id.et_fee);
        view.findViewById(R.id.tv_negative).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_positive).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void fetchData() {
    }

    /**
     * Picks one of four hints: both bounds give a range, a single bound gives its minimum or
     * maximum, and no bound leaves the plain sentence. E.g. min 2 and max 10 add "，金额2～10元".
     */
    private String rangeTips() {
        BigDecimal min = transferData.getBigDecimal("min_transfer_fee");
        BigDecimal max = transferData.getBigDecimal("max_transfer_fee");
        String tips = "本次转单需要支付转单费";
        if (min != null && max != null) {
            tips += "，金额" + min.toPlainString() + "～" + max.toPlainString() + "元";
        } else if (min != null) {
            tips += "，最低" + min.toPlainString() + "元";
        } else if (max != null) {
            tips += "，最高" + max.toPlainString() + "元";
        }
        return tips;
    }

    private void confirm() {
        // Blank input and text BigDecimal cannot parse both become null and get the same toast as
        // a negative amount; zero passes this check.
        String input = etFee.getText().toString().trim();
        BigDecimal fee;
        try {
            fee = TextUtils.isEmpty(input) ? null : new BigDecimal(input);
        } catch (NumberFormatException e) {
            fee = null;
        }
        if (fee == null || fee.signum() < 0) {
            CommonUtils.toast("请输入转单费");
            return;
        }
        // Both bounds are inclusive and compareTo ignores scale: with min 2, the inputs "2" and
        // "2.00" pass and "1.99" is refused.
        BigDecimal min = transferData.getBigDecimal("min_transfer_fee");
        BigDecimal max = transferData.getBigDecimal("max_transfer_fee");
        if (min != null && fee.compareTo(min) < 0) {
            CommonUtils.toast("转单费不能低于" + min.toPlainString() + "元");
            return;
        }
        if (max != null && fee.compareTo(max) > 0) {
            CommonUtils.toast("转单费不能高于" + max.toPlainString() + "元");
            return;
        }
        // The dialog is dismissed before the listener runs; with no listener set, confirming just
        // closes it.
        dismiss();
        if (listener != null) {
            listener.onTransfer(fee);
        }
    }
}
