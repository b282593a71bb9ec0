/*
 * Collects a typed reason in a dialog and hands it to an IAppealSubmit listener. The dialog fills
 * the screen width minus 15dp on each side and has a transparent window background. Cancel
 * dismisses the dialog. Submit rejects a blank reason with a toast and otherwise passes on the
 * trimmed text without dismissing.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;


public class AppealDialog extends BaseDialogFragment {

    private EditText etReason;
    private Button btnCancel;
    private Button btnSubmit;

    private IAppealSubmit listener;

    public static AppealDialog newInstance(Bundle arg) {
        AppealDialog fragment = new AppealDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void  initViews (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_appeal, container );
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(CommonUtils.dp2px(15), 0, CommonUtils.dp2px(15), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        etReason=(EditText)view.findViewById(R.id.et_reason);
        btnCancel=(Button)view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view1 -> {
            dismiss();
        });
        btnSubmit=(Button)view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(view1 -> {
            // Whitespace-only input counts as empty here. For example, "  " trims to "" and shows
            // the toast instead of reaching the listener.
            if(TextUtils.isEmpty(etReason.getText().toString().trim())){
                CommonUtils.toast("请输入原因");
                return;
            }

            // The listener is used without a null check, so setListener must be called before
            // Submit can be tapped.
            listener.onSubmit(etReason.getText().toString().trim());
        });
    }

    @Override
    protected void fetchData () {

    }

    @Override
    protected void  initVariables () {

    }

    public void setListener(IAppealSubmit listener) {
        this.listener = listener;
    }

    /**
     * Receives the reason with leading and trailing whitespace already removed.
     */
    public interface IAppealSubmit {

        void onSubmit(String reason);

    }

}
