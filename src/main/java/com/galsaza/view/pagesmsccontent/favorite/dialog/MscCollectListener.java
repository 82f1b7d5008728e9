/*
 * Callback interface; folderName receives the folder key, which for favourites differs from the
 * label shown.
 */
package com.galsaza.view.pagesmsccontent.favorite.dialog;

/**
 * Told which list a song was collected into by a MscCollectDialog, and whether it was there
 * already (then nothing was added).
 */
public interface MscCollectListener {
    void onCollected(String folderName, boolean alreadyThere);
}
