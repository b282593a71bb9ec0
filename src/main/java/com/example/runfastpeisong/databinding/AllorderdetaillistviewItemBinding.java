/*
 * Binds the eight child views of the allorderdetaillistview_item layout to final fields under a
 * LinearLayout root: three text views, an image, a relative layout and three plain views. inflate
 * builds the layout and passes its root to bind. bind looks the children up in a fixed order and
 * either returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class AllorderdetaillistviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allorderdetailitemCanting;

  @NonNull
  public final TextView allorderdetailitemPhone;

  @NonNull
  public final TextView allorderdetailitemTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private AllorderdetaillistviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allorderdetailitemCanting, @NonNull TextView allorderdetailitemPhone,
      @NonNull TextView allorderdetailitemTime, @NonNull ImageView image,
      @NonNull RelativeLayout relative, @NonNull View view0, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.allorderdetailitemCanting = allorderdetailitemCanting;
    this.allorderdetailitemPhone = allorderdetailitemPhone;
    this.allorderdetailitemTime = allorderdetailitemTime;
    this.image = image;
    this.relative = relative;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllorderdetaillistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllorderdetaillistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added below only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.allorderdetaillistview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllorderdetaillistviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so that when the block is left early, id
      // identifies the missing view. ViewBindings.findChildViewById searches below the root, not
      // the root itself.
      id = R.id.allorderdetailitem_canting;
      TextView allorderdetailitemCanting = ViewBindings.findChildViewById(rootView, id);
      if (allorderdetailitemCanting == null) {
        break missingId;
      }

      id = R.id.allorderdetailitem_phone;
      TextView allorderdetailitemPhone = ViewBindings.findChildViewById(rootView, id);
      if (allorderdetailitemPhone == null) {
        break missingId;
      }

      id = R.id.allorderdetailitem_time;
      TextView allorderdetailitemTime = ViewBindings.findChildViewById(rootView, id);
      if (allorderdetailitemTime == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // view0, view1 and view2 are typed as plain View, so only View methods are available on them
      // without a cast.
      id = R.id.view_0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new AllorderdetaillistviewItemBinding((LinearLayout) rootView, allorderdetailitemCanting,
          allorderdetailitemPhone, allorderdetailitemTime, image, relative, view0, view1, view2);
    }
    // Example: if the three text views are found but image is not, id still holds R.id.image and
    // the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
