/*
 * Fragment counterpart of the binding activity, with the same lazily built loading dialog.
 * onCreateView gets the binding from the subclass and returns its root, so getBinding is null
 * before the view exists. The dialog is tied to the host activity. On destroy, requests tagged
 * with the fragment's runtime class are cancelled.
 */
package com.evsatro.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;
import com.evsatro.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Fragment whose view is a view binding: the subclass inflates it in getViewBinding and sets it up
 * in onViewCreated.
 */
public abstract class BaseViewBindFragment<T extends ViewBinding> extends Fragment {

    private T binding;
    protected ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so the field is replaced each time the fragment's view is
        // recreated.
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    public T getBinding() {
        return binding;
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Creates the loading dialog once and reuses it; it can be cancelled with back but not by
     * touching outside.
     */
    protected void showProgressDialog() {
        try {
            if (loadingDialog == null) {
                // requireActivity throws when the fragment is not attached; the catch below turns
                // that into a printed stack trace and no dialog.
                loadingDialog = new LoadingDialog(requireActivity(), R.style.loading_dialog);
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
            if (loadingDialog != null) {
                // A no-op when show was never called.
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels on fragment destroy, not on view destroy, using the fragment's runtime class as
        // the tag.
        OkHttpUtils.getInstance().cancelTag(getClass());
    }
}
