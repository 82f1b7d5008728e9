/*
 * Plain fields; the id starts at zero, and the name and picture start empty.
 */
package com.galsaza.model.online.artist;

/**
 * An artist of an online catalogue: its id, name and picture.
 */
public class ArtistInfo {
    public long artistId;
    public String name = "";
    public String imageUrl = "";
}
