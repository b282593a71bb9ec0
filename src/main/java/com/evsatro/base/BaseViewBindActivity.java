/*
 * Base for screens built on a view binding and a shared loading dialog. onCreate asks the subclass
 * for the binding, installs its root as the content view, and only then calls initView, so
 * initView may use getBinding but getViewBinding must not. The dialog is built on the first show
 * and kept in the protected field for later dismiss calls. On destroy, every OkHttpUtils request
 * tagged with the concrete runtime class is cancelled.
 */
package com.evsatro.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;
import com.evsatro.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Activity whose content is a view binding: the subclass inflates it in getViewBinding, the base
 * makes its root the content view, then calls initView.
 */
public abstract class BaseViewBindActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate has called getViewBinding; getBinding returns null before then.
     */
    private T binding;
    protected ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public T getBinding() {
        return binding;
    }

    protected abstract T getViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    /**
     * Creates the loading dialog once and reuses it; it can be cancelled with back but not by
     * touching outside.
     */
    protected void showProgressDialog() {
        // Any exception from building or showing the dialog is printed and swallowed, so a late
        // call cannot crash the screen.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            // Does nothing when the dialog was never shown, because the field is still null.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests whose tag equals this exact runtime class are cancelled. Requests tagged
        // with another object keep running.
        OkHttpUtils.getInstance().cancelTag(getClass());
    }
}
