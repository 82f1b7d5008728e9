/*
 * Exactly one kind of result is reported per call, each with the track the art belongs to.
 */
package com.galsaza.action.albumart;

import android.graphics.Bitmap;

import com.galsaza.model.MusicTrack2;

/**
 * Result of ArtLoadTask: the bitmap when it was found on the phone, else the URL where the art can
 * be loaded from.
 */
public interface ArtResultListener {

    void onBitmap(Bitmap bitmap, MusicTrack2 track);

    void onUrl(String url, MusicTrack2 track);
}
