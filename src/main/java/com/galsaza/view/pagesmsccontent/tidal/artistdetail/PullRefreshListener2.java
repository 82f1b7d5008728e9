/*
 * Handles refresh and load-more for a WhatsNewFragment list with three tabs. a refreshes the items
 * and then ends the refresh state. b ends the load-more state first, then loads more items for the
 * tab that type selects.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.model.tidal.ArtistQuery;

final class PullRefreshListener2 implements com.pulltolist.pulltorefresh.e
{
    final WhatsNewFragment fragment;

    PullRefreshListener2(WhatsNewFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout pulltorefreshlayout)
    {
        WhatsNewFragment.refreshItems(fragment);
        pulltorefreshlayout.refreshCompleted();
        if(fragment.adapter == null);
    }

    @Override
    public final void b(PullToRefreshLayout pulltorefreshlayout)
    {
        pulltorefreshlayout.loadmoreCompleted();
        // type 0, 1 and 2 pick items entries 0, 1 and 2 together with the matching tab callback.
        // Any other type loads nothing, and items needs at least type + 1 entries or get throws.
        if (fragment.type == 0)
        {
            WhatsNewFragment.loadItems(fragment, fragment.items.get(0).path, fragment.id, fragment.firstTabCallback);
        }
        else if (fragment.type == 1)
        {
            WhatsNewFragment.loadItems(fragment, fragment.items.get(1).path, fragment.id, fragment.secondTabCallback);
        }
        else if (fragment.type == 2)
        {
            WhatsNewFragment.loadItems(fragment, fragment.items.get(2).path, fragment.id, fragment.thirdTabCallback);
        }
    }
}
