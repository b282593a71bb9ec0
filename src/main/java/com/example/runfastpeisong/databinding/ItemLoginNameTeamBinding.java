/*
 * Holds the Button and two TextViews of the item_login_name_team layout under a CardView root,
 * which getRoot returns. inflate builds the tree detached, adds it to the parent only if asked,
 * and calls bind. bind finds the three children in order and throws a NullPointerException naming
 * the first absent id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

// 登录名和所属站区项
public final class ItemLoginNameTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCopyLoginName;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvTeamName;

  private ItemLoginNameTeamBinding(@NonNull CardView rootView, @NonNull Button btnCopyLoginName,
      @NonNull TextView tvLoginName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnCopyLoginName = btnCopyLoginName;
    this.tvLoginName = tvLoginName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginNameTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginNameTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so that bind receives the card, not the parent.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_login_name_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginNameTeamBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_copy_login_name;
      // A view with this id that is not a Button fails with a ClassCastException at this
      // assignment rather than being reported as missing.
      Button btnCopyLoginName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLoginName == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails at this cast after all three
      // lookups succeed.
      return new ItemLoginNameTeamBinding((CardView) rootView, btnCopyLoginName, tvLoginName,
          tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
