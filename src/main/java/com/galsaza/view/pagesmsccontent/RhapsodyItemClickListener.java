package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.MenuItem;
import com.galsaza.view.dlg.OnItemClickListener;

import java.util.List;

/**
 * Clicks of the mode-1 menu (song_options_rhapsody): its rows run the same actions as the
 * standard menu's rows of the same title; rows with no such action do nothing.
 */
final class RhapsodyItemClickListener implements OnItemClickListener {
    final SongOptionsFragment fragment;

    RhapsodyItemClickListener(SongOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos, List<MenuItem> list) {
        switch (list.get(pos).id) {
            case 0:
                fragment.showPlaylistPicker();
                break;
            case 3:
                fragment.addToFavorites();
                break;
            case 4:
            case 5:
                fragment.appendToQueue();
                break;
            case 6:
            case 7:
                new OptionItemClickListener(fragment).onItemClick(pos, list);
                break;
            case 8:
                fragment.removeFromFavorites();
                break;
            default:
                break;
        }
    }
}
