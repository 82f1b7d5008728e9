/*
 * Turns AlbumDetailFragment's play-mode messages into a button look: a "play mode" string of "mode
 * shuffle" sets the highlighted background, and any other value restores the default one.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galsaza.OPURES.R;

final class PlayModeHandler extends Handler
{
    final AlbumDetailFragment owner;

    PlayModeHandler(AlbumDetailFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        Bundle bundle = message.getData();
        if (bundle.getString("play mode").equals("mode shuffle"))
        {
            owner.playModeButton.setBackgroundResource(R.drawable.sourcemanage_qobuz_012_highlighted);
        } else
        {
            owner.playModeButton.setBackgroundResource(R.drawable.sourcemanage_qobuz_012_default);
        }
    }
}
