/*
 * Concrete binding for a waiting-order row with a LinearLayout root, an ImageView, three TextViews
 * and a plain View. The constructor maps six tagged slots, passes slots 1 to 5 to the base class,
 * clears the tags, stores itself on the root and schedules one rebind. Because there are no
 * variables or observed fields, that rebind only clears mDirtyFlags.
 */
package com.example.runfastpeisong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding for item_main_wait_order: no variables; MainWaitOrderAdapter fills the row.
 */
public class ItemMainWaitOrderBindingImpl extends ItemMainWaitOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its binding_N tag, none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMainWaitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 5 follow the binding_N tags, in the base class's field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMainWaitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast only to View, so any view type tagged there is accepted. The other slots
        // must be an ImageView followed by three TextViews, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root LinearLayout, kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing tags removes the binding markers left on bound views.
        this.ivIcon.setTag(null);
        this.tvButton.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.vLine.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it requests sees a fully built binding; until that rebind runs,
        // hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value becomes 0x1, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means executeBindings has not yet run since the last
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is taken; the adapters fill the views themselves.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock pairs with the locked write in invalidateAll, so a rebind
            // request made meanwhile is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables and no expressions: nothing is written into the views.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
