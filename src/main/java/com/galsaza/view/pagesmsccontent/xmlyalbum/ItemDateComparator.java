/*
 * Orders genre album items newest first by their date field and returns 0 for equal dates. With
 * dates 9 and 5, the item dated 9 sorts first. Arguments that are not XmlyItem fail the cast.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.action.xmly.XmlyItem;

import java.util.Comparator;

final class ItemDateComparator implements Comparator {
	final GenreAlbumFragment host;

	ItemDateComparator(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final int compare(Object item1, Object item2) {
		int result = 0;
		XmlyItem genreItem1 = (XmlyItem) item1;
		XmlyItem genreItem2 = (XmlyItem) item2;

		if (genreItem2.date < genreItem1.date) {
			result = -1;
		} else if (genreItem2.date != genreItem1.date
				&& genreItem2.date > genreItem1.date) {
			result = 1;
		}

		return result;
	}
}
