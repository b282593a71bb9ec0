/*
 * Binds the item_withdraw layout, a ConstraintLayout root with six required text views and one
 * plain View, to final public fields. Both inflate overloads create the view tree and defer to
 * bind. bind looks up the seven children in a fixed order, throws on the first one absent, and
 * otherwise builds the holder through the private constructor.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so anything beyond generic View operations needs a cast by the caller.
   */
  @NonNull
  public final View viewLine;

  private ItemWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAccount,
      @NonNull TextView tvMoney, @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc,
      @NonNull TextView tvTeam, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTeam = tvTeam;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens once, in the addView
    // below; parent still supplies layout params when non-null. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // The lookup order decides which id is reported. If tv_status and view_line are both missing,
    // the break happens at tv_status, so the message names only tv_status. The view_line absence
    // surfaces only on a later call once tv_status exists.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemWithdrawBinding((ConstraintLayout) rootView, tvAccount, tvMoney, tvStatus,
          tvStatusDesc, tvTeam, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
