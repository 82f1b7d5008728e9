/*
 * Not serializable, unlike the other Rhapsody records; index starts at 0.
 */
package com.galsaza.model.rhapsody;

/**
 * A row of the Rhapsody "my music" page: its title and its index in the page's list.
 */
public class MyMusicItem {
	public int index = 0;
	public String title = "";
}
