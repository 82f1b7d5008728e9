/*
 * Two text fields, both empty by default.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) artist: id and name.
 */
public class ArtistItem implements java.io.Serializable {
	public String id = "";
	public String name = "";
}
