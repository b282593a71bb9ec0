/*
 * Binds the item_pic_certificate layout, whose root is a SquareLayout containing an image button
 * and an image view. inflate builds the tree, and bind locates btnDelete and ivPic before wrapping
 * them with the root.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.SquareLayout;

@SuppressWarnings("ALL")
public final class ItemPicCertificateBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView ivPic;

  private ItemPicCertificateBinding(@NonNull SquareLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    // Typed as SquareLayout so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static ItemPicCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent only supplying layout params. The root is added to
    // parent below when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pic_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicCertificateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // btn_delete is looked up before iv_pic, so if both are missing, the error names btn_delete.
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The SquareLayout cast happens only after both lookups succeed, and any other root type
      // throws ClassCastException.
      return new ItemPicCertificateBinding((SquareLayout) rootView, btnDelete, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
