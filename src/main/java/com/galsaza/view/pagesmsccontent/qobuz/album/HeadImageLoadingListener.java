/*
 * Image-loader listener: when the cover finishes loading, the same bitmap is also set into
 * fragment.headBg. A null bitmap or a page without its header view is skipped, and failures keep
 * SimpleImageLoadingListener's empty handlers.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The cover of an album's page: once loaded, it is also the page's header background.
 */
final class HeadImageLoadingListener extends SimpleImageLoadingListener
{
    final AlbumDetailFragment fragment;

    HeadImageLoadingListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        if (fragment.headBg != null && bitmap != null)
        {
            fragment.headBg.setImageBitmap(bitmap);
        }
    }
}
