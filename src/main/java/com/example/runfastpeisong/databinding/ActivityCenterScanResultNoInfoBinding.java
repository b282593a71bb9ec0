/*
 * Holds typed references to the views of the activity_center_scan_result_no_info layout, whose
 * root is a RelativeLayout. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or calls bind on a tree that is already inflated. bind looks
 * up each required child by id in a fixed order and throws on the first one that is absent. A
 * built instance therefore has every field set, and the fields never change after construction.
 * getRoot hands back the root view so the caller can put it on screen.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TagView.TagContainerLayout;

/**
 * Every field is assigned once in the private constructor, and only bind calls that constructor,
 * so an instance exists only for a tree that passed every lookup.
 */
public final class ActivityCenterScanResultNoInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEditTag;

  @NonNull
  public final ImageButton btnEditTel;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etShowTel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView llTips;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvSaveTel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuquence;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceOn;

  @NonNull
  public final TextView tvVoiceTip;

  /**
   * Only stores references. No null checks are needed because bind has already tested every
   * argument.
   */
  private ActivityCenterScanResultNoInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEditTag, @NonNull ImageButton btnEditTel, @NonNull ImageView btnVoice,
      @NonNull Button button, @NonNull EditText etInputTel, @NonNull EditText etShowTel,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTel, @NonNull LinearLayout llTime,
      @NonNull TextView llTips, @NonNull LinearLayout llVoice, @NonNull TagContainerLayout tagLayout,
      @NonNull TextView tvMerchantName, @NonNull TextView tvSaveTel, @NonNull TextView tvStatus,
      @NonNull TextView tvSuquence, @NonNull TextView tvTime, @NonNull TextView tvVoiceOn,
      @NonNull TextView tvVoiceTip) {
    this.rootView = rootView;
    this.btnEditTag = btnEditTag;
    this.btnEditTel = btnEditTel;
    this.btnVoice = btnVoice;
    this.button = button;
    this.etInputTel = etInputTel;
    this.etShowTel = etShowTel;
    this.llContent = llContent;
    this.llTel = llTel;
    this.llTime = llTime;
    this.llTips = llTips;
    this.llVoice = llVoice;
    this.tagLayout = tagLayout;
    this.tvMerchantName = tvMerchantName;
    this.tvSaveTel = tvSaveTel;
    this.tvStatus = tvStatus;
    this.tvSuquence = tvSuquence;
    this.tvTime = tvTime;
    this.tvVoiceOn = tvVoiceOn;
    this.tvVoiceTip = tvVoiceTip;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, for a standalone tree. Without a parent, the root's
   * layout_ attributes in the XML are not turned into layout params.
   */
  @NonNull
  public static ActivityCenterScanResultNoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityCenterScanResultNoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params suited to
    // the parent. The root is attached separately below, so bind always receives the layout's own
    // root and never the parent, which is what inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_center_scan_result_no_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout. Each required child is searched for
   * among the views under it.
   */
  @NonNull
  public static ActivityCenterScanResultNoInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets a failed lookup leave early with id still holding the failing id. The
    // remaining lookups and the constructor are then skipped.
    missingId: {
      id = R.id.btn_edit_tag;
      // findChildViewById is generic, so this assignment casts to the declared type. A view with
      // the right id but another class raises ClassCastException here instead of the missing-view
      // error.
      ImageButton btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.btn_edit_tel;
      ImageButton btnEditTel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTel == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.et_show_tel;
      EditText etShowTel = ViewBindings.findChildViewById(rootView, id);
      if (etShowTel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      TextView llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagContainerLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_save_tel;
      TextView tvSaveTel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suquence;
      TextView tvSuquence = ViewBindings.findChildViewById(rootView, id);
      if (tvSuquence == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_on;
      TextView tvVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceOn == null) {
        break missingId;
      }

      id = R.id.tv_voice_tip;
      TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The root cast comes after the searches, so a
      // root of the wrong type throws ClassCastException only if every child was found.
      return new ActivityCenterScanResultNoInfoBinding((RelativeLayout) rootView, btnEditTag,
          btnEditTel, btnVoice, button, etInputTel, etShowTel, llContent, llTel, llTime, llTips,
          llVoice, tagLayout, tvMerchantName, tvSaveTel, tvStatus, tvSuquence, tvTime, tvVoiceOn,
          tvVoiceTip);
    }
    // Only the first missing view is named. If btn_voice and tv_time were both absent, the message
    // names btn_voice, because the search stops there. getResourceName returns the
    // package:type/entry form, ending in id/btn_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
