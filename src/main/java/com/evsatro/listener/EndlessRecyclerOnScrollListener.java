/*
 * Tracks scroll direction in onScrolled and checks position in onScrollStateChanged. The flag left
 * by the last scroll step decides whether the idle check may call onLoadMore.
 */
package com.evsatro.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑到底部加载更多: calls onLoadMore when an upward swipe comes to rest with the last row
 * (the load-more footer) on screen.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Whether the last scroll moved the list up (content towards its end).
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = manager.findLastVisibleItemPosition();
            int itemCount = manager.getItemCount();
            // With 20 items, coming to rest with row 19 visible after a dy > 0 scroll calls
            // onLoadMore. Resting there after a downward scroll does not.
            if (lastItemPosition == itemCount - 1 && isSlidingUpward) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the last step counts, and a dy of 0, as in a horizontal list, clears the flag.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多数据
     */
    public abstract void onLoadMore();
}
