/*
 * Callback for a play tap on a download row.
 */
package com.galsaza.adapter.download;

/**
 * Told when a row of a DownloadAdapter is tapped to play; index is the row's position.
 */
public interface OnItemPlayListener {
    void onItemPlay(int index);
}
