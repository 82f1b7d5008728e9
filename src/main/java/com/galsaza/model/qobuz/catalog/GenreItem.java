package com.galsaza.model.qobuz.catalog;

/**
 * A genre under the name the purchases page imports; the same genre as genre.GenreItem.
 */
public class GenreItem extends com.galsaza.model.qobuz.genre.GenreItem
{
}
