/*
 * Binds the activity_qr_scan layout: a RelativeLayout root with a camera SurfaceView, four mask
 * ImageViews, a scan-line image, a crop area, text, a back image, a CheckedTextView and a Button.
 * Both inflate overloads end in bind. bind looks up eleven children by id in a fixed order and
 * returns the holder only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The captureContainter field is not looked up; it is the
 * root view itself.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomMask;

  @NonNull
  public final ImageView captureBtnBack;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns the root rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final TextView captureContent;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final CheckedTextView captureGlim;

  @NonNull
  public final Button captureHand;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final ImageView topMask;

  private ActivityQrScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomMask, @NonNull ImageView captureBtnBack,
      @NonNull RelativeLayout captureContainter, @NonNull TextView captureContent,
      @NonNull RelativeLayout captureCropLayout, @NonNull CheckedTextView captureGlim,
      @NonNull Button captureHand, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull ImageView leftMask, @NonNull ImageView rightMask,
      @NonNull ImageView topMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.captureBtnBack = captureBtnBack;
    this.captureContainter = captureContainter;
    this.captureContent = captureContent;
    this.captureCropLayout = captureCropLayout;
    this.captureGlim = captureGlim;
    this.captureHand = captureHand;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.leftMask = leftMask;
    this.rightMask = rightMask;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens separately,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Children are searched for in field order, and id is reassigned just before each search, so
    // the reported id is always the one that failed first.
    missingId: {
      id = R.id.bottom_mask;
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.capture_btn_back;
      ImageView captureBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (captureBtnBack == null) {
        break missingId;
      }

      // No lookup is done for this view, so it can never be the missing one; the layout root is
      // taken to be the capture container, and a non-RelativeLayout root throws ClassCastException
      // here.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_content;
      TextView captureContent = ViewBindings.findChildViewById(rootView, id);
      if (captureContent == null) {
        break missingId;
      }

      id = R.id.capture_crop_layout;
      // findChildViewById returns a type inferred from the assignment, so a view with this id that
      // is not a RelativeLayout fails with ClassCastException instead of returning null.
      RelativeLayout captureCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_glim;
      CheckedTextView captureGlim = ViewBindings.findChildViewById(rootView, id);
      if (captureGlim == null) {
        break missingId;
      }

      id = R.id.capture_hand;
      Button captureHand = ViewBindings.findChildViewById(rootView, id);
      if (captureHand == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // Root and container are passed as the same view, so the holder stores one object under two
      // fields.
      return new ActivityQrScanBinding((RelativeLayout) rootView, bottomMask, captureBtnBack,
          captureContainter, captureContent, captureCropLayout, captureGlim, captureHand,
          capturePreview, captureScanLine, leftMask, rightMask, topMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only top_mask is absent, the ten earlier lookups succeed, id still holds
    // R.id.top_mask, and the message ends in "<package>:id/top_mask".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
