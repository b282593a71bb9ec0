/*
 * Declares the data-binding holder for the item_login_device layout: three TextViews, one plain
 * View and a bindable LoginDeviceBean variable whose setter a subclass implements. Every inflate
 * and bind overload ends in the ViewDataBinding runtime with R.layout.item_login_device, which
 * creates the concrete binding and returns it cast to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;
import com.evsatro.activity.LoginDeviceBean;

public abstract class ItemLoginDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final View vLine;

  /**
   * Holds the last bean given to the setter; getLoginDeviceBean returns it unchanged and returns
   * null until a bean is set.
   */
  @Bindable
  protected LoginDeviceBean mLoginDeviceBean;

  protected ItemLoginDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceModel, TextView tvDeviceName, TextView tvLoginTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvLoginTime = tvLoginTime;
    this.vLine = vLine;
  }

  /**
   * ItemLoginDeviceBindingImpl stores the bean, marks it dirty and requests a rebind, which
   * rewrites the three TextViews from it; null is accepted.
   */
  public abstract void setLoginDeviceBean(@Nullable LoginDeviceBean loginDeviceBean);

  @Nullable
  public LoginDeviceBean getLoginDeviceBean() {
    return mLoginDeviceBean;
  }

  @NonNull
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the DataBindingComponent that supplies binding adapters, and this overload
    // uses the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_login_device, root, attachToRoot, component)
   *
   */
  @NonNull
  @Deprecated
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginDeviceBinding>inflateInternal(inflater, R.layout.item_login_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_login_device, null, false, component)
   *
   */
  @NonNull
  @Deprecated
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemLoginDeviceBinding>inflateInternal(inflater, R.layout.item_login_device, null, false, component);
  }

  public static ItemLoginDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *
   */
  @Deprecated
  public static ItemLoginDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to create for an already inflated view.
    return (ItemLoginDeviceBinding)bind(component, view, R.layout.item_login_device);
  }
}
