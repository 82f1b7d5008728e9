/*
 * Runs one art lookup on a pool thread at background priority. If loadBitmap finds a bitmap it is
 * reported; otherwise the track's own valid URL, or one from findArtUrl, is cached and reported.
 */
package com.galsaza.action.albumart;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.galsaza.model.MusicTrack2;

final public class ArtLoadTask implements Runnable {
    private ArtRequest request;
    private ArtResultListener listener;

    public ArtLoadTask(ArtRequest request, ArtResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    final public void run() {
        // 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        MusicTrack2 track = request != null ? request.track : null;
        Bitmap bitmap = AlbumArtLoader.loadBitmap(track);
        if (bitmap != null && listener != null) {
            listener.onBitmap(bitmap, track);
            return;
        }
        String url = null;
        if (track != null) {
            url = track.albumArtUri;
            if (url == null || !URLUtil.isValidUrl(url)) {
                url = AlbumArtLoader.findArtUrl(track);
            }
            if (url == null) {
                url = "";
            }
        }
        // The result is cached even when it is empty. findArtUrl then returns that empty entry on
        // later calls without searching again.
        AlbumArtLoader.cacheUrl(track, url);
        if (listener != null && !TextUtils.isEmpty(url)) {
            listener.onUrl(url, track);
        }
    }
}
