/*
 * Binds the calc_rule_activity layout: a LinearLayout root with a RecyclerView and an included
 * header. The header is exposed as a nested LayoutHeadBarBinding rather than a plain view, so its
 * own children are reachable through rlHead. inflate builds the layout and passes it to bind,
 * which checks both children before building the binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class CalcRuleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutHeadBarBinding rlHead;

  private CalcRuleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutHeadBarBinding rlHead) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalcRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.calc_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcRuleActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      // The header is found as a plain View because its typed access comes from the nested
      // binding, not from this class.
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      // The header view found above is handed to LayoutHeadBarBinding.bind, and the resulting
      // binding, not the raw view, is stored in rlHead.
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      return new CalcRuleActivityBinding((LinearLayout) rootView, recyclerView, binding_rlHead);
    }
    // If recycler_view is absent, rl_head is never looked up and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
