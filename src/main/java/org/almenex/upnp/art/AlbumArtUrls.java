/*
 * Returns an item's album art URI, turning a null item or a missing URI into an empty string, so
 * callers never get null.
 */
package org.almenex.upnp.art;

import org.teleal.cling.support.model.item.Item;

/**
 * The cover address of a media server's song (its upnp:albumArtURI), empty when it has none.
 */
public final class AlbumArtUrls {
	private AlbumArtUrls() {
	}

	public static String forItem(Item item) {
		String uri = item == null ? null : item.getAlbumArtURI();
		return uri == null ? "" : uri;
	}
}
