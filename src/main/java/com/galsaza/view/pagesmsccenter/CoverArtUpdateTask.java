/*
 * Applies a new cover to the fragment's circle and ihr image views, and to the middle view for the
 * SPOTIFY source. It then queues CoverArtScaleTask on the fragment's executor to build the blurred
 * background. A null cover puts default drawables in place instead.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class CoverArtUpdateTask implements Runnable {
    final PlayControlFragment fragment;
    final Bitmap cover;

    CoverArtUpdateTask(PlayControlFragment fragment, Bitmap cover) {
        this.fragment = fragment;
        this.cover = cover;
    }

    @Override
    public final void run() {
        if (this.cover == null) {
            // Circle and ihr views get their defaults before the source check, so they are reset
            // even when the early return below is taken.
            fragment.circleImage.setImageResource(R.drawable.audioplay_playhome_001);
            fragment.ihrImage.setImageResource(PlayControlFragment.getAlbumDefaultResId());
            if (PlayControlFragment.isSpotifySource()) {
                DeviceItem activeDevice = WAApplication.instance.activeDevice;
                if (activeDevice == null) {
                    // Returning here also skips the scale task, so postBackgroundCover is not called for
                    // this cover.
                    return;
                }
                // The source is trimmed and upper-cased, so " spotify " matches; any other track
                // source gets the generic middle drawable.
                if (activeDevice.playerStatus.getTrackSource().trim().toUpperCase().equals("SPOTIFY")) {
                    fragment.middleImage.setImageResource(R.drawable.audioplay_playhome_001_spotify);
                } else {
                    fragment.middleImage.setImageResource(R.drawable.audioplay_playhome_002);
                }
            }
        } else {
            fragment.circleImage.setImageBitmap(this.cover);
            fragment.ihrImage.setImageBitmap(this.cover);
            // For other sources the middle view keeps whatever it showed before.
            if (PlayControlFragment.isSpotifySource()) {
                fragment.middleImage.setImageBitmap(this.cover);
            }
        }
        // Runs after the views are set and for both branches, so a null cover still reaches
        // postBackgroundCover.
        fragment.executor.execute(new CoverArtScaleTask(this));
    }
}
