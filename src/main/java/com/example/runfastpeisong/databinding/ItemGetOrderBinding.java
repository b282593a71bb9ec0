/*
 * Binds the item_get_order layout, whose root is a CardView, to typed fields so callers can reach
 * the button, the linear layout and the four text views without their own lookups. Both inflate
 * overloads create the view tree and pass its root to bind. bind finds each child by id and either
 * builds the holder or throws a NullPointerException naming the first id it could not find. The
 * fields are set once in the private constructor, so each holder stays tied to one inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemGetOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGetOrder;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvNameAndTel;

  @NonNull
  public final TextView tvOrderMark;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * the NonNull annotations rely on.
   */
  private ItemGetOrderBinding(@NonNull CardView rootView, @NonNull Button btnGetOrder,
      @NonNull LinearLayout ll1, @NonNull TextView tvAddress, @NonNull TextView tvGetName,
      @NonNull TextView tvNameAndTel, @NonNull TextView tvOrderMark) {
    this.rootView = rootView;
    this.btnGetOrder = btnGetOrder;
    this.ll1 = ll1;
    this.tvAddress = tvAddress;
    this.tvGetName = tvGetName;
    this.tvNameAndTel = tvNameAndTel;
    this.tvOrderMark = tvOrderMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose: with true, LayoutInflater returns the parent instead of the
    // inflated root, and bind would search and cast the wrong view. Parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_get_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_get_order;
      // findChildViewById is generic, so this assignment casts the found view to Button; if the
      // layout gives this id to another widget type, a ClassCastException is thrown here instead
      // of the missing-view error.
      Button btnGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOrder == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_name_and_tel;
      TextView tvNameAndTel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTel == null) {
        break missingId;
      }

      id = R.id.tv_order_mark;
      TextView tvOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMark == null) {
        break missingId;
      }

      return new ItemGetOrderBinding((CardView) rootView, btnGetOrder, ll1, tvAddress, tvGetName,
          tvNameAndTel, tvOrderMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
