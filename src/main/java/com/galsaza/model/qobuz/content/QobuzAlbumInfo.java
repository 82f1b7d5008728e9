/*
 * Extends the detail album with two text fields.
 */
package com.galsaza.model.qobuz.content;

/**
 * The full answer for one album (album/get): the album with its numeric Qobuz id and its
 * description.
 */
public class QobuzAlbumInfo extends QobuzAlbum
{
    /**
     * Starts as the text "0" rather than an empty string.
     */
    public String qobuzId = "0";
    public String description = "";
}
