/*
 * Wraps a picker's view in a bottom-anchored dialog with a title and confirm and cancel buttons,
 * and is driven by the picker library through its dialog interface. onCreate must run first: it
 * stores the picker, builds the layout and creates the Dialog, and showDialog, onClick and
 * onCancel all use what it sets. A confirm tap first asks the optional listener whether to
 * proceed, then dismisses and lets the picker deliver its result. A cancel tap dismisses and then
 * tells the listener.
 */
package com.evsatro.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

/**
 * description: 通用的Diglog
 */
public class PickerDialog implements IPickerDialog, View.OnClickListener {
    /**
     * Static, and read only when onCreate builds a dialog, so changing it affects dialogs created
     * afterwards and not ones already built.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    private TextView mTvTitle;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;
    protected OnPickerChooseListener mOnPickerChooseListener;
    private BasePicker picker;
    private Dialog dialog;

    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        mOnPickerChooseListener = onPickerChooseListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout content = picker.view();
        Context context = content.getContext();

        LinearLayout container = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_pickerview_custom, null);
        mBtnCancel = container.findViewById(R.id.btn_cancel);
        mBtnConfirm = container.findViewById(R.id.btn_confirm);
        mTvTitle = container.findViewById(R.id.tv_title);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // Inserts the picker's view at child index 2 of the inflated layout, so that layout must
        // already hold at least two children, or LinearLayout rejects the index.
        container.addView(content, 2);
        // Dialog 部分
        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // This runs when the dialog is first shown, after the outer assignment has
                // finished, so the dialog field is already set here.
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // 设置Dialog出入动画
                    dialogWindow.setWindowAnimations(R.style.picker_dialog_anim);
                    // Full width with wrapped height, pinned to the bottom edge, so the picker
                    // slides in across the bottom of the screen.
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(container);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // While the picker reports that it cannot select, taps on either button are ignored.
        if (!picker.canSelected()) {
            return;
        }

        if (v == getBtnConfirm()) {
            // A null listener always confirms; a listener returning false keeps the dialog open
            // and skips picker.onConfirm.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        } else if (v == getBtnCancel()) {
            // Dismisses before the listener hears of the cancel, so the listener runs with the
            // dialog already closed.
            onCancel();
            if (mOnPickerChooseListener != null) {
                mOnPickerChooseListener.onCancel();
            }
        }
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void onCancel() {
        dialog.dismiss();
    }
}
