/*
 * Handles a tap on a file of the TF card list: the position is stored on the page and the play
 * task is posted.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.b.tfcard.OnItemSelectedListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * A tap on a file of the TF card page (tfCardFragment): the card plays from that file
 * (PlayTfCardTask).
 */
final class SongListFragment implements OnItemSelectedListener {
    final TfCardFragment tfCardFragment;

    SongListFragment(TfCardFragment tfCardFragment) {
        this.tfCardFragment = tfCardFragment;
    }

    @Override
    public final void onItemSelected(int position, List<MusicTrack2> items) {
        // The position is stored before posting, because PlayTfCardTask reads it from the page
        // when it runs.
        tfCardFragment.selected = position;
        // Posting defers the start through the page's handler instead of starting inside the
        // adapter's callback.
        tfCardFragment.handler.post(new PlayTfCardTask(this));
    }
}
