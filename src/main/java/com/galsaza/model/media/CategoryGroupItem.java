/*
 * Both kinds share one class, so a list adapter tells them apart by the flag alone.
 */
package com.galsaza.model.media;

/**
 * An entry of a grouped category list: a group's title row (isGroupTitle) or a category under it.
 */
public class CategoryGroupItem extends CategoryItem {
	public boolean isGroupTitle = false;
}
