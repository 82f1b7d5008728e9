/*
 * Raw Comparator that casts both arguments to String and orders them with String.compareTo. That
 * compares UTF-16 code units, so "Z" sorts before "a", and any non-String argument throws
 * ClassCastException.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import java.util.Comparator;

final class SortComparator implements Comparator {
	final DevSettingFragment owner;

	SortComparator(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		String str1 = (String) obj1;
		String str2 = (String) obj2;

		return str1.compareTo(str2);
	}
}
