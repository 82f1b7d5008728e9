/*
 * Handles a tap on a search result according to the host's current tab. Tab 0 opens an
 * AlbumFragment built from the album entry, and tab 1 opens an AnchorDetailFragment for the
 * anchor. Tab 2 plays the whole result list from the tapped position and opens the player view.
 * The element type must match the tab (SearchAlbumItem, AnchorItem or TrackItem), or the cast
 * throws ClassCastException.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.list.OnItemClickListener;
import com.galsaza.model.ximalaya.XimalayaItem;
import com.galsaza.model.ximalaya.data.AnchorItem;
import com.galsaza.model.ximalaya.data.SearchAlbumItem;
import com.galsaza.model.ximalaya.data.XimalayaTrack;
import com.galsaza.model.ximalaya.data.TrackItem;
import com.galsaza.model.ximalaya.data.XimalayaConverter;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener implements OnItemClickListener {
	final SongListFragment host;

	ItemClickListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onItemClick(int position, List<XimalayaTrack> table) {
		if(this.host.currentTab == 0) {
			AlbumFragment albumFragment = new AlbumFragment();
			SearchAlbumItem an_album = (SearchAlbumItem)table.get(position);
			XimalayaItem xItem = new XimalayaItem();
			xItem.artist = an_album.nickname;
			xItem.thumbnailUrl = an_album.coverUrlSmall;
			xItem.albumArtUri = an_album.coverUrlLarge;
			// coverUrl takes the large cover, the same value as albumArtUri.
			xItem.coverUrl = xItem.albumArtUri;
			xItem.title = an_album.title;
			xItem.sourceType = "Ximalaya";
			// A non-numeric album id throws NumberFormatException; the anchor id below behaves the
			// same way.
			xItem.albumId = Integer.parseInt(an_album.id);
			albumFragment.album = xItem;
			FragmentNavigator.showFragment(this.host.getActivity(), R.id.vfrag, albumFragment, true);
			this.host.getActivity();
		}
		else if(this.host.currentTab == 1) {
			AnchorDetailFragment anchor = new AnchorDetailFragment();
			AnchorItem anchorItem = (AnchorItem)table.get(position);
			XmlyItem anchor1 = new XmlyItem();
			anchor1.id = Integer.parseInt(anchorItem.id);
			anchor1.name = anchorItem.name;
			// The anchor is set before the fragment is shown, because its views read the anchor's
			// name and id.
			anchor.setAnchor(anchor1);
			FragmentNavigator.showFragment(this.host.getActivity(), R.id.vfrag, anchor, true);
			this.host.getActivity();
		}
		else if(this.host.currentTab == 2) {
			a_2 request = new a_2();
			// The request gets the search keyword and the source name before it is passed, with
			// the converted list, to playTracks.
			request.b = this.host.keyword;
			request.c = "Ximalaya";
			request.d = "";
			request.j = false;
			List<XimalayaItem> models = new ArrayList<>();
			int size = table.size();
			int index;
			for(index = 0; index < size; ++index) {
				TrackItem track = (TrackItem)table.get(index);
				// Null entries are left out of the converted list.
				if(track != null) {
					models.add(XimalayaConverter.toModel(track));
				}
			}

			PlaybackService.playTracks(request, models, position);
			this.host.openPlayView();
		}

		return;
	}
}
