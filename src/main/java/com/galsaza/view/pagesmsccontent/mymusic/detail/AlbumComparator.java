/*
 * Orders tracks by the pinyin form of their album names, ignoring case. Cached pinyin from
 * LocalMusicFragment.pinyinCache is used only when both albums have an entry; otherwise both are
 * converted again with PinyinUtil.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

final class AlbumComparator implements Comparator<MusicTrack2> {
	@Override
	public final int compare(MusicTrack2 o1, MusicTrack2 o2) {
		String pinyin1  =LocalMusicFragment.pinyinCache.get(o1.album);
		String pinyin2 = LocalMusicFragment.pinyinCache.get(o2.album);
		if(pinyin1 == null || pinyin2 == null){
			pinyin1 = PinyinUtil.toPinyin(o1.album,"");
			pinyin2 = PinyinUtil.toPinyin(o2.album,"");
		}
		return pinyin1.compareToIgnoreCase(pinyin2);
	}
	
	AlbumComparator(LocalMusicFragment fragment) {
	}
}
