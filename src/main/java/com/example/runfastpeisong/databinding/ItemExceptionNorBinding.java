/*
 * Abstract data-binding base for an exception entry layout, exposing a DashView, six LinearLayout
 * sections and seven TextViews as public final fields. Subclasses pass the views in through the
 * protected constructor in a fixed parameter order. The static inflate and bind helpers go through
 * ViewDataBinding with R.layout.item_exception_nor, and the library returns the concrete binding
 * for that layout. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.views.DashView;
import com.example.runfastpeisong.R;

/**
 * Data-binding base for item_exception_nor, one entry of an order's exception log; the layout has
 * no variables, so the rows are filled by the adapters.
 */
public abstract class ItemExceptionNorBinding extends ViewDataBinding {
  @NonNull
  public final DashView dashView;

  @NonNull
  public final LinearLayout llChangeCustomerAddress;

  @NonNull
  public final LinearLayout llChangeDistance;

  @NonNull
  public final LinearLayout llChangeGetAddress;

  @NonNull
  public final LinearLayout llChangePayFee;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llExceptionUpload;

  @NonNull
  public final TextView tvChangeDistance;

  @NonNull
  public final TextView tvChangePayFee;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLookImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  protected ItemExceptionNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashView dashView, LinearLayout llChangeCustomerAddress, LinearLayout llChangeDistance,
      LinearLayout llChangeGetAddress, LinearLayout llChangePayFee, LinearLayout llDescription,
      LinearLayout llExceptionUpload, TextView tvChangeDistance, TextView tvChangePayFee,
      TextView tvDescription, TextView tvLookImg, TextView tvName, TextView tvTel,
      TextView tvTime) {
    // _localFieldCount tells the base how many observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are assigned in parameter order. A subclass that swapped two TextViews would still
    // compile but would bind the wrong views.
    this.dashView = dashView;
    this.llChangeCustomerAddress = llChangeCustomerAddress;
    this.llChangeDistance = llChangeDistance;
    this.llChangeGetAddress = llChangeGetAddress;
    this.llChangePayFee = llChangePayFee;
    this.llDescription = llDescription;
    this.llExceptionUpload = llExceptionUpload;
    this.tvChangeDistance = tvChangeDistance;
    this.tvChangePayFee = tvChangePayFee;
    this.tvDescription = tvDescription;
    this.tvLookImg = tvLookImg;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which stays null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the result to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemExceptionNorBinding>inflateInternal(inflater, R.layout.item_exception_nor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated tree stays detached and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<ItemExceptionNorBinding>inflateInternal(inflater, R.layout.item_exception_nor, null, false, component);
  }

  public static ItemExceptionNorBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component; nothing is inflated
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExceptionNorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.item_exception_nor.
    return (ItemExceptionNorBinding)bind(component, view, R.layout.item_exception_nor);
  }
}
