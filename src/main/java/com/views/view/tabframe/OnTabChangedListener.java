/*
 * index is the position of the tab that was clicked.
 */
package com.views.view.tabframe;

/**
 * Told by a TabFramelayout which tab the user has picked.
 */
public interface OnTabChangedListener {
    void onTabChanged(int index);
}
