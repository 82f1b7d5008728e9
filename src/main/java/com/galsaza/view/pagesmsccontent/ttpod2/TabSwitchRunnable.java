/*
 * Runnable that switches the entrance fragment to the tab whose radio button id it holds. Picking
 * the tab already shown does nothing. Otherwise tabMode is updated; if the fragment already holds
 * items for that tab, the shared adapter is detached, reset, given the new mode and items and
 * attached again, and no request is made. If there are no items, loadCurrentTab requests them.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.view.View;

final class TabSwitchRunnable implements Runnable
{
    /**
     * The fragment is reached through the listener that created this runnable.
     */
    final TabCheckedChangeListener owner;
    final int viewId;

    TabSwitchRunnable(TabCheckedChangeListener tabcheckedlistener, int i)
    {
        super();
        owner = tabcheckedlistener;
        viewId = i;
    }

    @Override
    public final void run()
    {
        if (viewId == owner.fragment.rankButton.getId())
        {
            // Returning here skips both the rebuild and the reload when the checked button is
            // already the current tab.
            if (TabEntranceFragment.tabMode == 1)
            {
                return;
            }
            TabEntranceFragment.tabMode = 1;
            if (owner.fragment.rankItems != null && owner.fragment.rankItems.size() > 0)
            {
                owner.fragment.listView.setVisibility(View.VISIBLE);
                // Setting the adapter again after reset makes the ListView drop rows it built for
                // the previous tab.
                owner.fragment.listView.setAdapter(null);
                owner.fragment.adapter.reset();
                owner.fragment.emptyLabel.setVisibility(View.GONE);
                // The mode must match the kind of items given next: 1 with entrance groups, 2 with
                // singer items, 3 with classify groups.
                owner.fragment.adapter.setMode(TabEntranceFragment.tabMode);
                owner.fragment.adapter.setEntranceItems(owner.fragment.rankItems);
                owner.fragment.listView.setAdapter(owner.fragment.adapter);
                owner.fragment.adapter.notifyDataSetChanged();
                return;
            }
        } else if (viewId == owner.fragment.artistButton.getId())
        {
            if (TabEntranceFragment.tabMode == 2)
            {
                return;
            }
            TabEntranceFragment.tabMode = 2;
            if (owner.fragment.artistItems != null && owner.fragment.artistItems.size() > 0)
            {
                owner.fragment.listView.setVisibility(View.VISIBLE);
                owner.fragment.listView.setAdapter(null);
                owner.fragment.adapter.reset();
                owner.fragment.emptyLabel.setVisibility(View.GONE);
                owner.fragment.adapter.setMode(TabEntranceFragment.tabMode);
                owner.fragment.adapter.setSingerItems(owner.fragment.artistItems);
                owner.fragment.listView.setAdapter(owner.fragment.adapter);
                owner.fragment.adapter.notifyDataSetChanged();
                return;
            }
        } else if (viewId == owner.fragment.genreButton.getId())
        {
            if (TabEntranceFragment.tabMode == 3)
            {
                return;
            }
            TabEntranceFragment.tabMode = 3;
            if (owner.fragment.genreItems != null && owner.fragment.genreItems.size() > 0)
            {
                owner.fragment.listView.setVisibility(View.VISIBLE);
                owner.fragment.listView.setAdapter(null);
                owner.fragment.adapter.reset();
                owner.fragment.emptyLabel.setVisibility(View.GONE);
                owner.fragment.adapter.setMode(TabEntranceFragment.tabMode);
                owner.fragment.adapter.setClassifyGroups(owner.fragment.genreItems);
                owner.fragment.listView.setAdapter(owner.fragment.adapter);
                owner.fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
        // Reached when the chosen tab has no items yet, and also when the id matches no button, in
        // which case the unchanged tabMode is reloaded.
        owner.fragment.loadCurrentTab();
    }
}
