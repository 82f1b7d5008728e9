/*
 * Reloads the current tab's results when the dialog reports a search; the HistoryItem argument is
 * not read.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.model.HistoryItem;
import com.galsaza.view.dlg.SearchDialogListener;

final class FilterDialogListener implements SearchDialogListener {
    final MusicSearchFragment owner;

    FilterDialogListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSearch(HistoryItem historyItem) {
        // tabIndex 0 is songs, 1 singers and 2 albums, as TabCheckedListener sets it; any other
        // value does nothing.
        if (owner.tabIndex == 0) {
            owner.loadSongResults();
        } else if (1 == owner.tabIndex) {
            owner.loadSingerResults();
        } else if (2 == owner.tabIndex) {
            owner.loadSpecialResults();
        }
    }
}
