/*
 * Binds the activity_apply_withdraw layout by finding eight child views by id: a button, a
 * MaterialEditText and six text views. It keeps them, with the root LinearLayout, in final fields.
 * The short inflate delegates to the long one, which inflates the layout, optionally attaches it
 * to a parent and calls bind. bind builds the binding only once all eight views are found. The
 * first missing one instead raises a NullPointerException carrying its resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityApplyWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The field type comes from the materialedittext library, so the et_withdraw element must be a
   * MaterialEditText or a subclass for bind to accept it.
   */
  @NonNull
  public final MaterialEditText etWithdraw;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOverstep;

  @NonNull
  public final TextView tvStartMoney;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind, so every argument has already been checked against null.
   */
  private ActivityApplyWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull MaterialEditText etWithdraw, @NonNull TextView tvAccount, @NonNull TextView tvAll,
      @NonNull TextView tvBalance, @NonNull TextView tvOverstep, @NonNull TextView tvStartMoney,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etWithdraw = etWithdraw;
    this.tvAccount = tvAccount;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvOverstep = tvOverstep;
    this.tvStartMoney = tvStartMoney;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams because attachToRoot is false, and the inflater then
    // returns the root itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_apply_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any failed lookup breaks here with id still naming the view it wanted. The return inside
    // runs only when all eight lookups succeed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_withdraw;
      // findChildViewById returns the declared type, so a plain EditText at et_withdraw fails this
      // assignment with ClassCastException rather than with the missing-view error.
      MaterialEditText etWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (etWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_overstep;
      TextView tvOverstep = ViewBindings.findChildViewById(rootView, id);
      if (tvOverstep == null) {
        break missingId;
      }

      id = R.id.tv_start_money;
      TextView tvStartMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityApplyWithdrawBinding((LinearLayout) rootView, btnConfirm, etWithdraw,
          tvAccount, tvAll, tvBalance, tvOverstep, tvStartMoney, tvTips);
    }
    // For a missing tv_start_money, getResourceName yields
    // com.example.runfastpeisong:id/tv_start_money, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
