/*
 * Declares a single callback that a list calls with the position of the tapped row; no other data
 * is passed with it.
 */
package com.evsatro.listener;

/**
 * 列表条目点击监听
 */
public interface IRecyclerViewItemClick {
    void onItemClick(int position);
}
