/*
 * Shows a pickup code and a product summary read entirely from the fragment's arguments. Create it
 * with newInstance and a Bundle holding "code", "desc" and "tel" strings plus "count" and
 * "machineCount" ints. initViews inflates the layout, sizes the window to full width inside 30 dp
 * side padding on a transparent background, and fills the texts. The close button dismisses the
 * dialog, and tapping the contact line passes the "tel" argument to CommonUtils.call.
 */
package com.evsatro.normalMode.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

/**
 * 多柜机取货码弹窗
 */
public class MachineCodeDialog extends BaseDialogFragment {
    private ImageButton btnClose;
    private TextView tvCode, tvCount, tvDesc, tvContact;
    /**
     * Stores args as the fragment's arguments so that initViews can read them with getArguments().
     */
    public static MachineCodeDialog newInstance(Bundle args){
        MachineCodeDialog dialog=new MachineCodeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_machine_code, container, false);
        btnClose = view.findViewById(R.id.btn_close);
        tvCode = view.findViewById(R.id.tv_code);
        tvCount = view.findViewById(R.id.tv_count);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvContact = view.findViewById(R.id.tv_contact);

        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        // The 30 dp padding on each side of the decor view, combined with MATCH_PARENT width
        // below, leaves a visible margin between the dialog and the screen edges.
        win.getDecorView().setPadding(CommonUtils.dp2px(30.0F), 0, CommonUtils.dp2px(30.0F), 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);


        btnClose.setOnClickListener(view -> dismiss());
        // A missing "code" string is concatenated as "null" after the label.
        tvCode.setText("取货码：" + getArguments().getString("code"));
        // Missing ints read as 0 from the Bundle. For example, count 5 and machineCount 2 produce
        // "共计5个商品，由2台设备出货:".
        tvCount.setText("共计" + getArguments().getInt("count") + "个商品，由" + getArguments().getInt("machineCount") + "台设备出货:");
        tvDesc.setText(getArguments().getString("desc"));
        tvContact.setOnClickListener(view -> CommonUtils.call(mActivity,getArguments().getString("tel")));
    }

    @Override
    protected void fetchData() {

    }
}
