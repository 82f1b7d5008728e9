/*
 * One instance per tab label, holding that label's index. A click calls selectTabAtIndex, then
 * showTabFrameAtIndex, then the listener, so the listener runs after both. The listener is read
 * from the layout's field at click time, so one set after the tabs were built is still used.
 */
package com.views.view.tabframe;

import android.view.View;

/**
 * Click on one tab label of a TabFramelayout: marks that tab, shows its frame and tells the
 * layout's listener.
 */
final class TabClickListener implements View.OnClickListener {
    final TabFramelayout layout;
    final int index;

    TabClickListener(TabFramelayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        layout.selectTabAtIndex(index);
        layout.showTabFrameAtIndex(index);
        if (layout.onTabChangedListener != null) {
            layout.onTabChangedListener.onTabChanged(index);
        }
    }
}
