/*
 * A station record whose picture is a nested object with an empty url by default; convert(Station)
 * reads only id and name.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) radio station: id, name, description.
 */
public class Station implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public String title = "";
	public String subtitle = "";
	public Image image = new Image();
	public String description = "";

	/** The station's picture. */
	public static class Image implements java.io.Serializable {
		public String url = "";
	}
}
