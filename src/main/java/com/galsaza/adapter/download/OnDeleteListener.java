/*
 * Callback for the delete button of a download row.
 */
package com.galsaza.adapter.download;

import com.galsaza.model.MusicTrack2;

/**
 * Told when the delete button of a row of a DownloadAdapter is tapped.
 */
public interface OnDeleteListener {
    void onDelete(int position, MusicTrack2 item);
}
