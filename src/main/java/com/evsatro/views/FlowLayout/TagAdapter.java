/*
 * Supplies tag views and the positions to preselect to a TagFlowLayout, and tells the layout when
 * to rebuild. The layout registers itself through setOnDataChangedListener, so notifyDataChanged
 * and setSelectedList have no visible effect until the adapter is set on a layout. The selected
 * set is kept here and applied again on every rebuild.
 */
package com.evsatro.views.FlowLayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Feeds a TagFlowLayout: one view per item of the list it wraps, and the positions to show as
 * selected. The list is held, not copied, so after changing it call notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /** Positions marked selected whenever the tags are (re)built. */
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    /**
     * Only one listener is held; a later registration replaces the earlier one.
     */
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as zero tags, so no getItem calls follow on a rebuild.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Rebuilds the tags from the list; the positions set by setSelectedList are selected again,
     * each firing onSelected.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Selects exactly these positions (none when called without arguments) and rebuilds the
     * tags, so onSelected fires for each of them.
     */
    public void setSelectedList(int... positions) {
        // Duplicate positions collapse in the set. Positions beyond the list are kept but never
        // match a tag.
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        // This replaces the previous selection instead of adding to it; null clears it.
        mSelectedPositions.clear();
        if (positions != null) {
            mSelectedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy; the layout only reads it.
        return mSelectedPositions;
    }

    /**
     * Called once per position on every rebuild. The returned view is added to the layout and gets
     * the layout's click listener, which replaces any listener already set on it.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when the tag at position becomes selected, by a tap or by setSelectedList.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when a tap takes the selection off the tag at position.
     */
    public void unSelected(int position, View view) {
    }
}
