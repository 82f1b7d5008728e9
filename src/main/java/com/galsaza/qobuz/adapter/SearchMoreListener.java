/*
 * Callback for the more button on a track search row, given that row's adapter position.
 */
package com.galsaza.qobuz.adapter;

public interface SearchMoreListener
{
    void select(int position);
}
