/*
 * One instance per home list. which names the list (ALBUMS, PLAYLISTS or RELEASES), so the page's
 * open knows where position points and which page to open.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an album or playlist of the Qobuz home page.
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener
{
    final QobuzHomeFragment fragment;
    final int which;

    HomeItemClickListener(QobuzHomeFragment fragment, int which)
    {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.open(which, position);
    }
}
