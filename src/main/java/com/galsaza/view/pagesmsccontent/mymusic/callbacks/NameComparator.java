/*
 * Orders tracks by the sortable form of their titles, ignoring case. It uses the static
 * displayNameCache when both titles are cached.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

final class NameComparator implements Comparator {
	final LocalFolderDetailFragment fragment;

	NameComparator(LocalFolderDetailFragment paramLocalFolderDetailFragment) {
		this.fragment = paramLocalFolderDetailFragment;
	}

	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		int i = 0;
		MusicTrack2 localSong1 = (MusicTrack2) paramObject1;
		MusicTrack2 localSong2 = (MusicTrack2) paramObject2;
		String str1 = LocalFolderDetailFragment.displayNameCache.get(localSong1.title);
		String str2 = LocalFolderDetailFragment.displayNameCache.get(localSong2.title);
		// If either title is missing from the cache, both are converted fresh with PinyinUtil, so
		// the two strings compared are always of the same kind. For example, if only A is cached,
		// both A and B are still converted.
		if ((str1 == null) || (str2 == null)) {
			String str3 = PinyinUtil.toPinyin(localSong1.title, "");
			String str4 = PinyinUtil.toPinyin(localSong2.title, "");
			i = str3.compareToIgnoreCase(str4);
		} else {
			i = str1.compareToIgnoreCase(str2);
		}
		return i;
	}
}
