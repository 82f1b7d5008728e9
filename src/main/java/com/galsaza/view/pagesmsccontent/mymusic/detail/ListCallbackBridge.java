/*
 * Forwards the list adapter's play callback to the owning LocalMusicFragment2's onTrackSelected,
 * passing the same position and track list unchanged.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ListCallbackBridge
    implements MusicListPlayCallback
{

    ListCallbackBridge(LocalMusicFragment2 paramLocalMusicFragment2) {
        owner = paramLocalMusicFragment2;
    }

    @Override
    public final void onItemPlay(int paramInt, List<MusicTrack2> paramList)
    {
    	owner.onTrackSelected(paramInt, paramList);
    }

    final LocalMusicFragment2 owner;
}
