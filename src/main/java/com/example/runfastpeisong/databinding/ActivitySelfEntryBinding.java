/*
 * Holds direct references to the views of the activity_self_entry layout so that callers can reach
 * them without searching the view tree again. A caller gets an instance either by inflating the
 * layout through one of the two inflate overloads or by handing an already inflated root to bind;
 * both paths end in bind. bind looks up every required view once, in a fixed order, and passes
 * them all to the private constructor. If any required view is absent, bind stops at the first gap
 * and throws with that view's resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Immutable holder: every field is final and set once in the constructor, and the constructor is
 * private, so the static inflate and bind methods are the only ways to create one.
 */
public final class ActivitySelfEntryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as mainLienarlayout,
   * because bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is marked NonNull, and bind keeps that rule: it throws rather
   * than build a binding when any lookup returns null.
   */
  @NonNull
  public final ImageView ivClearTag;

  @NonNull
  public final ImageButton mainBackButton;

  @NonNull
  public final LinearLayout mainHead;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it and getRoot refer to one
   * LinearLayout, and changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout mainLienarlayout;

  @NonNull
  public final Button mainQianButton;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final LinearLayout scollRelative;

  @NonNull
  public final ScrollView scollview;

  @NonNull
  public final LinearLayout sencondLinear;

  @NonNull
  public final LinearLayout two;

  /**
   * CheckedTextView fields such as this one are only held here. Their checked state is not read,
   * set or grouped anywhere in this class, so any exclusive choice between them has to be handled
   * by the code that uses the binding.
   */
  @NonNull
  public final CheckedTextView userBoy;

  @NonNull
  public final Button userButton;

  @NonNull
  public final EditText userExplain;

  @NonNull
  public final CheckedTextView userGirl;

  @NonNull
  public final HorizontalScrollView userHorizontal;

  @NonNull
  public final CheckedTextView userHuodao;

  @NonNull
  public final TextView userJijia;

  @NonNull
  public final TextView userOrderbeizhu;

  @NonNull
  public final EditText userOrderbeizhuedittext;

  @NonNull
  public final LinearLayout userOrderbeizhulinear;

  @NonNull
  public final ImageView userOrderbeizhuvoice;

  @NonNull
  public final TextView userOrdercontent;

  @NonNull
  public final EditText userOrdercontentedittext;

  @NonNull
  public final LinearLayout userOrdercontentlinear;

  @NonNull
  public final ImageView userOrdercontentvoice;

  @NonNull
  public final TextView userOrderdanhao;

  @NonNull
  public final EditText userOrderdanhaoedittext;

  @NonNull
  public final LinearLayout userOrderdanhaolinear;

  @NonNull
  public final TextView userOrderlaiyuan;

  @NonNull
  public final EditText userOrderlaiyuanedittext;

  @NonNull
  public final LinearLayout userOrderlaiyuanlinear;

  @NonNull
  public final TextView userOrdermarker;

  @NonNull
  public final EditText userOrdermarkeredittext;

  @NonNull
  public final LinearLayout userOrdermarkerlinear;

  @NonNull
  public final TextView userOrdermoney;

  @NonNull
  public final EditText userOrdermoneyedittext;

  @NonNull
  public final EditText userOrdersendedittext;

  @NonNull
  public final TextView userOrdersendtext;

  @NonNull
  public final LinearLayout userOrdertupianlinear;

  @NonNull
  public final TextView userPay;

  @NonNull
  public final TextView userPeisongfei;

  @NonNull
  public final CheckedTextView userReserve;

  @NonNull
  public final TextView userRule;

  @NonNull
  public final CheckedTextView userShihou;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the layout must declare this id with that class
   * or a subclass. A plain ViewGroup under the same id would fail at the cast inside
   * findChildViewById.
   */
  @NonNull
  public final SwipeRefreshLayout userSwipe;

  @NonNull
  public final ImageView userTianjia;

  @NonNull
  public final TextView userUseraddress;

  @NonNull
  public final EditText userUseraddressdetailDittext;

  @NonNull
  public final EditText userUseraddressdittext;

  @NonNull
  public final TextView userUsername;

  @NonNull
  public final EditText userUsernameedittext;

  @NonNull
  public final LinearLayout userUsernamelinear;

  @NonNull
  public final TextView userUserphone;

  @NonNull
  public final EditText userUserphonedittext;

  @NonNull
  public final ImageView userUserphonevoice;

  @NonNull
  public final TextView userUsersex;

  @NonNull
  public final LinearLayout userUsersexlinear;

  @NonNull
  public final LinearLayout userWebnav;

  @NonNull
  public final CheckedTextView userYijing;

  @NonNull
  public final TextView userZhiding;

  @NonNull
  public final CheckedTextView userZhipai;

  /**
   * Only bind calls this constructor. The argument order must match the order of the fields and of
   * the call in bind exactly: many neighbouring parameters share a type, such as several
   * LinearLayouts in a row, so a swapped pair would still compile but would wire the wrong views.
   */
  private ActivitySelfEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearTag,
      @NonNull ImageButton mainBackButton, @NonNull LinearLayout mainHead,
      @NonNull LinearLayout mainLienarlayout, @NonNull Button mainQianButton,
      @NonNull TextView mainTextView, @NonNull LinearLayout scollRelative,
      @NonNull ScrollView scollview, @NonNull LinearLayout sencondLinear, @NonNull LinearLayout two,
      @NonNull CheckedTextView userBoy, @NonNull Button userButton, @NonNull EditText userExplain,
      @NonNull CheckedTextView userGirl, @NonNull HorizontalScrollView userHorizontal,
      @NonNull CheckedTextView userHuodao, @NonNull TextView userJijia,
      @NonNull TextView userOrderbeizhu, @NonNull EditText userOrderbeizhuedittext,
      @NonNull LinearLayout userOrderbeizhulinear, @NonNull ImageView userOrderbeizhuvoice,
      @NonNull TextView userOrdercontent, @NonNull EditText userOrdercontentedittext,
      @NonNull LinearLayout userOrdercontentlinear, @NonNull ImageView userOrdercontentvoice,
      @NonNull TextView userOrderdanhao, @NonNull EditText userOrderdanhaoedittext,
      @NonNull LinearLayout userOrderdanhaolinear, @NonNull TextView userOrderlaiyuan,
      @NonNull EditText userOrderlaiyuanedittext, @NonNull LinearLayout userOrderlaiyuanlinear,
      @NonNull TextView userOrdermarker, @NonNull EditText userOrdermarkeredittext,
      @NonNull LinearLayout userOrdermarkerlinear, @NonNull TextView userOrdermoney,
      @NonNull EditText userOrdermoneyedittext, @NonNull EditText userOrdersendedittext,
      @NonNull TextView userOrdersendtext, @NonNull LinearLayout userOrdertupianlinear,
      @NonNull TextView userPay, @NonNull TextView userPeisongfei,
      @NonNull CheckedTextView userReserve, @NonNull TextView userRule,
      @NonNull CheckedTextView userShihou, @NonNull SwipeRefreshLayout userSwipe,
      @NonNull ImageView userTianjia, @NonNull TextView userUseraddress,
      @NonNull EditText userUseraddressdetailDittext, @NonNull EditText userUseraddressdittext,
      @NonNull TextView userUsername, @NonNull EditText userUsernameedittext,
      @NonNull LinearLayout userUsernamelinear, @NonNull TextView userUserphone,
      @NonNull EditText userUserphonedittext, @NonNull ImageView userUserphonevoice,
      @NonNull TextView userUsersex, @NonNull LinearLayout userUsersexlinear,
      @NonNull LinearLayout userWebnav, @NonNull CheckedTextView userYijing,
      @NonNull TextView userZhiding, @NonNull CheckedTextView userZhipai) {
    // A straight one-to-one copy of each argument into the field of the same name. There is no
    // null check here because bind has already rejected any null lookup before it reaches this
    // call.
    this.rootView = rootView;
    this.ivClearTag = ivClearTag;
    this.mainBackButton = mainBackButton;
    this.mainHead = mainHead;
    this.mainLienarlayout = mainLienarlayout;
    this.mainQianButton = mainQianButton;
    this.mainTextView = mainTextView;
    this.scollRelative = scollRelative;
    this.scollview = scollview;
    this.sencondLinear = sencondLinear;
    this.two = two;
    this.userBoy = userBoy;
    this.userButton = userButton;
    this.userExplain = userExplain;
    this.userGirl = userGirl;
    this.userHorizontal = userHorizontal;
    this.userHuodao = userHuodao;
    this.userJijia = userJijia;
    this.userOrderbeizhu = userOrderbeizhu;
    this.userOrderbeizhuedittext = userOrderbeizhuedittext;
    this.userOrderbeizhulinear = userOrderbeizhulinear;
    this.userOrderbeizhuvoice = userOrderbeizhuvoice;
    this.userOrdercontent = userOrdercontent;
    this.userOrdercontentedittext = userOrdercontentedittext;
    this.userOrdercontentlinear = userOrdercontentlinear;
    this.userOrdercontentvoice = userOrdercontentvoice;
    this.userOrderdanhao = userOrderdanhao;
    this.userOrderdanhaoedittext = userOrderdanhaoedittext;
    this.userOrderdanhaolinear = userOrderdanhaolinear;
    this.userOrderlaiyuan = userOrderlaiyuan;
    this.userOrderlaiyuanedittext = userOrderlaiyuanedittext;
    this.userOrderlaiyuanlinear = userOrderlaiyuanlinear;
    this.userOrdermarker = userOrdermarker;
    this.userOrdermarkeredittext = userOrdermarkeredittext;
    this.userOrdermarkerlinear = userOrdermarkerlinear;
    this.userOrdermoney = userOrdermoney;
    this.userOrdermoneyedittext = userOrdermoneyedittext;
    this.userOrdersendedittext = userOrdersendedittext;
    this.userOrdersendtext = userOrdersendtext;
    this.userOrdertupianlinear = userOrdertupianlinear;
    this.userPay = userPay;
    this.userPeisongfei = userPeisongfei;
    this.userReserve = userReserve;
    this.userRule = userRule;
    this.userShihou = userShihou;
    this.userSwipe = userSwipe;
    this.userTianjia = userTianjia;
    this.userUseraddress = userUseraddress;
    this.userUseraddressdetailDittext = userUseraddressdetailDittext;
    this.userUseraddressdittext = userUseraddressdittext;
    this.userUsername = userUsername;
    this.userUsernameedittext = userUsernameedittext;
    this.userUsernamelinear = userUsernamelinear;
    this.userUserphone = userUserphone;
    this.userUserphonedittext = userUserphonedittext;
    this.userUserphonevoice = userUserphonevoice;
    this.userUsersex = userUsersex;
    this.userUsersexlinear = userUsersexlinear;
    this.userWebnav = userWebnav;
    this.userYijing = userYijing;
    this.userZhiding = userZhiding;
    this.userZhipai = userZhipai;
  }

  /**
   * Satisfies the ViewBinding contract. The return type is narrowed to LinearLayout because bind
   * casts the root to that type, so a caller can pass the result to setContentView or add it to a
   * parent without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for the case with no parent, typically inside an activity. Because no
   * parent is given, the root's layout parameters from the XML are not resolved against a
   * container.
   */
  @NonNull
  public static ActivitySelfEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The false matters: the longer
    // overload would call addView on the parent if it were true, and the parent here is null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, the caller must
   * pass a non-null parent, because the method then calls parent.addView on it directly. When it
   * is false, parent may be null, and is then used only to build layout parameters during
   * inflation.
   */
  @NonNull
  public static ActivitySelfEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when the caller asked to
    // attach. With false, LayoutInflater returns the inflated root itself rather than the parent.
    // bind needs that root, since it casts it to LinearLayout and searches its children. Attaching
    // is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.activity_self_entry, parent, false);
    // The manual attach happens before bind runs. So if bind then throws for a missing view, the
    // half-built tree has already been added to the parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned unchanged. Any NullPointerException for a missing view, or a
    // ClassCastException from a wrong root type, goes straight to the caller of inflate.
    return bind(root);
  }

  /**
   * Also usable on its own, for a view inflated elsewhere or obtained from a fragment. The
   * argument must be the layout's root, a LinearLayout whose descendants carry all the ids below.
   * The lookups search beneath rootView, not the root itself, which is why the root is taken by
   * cast rather than by id.
   */
  @NonNull
  public static ActivitySelfEntryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives a break. It always holds the id of
    // the lookup that was last attempted, and after a break it is exactly the id that was not
    // found.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out to the error path after
    // the block. The only normal way out is the return at its end, so reaching the code after the
    // block always means a view was missing.
    missingId: {
      // Each step has the same three parts: record the id, look up the view and cast it to the
      // field's type, then break if the result is null. id must be assigned before the lookup, or
      // the error message would name the previous view rather than the one that failed.
      id = R.id.iv_clear_tag;
      ImageView ivClearTag = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTag == null) {
        break missingId;
      }

      id = R.id.main_back_button;
      ImageButton mainBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mainBackButton == null) {
        break missingId;
      }

      id = R.id.main_head;
      LinearLayout mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }

      // Cast rather than looked up. If the root is not a LinearLayout, this line throws
      // ClassCastException before any id-based error can be reported, even if later views are also
      // missing.
      LinearLayout mainLienarlayout = (LinearLayout) rootView;

      id = R.id.main_qian_button;
      Button mainQianButton = ViewBindings.findChildViewById(rootView, id);
      if (mainQianButton == null) {
        break missingId;
      }

      id = R.id.main_textView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.scoll_relative;
      LinearLayout scollRelative = ViewBindings.findChildViewById(rootView, id);
      if (scollRelative == null) {
        break missingId;
      }

      id = R.id.scollview;
      ScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.sencond_linear;
      LinearLayout sencondLinear = ViewBindings.findChildViewById(rootView, id);
      if (sencondLinear == null) {
        break missingId;
      }

      // Resource ids map to field names by dropping underscores and capitalising the next letter.
      // An id with no underscore, like two, keeps its name unchanged.
      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.user_boy;
      CheckedTextView userBoy = ViewBindings.findChildViewById(rootView, id);
      if (userBoy == null) {
        break missingId;
      }

      id = R.id.user_button;
      Button userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.user_explain;
      EditText userExplain = ViewBindings.findChildViewById(rootView, id);
      if (userExplain == null) {
        break missingId;
      }

      id = R.id.user_girl;
      CheckedTextView userGirl = ViewBindings.findChildViewById(rootView, id);
      if (userGirl == null) {
        break missingId;
      }

      id = R.id.user_horizontal;
      HorizontalScrollView userHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (userHorizontal == null) {
        break missingId;
      }

      id = R.id.user_huodao;
      CheckedTextView userHuodao = ViewBindings.findChildViewById(rootView, id);
      if (userHuodao == null) {
        break missingId;
      }

      id = R.id.user_jijia;
      TextView userJijia = ViewBindings.findChildViewById(rootView, id);
      if (userJijia == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhu;
      TextView userOrderbeizhu = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhu == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhuedittext;
      EditText userOrderbeizhuedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhuedittext == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhulinear;
      LinearLayout userOrderbeizhulinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhulinear == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhuvoice;
      ImageView userOrderbeizhuvoice = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhuvoice == null) {
        break missingId;
      }

      id = R.id.user_ordercontent;
      TextView userOrdercontent = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontent == null) {
        break missingId;
      }

      id = R.id.user_ordercontentedittext;
      EditText userOrdercontentedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontentedittext == null) {
        break missingId;
      }

      id = R.id.user_ordercontentlinear;
      LinearLayout userOrdercontentlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontentlinear == null) {
        break missingId;
      }

      id = R.id.user_ordercontentvoice;
      ImageView userOrdercontentvoice = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontentvoice == null) {
        break missingId;
      }

      id = R.id.user_orderdanhao;
      TextView userOrderdanhao = ViewBindings.findChildViewById(rootView, id);
      if (userOrderdanhao == null) {
        break missingId;
      }

      id = R.id.user_orderdanhaoedittext;
      EditText userOrderdanhaoedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrderdanhaoedittext == null) {
        break missingId;
      }

      id = R.id.user_orderdanhaolinear;
      LinearLayout userOrderdanhaolinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrderdanhaolinear == null) {
        break missingId;
      }

      id = R.id.user_orderlaiyuan;
      TextView userOrderlaiyuan = ViewBindings.findChildViewById(rootView, id);
      if (userOrderlaiyuan == null) {
        break missingId;
      }

      id = R.id.user_orderlaiyuanedittext;
      EditText userOrderlaiyuanedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrderlaiyuanedittext == null) {
        break missingId;
      }

      id = R.id.user_orderlaiyuanlinear;
      LinearLayout userOrderlaiyuanlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrderlaiyuanlinear == null) {
        break missingId;
      }

      id = R.id.user_ordermarker;
      TextView userOrdermarker = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermarker == null) {
        break missingId;
      }

      id = R.id.user_ordermarkeredittext;
      EditText userOrdermarkeredittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermarkeredittext == null) {
        break missingId;
      }

      id = R.id.user_ordermarkerlinear;
      LinearLayout userOrdermarkerlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermarkerlinear == null) {
        break missingId;
      }

      id = R.id.user_ordermoney;
      TextView userOrdermoney = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermoney == null) {
        break missingId;
      }

      id = R.id.user_ordermoneyedittext;
      EditText userOrdermoneyedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermoneyedittext == null) {
        break missingId;
      }

      id = R.id.user_ordersendedittext;
      EditText userOrdersendedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdersendedittext == null) {
        break missingId;
      }

      id = R.id.user_ordersendtext;
      TextView userOrdersendtext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdersendtext == null) {
        break missingId;
      }

      id = R.id.user_ordertupianlinear;
      LinearLayout userOrdertupianlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrdertupianlinear == null) {
        break missingId;
      }

      id = R.id.user_pay;
      TextView userPay = ViewBindings.findChildViewById(rootView, id);
      if (userPay == null) {
        break missingId;
      }

      id = R.id.user_peisongfei;
      TextView userPeisongfei = ViewBindings.findChildViewById(rootView, id);
      if (userPeisongfei == null) {
        break missingId;
      }

      id = R.id.user_reserve;
      CheckedTextView userReserve = ViewBindings.findChildViewById(rootView, id);
      if (userReserve == null) {
        break missingId;
      }

      id = R.id.user_rule;
      TextView userRule = ViewBindings.findChildViewById(rootView, id);
      if (userRule == null) {
        break missingId;
      }

      id = R.id.user_shihou;
      CheckedTextView userShihou = ViewBindings.findChildViewById(rootView, id);
      if (userShihou == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of resource id, so the order of the checks decides which
      // missing view gets reported. If both user_pay and user_swipe were absent, only user_pay
      // would appear in the exception, because its check comes first and breaks out.
      id = R.id.user_swipe;
      SwipeRefreshLayout userSwipe = ViewBindings.findChildViewById(rootView, id);
      if (userSwipe == null) {
        break missingId;
      }

      id = R.id.user_tianjia;
      ImageView userTianjia = ViewBindings.findChildViewById(rootView, id);
      if (userTianjia == null) {
        break missingId;
      }

      id = R.id.user_useraddress;
      TextView userUseraddress = ViewBindings.findChildViewById(rootView, id);
      if (userUseraddress == null) {
        break missingId;
      }

      // The mixed case of the field name follows from the id. In user_useraddressdetail_dittext
      // only the letter after the last underscore is capitalised, giving
      // userUseraddressdetailDittext, which sits next to the similarly named
      // userUseraddressdittext.
      id = R.id.user_useraddressdetail_dittext;
      EditText userUseraddressdetailDittext = ViewBindings.findChildViewById(rootView, id);
      if (userUseraddressdetailDittext == null) {
        break missingId;
      }

      id = R.id.user_useraddressdittext;
      EditText userUseraddressdittext = ViewBindings.findChildViewById(rootView, id);
      if (userUseraddressdittext == null) {
        break missingId;
      }

      id = R.id.user_username;
      TextView userUsername = ViewBindings.findChildViewById(rootView, id);
      if (userUsername == null) {
        break missingId;
      }

      id = R.id.user_usernameedittext;
      EditText userUsernameedittext = ViewBindings.findChildViewById(rootView, id);
      if (userUsernameedittext == null) {
        break missingId;
      }

      id = R.id.user_usernamelinear;
      LinearLayout userUsernamelinear = ViewBindings.findChildViewById(rootView, id);
      if (userUsernamelinear == null) {
        break missingId;
      }

      id = R.id.user_userphone;
      TextView userUserphone = ViewBindings.findChildViewById(rootView, id);
      if (userUserphone == null) {
        break missingId;
      }

      id = R.id.user_userphonedittext;
      EditText userUserphonedittext = ViewBindings.findChildViewById(rootView, id);
      if (userUserphonedittext == null) {
        break missingId;
      }

      id = R.id.user_userphonevoice;
      ImageView userUserphonevoice = ViewBindings.findChildViewById(rootView, id);
      if (userUserphonevoice == null) {
        break missingId;
      }

      id = R.id.user_usersex;
      TextView userUsersex = ViewBindings.findChildViewById(rootView, id);
      if (userUsersex == null) {
        break missingId;
      }

      id = R.id.user_usersexlinear;
      LinearLayout userUsersexlinear = ViewBindings.findChildViewById(rootView, id);
      if (userUsersexlinear == null) {
        break missingId;
      }

      id = R.id.user_webnav;
      LinearLayout userWebnav = ViewBindings.findChildViewById(rootView, id);
      if (userWebnav == null) {
        break missingId;
      }

      id = R.id.user_yijing;
      CheckedTextView userYijing = ViewBindings.findChildViewById(rootView, id);
      if (userYijing == null) {
        break missingId;
      }

      id = R.id.user_zhiding;
      TextView userZhiding = ViewBindings.findChildViewById(rootView, id);
      if (userZhiding == null) {
        break missingId;
      }

      // Last required lookup. If it succeeds, every local is non-null, and control falls through
      // to the constructor call instead of the error path.
      id = R.id.user_zhipai;
      CheckedTextView userZhipai = ViewBindings.findChildViewById(rootView, id);
      if (userZhipai == null) {
        break missingId;
      }

      // Reached only when no break happened. The root is cast a second time for the rootView
      // argument, and the same object also fills the mainLienarlayout argument through the local
      // cast earlier.
      return new ActivitySelfEntryBinding((LinearLayout) rootView, ivClearTag, mainBackButton,
          mainHead, mainLienarlayout, mainQianButton, mainTextView, scollRelative, scollview,
          sencondLinear, two, userBoy, userButton, userExplain, userGirl, userHorizontal, userHuodao,
          userJijia, userOrderbeizhu, userOrderbeizhuedittext, userOrderbeizhulinear,
          userOrderbeizhuvoice, userOrdercontent, userOrdercontentedittext, userOrdercontentlinear,
          userOrdercontentvoice, userOrderdanhao, userOrderdanhaoedittext, userOrderdanhaolinear,
          userOrderlaiyuan, userOrderlaiyuanedittext, userOrderlaiyuanlinear, userOrdermarker,
          userOrdermarkeredittext, userOrdermarkerlinear, userOrdermoney, userOrdermoneyedittext,
          userOrdersendedittext, userOrdersendtext, userOrdertupianlinear, userPay, userPeisongfei,
          userReserve, userRule, userShihou, userSwipe, userTianjia, userUseraddress,
          userUseraddressdetailDittext, userUseraddressdittext, userUsername, userUsernameedittext,
          userUsernamelinear, userUserphone, userUserphonedittext, userUserphonevoice, userUsersex,
          userUsersexlinear, userWebnav, userYijing, userZhiding, userZhipai);
    }
    // Turns the numeric id recorded before the break into its full resource name, in Android's
    // package:type/entry form, such as a name ending in id/user_pay when that view was absent.
    // getResourceName itself throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, never a list, because the labeled block stops at the
    // first null. A NullPointerException is thrown instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
