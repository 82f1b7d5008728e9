/*
 * Orders genre album items by name in descending, case-sensitive String.compareTo order. For
 * "Blue" and "Alpha", compare returns -1, so "Blue" sorts first. Equal names return 0.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.action.xmly.XmlyItem;

import java.util.Comparator;

final class ItemNameComparator implements Comparator {
	final GenreAlbumFragment host;

	ItemNameComparator(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final int compare(Object item1, Object item2) {
		int result = 0;
		XmlyItem genreItem1 = (XmlyItem) item1;
		XmlyItem genreItem2 = (XmlyItem) item2;

		if (genreItem2.name.compareTo(genreItem1.name) < 0) {
			result = -1;
		} else if (genreItem2.name.compareTo(genreItem1.name) != 0
				&& genreItem2.name.compareTo(genreItem1.name) > 0) {
			result = 1;
		}

		return result;
	}
}
