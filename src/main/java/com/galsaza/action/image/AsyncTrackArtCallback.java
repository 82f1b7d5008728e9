/*
 * Drops any answer whose track is no longer the view's tag, compared by reference, so a view
 * reused for another track keeps its newer image.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;

import com.galsaza.action.albumart.ArtResultListener;
import com.galsaza.model.MusicTrack2;

/**
 * Answer of the art lookup for ImageLoader2.displayTrackAsync, shown in the task's view with its
 * placeholder and displayer.
 */
final class AsyncTrackArtCallback implements ArtResultListener {
    final ImageLoadRunnable task;

    AsyncTrackArtCallback(ImageLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onBitmap(Bitmap bitmap, MusicTrack2 track) {
        if (task.view.getTag() != track) {
            return;
        }
        if (task.displayer != null) {
            // A displayer is reached on the view's thread through DisplayerRunnable; without one,
            // the loader's showBitmap shows the bitmap.
            task.view.post(new DisplayerRunnable(task.displayer, task.view, task.placeholder, bitmap));
        } else {
            task.loader.showBitmap(task.view, task.placeholder, bitmap);
        }
    }

    @Override
    public void onUrl(String url, MusicTrack2 track) {
        if (task.view.getTag() != track) {
            return;
        }
        // A URL answer goes back to the loader, to be fetched for the same view, track,
        // placeholder and displayer.
        task.loader.displayUrlForTrack(url, track, task.view, task.placeholder, task.displayer);
    }
}
