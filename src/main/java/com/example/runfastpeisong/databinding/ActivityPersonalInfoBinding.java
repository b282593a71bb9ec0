/*
 * Gives typed access to the thirteen child views of the activity_personal_info layout under a
 * LinearLayout root. These are a save button, a card, a nickname EditText, a circular avatar
 * image, a sex icon and label, three Spinners and several TextViews. inflate builds the tree and
 * passes it to bind, which resolves every child by ID in alphabetical ID order and stops at the
 * first one missing. Because bind either returns with all fields set or throws, code holding an
 * instance can use any field without a null check.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardFileInfo;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCounty;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final TextView tvCommonAddress;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvIsBinding;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cardFileInfo, @NonNull EditText etNickName,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCounty,
      @NonNull Spinner spinnerProvince, @NonNull TextView tvCommonAddress,
      @NonNull TextView tvFileInfo, @NonNull TextView tvIsBinding, @NonNull TextView tvSex,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardFileInfo = cardFileInfo;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.spinnerCity = spinnerCity;
    this.spinnerCounty = spinnerCounty;
    this.spinnerProvince = spinnerProvince;
    this.tvCommonAddress = tvCommonAddress;
    this.tvFileInfo = tvFileInfo;
    this.tvIsBinding = tvIsBinding;
    this.tvSex = tvSex;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which bind needs. parent only
    // lends layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out to the throw
    // below, with id left at the view that was missing.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_file_info;
      CardView cardFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardFileInfo == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The avatar is assigned as a CircleImageView, so the layout must declare that class for
      // this ID, or the assignment fails with a ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_county;
      Spinner spinnerCounty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCounty == null) {
        break missingId;
      }

      // Lookup order follows the ID names, so spinner_city is checked before spinner_province.
      // When several views are missing, only the first in this order is reported.
      id = R.id.spinner_province;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.tv_common_address;
      TextView tvCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAddress == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_is_binding;
      TextView tvIsBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBinding == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and passed with the thirteen children in the
      // constructor's parameter order.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnSave, cardFileInfo,
          etNickName, ivAvatar, ivSex, spinnerCity, spinnerCounty, spinnerProvince, tvCommonAddress,
          tvFileInfo, tvIsBinding, tvSex, tvTel);
    }
    // For example, if only tv_is_binding were missing, the first ten lookups succeed, id equals
    // R.id.tv_is_binding, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
