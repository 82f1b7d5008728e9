/*
 * Passes the tapped row's position unchanged to the activity's addTo; unlike ListRowClickListener,
 * it takes off no header rows.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on one of the user's playlists on the add-to-playlist page.
 */
final class AddToPlaylistListener implements AdapterView.OnItemClickListener
{
    final TabQobuzMgtActivity activity;

    AddToPlaylistListener(TabQobuzMgtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.addTo(position);
    }
}
