/*
 * Keeps one static list of image addresses that are loading, shared by every instance. An address
 * is added when its load starts and removed when the load completes, fails or is cancelled.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Image loading listener of the content pages: it keeps the addresses of the images being loaded,
 * shared by every page, so a page that closes can clear them.
 */
final class ImageLoadingHelper extends SimpleImageLoadingListener
{
    /**
     * A CopyOnWriteArrayList, so loader threads can add and remove while a page reads it without
     * locking.
     */
    static final List<String> loadingTasks = new CopyOnWriteArrayList<String>();

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        // A null address is not kept, and a second start of the same address adds no duplicate, so
        // a single remove drops it.
        if (imageUri != null && !loadingTasks.contains(imageUri))
        {
            loadingTasks.add(imageUri);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        loadingTasks.remove(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        loadingTasks.remove(imageUri);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        loadingTasks.remove(imageUri);
    }
}
