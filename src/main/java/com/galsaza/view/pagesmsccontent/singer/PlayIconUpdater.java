/*
 * Sets the play button's background on SingerSongsFragment from a device play-state string; the
 * updaters and the play-toggle code post it to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.OPURES.R;

final class PlayIconUpdater implements Runnable
{
    final SingerSongsFragment fragment;
    final String state;
    
    PlayIconUpdater(final SingerSongsFragment songFragment, final String state)
    {
        this.fragment = songFragment;
        this.state = state;
    }
    
    @Override
    public final void run()
    {
        // STOPPED and PAUSED_PLAYBACK both pick select_icon_mymusic_pause, and PLAYING picks
        // select_icon_mymusic_play; any other string leaves the background as it was. The state
        // must be non-null because equals is called on it.
        if (this.state.equals("STOPPED"))
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        else if (this.state.equals("PLAYING"))
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        else if (this.state.equals("PAUSED_PLAYBACK"))
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    }
}
