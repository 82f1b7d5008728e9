/*
 * Tries three sources in turn and stops at the first that yields a bitmap, then stores the bitmap
 * and passes it to AlarmConfigStore. It runs on CoverDownloadQueue's thread, so the blocking
 * downloads hold up only that thread.
 */
package com.galsaza.action.image.cover;

import android.graphics.Bitmap;

import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.utils.BitmapDownloader;
import com.galsaza.view.alarm.util.StringUtils;

/**
 * Gets the cover of the track that plays: the phone's own art, else the art at the track's URL or
 * the one that the art search finds; keeps it in CoverCache and tells the play page.
 */
public final class CoverDownloadTask implements Runnable {
    final MusicTrack2 track;

    public CoverDownloadTask(MusicTrack2 track) {
        this.track = track;
    }

    @Override
    public void run() {
        Bitmap bitmap = AlbumArtLoader.loadBitmap(track);
        // This step runs only when the phone had no art and albumArtUri is not a local URL.
        if (bitmap == null && !StringUtils.isLocalUrl(track.albumArtUri)) {
            bitmap = BitmapDownloader.download(track.albumArtUri);
        }
        if (bitmap == null) {
            String url = AlbumArtLoader.findArtUrl(track);
            // A null or empty search result leaves no third source to try.
            if (url != null && url.length() > 0) {
                bitmap = BitmapDownloader.download(url);
            }
        }
        // When every source fails, nothing is cached and no one is notified.
        if (bitmap != null) {
            CoverCache.getInstance().put(track, bitmap);
            AlarmConfigStore.getInstance().notifyCover(bitmap);
        }
    }
}
