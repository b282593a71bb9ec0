/*
 * Binds the activity_change_phone_number layout, whose root is a ConstraintLayout. The layout
 * contains buttons, edit fields, an image and labels, plus a nested header whose own binding is
 * built with LayoutHeadBarBinding.bind. Both inflate overloads end in bind, which looks up ten
 * children in declaration order. bind throws NullPointerException naming the first id it cannot
 * find, so a built instance has every field set. The header binding is created in the middle of
 * that sequence, before the later lookups are checked.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etNewPhone2;

  @NonNull
  public final EditText etPasswd;

  /**
   * Not a view but a nested binding for the header, built from the view found under id hand.
   */
  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvForget;

  /**
   * Plain assignment, because bind has already checked every argument.
   */
  private ActivityChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOk, @NonNull EditText editTextPhone, @NonNull EditText etCode,
      @NonNull EditText etNewPhone, @NonNull EditText etNewPhone2, @NonNull EditText etPasswd,
      @NonNull LayoutHeadBarBinding hand, @NonNull ImageView ivCode, @NonNull TextView textView11,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.editTextPhone = editTextPhone;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etNewPhone2 = etNewPhone2;
    this.etPasswd = etPasswd;
    this.hand = hand;
    this.ivCode = ivCode;
    this.textView11 = textView11;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the layout root. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup leaves with id set to the id that failed, skipping all later steps.
    missingId: {
      id = R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.etNewPhone2;
      EditText etNewPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone2 == null) {
        break missingId;
      }

      id = R.id.etPasswd;
      EditText etPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPasswd == null) {
        break missingId;
      }

      id = R.id.hand;
      // Looked up as a plain View because its children are bound by LayoutHeadBarBinding rather
      // than here.
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // Any exception from LayoutHeadBarBinding.bind passes straight out of this method. If a
      // later lookup then fails, this nested binding is simply dropped.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityChangePhoneNumberBinding((ConstraintLayout) rootView, btOk, editTextPhone,
          etCode, etNewPhone, etNewPhone2, etPasswd, binding_hand, ivCode, textView11, tvForget);
    }
    // Only the first missing id is reported. With etCode and tvForget both absent, the message
    // ends in id/etCode, because etCode is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
