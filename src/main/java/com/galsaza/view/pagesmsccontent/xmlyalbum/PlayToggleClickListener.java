/*
 * Handles the header play button. When the device is already playing something from this album, it
 * toggles between play and pause. Otherwise it starts the loaded list from its first track and
 * expands the bottom player panel. Nothing happens without an active device.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import org.teleal.cling.support.c.a.a.d.a_2;

final class PlayToggleClickListener implements View.OnClickListener {

	final AlbumDetailFragment owner;

	PlayToggleClickListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onClick(View view) {
		DeviceItem deviceitem = WAApplication.instance.activeDevice;
		if (deviceitem != null) {
			PlayerStatus playerstatus = deviceitem.playerStatus;
			if (owner.containsCurrentTrack()) {
				String s = playerstatus.getPlayStatus();
				// STOPPED and PAUSED_PLAYBACK both resume and PLAYING pauses; any other status
				// sends no command and is written back unchanged, which PlayButtonIconTask then
				// ignores.
				if (s.equals("STOPPED")) {
					WAApplication.instance.getActiveCallback().play();
					s = "PLAYING";
				} else if (s.equals("PLAYING")) {
					WAApplication.instance.getActiveCallback().pause();
					s = "PAUSED_PLAYBACK";
				} else if (s.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getActiveCallback().play();
					s = "PLAYING";
				}
				// The expected new status is stored locally and the icon is updated at once,
				// without waiting for the device to report back.
				playerstatus.setPlayStatus(s);
				if (owner.handler != null)
					owner.handler.post(new PlayButtonIconTask(owner, s));
			} else {
				a_2 playsongrequest = new a_2();
				playsongrequest.b = owner.album.title;
				playsongrequest.c = "Ximalaya";
				// The query URL is built from the album id, a page size of 50 and the current
				// page, the same form the preset button uses.
				playsongrequest.d = String.format(
						"http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
						new Object[] { Long.valueOf(owner.album.id),
								"XIMALAYA_APP_ID", Integer.valueOf(50),
								Integer.valueOf(owner.page) });
				playsongrequest.j = false;
				// Index 0 starts playback at the first loaded track.
				PlaybackService.playTracks(playsongrequest, owner.adapter.getTracks(), 0);
				FragmentActivity fragmentactivity = owner.getActivity();
				if (fragmentactivity != null
						&& (fragmentactivity instanceof MusicContentPagersActivity))
					BottomPlayFragment
							.setPanelExpanded(
									(MusicContentPagersActivity) fragmentactivity,
									true);
			}
		}
	}
}
