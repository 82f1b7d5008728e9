package com.galsaza.model.radio.album;

/**
 * A found program under the name that the album page's page results read it by; the programs
 * that a search reply is read into are of this kind.
 */
public class AlbumInfo extends com.galsaza.model.qingting.album.AlbumInfo {
}
