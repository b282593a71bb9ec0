/*
 * Gives typed access to the views of the activity_setting layout: the btn_logout Button and five
 * LinearLayout children. inflate creates the layout and passes its root to bind. bind resolves the
 * six children in a fixed order and builds the binding only if none is missing. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountAndSecurity;

  @NonNull
  public final LinearLayout llMsgRingSetting;

  @NonNull
  public final LinearLayout llOrderSetting;

  @NonNull
  public final LinearLayout llPhoneSetting;

  /**
   * Private, so bind is the only way to create an instance, and bind passes a view here only after
   * checking it is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountAndSecurity,
      @NonNull LinearLayout llMsgRingSetting, @NonNull LinearLayout llOrderSetting,
      @NonNull LinearLayout llPhoneSetting) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.llAboutUs = llAboutUs;
    this.llAccountAndSecurity = llAccountAndSecurity;
    this.llMsgRingSetting = llMsgRingSetting;
    this.llOrderSetting = llOrderSetting;
    this.llPhoneSetting = llPhoneSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the returned View is the layout root, which is what bind
    // expects; with true it would be parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still set to the failing ID.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_and_security;
      LinearLayout llAccountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountAndSecurity == null) {
        break missingId;
      }

      id = R.id.ll_msg_ring_setting;
      LinearLayout llMsgRingSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMsgRingSetting == null) {
        break missingId;
      }

      id = R.id.ll_order_setting;
      LinearLayout llOrderSetting = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSetting == null) {
        break missingId;
      }

      id = R.id.ll_phone_setting;
      LinearLayout llPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneSetting == null) {
        break missingId;
      }

      // rootView is cast only now, after all six lookups; a root that is not a LinearLayout would
      // throw ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, llAboutUs,
          llAccountAndSecurity, llMsgRingSetting, llOrderSetting, llPhoneSetting);
    }
    // getResourceName yields the full package:type/entry name, so if ll_about_us were absent the
    // message would end with id/ll_about_us rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
