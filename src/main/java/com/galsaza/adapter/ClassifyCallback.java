/*
 * Reports the position of a selected cell in a classify grid.
 */
package com.galsaza.adapter;

public interface ClassifyCallback
{
    void onItemSelected(int item);
}
