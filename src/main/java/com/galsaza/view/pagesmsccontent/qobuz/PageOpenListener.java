/*
 * Opens a full page chosen by which: RELEASES gives the new releases list, PURCHASES the purchases
 * page, and any other value, ALBUMS here, the featured albums list. Each click pushes a new page
 * on the home page's activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.view.pagesmsccontent.qobuz.purchases.PurchasesFragment;

/**
 * The title of the featured albums or of the new releases on the Qobuz home page, or its
 * purchases row: opens the page with all of them, or the purchases page.
 */
final class PageOpenListener implements View.OnClickListener
{
    final QobuzHomeFragment fragment;
    final int which;

    PageOpenListener(QobuzHomeFragment fragment, int which)
    {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view)
    {
        QobuzFragment.pushFragment(fragment.getActivity(), which == QobuzHomeFragment.RELEASES
                ? new QobuzArtistListFragment() : which == QobuzHomeFragment.PURCHASES ? new PurchasesFragment()
                : new QobuzAlbumListFragment());
    }
}
