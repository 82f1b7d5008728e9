/*
 * Handles a tap on a row of the singer page's song list. It first checks the position against the
 * adapter's current songs. An entry with an empty play URI opens an AlbumListFragment. Any other
 * entry builds a playback request, starts PlaybackService on the whole list from the tapped
 * position, and then shows the player.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.PositionClickListener;
import com.galsaza.adapter.SearchSongAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.albums.AlbumListFragment;

/**
 * A row of the singer's page: a song plays the list shown from it; an album (an entry with nothing
 * to play) opens its tracks.
 */
final class AdapterSongClickListener implements PositionClickListener {
    final SingerSongsFragment fragment;

    AdapterSongClickListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionClick(int position) {
        SearchSongAdapter adapter = fragment.getSongAdapter();
        // A tap can arrive before an adapter exists or after the list was replaced; a missing
        // adapter or an out-of-range position does nothing.
        if (adapter == null || position < 0 || position >= adapter.getSongs().size()) {
            return;
        }
        MusicTrack2 track = adapter.getSongs().get(position);
        // An empty playUri marks an album entry rather than a playable song.
        if (track.playUri.length() == 0) {
            AlbumListFragment albumListFragment = new AlbumListFragment();
            // The album id is turned into text and formatted into the album's address.
            albumListFragment.setItem(track, true, String.format("http://api.dongting.com/song/album/%s", "" + track.albumID));
            FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, albumListFragment, true);
            return;
        }
        org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
        request.b = fragment.singerInfo.name;
        request.c = org.teleal.cling.support.c.a.e.a_2.c;
        request.d = "";
        request.j = false;
        // The whole adapter list goes with the tapped index, so tapping position 3 of 10 songs
        // starts there within those 10.
        PlaybackService.playList(request, adapter.getSongs(), position);
        fragment.showPlayer();
    }
}
