/*
 * Closes the menu first, then passes the picked position to AlbumDetailFragment's track handler or
 * album handler, chosen by showingTracks. The position is the row index of the titles the menu was
 * given, so each handler must read it against the same item list that built the menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pick in the options menu of an album's page: the track's menu or the album's.
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener
{
    final AlbumDetailFragment fragment;

    PopupItemClickListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.menuPopup.dismiss();
        if (fragment.showingTracks)
        {
            AlbumDetailFragment.onTrackMenuItemClick(fragment, position);
        } else
        {
            AlbumDetailFragment.onAlbumMenuItemClick(fragment, position);
        }
    }
}
