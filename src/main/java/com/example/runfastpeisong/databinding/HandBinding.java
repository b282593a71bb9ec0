/*
 * Binds the views of the hand layout. inflate loads the layout resource and passes its root to
 * bind, which looks up sixteen child views by ID and stores them, with the root, in the final
 * fields of an immutable holder. Callers reach the widgets through the public fields and the root
 * through getRoot, so no further lookups are needed after construction. Binding is all or nothing:
 * if any required view is absent, bind throws instead of returning a partly filled object.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class HandBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose LinearLayout
   * return type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final ImageButton btnD;

  @NonNull
  public final Button btnTel;

  @NonNull
  public final LinearLayout handClose;

  @NonNull
  public final EditText handEdittext;

  @NonNull
  public final CheckBox handOk;

  @NonNull
  public final LinearLayout tableNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores them.
   */
  private HandBinding(@NonNull LinearLayout rootView, @NonNull Button btn0, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5,
      @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
      @NonNull ImageButton btnD, @NonNull Button btnTel, @NonNull LinearLayout handClose,
      @NonNull EditText handEdittext, @NonNull CheckBox handOk, @NonNull LinearLayout tableNum) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnD = btnD;
    this.btnTel = btnTel;
    this.handClose = handClose;
    this.handEdittext = handEdittext;
    this.handOk = handOk;
    this.tableNum = tableNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout's own root
    // view rather than the parent; a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as the cast before the return requires; any other root type
   * fails with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static HandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. The only normal exit is the return, so reaching the code after the block always
    // means a view was missing.
    missingId: {
      id = R.id.btn_0;
      // findChildViewById searches the children of rootView and returns null when none has the ID;
      // its generic return type is inferred from the variable.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_d;
      ImageButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btn_tel;
      Button btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.hand_close;
      LinearLayout handClose = ViewBindings.findChildViewById(rootView, id);
      if (handClose == null) {
        break missingId;
      }

      id = R.id.hand_edittext;
      EditText handEdittext = ViewBindings.findChildViewById(rootView, id);
      if (handEdittext == null) {
        break missingId;
      }

      id = R.id.hand_ok;
      CheckBox handOk = ViewBindings.findChildViewById(rootView, id);
      if (handOk == null) {
        break missingId;
      }

      id = R.id.table_num;
      LinearLayout tableNum = ViewBindings.findChildViewById(rootView, id);
      if (tableNum == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters; swapping two Buttons would still
      // compile but bind the wrong widgets to the fields.
      return new HandBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
          btn7, btn8, btn9, btnD, btnTel, handClose, handEdittext, handOk, tableNum);
    }
    // Turns the numeric ID into its resource name. For example, if btn_0 to btn_2 are found but
    // btn_3 is absent, the message ends with id/btn_3. The label and this local share a name, but
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
