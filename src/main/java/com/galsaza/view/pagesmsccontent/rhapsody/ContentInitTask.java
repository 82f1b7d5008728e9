/*
 * Deferred setup that fills the fragment once its enter animation ends. It uses the fragment's
 * type to set the upper-case title, attach the right list adapter and start the first load. Track
 * types 0, 1 and 2 go through createHeader, which builds the header row and the track adapter.
 * Artists (3), albums (4), an artist's albums (5) and stations (6) build their own adapter here.
 * Any other type leaves the view unchanged.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.rhapsody.adapter.ArtistAdapter;
import com.galsaza.rhapsody.adapter.SearchAlbumAdapter;
import com.galsaza.rhapsody.adapter.StationAdapter;

final class ContentInitTask
    implements Runnable
{

    ContentInitTask(RhapsodyFragment2 rhapsodyfragment2)
    {
        fragment = rhapsodyfragment2;
    }

    @Override
    public final void run()
    {
        if(fragment.type == 0)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.favorite_tracks).toUpperCase());
            fragment.createHeader();
            // Offset 0 with flag true asks for the first page; the refresh listener later passes
            // false with larger offsets.
            fragment.loadFavoriteTracks(0, true);
        } else
        if(fragment.type == 1)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.listening_history).toUpperCase());
            fragment.createHeader();
            fragment.loadListens();
        } else
        if(fragment.type == 2)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.Tracks).toUpperCase());
            fragment.createHeader();
            fragment.loadTracks(0, true);
        } else
        if(fragment.type == 3)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.Artists).toUpperCase());
            fragment.artistAdapter = new ArtistAdapter(fragment);
            fragment.ptrListView.setAdapter(fragment.artistAdapter);
            fragment.loadArtists();
        } else
        if(fragment.type == 4)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.Albums).toUpperCase());
            fragment.albumAdapter = new SearchAlbumAdapter(fragment);
            // Types 4 and 5 share the same adapter setup and differ only in the load that follows:
            // the library albums, or the albums of the artist given by setSourceArtist.
            fragment.albumAdapter.showMore();
            fragment.ptrListView.setAdapter(fragment.albumAdapter);
            fragment.loadAlbums();
        } else
        if(fragment.type == 6)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.sourcemanage_iheart_search_002).toUpperCase());
            fragment.stationAdapter = new StationAdapter(fragment);
            fragment.stationAdapter.hideArtist();
            // The station callback is kept in a field, so a repeated run reuses it instead of
            // creating a second one.
            if(fragment.stationAdapterListener == null)
                fragment.stationAdapterListener = new TrackSelectCallback(fragment);
            fragment.stationAdapter.setClickCallback(fragment.stationAdapterListener);
            fragment.ptrListView.setAdapter(fragment.stationAdapter);
            fragment.loadStations();
        } else
        if(fragment.type == 5)
        {
            fragment.titleView.setText(fragment.resources12.getString(R.string.Albums).toUpperCase());
            fragment.albumAdapter = new SearchAlbumAdapter(fragment);
            fragment.albumAdapter.showMore();
            fragment.ptrListView.setAdapter(fragment.albumAdapter);
            fragment.loadArtistAlbums();
        }
    }

    final RhapsodyFragment2 fragment;
}
