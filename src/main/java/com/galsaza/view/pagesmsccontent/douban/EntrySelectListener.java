/*
 * Turns a selected list entry into a PlayRequest and opens the fragment's edit popup with it.
 * Fields q, b and e of the entry are stored on the fragment as entryId, userName and userAvatar.
 * userName also serves as the request's name and id. The request has source "Douban", autoPlay on,
 * start time, index and count at zero, and empty album, title and subtitle.
 */
package com.galsaza.view.pagesmsccontent.douban;

import com.galsaza.action.douban.DoubanEntryListener;
import com.galsaza.model.PlayRequest;

final class EntrySelectListener
  implements DoubanEntryListener
{
	DoubanMenuFragment fragment;

	EntrySelectListener(DoubanMenuFragment menuFragment)
	{
		fragment = menuFragment;
	}

	@Override
	public void onEntrySelected(org.teleal.cling.support.c.a.a.d.b selected)
	{
		fragment.entryId = selected.q;
		fragment.userName = selected.b;
		fragment.userAvatar = selected.e;
		PlayRequest playRequest = new PlayRequest();
		playRequest.activity = fragment.getActivity();
		playRequest.view = fragment.rootView;
		playRequest.startTime = 0L;
		playRequest.album = "";
		playRequest.name = fragment.userName;
		playRequest.index = 0;
		playRequest.count = 0;
		playRequest.avatar = fragment.userAvatar;
		playRequest.url = null;
		playRequest.id = fragment.userName;
		playRequest.source = "Douban";
		playRequest.title = "";
		playRequest.subtitle = "";
		playRequest.autoPlay = true;
		fragment.showPopupForEdit(playRequest);
	}
}
