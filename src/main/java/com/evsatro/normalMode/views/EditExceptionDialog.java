/*
 * Shows a dialog for entering an exception reason, either typed in or taken from one of two preset
 * buttons. Pressing a preset highlights it, greys out the other and copies its label into the text
 * field, replacing whatever was typed. Confirm forwards the field's text to the IEditException
 * listener only when the text is non-empty; otherwise it shows a toast and stays open.
 * setOnExceptionListener must be called before confirming with text, since the listener is used
 * without a null check.
 */
package com.evsatro.normalMode.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;

/**
 * 修改异常原因弹窗
 */
public class EditExceptionDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle, tvButton1, tvButton2;
    private EditText etReason;
    private Button btnConfirm;
    private IEditException listener;


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉白色边框
        // Inflation is skipped when view already holds a layout, so an existing view is reused and
        // its widgets are looked up again.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_edit_exception, container);
        }
        tvTitle = view.findViewById(R.id.tv_title);
        etReason = view.findViewById(R.id.et_reason);
        tvButton1 = view.findViewById(R.id.tv_button_1);
        tvButton1.setOnClickListener(this);
        tvButton2 = view.findViewById(R.id.tv_button_2);
        tvButton2.setOnClickListener(this);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Takes index 0 or 1, the only positions in btnArr. It first resets both buttons to the grey
     * style and then styles the chosen one, so exactly one button stays highlighted. Finally it
     * overwrites the reason text with that button's label.
     */
    private void changeBg(int index) {
        TextView[] btnArr = {tvButton1, tvButton2};
        for (int i = 0; i < btnArr.length; i++) {
            btnArr[i].setTextColor(mActivity.getResources().getColor(R.color.text_grey2));
            btnArr[i].setBackgroundResource(R.drawable.bg_corner_3dp_stroke_grey);
        }
        btnArr[index].setTextColor(mActivity.getResources().getColor(R.color.white));
        btnArr[index].setBackgroundResource(R.drawable.bg_corner_3dp_gradient_main);
        etReason.setText(btnArr[index].getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The check uses the untrimmed text, so a reason made only of spaces passes and is
                // sent as typed. The dialog is not dismissed here; closing it is up to the
                // listener.
                if (etReason.getText().toString().isEmpty()) {
                    CommonUtils.toast("请填写异常原因");
                } else {
                    listener.onConfirm(etReason.getText().toString());
                }
                break;
            case R.id.tv_button_1:
                changeBg(0);
                break;
            case R.id.tv_button_2:
                changeBg(1);
                break;
        }
    }

    public void setOnExceptionListener(IEditException listener) {
        this.listener = listener;
    }

    public interface IEditException {
        void onConfirm(String reason);
    }
}
