/*
 * Turns a resolved stream for the browse fragment's selectedItem into a PlayRequest and passes it
 * to the fragment's showPopupForEdit. The track built from selectedItem is labelled "TuneIn" as
 * title, album, artist and source, and takes the stream URL from the result. Its d.a string
 * becomes the request metadata, while the request title keeps the item's real title.
 * BrowseSelectCallback creates this callback right after setting selectedItem.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.ContentResultCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;

import org.teleal.cling.support.c.a.e.d;
import org.teleal.cling.support.c.a.e.e;

final class LinkPlayCallback
  implements ContentResultCallback
{
  final TuneInBrowseFragment owner;

  @Override
  public final void onResult(String paramString, MusicTrack2 paramMusicTrack2)
  {
	  // A detached fragment has no activity, so the result is ignored then.
	  if (owner.getActivity() != null)
		{
		MusicTrack2 localMusicTrack2 = ContentLoader.toTrack(owner.selectedItem);
			// The chained assignments leave title, album and artist all equal to "TuneIn".
			localMusicTrack2.title = "TuneIn";
			localMusicTrack2.album = localMusicTrack2.title;
			localMusicTrack2.artist = localMusicTrack2.album;
			localMusicTrack2.mediaUrl = paramMusicTrack2.mediaUrl;
			localMusicTrack2.source = "TuneIn";

		    String metadata = d.a(localMusicTrack2);
		    PlayRequest request = new PlayRequest();
		    request.activity = owner.getActivity();
		    request.rootView = owner.rootView;
		    // The request carries one stream: position, index and count are zero and tracks is
		    // null.
		    request.position = 0L;
		    request.artist = "";
		    request.title = owner.selectedItem.title;
		    request.index = 0;
		    request.count = 0;
		    request.imageUrl = paramMusicTrack2.imageUrl;
		    request.tracks = null;
		    // The item title and the stream URL both pass through e.a before being stored in
		    // encodedTitle and encodedUrl.
		    request.encodedTitle = e.a(owner.selectedItem.title);
		    request.sourceName = "TuneIn";
		    request.encodedUrl = e.a(paramMusicTrack2.mediaUrl);
		    request.metadata = metadata;
		    request.autoPlay = true;
		    owner.showPopupForEdit(request);

		}
  }

  LinkPlayCallback(TuneInBrowseFragment paramTuneInBrowseFragment)
  {
    this.owner = paramTuneInBrowseFragment;
  }
}
