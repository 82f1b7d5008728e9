/*
 * Sleeps DELAY_MILLIS (300 ms) on whatever thread runs it, then passes its request, listener and
 * original requestTime to loader.loadLatestBitmap.
 */
package com.galsaza.action.albumart;

/**
 * Waits a short moment before serving a bitmap request, so that of a burst of requests (track
 * changes in a row) only the latest is loaded.
 */
final class DelayedArtTask implements Runnable {
    static final long DELAY_MILLIS = 300L;

    final AlbumArtLoader loader;
    final long requestTime;
    final ArtRequest request;
    final BitmapListener listener;

    DelayedArtTask(AlbumArtLoader loader, long requestTime, ArtRequest request, BitmapListener listener) {
        this.loader = loader;
        this.requestTime = requestTime;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The sleep blocks the running thread for 300 ms, so running this on the main thread
            // would freeze it.
            Thread.sleep(DELAY_MILLIS);
        } catch (InterruptedException e) {
            // An interrupt cuts the wait short; the flag is set again and the load still runs.
            Thread.currentThread().interrupt();
        }
        loader.loadLatestBitmap(requestTime, request, listener);
    }
}
