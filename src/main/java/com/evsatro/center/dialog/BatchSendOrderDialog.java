/*
 * A small dialog that shows how many orders are selected and offers two delivery targets: the
 * customer or the station. A tap on either target calls the matching method of the IBatchSendOrder
 * listener and then dismisses the dialog, while the close icon only dismisses it. The caller
 * supplies the count as the int argument "selectedCount" and must call setIBatchSendOrder before
 * the user can tap a target.
 */
package com.evsatro.center.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

public class BatchSendOrderDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvCount;
    private TextView tvCustomer;
    private TextView tvStation;

    private int selectedCount;
    private IBatchSendOrder listener;

    /**
     * The args are expected to carry "selectedCount"; a missing key reads as 0.
     */
    public static BatchSendOrderDialog newInstance(Bundle args) {
        BatchSendOrderDialog dialog = new BatchSendOrderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_batch_send_order, container, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Gives 30dp of horizontal inset on each side, which together with MATCH_PARENT width and
        // a transparent background makes a full-width card with side margins.
        int padding10 = CommonUtils.dp2px(30);
        window.getDecorView().setPadding(padding10, 0, padding10, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        tvCount = view.findViewById(R.id.tv_count);

        tvCustomer = view.findViewById(R.id.tv_customer);
        tvCustomer.setOnClickListener(this);
        tvStation = view.findViewById(R.id.tv_station);
        tvStation.setOnClickListener(this);

        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Bundle.getInt returns 0 when "selectedCount" is missing, so the dialog would then show
        // "0".
        selectedCount = getArguments().getInt("selectedCount");
        tvCount.setText(String.valueOf(selectedCount));
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customer:
                // The listener is called before dismiss(), so a listener that was never set throws
                // here and the dialog stays open.
                listener.onSendCustomer();
                dismiss();
                break;
            case R.id.tv_station:
                listener.onSendStation();
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setIBatchSendOrder(IBatchSendOrder listener) {
        this.listener = listener;
    }

    /**
     * The receiver of the user's delivery choice; exactly one method is called for each tap on a
     * target.
     */
    public interface IBatchSendOrder {
        void onSendCustomer();

        void onSendStation();
    }

}
