/*
 * Callback for a chosen genre, given the adapter position of the clicked row.
 */
package com.galsaza.qobuz.adapter;

public interface GenreSelectListener
{
    void select(int position);
}
