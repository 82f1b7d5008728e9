/*
 * Routes the result of one track's art lookup into one ImageView, and drops it when the view's tag
 * no longer points to that track. A ready bitmap goes to the displayer through the view's post, or
 * to loader.showBitmap when no displayer is given. A URL result goes back to the loader to fetch.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.albumart.ArtResultListener;
import com.galsaza.model.MusicTrack2;

/**
 * Answer of the art lookup for ImageLoader2.displayTrack: a bitmap is shown at once, a URL is
 * loaded into the view; nothing happens when the view now shows another track.
 */
final class TrackArtCallback implements ArtResultListener {
    final ImageLoader2 loader;
    final ImageView imageView;
    final int defaultResId;
    final ImageDisplayer displayer;

    TrackArtCallback(ImageLoader2 loader, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        this.loader = loader;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
        this.displayer = displayer;
    }

    @Override
    public void onBitmap(Bitmap bitmap, MusicTrack2 track) {
        // This is an identity comparison: the tag must be the very same track object, not an equal
        // one.
        if (imageView.getTag() != track) {
            return;
        }
        if (displayer != null) {
            imageView.post(new DisplayerRunnable(displayer, imageView, defaultResId, bitmap));
        } else {
            loader.showBitmap(imageView, defaultResId, bitmap);
        }
    }

    @Override
    public void onUrl(String url, MusicTrack2 track) {
        if (imageView.getTag() != track) {
            return;
        }
        loader.displayUrlForTrack(url, track, imageView, defaultResId, displayer);
    }
}
