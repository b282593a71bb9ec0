/*
 * Shows a single confirmation dialog whose only control is a button that dismisses it. The window
 * uses a transparent background and matches the screen width, inset by 15dp of decor padding on
 * each side. This dialog takes no data and sends no callback.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;


public class AppealSuccessfullyDialog extends BaseDialogFragment {

    private Button btnCancel;

    public static AppealSuccessfullyDialog newInstance(Bundle arg) {
        AppealSuccessfullyDialog fragment = new AppealSuccessfullyDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void  initViews (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_appeal_successfully, container );
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // The side padding is applied to the decor view, so with a MATCH_PARENT width the visible
        // content sits 15dp in from each screen edge.
        window.getDecorView().setPadding(CommonUtils.dp2px(15), 0, CommonUtils.dp2px(15), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        btnCancel=(Button)view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    protected void fetchData () {

    }

    @Override
    protected void  initVariables () {

    }

}
