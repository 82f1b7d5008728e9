/*
 * Plain row holder; a new item is a visible EMPTY spacer with no icon, an empty title and size
 * zero.
 */
package com.galsaza.model;

/**
 * One row of the "my music" list: its kind (a MyMusicType; a spacer row unless set), icon, title
 * and how many entries it holds; rows that are not visible are left out of the list.
 */
public class MyMusicItem {
	public int type = MyMusicType.EMPTY;
	public int icon = 0;
	public String title = "";
	public int size = 0;
	public boolean visible = true;
}
