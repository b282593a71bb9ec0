/*
 * Wraps a list row so the adapter can reach its data binding when the row comes from a
 * data-binding layout.
 */
package com.evsatro.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Row holder of BaseCommonAdapter that carries the row's data binding.
 */
public class BaseCommonViewHolder extends BaseViewHolder {

    /**
     * The binding of a data-binding row layout (its root carries the "layout/..." tag). The
     * adapter's own empty, header and footer views are plain views and get none.
     */
    public ViewDataBinding binding;

    public BaseCommonViewHolder(View view) {
        super(view);
        // A view without a String tag skips bind and leaves binding null, so code using binding
        // must check for null first.
        if (view.getTag() instanceof String) {
            binding = DataBindingUtil.bind(view);
        }
    }
}
