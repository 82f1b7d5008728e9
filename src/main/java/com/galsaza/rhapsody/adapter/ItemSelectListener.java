/*
 * Callback that receives the ArtistItem a user selected.
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.ArtistItem;

public interface ItemSelectListener {
    public void select(ArtistItem artistItem);
}
