/*
 * Forwards each click on the play button to togglePlay on the singer page; the clicked view is not
 * used.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

/**
 * The singer page's play button: plays the songs shown, or pauses and resumes them.
 */
final class PlayClickListener implements View.OnClickListener {
    final SingerSongsFragment fragment;

    PlayClickListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.togglePlay();
    }
}
