package com.galsaza.view.pagesmsccontent.ttpod2;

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
        fragment.emptyLabel.setVisibility( 0 );
        fragment.listView.setVisibility( 8 );
    }
}
