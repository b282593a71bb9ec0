/*
 * Generic list adapter that binds each item to a data-binding layout. A binding is attached to
 * every item view when its holder is created, and convert sets the item as one binding variable
 * and flushes it.
 */
package com.evsatro.base;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BaseCommonAdapter<T> extends BaseQuickAdapter<T, BaseCommonViewHolder> {
    /**
     * Binding variable id that receives each item; the constructors without it use 0.
     */
    private final int variableId;
    private int layoutResId;

    public BaseCommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.variableId = 0;
    }

    public BaseCommonAdapter(int layoutResId, List<T> data, int variableId) {
        super(layoutResId, data);
        this.variableId = variableId;
    }

    public BaseCommonAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
        this.variableId = variableId;
    }

    public BaseCommonAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
        this.variableId = 0;
    }

    @Override
    protected void onItemViewHolderCreated(BaseCommonViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a data binding to the item's root view when the holder is made, so convert has
        // one to set variables on.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseCommonViewHolder baseViewHolder, T item) {
        switch (baseViewHolder.getItemViewType()) {
            // adapter-internal view types get no data binding
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821:
                break;
            default:
                // executePendingBindings applies the new item now rather than on the next frame,
                // so a recycled row doesn't briefly show the previous item.
                baseViewHolder.binding.setVariable(variableId, item);
                baseViewHolder.binding.executePendingBindings();
                break;
        }
    }
}
