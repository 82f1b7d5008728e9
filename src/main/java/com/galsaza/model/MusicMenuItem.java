/*
 * Plain folder holder whose name comes only from the constructor; icon and song count start at
 * zero.
 */
package com.galsaza.model;

/**
 * One music folder (playlist) of my music as its menu lists it: the folder's name, its icon and
 * how many songs it holds.
 */
public class MusicMenuItem {
	public String name;
	public int icon = 0;
	public int songCount = 0;

	public MusicMenuItem(String name) {
		this.name = name;
	}
}
