/*
 * Search-result callback that receives only the tapped row's position, through
 * SearchResultClickListener.
 */
package com.galsaza.adapter;

public interface OnSearchItemClickListener {

	void onItemClick(int position);
}
