/*
 * Narrows the artist search results of MusicSearchFragment to tracks whose artist contains the
 * dialog's keyword, ignoring case. It then shows them in the folder adapter for the current tab
 * and toggles the empty hint.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

//过滤搜索的艺术家
final class ListSearchFilterTask implements Runnable {
	ListSearchFilterTask(MusicSearchFragment fragment, MusicFolderAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		// 艺术家
		List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
		String keyword = fragment.searchDialog.getKeyword();
		// An empty keyword or no stored results gives an empty list, and tracks with an empty
		// artist never match. Because singerResults is replaced by the filtered list, a later run
		// filters the narrowed list: "an" keeps "Anna" and "Dan", and a following "dan" keeps only
		// "Dan".
		if (!TextUtils.isEmpty(keyword) && fragment.singerResults.size() > 0) {
			for (MusicTrack2 track : fragment.singerResults) {
				if (!TextUtils.isEmpty(track.artist)) {
					if (track.artist.toLowerCase().indexOf(keyword.toLowerCase()) != -1)
						tracks.add(track);
				}
			}
		}
		fragment.singerResults = tracks;

		if (tracks.size() > 0) {
			fragment.emptyHint.setVisibility(View.INVISIBLE);
		} else {
			fragment.emptyHint.setVisibility(View.VISIBLE);
		}
		// 更新列表
		adapter.setMode(fragment.tabIndex);
		adapter.setItems(tracks);
		adapter.notifyDataSetChanged();
		adapter.setScrolling(false);
		fragment.refreshLayout.loadmoreCompleted();
	}

	final MusicFolderAdapter adapter;
	final MusicSearchFragment fragment;
}
