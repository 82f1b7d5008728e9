/*
 * Wraps exactly one of a Cling Container or Item: each constructor sets the other to null, so
 * isContainer tells which getter has a value.
 */
package com.galsaza.model;

import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

/**
 * One entry of a media server's content directory as its browse lists it: a folder (container)
 * or a song (item).
 */
public class DetailItem {
	private final Container container;
	private final Item item;

	public DetailItem(Container container) {
		this.container = container;
		this.item = null;
	}

	public DetailItem(Item item) {
		this.container = null;
		this.item = item;
	}

	public final boolean isContainer() {
		return container != null;
	}

	/**
	 * Gives the same answer as isContainer, under a second name.
	 */
	public final boolean isFolder() {
		return isContainer();
	}

	public final Container getContainer() {
		return container;
	}

	public final Item getItem() {
		return item;
	}
}
