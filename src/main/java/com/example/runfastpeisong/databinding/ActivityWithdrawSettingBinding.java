/*
 * Builds typed references to the eight required children of the activity_withdraw_setting layout.
 * Either inflate overload creates the view tree and passes its root to bind. bind finds each child
 * by id and throws a NullPointerException naming the first one that is absent. Otherwise it hands
 * them all to the private constructor, whose final fields never change afterwards.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Only bind creates instances, so a caller holding one can use every public field without a null
 * check.
 */
public final class ActivityWithdrawSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvSaveAlipayQrcode;

  @NonNull
  public final TextView tvSaveWxQrcode;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateQrcode;

  private ActivityWithdrawSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAccount, @NonNull EditText etName, @NonNull ImageView ivQrcode,
      @NonNull TextView tvSaveAlipayQrcode, @NonNull TextView tvSaveWxQrcode,
      @NonNull TextView tvType, @NonNull TextView tvUpdateQrcode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivQrcode = ivQrcode;
    this.tvSaveAlipayQrcode = tvSaveAlipayQrcode;
    this.tvSaveWxQrcode = tvSaveWxQrcode;
    this.tvType = tvType;
    this.tvUpdateQrcode = tvUpdateQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree stays detached, and the caller adds getRoot() wherever it is
   * needed.
   */
  @NonNull
  public static ActivityWithdrawSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because a true value would make the inflater return the
    // parent. Attaching by hand below means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_withdraw_setting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The lookup's return type is inferred from this variable. A child with this id but of
      // another class therefore throws ClassCastException here instead of breaking out.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save_alipay_qrcode;
      TextView tvSaveAlipayQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlipayQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save_wx_qrcode;
      TextView tvSaveWxQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWxQrcode == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update_qrcode;
      TextView tvUpdateQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateQrcode == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException at that point.
      return new ActivityWithdrawSettingBinding((LinearLayout) rootView, btnSubmit, etAccount,
          etName, ivQrcode, tvSaveAlipayQrcode, tvSaveWxQrcode, tvType, tvUpdateQrcode);
    }
    // Turns the remembered id into its resource name. For example, with btn_submit present but
    // et_account absent, the message ends in "id/et_account" and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
