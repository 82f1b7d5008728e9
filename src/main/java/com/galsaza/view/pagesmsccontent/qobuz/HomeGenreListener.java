/*
 * Passes the genre adapter's picked position to the home page's selectGenre, which toggles that
 * genre and reloads the album lists.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.qobuz.adapter.GenreSelectListener;

/**
 * A tap on a genre of the Qobuz home page.
 */
final class HomeGenreListener implements GenreSelectListener
{
    final QobuzHomeFragment fragment;

    HomeGenreListener(QobuzHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void select(int position)
    {
        fragment.selectGenre(position);
    }
}
