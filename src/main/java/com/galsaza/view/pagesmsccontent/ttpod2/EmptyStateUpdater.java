/*
 * Replaces the entrance page's list with its empty label. GONE, rather than INVISIBLE, also frees
 * the space the list took in the layout.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.view.View;

/**
 * After a failed load: the empty label in place of the list.
 */
final class EmptyStateUpdater implements Runnable
{
    final TabEntranceFragment fragment;

    EmptyStateUpdater( TabEntranceFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.emptyLabel.setVisibility( View.VISIBLE );
        fragment.listView.setVisibility( View.GONE );
    }
}
