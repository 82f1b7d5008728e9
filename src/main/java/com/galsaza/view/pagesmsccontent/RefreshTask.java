package com.galsaza.view.pagesmsccontent;

/**
 * Posted by FavoriteFragment.update, so loadFavorites runs on the handler's thread.
 */
final class RefreshTask
    implements Runnable
{

    final FavoriteFragment fragment;
    final MenuFragment menuFragment;

    RefreshTask(FavoriteFragment favoritefragment)
    {
        fragment = favoritefragment;
        menuFragment = null;
    }

    /**
     * Posted by the menu after its selection changed: the menu list redraws with the new mark.
     */
    RefreshTask(MenuFragment menuFragment)
    {
        fragment = null;
        this.menuFragment = menuFragment;
    }

    @Override
    public final void run()
    {
        if (menuFragment != null)
        {
            if (menuFragment.menuAdapter != null)
            {
                menuFragment.menuAdapter.notifyDataSetChanged();
            }
            return;
        }
        fragment.loadFavorites();
    }
}
