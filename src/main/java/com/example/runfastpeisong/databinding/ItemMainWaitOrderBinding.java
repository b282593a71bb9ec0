/*
 * Declares the data-binding holder for the item_main_wait_order layout: an ImageView, three
 * TextViews and a plain View. It has no bindable variables, so callers fill the views directly
 * through the public fields. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload reaches the runtime's bind with it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemMainWaitOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  protected ItemMainWaitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvButton, TextView tvContent, TextView tvTitle, View vLine) {
    // The root view and component go to ViewDataBinding; this constructor itself only stores the
    // five child views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_main_wait_order, root, attachToRoot, component)
   *
   */
  @NonNull
  @Deprecated
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so when it is true the inflated root is added to
    // root by the inflater.
    return ViewDataBinding.<ItemMainWaitOrderBinding>inflateInternal(inflater, R.layout.item_main_wait_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_main_wait_order, null, false, component)
   *
   */
  @NonNull
  @Deprecated
  public static ItemMainWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachment is off, so the root's layout params are not built from any
    // container.
    return ViewDataBinding.<ItemMainWaitOrderBinding>inflateInternal(inflater, R.layout.item_main_wait_order, null, false, component);
  }

  public static ItemMainWaitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *
   */
  @Deprecated
  public static ItemMainWaitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the runtime builds for the view under this layout id, cast to this type.
    return (ItemMainWaitOrderBinding)bind(component, view, R.layout.item_main_wait_order);
  }
}
