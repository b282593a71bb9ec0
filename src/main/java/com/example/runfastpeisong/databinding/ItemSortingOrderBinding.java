/*
 * Holds typed references to the views of the item_sorting_order layout, whose root is a CardView
 * holding a mark-basket button, two images, two containers and five text fields. Callers get an
 * instance from inflate, which builds the layout and hands its root to bind, or from bind on a
 * root they already have. bind looks up each child id in a fixed order and either returns a
 * binding holding all ten children or throws, so a returned binding never holds a null view.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemSortingOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMarkBasket;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvNameAndTel;

  @NonNull
  public final TextView tvZone;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ItemSortingOrderBinding(@NonNull CardView rootView, @NonNull Button btnMarkBasket,
      @NonNull ImageView ivException, @NonNull ImageView ivSelect, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout rlSelect, @NonNull TextView tvAddress, @NonNull TextView tvId,
      @NonNull TextView tvMerchantName, @NonNull TextView tvNameAndTel, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.btnMarkBasket = btnMarkBasket;
    this.ivException = ivException;
    this.ivSelect = ivSelect;
    this.ll1 = ll1;
    this.rlSelect = rlSelect;
    this.tvAddress = tvAddress;
    this.tvId = tvId;
    this.tvMerchantName = tvMerchantName;
    this.tvNameAndTel = tvNameAndTel;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ItemSortingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ItemSortingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but attaching is done
    // separately below, so bind always receives the root view itself.
    View root = inflater.inflate(R.layout.item_sorting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten child ids in declaration order, and the first null result stops the search, so
   * only one missing id is reported even if several are absent.
   */
  @NonNull
  public static ItemSortingOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.btn_mark_basket;
      Button btnMarkBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkBasket == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_name_and_tel;
      TextView tvNameAndTel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTel == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CardView raises
      // ClassCastException instead of the missing-view error.
      return new ItemSortingOrderBinding((CardView) rootView, btnMarkBasket, ivException, ivSelect,
          ll1, rlSelect, tvAddress, tvId, tvMerchantName, tvNameAndTel, tvZone);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
