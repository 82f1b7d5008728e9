/*
 * Callback for a tapped search result row, given its adapter position.
 */
package com.galsaza.qobuz.adapter;

public interface SearchItemListener
{
    void select(int position);
}
