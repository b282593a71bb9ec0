/*
 * Implements the login-device item binding. It collects the layout's views into an array, tracks
 * pending changes in mDirtyFlags, and on each rebind writes a resource label followed by a bean
 * field into each of the three TextViews. setLoginDeviceBean and invalidateAll set a bit and
 * request a rebind. executeBindings later takes and clears the bits under the object's lock and
 * applies text only if one was set. vLine is held but never written here.
 */
package com.example.runfastpeisong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public class ItemLoginDeviceBindingImpl extends ItemLoginDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // v_line has no binding expression, so it is mapped by id to slot 4. Slots 0 to 3 hold the
        // root and the three TextViews, whose tags the constructor clears.
        sViewsWithIds.put(R.id.v_line, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLoginDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLoginDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is tvDeviceModel and slot 1 is
        // tvDeviceName. The 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceModel.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvLoginTime.setTag(null);
        setRootTag(root);
        // Requests the first full bind; the all-ones field initializer is replaced by bit 0x2
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the id notifyPropertyChanged uses for the bean; any other id returns false to
        // tell the caller nothing was set.
        if (1 == variableId) {
            setLoginDeviceBean((com.evsatro.activity.LoginDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginDeviceBean(@Nullable com.evsatro.activity.LoginDeviceBean LoginDeviceBean) {
        this.mLoginDeviceBean = LoginDeviceBean;
        synchronized(this) {
            // Uses the same lock under which executeBindings reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a bean set during this pass leaves its
            // bit for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginDeviceBeanDevice_model = null;
        java.lang.String StringUtilsgetRStringloginDeviceModelloginDeviceBeanDevice_model = null;
        com.evsatro.activity.LoginDeviceBean loginDeviceBean = mLoginDeviceBean;
        java.lang.String StringUtilsgetRStringloginDeviceTimeloginDeviceBeanTime = null;
        java.lang.String StringUtilsgetRStringloginDeviceNameloginDeviceBeanDevice_name = null;
        java.lang.String loginDeviceBeanDevice_name = null;
        java.lang.String loginDeviceBeanTime = null;

        // Mask 0x3 covers both bits, so flags 0x1 after setLoginDeviceBean and 0x2 after
        // invalidateAll lead to the same recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all three fields stay null and string concatenation appends
                // the text null after each label.
                if (loginDeviceBean != null) {
                    // read loginDeviceBean.device_model
                    loginDeviceBeanDevice_model = loginDeviceBean.getDevice_model();
                    // read loginDeviceBean.device_name
                    loginDeviceBeanDevice_name = loginDeviceBean.getDevice_name();
                    // read loginDeviceBean.time
                    loginDeviceBeanTime = loginDeviceBean.getTime();
                }


                // login_device_model label + device_model
                StringUtilsgetRStringloginDeviceModelloginDeviceBeanDevice_model = tvDeviceModel.getResources().getString(R.string.login_device_model) + loginDeviceBeanDevice_model;
                // login_device_name label + device_name
                StringUtilsgetRStringloginDeviceNameloginDeviceBeanDevice_name = tvDeviceName.getResources().getString(R.string.login_device_name) + loginDeviceBeanDevice_name;
                // login_device_time label + time
                StringUtilsgetRStringloginDeviceTimeloginDeviceBeanTime = tvLoginTime.getResources().getString(R.string.login_device_time) + loginDeviceBeanTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If getDevice_model returns X1, tvDeviceModel shows the login_device_model string
            // directly followed by X1, with no separator added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceModel, StringUtilsgetRStringloginDeviceModelloginDeviceBeanDevice_model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, StringUtilsgetRStringloginDeviceNameloginDeviceBeanDevice_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginTime, StringUtilsgetRStringloginDeviceTimeloginDeviceBeanTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginDeviceBean
        flag 1 (0x2L): null
    flag mapping end*/
}
