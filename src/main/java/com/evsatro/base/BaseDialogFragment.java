/*
 * Gives dialog fragments a fixed setup order, a reusable loading dialog and request cancellation
 * on destroy. onCreateView runs initViews and initVariables and returns the view field they fill,
 * and fetchData waits for onViewCreated. onAttach stores the host activity that the loading dialog
 * needs, and onDestroy cancels pending requests tagged with the subclass's class.
 */
package com.evsatro.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.runfastpeisong.R;
import com.evsatro.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * DialogFragment counterpart of BaseFragment: subclasses inflate their layout into view in
 * initViews (the dialog and its window already exist there, so they may style it), then set up
 * state in initVariables, then load data in fetchData. Every show builds the view again.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity mActivity;
    /**
     * The root view; initViews must set it.
     */
    protected View view;
    protected ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initViews(inflater, container, savedInstanceState);
        // before the dialog takes the view as its content: initVariables may still style the
        // window (requestWindowFeature fails once content is added)
        initVariables();
        // Returns whatever initViews left in view; if it is still null the fragment has no view,
        // and onViewCreated with its fetchData is never called.
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }

    /**
     * Creates the loading dialog once and reuses it; it can be cancelled with back but not by
     * touching outside.
     */
    protected void showProgressDialog() {
        // Failures while showing are only printed, so a dialog that cannot be attached does not
        // crash the caller.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog);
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
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVariables();

    protected abstract void fetchData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the requests whose tag is this subclass's Class; requests tagged otherwise
        // keep running.
        OkHttpUtils.getInstance().cancelTag(getClass());
    }
}
