/*
 * A single-method callback whose argument is the tapped row's index in the list.
 */
package com.galsaza.qobuz.adapter;

/**
 * Gets the position of a row of the new releases list that was tapped.
 */
public interface OnTrackItemClickListener
{
    void onItemClick(int position);
}
