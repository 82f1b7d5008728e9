/*
 * Holds one static helper and cannot be instantiated; showDefaultCover passes the view, activity
 * and drawable resource id unchanged to ImageLoader2.showImage.
 */
package com.galsaza.view.pagesmsccontent.cover;

import android.app.Activity;
import android.widget.ImageView;

import com.galsaza.view.pagesmsccontent.ttpod2.ImageLoader2;

/**
 * The default cover of a list page's header, shown as ttpod2.ImageLoader2 shows a drawable.
 */
public final class CoverImageHelper
{
    private CoverImageHelper()
    {
    }

    public static void showDefaultCover(ImageView view, Activity activity, int resId)
    {
        ImageLoader2.showImage(view, activity, resId);
    }
}
