/*
 * Turns a tapped list row into an action for the fragment's current type. Row positions count the
 * rows in front of the data, so each branch first shifts the position and checks it against its
 * list. Track lists play the chosen track, and the artist list opens a new type 5 fragment for
 * that artist. Album lists open an album fragment, and the station list starts playback of that
 * station. Positions outside the list, such as header rows, do nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.service.PlaybackService;

import java.util.Arrays;

final class ItemClickListener
    implements AdapterView.OnItemClickListener
{

    ItemClickListener(RhapsodyFragment2 rhapsodyfragment2)
    {
        fragment = rhapsodyfragment2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Log.i("RHAPSODY", (new StringBuilder("pos:")).append(i).toString());
        if(i < 0)
            return;
        RhapsodyFragment2 fragment2;
        if(fragment.type == 0 || fragment.type == 2 || fragment.type == 1)
        {
            // Track lists are offset by two rows, so position 2 is track 0 and position 5 is track
            // 3.
            int j = i - 2;
            Log.i("RHAPSODY", (new StringBuilder("pos:")).append(j).append("     size:").append(fragment.tracks.size()).toString());
            if(j >= 0 && j < fragment.tracks.size())
                fragment.playTrack(j);
        } else
        if(fragment.type == 3)
        {
            int k = i - 1;
            if(k >= 0 && k < fragment.artists.size())
            {
                ArtistItem artistitem = fragment.artists.get(k);
                fragment2 = new RhapsodyFragment2();
                // The new page keeps this one as its parent, so onArtistSelected can walk back to
                // it.
                fragment2.setType(5);
                fragment2.setSourceArtist(fragment, artistitem);
                RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
            }
        } else
        if(fragment.type != 4 && fragment.type != 5)
        {
            if(fragment.type == 6 && !fragment.showUpgradeDialogIfNeeded() && i >= 1 && i - 1 < fragment.stations.size())
            {
                // Like the other branches, only rows that point at a station are handled.
                Station station = fragment.stations.get(i - 1);
                org.teleal.cling.support.c.a.a.d.a_2 playsongrequest = new org.teleal.cling.support.c.a.a.d.a_2();
                playsongrequest.b = (new StringBuilder()).append(station.name).append(" Station").toString();
                playsongrequest.c = "Rhapsody";
                playsongrequest.d = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", new Object[] {
                    station.id
                });
                playsongrequest.j = false;
                // The track list holds one newly created track with no fields set, and playback
                // starts at index 0.
                PlaybackService.play(playsongrequest, Arrays.asList(new MusicTrack2[] {
                    new MusicTrack2()
                }), 0);
                fragment.showLoadingDialog2();
            }
        } else
        {
            // Album types 4 and 5 are offset by one row, so position 1 is album 0.
            int i1 = i - 1;
            if(i1 >= 0 && i1 < fragment.albums.size())
            {
                Album album = fragment.albums.get(i1);
                RhapsodyAlbumFragment rhapsodyalbumfragment = new RhapsodyAlbumFragment();
                rhapsodyalbumfragment.setAlbum(album);
                rhapsodyalbumfragment.setListener(fragment);
                RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyalbumfragment);
            }
        }
    }

    final RhapsodyFragment2 fragment;
}
