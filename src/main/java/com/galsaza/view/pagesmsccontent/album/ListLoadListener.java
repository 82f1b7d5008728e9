/*
 * Opens the options menu for one track when its more button is pressed. The whole list is
 * converted to models, leaving out null entries, and the chosen position is passed to showItems.
 * Single option entries are then enabled or disabled, and the menu is shown anchored to the host's
 * list view.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.xmly.list.OnItemMoreListener;
import com.galsaza.model.ximalaya.data.XimalayaTrack;
import com.galsaza.model.ximalaya.data.TrackItem;
import com.galsaza.model.ximalaya.data.XimalayaConverter;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.ArrayList;
import java.util.List;

final class ListLoadListener implements OnItemMoreListener {
	final SongListFragment host;

	ListLoadListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onMoreClick(int position, List<XimalayaTrack> items) {
		List models = new ArrayList();
		int size = items.size();
		int index;
		for(index = 0; index < size; ++index) {
			TrackItem track = (TrackItem)items.get(index);
			if(track != null) {
				models.add(XimalayaConverter.toModel(track));
			}
		}

		this.host.showItems(models, position);
		this.host.setFirstOptionEnabled(false);
		this.host.updateFavoriteState();
		this.host.setSixthOptionEnabled(true);
		SongOptionsFragment optionsFragment = this.host;
		// The fifth option entry is changed only while isAttached reports true.
		if(optionsFragment.isAttached()) {
			optionsFragment.optionItems.get(4).enabled = true;
		}

		this.host.setSeventhOptionEnabled(false);
		this.host.setSixthOptionEnabled(false);
		this.host.updateQueueAvailability();
		this.host.showOptions(this.host.listView);
		return;
	}
}
