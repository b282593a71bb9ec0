/*
 * Declares the fields and factory methods for the search-address item through the data binding
 * library, not plain view binding. Each static method routes to ViewDataBinding using
 * R.layout.item_search_address_2 and a binding component. The overloads without a component fill
 * it from DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from
 * inflateInternal or bind rather than being created here.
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

/**
 * Suppresses warnings from the deprecated component-taking overloads that the other methods call.
 */
@SuppressWarnings("deprecation")
public abstract class ItemSearchAddress2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Protected, for a subclass to call. The three local arguments go to the superclass unchanged,
   * and the views are stored as final fields.
   */
  protected ItemSearchAddress2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands attachToRoot to the library's inflateInternal, unlike the view-binding classes nearby,
    // which attach by hand.
    return ViewDataBinding.<ItemSearchAddress2Binding>inflateInternal(inflater, R.layout.item_search_address_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same routing as above with no parent: the default component is added, then the detached
    // overload is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller places the result.
    return ViewDataBinding.<ItemSearchAddress2Binding>inflateInternal(inflater, R.layout.item_search_address_2, null, false, component);
  }

  @NonNull
  public static ItemSearchAddress2Binding bind(@NonNull View view) {
    // Uses the default component, like the other overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAddress2Binding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding checked against this layout id, hence
    // the cast to this type.
    return (ItemSearchAddress2Binding)bind(component, view, R.layout.item_search_address_2);
  }
}
