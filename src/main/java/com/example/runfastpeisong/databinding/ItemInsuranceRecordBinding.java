/*
 * Declares the typed fields and factory methods for the item_insurance_record layout under the
 * data binding library rather than plain view binding. The class is therefore abstract, and
 * instances come from ViewDataBinding's inflate and bind machinery. Each public entry point either
 * takes a binding component or uses DataBindingUtil's default one, then defers to ViewDataBinding
 * with R.layout.item_insurance_record. The seven text views arrive through the constructor and are
 * exposed as public final fields.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemInsuranceRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView tvApplicantReal;

  @NonNull
  public final TextView tvInsuranceDetail;

  @NonNull
  public final TextView tvInsuranceNo;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitle;

  protected ItemInsuranceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvApplicant, TextView tvApplicantReal, TextView tvInsuranceDetail,
      TextView tvInsuranceNo, TextView tvTimeEnd, TextView tvTimeStart, TextView tvTitle) {
    // The component, root and field count go to ViewDataBinding unchanged; this class adds only
    // the seven text view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApplicant = tvApplicant;
    this.tvApplicantReal = tvApplicantReal;
    this.tvInsuranceDetail = tvInsuranceDetail;
    this.tvInsuranceNo = tvInsuranceNo;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, so callers of this
    // method never supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInsuranceRecordBinding>inflateInternal(inflater, R.layout.item_insurance_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInsuranceRecordBinding>inflateInternal(inflater, R.layout.item_insurance_record, null, false, component);
  }

  public static ItemInsuranceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInsuranceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and is typed as a general
    // ViewDataBinding, hence the cast to this type.
    return (ItemInsuranceRecordBinding)bind(component, view, R.layout.item_insurance_record);
  }
}
