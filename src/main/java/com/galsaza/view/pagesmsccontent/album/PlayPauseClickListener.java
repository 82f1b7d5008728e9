/*
 * Handles the album play button: it toggles playback when this album is already playing on the
 * active device, or starts playing the album's tracks from the first one. With no active device it
 * does nothing.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class PlayPauseClickListener implements View.OnClickListener {
	final AlbumFragment fragment;

	PlayPauseClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus stateItem = deviceItem.playerStatus;
			// Toggle order: STOPPED plays and becomes PLAYING, PLAYING pauses and becomes
			// PAUSED_PLAYBACK, and PAUSED_PLAYBACK plays and becomes PLAYING; any other status
			// triggers no call and is written back unchanged.
			if (fragment.isCurrentAlbumPlaying()) {
				// toggle the playback of the current album on the device
				String playStatus = stateItem.getPlayStatus();
				if (playStatus.equals("STOPPED")) {
					WAApplication.instance.getActiveCallback().play();
					playStatus = "PLAYING";
				} else if (playStatus.equals("PLAYING")) {
					WAApplication.instance.getActiveCallback().pause();
					playStatus = "PAUSED_PLAYBACK";
				} else if (playStatus.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getActiveCallback().play();
					playStatus = "PLAYING";
				}
				// The new status is stored locally right away, so the button can update before the
				// device reports back.
				stateItem.setPlayStatus(playStatus);
				if (fragment.handler != null) {
					fragment.handler.post(new PlayButtonStateRunnable(fragment, playStatus));
				}
			} else {
				// The request is filled from the album title and the source string before playback
				// starts.
				org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
				request.b = fragment.album.title;
				request.c = "Ximalaya";
				request.d = "";
				request.j = false;

				// Playback of the fragment's loaded tracks always starts at the first track, index
				// 0.
				int index = 0;
				PlaybackService.playTracks(request, fragment.tracks, index);
				FragmentActivity activity = fragment.getActivity();
				// The bottom player panel is expanded only when the host is a
				// MusicContentPagersActivity.
				if (activity != null && activity instanceof MusicContentPagersActivity) {
					MusicContentPagersActivity frag = (MusicContentPagersActivity) activity;
					BottomPlayFragment.setPanelExpanded(frag, true);
				}
			}
		}
	}
}
