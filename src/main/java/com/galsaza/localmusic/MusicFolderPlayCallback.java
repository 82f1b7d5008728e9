/*
 * The default methods chain onItemPlay to onOptionClick to onListLoaded, which does nothing.
 * Overriding any one of them catches the call, but an override that does not call on cuts off the
 * later ones.
 */
package com.galsaza.localmusic;

import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * The play/option button of a MusicFolderAdapter row, with the position and the list it indexes.
 * The screens name the event onItemPlay, onOptionClick or onListLoaded; the adapter calls
 * onItemPlay, which leads to the other two, so a listener overrides whichever name it uses.
 */
public interface MusicFolderPlayCallback {

    default void onItemPlay(int position, List<MusicTrack2> items) {
        onOptionClick(position, items);
    }

    default void onOptionClick(int position, List<MusicTrack2> items) {
        onListLoaded(position, items);
    }

    default void onListLoaded(int position, List<MusicTrack2> items) {
    }
}
