/*
 * Orders tracks by the pinyin form of their artist names, ignoring case. Cached pinyin from
 * LocalMusicFragment.pinyinCache is used only when both artists have an entry; otherwise both are
 * converted again with PinyinUtil.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

final class ArtistComparator implements Comparator<MusicTrack2> {
	@Override
	public final int compare(MusicTrack2 o1, MusicTrack2 o2) {
		String pinyin1  = LocalMusicFragment.pinyinCache.get(o1.artist);
		String pinyin2 = LocalMusicFragment.pinyinCache.get(o2.artist);
		if(pinyin1 == null || pinyin2 == null){
			pinyin1 = PinyinUtil.toPinyin(o1.artist,"");
			pinyin2 = PinyinUtil.toPinyin(o2.artist,"");
		}
		return pinyin1.compareToIgnoreCase(pinyin2);
	}
	
	ArtistComparator(LocalMusicFragment fragment) {
	}
}
