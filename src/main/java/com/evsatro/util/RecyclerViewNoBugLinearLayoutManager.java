/*
 * Linear layout manager that swallows index errors during layout, so a list that is out of step
 * with its adapter does not crash the app.
 */
package com.evsatro.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the list changing under a layout pass ("Inconsistency
 * detected. Invalid view holder adapter position"), which happens when the data is replaced
 * without an immediate notify: the pass is dropped instead of crashing, and the next notify lays
 * the list out again.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
