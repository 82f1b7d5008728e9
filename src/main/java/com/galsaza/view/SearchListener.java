/*
 * Receives the text of a submitted search as a single string.
 */
package com.galsaza.view;

public interface SearchListener {
	public void onSearch(String str);
}
