/*
 * Result of the album-name search started from the song options menu. Every path ends by
 * dismissing the options dialog, and success also clears the loading overlay before navigating.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.action.ListResultListener;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.albums.AlbumListFragment;

import java.util.List;

/**
 * The search of the options menu's "album" row by the album's name: opens the album found first,
 * as the row does for a track whose album id is known, or says that none was found; either way it
 * clears the overlay and closes the menu.
 */
final class AlbumSearchCallback implements ListResultListener {
    final SongOptionsFragment fragment;
    final MusicTrack2 track;

    AlbumSearchCallback(SongOptionsFragment fragment, MusicTrack2 track) {
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public final void onError() {
        // The overlay is hidden even when the fragment has no activity; the message is shown only
        // with one.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.getActivity() != null) {
            WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.error_no_albums));
        }
        // Dismissed on every error, so the menu never stays open after a failed search.
        fragment.optionsDialog.dismiss();
    }

    @Override
    public final void onResult(List<MusicTrack2> results) {
        // No list, an empty list, a first album id of 0 or below, or a detached fragment all go to
        // onError; only the first result is ever used.
        if (results == null || results.isEmpty() || results.get(0).albumID <= 0L || !fragment.isAttached()) {
            onError();
            return;
        }
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        // The album id is stored on the track first, so the cached cover lookup uses the updated
        // track.
        track.albumID = results.get(0).albumID;
        track.albumArtUri = AlbumArtLoader.getCachedUrl(track);
        AlbumListFragment albumListFragment = new AlbumListFragment();
        // The album page gets the track, the flag true, and a request address made by formatting
        // the album id into a fixed pattern.
        albumListFragment.setItem(track, true, String.format("http://api.dongting.com/song/album/%s", "" + track.albumID));
        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, albumListFragment, true);
        fragment.optionsDialog.dismiss();
    }

    @Override
    public final void onPagedResult(List<MusicTrack2> results, int pageCount) {
        // Paged results are handled like a single list, and pageCount is ignored.
        onResult(results);
    }
}
