/*
 * Generic holder that keeps a row's view binding, so adapters reach the row's views through
 * binding instead of findViewById.
 */
package com.evsatro.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView holder for a row inflated as a view binding.
 */
public class BaseViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
