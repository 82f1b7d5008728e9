/*
 * Sends an option click on the item at position i, with its list, to
 * MusicSearchFragment.updateItemHeader, which opens that track's options menu.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.adapter.localmusic.MusicFolderOptionListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ContentItemListener implements MusicFolderOptionListener {
    final MusicSearchFragment owner;

    ContentItemListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionClick(int i, List<MusicTrack2> list) {
        this.owner.updateItemHeader(i, list);
    }
}
