/*
 * Result of the artist-name search started from the song options menu. Every path dismisses the
 * options dialog, and success clears the loading overlay before opening the artist's songs.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.action.ListResultListener;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.online.artist.ArtistInfo;
import com.galsaza.view.pagesmsccontent.singer.SingerSongsFragment;

import java.util.List;

/**
 * The search of the options menu's "artist" row by the artist's name: opens the artist found
 * first, or says that none was found; either way it clears the overlay and closes the menu.
 */
final class ArtistSearchCallback implements ListResultListener {
    final SongOptionsFragment fragment;
    final MusicTrack2 track;

    ArtistSearchCallback(SongOptionsFragment fragment, MusicTrack2 track) {
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public final void onError() {
        // The overlay is hidden even when the fragment has no activity; the message is shown only
        // with one.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.getActivity() != null) {
            WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.no_result));
        }
        fragment.optionsDialog.dismiss();
    }

    @Override
    public final void onResult(List<MusicTrack2> results) {
        // No list, an empty list, a first artist id of 0, or a detached fragment all go to
        // onError; only the first result is used.
        if (results == null || results.isEmpty() || results.get(0).artistID == 0L || !fragment.isAttached()) {
            onError();
            return;
        }
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        ArtistInfo artist = new ArtistInfo();
        // Only the id comes from the search result; the name and the cover come from the playing
        // track.
        artist.artistId = results.get(0).artistID;
        artist.name = track.artist;
        artist.imageUrl = AlbumArtLoader.getCachedUrl(track);
        SingerSongsFragment singerSongsFragment = new SingerSongsFragment();
        singerSongsFragment.setArtist(artist);
        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, singerSongsFragment, true);
        fragment.optionsDialog.dismiss();
    }

    @Override
    public final void onPagedResult(List<MusicTrack2> results, int pageCount) {
        // Paged results are handled like a single list, and pageCount is ignored.
        onResult(results);
    }
}
