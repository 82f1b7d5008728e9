/*
 * Base of the grouped entry; name starts empty rather than null.
 */
package com.galsaza.model.media;

/**
 * An entry of a category list, shown by its name.
 */
public class CategoryItem {
	public String name = "";
}
