/*
 * Runs on the fragment's handler to enable or disable the play and preset buttons of
 * SingerSongsFragment together, switching the preset background to match. It then queues a
 * PlayIconUpdater, which shows the device's real play state only when the playing song belongs to
 * the list on screen.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class ButtonStateUpdater implements Runnable
{
    final SingerSongsFragment fragment;
    final boolean enabled;
    
    ButtonStateUpdater(final SingerSongsFragment fragment, final boolean enabled)
    {
        this.fragment = fragment;
        this.enabled = enabled;
    }
    
    @Override
    public final void run()
    {
        if (enabled)
        {
            fragment.playButton.setEnabled(true);
            fragment.presetButton.setEnabled(true);
            fragment.presetButton.setBackgroundResource(R.drawable.icon_msc_preset_f);
        }
        else
        {
            fragment.playButton.setEnabled(false);
            fragment.presetButton.setEnabled(false);
            fragment.presetButton.setBackgroundResource(R.drawable.icon_msc_preset_p);
        }
        
        // In any other case, including a song from a different list, the STOPPED icon is shown.
        if (fragment.isCurrentSongInList())
            fragment.handler.post(new PlayIconUpdater(fragment, WAApplication.instance.activeDevice.playerStatus.getPlayStatus()));
        else
            fragment.handler.post(new PlayIconUpdater(fragment, "STOPPED"));
    }
}
