/*
 * Forwards every click, with the clicked view, to AlbumDetailFragment.onViewClick, which tells the
 * buttons apart; one instance can serve all of them.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;

/**
 * The buttons of an album's page (back, options, play, shuffle, preset, more albums).
 */
final class ViewClickListener implements View.OnClickListener
{
    final AlbumDetailFragment fragment;

    ViewClickListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        AlbumDetailFragment.onViewClick(fragment, view);
    }
}
