/*
 * Switches the singer page's list when the tab group in the list's header changes. The album tab
 * loads albums; any other checked id shows songList again in mode 0, as the pinned tabs do.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.widget.RadioGroup;

import com.galsaza.OPURES.R;

/**
 * The songs and albums tabs in the list's header: the singer's albums, or the songs loaded.
 */
final class SongTabListener implements RadioGroup.OnCheckedChangeListener {
    final SingerSongsFragment fragment;

    SongTabListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_album) {
            fragment.loadAlbums();
        } else {
            // Nothing is fetched here; the songs come from the fragment's list.
            fragment.showSongs(0, fragment.songList);
        }
    }
}
