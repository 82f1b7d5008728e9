/*
 * Handles the result of loading an "audio" row from the browse list. It tags the returned track as
 * source "TuneIn" and builds an a_2 request from the track id and the clicked item's URL. It hands
 * that request and a one-track list to PlaybackService, expands the bottom player panel when the
 * host is a MusicContentPagersActivity, and then calls the owner's startTimeout.
 * BrowseItemClickListener creates one of these for each such click.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.action.tunein.ContentResultCallback;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

final class AudioContentCallback
  implements ContentResultCallback
{
  final TuneInBrowseFragment owner;
  final MediaItem item;

  AudioContentCallback(TuneInBrowseFragment paramTuneInBrowseFragment, MediaItem paramMediaItem)
  {
    this.owner = paramTuneInBrowseFragment;
    this.item = paramMediaItem;
  }

  @Override
  public final void onResult(String paramString, MusicTrack2 paramMusicTrack2)
  {
	  Log.e("mobeta", "content==>" + paramString);
	  List<MusicTrack2> localArrayList = new ArrayList<MusicTrack2>();
	  paramMusicTrack2.source = "TuneIn";

	  // A blank or whitespace-only album replaces both album and title with "TuneIn"; a non-blank
	  // album leaves the returned title alone. The album must be non-null here, since trim is
	  // called on it.
	  if (paramMusicTrack2.album.trim().length() == 0) {
		  paramMusicTrack2.album = "TuneIn";
		  paramMusicTrack2.title = "TuneIn";
		}
	  localArrayList.add(paramMusicTrack2);

	  // The a_2 fields b, c, d and j get the track id, "TuneIn", the clicked item's URL and true.
	  a_2 localPlaySongRequest = new a_2();
	  localPlaySongRequest.b = paramMusicTrack2.id;
	  localPlaySongRequest.c = "TuneIn";
	  localPlaySongRequest.d = item.url;
	  localPlaySongRequest.j = true;

	  // Index 0 picks the only track in the list.
	  PlaybackService.play(localPlaySongRequest, localArrayList, 0);
	  FragmentActivity localFragmentActivity = owner.getActivity();
	  // getActivity is null once the fragment is detached, so the panel step is skipped then, but
	  // startTimeout is still called.
	  if ((localFragmentActivity != null) && ((localFragmentActivity instanceof MusicContentPagersActivity)))
		BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)localFragmentActivity, true);
      owner.startTimeout();
  }
}
