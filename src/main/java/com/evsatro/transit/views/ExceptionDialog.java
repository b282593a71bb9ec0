/*
 * Shows a reason input whose title and hint fit either marking or clearing, then hands the trimmed
 * reason to the registered IExceptionDialog. The status travels only in the arguments Bundle from
 * newInstance, so it survives the fragment being recreated. initViews reads it once into mark.
 * confirm never dismisses the dialog itself.
 */
package com.evsatro.transit.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

/**
 * 标记/解除异常: asks for the reason. An order whose abnormal_status is 0 or 2 is not abnormal and gets
 * marked (onMark); any other status is abnormal and gets cleared (onCancel). The listener closes the
 * dialog once the server answered.
 */
public class ExceptionDialog extends BaseDialogFragment {

    /**
     * Set once in initViews from the argument; confirm reads it to choose between onMark and
     * onCancel.
     */
    private boolean mark;
    private EditText etDesc;
    private IExceptionDialog listener;

    /**
     * Create the dialog through this rather than the constructor, because initViews reads
     * getArguments() and needs the Bundle set here.
     */
    public static ExceptionDialog newInstance(int abnormalStatus) {
        ExceptionDialog dialog = new ExceptionDialog();
        Bundle args = new Bundle();
        args.putInt("abnormal_status", abnormalStatus);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both calls act on the dialog window, so the layout's own background shows with no title
        // bar and no default frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_exception, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        etDesc = view.findViewById(R.id.et_desc);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        mark = isMark(getArguments().getInt("abnormal_status"));
        tvTitle.setText(mark ? "标记异常" : "解除异常");
        etDesc.setHint(mark ? "请填写异常说明" : "请填写解除说明");
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> confirm());
    }

    @Override
    protected void fetchData() {
    }

    private static boolean isMark(int abnormalStatus) {
        // Status 1 gives false, so the dialog clears the exception.
        return abnormalStatus == 0 || abnormalStatus == 2;
    }

    private void confirm() {
        String desc = etDesc.getText().toString().trim();
        // Input that is only whitespace is empty after trim. It is refused with a toast, and the
        // listener is not called.
        if (desc.isEmpty()) {
            CommonUtils.toast("请填写说明");
            return;
        }
        // With no listener, the confirm button does nothing and the dialog stays open, so
        // setOnExceptionListener must be called before the dialog is shown.
        if (listener == null) {
            return;
        }
        if (mark) {
            listener.onMark(desc);
        } else {
            listener.onCancel(desc);
        }
    }

    public void setOnExceptionListener(IExceptionDialog listener) {
        this.listener = listener;
    }

    public interface IExceptionDialog {
        void onMark(String desc);

        void onCancel(String desc);
    }
}
