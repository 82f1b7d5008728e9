/*
 * Sends every click on the page's buttons to PlaylistDetailFragment.handleClick, which tells them
 * apart by the view passed in; one instance can serve all of the buttons.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;

/**
 * The buttons of a playlist's page (back, options, play, shuffle, preset).
 */
final class ItemClickListener implements View.OnClickListener
{
    final PlaylistDetailFragment fragment;

    ItemClickListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        PlaylistDetailFragment.handleClick(fragment, view);
    }
}
