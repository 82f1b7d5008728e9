/*
 * Narrows the song search results of MusicSearchFragment to tracks whose title contains the
 * dialog's keyword, ignoring case, and shows them in the adapter for the current tab.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

//过滤搜索的歌曲
final class SearchFilterTask implements Runnable {
	SearchFilterTask(MusicSearchFragment fragment, MusicFolderAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		// Load-more is ended before any filtering, so it ends even when no track matches.
		fragment.refreshLayout.loadmoreCompleted();
		// 歌曲
		List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
		String keyword = fragment.searchDialog.getKeyword();
		// An empty keyword or no stored results gives an empty list. songResults is replaced by
		// the filtered list, so repeated searches narrow it further; e.g. "love" matches "Lovely
		// Day", while a track with an empty title never matches.
		if (!TextUtils.isEmpty(keyword) && fragment.songResults.size() > 0) {
			for (MusicTrack2 track : fragment.songResults) {
				if (!TextUtils.isEmpty(track.title)) {
					if (track.title.toLowerCase().indexOf(keyword.toLowerCase()) != -1)
						tracks.add(track);
				}
			}
		}
		fragment.songResults = tracks;

		if (tracks.size() > 0) {
			fragment.emptyHint.setVisibility(View.INVISIBLE);
		} else {
			fragment.emptyHint.setVisibility(View.VISIBLE);
		}
		// 更新列表
		adapter.setMode(fragment.tabIndex);
		// The filtered tracks pass through assignSortLetters before they reach the adapter.
		List<MusicTrack2> results = fragment.assignSortLetters(
				tracks);
		adapter.setItems(results);
		adapter.setScrolling(false);
		adapter.notifyDataSetChanged();
	}

	final MusicFolderAdapter adapter;
	final MusicSearchFragment fragment;
}
