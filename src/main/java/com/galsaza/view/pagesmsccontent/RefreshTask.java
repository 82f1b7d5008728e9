package com.galsaza.view.pagesmsccontent;

/**
 * Posted by FavoriteFragment.update, so loadFavorites runs on the handler's thread.
 */
final class RefreshTask
    implements Runnable
{

    final FavoriteFragment fragment;

    RefreshTask(FavoriteFragment favoritefragment)
    {
        fragment = favoritefragment;
    }

    @Override
    public final void run()
    {
        fragment.loadFavorites();
    }
}
