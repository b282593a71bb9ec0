/*
 * Gives activity code typed, non-null references to the views of the login layout, so it does not
 * need to look each one up by id. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or hands an already-inflated root straight to bind.
 * bind looks up each required view by id in a fixed order. Only when every lookup succeeds does it
 * build the binding through the private constructor; the first id that cannot be found stops the
 * sequence and is reported by its resource name in a NullPointerException. Every field is final
 * and set once, so a binding always describes the view tree it was built from.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TimeView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances come only from bind, so every public field below is non-null for the lifetime of the
 * object: bind throws rather than storing a null. Each instance belongs to one inflated tree, so
 * inflating the layout again needs a new binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the view passed to bind, and every other
   * field is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the library's TimeView type rather than a platform widget. Any view found under
   * this id must be that class or a subclass of it.
   */
  @NonNull
  public final TimeView btnGetMessageRegister;

  @NonNull
  public final TimeView btnGetMessageReset;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Declared as a plain TextView, unlike the password and phone fields, which are
   * MaterialEditText. Only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView etLoginName;

  /**
   * Like etLoginName, this is typed as TextView, so changing it to an editable widget type in the
   * layout does not change what this field exposes.
   */
  @NonNull
  public final TextView etLoginNameReset;

  @NonNull
  public final MaterialEditText etMessageCodeRegister;

  @NonNull
  public final MaterialEditText etMessageCodeReset;

  @NonNull
  public final MaterialEditText etPwd;

  @NonNull
  public final MaterialEditText etPwdRegister;

  @NonNull
  public final MaterialEditText etPwdRegisterRepeat;

  @NonNull
  public final MaterialEditText etPwdReset;

  @NonNull
  public final MaterialEditText etPwdResetRepeat;

  @NonNull
  public final MaterialEditText etTel;

  @NonNull
  public final MaterialEditText etTelRegister;

  @NonNull
  public final MaterialEditText etTelReset;

  @NonNull
  public final MaterialEditText etVerifyCodeLogin;

  @NonNull
  public final MaterialEditText etVerifyCodeRegister;

  @NonNull
  public final MaterialEditText etVerifyCodeReset;

  @NonNull
  public final ImageView ivAgreementLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVerifyCodeLogin;

  @NonNull
  public final ImageView ivVerifyCodeRegister;

  @NonNull
  public final ImageView ivVerifyCodeReset;

  /**
   * The only container typed as the AndroidX LinearLayoutCompat; the other containers are platform
   * LinearLayout. The layout must use that compat class under this id, or the lookup in bind
   * fails.
   */
  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final LinearLayout llAgreements;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llResetPwd;

  @NonNull
  public final LinearLayout llVerifyCodeLogin;

  /**
   * Typed as a bare View, so only View methods such as setVisibility are available through this
   * field.
   */
  @NonNull
  public final View loginNameLine;

  @NonNull
  public final View loginNameResetLine;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final View registerLine;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * A HorizontalScrollView, so code that scrolls between screen sections through this field gets
   * horizontal scrolling only.
   */
  @NonNull
  public final HorizontalScrollView scrollerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBackLoginRegister;

  @NonNull
  public final TextView tvBackLoginReset;

  @NonNull
  public final TextView tvDisclaimerAgreement;

  @NonNull
  public final TextView tvFindLoginName;

  @NonNull
  public final TextView tvFindLoginNameReset;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvReadAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSuReadAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so the checks in bind cannot be skipped. The constructor itself checks nothing and
   * trusts that every argument is already non-null. Parameters follow the same order as the fields
   * and the call in bind.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeView btnGetMessageRegister, @NonNull TimeView btnGetMessageReset,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull Button btnReset,
      @NonNull CheckBox cbAgreement, @NonNull TextView etLoginName,
      @NonNull TextView etLoginNameReset, @NonNull MaterialEditText etMessageCodeRegister,
      @NonNull MaterialEditText etMessageCodeReset, @NonNull MaterialEditText etPwd,
      @NonNull MaterialEditText etPwdRegister, @NonNull MaterialEditText etPwdRegisterRepeat,
      @NonNull MaterialEditText etPwdReset, @NonNull MaterialEditText etPwdResetRepeat,
      @NonNull MaterialEditText etTel, @NonNull MaterialEditText etTelRegister,
      @NonNull MaterialEditText etTelReset, @NonNull MaterialEditText etVerifyCodeLogin,
      @NonNull MaterialEditText etVerifyCodeRegister, @NonNull MaterialEditText etVerifyCodeReset,
      @NonNull ImageView ivAgreementLogo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVerifyCodeLogin, @NonNull ImageView ivVerifyCodeRegister,
      @NonNull ImageView ivVerifyCodeReset, @NonNull LinearLayoutCompat llAgreement,
      @NonNull LinearLayout llAgreements, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llResetPwd, @NonNull LinearLayout llVerifyCodeLogin,
      @NonNull View loginNameLine, @NonNull View loginNameResetLine, @NonNull RadioButton radioMan,
      @NonNull RadioButton radioWoman, @NonNull View registerLine, @NonNull RadioGroup rgSex,
      @NonNull HorizontalScrollView scrollerView, @NonNull TextView tvAgreement,
      @NonNull TextView tvBackLoginRegister, @NonNull TextView tvBackLoginReset,
      @NonNull TextView tvDisclaimerAgreement, @NonNull TextView tvFindLoginName,
      @NonNull TextView tvFindLoginNameReset, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvReadAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvSuReadAgreement,
      @NonNull TextView tvUserAgreement) {
    // Each parameter is copied into its final field in turn. Because the fields are final, they
    // must all be assigned exactly once here.
    this.rootView = rootView;
    this.btnGetMessageRegister = btnGetMessageRegister;
    this.btnGetMessageReset = btnGetMessageReset;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnReset = btnReset;
    this.cbAgreement = cbAgreement;
    this.etLoginName = etLoginName;
    this.etLoginNameReset = etLoginNameReset;
    this.etMessageCodeRegister = etMessageCodeRegister;
    this.etMessageCodeReset = etMessageCodeReset;
    this.etPwd = etPwd;
    this.etPwdRegister = etPwdRegister;
    this.etPwdRegisterRepeat = etPwdRegisterRepeat;
    this.etPwdReset = etPwdReset;
    this.etPwdResetRepeat = etPwdResetRepeat;
    this.etTel = etTel;
    this.etTelRegister = etTelRegister;
    this.etTelReset = etTelReset;
    this.etVerifyCodeLogin = etVerifyCodeLogin;
    this.etVerifyCodeRegister = etVerifyCodeRegister;
    this.etVerifyCodeReset = etVerifyCodeReset;
    this.ivAgreementLogo = ivAgreementLogo;
    this.ivLogo = ivLogo;
    this.ivVerifyCodeLogin = ivVerifyCodeLogin;
    this.ivVerifyCodeRegister = ivVerifyCodeRegister;
    this.ivVerifyCodeReset = ivVerifyCodeReset;
    this.llAgreement = llAgreement;
    this.llAgreements = llAgreements;
    this.llAll = llAll;
    this.llLogin = llLogin;
    this.llRegister = llRegister;
    this.llResetPwd = llResetPwd;
    this.llVerifyCodeLogin = llVerifyCodeLogin;
    this.loginNameLine = loginNameLine;
    this.loginNameResetLine = loginNameResetLine;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.registerLine = registerLine;
    this.rgSex = rgSex;
    this.scrollerView = scrollerView;
    this.tvAgreement = tvAgreement;
    this.tvBackLoginRegister = tvBackLoginRegister;
    this.tvBackLoginReset = tvBackLoginReset;
    this.tvDisclaimerAgreement = tvDisclaimerAgreement;
    this.tvFindLoginName = tvFindLoginName;
    this.tvFindLoginNameReset = tvFindLoginNameReset;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReadAgreement = tvReadAgreement;
    this.tvRegister = tvRegister;
    this.tvSuReadAgreement = tvSuReadAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get the
   * concrete root type without a cast, for example to pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not create layout params for the root from its
    // layout_ attributes. This overload therefore suits roots that become an activity's content
    // view rather than children of an existing container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attachment, even when attachToParent is true. With
    // true, LayoutInflater.inflate returns the parent rather than the layout's own root, and bind
    // needs the layout root. Passing the parent still lets the root's layout params be built
    // against it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand so that root stays the layout's top view. A caller that passes
    // true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // A labelled block serves as the error path. Every failed lookup breaks out of it to the
    // exception below, and the only other way out is the return statement at its end, so bind
    // never returns null.
    missingId: {
      id = R.id.btn_get_message_register;
      // findChildViewById is generic and its result type is inferred from the variable, so the
      // cast happens at this assignment. A view of an unrelated class under this id fails here
      // with ClassCastException rather than with the missing-view message.
      TimeView btnGetMessageRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessageRegister == null) {
        break missingId;
      }

      id = R.id.btn_get_message_reset;
      TimeView btnGetMessageReset = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessageReset == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first failure ends the block. For example, if both
      // btn_login and tv_register were absent, only btn_login would be reported, because it is
      // checked earlier.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // Looked up as TextView to match the field, so any TextView subclass placed under
      // et_login_name in the layout is accepted.
      id = R.id.et_login_name;
      TextView etLoginName = ViewBindings.findChildViewById(rootView, id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_login_name_reset;
      TextView etLoginNameReset = ViewBindings.findChildViewById(rootView, id);
      if (etLoginNameReset == null) {
        break missingId;
      }

      // The MaterialEditText lookups from here to et_verify_code_reset follow the same pattern.
      // Each id must be present, and each view must be a MaterialEditText or a subclass of it.
      id = R.id.et_message_code_register;
      MaterialEditText etMessageCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_message_code_reset;
      MaterialEditText etMessageCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCodeReset == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      MaterialEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_register;
      MaterialEditText etPwdRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPwdRegister == null) {
        break missingId;
      }

      id = R.id.et_pwd_register_repeat;
      MaterialEditText etPwdRegisterRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPwdRegisterRepeat == null) {
        break missingId;
      }

      id = R.id.et_pwd_reset;
      MaterialEditText etPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (etPwdReset == null) {
        break missingId;
      }

      id = R.id.et_pwd_reset_repeat;
      MaterialEditText etPwdResetRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPwdResetRepeat == null) {
        break missingId;
      }

      id = R.id.et_tel;
      MaterialEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.et_tel_register;
      MaterialEditText etTelRegister = ViewBindings.findChildViewById(rootView, id);
      if (etTelRegister == null) {
        break missingId;
      }

      id = R.id.et_tel_reset;
      MaterialEditText etTelReset = ViewBindings.findChildViewById(rootView, id);
      if (etTelReset == null) {
        break missingId;
      }

      id = R.id.et_verify_code_login;
      MaterialEditText etVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.et_verify_code_register;
      MaterialEditText etVerifyCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_verify_code_reset;
      MaterialEditText etVerifyCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeReset == null) {
        break missingId;
      }

      // ImageView lookups accept any ImageView subclass, so the layout can swap in a subclass
      // under these ids without changing this class.
      id = R.id.iv_agreement_logo;
      ImageView ivAgreementLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_login;
      ImageView ivVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_register;
      ImageView ivVerifyCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeRegister == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_reset;
      ImageView ivVerifyCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeReset == null) {
        break missingId;
      }

      // Must resolve to a LinearLayoutCompat to match the field. A platform LinearLayout under
      // ll_agreement would throw ClassCastException at this assignment.
      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_reset_pwd;
      LinearLayout llResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (llResetPwd == null) {
        break missingId;
      }

      id = R.id.ll_verify_code_login;
      LinearLayout llVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCodeLogin == null) {
        break missingId;
      }

      // Plain View lookups such as this one accept any view class, so only a missing id can fail
      // here.
      id = R.id.login_name_line;
      View loginNameLine = ViewBindings.findChildViewById(rootView, id);
      if (loginNameLine == null) {
        break missingId;
      }

      id = R.id.login_name_reset_line;
      View loginNameResetLine = ViewBindings.findChildViewById(rootView, id);
      if (loginNameResetLine == null) {
        break missingId;
      }

      // The two radio buttons and rg_sex are looked up separately. The binding holds its own
      // reference to each one, whatever their nesting in the layout.
      id = R.id.radio_man;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radio_woman;
      RadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.register_line;
      View registerLine = ViewBindings.findChildViewById(rootView, id);
      if (registerLine == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      // Must be a HorizontalScrollView. Replacing it in the layout with a vertical ScrollView
      // would fail this lookup by type, not by id.
      id = R.id.scroller_view;
      HorizontalScrollView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_back_login_register;
      TextView tvBackLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_back_login_reset;
      TextView tvBackLoginReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLoginReset == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_agreement;
      TextView tvDisclaimerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_find_login_name;
      TextView tvFindLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvFindLoginName == null) {
        break missingId;
      }

      id = R.id.tv_find_login_name_reset;
      TextView tvFindLoginNameReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFindLoginNameReset == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, unlike the snake-case ids around it.
      // Renaming it in the layout also changes this R.id constant, and this line must then be
      // updated to match.
      id = R.id.tvReadAgreement;
      TextView tvReadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The second camel-case id. Like tvReadAgreement, it must be kept in step with the layout
      // name.
      id = R.id.tvSuReadAgreement;
      TextView tvSuReadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvSuReadAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root is then cast to RelativeLayout, so
      // a layout whose top element is another class throws ClassCastException here. The arguments
      // must stay in the constructor's parameter order. Many neighbours share a type, such as the
      // MaterialEditText run, so swapping two of them would still compile and would silently bind
      // the wrong views.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnGetMessageRegister,
          btnGetMessageReset, btnLogin, btnRegister, btnReset, cbAgreement, etLoginName,
          etLoginNameReset, etMessageCodeRegister, etMessageCodeReset, etPwd, etPwdRegister,
          etPwdRegisterRepeat, etPwdReset, etPwdResetRepeat, etTel, etTelRegister, etTelReset,
          etVerifyCodeLogin, etVerifyCodeRegister, etVerifyCodeReset, ivAgreementLogo, ivLogo,
          ivVerifyCodeLogin, ivVerifyCodeRegister, ivVerifyCodeReset, llAgreement, llAgreements,
          llAll, llLogin, llRegister, llResetPwd, llVerifyCodeLogin, loginNameLine,
          loginNameResetLine, radioMan, radioWoman, registerLine, rgSex, scrollerView, tvAgreement,
          tvBackLoginRegister, tvBackLoginReset, tvDisclaimerAgreement, tvFindLoginName,
          tvFindLoginNameReset, tvForgetPwd, tvPrivacyPolicy, tvReadAgreement, tvRegister,
          tvSuReadAgreement, tvUserAgreement);
    }
    // Reached only through a break, and at that point id still holds the constant assigned just
    // before the failed lookup. getResourceName turns it into the package:type/entry form, for
    // example com.example.runfastpeisong:id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked and nothing here catches it. A caller such as an
    // activity's onCreate gets an exception naming the first missing view instead of a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
