/*
 * Handles the banner play button of FavoriteFragment. When the active device already plays a
 * favorite, matched by title, artist and album, a click toggles play and pause. Otherwise it
 * starts a new queue of all favorites and expands the bottom player panel. Without an active
 * device a click does nothing.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.List;

final class PlayButtonListener
    implements android.view.View.OnClickListener
{

    final FavoriteFragment fragment;

    PlayButtonListener(FavoriteFragment fragment1)
    {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view)
    {
        DeviceItem deviceitem = WAApplication.instance.activeDevice;
        if (deviceitem != null)
        {
            PlayerStatus playerstatus = deviceitem.playerStatus;
            // Toggle path: STOPPED and PAUSED_PLAYBACK call play and PLAYING calls pause, all
            // through the application's active callback.
            if (fragment.isPlayingFavorite())
            {
                String s = playerstatus.getPlayStatus();
                if (s.equals("STOPPED"))
                {
                    WAApplication.instance.getActiveCallback().play();
                    s = "PLAYING";
                } else
                if (s.equals("PLAYING"))
                {
                    WAApplication.instance.getActiveCallback().pause();
                    s = "PAUSED_PLAYBACK";
                } else
                if (s.equals("PAUSED_PLAYBACK"))
                {
                    WAApplication.instance.getActiveCallback().play();
                    s = "PLAYING";
                }
                // The expected status is written into playerstatus and the icon is updated at
                // once, without waiting for the device to report it; a status outside the three
                // known ones is written back unchanged.
                playerstatus.setPlayStatus(s);
                fragment.updatePlayButton(s);
                return;
            }
            // Not playing from the favorites yet: queue the whole list from its first track
            List<MusicTrack2> list = ListUtils.copy(fragment.musicStore.getList("@Favorite5_@_2_@_0Default"));
            a_2 request = new a_2();
            // The queue name is MyFavouriteQueue followed by a fresh PlayRequest.newQueueId(),
            // while the next field gets the plain MyFavouriteQueue.
            request.b = (new StringBuilder("MyFavouriteQueue")).append(PlayRequest.newQueueId()).toString();
            request.c = (new StringBuilder()).append("MyFavouriteQueue").toString();
            request.d = "";
            request.j = false;
            PlaybackService.playQueue(request, list, 0);
            FragmentActivity activity = fragment.getActivity();
            // The panel is expanded only when the host is a MusicContentPagersActivity; a detached
            // fragment returns a null activity and skips this.
            if (activity != null && (activity instanceof MusicContentPagersActivity))
            {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                return;
            }
        }
    }
}
