/*
 * Maps a playback state string to the play button's background: "PLAYING" selects the play
 * drawable, while "STOPPED" and "PAUSED_PLAYBACK" both select the pause drawable.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;

final class PlayStateTask implements Runnable {
    final TidalMyMusicFragment fragment;
    final String state;

    PlayStateTask(TidalMyMusicFragment fragment, String state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        // Any other string leaves the button as it is. A null state throws here, because equals is
        // called on it.
        if (this.state.equals("STOPPED")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        } else if (this.state.equals("PLAYING")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        } else if (this.state.equals("PAUSED_PLAYBACK")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }
}
