/*
 * Concrete binding for the exception entry layout. The constructor gathers fifteen tagged views,
 * hands slots 1 to 14 to the base class, keeps slot 0 as the LinearLayout root, clears the tags
 * and marks itself dirty. With no variables and no observed fields, the dirty flag only tracks
 * whether the one empty rebind has run. hasPendingBindings reads that flag and executeBindings
 * clears it, both under the instance lock.
 */
package com.example.runfastpeisong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding for item_exception_nor: no variables; the exception-log adapters fill the rows.
 */
public class ItemExceptionNorBindingImpl extends ItemExceptionNorBinding {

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

    public ItemExceptionNorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 14 follow the binding_N tags, in the base class's field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemExceptionNorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: slot 1 must be the DashView, slots 2 to 7 LinearLayouts and
        // slots 8 to 14 TextViews. A view of another type in any slot fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.evsatro.views.DashView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept in mboundView0 only so its tag can be cleared here; no other code in
        // this class reads it.
        this.mboundView0.setTag(null);
        // Clearing tags removes the binding markers left on bound views.
        this.dashView.setTag(null);
        this.llChangeCustomerAddress.setTag(null);
        this.llChangeDistance.setTag(null);
        this.llChangeGetAddress.setTag(null);
        this.llChangePayFee.setTag(null);
        this.llDescription.setTag(null);
        this.llExceptionUpload.setTag(null);
        this.tvChangeDistance.setTag(null);
        this.tvChangePayFee.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLookImg.setTag(null);
        this.tvName.setTag(null);
        this.tvTel.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root so the library can return it for a later lookup of the
        // same view.
        setRootTag(root);
        // Kept last because it requests a rebind, which must only happen once every field above is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // No observable fields were registered, since the base was given a count of 0, so this
        // never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock ends the pending state atomically with
            // respect to invalidateAll.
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
