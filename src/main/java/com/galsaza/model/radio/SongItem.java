package com.galsaza.model.radio;

/**
 * A program of a Qingting FM album under the name that the album pages' page callbacks use; the
 * programs that the service's replies are read into are of this kind.
 */
public class SongItem extends com.galsaza.model.qingting.TrackItem {
}
