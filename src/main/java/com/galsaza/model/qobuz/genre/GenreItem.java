/*
 * Adds a name and a selected flag to MediaItem's id; selected starts false.
 */
package com.galsaza.model.qobuz.genre;

import com.galsaza.model.qobuz.MediaItem;

/**
 * A Qobuz genre; selected while it filters the lists.
 */
public class GenreItem extends MediaItem
{
    public String name = "";
    public boolean selected;
}
