/* Stand-in for QuickSideBar (com.bigkoo.quicksidebar), which no registry serves: only the members this app calls. */
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
