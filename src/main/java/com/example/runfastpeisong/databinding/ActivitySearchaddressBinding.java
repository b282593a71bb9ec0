/*
 * Exposes typed references to an image button, a text field, a text view, a list view and a map
 * view inside one LinearLayout-rooted layout. Callers either inflate, or pass an existing root to
 * bind. bind resolves the five children in sequence and builds the instance only once all of them
 * are present.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class ActivitySearchaddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final EditText inputEdittext;

  @NonNull
  public final TextView inputerror;

  @NonNull
  public final ListView inputlist;

  /**
   * Found by id like the other views, with the type checked on assignment; a view of another class
   * at searchaddress_map throws ClassCastException in bind.
   */
  @NonNull
  public final MapView searchaddressMap;

  private ActivitySearchaddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnVoice, @NonNull EditText inputEdittext, @NonNull TextView inputerror,
      @NonNull ListView inputlist, @NonNull MapView searchaddressMap) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.inputEdittext = inputEdittext;
    this.inputerror = inputerror;
    this.inputlist = inputlist;
    this.searchaddressMap = searchaddressMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the attachToParent flag is applied by the explicit
    // addView, so parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_searchaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchaddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. With both input_edittext and inputlist
    // missing, the block breaks at input_edittext and the message names it.
    missingId: {
      id = R.id.btn_voice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.input_edittext;
      EditText inputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (inputEdittext == null) {
        break missingId;
      }

      id = R.id.inputerror;
      TextView inputerror = ViewBindings.findChildViewById(rootView, id);
      if (inputerror == null) {
        break missingId;
      }

      id = R.id.inputlist;
      ListView inputlist = ViewBindings.findChildViewById(rootView, id);
      if (inputlist == null) {
        break missingId;
      }

      id = R.id.searchaddress_map;
      MapView searchaddressMap = ViewBindings.findChildViewById(rootView, id);
      if (searchaddressMap == null) {
        break missingId;
      }

      // rootView is not checked by id, only cast, so bind needs a LinearLayout root that contains
      // all five children.
      return new ActivitySearchaddressBinding((LinearLayout) rootView, btnVoice, inputEdittext,
          inputerror, inputlist, searchaddressMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
