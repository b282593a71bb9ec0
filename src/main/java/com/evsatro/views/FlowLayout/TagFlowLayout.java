/*
 * Rebuilds its children from the adapter whenever the adapter reports a change, then applies the
 * adapter's preselected positions again. Taps go through onTagClicked, which applies the selection
 * rules and then informs the OnTagClickListener. mSelectedView holds the selected positions, which
 * are also child indexes because every tag is added in position order. The set is emptied on each
 * rebuild, so selections made by tapping are lost unless the adapter's selected list also records
 * them.
 */
package com.evsatro.views.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter and can be selected by tapping. A selected tag
 * view is marked selected (and checked, if it is Checkable) so its selector drawable shows it.
 * At most maxSelectCount tags are selected; with a limit of one, tapping another tag moves the
 * selection to it. Tapping a selected tag unselects it.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    /** -1: no limit */
    private int mSelectedMax = -1;
    /**
     * Selected positions in the order they were selected; with a limit of one it holds at most the
     * single tag to swap out.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        /**
         * Called after the tap has changed the selection. The return value says whether the
         * listener handled the tap.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter holds only one listener, so it drives only the latest layout it was set on.
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // The old views and the old selection are dropped without any unSelected calls.
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // The captured position gives each listener its own index.
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            addView(tagView);
        }
        // Marked only after every tag is added, so an onSelected that reads other tags finds them.
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (preChecked.contains(i)) {
                setChildChecked(i, getChildAt(i));
            }
        }
    }

    private void onTagClicked(View view, int position) {
        if (mSelectedView.contains(position)) {
            setChildUnChecked(position, view);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int previous = mSelectedView.iterator().next();
            setChildUnChecked(previous, getChildAt(previous));
            setChildChecked(position, view);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            // The limit is reached: the tap changes nothing.
        } else {
            // This branch is also reached whenever mSelectedMax is 0 or negative, which the checks
            // above treat as no limit.
            setChildChecked(position, view);
        }
        if (mOnTagClickListener != null) {
            // The listener is called on every tap, including a tap that the limit ignored, and its
            // return value is not used.
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }

    private void setChildChecked(int position, View view) {
        mSelectedView.add(position);
        markSelected(view, true);
        mTagAdapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        // Set has only remove(Object), so the boxed position is removed by value.
        mSelectedView.remove(position);
        markSelected(view, false);
        mTagAdapter.unSelected(position, view);
    }

    private static void markSelected(View view, boolean selected) {
        // setSelected drives state_selected in a selector drawable, and Checkable views also get
        // state_checked.
        view.setSelected(selected);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(selected);
        }
    }
}
