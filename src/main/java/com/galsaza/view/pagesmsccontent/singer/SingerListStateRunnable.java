/*
 * Ends a singer list's loading state by hiding the indicator and choosing between the list and the
 * empty label.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

/**
 * Ends a singer list's loading state: the list when it holds singers, else the empty label.
 */
final class SingerListStateRunnable implements Runnable
{
    final SingerListFragment fragment;

    SingerListStateRunnable(final SingerListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.setLoadingVisible(false);
        // A missing adapter counts as empty. The label and the list are always set to opposite
        // visibilities.
        boolean empty = fragment.singerAdapter == null || fragment.singerAdapter.getCount() == 0;
        fragment.emptyLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
