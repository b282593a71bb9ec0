/*
 * Shows a dialog asking the user to pay a deposit before taking orders. The message is built from
 * the deposit name of the user held in GlobalVariables.INSTANCE. Its two buttons share one click
 * handler: close only dismisses, and the deposit button opens DepositActivity and then dismisses.
 */
package com.evsatro.views;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.activity.DepositActivity;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.global.GlobalVariables;

public class DepositDialog extends BaseDialogFragment  implements View.OnClickListener {

    private ImageButton btnClose;

    private ImageView ivDeposit;
    private TextView tvDeposit;

    private Button btnDeposit;

    @Override
    protected void  initViews (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before the layout is inflated, and together with the transparent background it
        // leaves only the layout's own drawing visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        view = inflater.inflate(R.layout.dialog_deposit, container );

        btnClose = (ImageButton)view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        ivDeposit=(ImageView)view.findViewById(R.id.iv_deposit);
        tvDeposit =(TextView)view.findViewById(R.id.tv_deposit);

        btnDeposit=(Button)view.findViewById(R.id.btn_deposit);
        btnDeposit.setOnClickListener(this);

        // This needs a current user in GlobalVariables when the dialog's views are created,
        // because getUser() is dereferenced directly.
        tvDeposit.setText("请先缴纳"+ GlobalVariables.INSTANCE.getUser().getDeposit_name()
                +"，才可开启接单");
    }

    @Override
    protected void fetchData () {

    }

    @Override
    protected void  initVariables () {

    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered above reach this switch, and any other id falls through
        // with no action.
        switch (view.getId()){
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_deposit:
                // The activity starts first and the dialog is dismissed afterwards, so the dialog
                // closes as DepositActivity opens.
                startActivity(new Intent(mActivity, DepositActivity.class));
                dismiss();
                break;
        }
    }

}
