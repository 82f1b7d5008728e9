package com.galsaza.view.pagesmsccontent;

import com.galsaza.service.DoubanCallback;
import com.galsaza.view.pagesmsccontent.douban.DoubanMenuFragment;

/**
 * The Douban FM account of the active speaker, asked for by the menu: the Douban page opens with
 * the account when the speaker answered, without it (offering the sign-in) when it did not.
 */
final class DoubanLoginCallback implements DoubanCallback
{
    final MenuFragment fragment;

    DoubanLoginCallback(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure()
    {
        MenuPageOpener.open(fragment, -1, new DoubanMenuFragment());
    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.b result)
    {
        DoubanMenuFragment page = new DoubanMenuFragment();
        page.setEntry(result);
        MenuPageOpener.open(fragment, -1, page);
    }
}
