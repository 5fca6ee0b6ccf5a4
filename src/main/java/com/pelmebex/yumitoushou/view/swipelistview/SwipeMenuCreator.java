package com.pelmebex.yumitoushou.view.swipelistview;

/**
 * Builds the menu of a swipe row.
 */
public interface SwipeMenuCreator {
}
