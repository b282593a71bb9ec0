/*
 * Gives typed access to the transfer fragment's layout: two grids, a tip line, a team check box
 * and confirm and cancel buttons. inflate builds the tree and hands it to bind, or bind is called
 * on an existing tree. bind first casts the root, then finds six ids below it in a fixed order,
 * failing at the first one that is absent. The root is exposed twice, as getRoot and as clRoot,
 * and both refer to the same object.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Binding for fragment_transfer: grids of couriers or groups that can (and cannot) take the order,
 * the team choice and the confirm / cancel buttons.
 */
public final class FragmentTransferBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout and returned by getRoot; it is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbTeam;

  /**
   * This is the root view, not a child found by id; ViewBindings.findChildViewById searches only
   * the root's children, so the root itself could not be found that way.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GridView gridView;

  /**
   * Found by id tv_unable_transfer_tip; its text is whatever the layout defines until the caller
   * changes it.
   */
  @NonNull
  public final TextView tvUnableTransferTip;

  @NonNull
  public final GridView unableTransferGridView;

  private FragmentTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CheckBox cbTeam, @NonNull ConstraintLayout clRoot,
      @NonNull GridView gridView, @NonNull TextView tvUnableTransferTip,
      @NonNull GridView unableTransferGridView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbTeam = cbTeam;
    this.clRoot = clRoot;
    this.gridView = gridView;
    this.tvUnableTransferTip = tvUnableTransferTip;
    this.unableTransferGridView = unableTransferGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; the parent only sets layout params, and when
    // attachToParent is true the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a different root class throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // clRoot is the root view itself.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_cancel, btn_confirm, cb_team, grid_view,
    // tv_unable_transfer_tip, unable_transfer_grid_view. If cb_team is missing, the two buttons
    // are found and then dropped, and id is R.id.cb_team when the block is left.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_team;
      CheckBox cbTeam = ViewBindings.findChildViewById(rootView, id);
      if (cbTeam == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_unable_transfer_tip;
      TextView tvUnableTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableTransferTip == null) {
        break missingId;
      }

      id = R.id.unable_transfer_grid_view;
      // Both grids are required, so the layout must contain unable_transfer_grid_view as well as
      // grid_view for bind to return.
      GridView unableTransferGridView = ViewBindings.findChildViewById(rootView, id);
      if (unableTransferGridView == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; it and clRoot end up as the
      // same reference.
      return new FragmentTransferBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, cbTeam,
          clRoot, gridView, tvUnableTransferTip, unableTransferGridView);
    }
    // The message adds the full resource name of the last id tried, for example
    // com.example.runfastpeisong:id/grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
