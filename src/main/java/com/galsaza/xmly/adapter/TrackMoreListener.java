/*
 * Callback receiving the position of a tapped track row.
 */
package com.galsaza.xmly.adapter;

public interface TrackMoreListener {
	void onMoreClick(int position);
}
