/*
 * Reloads the tab on screen. selectedTab 2 means the tracks tab and any other value the albums
 * tab. A tab that has not been created yet is skipped.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.view.View;

/**
 * The more button of the Qobuz purchases page: the purchases of the tab shown are asked again.
 */
final class MoreClickListener implements View.OnClickListener
{
    final PurchasesFragment fragment;

    MoreClickListener(PurchasesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // selectedTab is a static field of PurchasesFragment, so it is read from the class and not
        // from this page instance.
        PurchasesListFragment tab = (PurchasesListFragment) (PurchasesFragment.selectedTab == 2
                ? fragment.tracksFragment : fragment.albumsFragment);
        if (tab != null)
        {
            tab.reload();
        }
    }
}
