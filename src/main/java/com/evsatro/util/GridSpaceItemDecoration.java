/*
 * Computes each item's offsets from its adapter position alone. columnSpacing is split into a left
 * part that grows with the column and a right part that shrinks with it, so every column loses the
 * same total width.
 */
package com.evsatro.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：spacing between the cells of a grid with spanCount columns, none on the outer edges.
 * Each column gets the same width: for 3 columns and 20px, the left/right offsets are 0/14,
 * 6/7 and 13/0.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1), for example while an item is being removed; the item then gets no
        // offsets.
        if (position < 0) return;
        // Assumes every item spans one column, because the column comes only from the position
        // modulo spanCount.
        int column = position % spanCount;
        outRect.left = column * columnSpacing / spanCount;
        // Integer division can cut values, but the left of column c+1 plus the right of column c
        // always equals columnSpacing: for 20px and 3 columns, 14 + 6 = 20.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // every row but the first keeps rowSpacing above it
        outRect.top = position >= spanCount ? rowSpacing : 0;
    }
}
