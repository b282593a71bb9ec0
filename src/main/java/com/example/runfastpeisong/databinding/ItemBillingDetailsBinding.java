/*
 * Binds the item_billing_details layout, whose LinearLayout root must contain a TextView with the
 * expand_listviewitem_textview id. Both inflate paths hand the inflated view to bind. bind returns
 * the binding or throws, naming that id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemBillingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandListviewitemTextview;

  private ItemBillingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandListviewitemTextview) {
    this.rootView = rootView;
    this.expandListviewitemTextview = expandListviewitemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached, and its root layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_billing_details, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and a null parent then fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.expand_listviewitem_textview;
      TextView expandListviewitemTextview = ViewBindings.findChildViewById(rootView, id);
      if (expandListviewitemTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBillingDetailsBinding((LinearLayout) rootView, expandListviewitemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
