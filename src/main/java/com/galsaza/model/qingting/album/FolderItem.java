package com.galsaza.model.qingting.album;

/**
 * An album (on-demand channel) found by a search; it opens its track list.
 */
public class FolderItem extends AlbumItem {
}
