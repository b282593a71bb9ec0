/*
 * A ProgressDialog built with the given theme, whose whole content is replaced by an inflated
 * layout when the dialog is first created.
 */
package com.evsatro.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.example.runfastpeisong.databinding.LoadingDialogBinding;

/**
 * 加载中: a bare spinning progress bar shown while a request runs (see
 * BaseActivity.showProgressDialog).
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before setContentView so that super.onCreate builds ProgressDialog's own
        // content first and the inflated view then replaces it.
        super.onCreate(savedInstanceState);
        // Only the spinner of loading_dialog, without ProgressDialog's message box around it.
        setContentView(LoadingDialogBinding.inflate(getLayoutInflater()).getRoot());
    }
}
