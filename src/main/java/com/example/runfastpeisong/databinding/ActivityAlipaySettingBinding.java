/*
 * Gives typed access to the activity_alipay_setting layout. The inflate methods build the view
 * tree and call bind. bind looks up two buttons, four edit texts, a nested head-bar binding, an
 * image view and a text view in a fixed order, and it stops at the first absent ID. It reports
 * that ID by resource name in a NullPointerException. Because only bind reaches the private
 * constructor, a returned binding always has every field set.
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

public final class ActivityAlipaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMesCode;

  @NonNull
  public final EditText etName;

  /**
   * Holds a binding object, not a view; it wraps the view found under the ID hand, and the head
   * bar's own views are reached through it.
   */
  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvType;

  /**
   * Receives only views that bind has already checked for null, so it does no validation of its
   * own.
   */
  private ActivityAlipaySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnSubmit, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull EditText etMesCode, @NonNull EditText etName, @NonNull LayoutHeadBarBinding hand,
      @NonNull ImageView ivQrcode, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etMesCode = etMesCode;
    this.etName = etName;
    this.hand = hand;
    this.ivQrcode = ivQrcode;
    this.tvType = tvType;
  }

  /**
   * Returns the root that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; attachToParent true
    // then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_alipay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipaySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id takes that lookup's ID, so a break leaves id on the first missing
    // view. Example: if btn_get_code, btn_submit and et_account are found but et_code is not, id
    // ends as R.id.et_code, and the lookups for et_mes_code onward never run.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mes_code;
      EditText etMesCode = ViewBindings.findChildViewById(rootView, id);
      if (etMesCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hand;
      // Kept as a plain View because it is only passed to LayoutHeadBarBinding.bind and not stored
      // directly.
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding is never created from a
      // missing view.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAlipaySettingBinding((LinearLayout) rootView, btnGetCode, btnSubmit,
          etAccount, etCode, etMesCode, etName, binding_hand, ivQrcode, tvType);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
