/*
 * A plain serializable record of three text fields, each starting empty.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) genre: id, name and description.
 */
public class Genre implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public String description = "";
}
