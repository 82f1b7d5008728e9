/*
 * Plays a tapped list item: i picks the group and j the item within that group's c list. The
 * item's b value, trimmed, goes to PlaybackService.play with 0. If the host is a
 * MusicContentPagersActivity, the bottom play panel is then expanded; without an activity, only
 * the play call happens.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.support.v4.app.FragmentActivity;

import com.galsaza.action.douban.DoubanItemListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class ItemClickListener
  implements DoubanItemListener
{
	DoubanMenuFragment fragment;

	ItemClickListener(DoubanMenuFragment douban)
	{
		fragment = douban;
	}

	@Override
	public void onItemClick(int i, int j, List<org.teleal.cling.support.c.a.a.d.e> groups)
	{
		PlaybackService.play(groups.get(i).c.get(j).b.trim(), 0);
		
		FragmentActivity activity = fragment.getActivity();
		if ((activity != null) && ((activity instanceof MusicContentPagersActivity))) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}
}
