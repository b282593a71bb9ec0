/*
 * Gives typed access to the main content fragment's layout: a tag selector and the container below
 * it. inflate builds the tree and passes it to bind, or bind is called on a tree that already
 * exists. bind finds both ids below the root and returns them. The caller is left to react to the
 * selector and to place fragments in the container; nothing here does either.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.views.TagSingleSelectView;
import com.example.runfastpeisong.R;

/**
 * Binding for fragment_main_content: the tab strip above the container that hosts the child fragments.
 */
public final class FragmentMainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id fl_content; it is held only as a reference, and this class adds no children to it.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Found by id view_tag_single_select; no selection listener is registered here.
   */
  @NonNull
  public final TagSingleSelectView viewTagSingleSelect;

  private FragmentMainContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TagSingleSelectView viewTagSingleSelect) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.viewTagSingleSelect = viewTagSingleSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params but not attached during inflation; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // fl_content is looked up before view_tag_single_select, so it is the one reported if both are
    // missing.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.view_tag_single_select;
      // The generic lookup casts to the variable's type, so another view class under this id
      // throws ClassCastException here rather than reaching the null check.
      TagSingleSelectView viewTagSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewTagSingleSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast here throws ClassCastException otherwise.
      return new FragmentMainContentBinding((LinearLayout) rootView, flContent,
          viewTagSingleSelect);
    }
    // The message names the missing id in full, for example
    // com.example.runfastpeisong:id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
