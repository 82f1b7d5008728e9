/*
 * When the image for slot 3 finishes loading, the same bitmap is also set into fragment.artBg3. A
 * null bitmap or a missing artBg3 is skipped, and load failures fall to
 * SimpleImageLoadingListener's empty handlers.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Cover 3 of a playlist's page: once loaded, it is also the background of its slot.
 */
final class ArtLoadListener3 extends SimpleImageLoadingListener
{
    final PlaylistDetailFragment fragment;

    ArtLoadListener3(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        if (fragment.artBg3 != null && bitmap != null)
        {
            fragment.artBg3.setImageBitmap(bitmap);
        }
    }
}
