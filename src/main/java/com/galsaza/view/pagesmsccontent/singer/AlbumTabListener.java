/*
 * Switches the singer page's list when the pinned tab group changes. The album tab starts loading
 * albums; any other checked id shows songList again in mode 0.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.widget.RadioGroup;

import com.galsaza.OPURES.R;

/**
 * The songs and albums tabs pinned above the list: the singer's albums, or the songs loaded.
 */
final class AlbumTabListener implements RadioGroup.OnCheckedChangeListener {
    final SingerSongsFragment fragment;

    AlbumTabListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_album) {
            fragment.loadAlbums();
        } else {
            // Nothing is fetched here; the songs come from the list already kept on the fragment.
            fragment.showSongs(0, fragment.songList);
        }
    }
}
