/*
 * Does displayTrack's work on the loader's pool. It builds the track's cover key and shows the
 * fixed global_images placeholder if there is none. Otherwise it decodes and shows the locally
 * cached file, or asks the album art loader with an AsyncTrackArtCallback when no local copy
 * decodes.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.action.albumart.ArtRequest;
import com.galsaza.model.MusicTrack2;

import java.io.File;

final class ImageLoadRunnable implements Runnable {

    final ImageLoader2 loader;
    private MusicTrack2 track;
    ImageView view;
    int placeholder;
    ImageDisplayer displayer;

    public ImageLoadRunnable(ImageLoader2 loader, MusicTrack2 track, ImageView imageView, ImageDisplayer displayer) {
        this.loader = loader;
        this.track = track;
        this.view = imageView;
        this.placeholder = R.drawable.global_images;
        this.displayer = displayer;
    }

    @Override
    public void run() {
        String coverKey = AlbumArtLoader.buildCoverKey(track);
        if (coverKey == null || coverKey.length() <= 0) {
            loader.showBitmap(view, placeholder, null);
            return;
        }

        // The view is tagged with the track before loading, as displayTrack does.
        view.setTag(track);
        File localFile = loader.localResolver.getFile(coverKey);
        Bitmap bitmap = loader.decodeFile(localFile);
        if (bitmap != null) {
            if (displayer != null) {
                // The displayer is called on this pool thread, whereas showBitmap starts a
                // BitmapDisplayThread when it runs off the main thread.
                displayer.display(view, bitmap);
            } else {
                loader.showBitmap(view, placeholder, bitmap);
            }
        } else {
            ArtRequest req = new ArtRequest(track);
            loader.albumArtLoader.load(req, new AsyncTrackArtCallback(this));
        }
    }
}
