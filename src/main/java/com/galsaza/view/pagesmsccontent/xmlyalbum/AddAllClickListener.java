/*
 * Handles the header's preset button. It packages every loaded track of the album into a
 * PlayRequest and hands it to the owner's preset dialog. Nothing happens until the adapter exists
 * and holds at least one track.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.view.View;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;

import java.util.List;

final class AddAllClickListener implements View.OnClickListener {

	final AlbumDetailFragment owner;

	AddAllClickListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onClick(View view) {
		if (owner.adapter != null) {
			List<MusicTrack2> list = owner.adapter.getTracks();
			if (list != null && list.size() > 0) {
				PlayRequest playrequest = new PlayRequest();
				// The query URL names the album id, a page size of 50 and the owner's current
				// page. The owner's list accumulates pages, so after two loads the tracks hold
				// both pages while the URL names page 2.
				String s = String
						.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
								new Object[] {
										Long.valueOf(owner.album.id),
										"XIMALAYA_APP_ID",
										Integer.valueOf(50),
										Integer.valueOf(owner.page) });
				playrequest.activity = owner.getActivity();
				playrequest.parentView = owner.rootView;
				playrequest.id = 0L;
				playrequest.url = s;
				playrequest.title = owner.album.title;
				playrequest.page = owner.page;
				playrequest.type = 1;
				playrequest.coverUrl = owner.album.coverUrl;
				playrequest.tracks = list;
				playrequest.queueName = owner.album.title + PlayRequest.nameSuffix();
				playrequest.source = "Ximalaya";
				playrequest.isLocal = false;
				owner.showPresetDialog(playrequest);
			}
		}
	}
}
