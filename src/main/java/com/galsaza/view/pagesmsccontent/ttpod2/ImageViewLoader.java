/*
 * Works out which activity, if any, should set a resource picture, then either defers to
 * ImageLoader2.showImage or sets the picture itself.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view, as ImageLoader2.showImage does; without an activity
 * it takes the view's own, or sets the picture on the calling (UI) thread.
 */
final class ImageViewLoader
{
    private ImageViewLoader()
    {
    }

    static void loadImage(ImageView view, Activity activity, int resId)
    {
        if (view == null)
        {
            return;
        }
        Context context = view.getContext();
        // An activity passed in always wins; the view's own context is used only when none is
        // given and that context is an Activity.
        if (activity == null && context instanceof Activity)
        {
            activity = (Activity) context;
        }
        if (activity != null)
        {
            ImageLoader2.showImage(view, activity, resId);
        } else
        {
            // With no activity to post to, the picture is set here on the caller's thread, without
            // ResourceImageSetter's fallback decode.
            view.setImageResource(resId);
        }
    }
}
