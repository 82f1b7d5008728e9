/*
 * A single-method callback whose argument is the tapped row's index in the list.
 */
package com.galsaza.qobuz.adapter;

/**
 * Gets the position of an album row of the featured album list that was tapped.
 */
public interface OnSongItemClickListener
{
    void onItemClick(int position);
}
