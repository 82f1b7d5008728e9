/*
 * Plays from a tapped song on a folder page. The USB disk page sends the speaker a command to play
 * its USBDiskQueue at that position. Any other folder's songs are read from albumDao, copied and
 * sent as a MyFavouriteQueue starting at the tap. Both paths then open the playing view.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.OnSongItemClickListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;

/**
 * A tap on a song of a folder page: the speaker's USB disk plays its own queue from that song;
 * a folder of my music becomes the speaker's queue and plays from that song. The play view opens.
 */
final class TrackClickListener implements OnSongItemClickListener {
	final MusicFolderDetailFragment fragment;

	TrackClickListener(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position) {
		if (fragment.queueName.equals("USBDiskQueue")) {
			PlaybackService.sendQueueCommand("USBDiskQueue", position);
		} else {
			org.teleal.cling.support.c.a.a.d.a_2 queueInfo = new org.teleal.cling.support.c.a.a.d.a_2();
			queueInfo.b = "MyFavouriteQueue";
			queueInfo.c = "MyFavouriteQueue";
			queueInfo.d = "";
			queueInfo.j = false;
			PlaybackService.play(queueInfo, ListUtils.copy(fragment.albumDao.getSongsInFolder(fragment.queueName)), position);
		}
		fragment.openPlayingView();
	}
}
