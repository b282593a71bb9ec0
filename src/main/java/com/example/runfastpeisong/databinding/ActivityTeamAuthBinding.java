/*
 * Gives typed access to the team details screen: an image, the head bar and three text rows.
 * inflate builds the tree and hands it to bind, or bind is called on a tree that already exists.
 * bind finds five ids below the root in a fixed order and wraps the head bar view in its own
 * binding. The first missing id ends the lookup and is named in the exception.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Binding for activity_team_auth: the team's name, address, phone row and business licence image.
 */
public final class ActivityTeamAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id iv_image; like every field here it is never null once bind returns.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * Holds the binding built from the view with id rl_head, not that view itself, so callers reach
   * head bar parts through this object.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHead;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  private ActivityTeamAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LayoutHeadBarBinding rlHead, @NonNull TextView tvAdd, @NonNull TextView tvName,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlHead = rlHead;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately from inflation, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_team_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_image, rl_head, tv_add, tv_name, tv_tel. If tv_name is missing,
    // the first three are found, the block is left with id set to R.id.tv_name, and those three
    // are discarded.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_head;
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      // The head bar binding is built right after its view is found and before the remaining
      // lookups, so it is thrown away if a later text view is missing.
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all five lookups succeed, so a wrong root
      // class fails only at this point.
      return new ActivityTeamAuthBinding((LinearLayout) rootView, ivImage, binding_rlHead, tvAdd,
          tvName, tvTel);
    }
    // The message ends with the resource name, for example com.example.runfastpeisong:id/tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
