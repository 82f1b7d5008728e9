package com.galsaza.view.pagesmsccontent;

import com.galsaza.service.DoubanCallback;

/**
 * The Douban FM account of the active speaker, asked for by the menu. The Douban pages
 * (DoubanMenuFragment, which shows the account) do not build yet (their area's issue), so the
 * answer only ends the wait.
 */
final class DoubanLoginCallback extends UnbuiltAreaCallback implements DoubanCallback
{
    DoubanLoginCallback(MenuFragment fragment)
    {
        super(fragment);
    }
}
