/*
 * A tree-shaped record: three lists of its own type, each starting empty, let tags nest to any
 * depth.
 */
package com.galsaza.model.rhapsody;

/**
 * A featured tag (a genre of the featured lists): id and name.
 */
public class Genre2 implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public java.util.List<Genre2> genres = new java.util.ArrayList<Genre2>();
	public java.util.List<Genre2> children = new java.util.ArrayList<Genre2>();
	public java.util.List<Genre2> links = new java.util.ArrayList<Genre2>();
}
