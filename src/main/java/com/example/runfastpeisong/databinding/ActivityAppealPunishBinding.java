/*
 * Binds the activity_appeal_punish layout by finding seven child views by id and storing them,
 * with the root LinearLayout, in final fields. The seven are a button, an edit field, a MyGridView
 * and four text views. The one-argument inflate passes a null parent and false to the
 * three-argument one, which inflates the layout, may add the root to a parent, and then calls
 * bind. bind builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityAppealPunishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed EditText, so any EditText subclass at et_reason passes bind.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMyAppeal;

  @NonNull
  public final TextView tvWordCount;

  /**
   * The parameter order matches the constructor call in bind. The fields are assigned without
   * checks because bind has already rejected any null lookup.
   */
  private ActivityAppealPunishBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etReason, @NonNull MyGridView gvPic, @NonNull TextView tvComment,
      @NonNull TextView tvDesc, @NonNull TextView tvMyAppeal, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.gvPic = gvPic;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvMyAppeal = tvMyAppeal;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealPunishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself while parent, when given,
    // supplies its LayoutParams. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_appeal_punish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealPunishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every null lookup breaks out of this block with id naming the view that was sought. Only a
    // complete set of views reaches the return inside.
    missingId: {
      // The check order decides which id is reported when more than one view is missing.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_appeal;
      TextView tvMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAppealPunishBinding((LinearLayout) rootView, btnSubmit, etReason, gvPic,
          tvComment, tvDesc, tvMyAppeal, tvWordCount);
    }
    // If et_reason were missing, for example, the message would read "Missing required view with
    // ID: com.example.runfastpeisong:id/et_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
