/*
 * Keeps track of which rows of the fragment's list are on screen and, once scrolling stops, starts
 * loading the icons of only those rows. onScroll writes the visible range into the fragment's
 * firstVisibleItem and lastVisibleItem fields. onScrollStateChanged reads that range back and
 * pairs each song index with a child view of the list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class FolderScrollListener implements AbsListView.OnScrollListener 
{
  final LocalFolderDetailFragment fragment;

  FolderScrollListener(LocalFolderDetailFragment f) {
	fragment = f;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	fragment.firstVisibleItem = firstVisibleItem;
	// The end is exclusive. For example, first 10 with 6 visible rows stores 16, so rows 10 to 15
	// are on screen.
	fragment.lastVisibleItem = (firstVisibleItem + visibleItemCount);
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {
	MusicFolderAdapter localMusicFolderAdapter = fragment.getSongAdapter();
	// This is set on every scroll state change, because it runs before the idle check.
	localMusicFolderAdapter.iconsSuppressed = true;

	if (scrollState != SCROLL_STATE_IDLE)
	  return;
	// scrolling stopped: load the icons of the visible rows
	localMusicFolderAdapter = fragment.getSongAdapter();
	List<MusicTrack2> songs = localMusicFolderAdapter.getItems();
	ImageLoader2 imgLoader = localMusicFolderAdapter.getImageLoader();
	if (imgLoader == null)
	  return;

	int i = fragment.firstVisibleItem;
	// i indexes the adapter's song list and pos indexes the list's child views, which begin at the
	// first visible row. With first 10 and last 16, songs 10 to 15 go to children 0 to 5.
	for (int pos = 0; i < fragment.lastVisibleItem; i++ , pos++)
	  {
		View v = fragment.listView.getChildAt(pos);
		ImageView smallIcon = (ImageView)v.findViewById(R.id.vicon);
		ImageView bigIcon   = (ImageView)v.findViewById(R.id.vicon1);

		// Folder rows only get a placeholder, posted through the fragment's handler. The singer
		// tab loads into vicon1, and every other tab loads into vicon.
		if (fragment.currentTab == 3) { // folder tab
		  fragment.handler.post(new SetPlaceholderRunnable(fragment, smallIcon));
		}
		else if (fragment.currentTab == 1) { // singer tab
		  imgLoader.displayImage(songs.get(i), bigIcon, localMusicFolderAdapter.getDisplayOptions(), null);
		}
		else {
		  imgLoader.displayImage(songs.get(i), smallIcon, localMusicFolderAdapter.getDisplayOptions(), null);
		}
	  }
  }
}
