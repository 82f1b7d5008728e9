/*
 * Callback receiving the position of a tapped playlist row.
 */
package com.galsaza.xmly.adapter;

public interface PlaylistMoreListener {
	void onMoreClick(int position);
}
