/*
 * Two rings of default methods. The eight default-image names call each other in turn, from
 * displayDefault to showPlaceholder and back to displayDefault; the six bitmap names do the same
 * from display to setCoverBitmap and back. A call to any name travels its ring until it reaches
 * the one the implementation overrides, which does the work; DisplayerRunnable enters through
 * displayDefault and display. An implementation must override at least one method of each ring,
 * because with none the calls go round without end until the stack overflows.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows what ImageLoader2 loaded in a view: the default image while there is none, or the loaded
 * bitmap. Implementations answer under one of several pairs of names; each name reaches the one
 * implemented.
 */
public interface ImageDisplayer {

    /**
     * Example: a class that overrides only loadImage is reached by displayDefault through
     * onFillDefault, setPlaceholderImage, showDefaultImage and onLoadFailed.
     */
    default void displayDefault(ImageView view, int resId) {
        onFillDefault(view, resId);
    }

    default void onFillDefault(ImageView view, int resId) {
        setPlaceholderImage(view, resId);
    }

    default void setPlaceholderImage(ImageView view, int resId) {
        showDefaultImage(view, resId);
    }

    default void showDefaultImage(ImageView view, int resId) {
        onLoadFailed(view, resId);
    }

    default void onLoadFailed(ImageView view, int resId) {
        loadImage(view, resId);
    }

    default void loadImage(ImageView view, int resId) {
        loadCoverById(view, resId);
    }

    default void loadCoverById(ImageView view, int resId) {
        showPlaceholder(view, resId);
    }

    default void showPlaceholder(ImageView view, int resId) {
        displayDefault(view, resId);
    }

    /**
     * Example: a class that overrides only showBitmap is reached by display through onImageLoaded,
     * setLoadedImage, showImage and onLoadComplete.
     */
    default void display(ImageView view, Bitmap bitmap) {
        onImageLoaded(view, bitmap);
    }

    default void onImageLoaded(ImageView view, Bitmap bitmap) {
        setLoadedImage(view, bitmap);
    }

    default void setLoadedImage(ImageView view, Bitmap bitmap) {
        showImage(view, bitmap);
    }

    default void showImage(ImageView view, Bitmap bitmap) {
        onLoadComplete(view, bitmap);
    }

    default void onLoadComplete(ImageView view, Bitmap bitmap) {
        showBitmap(view, bitmap);
    }

    default void showBitmap(ImageView view, Bitmap bitmap) {
        setCoverBitmap(view, bitmap);
    }

    default void setCoverBitmap(ImageView view, Bitmap bitmap) {
        display(view, bitmap);
    }
}
