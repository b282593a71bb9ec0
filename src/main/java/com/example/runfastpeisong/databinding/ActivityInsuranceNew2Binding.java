/*
 * Binds the activity_insurance_new_2 layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind, which looks up twenty child views by id and hands them
 * to the private constructor. An instance exists only when every lookup succeeded, so each public
 * field is non-null. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInsuranceNew2Binding implements ViewBinding {
  /**
   * The top of the tree handed to bind. It is private and reached only through getRoot, which
   * keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the iv_avatar element in the layout has to be that class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llInsureInformant;

  @NonNull
  public final LinearLayout llInsureRecord;

  @NonNull
  public final LinearLayout llInsureSelect;

  @NonNull
  public final LinearLayout llNoOpenInsurance;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBuyOther;

  @NonNull
  public final TextView tvInsuranceQuestion;

  @NonNull
  public final TextView tvInsuranceScheme;

  @NonNull
  public final TextView tvNoOpenInsurance;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * These four are held as plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View vClaimMaterial;

  @NonNull
  public final View vInsuranceFlow;

  @NonNull
  public final View vInsuranceMatter;

  @NonNull
  public final View vInsurancePlan;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. It stores the references
   * as given, so each field is set once and never changes.
   */
  private ActivityInsuranceNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivContent, @NonNull LinearLayout llInsureInformant,
      @NonNull LinearLayout llInsureRecord, @NonNull LinearLayout llInsureSelect,
      @NonNull LinearLayout llNoOpenInsurance, @NonNull ScrollView scrollView,
      @NonNull TextView tvBottom, @NonNull TextView tvBuyOther, @NonNull TextView tvInsuranceQuestion,
      @NonNull TextView tvInsuranceScheme, @NonNull TextView tvNoOpenInsurance,
      @NonNull TextView tvStatus, @NonNull TextView tvTips, @NonNull View vClaimMaterial,
      @NonNull View vInsuranceFlow, @NonNull View vInsuranceMatter, @NonNull View vInsurancePlan) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivContent = ivContent;
    this.llInsureInformant = llInsureInformant;
    this.llInsureRecord = llInsureRecord;
    this.llInsureSelect = llInsureSelect;
    this.llNoOpenInsurance = llNoOpenInsurance;
    this.scrollView = scrollView;
    this.tvBottom = tvBottom;
    this.tvBuyOther = tvBuyOther;
    this.tvInsuranceQuestion = tvInsuranceQuestion;
    this.tvInsuranceScheme = tvInsuranceScheme;
    this.tvNoOpenInsurance = tvNoOpenInsurance;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.vClaimMaterial = vClaimMaterial;
    this.vInsuranceFlow = vInsuranceFlow;
    this.vInsuranceMatter = vInsuranceMatter;
    this.vInsurancePlan = vInsurancePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so adding it to a hierarchy also places
    // every bound field in that hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. With a null parent, the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. The parent, when given, only supplies
    // LayoutParams for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_insurance_new_2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one produced by inflate. Each lookup
   * searches under rootView by id.
   */
  @NonNull
  public static ActivityInsuranceNew2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id, looks the view up, and breaks out of this block on null. Reaching the
    // return means all twenty views were found. Lookups run in the listed order, so if both
    // iv_back and tv_tips are absent, the error names iv_back.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException rather than yielding
      // null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_insure_informant;
      LinearLayout llInsureInformant = ViewBindings.findChildViewById(rootView, id);
      if (llInsureInformant == null) {
        break missingId;
      }

      id = R.id.ll_insure_record;
      LinearLayout llInsureRecord = ViewBindings.findChildViewById(rootView, id);
      if (llInsureRecord == null) {
        break missingId;
      }

      id = R.id.ll_insure_select;
      LinearLayout llInsureSelect = ViewBindings.findChildViewById(rootView, id);
      if (llInsureSelect == null) {
        break missingId;
      }

      id = R.id.ll_no_open_insurance;
      LinearLayout llNoOpenInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llNoOpenInsurance == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_buy_other;
      TextView tvBuyOther = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOther == null) {
        break missingId;
      }

      id = R.id.tv_insurance_question;
      TextView tvInsuranceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceQuestion == null) {
        break missingId;
      }

      id = R.id.tv_insurance_scheme;
      TextView tvInsuranceScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceScheme == null) {
        break missingId;
      }

      id = R.id.tv_no_open_insurance;
      TextView tvNoOpenInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOpenInsurance == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_claim_material;
      View vClaimMaterial = ViewBindings.findChildViewById(rootView, id);
      if (vClaimMaterial == null) {
        break missingId;
      }

      id = R.id.v_insurance_flow;
      View vInsuranceFlow = ViewBindings.findChildViewById(rootView, id);
      if (vInsuranceFlow == null) {
        break missingId;
      }

      id = R.id.v_insurance_matter;
      View vInsuranceMatter = ViewBindings.findChildViewById(rootView, id);
      if (vInsuranceMatter == null) {
        break missingId;
      }

      id = R.id.v_insurance_plan;
      View vInsurancePlan = ViewBindings.findChildViewById(rootView, id);
      if (vInsurancePlan == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new ActivityInsuranceNew2Binding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivBackground, ivContent, llInsureInformant, llInsureRecord, llInsureSelect,
          llNoOpenInsurance, scrollView, tvBottom, tvBuyOther, tvInsuranceQuestion,
          tvInsuranceScheme, tvNoOpenInsurance, tvStatus, tvTips, vClaimMaterial, vInsuranceFlow,
          vInsuranceMatter, vInsurancePlan);
    }
    // Converts the failed numeric id back into its full resource name, of the form
    // package:id/name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, not as a null return, so a caller cannot
    // end up holding a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
