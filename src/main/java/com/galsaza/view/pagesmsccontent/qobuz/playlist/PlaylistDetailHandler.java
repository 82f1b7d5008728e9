/*
 * Updates the page's shuffle button from messages that carry a "play mode" string in their data
 * bundle; every other message is ignored.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galsaza.OPURES.R;

/**
 * The handler of a playlist's page; a "play mode" message shows the shuffle button on or off.
 */
final class PlaylistDetailHandler extends Handler
{
    final PlaylistDetailFragment fragment;

    PlaylistDetailHandler(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        Bundle bundle = message.getData();
        // A message is skipped when it has no bundle, has no "play mode" string, or arrives before
        // playModeButton exists.
        if (bundle == null || bundle.getString("play mode") == null || fragment.playModeButton == null)
        {
            return;
        }
        // Only the exact value "mode shuffle" shows the highlighted background; any other string
        // shows the default one.
        fragment.playModeButton.setBackgroundResource(bundle.getString("play mode").equals("mode shuffle")
                ? R.drawable.sourcemanage_qobuz_012_highlighted : R.drawable.sourcemanage_qobuz_012_default);
    }
}
